/*
 * Shows third-level category names as tappable text cells and reports the tapped index to the
 * IMyonclickListener set through fenlei_3. HotArticleClass2Adapteer creates one of these for each
 * second-level row and pairs that index with its own row position.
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
import cn.torrabex.bean.HotArticleClassScreeningBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class HotArticleClass3Adapteer extends RecyclerView.Adapter<HotArticleClass3Adapteer.ViewHolder> {

    Context context;
    /**
     * Kept by reference; HotArticleClass2Adapteer passes in a fresh copy of one row's getFl3().
     */
    List<HotArticleClassScreeningBean.Fl1ListBean.Fl2Bean.Fl3Bean> list_class_3;

    //三级接口
    public IMyonclickListener iMyonclickListener;

    public HotArticleClass3Adapteer(Context context, List<HotArticleClassScreeningBean.Fl1ListBean.Fl2Bean.Fl3Bean> list_class_3) {
        this.context = context;
        this.list_class_3 = list_class_3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rdwz_class_3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_class_3.setText(list_class_3.get(position).getMc());
        // The listener sits on tv_class_3 rather than on the row's root view, and it captures the
        // position this cell was bound at.
        holder.tv_class_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The number of third-level entries in the list passed to the constructor.
        return list_class_3.size();
    }

    public void fenlei_3(IMyonclickListener iMyonclickListener){
        // Replaces any earlier listener; taps call it with no null check.
        this.iMyonclickListener = iMyonclickListener;
    }


    /**
     * Holds only the text view, which serves as both label and click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_class_3;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_class_3 = itemView.findViewById(R.id.tv_class_3);
        }
    }
}
