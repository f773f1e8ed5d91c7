/*
 * Builds the rows of a paged list of project entries, each with a title, two further text fields
 * and zero to three pictures. For each row, onBindViewHolder first hides all three picture
 * layouts. It then shows only the layout that matches the image count and loads the pictures into
 * it with Glide, after prefixing each stored path with a fixed host. loadData appends later pages
 * to the same list that was handed to the constructor. A row tap sends its position to the
 * listener set by setOnMyClick, which must be set before any tap.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.XinxiangmuListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewProjectListAdapter extends RecyclerView.Adapter<NewProjectListAdapter.ViewHolder> {
    Context context;
    List<XinxiangmuListBean.DataBean> list_xinxiangmu;
    public IMyonclickListener iMyonclickListener;
    public NewProjectListAdapter(Context context, List<XinxiangmuListBean.DataBean> list_xinxiangmu) {
        this.context=context;
        this.list_xinxiangmu=list_xinxiangmu;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xm_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Hiding all three layouts first is required because row views are recycled. Without it, a
        // view that last showed three pictures would keep that layout when rebound to a row with
        // fewer.
        holder.rl_tu_1.setVisibility(View.GONE);
        holder.ll_tu_2.setVisibility(View.GONE);
        holder.ll_tu_3.setVisibility(View.GONE);

        // One options object is built per bind and applied to every picture in the row: centerCrop
        // plus GlideRoundTransform with the value 3.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(3));
        // Entries with more than three images still use the three-picture layout and show only the
        // first three. For example, a list of five images loads indexes 0, 1 and 2.
        if (list_xinxiangmu.get(position).getImglist().size()>=3){
            Glide.with(context).load("https://www.app-host.example"+list_xinxiangmu.get(position).getImglist().get(0)).apply(options).into(holder.iv_tu_3_1);
            Glide.with(context).load("https://www.app-host.example"+list_xinxiangmu.get(position).getImglist().get(1)).apply(options).into(holder.iv_tu_3_2);
            Glide.with(context).load("https://www.app-host.example"+list_xinxiangmu.get(position).getImglist().get(2)).apply(options).into(holder.iv_tu_3_3);
            holder.ll_tu_3.setVisibility(View.VISIBLE);
        }
        if (list_xinxiangmu.get(position).getImglist().size()==2){
            Glide.with(context).load("https://www.app-host.example"+list_xinxiangmu.get(position).getImglist().get(0)).apply(options).into(holder.iv_tu_2_1);
            Glide.with(context).load("https://www.app-host.example"+list_xinxiangmu.get(position).getImglist().get(1)).apply(options).into(holder.iv_tu_2_2);
            holder.ll_tu_2.setVisibility(View.VISIBLE);
        }
        if (list_xinxiangmu.get(position).getImglist().size()==1){
            Glide.with(context).load("https://www.app-host.example"+list_xinxiangmu.get(position).getImglist().get(0)).apply(options).into(holder.iv_tu_1);
            holder.rl_tu_1.setVisibility(View.VISIBLE);
        }
        // With no images, all three layouts stay hidden, so the row shows only its text.
        if (list_xinxiangmu.get(position).getImglist().size()==0){
            holder.rl_tu_1.setVisibility(View.GONE);
            holder.ll_tu_2.setVisibility(View.GONE);
            holder.ll_tu_3.setVisibility(View.GONE);
        }
        holder.tv_tit.setText(list_xinxiangmu.get(position).getBt());
        holder.tv_zuozhe.setText(list_xinxiangmu.get(position).getSjdw());
        holder.tv_shijian.setText(list_xinxiangmu.get(position).getRq());

        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position the row had when it was bound.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }
    /**
     * Appends a page at the end of the current list and tells the RecyclerView only about the new
     * range, so existing rows are not rebound. For example, with 10 rows and a page of 4, items go
     * to positions 10 to 13 and notifyItemRangeInserted(10, 4) is sent. The list given to the
     * constructor is changed in place. The size is read before addAll so that it marks the first
     * new position.
     */
    public void loadData(List<XinxiangmuListBean.DataBean> list_xxm){
        int position = list_xinxiangmu.size() ;
        list_xinxiangmu.addAll(position,list_xxm);
        notifyItemRangeInserted(position, list_xxm.size());
    }

    @Override
    public int getItemCount() {
        return list_xinxiangmu.size();
    }
    /**
     * Holds the row's views, looked up once when the row is created so that binding avoids
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_all;
        RelativeLayout rl_tu_1;
        TextView tv_tit;
        ImageView iv_tu_1;
        ImageView iv_tu_3_1;
        ImageView iv_tu_3_2;
        ImageView iv_tu_3_3;
        ImageView iv_tu_2_1;
        ImageView iv_tu_2_2;
        LinearLayout ll_tu_3;
        LinearLayout ll_tu_2;
        TextView tv_neirong;
        TextView tv_zuozhe;
        TextView tv_shijian;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_all = itemView.findViewById(R.id.rl_all);
            rl_tu_1 = itemView.findViewById(R.id.rl_tu_1);
            tv_tit = itemView.findViewById(R.id.tv_tit);
            iv_tu_1 = itemView.findViewById(R.id.iv_tu_1);
            iv_tu_3_1 = itemView.findViewById(R.id.iv_tu_3_1);
            iv_tu_3_2 = itemView.findViewById(R.id.iv_tu_3_2);
            iv_tu_3_3 = itemView.findViewById(R.id.iv_tu_3_3);
            iv_tu_2_1 = itemView.findViewById(R.id.iv_tu_2_1);
            iv_tu_2_2 = itemView.findViewById(R.id.iv_tu_2_2);
            ll_tu_3 = itemView.findViewById(R.id.ll_tu_3);
            ll_tu_2 = itemView.findViewById(R.id.ll_tu_2);
            tv_zuozhe = itemView.findViewById(R.id.tv_zuozhe);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
