/*
 * Binds a list of MyHxScBean.DataBean records into cards with a remote picture and three text
 * lines, loading each image with Picasso from a fixed host plus the record's small path. The
 * adapter holds the caller's list object itself, so refresh rewrites that same list in place and
 * loadData only redraws after the caller has appended to it. Taps on a card's picture area report
 * the position to the callback set through opeanXq, which has to be set before the first tap.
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
import cn.torrabex.bean.MyHxScBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MyHxScAdapter extends RecyclerView.Adapter<MyHxScAdapter.ViewHolder> {


    Context context;
    List<MyHxScBean.DataBean> dataBeanList;


    public MyHxScAdapter(Context context,List<MyHxScBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_dcgc_img, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The loading_logo placeholder shows until the download finishes; getSmall is appended as
        // a path under /admin/ on the host.
        Picasso.with(context).load("https://www.app-host.example/admin/"+dataBeanList.get(position).getSmall()).placeholder(R.mipmap.loading_logo).into(holder.ivPicHxbd);

        if (!dataBeanList.get(position).getTb().equals("")){
            holder.tvFirst.setText("("+dataBeanList.get(position).getLx()+"  "+dataBeanList.get(position).getTb()+")");

        }
        // Checked after tb, so when both tb and rk are non-empty the rk text overwrites the tb
        // text: lx "A", tb "x" and rk "y" give "(A  y)". When both are empty, tvFirst is left
        // unchanged.
        if (!dataBeanList.get(position).getRk().equals("")){
            holder.tvFirst.setText("("+dataBeanList.get(position).getLx()+"  "+dataBeanList.get(position).getRk()+")");

        }

        if (!dataBeanList.get(position).getHs().equals("")){
            holder.tvSecond.setText(dataBeanList.get(position).getHs()+"户"+"("+dataBeanList.get(position).getHxpz()+")");
        }
        // In the same way, a non-empty mjd replaces the text built from hs and hxpz, and when both
        // are empty tvSecond is left unchanged.
        if (!dataBeanList.get(position).getMjd().equals("")){
            holder.tvSecond.setText("面积段:"+dataBeanList.get(position).getMjd());
        }

        holder.tvThird.setText("面宽:"+dataBeanList.get(position).getMk()+" "+"单元面积:"+ dataBeanList.get(position).getDymj());
        holder.llHxPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.setOnclick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        //返回item的个数

        if (dataBeanList.size() ==0){
            return 0;
        }

        return dataBeanList.size();
    }

/***
 * 上拉加载数据
 * */
    public void loadData(MyHxScBean myHxScBean){
        // 调用方已把这一页加进同一个列表，取消收藏后重新查询时则不加，所以这里通知整个列表
        notifyDataSetChanged();


    }


    /**
     * 下拉刷新
     * */
    public void refresh(List<MyHxScBean.DataBean> addList){
        // Empties and refills the existing list rather than assigning addList, so the list object
        // shared with the caller also holds the new contents.
        dataBeanList.removeAll(dataBeanList); //旧数据清空
        dataBeanList.clear();
        dataBeanList.addAll(addList);//添加新数据
        notifyDataSetChanged(); //数据发生变化
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPicHxbd;

        TextView tvFirst, tvSecond,tvThird;

        LinearLayout llHxPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivPicHxbd = itemView.findViewById(R.id.iv_hxbd);
            tvFirst = itemView.findViewById(R.id.tv_first);
            tvSecond = itemView.findViewById(R.id.tv_second);
            tvThird = itemView.findViewById(R.id.tv_third);
            llHxPic = itemView.findViewById(R.id.ll_hx_pic);

        }
    }

    /**
     * 通过内部接口方式回调item点击
     */
    public onClickItem onClickItem;

    public interface onClickItem {
        void setOnclick(int position);
    }

    public void opeanXq(onClickItem onClickItem) {
        this.onClickItem = onClickItem;

    }

}
