/*
 * Builds an intent for SuImgShowActivity from its class name string, with no extras. The target is
 * resolved only at run time, so a rename is not caught at compile time.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.SuImgShowBean;

/**
 * SU模型大图浏览
 */
public class SuImageShowView extends ImageShowBuilder<SuImageShowView, SuImgShowBean> {

    private static final SuImageShowView INSTANCE = new SuImageShowView();

    public static SuImageShowView getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        return new Intent().setClassName(context, "cn.torrabex.module.home.su.SuImgShowActivity");
    }
}
