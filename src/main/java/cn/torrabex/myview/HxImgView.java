/*
 * Floor-plan viewer: converts each HxImgShowBean with the same-package ImagePreview.image helper,
 * then hands the list, index and button flags to ImagePreview.viewer.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.HxImgShowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型大图浏览，可左右滑动
 */
public class HxImgView extends ImageShowBuilder<HxImgView, HxImgShowBean> {

    private static final HxImgView INSTANCE = new HxImgView();

    public static HxImgView getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        // ImagePreview here is this package's class, not the library's, so the library type is
        // written out in full.
        List<cc.shinichi.library.bean.ImageInfo> images = new ArrayList<>();
        for (HxImgShowBean info : imageInfoList) {
            images.add(ImagePreview.image(info.getOriginUrl(), info.getThumbnailUrl(), info.getTitle()));
        }
        return ImagePreview.viewer(context, images, index, isShowDownButton, isShowCloseButton);
    }
}
