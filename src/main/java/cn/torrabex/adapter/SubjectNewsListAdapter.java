/*
 * Binds a list of SubjectNewsDataBean.XmdataBean entries into RecyclerView rows inflated from
 * layout_zhuanti_xinwen, each showing the getXmmc text, the getRq text and a rounded,
 * center-cropped picture loaded with Glide. The list is held by reference, so the row count
 * follows its current size, and changes show only after the adapter is notified. Row taps are
 * forwarded by adapter position to the IMyonclickListener set through zhuanti_xinwen, which has to
 * be called before any row is tapped.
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
import cn.torrabex.bean.SubjectNewsDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SubjectNewsListAdapter  extends RecyclerView.Adapter<cn.torrabex.adapter.SubjectNewsListAdapter.ViewHolder>{
    Context context;
    /**
     * Backing list, kept by reference; getItemCount reads its size on every call, so it must not
     * be null.
     */
    List<SubjectNewsDataBean.XmdataBean> list_xinwen;
    /**
     * Tap receiver for rows; stays null until zhuanti_xinwen is called.
     */
    public IMyonclickListener iMyonclickListener;

    public SubjectNewsListAdapter(Context context, List<SubjectNewsDataBean.XmdataBean> list_xinwen) {
        this.context = context;
        this.list_xinwen = list_xinwen;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView, not the inflater, add the row to
        // the parent.
        return new cn.torrabex.adapter.SubjectNewsListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_zhuanti_xinwen,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull cn.torrabex.adapter.SubjectNewsListAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.tv_zixun_name.setText(list_xinwen.get(i).getXmmc());
        viewHolder.tv_shijian.setText(list_xinwen.get(i).getRq());
        // Options are rebuilt on each bind: center-crop first, then a GlideRoundTransform built
        // with 5 rounds the cropped image's corners.
        RequestOptions mRequestOptions =new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(5));
        // getXmimg is a relative path appended to a fixed server base; Glide loads it
        // asynchronously and a new load into the same recycled ImageView replaces the earlier
        // request.
        Glide.with(context).load("https://www.torrabex.cn/admin/"+list_xinwen.get(i).getXmimg()).apply(mRequestOptions).into(viewHolder.iv_zixun_pic);
        // A new listener is set on every bind and captures the bind-time index i, so the index
        // passed on is where the row sat when it was last bound.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_xinwen.size();
    }

    /**
     * Registers the row-tap receiver; a later call replaces the earlier one for every row, since
     * the handler reads the field only on tap.
     */
    public void  zhuanti_xinwen(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_zixun_pic;
        TextView tv_zixun_name,tv_zixun_data,tv_shijian;
        LinearLayout ll_all;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_zixun_pic = (ImageView) itemView.findViewById(R.id.iv_zixun_pic);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
            tv_zixun_name = (TextView) itemView.findViewById(R.id.tv_zixun_name);
            tv_zixun_data = (TextView) itemView.findViewById(R.id.tv_zixun_data);
            tv_shijian = (TextView) itemView.findViewById(R.id.tv_shijian);
        }

    }
}
