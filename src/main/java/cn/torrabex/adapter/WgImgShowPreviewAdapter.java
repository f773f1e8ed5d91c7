/*
 * Exterior image pager that gives ImageShowPreviewAdapter each bean's thumbnail and origin URLs,
 * so pages open on the thumbnail and loadOrigin switches to the origin.
 */
package cn.torrabex.adapter;

import android.app.Activity;

import cn.torrabex.bean.WgImgShowBean;

import java.util.List;

/**
 * 外观大图浏览的翻页
 */
public class WgImgShowPreviewAdapter extends ImageShowPreviewAdapter<WgImgShowBean> {

    public WgImgShowPreviewAdapter(Activity activity, List<WgImgShowBean> imageInfoList) {
        super(activity, imageInfoList);
    }

    @Override
    protected String thumbnailUrl(WgImgShowBean info) {
        return info.getThumbnailUrl();
    }

    @Override
    protected String originUrl(WgImgShowBean info) {
        return info.getOriginUrl();
    }
}
