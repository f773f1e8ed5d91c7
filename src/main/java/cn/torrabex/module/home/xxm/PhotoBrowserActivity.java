/*
 * Full-screen image viewer: pages through imageUrls with a ViewPager and keeps an index label in
 * step. The adapter creates one ImageView per page, loads it with Glide and lets a tap close the
 * screen. Startup selects the page matching curImageUrl and sets the label.
 */
package cn.torrabex.module.home.xxm;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torrabex.R;

import com.bumptech.glide.Glide;

import java.util.Arrays;

/**
 * 看图：imageUrls 全部图片，从 curImageUrl 那张开始，左右滑动翻看，点图关闭
 */
public class PhotoBrowserActivity extends AppCompatActivity {

    @BindView(R.id.vp_photo)
    ViewPager vpPhoto;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    String[] imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        ButterKnife.bind(this);
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are identified by their view, because instantiateItem returns the
                // ImageView it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoBrowserActivity.this);
                // Each page gets a fresh ImageView; destroyItem removes it when the pager drops
                // that page.
                Glide.with(PhotoBrowserActivity.this).load(imageUrls[position]).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page view must be added to the container before returning, or the pager
                // shows nothing for it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Displays one-based position over total, e.g. position 0 of 3 reads 1/3.
                tvIndex.setText((position + 1) + "/" + imageUrls.length);
            }
        });
        // indexOf returns -1 when curImageUrl is absent or not in the list, and max clamps that to
        // the first page; with three URLs and the second as current, current is 1.
        int current = Math.max(Arrays.asList(imageUrls).indexOf(getIntent().getStringExtra("curImageUrl")), 0);
        vpPhoto.setCurrentItem(current);
        // Sets the label directly for the starting page instead of relying on onPageSelected for
        // it.
        tvIndex.setText((current + 1) + "/" + imageUrls.length);
    }
}
