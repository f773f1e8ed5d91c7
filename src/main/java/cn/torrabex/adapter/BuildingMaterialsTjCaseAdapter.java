/*
 * Binds each item of list_anli to a row. The row shows getClsname() and getShi() as text,
 * getTitle() behind a fixed bracketed label, and two images from getTitleimg() and getClslogo()
 * loaded with Glide. A tap anywhere on the row's ll_all container forwards the bound position to
 * the listener set through setOnClick, which the recommendation adapter turns into an activity
 * launch.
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

public class BuildingMaterialsTjCaseAdapter extends RecyclerView.Adapter<BuildingMaterialsTjCaseAdapter.ViewHolder> {
   /**
    * Read only when a row is tapped, so it may be set after binding but must be in place before
    * the first tap.
    */
   public IMyonclickListener iMyonclickListener;
    Context context;
    /**
     * Shared with the adapter that created this one, which indexes the same list when it handles a
     * tap.
     */
    List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list_anli;

    public BuildingMaterialsTjCaseAdapter(Context context, List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list_anli) {
        this.context = context;
        this.list_anli = list_anli;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;v= LayoutInflater.from(context).inflate(R.layout.jc_tuijian_anli_, parent,false);
        ViewHolder holder=new ViewHolder(v); return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.tv_gongsi_name.setText(list_anli.get(position).getClsname());
        // Prefixes the title with a fixed bracketed label. The goods and merchants adapters do the
        // same with labels of their own.
        viewHolder.tv_anli_name.setText("【案例】"+list_anli.get(position).getTitle());
        viewHolder. tv_gongsi_dizhi.setText(list_anli.get(position).getShi());

        // Glide loads these values as given, with no host prefix. The goods and merchants
        // adapters, by contrast, prepend a fixed site address.
        Glide.with(context).load(list_anli.get(position).getTitleimg()).into(viewHolder.iv_anli_pic);
        Glide.with(context).load(list_anli.get(position).getClslogo()).into(viewHolder.iv_gongsi_logo);
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_anli.size();
    }
    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_all;
        ImageView iv_gongsi_logo,iv_anli_pic;
        TextView tv_gongsi_name,tv_gongsi_dizhi,tv_anli_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all=itemView.findViewById(R.id.ll_all);
            iv_gongsi_logo=itemView.findViewById(R.id.iv_gongsi_logo);
            iv_anli_pic=itemView.findViewById(R.id.iv_anli_pic);
            tv_gongsi_name=itemView.findViewById(R.id.tv_gongsi_name);
            tv_gongsi_dizhi=itemView.findViewById(R.id.tv_gongsi_dizhi);
            tv_anli_name=itemView.findViewById(R.id.tv_anli_name);
        }
    }
}
