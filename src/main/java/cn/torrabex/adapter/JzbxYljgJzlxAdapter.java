/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxyljgJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxYljgJzlxAdapter extends JzbxMenuAdapter {
    public JzbxYljgJzlxAdapter(Context context, List<String> list) {
        super(context, list, "jzbxyljgJzlx");
    }
}
