/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxghzlDx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGhzlDxAdapter extends JzbxMenuAdapter {
    public JzbxGhzlDxAdapter(Context context, List<String> list) {
        super(context, list, "jzbxghzlDx");
    }
}
