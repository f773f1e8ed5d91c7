/*
 * Binds article entries into rows inflated from wz_list_item and picks one of three row styles
 * from each entry's getXsfs value: 1 shows one picture with title, source and date, 2 shows three
 * pictures taken from a comma-separated pic field, and 3 shows one picture in the third layout.
 * Glide loads images from the fixed site prefix plus the entry's path. Taps go to the
 * IOnclickListener set through wenzhang, with code 1 for the row or 2 for the source text of
 * styles 1 and 2. loadData appends a page to the held list and notifies only the new range.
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
import cn.torrabex.bean.RedianwenzhangListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HotArticleListAdapter extends RecyclerView.Adapter<HotArticleListAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference; loadData appends to this same object, so the caller's list grows too.
     */
    List<RedianwenzhangListBean.DataBean> list_redianwenzhang;
    /**
     * Stays null until wenzhang is called, and the click handlers call it directly, so wenzhang
     * must run before any row can be tapped.
     */
    IOnclickListener iOnclickListener;

    public HotArticleListAdapter(Context context_, List<RedianwenzhangListBean.DataBean> list_redianwenzhang_) {
        context = context_;
        list_redianwenzhang = list_redianwenzhang_;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.wz_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Style 1. Each branch sets the visibility of all three blocks, so a recycled holder shows
        // only the current style; the three values exclude each other, so at most one branch runs
        // per bind.
        if (list_redianwenzhang.get(position).getXsfs() == 1) {
            holder.ll_item_3.setVisibility(View.GONE);
            holder.rl_item_2.setVisibility(View.GONE);
            holder.rl_item_1.setVisibility(View.VISIBLE);
            holder.tv_item1_tit.setText(list_redianwenzhang.get(position).getBt());
            holder.tv_item1_laiyuan.setText(list_redianwenzhang.get(position).getLy());
            holder.tv_item1_shijian.setText(list_redianwenzhang.get(position).getDate());

            // Center-crops, then applies GlideRoundTransform; a new into call on the same
            // ImageView replaces the request left from a recycled binding.
            RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(5));
            Glide.with(context)
                    .load("https://www.site.example" + list_redianwenzhang.get(position).getPic())
                    .apply(options)
                    .into(holder.iv_item1_pic);

            // The listener captures the final bind-time position; code 2 reports a tap on the
            // source text.
            holder.tv_item1_laiyuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOnclickListener.setonClilk(2, position);
                }
            });

        }
        // Style 2 shows three images side by side with its own title, source and date views.
        if (list_redianwenzhang.get(position).getXsfs() == 2) {
            holder.ll_item_3.setVisibility(View.GONE);
            holder.rl_item_2.setVisibility(View.VISIBLE);
            holder.rl_item_1.setVisibility(View.GONE);
            holder.tv_item2_tit.setText(list_redianwenzhang.get(position).getBt());
            holder.tv_item2_laiyuan.setText(list_redianwenzhang.get(position).getLy());
            holder.tv_item2_shijian.setText(list_redianwenzhang.get(position).getDate());

            // Example: a pic of "x.jpg,y.jpg,z.jpg" splits into three paths that load into the
            // three image views in order. The field must hold at least three comma-separated paths
            // because index 2 is read without a check, and any paths after the third are not
            // shown.
            List<String> list_s = new ArrayList<>();
            String[] arr1 = list_redianwenzhang.get(position).getPic().split(",");
            for (int i = 0; i < arr1.length; i++) {
                list_s.add(arr1[i]);
            }

            // One RequestOptions object serves all three loads, which all use the same crop and
            // transform.
            RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(5));
            Glide.with(context)
                    .load("https://www.site.example" + list_s.get(0))
                    .apply(options)
                    .into(holder.iv_item2_tu_1);
            Glide.with(context)
                    .load("https://www.site.example" + list_s.get(1))
                    .apply(options)
                    .into(holder.iv_item2_tu_2);
            Glide.with(context)
                    .load("https://www.site.example" + list_s.get(2))
                    .apply(options)
                    .into(holder.iv_item2_tu_3);

            holder.tv_item2_laiyuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOnclickListener.setonClilk(2, position);
                }
            });

        }
        // Style 3 sets no listener on its source text, so a tap anywhere in it reaches only the
        // row handler, with code 1.
        if (list_redianwenzhang.get(position).getXsfs() == 3) {
            holder.ll_item_3.setVisibility(View.VISIBLE);
            holder.rl_item_2.setVisibility(View.GONE);
            holder.rl_item_1.setVisibility(View.GONE);
            holder.tv_item3_tit.setText(list_redianwenzhang.get(position).getBt());
            holder.tv_item3_laiyuan.setText(list_redianwenzhang.get(position).getLy());
            holder.tv_item3_shijian.setText(list_redianwenzhang.get(position).getDate());

            RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(5));
            Glide.with(context)
                    .load("https://www.site.example" + list_redianwenzhang.get(position).getPic())
                    .apply(options)
                    .into(holder.iv_item3_pic);

        }

        // Registered for every style, so code 1 with the bind-time position is reported whichever
        // branch ran.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(1, position);
            }
        });


    }

    /**
     * Example: with 20 rows held and a 10-entry page, positionStart is 20, the page goes in at
     * index 20, which is the same as appending, and rows 20 to 29 are announced without redrawing
     * the earlier rows.
     */
    public void loadData(List<RedianwenzhangListBean.DataBean> list_rdwz) {
        int positionStart = list_redianwenzhang.size();
        list_redianwenzhang.addAll(positionStart, list_rdwz);
        notifyItemRangeInserted(positionStart, list_rdwz.size());
    }

    @Override
    public int getItemCount() {
        return list_redianwenzhang.size();
    }


    /**
     * Replaces any earlier listener; rows bound before still reach the new one, because their
     * handlers read the field only at click time.
     */
    public void wenzhang(IOnclickListener iOnclickListener_) {
        iOnclickListener = iOnclickListener_;
    }

    /**
     * Holds the views of all three styles, since every row shares one layout and the bind step
     * switches between them by visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_all;

        //第一种样式
        RelativeLayout rl_item_1;
        ImageView iv_item1_pic;
        TextView tv_item1_tit, tv_item1_laiyuan, tv_item1_shijian;

        //第二种样式
        RelativeLayout rl_item_2;
        ImageView iv_item2_tu_1, iv_item2_tu_2, iv_item2_tu_3;
        TextView tv_item2_tit, tv_item2_laiyuan, tv_item2_shijian;
        //第三种样式
        LinearLayout ll_item_3;
        ImageView iv_item3_pic;
        TextView tv_item3_tit, tv_item3_laiyuan, tv_item3_shijian;

        /**
         * Looks up each view once per holder, so binding makes no findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);

            //第一种样式
            rl_item_1 = (RelativeLayout) itemView.findViewById(R.id.rl_item_1);
            iv_item1_pic = (ImageView) itemView.findViewById(R.id.iv_item1_pic);
            tv_item1_tit = (TextView) itemView.findViewById(R.id.tv_item1_tit);
            tv_item1_laiyuan = (TextView) itemView.findViewById(R.id.tv_item1_laiyuan);
            tv_item1_shijian = (TextView) itemView.findViewById(R.id.tv_item1_shijian);

            //第二种样式
            rl_item_2 = (RelativeLayout) itemView.findViewById(R.id.rl_item_2);
            iv_item2_tu_1 = (ImageView) itemView.findViewById(R.id.iv_item2_tu_1);
            iv_item2_tu_2 = (ImageView) itemView.findViewById(R.id.iv_item2_tu_2);
            iv_item2_tu_3 = (ImageView) itemView.findViewById(R.id.iv_item2_tu_3);
            tv_item2_tit = (TextView) itemView.findViewById(R.id.tv_item2_tit);
            tv_item2_laiyuan = (TextView) itemView.findViewById(R.id.tv_item2_laiyuan);
            tv_item2_shijian = (TextView) itemView.findViewById(R.id.tv_item2_shijian);
            //第三种样式
            ll_item_3 = (LinearLayout) itemView.findViewById(R.id.ll_item_3);
            iv_item3_pic = (ImageView) itemView.findViewById(R.id.iv_item3_pic);
            tv_item3_tit = (TextView) itemView.findViewById(R.id.tv_item3_tit);
            tv_item3_laiyuan = (TextView) itemView.findViewById(R.id.tv_item3_laiyuan);
            tv_item3_shijian = (TextView) itemView.findViewById(R.id.tv_item3_shijian);

        }
    }
}
