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
 * SU模型筛选菜单：一格一个选项，选中的（存在 selectedKey 下）标蓝
 */
public class SuMenuAdapter extends RecyclerView.Adapter<SuMenuAdapter.ViewHolder> {
    Context context;
    List<String> menuList;
    String selectedKey;
    public IMyonclickListener iMyonclickListener;

    public SuMenuAdapter(Context context, List<String> menuList, String selectedKey) {
        this.context = context;
        this.menuList = menuList;
        this.selectedKey = selectedKey;
    }

    @NonNull
    @Override
    public SuMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.su_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuMenuAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(menuList.get(position));
        if (menuList.get(position).equals(SharedPreferenceUtil.getStringData(selectedKey))) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            textView = itemView.findViewById(R.id.txt);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
