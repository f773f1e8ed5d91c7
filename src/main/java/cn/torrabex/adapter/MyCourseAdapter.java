/*
 * Shows the courses of a MyCourseBean as zxkt_item rows, each with a Glide-loaded cover from the
 * host's admin path, the course name and a teacher line. The bean's data list decides the row
 * count. refresh swaps in a whole new bean and redraws every row, and taps on a row report its
 * index to the IMyonclickListener set through setOnClick.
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
import cn.torrabex.bean.MyCourseBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

public class MyCourseAdapter  extends RecyclerView.Adapter<MyCourseAdapter.ViewHolder> {

    Context context;
    MyCourseBean myCourseBean;

    public MyCourseAdapter(Context context,MyCourseBean myCourseBean) {

        this.context = context;
        this.myCourseBean = myCourseBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zxkt_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder ViewHolder, final int i) {
        //其中i表示下标，从0开始
        Glide.with(context).load("https://www.app-host.example/admin/"+myCourseBean.getData().get(i).getC_btspic()).into(ViewHolder.ivItem);
        ViewHolder.tvkcIteam.setText(myCourseBean.getData().get(i).getC_name());
        ViewHolder.tvName.setText("讲师:"+myCourseBean.getData().get(i).getC_teacher());



        ViewHolder.llZxkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(i);
            }
        });

    }

    @Override
    public int getItemCount() {

        //返回item的个数
        return myCourseBean.getData().size();
    }



    /**
     * Holds the given bean in place of the old one and calls notifyDataSetChanged, so every
     * visible row is rebound from the new data; the given bean is used as is.
     */
    public void refresh(MyCourseBean mMyCourseBean){


        myCourseBean = new MyCourseBean();

        this.myCourseBean=mMyCourseBean;

        notifyDataSetChanged();

    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItem;
        TextView tvkcIteam;

        TextView tvName;

        LinearLayout llZxkt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivItem = itemView.findViewById(R.id.iv_zxkt);
            tvkcIteam = itemView.findViewById(R.id.tv_kcname);
            llZxkt = itemView.findViewById(R.id.ll_zxkt);
            tvName = itemView.findViewById(R.id.tv_name);

        }
    }




    /**
     * Receives the tapped course index; set it before rows can be tapped.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }

}
