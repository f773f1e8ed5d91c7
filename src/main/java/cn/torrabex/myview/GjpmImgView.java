/*
 * Opens the planning file screen GjpmLoadfileActivity and passes the inherited imgRid as the
 * mainid extra; no image list goes with it.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.content.Intent;

import cn.torrabex.bean.GjpmImgShowBean;

/**
 * 公建平面：打开所选平面（imgRid）的文件查看/下载界面
 */
public class GjpmImgView extends ImageShowBuilder<GjpmImgView, GjpmImgShowBean> {

    private static final GjpmImgView INSTANCE = new GjpmImgView();

    public static GjpmImgView getInstance() {
        return INSTANCE;
    }

    @Override
    protected Intent viewer(Context context) {
        // The target is named by a string, so renaming or moving that activity is not caught at
        // compile time.
        return new Intent().setClassName(context, "cn.torrabex.module.home.gjpm.GjpmLoadfileActivity")
                .putExtra("mainid", imgRid);
    }
}
