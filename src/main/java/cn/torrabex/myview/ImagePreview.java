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
        List<cc.shinichi.library.bean.ImageInfo> images = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            cc.shinichi.library.bean.ImageInfo image = new cc.shinichi.library.bean.ImageInfo();
            image.setOriginUrl(info.getOriginUrl());
            image.setThumbnailUrl(info.getThumbnailUrl());
            image.setTitle(info.getTitle());
            images.add(image);
        }
        cc.shinichi.library.ImagePreview.getInstance().setIndex(index).setImageInfoList(images)
                .setShowDownButton(isShowDownButton).setShowCloseButton(isShowCloseButton);
        return new Intent(context, ImagePreviewActivity.class);
    }
}
