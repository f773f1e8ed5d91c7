/*
 * Landscape type filter menu; the chosen type is read from preference key jglx.
 */
package cn.torrabex.adapter;

import android.app.Activity;

import java.util.List;

/**
 * 景观小品筛选：景观类型
 */
public class JglxAdapter extends JgMenuAdapter {
    public JglxAdapter(Activity activity, List<String> list) {
        super(activity, list, "jglx");
    }
}
