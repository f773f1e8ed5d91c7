/*
 * Country-and-region menu built on JplpGjzAdapter. After the parent binds a row, its text turns
 * top_lan when the item equals the value stored under lpGjdq, and liu otherwise.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.torrabex.R;
import cn.torrabex.utils.SharedPreferenceUtil;

import java.util.List;

/*国家地区菜单：与关键字菜单相同，选中项取自 lpGjdq*/
public class JplpGjdqAdapter extends JplpGjzAdapter {

    public JplpGjdqAdapter(Context context, List<String> gjdqList) {
        super(context, gjdqList);
    }

    @Override
    public void onBindViewHolder(@NonNull JplpGjzAdapter.ViewHolder holder, int position) {
        // Runs first so that the color set below is the one that stays.
        super.onBindViewHolder(holder, position);
        boolean check = gjzList.get(position).equals(SharedPreferenceUtil.getStringData("lpGjdq"));
        holder.textView.setTextColor(context.getResources().getColor(check ? R.color.top_lan : R.color.liu));
    }
}
