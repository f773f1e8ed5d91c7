/*
 * Returns an intent for JgxpmImgShowActivity, named by a string and carrying no extras; the
 * inherited image list, index and button flags are not put into it.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.JgxpImgShowBean;

/**
 * 景观小品大图浏览
 */
public class JgxpImgView extends ImageShowBuilder<JgxpImgView, JgxpImgShowBean> {

    private static final JgxpImgView INSTANCE = new JgxpImgView();

    public static JgxpImgView getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        return new Intent().setClassName(context, "cn.torrabex.module.home.jgxp.JgxpmImgShowActivity");
    }
}
