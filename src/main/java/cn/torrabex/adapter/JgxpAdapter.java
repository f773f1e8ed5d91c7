/*
 * Shows a two-level filter menu. Each LandscapeItemBean is a menu_er_item row whose text is its xp
 * value, and the row is highlighted when that value equals the saved "jgxp" preference. Tapping a
 * row that has xp1 children opens or closes a nested JgxpXpErAdapter list inside that row. Picking
 * a child saves it as "jgxp2" and posts a MyBean carrying both levels on the default EventBus.
 * Tapping a row without children reports its position to the listener set by setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.JgxpBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JgxpAdapter  extends RecyclerView.Adapter<JgxpAdapter.ViewHolder> {
    Context context;
    List<JgxpBean.FilterDataBean.LandscapeItemBean> list;
    public JgxpAdapter(Context context,List<JgxpBean.FilterDataBean.LandscapeItemBean> list){
        this.context=context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.menu_er_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).getXp());
        // Holders are recycled, so every bind starts collapsed. Without this, a row reused from an
        // expanded one would still show the old child list.
        holder.recyclerView.setVisibility(View.GONE);
            String jgxp= SharedPreferenceUtil.getStringData("jgxp");
            // getXp must not be null here. A saved value that is missing or different just gives
            // the default color.
            if (list.get(position).getXp().equals(jgxp)){
                holder.text.setTextColor(context.getResources().getColor(R.color.top_lan));
            }else {
                holder.text.setTextColor(context.getResources().getColor(R.color.liu));
            }

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One MyBean per tap holds the first-level value. The nested listener fills xp1
                // into this same object later and posts it.
                MyBean myBean=new MyBean();
                myBean.xp=list.get(position).getXp();
                // Rows with children toggle their sub-list. Rows with no children report the tap
                // straight away.
                if (list.get(position).getXp1().size()!=0){
                    final List<String> listXp2=new ArrayList<>();
                    // Each child is turned into a String by concatenation, so the nested adapter
                    // and the saved preference both work with text.
                    for (int i=0;i<list.get(position).getXp1().size();i++){
                        listXp2.add(list.get(position).getXp1().get(i)+"");
                    }
                    // A visible sub-list means the row is expanded. Collapsing resets the text to
                    // the default color, even for the saved row.
                    if (holder.recyclerView.getVisibility()==View.VISIBLE){
                        holder.text.setTextColor(context.getResources().getColor(R.color.liu));
                        holder.recyclerView.setVisibility(View.GONE);
                    }else {
                        holder.text.setTextColor(context.getResources().getColor(R.color.san));
                        holder.recyclerView.setVisibility(View.VISIBLE);
                        // A new child adapter and layout manager are attached on every expand,
                        // built from the listXp2 list made for this tap.
                        JgxpXpErAdapter jgxpXpErAdapter=new JgxpXpErAdapter(context,listXp2);
                        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
                        holder.recyclerView.setAdapter(jgxpXpErAdapter);
                        jgxpXpErAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // This position is the child's index in listXp2, not the outer
                                // row's.
                                String strXp2=listXp2.get(position);
                                // The choice is saved under "jgxp2" before the event goes out, so
                                // JgxpXpErAdapter highlights it on its next bind.
                                SharedPreferenceUtil.SaveData("jgxp2",strXp2);
                                myBean.xp1=strXp2;
                                EventBus.getDefault().post(myBean);
                            }
                        });
                    }
                }else {
                    // This branch needs a listener from setOnMyClick, since it is called without a
                    // null check.
                    iMyonclickListener.setOnclickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.txt);
            recyclerView=itemView.findViewById(R.id.rv_er);
        }
    }
    //adapter点击事件
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
