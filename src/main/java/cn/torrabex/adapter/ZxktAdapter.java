/*
 * Lists online courses from a ZxkcItemBean, one card per entry of getData(), showing course name,
 * teacher, cover picture, a coupon marker and a selected state. Paging goes through load, which
 * appends a page and notifies only the inserted range. refresh replaces the whole bean and rebinds
 * everything. Taps send the row position and an empty string to the ITeamWorkImpl set through
 * setOnTeamWorkitemClicklistener.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ZxkcItemBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.bumptech.glide.Glide;

import java.util.List;

public class ZxktAdapter extends RecyclerView.Adapter<ZxktAdapter.ViewHolder> {
    Context context;
    /**
     * Replaced by reference in refresh; load appends to the list returned by getData, so that list
     * must accept additions.
     */
    ZxkcItemBean zxkcItemBean;

    public ZxktAdapter(Context context,ZxkcItemBean zxkcItemBean){
        this.context=context;
        this.zxkcItemBean=zxkcItemBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zxkt_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvkcIteam.setText(zxkcItemBean.getData().get(position).getC_name());
        holder.tvName.setText("讲师："+zxkcItemBean.getData().get(position).getC_teacher());
        // An empty picture path loads a null model, which clears the ImageView so a recycled card
        // does not keep another course's cover; getC_btspic must not return null.
        if (zxkcItemBean.getData().size()==0||zxkcItemBean.getData().get(position).getC_btspic().equals("")){
            //没返回图
            Glide.with(context).load((String) null).into(holder.ivItem);
        }else{
            // The cover URL is this host prefix with the entry's path appended as is.
            String s="https://www.app-site.example";
            for(int i=0;i<zxkcItemBean.getData().size();i++){

                Glide.with(context).load(s+zxkcItemBean.getData().get(position).getC_btspic()).into(holder.ivItem);
            }

        }

        // The coupon marker is hidden only when getQnum is exactly "0"; any other string, "00"
        // included, shows it.
        if (zxkcItemBean.getData().get(position).getQnum().equals("0")){
            holder.tvQuan.setVisibility(View.GONE);
        }else{
            holder.tvQuan.setVisibility(View.VISIBLE);
        }
        // isFlag maps straight to the card's selected state; how that state looks comes from the
        // layout's resources.
        if(zxkcItemBean.getData().get(position).isFlag()){
            holder.llZxkt.setSelected(true);
        }else{
            holder.llZxkt.setSelected(false);
        }
        holder.llZxkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iTeamWork must be set before any tap; the second argument is always an empty
                // string.
                iTeamWork.onTeanWorkListener(position,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return zxkcItemBean.getData().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivItem;
        TextView tvkcIteam,tvName,tvQuan;
        LinearLayout llZxkt;
        public ViewHolder(View itemView) {
            super(itemView);
            ivItem=itemView.findViewById(R.id.iv_zxkt);
            tvkcIteam=itemView.findViewById(R.id.tv_kcname);
            llZxkt=itemView.findViewById(R.id.ll_zxkt);
            tvName=itemView.findViewById(R.id.tv_name);
            tvQuan=itemView.findViewById(R.id.tv_quan);
        }
    }

    public ITeamWorkImpl iTeamWork;
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork){
        this.iTeamWork=iTeamWork;
    }


    /**
     * With 10 items and a page of 5, pos is 10, rows 10 to 14 are notified as inserted, and rows 0
     * to 9 are not rebound.
     */
    public void load(List<ZxkcItemBean.DataBean> addData) {
        // 记录加载的起始位置
        int pos = zxkcItemBean.getData().size();
        // 加载数据
        zxkcItemBean.getData().addAll(pos, addData);
        // 局部刷新，
        notifyItemRangeInserted(pos, addData.size());

    }

    /**
     * The given bean becomes the backing data by reference, and every row is rebound since counts
     * and contents may all differ.
     */
    public void refresh(ZxkcItemBean mZxkcItemBean) {
        zxkcItemBean=new ZxkcItemBean();
        zxkcItemBean=mZxkcItemBean;
        // 全局刷新
        notifyDataSetChanged();
    }
}
