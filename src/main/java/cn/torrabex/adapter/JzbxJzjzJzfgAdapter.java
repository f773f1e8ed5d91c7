/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxjzjzJzfg.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxJzjzJzfgAdapter extends JzbxMenuAdapter {
    public JzbxJzjzJzfgAdapter(Context context, List<String> list) {
        super(context, list, "jzbxjzjzJzfg");
    }
}
