/*
 * Pages through building-rendering images, one new ImageView per item. Glide loads each thumbnail
 * and caches only the decoded image on disk. Each view is recorded in imageHashMap under its
 * origin URL, so loadOrigin can find the live page for an image and reload it from that URL.
 * destroyItem forgets a page when it leaves, and closePage cancels Glide work on the remaining
 * views before emptying the map.
 */
package cn.torrabex.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.torrabex.bean.JzbxImgInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

/**
 * 建筑表现大图浏览的各页：先显示缩略图；查看原图下载完后 loadOrigin 换成原图
 */
public class JzbxImagePreviewAdapter extends PagerAdapter {
    Activity activity;
    List<JzbxImgInfo> imageInfoList;
    /**
     * Keyed by origin URL: items sharing one URL share one entry, and the later page wins.
     */
    HashMap<String, ImageView> imageHashMap = new HashMap<>();

    public JzbxImagePreviewAdapter(Activity activity, List<JzbxImgInfo> imageInfoList) {
        this.activity = activity;
        this.imageInfoList = imageInfoList;
    }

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
        JzbxImgInfo info = imageInfoList.get(position);
        ImageView imageView = new ImageView(activity);
        // 缩略图只缓存显示用的图，原图的文件留给“查看原图”下载
        Glide.with(activity).load(info.getThumbnailUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
        imageHashMap.put(info.getOriginUrl(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Guards against a list that shrank after the page was built; in that case the entry stays
        // until closePage.
        if (position < imageInfoList.size()) {
            imageHashMap.remove(imageInfoList.get(position).getOriginUrl());
        }
    }

    /**
     * Has no effect unless the image's page is currently instantiated.
     */
    public void loadOrigin(JzbxImgInfo imageInfo) {
        ImageView imageView = imageHashMap.get(imageInfo.getOriginUrl());
        if (imageView != null) {
            Glide.with(activity).load(imageInfo.getOriginUrl()).into(imageView);
        }
    }

    public void closePage() {
        for (ImageView imageView : imageHashMap.values()) {
            Glide.with(activity.getApplicationContext()).clear(imageView);
        }
        imageHashMap.clear();
    }
}
