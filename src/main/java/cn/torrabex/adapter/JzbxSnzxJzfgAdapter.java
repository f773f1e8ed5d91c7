/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxsnzxJzfg.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxSnzxJzfgAdapter extends JzbxMenuAdapter {
    public JzbxSnzxJzfgAdapter(Context context, List<String> list) {
        super(context, list, "jzbxsnzxJzfg");
    }
}
