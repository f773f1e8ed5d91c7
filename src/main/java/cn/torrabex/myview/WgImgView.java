/*
 * Returns an intent for WgImgShowActivity, named by a string and with no extras, so the inherited
 * image settings are not part of it.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.WgImgShowBean;

/**
 * 外观大图浏览
 */
public class WgImgView extends ImageShowBuilder<WgImgView, WgImgShowBean> {

    private static final WgImgView INSTANCE = new WgImgView();

    public static WgImgView getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        return new Intent().setClassName(context, "cn.torrabex.module.home.wg.WgImgShowActivity");
    }
}
