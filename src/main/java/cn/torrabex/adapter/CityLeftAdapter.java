/*
 * Renders the left index column of a city picker, one row per group in the bean's getJson list,
 * each showing its getTit text. One highlighted row is tracked by position; the host moves it with
 * setDefSelect, which redraws all rows, and learns of taps through the listener given to
 * setOnClick.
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

public class CityLeftAdapter extends RecyclerView.Adapter<CityLeftAdapter.ViewHolder> {
    Context context;
    CityABCBean cityABCBean;
    public IMyonclickListener iMyonclickListener;
    /**
     * Position of the highlighted row; it starts at 0, so the first group is highlighted before
     * any selection is made.
     */
    int defItem=0;

    public CityLeftAdapter(Context context, CityABCBean cityABCBean) {
        this.context = context;
        this.cityABCBean = cityABCBean;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_left, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvMenuLeft.setText(cityABCBean.getJson().get(position).getTit());
        // Both branches set a color because a recycled holder keeps the background of the row it
        // showed before.
        if (position==defItem){
            holder.mTvMenuLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            holder.mTvMenuLeft.setBackgroundColor(context.getResources().getColor(R.color.fwu));
        }
        holder.mTvMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setOnClick must run before any row
                // can be tapped. The tap does not move the highlight; the host has to call
                // setDefSelect for that.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityABCBean.getJson().size();
    }

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public void setDefSelect(int defSelect) {
        this.defItem = defSelect;
        // A full refresh is used because both the old and the new highlighted rows need rebinding.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMenuLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvMenuLeft = (TextView) itemView.findViewById(R.id.tv_menu_left);

        }
    }
}
