/*
 * Shows brand entries as item_pinpai_list rows, where type decides whether the industry line
 * appears, and supports paging through loadData. Taps go to the IOnclickListener set by pinpai,
 * with the row's position and a second argument of 0.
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
import cn.torrabex.bean.GoodBrandListBean;
import cn.torrabex.impl.IOnclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

/*品牌列表，type 1 网格、2 列表*/
public class GoodBrandListAdapter extends RecyclerView.Adapter<GoodBrandListAdapter.ViewHolder> {
    Context context;
    List<GoodBrandListBean.DatajsonBean> list_pinpai;
    int type;
    IOnclickListener iOnclickListener;

    public GoodBrandListAdapter(Context context, List<GoodBrandListBean.DatajsonBean> list_pinpai, int type) {
        this.context = context;
        this.list_pinpai = list_pinpai;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pinpai_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GoodBrandListBean.DatajsonBean bean = list_pinpai.get(position);
        holder.tv_name.setText(bean.getGsmc());
        holder.tv_hangye.setText(bean.getSshy());
        // type 1 hides tv_hangye and any other value shows it, so only 1 is special here.
        holder.tv_hangye.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        Glide.with(context).load(bean.getLogo()).into(holder.iv_logo);
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always 0 from this adapter.
                iOnclickListener.setonClilk(position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_pinpai.size();
    }

    /**
     * Appends to the adapter's own list and notifies only the new range. With 10 rows and a page
     * of 5, positions 10 to 14 are inserted. The list must be mutable, since addAll is called on
     * it.
     */
    public void loadData(List<GoodBrandListBean.DatajsonBean> list) {
        int positionStart = list_pinpai.size();
        list_pinpai.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    /**
     * Sets the tap listener, which must happen before the first tap. Bound rows read the field at
     * click time.
     */
    public void pinpai(IOnclickListener iOnclickListener) {
        this.iOnclickListener = iOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        ImageView iv_logo;
        TextView tv_name, tv_hangye;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_hangye = itemView.findViewById(R.id.tv_hangye);
        }
    }
}
