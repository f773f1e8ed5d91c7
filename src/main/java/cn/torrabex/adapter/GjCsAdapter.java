/*
 * Passes the key "gjCs" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：层数
 */
public class GjCsAdapter extends GjMenuAdapter {

    public GjCsAdapter(Context context, List<String> list) {
        super(context, list, "gjCs");
    }
}
