/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxghzlDm.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGhzlDmAdapter extends JzbxMenuAdapter {
    public JzbxGhzlDmAdapter(Context context, List<String> list) {
        super(context, list, "jzbxghzlDm");
    }
}
