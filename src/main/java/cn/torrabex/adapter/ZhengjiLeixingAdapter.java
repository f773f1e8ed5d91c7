/*
 * Lists file types, each with a name and a selection icon chosen by the item's isBo flag, and
 * reports row taps by position to the listener set through zhengjileixing. The adapter only reads
 * isBo and never changes it. A new selection therefore shows only after the flags in the shared
 * list change and the adapter is notified.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ZhengjiGetDataBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class ZhengjiLeixingAdapter extends RecyclerView.Adapter<ZhengjiLeixingAdapter.ViewHolder> {
    Context context;
    List<ZhengjiGetDataBean.DataBean.FiletypeBean> list_class;
    IMyonclickListener iMyonclickListener;
    public ZhengjiLeixingAdapter(Context context, List<ZhengjiGetDataBean.DataBean.FiletypeBean> list_class) {
        this.context = context;
        // The list is held by reference, so it stays shared with the caller and getItemCount reads
        // its current size on each call.
        this.list_class = list_class;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhengji_leixing,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
            viewHolder.tv_name.setText(list_class.get(i).getName());
            // Both branches set an icon, so a recycled holder never keeps a previous row's
            // selection state.
            if(list_class.get(i).isBo()){
                viewHolder.iv_pic.setImageResource(R.mipmap.icon_zhifuyixuan);
            }else {
                viewHolder.iv_pic.setImageResource(R.mipmap.yuan);
            }

            // The whole row is tappable. zhengjileixing must have been called before a tap, since
            // the listener is called directly.
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iMyonclickListener.setOnclickListener(i);
                }
            });

    }

    @Override
    public int getItemCount() {
        return list_class.size();
    }

    public void zhengjileixing(IMyonclickListener iMyonclickListener){

        this.iMyonclickListener=iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;
        ImageView iv_pic;
        TextView tv_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item=itemView.findViewById(R.id.ll_item);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }
}
