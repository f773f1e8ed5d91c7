/*
 * Landscape image pager that gives ImageShowPreviewAdapter each bean's thumbnail and origin URLs,
 * so pages open on the thumbnail and loadOrigin switches to the origin.
 */
package cn.torrabex.adapter;

import android.app.Activity;

import cn.torrabex.bean.JgxpImgShowBean;

import java.util.List;

/**
 * 景观小品大图浏览的翻页
 */
public class JgxpImgShowPreviewAdapter extends ImageShowPreviewAdapter<JgxpImgShowBean> {

    public JgxpImgShowPreviewAdapter(Activity activity, List<JgxpImgShowBean> imageInfoList) {
        super(activity, imageInfoList);
    }

    @Override
    protected String thumbnailUrl(JgxpImgShowBean info) {
        return info.getThumbnailUrl();
    }

    @Override
    protected String originUrl(JgxpImgShowBean info) {
        return info.getOriginUrl();
    }
}
