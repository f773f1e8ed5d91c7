/*
 * Shows merchant case entries in a RecyclerView, each row a title and an image that Glide loads
 * from a fixed host plus the entry's image path. The adapter keeps the list reference it is given,
 * so loadData appends into the caller's own list and notifies only the new range. Row taps go to
 * the one IMyonclickListener set through setOnMyClick, which receives the row position.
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
import cn.torrabex.bean.MerchantsCaseListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class JcMerchantsDataCaseAdapter extends RecyclerView.Adapter<JcMerchantsDataCaseAdapter.ViewHolder> {
    Context context;
    /**
     * Backing data whose indexes are the adapter positions; getItemCount and every bind read from
     * it.
     */
    List<MerchantsCaseListBean.DataBean> list_al;
    public JcMerchantsDataCaseAdapter(Context context, List<MerchantsCaseListBean.DataBean> list_al){
        this.context=context;
        this.list_al=list_al;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jc_changjia_anli, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.tv_name.setText(list_al.get(position).getXmmc());
        // Each bind builds fresh options: center crop, then the project's GlideRoundTransform with
        // 3 as its argument.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(3));
        Glide.with(context)
                .load("https://www.media-server.example" + list_al.get(position).getTitleimg())
                .apply(requestOptions)
                .into(viewHolder.iv_pic);
        // The captured position stays valid for existing rows because loadData only appends at the
        // end. setOnMyClick must be called before the first tap, since the handler calls the
        // listener directly.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_al.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        LinearLayout ll_all;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_name=itemView.findViewById(R.id.tv_name);
            ll_all=itemView.findViewById(R.id.ll_all);
        }
    }
    //加载更多数据
    public void loadData(List<MerchantsCaseListBean.DataBean> addData) {
        // Appending starts at the old size: with 10 rows and 5 new ones, positions 10 to 14 are
        // inserted and only that range is announced, so existing rows are not rebound.
        int position = list_al.size();
        list_al.addAll(position, addData);
        notifyItemRangeInserted(position, addData.size());
    }

    //adapter点击事件
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
