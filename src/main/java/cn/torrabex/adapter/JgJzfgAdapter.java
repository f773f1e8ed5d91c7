/*
 * Landscape architecture-style filter menu; the chosen style is read from preference key jgJzfg.
 */
package cn.torrabex.adapter;

import android.app.Activity;

import java.util.List;

/**
 * 景观小品筛选：建筑风格
 */
public class JgJzfgAdapter extends JgMenuAdapter {
    public JgJzfgAdapter(Activity activity, List<String> list) {
        super(activity, list, "jgJzfg");
    }
}
