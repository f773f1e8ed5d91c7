/*
 * Shows each entry of list_tj as a row that holds three nested vertical lists, built from that
 * entry's getAnli(), getCp() and getCls() data. Each nested list is driven by its own child
 * adapter. Binding a row creates fresh layout managers and child adapters. It also registers a
 * click callback on each child adapter, and that callback opens a detail activity with the tapped
 * item's id. loadData appends more entries to the same list the constructor received and tells
 * RecyclerView about the new range only.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torrabex.R;
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.jc.BuildingMaterialsCaseActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsGoodsActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsMerchantsActivity;

import java.util.ArrayList;
import java.util.List;

public class BuildingMaterialsRecommendAdapter extends RecyclerView.Adapter<BuildingMaterialsRecommendAdapter.ViewHolder> {

    /**
     * Used for inflation, for building the child adapters and for starting the detail activities.
     */
    Context context;
    /**
     * The caller's list itself, not a copy, so appends made by loadData are visible to the caller
     * and getItemCount follows them.
     */
    List<BuildingMaterialsDataBean.ContBean> list_tj ;

    public BuildingMaterialsRecommendAdapter(Context context,List<BuildingMaterialsDataBean.ContBean> list_tj){
        this.context=context;
        this.list_tj=list_tj;

    }
    @NonNull
    @Override
    public BuildingMaterialsRecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;v= LayoutInflater.from(context).inflate(R.layout.jc_tuijian_list, parent,false);
        BuildingMaterialsRecommendAdapter.ViewHolder holder=new BuildingMaterialsRecommendAdapter.ViewHolder(v); return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull BuildingMaterialsRecommendAdapter.ViewHolder holder, int position) {

        // Copies the entry's case items into a local list that the child adapter draws. The click
        // callback below indexes this same list, so the id it sends matches the item drawn at that
        // index.
        final List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list_anli = new ArrayList<>();
        list_anli.addAll(list_tj.get(position).getAnli().getData());
        //案例-------------------------------------------------------------------------------
        LinearLayoutManager layoutManager= new LinearLayoutManager(context){
            // Returning false stops the nested list from scrolling vertically on its own, so drags
            // are left to the outer list. The product and cls sections repeat this.
            @Override
            public boolean canScrollVertically() {return false;}
        };
        holder.rv_anli.setLayoutManager(layoutManager);
        // Keeps the nested list from taking focus, and the other two sections do the same.
        holder.rv_anli.setFocusable(false);
        final BuildingMaterialsTjCaseAdapter tjCaseAdapter=new BuildingMaterialsTjCaseAdapter(context,list_anli);
        holder.rv_anli.setAdapter(tjCaseAdapter);
        // The position received here is the index inside list_anli reported by the child adapter,
        // not the outer row position, which this inner parameter shadows.
        tjCaseAdapter.setOnClick(new IMyonclickListener() {    //AnliDataBean
            @Override
            public void setOnclickListener(int position) {
                Intent intent=new Intent(context, BuildingMaterialsCaseActivity.class);
                intent.putExtra("al_id",list_anli.get(position).getId());
                context.startActivity(intent);
            }
        });
        //案例end



        //产品----------------------------------------------------------------------------------------
        final List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_cp = new ArrayList<>();
        // Uses the same copy-then-index pattern as the case section, here with the entry's getCp()
        // data.
        list_cp.addAll(list_tj.get(position).getCp().getData());

        LinearLayoutManager layoutManager1=new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.rv_chanpin.setLayoutManager(layoutManager1);
        holder.rv_chanpin.setFocusable(false);
        final BuildingMaterialsTjGoodsAdapter tjGoodsAdapter =new BuildingMaterialsTjGoodsAdapter(context,list_cp);
        holder.rv_chanpin.setAdapter(tjGoodsAdapter);
       tjGoodsAdapter.setOnClick(new IMyonclickListener() {
           @Override                        //DataBean
           public void setOnclickListener(int position) {
               Intent intent=new Intent(context, BuildingMaterialsGoodsActivity.class);
               // Sends the tapped item's id under the key goods_id. The other sections use al_id
               // and cid.
               intent.putExtra("goods_id",list_cp.get(position).getId());
               context.startActivity(intent);
           }
       });

        //产品end



        //厂家-----------------------------------------------------------------------------------------------------
        final List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_cj = new ArrayList<>();
        // getCls() items are DataBeanX, and they expose their id through getID() rather than
        // getId().
        list_cj.addAll(list_tj.get(position).getCls().getData());

        LinearLayoutManager layoutManager2=new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {return false;}
        };
        holder.rv_changjia.setLayoutManager(layoutManager2);
        holder.rv_changjia.setFocusable(false);
        final BuildingMaterialsTjMerchantsAdapter tjMerchantsAdapter =new BuildingMaterialsTjMerchantsAdapter(context,list_cj);
        holder.rv_changjia.setAdapter(tjMerchantsAdapter);

        tjMerchantsAdapter.setOnClick(new IMyonclickListener() {
            @Override               //DataBeanX
            public void setOnclickListener(int position) {

                Intent intent=new Intent(context, BuildingMaterialsMerchantsActivity.class);
                intent.putExtra("cid",list_cj.get(position).getID());
                context.startActivity(intent);
            }
        });
        //厂家end
    }
    /**
     * Appends list after the current last entry and notifies only that range, so existing rows are
     * not rebound. For example, with 4 entries and a list of 3, mPosition is 4 and the new entries
     * land at 4 to 6. notifyItemRangeInserted(4, 3) is then sent. An empty list inserts nothing
     * and notifies a range of 0.
     */
    public void loadData(List<BuildingMaterialsDataBean.ContBean> list){
        int mPosition=list_tj.size();
        list_tj.addAll(mPosition,list);
        notifyItemRangeInserted(mPosition,list.size());
    }
    @Override
    public int getItemCount() {
        return list_tj.size();
    }

    /**
     * Looks up the three nested lists once per inflated row. onBindViewHolder replaces their
     * managers and adapters on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rv_anli;
        RecyclerView rv_chanpin;
        RecyclerView rv_changjia;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_anli=itemView.findViewById(R.id.rv_anli);
            rv_chanpin=itemView.findViewById(R.id.rv_chanpin);
            rv_changjia=itemView.findViewById(R.id.rv_changjia);



        }
    }
}
