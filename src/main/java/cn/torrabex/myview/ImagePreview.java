/*
 * Builder for the floor-plan book viewer, and home of two package-level helpers that HxImgView
 * also uses. image copies the original url, thumbnail and title into the library's ImageInfo.
 * viewer stores the list, start index and button flags in the library's shared ImagePreview and
 * returns an intent for ImagePreviewActivity that carries no extras.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.ImageInfo;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型宝典大图浏览：把图片交给 cc.shinichi.library 的看图界面，可左右滑动
 */
public class ImagePreview extends ImageShowBuilder<ImagePreview, ImageInfo> {

    private static final ImagePreview INSTANCE = new ImagePreview();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    // 每张图所属资料的 id，收藏用；这个看图界面没有收藏
    public ImagePreview setImageInfoListRid(List<ImageInfo> imageInfoListRid) {
        return this;
    }

    @Override
    protected Intent viewer(Context context) {
        // The library's ImageInfo is spelled out in full because ImageInfo here is the app's own
        // bean.
        List<cc.shinichi.library.bean.ImageInfo> images = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            images.add(image(info.getOriginUrl(), info.getThumbnailUrl(), info.getTitle()));
        }
        return viewer(context, images, index, isShowDownButton, isShowCloseButton);
    }

    static cc.shinichi.library.bean.ImageInfo image(String originUrl, String thumbnailUrl, String title) {
        cc.shinichi.library.bean.ImageInfo image = new cc.shinichi.library.bean.ImageInfo();
        image.setOriginUrl(originUrl);
        image.setThumbnailUrl(thumbnailUrl);
        image.setTitle(title);
        return image;
    }

    /** 交给 cc.shinichi.library 的看图界面 */
    static Intent viewer(Context context, List<cc.shinichi.library.bean.ImageInfo> images, int index, boolean down, boolean close) {
        // The library instance is shared, so each call overwrites what the previous viewer set;
        // whatever was stored last is what the started screen gets.
        cc.shinichi.library.ImagePreview.getInstance().setIndex(index).setImageInfoList(images)
                .setShowDownButton(down).setShowCloseButton(close);
        return new Intent(context, ImagePreviewActivity.class);
    }
}
