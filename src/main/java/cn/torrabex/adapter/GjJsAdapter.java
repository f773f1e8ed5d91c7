/*
 * Passes the key "gjJs" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：进深
 */
public class GjJsAdapter extends GjMenuAdapter {

    public GjJsAdapter(Context context, List<String> list) {
        super(context, list, "gjJs");
    }
}
