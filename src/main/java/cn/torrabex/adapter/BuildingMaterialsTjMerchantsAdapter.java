/*
 * Binds each item of list_cj to a row. The row shows a round-cornered logo loaded from a fixed
 * site prefix plus getLogo(), a labelled getName(), and the getQydz() and getGsjj() texts. Tapping
 * ll_all reports the row's bound position to the listener registered through setOnClick. The
 * recommendation adapter turns that into an activity launch carrying the item's getID().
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

public class BuildingMaterialsTjMerchantsAdapter extends RecyclerView.Adapter<BuildingMaterialsTjMerchantsAdapter.ViewHolder> {

   /**
    * Public and set through setOnClick. It is read only inside the click handler, so it must be in
    * place before any tap.
    */
   public IMyonclickListener iMyonclickListener;
    Context context;
    /**
     * Shared by reference with the creating adapter, so both see the same items at the same
     * indices.
     */
    List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_cj;
    public BuildingMaterialsTjMerchantsAdapter(Context context, List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_cj) {
        this.context = context;
        this.list_cj = list_cj;
    }

    @NonNull
    @Override
    public BuildingMaterialsTjMerchantsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;v= LayoutInflater.from(context).inflate(R.layout.jc_tuijian_shangjia, parent,false);
        BuildingMaterialsTjMerchantsAdapter.ViewHolder holder=new BuildingMaterialsTjMerchantsAdapter.ViewHolder(v); return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BuildingMaterialsTjMerchantsAdapter.ViewHolder viewHolder, final int position) {

        // A new RequestOptions is built on every bind, applying centre-crop followed by
        // GlideRoundTransform(3).
        RequestOptions options =new  RequestOptions()
                .centerCrop().transform(new GlideRoundTransform(3));
        // As in the goods adapter, the logo value is concatenated onto the fixed prefix without
        // adding a separator.
        Glide.with(context).load("https://www.materials-portal.example"+list_cj.get(position).getLogo()).apply(options).into(viewHolder.iv_logo);
// The name text gets a fixed bracketed label in front, in the same style as the case and goods
// rows.
viewHolder.tv_name.setText("【商家】"+list_cj.get(position).getName());
viewHolder.tv_dizhi.setText(list_cj.get(position).getQydz());
viewHolder.tv_jj.setText(list_cj.get(position).getGsjj());
viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        iMyonclickListener.setOnclickListener(position);
    }
});
    }

    @Override
    public int getItemCount() {
        return list_cj.size();
    }
    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_all;
        TextView tv_name;
        ImageView iv_logo;
        TextView tv_dizhi,tv_jj;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all=itemView.findViewById(R.id.ll_all);
            tv_name=itemView.findViewById(R.id.tv_name);
            iv_logo=itemView.findViewById(R.id.iv_logo);
            tv_dizhi=itemView.findViewById(R.id.tv_dizhi);
            tv_jj=itemView.findViewById(R.id.tv_jj);

        }
    }
}
