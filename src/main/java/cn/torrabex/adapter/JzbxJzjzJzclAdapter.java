/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxjzjzJzcl.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxJzjzJzclAdapter extends JzbxMenuAdapter {
    public JzbxJzjzJzclAdapter(Context context, List<String> list) {
        super(context, list, "jzbxjzjzJzcl");
    }
}
