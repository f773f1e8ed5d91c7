/*
 * Filter menu on JzbxMenuAdapter with row layout su_menu_item and its txt view; subclasses pass
 * only the preference key of the choice.
 */
package cn.torrabex.adapter;

import android.content.Context;

import cn.torrabex.R;

import java.util.List;

/**
 * SU模型筛选菜单：一格一个选项，选中的（存在 selectedKey 下）标蓝
 */
public class SuMenuAdapter extends JzbxMenuAdapter {

    public SuMenuAdapter(Context context, List<String> menuList, String selectedKey) {
        super(context, menuList, selectedKey, R.layout.su_menu_item, R.id.txt);
    }
}
