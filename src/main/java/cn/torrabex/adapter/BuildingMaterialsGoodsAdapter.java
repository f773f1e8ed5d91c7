/*
 * Shows product entries as RecyclerView rows with a name, an attribute line, a company text and a
 * rounded, center-cropped picture. Rows are bound by position from the list given to the
 * constructor. loadData appends to that same list and announces only the added range. Row taps
 * pass the position to the listener set through setOnClick, which must be set before a row is
 * tapped.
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

/*
*商品列表
* */
public class BuildingMaterialsGoodsAdapter extends RecyclerView.Adapter<BuildingMaterialsGoodsAdapter.ViewHolder> {
    public IMyonclickListener iMyonclickListener;
    Context context;
    /**
     * Kept by reference, so items added by loadData also appear in the list the caller holds.
     */
    List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_goods;
    public BuildingMaterialsGoodsAdapter(Context context, List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_goods) {
        this.context = context;
        this.list_goods = list_goods;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.jc_tuijian_chanpin,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Concatenating with an empty string turns the value into a String for setText; a null
        // name shows as the text "null".
        viewHolder.tv_name.setText(""+list_goods.get(position).getCpname());//产品名字
        // Joins the attribute name and value with a full-width colon, so a name "Size" and a value
        // "2m" show as "Size：2m".
        viewHolder.tv_jiage.setText(list_goods.get(position).getSsxname()+"："+list_goods.get(position).getSsxcont());//显示属性名和值
        viewHolder.tv_gongsi.setText(list_goods.get(position).getCls());//公司下标

//        图片加载
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(3));
        // The bean holds only an image path, which is prefixed with the site's fixed host to form
        // the full URL. The image is cropped first, then its corners are rounded by
        // GlideRoundTransform given 3. The options are rebuilt on every bind.
        Glide.with(context).load("https://www.materials-site.example"+list_goods.get(position).getImg()).apply(options).into(viewHolder.iv_pic);

        // Rebinding installs a fresh listener, so a recycled row reports the position it now
        // shows.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_goods.size();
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

    /**
     * 加载更多数据
     *
     * @param list
     */
    public void loadData(List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list) {
        // New items go after the last one. With 20 existing and 5 new, they land at 20 to 24 and
        // notifyItemRangeInserted(20, 5) is called. An empty list notifies a range of 0 and
        // changes nothing.
        int position = list_goods.size();
        list_goods.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
