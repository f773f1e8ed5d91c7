/*
 * Shows a category filter as a two-level menu: each row displays a fl2 name, and rows that carry
 * fl3 values expand in place into a nested GjJzflErAdapter list. A row is highlighted when its
 * name matches the value stored under SharedPreferenceUtil key gjJzfl. A chosen third-level value
 * is stored under gjfl3 and posted on the default EventBus inside a MyBean that holds both levels.
 * Rows without fl3 values hand their position to the IMyonclickListener set through setOnMyClick
 * instead.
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
import cn.torrabex.bean.GjpmBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.ObjectUtils;
import cn.torrabex.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GjJzflAdapter extends RecyclerView.Adapter<GjJzflAdapter.ViewHolder> {

    Context context;
    List<GjpmBean.FilterDataBean.建筑分类Bean> beanList ;
    public GjJzflAdapter(Context context, List<GjpmBean.FilterDataBean.建筑分类Bean> beanList){
        this.context=context;
        this.beanList=beanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_er_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.text.setText(beanList.get(position).getFl2());
        // Both branches set a color, so a recycled holder never keeps the highlight of an earlier
        // row.
        String gjJzfl = SharedPreferenceUtil.getStringData("gjJzfl");
        if (gjJzfl.equals(beanList.get(position).getFl2())){
            holder.text.setTextColor(context.getResources().getColor(R.color.top_lan));
        }else {
            holder.text.setTextColor(context.getResources().getColor(R.color.liu));
        }
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates one MyBean, which carries fl2 now and gets fl3 only when a
                // nested entry is picked.
                final MyBean myBean=new MyBean();
                myBean.fl2 = beanList.get(position).getFl2();
                if (!ObjectUtils.isEmpty(beanList.get(position).getFl3())){
                    final List<String> fl3List=new ArrayList<>();
                    // The fl3 value is turned into text, and its first and last characters are
                    // dropped before splitting on commas. For the text [111,222] this yields 111
                    // and 222; a space after a comma stays at the start of the next piece.
                    String itemsString = beanList.get(position).getFl3().toString();//获取值["111","222"]
                        String substring1 = itemsString.substring(1, itemsString.length()-1);//去掉括号
                        String[] s = substring1.split(",");
                        for (int i=0;i<s.length;i++){
                            fl3List.add(s[i]);
                        }
                        // A second tap on an expanded row collapses it. Each expansion builds a
                        // fresh nested adapter from the newly split list.
                        if (holder.recyclerView.getVisibility() == View.VISIBLE) {
                            holder.recyclerView.setVisibility(View.GONE);
                            holder.text.setTextColor(context.getResources().getColor(R.color.liu));
                        } else {
                            holder.recyclerView.setVisibility(View.VISIBLE);
                            holder.text.setTextColor(context.getResources().getColor(R.color.san));
                            GjJzflErAdapter gjJzflErAdapter = new GjJzflErAdapter(context, fl3List);
                            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            holder.recyclerView.setAdapter(gjJzflErAdapter);
                            gjJzflErAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int pos) {
                                    String pl = fl3List.get(pos);
                                    // Saving gjfl3 before posting lets GjJzflErAdapter highlight
                                    // this value the next time it binds.
                                    SharedPreferenceUtil.SaveData("gjfl3",pl);
                                    myBean.fl3 = pl;
                                    EventBus.getDefault().post(myBean);
                                }
                            });
                        }
                } else {
                    // This field is null until setOnMyClick runs, so the listener must be set
                    // before a row without fl3 values is tapped.
                    iMyonclickListener.setOnclickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() { return beanList.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView text;
        RecyclerView recyclerView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.txt);
            recyclerView=itemView.findViewById(R.id.rv_er);
        }
    }


    public IMyonclickListener iMyonclickListener;
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }
}
