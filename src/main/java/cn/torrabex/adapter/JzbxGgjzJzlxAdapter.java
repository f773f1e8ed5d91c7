/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxggjzJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGgjzJzlxAdapter extends JzbxMenuAdapter {
    public JzbxGgjzJzlxAdapter(Context context, List<String> list) {
        super(context, list, "jzbxggjzJzlx");
    }
}
