/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxghzlGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGhzlGjzAdapter extends JzbxMenuAdapter {
    public JzbxGhzlGjzAdapter(Context context, List<String> list) {
        super(context, list, "jzbxghzlGjz");
    }
}
