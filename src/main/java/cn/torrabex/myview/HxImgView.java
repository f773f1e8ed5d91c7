package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.HxImgShowBean;

/**
 * 户型大图浏览
 */
public class HxImgView extends ImageShowBuilder<HxImgView, HxImgShowBean> {

    private static final HxImgView INSTANCE = new HxImgView();

    public static HxImgView getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        return new Intent().setClassName(context, "cn.torrabex.module.home.hx.HxImgShowActivity");
    }
}
