/*
 * Binds interview entries into cards inflated from `mianshi_jintian`, filling the header text
 * views from each entry's getters and a status line chosen from the string code of `getMsyqcl()`.
 * Each card also hosts two nested RecyclerViews. These are fed from copies of the entry's
 * `getGzjy()` and `getJybj()` lists through `InterviewTodayCompanyAdapter` and
 * `InterviewTodaySchoolAdapter`. An icon beside each nested list is hidden when its list is empty.
 * Tapping the card passes the position and the constant 1 to the `IOnclickListener` stored by
 * `jianli`, which must be called before any tap.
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
import cn.torrabex.bean.InviteInterviewListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.utils.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InterviewEarlierAdapter extends RecyclerView.Adapter<InterviewEarlierAdapter.ViewHolder> {
    Context context;
    List<InviteInterviewListBean.DataBean.JsonBean> list_gengzao;



    public InterviewEarlierAdapter(Context context, List<InviteInterviewListBean.DataBean.JsonBean> list_gengzao) {
        this.context = context;
        this.list_gengzao = list_gengzao;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mianshi_jintian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(list_gengzao.get(position).getQzxm());
        // The age value is shown with a fixed suffix appended.
        holder.tv_age.setText(list_gengzao.get(position).getQznl()+"岁");
        holder.tv_gongzuo_jingyan.setText(list_gengzao.get(position).getQzjy());
        holder.tv_xueli.setText(list_gengzao.get(position).getQzxl());
        holder.tv_qiwangxinzi.setText(list_gengzao.get(position).getQwxz());
        // All three separators are made visible first, then hidden for each empty field. Doing
        // this on every bind undoes a GONE left by the entry this recycled holder showed before.
        // For example, an empty `getQzjy()` hides `v_1` only.
        holder.v_1.setVisibility(View.VISIBLE);
        holder.v_2.setVisibility(View.VISIBLE);
        holder.v_3.setVisibility(View.VISIBLE);
        // These checks call `equals` on the getter result, so each of these fields must be
        // non-null or binding throws NullPointerException.
        if (list_gengzao.get(position).getQzjy().equals("")){
            holder.v_1.setVisibility(View.GONE);
        }
        if (list_gengzao.get(position).getQzxl().equals("")){
            holder.v_2.setVisibility(View.GONE);
        }
        if (list_gengzao.get(position).getQwxz().equals("")){
            holder.v_3.setVisibility(View.GONE);
        }


        // A non-empty avatar path is appended to a fixed host prefix and loaded by Picasso,
        // cropped to a circle, with the default head image shown on error.
        if (!list_gengzao.get(position).getTx().equals("")){
            Picasso.with(context).load("http://job.jobboard.example" + list_gengzao.get(position).getTx()).transform(new CircleTransform()).error(R.mipmap.ic_head_photo_default).into(holder.iv_touxiang);
        } else {
            // Cancelling any pending load matters for recycled holders: a slow request started for
            // the previous entry could otherwise finish later and replace the default image.
            Picasso.with(context).cancelRequest(holder.iv_touxiang);
            holder.iv_touxiang.setImageResource(R.mipmap.ic_head_photo_default);
        }

        // For code "0", month and day are cut from `getMssj()` at fixed offsets: characters 5–6
        // and 8–9. A value shaped like "yyyy-MM-dd…" gives "MM" and "dd". The string must be at
        // least 10 characters long, or `substring` throws StringIndexOutOfBoundsException.
        // `getJidian()` is appended after the date.
        if (list_gengzao.get(position).getMsyqcl().equals("0")){
            String yue = list_gengzao.get(position).getMssj().substring(5, 7);
            String ri = list_gengzao.get(position).getMssj().substring(8, 10);
            holder.tv_mianshi_zhuangtai.setText("面试时间  "+yue+"月"+ri+"日"+"  "+list_gengzao.get(position).getJidian());
        }
        // Both icons are reset to visible before the empty-list checks, for the same recycling
        // reason as the separators.
        holder.iv_gongsi.setVisibility(View.VISIBLE);
        holder.iv_xuexiao.setVisibility(View.VISIBLE);
        if (list_gengzao.get(position).getGzjy().size() == 0){
            holder.iv_gongsi.setVisibility(View.GONE);
        }
        if (list_gengzao.get(position).getJybj().size() == 0){
            holder.iv_xuexiao.setVisibility(View.GONE);
        }

        // Codes "1", "2" and "3" each set a fixed status label. Code "0" was handled above with
        // the interview time instead.
        if (list_gengzao.get(position).getMsyqcl().equals("1")){
            holder.tv_mianshi_zhuangtai.setText("面试已接受");
        }
        if (list_gengzao.get(position).getMsyqcl().equals("2")){
            holder.tv_mianshi_zhuangtai.setText("面试未接受");
        }
        if (list_gengzao.get(position).getMsyqcl().equals("3")){
            holder.tv_mianshi_zhuangtai.setText("面试已取消");
        }

        // The entry's list is copied into a new ArrayList before being handed to the nested
        // adapter. A new layout manager and adapter are built on every bind.
        List<InviteInterviewListBean.DataBean.JsonBean.GzjyBean> list_gongsi = new ArrayList<>();

        list_gongsi.addAll(list_gengzao.get(position).getGzjy());
        holder.rv_gongsi.setLayoutManager(new LinearLayoutManager(context));
        InterviewTodayCompanyAdapter interviewTodayCompanyAdapter = new InterviewTodayCompanyAdapter(context, list_gongsi);
        holder.rv_gongsi.setAdapter(interviewTodayCompanyAdapter);



        List<InviteInterviewListBean.DataBean.JsonBean.JybjBean> list_xuexiao = new ArrayList<>();

        list_xuexiao.addAll(list_gengzao.get(position).getJybj());
        holder.rv_xuexiao.setLayoutManager(new LinearLayoutManager(context));
        InterviewTodaySchoolAdapter interviewTodaySchoolAdapter = new InterviewTodaySchoolAdapter(context, list_xuexiao);
        holder.rv_xuexiao.setAdapter(interviewTodaySchoolAdapter);


        // The second argument is always 1 for taps from this adapter.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(position,1);
            }
        });





    }

    @Override
    public int getItemCount() {
        return list_gengzao.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_gongzuo_jingyan, tv_age, tv_xueli, tv_qiwangxinzi,tv_mianshi_zhuangtai;
        RecyclerView rv_gongsi,rv_xuexiao;
        View v_1,v_2,v_3;
        RelativeLayout ll_item;
        CircleImageView iv_touxiang;
        ImageView iv_gongsi,iv_xuexiao;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_mianshi_zhuangtai = itemView.findViewById(R.id.tv_mianshi_zhuangtai);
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
     * Set through `jianli`. It is null until then, and a card tap before that throws
     * NullPointerException.
     */
    IOnclickListener iOnclickListener;
    public void jianli(IOnclickListener iOnclickListener){
        this.iOnclickListener = iOnclickListener;
    }

}
