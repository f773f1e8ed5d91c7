/*
 * Shows merchants as RecyclerView rows with a name and a rounded, center-cropped logo. The adapter
 * binds rows from the list handed to its constructor. loadData appends to that list and notifies
 * only the new range. A row tap sends its position to the listener set through setOnClick, which
 * has to be set before rows are tapped.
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
*商家列表
* */
public class BuildingMaterialsMerchantsAdapter extends RecyclerView.Adapter<BuildingMaterialsMerchantsAdapter.ViewHolder> {
    public IMyonclickListener iMyonclickListener;
    Context context;
    /**
     * This is the same list object the caller passed in, and loadData changes it in place.
     */
    List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_cj;
    public BuildingMaterialsMerchantsAdapter(Context context, List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_cj) {
        this.context = context;
        this.list_cj = list_cj;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.jc_shangjia_list,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
//        加载圆角图片
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(3));
        // The bean's logo path is prefixed with the site's fixed host. The center crop runs before
        // the corner rounding from GlideRoundTransform given 3.
        Glide.with(context)
                .load("https://www.materials-site.example"+list_cj.get(position).getLogo()).apply(options)
                .into(viewHolder.iv_logo);
        viewHolder.tv_name.setText(list_cj.get(position).getName());
        // Replaced on each bind, so a recycled holder reports the position of the item it now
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
        return list_cj.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_all;
        TextView tv_name;
        ImageView iv_logo;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all=itemView.findViewById(R.id.ll_all);
            tv_name=itemView.findViewById(R.id.tv_name);
            iv_logo=itemView.findViewById(R.id.iv_logo);
        }
    }

    /**
     * 加载更多数据
     * @param list
     */
    public void loadData(List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list) {
        // Appending at the old size keeps existing positions unchanged. With 8 merchants and 2 new
        // ones, the new ones are inserted at 8 and 9, reported as notifyItemRangeInserted(8, 2).
        int position = list_cj.size();
        list_cj.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /*接口*/
    public void setOnClick(IMyonclickListener iMyonclickListener){
        // Stores the listener that the row click handlers call; until this runs, a tap has no
        // listener to reach.
        this.iMyonclickListener=iMyonclickListener;
    }

}
