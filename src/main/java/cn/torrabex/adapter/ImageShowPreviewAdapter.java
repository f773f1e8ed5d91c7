/*
 * Pages through images in a ViewPager, one new ImageView per item, with subclasses naming each
 * item's thumbnail and origin URLs. instantiateItem loads the thumbnail with Glide and records the
 * view in pages. loadOrigin later reloads that recorded view from the origin URL, and does nothing
 * if the item's page is not currently instantiated. destroyItem and closePage remove entries, so
 * the map holds only live pages.
 */
package cn.torrabex.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大图浏览的翻页：每页一张图，先显示缩略图，loadOrigin 换成原图
 */
public abstract class ImageShowPreviewAdapter<T> extends PagerAdapter {

    private Activity activity;
    private List<T> imageInfoList;
    /**
     * Keyed by item equality: two equal items share one entry, and the later page's view replaces
     * the earlier one.
     */
    private Map<T, ImageView> pages = new HashMap<>();

    public ImageShowPreviewAdapter(Activity activity, List<T> imageInfoList) {
        this.activity = activity;
        this.imageInfoList = imageInfoList;
    }

    protected abstract String thumbnailUrl(T info);

    protected abstract String originUrl(T info);

    @Override
    public int getCount() {
        return imageInfoList == null ? 0 : imageInfoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T info = imageInfoList.get(position);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(thumbnailUrl(info)).into(imageView);
        pages.put(info, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The view is the only handle here, so the entry is found by its value.
        pages.values().remove(object);
    }

    /** 原图已下载好：当前页换成原图 */
    public void loadOrigin(T info) {
        ImageView imageView = pages.get(info);
        if (imageView != null) {
            Glide.with(activity).load(originUrl(info)).into(imageView);
        }
    }

    /** 看图界面关闭 */
    public void closePage() {
        pages.clear();
    }
}
