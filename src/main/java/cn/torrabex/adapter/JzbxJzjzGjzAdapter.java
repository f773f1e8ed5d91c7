/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxjzjzGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxJzjzGjzAdapter extends JzbxMenuAdapter {
    public JzbxJzjzGjzAdapter(Context context, List<String> list) {
        super(context, list, "jzbxjzjzGjz");
    }
}
