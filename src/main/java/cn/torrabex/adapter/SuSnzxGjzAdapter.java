/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key susnzxGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~室内装修：关键字
 */
public class SuSnzxGjzAdapter extends SuMenuAdapter {
    public SuSnzxGjzAdapter(Context context, List<String> list) {
        super(context, list, "susnzxGjz");
    }
}
