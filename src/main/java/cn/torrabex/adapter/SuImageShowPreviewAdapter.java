/*
 * Pages through SU model images, one new ImageView per item. Each page asks ImageLoader for
 * Glide's cached file of the origin URL and shows that file when present, otherwise the thumbnail
 * URL. Views are recorded under their origin URL. loadOrigin reloads a recorded view from the
 * cache file once the origin has been downloaded, and closePage empties the record.
 */
package cn.torrabex.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.glide.ImageLoader;

import cn.torrabex.bean.SuImgShowBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * SU模型大图浏览的每一页：先显示缩略图，原图下载好（在 Glide 的缓存里）后换成原图
 */
public class SuImageShowPreviewAdapter extends PagerAdapter {
    private Activity activity;
    private List<SuImgShowBean> imageInfo;
    private HashMap<String, ImageView> imageHashMap = new HashMap<>();

    public SuImageShowPreviewAdapter(Activity activity, List<SuImgShowBean> imageInfo) {
        this.activity = activity;
        this.imageInfo = imageInfo;
    }

    @Override
    public int getCount() {
        return imageInfo == null ? 0 : imageInfo.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        SuImgShowBean info = imageInfo.get(position);
        // Non-null means the origin was fetched before, so a revisited page opens on it directly.
        File cacheFile = ImageLoader.getGlideCacheFile(activity, info.getOriginUrl());
        // 缩略图只缓存显示用的图，原图由“查看原图”下载
        Glide.with(activity).load(cacheFile != null ? cacheFile : info.getThumbnailUrl())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(imageView);
        imageHashMap.put(info.getOriginUrl(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The imageHashMap entry stays until closePage, or until a later page with the same origin
        // URL replaces it.
        container.removeView((View) object);
    }

    /**
     * 原图已在缓存里：显示原图
     */
    public void loadOrigin(SuImgShowBean info) {
        ImageView imageView = imageHashMap.get(info.getOriginUrl());
        File cacheFile = ImageLoader.getGlideCacheFile(activity, info.getOriginUrl());
        // Nothing happens until the page is recorded and the origin file is also in the cache.
        if (imageView != null && cacheFile != null) {
            Glide.with(activity).load(cacheFile).into(imageView);
        }
    }

    public void closePage() {
        imageHashMap.clear();
    }
}
