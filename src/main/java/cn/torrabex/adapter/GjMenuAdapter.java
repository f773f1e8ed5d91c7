/*
 * Passes the caller's key, the dc_dy layout and the tv_sxcd text view id to JzbxMenuAdapter, so
 * every subclass shares one row layout and differs only by key.
 */
package cn.torrabex.adapter;

import android.content.Context;

import cn.torrabex.R;

import java.util.List;

/**
 * 公建平面筛选菜单：一列字符串，当前选中的（存在 SharedPreference 的 key 下）标蓝
 */
public class GjMenuAdapter extends JzbxMenuAdapter {

    public GjMenuAdapter(Context context, List<String> list, String key) {
        super(context, list, key, R.layout.dc_dy, R.id.tv_sxcd);
    }
}
