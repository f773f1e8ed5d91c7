/*
 * Shows a filter menu with one string per row. A row is colored top_lan when it equals the string
 * stored in SharedPreferences under selKey, and liu otherwise. A click on the text reports the row
 * position to the listener given to setOnMyClick. The public constructor uses layout hxbd_taban
 * with text view tv_cd; the other constructor lets subclasses supply their own row layout and text
 * view id.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import java.util.List;

/**
 * 建筑表现的筛选菜单：选中的一项（存在 selKey 下）标蓝。各页各菜单的 JzbxXxxYyyAdapter 只给出自己的 selKey；
 * SU模型、景观、公建平面的筛选菜单也是它，只换一格的布局（layout，其中文字的 textId）
 */
public class JzbxMenuAdapter extends RecyclerView.Adapter<JzbxMenuAdapter.ViewHolder> {
    Context context;
    List<String> menuList;
    String selKey;
    int layout, textId;
    public IMyonclickListener iMyonclickListener;

    public JzbxMenuAdapter(Context context, List<String> menuList, String selKey) {
        this(context, menuList, selKey, R.layout.hxbd_taban, R.id.tv_cd);
    }

    JzbxMenuAdapter(Context context, List<String> menuList, String selKey, int layout, int textId) {
        this.context = context;
        this.menuList = menuList;
        this.selKey = selKey;
        this.layout = layout;
        this.textId = textId;
    }

    @NonNull
    @Override
    public JzbxMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JzbxMenuAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(menuList.get(position));
        // The choice is read at bind time, so after a new choice is stored the caller must re-bind
        // rows to move the highlight. If nothing matches, every row is liu.
        if (menuList.get(position).equals(SharedPreferenceUtil.getStringData(selKey))) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time; setOnMyClick must have been called before any
                // click.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses the adapter's textId, so the inflated layout must contain a TextView with that
            // id.
            textView = itemView.findViewById(textId);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
