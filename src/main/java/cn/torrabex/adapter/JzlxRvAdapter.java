/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key suggjzJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~公共建筑：建筑类型
 */
public class JzlxRvAdapter extends SuMenuAdapter {
    public JzlxRvAdapter(Context context, List<String> list) {
        super(context, list, "suggjzJzlx");
    }
}
