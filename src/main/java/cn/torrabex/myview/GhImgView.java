/*
 * Opens the planning-image viewer. viewer turns each GhImgShowBean into a library ImageInfo, loads
 * that list and the display settings into the library's shared ImagePreview, and returns an intent
 * for ImagePreviewActivity. The intent itself carries no extras.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

import cn.torrabex.bean.GhImgShowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 规划大图浏览：所选规划的图片交给大图浏览界面
 */
public class GhImgView extends ImageShowBuilder<GhImgView, GhImgShowBean> {

    private static final GhImgView INSTANCE = new GhImgView();

    public static GhImgView getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        List<ImageInfo> images = new ArrayList<>();
        for (GhImgShowBean bean : imageInfoList) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(bean.getOriginUrl());
            info.setThumbnailUrl(bean.getThumbnailUrl());
            images.add(info);
        }
        // Only AlwaysOrigin maps to the library's AlwaysOrigin; any other strategy becomes
        // Default. Unlike the package's ImagePreview helper, this path also passes the context.
        ImagePreview.getInstance().setContext(context).setIndex(index).setImageInfoList(images)
                .setLoadStrategy(loadStrategy == LoadStrategy.AlwaysOrigin ? ImagePreview.LoadStrategy.AlwaysOrigin : ImagePreview.LoadStrategy.Default)
                .setShowDownButton(isShowDownButton).setShowCloseButton(isShowCloseButton);
        return new Intent(context, ImagePreviewActivity.class);
    }
}
