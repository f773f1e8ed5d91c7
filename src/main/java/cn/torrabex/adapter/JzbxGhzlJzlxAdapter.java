/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxghzlJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGhzlJzlxAdapter extends JzbxMenuAdapter {
    public JzbxGhzlJzlxAdapter(Context context, List<String> list) {
        super(context, list, "jzbxghzlJzlx");
    }
}
