/*
 * Shows already selected second-level entries as removable items. A tap clears that entry's
 * ischeck flag, lowers the running count passed to the constructor, and sends the position and the
 * new count to the IOnclickListener. The entry itself stays in znSelList here.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.FunctionBean;
import cn.torrabex.impl.IOnclickListener;

import java.util.List;

public class ZnSelAdapter extends RecyclerView.Adapter<ZnSelAdapter.ViewHolder> {
    Context context;
    List<FunctionBean.JsonBean.Fl2listBean> znSelList;
    /**
     * Running number of selected entries; it starts at the constructor value and only goes down.
     */
    int count;
    public ZnSelAdapter(Context context,List<FunctionBean.JsonBean.Fl2listBean> znSelList,int count){
        this.context=context;
        this.znSelList=znSelList;
        this.count=count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zn_sel_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvSelItem.setText(znSelList.get(position).getFl2name());
        holder.llZnSelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With count 3, a tap on row 1 leaves count 2, clears row 1's flag and calls the
                // listener with (1, 2).
                count--;
                // Changes the bean object itself, so any other list holding the same object sees
                // the cleared flag.
                znSelList.get(position).setIscheck(false);
                iOnclickListener.setonClilk(position,count);
            }
        });
    }

    @Override
    public int getItemCount() {
        return znSelList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llZnSelItem;
        TextView tvSelItem;
        public ViewHolder(View itemView) {
            super(itemView);
            llZnSelItem=itemView.findViewById(R.id.ll_zn_sel_item);
            tvSelItem=itemView.findViewById(R.id.tv_sel_item);
        }
    }

    public IOnclickListener iOnclickListener;
    public void setOnClick(IOnclickListener iOnclickListener){
        this.iOnclickListener=iOnclickListener;
    }
}
