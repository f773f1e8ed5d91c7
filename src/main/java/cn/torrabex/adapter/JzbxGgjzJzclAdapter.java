/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxggjzJzcl.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGgjzJzclAdapter extends JzbxMenuAdapter {
    public JzbxGgjzJzclAdapter(Context context, List<String> list) {
        super(context, list, "jzbxggjzJzcl");
    }
}
