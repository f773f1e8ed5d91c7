/*
 * Passes the key "gjPmlx" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：平面楼型
 */
public class GjPmlxAdapter extends GjMenuAdapter {

    public GjPmlxAdapter(Context context, List<String> list) {
        super(context, list, "gjPmlx");
    }
}
