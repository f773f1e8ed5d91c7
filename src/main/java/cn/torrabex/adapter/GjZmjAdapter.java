/*
 * Passes the key "gjZmj" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：总面积
 */
public class GjZmjAdapter extends GjMenuAdapter {

    public GjZmjAdapter(Context context, List<String> list) {
        super(context, list, "gjZmj");
    }
}
