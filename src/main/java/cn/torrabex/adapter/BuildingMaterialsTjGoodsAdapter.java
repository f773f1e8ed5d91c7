/*
 * Binds each item of list_cp to a row. The row shows a labelled getCpname(), a "name：value" line
 * built from getSsxname() and getSsxcont(), the getCls() text, and a centre-cropped,
 * round-cornered image fetched by Glide. Taps on ll_all pass the bound position to the listener
 * given through setOnClick.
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
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BuildingMaterialsTjGoodsAdapter extends RecyclerView.Adapter<BuildingMaterialsTjGoodsAdapter.ViewHolder> {
   /**
    * Consulted only at tap time, so it has to be set before the first row is tapped.
    */
   public IMyonclickListener iMyonclickListener;
    Context context;
    List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_cp;
    public BuildingMaterialsTjGoodsAdapter(Context context, List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_cp){
        this.context=context;
        this.list_cp=list_cp;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;v= LayoutInflater.from(context).inflate(R.layout.jc_tuijian_chanpin, parent,false);
        ViewHolder holder=new ViewHolder(v); return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
viewHolder.tv_name.setText("【产品】"+list_cp.get(position).getCpname());
// Joins the two fields with a full-width colon. For getSsxname() "A" and getSsxcont() "B", the
// text is "A：B".
viewHolder.tv_jiage.setText(list_cp.get(position).getSsxname()+"："+list_cp.get(position).getSsxcont());
viewHolder.tv_gongsi.setText(list_cp.get(position).getCls());
        // Centre-crops first and then applies GlideRoundTransform(3), the same options the
        // merchants adapter uses.
        RequestOptions options =new RequestOptions()
                .centerCrop().transform(new GlideRoundTransform(3));
        // getImg() is appended to a fixed site prefix with no separator added, so any slash
        // between them must come from the value itself.
        Glide.with(context).load("https://www.materials-portal.example"+list_cp.get(position).getImg()).apply(options).into(viewHolder.iv_pic);
viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Forwards the position captured at bind time. The recommendation adapter maps it back
        // into its own copy of the list.
        iMyonclickListener.setOnclickListener(position);
    }
});
    }

    @Override
    public int getItemCount() {
        return list_cp.size();
    }

    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout ll_all;
        ImageView iv_pic;
        TextView tv_name,tv_jiage,tv_gongsi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all=itemView.findViewById(R.id.ll_all);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_jiage=itemView.findViewById(R.id.tv_jiage);
            tv_gongsi=itemView.findViewById(R.id.tv_gongsi);

        }
    }
}
