/*
 * Lists topic articles, each card showing a prefixed title, a date text and a header image loaded
 * with Glide. The caller's list is kept by reference, and loadData appends to it with a ranged
 * insert notice. A tap anywhere on a card reports its position to the listener registered through
 * zhuanti.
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
import cn.torrabex.bean.SubjecListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {
    Context context;
    List<SubjecListBean.DataBean> list_zhuanti;
    /**
     * Null until zhuanti is called, so it must be registered before a card is tapped.
     */
    public IMyonclickListener iMyonclickListener;

    public SubjectListAdapter(Context context, List<SubjecListBean.DataBean> list_zhuanti) {
        this.context = context;
        this.list_zhuanti = list_zhuanti;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzhuanti_xinwen_list, viewGroup, false));
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        //文章标题
        viewHolder.tv_zhuanti_name.setText("【专题】 " + list_zhuanti.get(i).getTitle());
        //发表时间
        viewHolder.tv_shijian.setText(list_zhuanti.get(i).getRq());

        //头部图片
        Glide.with(context).load("https://www.app-host.example/admin/" + list_zhuanti.get(i).getBtspic()).into(viewHolder.iv_zhuanti_pic);
        // The listener sits on the card's outer layout, so a tap anywhere on it reports i as
        // captured at bind time.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    //加载数据
    public void loadData(List<SubjecListBean.DataBean> list) {
        // Appending at the old size leaves earlier rows untouched; 15 entries plus 10 new ones
        // announces positions 15 to 24.
        int position = list_zhuanti.size();
        list_zhuanti.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    @Override
    public int getItemCount() {
        return list_zhuanti.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        TextView tv_zhuanti_name, tv_shijian;
        ImageView iv_zhuanti_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
            tv_zhuanti_name = (TextView) itemView.findViewById(R.id.tv_zhuanti_name);
            tv_shijian = (TextView) itemView.findViewById(R.id.tv_shijian);
            iv_zhuanti_pic = (ImageView) itemView.findViewById(R.id.iv_zhuanti_pic);
        }
    }

    /**
     * Registers the card-tap receiver.
     */
    public void zhuanti(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
