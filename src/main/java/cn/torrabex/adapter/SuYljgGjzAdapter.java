/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key suyljgGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~园林景观：关键字
 */
public class SuYljgGjzAdapter extends SuMenuAdapter {
    public SuYljgGjzAdapter(Context context, List<String> list) {
        super(context, list, "suyljgGjz");
    }
}
