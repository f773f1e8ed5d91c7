/*
 * Renders interview records as cards from mianshi_jintian in the same way as
 * InterviewSevendayAdapter: text fields, a Picasso-loaded avatar, a status line chosen by
 * getMsyqcl, and nested company and school lists. Each bind attaches new
 * InterviewTodayCompanyAdapter and InterviewTodaySchoolAdapter instances built over copies of the
 * record's lists. A card click calls setonClilk on the listener given to jianli, which must be set
 * before the list is clicked.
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

public class InterviewTodayAdapter extends RecyclerView.Adapter<InterviewTodayAdapter.ViewHolder> {
    Context context;
    /**
     * The list passed in is the one used directly, with no copy, so its current size is the item
     * count.
     */
    List<InviteInterviewListBean.DataBean.JsonBean> list_jintian;
    //判断面试状态、显示已接受、未接受、已取消

    public InterviewTodayAdapter(Context context, List<InviteInterviewListBean.DataBean.JsonBean> list_jintian) {
        this.context = context;
        this.list_jintian = list_jintian;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mianshi_jintian, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tv_name.setText(list_jintian.get(position).getQzxm());
        holder.tv_age.setText(list_jintian.get(position).getQznl() + "岁");
        holder.tv_gongzuo_jingyan.setText(list_jintian.get(position).getQzjy());
        holder.tv_xueli.setText(list_jintian.get(position).getQzxl());
        holder.tv_qiwangxinzi.setText(list_jintian.get(position).getQwxz());
        // Every visibility is set in both branches because a recycled holder keeps the state left
        // by its last record. An empty field hides its companion View; a null field would make
        // equals throw.
        if (list_jintian.get(position).getQzjy().equals("")) {
            holder.v_1.setVisibility(View.GONE);
        } else {
            holder.v_1.setVisibility(View.VISIBLE);
        }
        if (list_jintian.get(position).getQzxl().equals("")) {
            holder.v_2.setVisibility(View.GONE);
        } else {
            holder.v_2.setVisibility(View.VISIBLE);
        }
        if (list_jintian.get(position).getQwxz().equals("")) {
            holder.v_3.setVisibility(View.GONE);
        } else {
            holder.v_3.setVisibility(View.VISIBLE);
        }
        if (!list_jintian.get(position).getTx().equals("")) {
            // The relative path from getTx is joined to a fixed base address, circle-cropped by
            // CircleTransform, and falls back to the default head photo on error.
            Picasso.with(context).load("http://job.example" + list_jintian.get(position).getTx()).transform(new CircleTransform()).error(R.mipmap.ic_head_photo_default).into(holder.iv_touxiang);
        } else {
            // Without this cancel, an older request still running for this reused holder could
            // overwrite the default photo set just below.
            Picasso.with(context).cancelRequest(holder.iv_touxiang);
            holder.iv_touxiang.setImageResource(R.mipmap.ic_head_photo_default);
        }

        //接受状态判断，已接受、以取消、未接受
        if (list_jintian.get(position).getMsyqcl().equals("0")) {
            // Positions 5–6 and 8–9 of getMssj are read as month and day, which assumes a
            // YYYY-MM-DD prefix of at least ten characters. For that pattern, the text becomes
            // 面试时间 MM月DD日 plus getJidian.
            String yue = list_jintian.get(position).getMssj().substring(5, 7);
            String ri = list_jintian.get(position).getMssj().substring(8, 10);
            holder.tv_mianshi_zhuangtai.setText("面试时间  " + yue + "月" + ri + "日" + "  " + list_jintian.get(position).getJidian());
        }
        if (list_jintian.get(position).getMsyqcl().equals("1")) {
            holder.tv_mianshi_zhuangtai.setText("面试已接受");
        }
        if (list_jintian.get(position).getMsyqcl().equals("2")) {
            holder.tv_mianshi_zhuangtai.setText("面试未接受");
        }
        if (list_jintian.get(position).getMsyqcl().equals("3")) {
            holder.tv_mianshi_zhuangtai.setText("面试已取消");
        }

        // Each icon shows only when its list is non-empty, so a record with no work or school
        // entries shows neither icon.
        if (list_jintian.get(position).getGzjy().size() == 0) {
            holder.iv_gongsi.setVisibility(View.GONE);
        } else {
            holder.iv_gongsi.setVisibility(View.VISIBLE);
        }
        if (list_jintian.get(position).getJybj().size() == 0) {
            holder.iv_xuexiao.setVisibility(View.GONE);
        } else {
            holder.iv_xuexiao.setVisibility(View.VISIBLE);
        }
        // Copying into a new ArrayList gives the nested adapter its own list object. A new layout
        // manager and adapter are set on every bind.
        List<InviteInterviewListBean.DataBean.JsonBean.GzjyBean> list_gongsi = new ArrayList<>();
        list_gongsi.addAll(list_jintian.get(position).getGzjy());
        holder.rv_gongsi.setLayoutManager(new LinearLayoutManager(context));

        InterviewTodayCompanyAdapter adapter = new InterviewTodayCompanyAdapter(context, list_gongsi);
        holder.rv_gongsi.setAdapter(adapter);

        List<InviteInterviewListBean.DataBean.JsonBean.JybjBean> list_xuexiao = new ArrayList<>();
        list_xuexiao.addAll(list_jintian.get(position).getJybj());
        holder.rv_xuexiao.setLayoutManager(new LinearLayoutManager(context));

        InterviewTodaySchoolAdapter schoolAdapter = new InterviewTodaySchoolAdapter(context, list_xuexiao);
        holder.rv_xuexiao.setAdapter(schoolAdapter);
        // The click handler is rebuilt on each bind so the captured position matches the record
        // now shown.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_jintian.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_mianshi_zhuangtai, tv_age, tv_gongzuo_jingyan, tv_xueli, tv_qiwangxinzi;
        CircleImageView iv_touxiang;
        RecyclerView rv_gongsi, rv_xuexiao;
        RelativeLayout ll_item;
        ImageView iv_gongsi, iv_xuexiao;
        View v_1, v_2, v_3;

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

    IOnclickListener iOnclickListener;

    public void jianli(IOnclickListener iOnclickListener) {
        this.iOnclickListener = iOnclickListener;
    }

}
