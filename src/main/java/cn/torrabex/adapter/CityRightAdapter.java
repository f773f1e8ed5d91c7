/*
 * Renders the cities of one group as toggleable cells, each showing its getCs text. The pos
 * argument is that group's index, and only group 0 gets header slots on its first two rows. At
 * bind time each item's ischeck flag picks the checked or unchecked style. A tap reports the
 * position to the listener given to setOnClick and then flips that flag.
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
import cn.torrabex.bean.CityABCBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class CityRightAdapter extends RecyclerView.Adapter<CityRightAdapter.ViewHolder> {
    Context context;
    List<CityABCBean.JsonBean.DataBean> cityList;
    /**
     * Index of the group this list belongs to; it is only ever compared with 0.
     */
    int pos;
    public IMyonclickListener iMyonclickListener;

    public CityRightAdapter(Context context, List<CityABCBean.JsonBean.DataBean> cityList, int pos) {
        this.context = context;
        this.cityList = cityList;
        this.pos = pos;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_right, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // In group 0, row 0 shows the header label and row 1 keeps the header slot visible with
        // empty text. Every other row hides the slot, and the explicit GONE is needed because
        // holders are recycled.
        if (pos==0&&position==0){
            holder.mTvRmcs.setVisibility(View.VISIBLE);
            holder.mTvRmcs.setText("热门城市");
        }else if (pos==0&&position==1){
            holder.mTvRmcs.setVisibility(View.VISIBLE);
            holder.mTvRmcs.setText("");
        }else {
            holder.mTvRmcs.setVisibility(View.GONE);
        }

        holder.mTvMenuRight.setText(cityList.get(position).getCs());
        // Each branch sets both the background and the text color, so a recycled cell never keeps
        // the look of the other state.
        if (cityList.get(position).isIscheck()){
            holder.mTvMenuRight.setBackground(context.getDrawable(R.drawable.bg_kong_shi));
            holder.mTvMenuRight.setTextColor(context.getResources().getColor(R.color.top_lan));
        }else {
            holder.mTvMenuRight.setTextColor(context.getResources().getColor(R.color.san));
            holder.mTvMenuRight.setBackground(context.getDrawable(R.drawable.bg_shi_fwu));
        }
        holder.mTvMenuRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flag flips, so it reads the state from before the
                // tap. Nothing here rebinds the row, so the new style appears only after the host
                // refreshes the adapter.
                iMyonclickListener.setOnclickListener(position);
                if (cityList.get(position).isIscheck()){
                    cityList.get(position).setIscheck(false);
                }else {
                    cityList.get(position).setIscheck(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvRmcs;
        TextView mTvMenuRight;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvRmcs = (TextView)itemView.findViewById(R.id.tv_rmcs);
            mTvMenuRight = (TextView)itemView.findViewById(R.id.tv_menu_right);
        }
    }
}
