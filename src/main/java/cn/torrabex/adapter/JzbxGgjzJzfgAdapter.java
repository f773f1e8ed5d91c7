/*
 * Filter menu with JzbxMenuAdapter's default row layout; the choice is kept under jzbxggjzJzfg.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

public class JzbxGgjzJzfgAdapter extends JzbxMenuAdapter {
    public JzbxGgjzJzfgAdapter(Context context, List<String> list) {
        super(context, list, "jzbxggjzJzfg");
    }
}
