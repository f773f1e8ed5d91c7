/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxjzjzJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxJzjzJzlxAdapter extends JzbxMenuAdapter {
    public JzbxJzjzJzlxAdapter(Context context, List<String> list) {
        super(context, list, "jzbxjzjzJzlx");
    }
}
