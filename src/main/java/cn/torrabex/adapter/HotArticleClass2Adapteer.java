/*
 * Lists the second-level categories of one top-level entry. Each row shows a name and a two-column
 * grid of its Fl3 children built with HotArticleClass3Adapteer. A tap on a child reaches the
 * listener set with fenlei_2 as (second-level index, third-level index), so the host resolves the
 * pick as list_class_2.get(first).getFl3().get(second).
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
import cn.torrabex.bean.HotArticleClassScreeningBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.IOnclickListener;

import java.util.ArrayList;
import java.util.List;

public class HotArticleClass2Adapteer extends RecyclerView.Adapter<HotArticleClass2Adapteer.ViewHolder> {

    /**
     * Used to inflate rows and to build each nested grid's layout manager and adapter.
     */
    Context context;

    //下级类型列表
    List<HotArticleClassScreeningBean.Fl1ListBean.Fl2Bean> list_class_2;

    //传输父子级下标
    public IOnclickListener iOnclickListener;

    public HotArticleClass2Adapteer(Context context, List<HotArticleClassScreeningBean.Fl1ListBean.Fl2Bean> list_class_2) {
        this.context = context;
        this.list_class_2 = list_class_2;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rdwz_class_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_fenlei2_name.setText(list_class_2.get(position).getMc());
        // A new two-span GridLayoutManager is created on every bind, replacing the one a recycled
        // holder had.
        holder.rv_fenlei_3.setLayoutManager(new GridLayoutManager(context,2));

        // getFl3() is copied into a new list, so the child adapter does not hold the bean's own
        // list.
        final List<HotArticleClassScreeningBean.Fl1ListBean.Fl2Bean.Fl3Bean> list_class_3 = new ArrayList<>();
        list_class_3.addAll(list_class_2.get(position).getFl3());

        // A new child adapter is made per bind, so its listener always captures this bind's
        // position.
        final HotArticleClass3Adapteer class3Adapteer = new HotArticleClass3Adapteer(context,list_class_3);
        holder.rv_fenlei_3.setAdapter(class3Adapteer);

        //二级下级点击
        class3Adapteer.fenlei_3(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int pos) {

                // position comes from this outer bind and pos from the child adapter. For example,
                // tapping the second child under the third row calls setonClilk(2, 1).
                iOnclickListener.setonClilk(position,pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_class_2.size();
    }

    public void fenlei_2(IOnclickListener iOnclickListener){
        // Null until this runs, and child taps call it directly.
        this.iOnclickListener = iOnclickListener;
    }

    /**
     * Holds the row's title and the nested list that shows the third-level children.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_fenlei2_name;
        RecyclerView rv_fenlei_3;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_fenlei2_name = itemView.findViewById(R.id.tv_fenlei2_name);
            rv_fenlei_3 = itemView.findViewById(R.id.rv_fenlei_3);
        }
    }
}
