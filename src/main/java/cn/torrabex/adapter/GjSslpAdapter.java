/*
 * Passes the key "gjSslp" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：所属楼盘
 */
public class GjSslpAdapter extends GjMenuAdapter {

    public GjSslpAdapter(Context context, List<String> list) {
        super(context, list, "gjSslp");
    }
}
