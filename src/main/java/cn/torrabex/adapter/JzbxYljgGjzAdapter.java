/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxyljgGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxYljgGjzAdapter extends JzbxMenuAdapter {
    public JzbxYljgGjzAdapter(Context context, List<String> list) {
        super(context, list, "jzbxyljgGjz");
    }
}
