/*
 * Shows HomeRvBean entries in the same home_rv_item cell layout that HomeListItemAdapter uses,
 * each cell with a name and an icon loaded through Picasso. A tap reports the cell's index through
 * the ITeamWorkImpl given to setOnTeamWorkitemClicklistener, so the host maps it back with
 * homeRvBeanList.get(index).
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.HomeRvBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeRvItemAdapter extends RecyclerView.Adapter<HomeRvItemAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference; both the count and every cell read it directly.
     */
    List<HomeRvBean> homeRvBeanList;

    /**
     * Public and null until setOnTeamWorkitemClicklistener runs; taps call it without a check.
     */
    public  ITeamWorkImpl iTeamWork;

    public HomeRvItemAdapter(Context context, List<HomeRvBean> homeRvBeanList) {
        this.context = context;
        this.homeRvBeanList = homeRvBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_rv_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,final int position) {
        viewHolder.tvItem.setText(homeRvBeanList.get(position).getName());
        // The Picasso load starts only for an entry whose icon differs from the empty string.
        if (homeRvBeanList.size() != 0){
            if (!homeRvBeanList.get(position).getIcon().equals("")){
                Picasso.with(context).load(homeRvBeanList.get(position).getIcon()).into(viewHolder.ivItem);
            }
        }

        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type argument passed here is the same for every cell; only the position
                // varies.
                iTeamWork.onTeanWorkListener(position,"");
            }
        });


    }

    @Override
    public int getItemCount() {
        // Follows the list size whenever RecyclerView asks for it.
        return homeRvBeanList.size();
    }

    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork){
        // A second call replaces the earlier listener.
        this.iTeamWork = iTeamWork;
    }


    /**
     * Finds the image, text and tappable container once per inflated cell.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView ivItem;
        TextView tvItem;
        LinearLayout llItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ivItem = itemView.findViewById(R.id.iv_item);
            tvItem   = itemView.findViewById(R.id.tv_item);
            llItem  = itemView.findViewById(R.id.ll);
        }
    }
}
