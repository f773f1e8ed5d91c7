/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxggjzGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGgjzGjzAdapter extends JzbxMenuAdapter {
    public JzbxGgjzGjzAdapter(Context context, List<String> list) {
        super(context, list, "jzbxggjzGjz");
    }
}
