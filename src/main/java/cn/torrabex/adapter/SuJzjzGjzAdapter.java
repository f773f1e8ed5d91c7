/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key sujzjzGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~居住建筑：关键字
 */
public class SuJzjzGjzAdapter extends SuMenuAdapter {
    public SuJzjzGjzAdapter(Context context, List<String> list) {
        super(context, list, "sujzjzGjz");
    }
}
