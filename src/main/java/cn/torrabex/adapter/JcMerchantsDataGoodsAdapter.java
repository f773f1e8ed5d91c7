/*
 * Shows merchant products in a RecyclerView, each row an image, a product name and a one-line
 * attribute summary. Images come through Glide from a fixed host joined with the entry's image
 * path. The adapter works on the list reference passed to its constructor, so loadData grows the
 * caller's list in place. Taps are forwarded by position to the IMyonclickListener set with
 * setOnMyClick.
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
import cn.torrabex.bean.MerchantsGoodsListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class JcMerchantsDataGoodsAdapter extends RecyclerView.Adapter<JcMerchantsDataGoodsAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller; positions in this list are the adapter positions.
     */
    List<MerchantsGoodsListBean.DataBean> list_cp;
    public JcMerchantsDataGoodsAdapter(Context context, List<MerchantsGoodsListBean.DataBean> list_cp){
        this.context=context;
        this.list_cp=list_cp;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jc_changjia_chanpin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Options are rebuilt on every bind: center crop, then GlideRoundTransform with 3 as its
        // argument.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(3));
        Glide.with(context).load("https://www.media-server.example" + list_cp.get(position).getPTitleImg()).apply(requestOptions).into(viewHolder.iv_cp_pic);
        viewHolder.tv_cp_name.setText(list_cp.get(position).getPName());
        // Joins attribute name and content with a full-width colon, e.g. "Size" and "10cm" give
        // "Size：10cm".
        viewHolder.tv_jianjie.setText(list_cp.get(position).getSxxName()+"："+list_cp.get(position).getSxxCont());
        // The listener must be registered before any tap, as it is called without a check; the
        // fixed position holds because new data is only appended.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_cp.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cp_pic;
        TextView tv_cp_name,tv_jianjie;
        LinearLayout ll_all;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_cp_pic=itemView.findViewById(R.id.iv_cp_pic);
            tv_cp_name=itemView.findViewById(R.id.tv_cp_name);
            tv_jianjie=itemView.findViewById(R.id.tv_jianjie);
            ll_all=itemView.findViewById(R.id.ll_all);
        }
    }
    //加载更多数据
    public void loadData(List<MerchantsGoodsListBean.DataBean> addData) {
        // New items go after the current last one, e.g. 8 rows plus 4 inserts positions 8 to 11
        // and notifies just those.
        int position = list_cp.size();
        list_cp.addAll(position, addData);
        notifyItemRangeInserted(position, addData.size());
    }
    //adapter点击事件
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
