/*
 * Shows sections, each a title and a nested four-column grid of that section's FuncBean entries,
 * with each grid driven by a HomeListItemAdapter. A tap inside a grid reaches the listener set
 * through setOnClicklistener as (section index, item index), so the host can find the entry at
 * list.get(section).getFunc().get(item).
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.HomeListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder>{

    Context                            context;
    List<HomeListBean.ModelBean> list;

    /**
     * Public and null until setOnClicklistener runs; every grid tap goes through it.
     */
    public  IOnclickListener iOnclickListener;

    public HomeListAdapter(Context context,List<HomeListBean.ModelBean> list){
        this.context = context;
        this.list    = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        viewHolder.tv_tit_leixing.setText(list.get(i).getTitle());

        // Vertical scrolling is switched off on the inner grid so vertical drags are left to the
        // outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolder.rv_item.setLayoutManager(gridLayoutManager);

        // The section's getFunc() items are copied into a new list, so the inner adapter does not
        // hold the bean's own list.
        List<HomeListBean.ModelBean.FuncBean> list_item = new ArrayList<>();
        list_item.addAll(list.get(i).getFunc());

        // A new layout manager and a new inner adapter are created on every bind, replacing
        // whatever a recycled holder carried.
        final HomeListItemAdapter itemAdapter = new HomeListItemAdapter(context,list_item);
        viewHolder.rv_item.setAdapter(itemAdapter);
        itemAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
            @Override
            public void onTeanWorkListener(int position, String type) {
                // i is the section position captured when this row was bound, and position is the
                // index inside the grid. For example, the third cell of the second section gives
                // setonClilk(1, 2); the type string is not passed on.
                iOnclickListener.setonClilk(i,position);
            }
            @Override
            public void onBuyListener(int position) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClicklistener(IOnclickListener iOnclicklistener){
        this.iOnclickListener = iOnclicklistener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_tit_leixing;
        RecyclerView rv_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tit_leixing = itemView.findViewById(R.id.tv_tit_leixing);
            rv_item = itemView.findViewById(R.id.rv_item);
        }
    }

}
