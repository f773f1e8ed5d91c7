/*
 * Landscape keyword filter menu; the chosen keyword is read from preference key jgGjz.
 */
package cn.torrabex.adapter;

import android.app.Activity;

import java.util.List;

/**
 * 景观小品筛选：关键字
 */
public class JgGjzAdapter extends JgMenuAdapter {
    public JgGjzAdapter(Activity activity, List<String> list) {
        super(activity, list, "jgGjz");
    }
}
