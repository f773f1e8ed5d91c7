/*
 * Shows the entries of the bean's first json group as text rows, each with a tick that is visible
 * when the entry's isCheck is true. A tap on a row's text only passes the position to the listener
 * set through setOnClick. The adapter never changes isCheck itself and only reflects what the bean
 * holds when rows are bound.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.LevelBean;
import cn.torrabex.impl.IMyonclickListener;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

    Context context;
    LevelBean levelBean;

    public LevelAdapter(Context context, LevelBean levelBean) {
        this.context = context;
        this.levelBean = levelBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Visibility is set in both branches so a reused row never keeps the tick from an earlier
        // entry.
        if (levelBean.getJson().get(0).get(position).isCheck()){
            holder.ivTrue.setVisibility(View.VISIBLE);
        }else {
            holder.ivTrue.setVisibility(View.GONE);
        }
        holder.tvItem.setText(levelBean.getJson().get(0).get(position).getZc());
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the size of the first group, so the bean must hold at least one group.
        return levelBean.getJson().get(0).size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ImageView ivTrue;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
            ivTrue = itemView.findViewById(R.id.iv_true);
        }
    }

    /**
     * This listener must be set before any row is tapped.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }

}
