/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxsnzxJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxSnzxJzlxAdapter extends JzbxMenuAdapter {
    public JzbxSnzxJzlxAdapter(Context context, List<String> list) {
        super(context, list, "jzbxsnzxJzlx");
    }
}
