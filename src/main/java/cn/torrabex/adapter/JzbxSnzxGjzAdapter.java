/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxsnzxGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxSnzxGjzAdapter extends JzbxMenuAdapter {
    public JzbxSnzxGjzAdapter(Context context, List<String> list) {
        super(context, list, "jzbxsnzxGjz");
    }
}
