/*
 * Passes the key "gjBzcmj" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：标准层面积
 */
public class GjBzcmjAdapter extends GjMenuAdapter {

    public GjBzcmjAdapter(Context context, List<String> list) {
        super(context, list, "gjBzcmj");
    }
}
