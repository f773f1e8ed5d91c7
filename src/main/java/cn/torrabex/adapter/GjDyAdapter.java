/*
 * Passes the key "gjDy" to GjMenuAdapter; the layout and all behavior are inherited unchanged.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 公建平面筛选：地域
 */
public class GjDyAdapter extends GjMenuAdapter {

    public GjDyAdapter(Context context, List<String> list) {
        super(context, list, "gjDy");
    }
}
