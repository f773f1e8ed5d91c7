/*
 * Shows one order held in an UnfinishBean: each course in getData().getCourse() becomes an
 * unfinish row with its picture, title, teacher and three amounts, while the order-level fields
 * are written into every row but shown only in the last one. A copy action in each row puts the
 * order number text on the system clipboard and shows a short toast. The bean is read on every
 * bind and count, so getData() and its course list must stay non-null while the adapter is in use.
 */
package cn.torrabex.adapter;

import android.content.ClipboardManager;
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
import cn.torrabex.bean.UnfinishBean;
import cn.torrabex.utils.ToastUtils;

import com.bumptech.glide.Glide;

public class UnfinishAdapter extends RecyclerView.Adapter<UnfinishAdapter.ViewHolder>{
    Context context;
    /**
     * Single bean supplying both the per-course values and the order-level totals.
     */
    UnfinishBean unfinishBean;
    public UnfinishAdapter(Context context,UnfinishBean unfinishBean){
        this.context = context;
        this.unfinishBean = unfinishBean;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.unfinish,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        // Only the last course row, index size minus 1, hides the divider and shows the order
        // block; with 3 courses, rows 0 and 1 show the divider and row 2 shows the order details.
        // Both branches set both views, so a recycled row never keeps the other state.
        if (i==unfinishBean.getData().getCourse().size()-1){
            holder.vvcFg.setVisibility(View.GONE);
            holder.llDdxx.setVisibility(View.VISIBLE);
        }else{
        holder.vvcFg.setVisibility(View.VISIBLE);
            holder.llDdxx.setVisibility(View.GONE);
        }
        // The getImg path is appended to a fixed host base, and Glide loads it asynchronously into
        // the recycled ImageView.
        Glide.with(context).load("https://www.torrabex.cn"+unfinishBean.getData().getCourse().get(i).getImg()).into(holder.IvcPic);
        holder.tvcName.setText(unfinishBean.getData().getCourse().get(i).getTitle());
        // Label prefixes and the currency sign are joined to the raw values with no number
        // formatting, so a getJe of 12.5 shows as ￥12.5.
        holder.tvTeacherName.setText("讲师:"+unfinishBean.getData().getCourse().get(i).getTeacher());
        holder.tvcMoney.setText("￥"+unfinishBean.getData().getCourse().get(i).getJe());
        holder.tvYhje.setText("￥"+unfinishBean.getData().getCourse().get(i).getYhje());
        holder.tvSfk.setText("￥"+unfinishBean.getData().getCourse().get(i).getSfk());
        // Order-level fields are written on every bind, including rows whose order block is
        // hidden; they come from getData() and so are the same for every row.
        holder.tvDdbh.setText(unfinishBean.getData().getOrderno());
        holder.tvDdYj.setText("￥"+unfinishBean.getData().getYj());
        holder.tvDdYhje.setText("￥"+unfinishBean.getData().getYh());
        holder.tvDdSs.setText("￥"+unfinishBean.getData().getSfk());
        holder.tvCjsj.setText(unfinishBean.getData().getRq());
        // The handler copies the text currently shown in tvDdbh rather than reading the bean, so
        // it copies whatever order number this holder last displayed.
        holder.tvFz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the android.content ClipboardManager, whose setText puts plain text on
                // the system clipboard.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(holder.tvDdbh.getText().toString());
                ToastUtils.show(context,"已复制");
            }
        });

    }

    @Override
    public int getItemCount() {
        return unfinishBean.getData().getCourse().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView IvcPic;
        TextView tvcName;
        TextView tvTeacherName;
        TextView tvcMoney;
        TextView tvYhje;
        TextView tvSfk;
        TextView tvFz;
        TextView tvDdbh;
        TextView tvDdYj;
        TextView tvDdYhje;
        TextView tvDdSs;
        TextView tvCjsj;
        View vvcFg;
        LinearLayout llDdxx;

        public ViewHolder(View itemView) {
            super(itemView);
            IvcPic = (ImageView) itemView.findViewById(R.id.iv_c_pic);
            tvcName = (TextView) itemView.findViewById(R.id.tv_c_name);
            tvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            tvcMoney = (TextView) itemView.findViewById(R.id.tv_c_money);
            tvYhje = (TextView) itemView.findViewById(R.id.tv_yhje);
            tvSfk = (TextView) itemView.findViewById(R.id.tv_sfk);
            tvFz = (TextView) itemView.findViewById(R.id.tv_fz);
            tvDdbh = (TextView) itemView.findViewById(R.id.tv_ddbh);
            tvDdYj = (TextView) itemView.findViewById(R.id.tv_dd_yj);
            tvDdYhje = (TextView) itemView.findViewById(R.id.tv_dd_yhje);
            tvDdSs = (TextView) itemView.findViewById(R.id.tv_ddss);
            tvCjsj = (TextView) itemView.findViewById(R.id.tv_cjsj);
            // The divider is kept as a plain View because only its visibility is changed.
            vvcFg = (View) itemView.findViewById(R.id.vvv_c_fg);
            llDdxx = (LinearLayout) itemView.findViewById(R.id.ll_ddxx);
        }
    }
}
