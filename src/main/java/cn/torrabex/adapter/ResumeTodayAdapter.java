/*
 * Binds a list of candidate entries into jianli_list rows: name, age, three summary fields,
 * avatar, and nested company and school lists. Each bind first resets the dividers and the two
 * section icons to visible, then hides those whose field is empty or whose list has no entries.
 * The avatar comes from Picasso when tx is non-empty, or from a default image. Each bind makes
 * fresh nested adapters over copies of gzjy and jybj. Row taps go to the IOnclickListener set
 * through jianli, as the position plus the constant 1.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ResumeGLListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.utils.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ResumeTodayAdapter extends RecyclerView.Adapter<ResumeTodayAdapter.ViewHolder> {
    Context context;
    /**
     * Stored by reference with no setter; the caller must notify the adapter after changing it.
     */
    List<ResumeGLListBean.JsonBeanX.JsonBean> list_data_jintian;
    IOnclickListener iOnclickListener;

    public ResumeTodayAdapter(Context context, List<ResumeGLListBean.JsonBeanX.JsonBean> list_data_jintian) {
        this.context = context;
        this.list_data_jintian = list_data_jintian;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching, so RecyclerView controls when the row is added to the
        // parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jianli_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(list_data_jintian.get(position).getQzxm());
        // The age value gets a fixed suffix by string concatenation.
        holder.tv_age.setText(list_data_jintian.get(position).getQznl() + "岁");
        holder.tv_gongzuo_jingyan.setText(list_data_jintian.get(position).getQzjy());
        holder.tv_xueli.setText(list_data_jintian.get(position).getQzxl());
        holder.tv_qiwangxinzi.setText(list_data_jintian.get(position).getQwxz());
        // The reset to visible comes first, so a recycled row that hid a divider shows it again
        // unless this item's field is also empty.
        holder.v_1.setVisibility(View.VISIBLE);
        holder.v_2.setVisibility(View.VISIBLE);
        holder.v_3.setVisibility(View.VISIBLE);
        // equals is called on each getter, so qzjy, qzxl and qwxz must not be null.
        if (list_data_jintian.get(position).getQzjy().equals("")){
            holder.v_1.setVisibility(View.GONE);
        }
        if (list_data_jintian.get(position).getQzxl().equals("")){
            holder.v_2.setVisibility(View.GONE);
        }
        if (list_data_jintian.get(position).getQwxz().equals("")){
            holder.v_3.setVisibility(View.GONE);
        }
        // A non-empty tx is added after a fixed host prefix; the default image is used if the load
        // fails.
        if (!list_data_jintian.get(position).getTx().equals("")){
            Picasso.with(context)
                    .load("http://job.jobsite.example"+list_data_jintian.get(position).getTx())
                    .transform(new CircleTransform())
                    .error(R.mipmap.ic_head_photo_default)
                    .into(holder.iv_touxiang);
        } else {
            // Cancelling any load still pending for this view keeps it from replacing the default
            // image after the row is reused.
            Picasso.with(context).cancelRequest(holder.iv_touxiang);
            holder.iv_touxiang.setImageResource(R.mipmap.ic_head_photo_default);
        }

        // Same reset-then-hide pattern: an icon is hidden only when its list size is 0.
        holder.iv_gongsi.setVisibility(View.VISIBLE);
        holder.iv_xuexiao.setVisibility(View.VISIBLE);
        if (list_data_jintian.get(position).getGzjy().size()==0){
            holder.iv_gongsi.setVisibility(View.GONE);
        }
        if (list_data_jintian.get(position).getJybj().size()==0){
            holder.iv_xuexiao.setVisibility(View.GONE);
        }
        // The nested list gets a copy of gzjy, so later changes to the item's list are not seen
        // until the row is bound again.
        List<ResumeGLListBean.JsonBeanX.JsonBean.GzjyBean> list_gongsi = new ArrayList<>();
        list_gongsi.addAll(list_data_jintian.get(position).getGzjy());
        holder.rv_gongsi.setLayoutManager(new LinearLayoutManager(context));
        ResumeTodayCompanyAdapter adapter = new ResumeTodayCompanyAdapter(context, list_gongsi);
        holder.rv_gongsi.setAdapter(adapter);
        List<ResumeGLListBean.JsonBeanX.JsonBean.JybjBean> list_xuexiao = new ArrayList<>();
        list_xuexiao.addAll(list_data_jintian.get(position).getJybj());
        holder.rv_xuexiao.setLayoutManager(new LinearLayoutManager(context));
        ResumeTodaySchoolAdapter schoolAdapter = new ResumeTodaySchoolAdapter(context, list_xuexiao);
        holder.rv_xuexiao.setAdapter(schoolAdapter);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position and the fixed value 1; it must be registered
                // through jianli before any tap.
                iOnclickListener.setonClilk(position, 1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_data_jintian.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_age, tv_gongzuo_jingyan, tv_xueli, tv_qiwangxinzi;
        CircleImageView iv_touxiang;
        RecyclerView rv_gongsi, rv_xuexiao;
        RelativeLayout ll_item;
        ImageView iv_gongsi,iv_xuexiao;
        View v_1,v_2,v_3;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_gongzuo_jingyan = itemView.findViewById(R.id.tv_gongzuo_jingyan);
            tv_xueli = itemView.findViewById(R.id.tv_xueli);
            tv_qiwangxinzi = itemView.findViewById(R.id.tv_qiwangxinzi);
            iv_touxiang = itemView.findViewById(R.id.iv_touxiang);
            rv_gongsi = itemView.findViewById(R.id.rv_gongsi);
            rv_xuexiao = itemView.findViewById(R.id.rv_xuexiao);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_gongsi = itemView.findViewById(R.id.iv_gongsi);
            iv_xuexiao = itemView.findViewById(R.id.iv_xuexiao);
            v_1 = itemView.findViewById(R.id.v_1);
            v_2 = itemView.findViewById(R.id.v_2);
            v_3 = itemView.findViewById(R.id.v_3);
        }
    }


    /**
     * Sets the callback used by every row tap; iOnclickListener stays null until this is called.
     */
    public void jianli(IOnclickListener iOnclickListener) {
        this.iOnclickListener = iOnclickListener;


    }
}
