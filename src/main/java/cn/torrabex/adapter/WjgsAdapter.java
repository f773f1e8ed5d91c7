/*
 * Landscape file-format filter menu; the chosen format is read from preference key wjgs.
 */
package cn.torrabex.adapter;

import android.app.Activity;

import java.util.List;

/**
 * 景观小品筛选：文件格式
 */
public class WjgsAdapter extends JgMenuAdapter {
    public WjgsAdapter(Activity activity, List<String> list) {
        super(activity, list, "wjgs");
    }
}
