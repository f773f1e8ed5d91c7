// Small stand-in for BigImageViewPager (cc.shinichi.library), written from the app's calls.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.utils.ImgUtils;

/** Pages through ImagePreview's images, starting at its index; optional close and save buttons. */
public class ImagePreviewActivity extends Activity {
    private List<ImageInfo> images;
    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePreview preview = ImagePreview.getInstance();
        images = preview.getImageInfoList();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new HackyViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager);
        final TextView indicator = button("", Gravity.TOP | Gravity.CENTER_HORIZONTAL, root);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This is a plain ImageView, so pages here cannot be pinch-zoomed, unlike
                // BigImageViewPager, which shows images in a zoomable view.
                ImageView image = new ImageView(ImagePreviewActivity.this);
                Glide.with(ImagePreviewActivity.this).load(url(position)).into(image);
                if (preview.isEnableClickClose()) {
                    image.setOnClickListener(v -> finish());
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        viewPager.setCurrentItem(preview.getIndex());
        indicator.setText((viewPager.getCurrentItem() + 1) + "/" + images.size());
        if (preview.isShowCloseButton()) {
            button("关闭", Gravity.TOP | Gravity.END, root).setOnClickListener(v -> finish());
        }
        if (preview.isShowDownButton()) {
            button("保存", Gravity.BOTTOM | Gravity.END, root).setOnClickListener(v -> save(url(viewPager.getCurrentItem())));
        }
        setContentView(root);
    }

    private String url(int position) {
        ImageInfo info = images.get(position);
        boolean thumb = ImagePreview.getInstance().getLoadStrategy() != ImagePreview.LoadStrategy.AlwaysOrigin
                && !TextUtils.isEmpty(info.getThumbnailUrl());
        return thumb ? info.getThumbnailUrl() : info.getOriginUrl();
    }

    private void save(final String url) {
        new Thread(() -> {
            boolean ok;
            try {
                Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(url).submit().get();
                ok = ImgUtils.saveImageToGallery(getApplicationContext(), bitmap);
            } catch (Exception e) {
                ok = false;
            }
            final String text = ok ? "图片已保存到相册" : "保存失败";
            runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        }).start();
    }

    private TextView button(String text, int gravity, FrameLayout root) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setPadding(36, 36, 36, 36);
        root.addView(t, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return t;
    }

    /** The file name part of a URL or path. */
    public static String getFileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query < 0 ? name : name.substring(0, query);
    }
}
