/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key susnzxJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~室内装修：建筑类型
 */
public class SuSnzxJzlxAdapter extends SuMenuAdapter {
    public SuSnzxJzlxAdapter(Context context, List<String> list) {
        super(context, list, "susnzxJzlx");
    }
}
