/*
 * Filter menu on JzbxMenuAdapter using row layout jzbx_menu_item and its txt view; callers pass
 * the preference key that holds the choice.
 */
package cn.torrabex.adapter;

import android.content.Context;

import cn.torrabex.R;

import java.util.List;

/**
 * 景观小品的筛选菜单：一格一项，已选的那项（存在 SharedPreference 的 key 下）标蓝
 */
public class JgMenuAdapter extends JzbxMenuAdapter {

    public JgMenuAdapter(Context context, List<String> list, String key) {
        super(context, list, key, R.layout.jzbx_menu_item, R.id.txt);
    }
}
