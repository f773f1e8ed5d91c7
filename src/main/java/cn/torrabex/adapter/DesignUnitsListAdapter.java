/*
 * Turns a list of item beans into RecyclerView rows, all inflated from one layout that holds three
 * display variants. Binding shows only the first variant and fills its title, source and date. It
 * also loads a rounded, center-cropped image whose address is the fixed site host followed by the
 * bean's picture path. Taps go to one listener, registered through wenzhang, with a code for which
 * view was tapped and the row position, so that listener must be set before any tap arrives.
 * loadData appends later pages to the same list the constructor received.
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
import cn.torrabex.bean.DesignUnitsBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DesignUnitsListAdapter extends RecyclerView.Adapter<DesignUnitsListAdapter.ViewHolder> {

    Context context;
    /**
     * Stored as passed in, not copied, so loadData also grows the caller's list, which must
     * therefore accept additions.
     */
    List<DesignUnitsBean.ListBean>  list_redianwenzhang;
    /**
     * Set only by wenzhang and null until then.
     */
    IOnclickListener iOnclickListener;
    public DesignUnitsListAdapter(Context context, List<DesignUnitsBean.ListBean> list_redianwenzhang) {
        this.context = context;
        this.list_redianwenzhang = list_redianwenzhang;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sjdw_wz_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

       //第一种显示效果，目前使用的
        //模块隐藏
        holder.rl_item_3.setVisibility(View.GONE);
        // Rows are recycled, so each bind resets the visibility of all three variants rather than
        // relying on the inflated defaults.
        holder.rl_item_2.setVisibility(View.GONE);
        holder.ll_item_1.setVisibility(View.VISIBLE);
        //设置数据
        holder.tv_item1_tit.setText(list_redianwenzhang.get(position).getBt());
        holder.tv_item1_laiyuan.setText(list_redianwenzhang.get(position).getLy());
        holder.tv_item1_shijian.setText(list_redianwenzhang.get(position).getDate());
        //设置圆角大小
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(5));
        // The picture path is appended directly to the host string, so getPic must already carry
        // any leading separator the address needs.
        Glide.with(context).load("https://www.site.example"+list_redianwenzhang.get(position).getPic()).apply(options).into(holder.iv_item1_pic);
        //点击事件
        holder.tv_item1_laiyuan.setOnClickListener(new View.OnClickListener() {
            // Code 2 marks a tap on the source text, and the position is the one captured when
            // this row was bound.
            @Override
            public void onClick(View v) {
                //第二个参数是用与区分第几个item
                iOnclickListener.setonClilk(2,position);
            }
        });
        // Code 1 marks a tap anywhere else on the row, because the source text consumes its own
        // taps with the listener above.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(1,position);
            }
        });




    }

    /**
     * The parameter shadows the field, so the size used in the notification is the count of new
     * items, not the new total.
     */
    public void loadData(List<DesignUnitsBean.ListBean> list_redianwenzhang){
        // The current size is the insertion point, so new items go at the end. With 10 items and 5
        // new ones, they fill indexes 10 to 14, and the notification covers start 10 with count 5,
        // leaving existing rows unbound again.
        int position=this.list_redianwenzhang.size();
        this.list_redianwenzhang.addAll(position,list_redianwenzhang);
        this.notifyItemRangeInserted(position,list_redianwenzhang.size());
    }


    @Override
    public int getItemCount() {
        // Counts the shared list, including every page appended by loadData.
        return list_redianwenzhang.size();
    }

    /**
     * Looks up the views of all three variants once per inflated row, though binding fills only
     * the first variant's views and hides the rest.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        LinearLayout ll_item_1;

        ImageView iv_item1_pic;
        TextView tv_item1_tit;
        TextView tv_item1_laiyuan;
        TextView tv_item1_shijian;

        RelativeLayout rl_item_2;
        ImageView iv_item2_tu_1;
        ImageView iv_item2_tu_2;
        ImageView iv_item2_tu_3;
        TextView tv_item2_tit;
        TextView tv_item2_laiyuan;
        TextView tv_item2_shijian;

        RelativeLayout rl_item_3;
        ImageView iv_item3_pic;
        TextView tv_item3_tit;
        TextView tv_item3_laiyuan;
        TextView tv_item3_shijian;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_all= itemView.findViewById(R.id.ll_all);
            ll_item_1=itemView.findViewById(R.id.ll_item_1);
            iv_item1_pic=itemView.findViewById(R.id.iv_item1_pic);
            tv_item1_tit=itemView.findViewById(R.id.tv_item1_tit);
            tv_item1_laiyuan=itemView.findViewById(R.id.tv_item1_laiyuan);
            tv_item1_shijian=itemView.findViewById(R.id.tv_item1_shijian);

            rl_item_2 = itemView.findViewById(R.id.rl_item_2);
            iv_item2_tu_1=itemView.findViewById(R.id.iv_item2_tu_1);
            iv_item2_tu_2=itemView.findViewById(R.id.iv_item2_tu_2);
            iv_item2_tu_3=itemView.findViewById(R.id.iv_item2_tu_3);
            tv_item2_tit=itemView.findViewById(R.id.tv_item2_tit);
            tv_item2_laiyuan=itemView.findViewById(R.id.tv_item2_laiyuan);
            tv_item2_shijian=itemView.findViewById(R.id.tv_item2_shijian);

            rl_item_3 = itemView.findViewById(R.id.rl_item_3);
            iv_item3_pic=itemView.findViewById(R.id.iv_item3_pic);
            tv_item3_tit=itemView.findViewById(R.id.tv_item3_tit);
            tv_item3_laiyuan=itemView.findViewById(R.id.tv_item3_laiyuan);
            tv_item3_shijian=itemView.findViewById(R.id.tv_item3_shijian);
        }
    }
   /**
    * Registers the receiver for both tap codes, replacing any earlier one.
    */
   public void wenzhang(IOnclickListener iOnclickListener){
        this.iOnclickListener = iOnclickListener;
   }
}
