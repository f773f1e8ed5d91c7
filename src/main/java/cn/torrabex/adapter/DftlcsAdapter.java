/*
 * Binds a list of DftlCsBean rows to RecyclerView items built from layout dftlcs_item. Each item
 * shows a picture loaded through Glide and the bean's getDy text. A tap on the row's
 * RelativeLayout is passed, with the row position, to the ITeamWorkImpl registered through
 * setOnTeamWorkitemClicklistener, which must be set before any row can be tapped.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.DftlCsBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.bumptech.glide.Glide;

import java.util.List;

public class DftlcsAdapter extends RecyclerView.Adapter<DftlcsAdapter.ViewHolder> {

    Context context;
    /**
     * The list is held by reference, so the row count and contents follow the caller's list, but a
     * change only shows after a notify call on this adapter.
     */
    List<DftlCsBean> datas;
    public ITeamWorkImpl iTeamWork;

    public DftlcsAdapter(Context context, List<DftlCsBean> data) {
        this.context = context;
        this.datas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.dftlcs_item, parent, false);
        return new ViewHolder(item);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only a non-empty picture value goes to Glide, while the text below is set on every bind.
        if (datas.size() != 0) {
            if (!datas.get(position).getPic().equals("")) {
                Glide.with(context).load(datas.get(position).getPic()).into(holder.ivPic);
            }
        }
        holder.tvCs.setText(datas.get(position).getDy());

        holder.rldftl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position fixed when this row was bound, with an empty string as the
                // second argument, and calls iTeamWork without a null check.
                iTeamWork.onTeanWorkListener(position, "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rldftl;
        ImageView ivPic;
        TextView tvCs;

        public ViewHolder(View itemView) {
            super(itemView);
            rldftl = (RelativeLayout) itemView.findViewById(R.id.rl_dftl);
            tvCs = (TextView) itemView.findViewById(R.id.tv_cs);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_cs);
        }
    }

    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }


}
