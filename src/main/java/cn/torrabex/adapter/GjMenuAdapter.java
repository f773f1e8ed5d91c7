package cn.torrabex.adapter;

import android.content.Context;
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
 * 公建平面筛选菜单：一列字符串，当前选中的（存在 SharedPreference 的 key 下）标蓝
 */
public class GjMenuAdapter extends RecyclerView.Adapter<GjMenuAdapter.ViewHolder> {

    Context context;
    List<String> list;
    String key;
    public IMyonclickListener iMyonclickListener;

    public GjMenuAdapter(Context context, List<String> list, String key) {
        this.context = context;
        this.list = list;
        this.key = key;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dc_dy, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list.get(position).equals(SharedPreferenceUtil.getStringData(key))) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
        }
        holder.textView.setText(list.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_sxcd);
        }
    }

    public void setOnMyClick(IMyonclickListener onMyClick) {
        this.iMyonclickListener = onMyClick;
    }
}
