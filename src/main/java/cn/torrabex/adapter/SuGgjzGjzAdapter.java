/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key suggjzGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~公共建筑：关键字
 */
public class SuGgjzGjzAdapter extends SuMenuAdapter {
    public SuGgjzGjzAdapter(Context context, List<String> list) {
        super(context, list, "suggjzGjz");
    }
}
