/*
 * Passes the key "gjMk" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：面宽
 */
public class GjMkAdapter extends GjMenuAdapter {

    public GjMkAdapter(Context context, List<String> list) {
        super(context, list, "gjMk");
    }
}
