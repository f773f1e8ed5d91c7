/*
 * Lists the top-level categories (Fl1ListBean) and keeps one highlighted through the index p,
 * which starts at 0 so the first row is highlighted before any tap. A tap stores the new index in
 * p, redraws every row with notifyDataSetChanged, and then reports the position to the listener
 * registered with fenlei_1.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.HotArticleClassScreeningBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class HotArticleClass1Adapteer extends RecyclerView.Adapter<HotArticleClass1Adapteer.ViewHolder> {

    Context context;

    //上级列表
    List<HotArticleClassScreeningBean.Fl1ListBean> list_class_1;

    //一级接口
    public IMyonclickListener iMyonclickListener;


    //默认选中的下标
    int p = 0;

    /**
     * The list is kept by reference, and p is not checked against its size when the list changes.
     */
    public HotArticleClass1Adapteer(Context context, List<HotArticleClassScreeningBean.Fl1ListBean> list_class_1) {
        this.context = context;
        this.list_class_1 = list_class_1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rdwz_class_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_name.setText(list_class_1.get(position).getMc());

        //点击上级类型事件
        holder.rl_itme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // p is set before notifyDataSetChanged so the redraw sees the new selection. For
                // example, tapping row 2 while p is 0 turns row 2 to #FFFFFF and row 0 back to
                // #F3F3F3. The listener runs after the redraw is requested.
                p = position;
                notifyDataSetChanged();
                iMyonclickListener.setOnclickListener(position);



            }
        });

        // Both branches set a background, so recycled rows carry no leftover highlight; the
        // selected row gets #FFFFFF and every other row #F3F3F3.
        if(p == position){
            holder.rl_itme.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.rl_itme.setBackgroundColor(Color.parseColor("#F3F3F3"));
        }
    }

    @Override
    public int getItemCount() {
        // Follows the size of the list passed to the constructor.
        return list_class_1.size();
    }

    //1级点击事件
    public void fenlei_1(IMyonclickListener iMyonclickListener){
        // Replaces any earlier listener; it is called on every tap without a null check.
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;
        RelativeLayout rl_itme;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_itme = itemView.findViewById(R.id.rl_itme);
        }
    }
}
