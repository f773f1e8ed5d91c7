/*
 * Returns an intent for JzbxBigImgShowActivity by class name only. No extras are added, so the
 * inherited list, index and flags do not travel with the intent.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.JzbxImgInfo;

/**
 * 建筑表现大图浏览
 */
public class JzbxImagePreview extends ImageShowBuilder<JzbxImagePreview, JzbxImgInfo> {

    private static final JzbxImagePreview INSTANCE = new JzbxImagePreview();

    public static JzbxImagePreview getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        return new Intent().setClassName(context, "cn.torrabex.module.home.jzbx.JzbxBigImgShowActivity");
    }
}
