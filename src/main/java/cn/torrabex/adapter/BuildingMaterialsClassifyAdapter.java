/*
 * Shows FlBean entries in a RecyclerView. Each row gets its getFl1() text and an icon that Glide
 * fetches from a URL built from that same text. A tap anywhere on the row's ll_all container
 * forwards the bound position to the listener set by setOnMyClick. The list is held by reference,
 * and this class has no add or remove methods.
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
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

/*
* 建材分类适配器
* */
public class BuildingMaterialsClassifyAdapter extends RecyclerView.Adapter<BuildingMaterialsClassifyAdapter.ViewHolder> {
    public IMyonclickListener iMyonclickListener;
    Context context;
    List<BuildingMaterialsDataBean.TypeBean.FlBean> list_fl_1;
    public BuildingMaterialsClassifyAdapter(Context context, List<BuildingMaterialsDataBean.TypeBean.FlBean> list_fl_1) {
        this.context = context;
        this.list_fl_1 = list_fl_1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.jc_fenlei,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_class.setText(list_fl_1.get(position).getFl1());

        // The icon file name is the fl1 text with every slash removed and .png appended, placed
        // under a fixed host path. For example, an entry named A/B loads AB.png. getFl1() must not
        // be null here, or replace throws.
        Glide.with(context)
                .load("https://www.materials-site.example/app/newdata/product/Icon/"+list_fl_1.get(position).getFl1().replace("/","")+".png")
                .into(holder.iv_pic);

        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnMyClick is required beforehand, because the listener is not null-checked;
                // the position is the one from bind time.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_fl_1.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_all;
        ImageView iv_pic;
        TextView tv_class;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all=itemView.findViewById(R.id.ll_all);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_class=itemView.findViewById(R.id.tv_class);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
