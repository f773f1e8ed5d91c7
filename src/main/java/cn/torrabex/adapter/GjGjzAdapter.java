/*
 * Passes the key "gjGjz" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：关键字
 */
public class GjGjzAdapter extends GjMenuAdapter {

    public GjGjzAdapter(Context context, List<String> list) {
        super(context, list, "gjGjz");
    }
}
