/*
 * Shows case entries as RecyclerView rows, each with a merchant name and logo, a case title and
 * picture, and a region text. The adapter keeps the list passed to its constructor and reads it by
 * position on every bind. loadData appends to that same list and tells the RecyclerView which
 * range was added. A tap on a row sends the row position to the listener set through setOnClick,
 * so setOnClick has to be called before rows can be tapped.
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
*案例Adapter
* */
public class BuildingMaterialsCaseAdapter extends RecyclerView.Adapter<BuildingMaterialsCaseAdapter.ViewHolder> {
    /**
     * Receives row taps; it stays null until setOnClick is called.
     */
    public IMyonclickListener iMyonclickListener;
    Context context;
    /**
     * Held by reference, not copied, so loadData also grows the list the caller passed in.
     */
    List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean>list_anli;

    public BuildingMaterialsCaseAdapter(Context context, List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list_anli) {
        this.context = context;
        this.list_anli = list_anli;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, because the RecyclerView attaches
        // the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.jc_anli_list,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Reads the item at this position on each bind, since holders are reused for other rows
        // while scrolling.
        viewHolder.tv_shangjai_name.setText(list_anli.get(position).getClsname());
        viewHolder.tv_anli_name.setText(list_anli.get(position).getTitle());
        viewHolder.tv_diqv.setText(list_anli.get(position).getShi());

        // Both image addresses go to Glide exactly as the bean returns them, with no host prefix
        // added.
        Glide.with(context).load(list_anli.get(position).getTitleimg())
                .into(viewHolder.iv_anli_pic);

        Glide.with(context).load(list_anli.get(position).getClslogo())
                .into(viewHolder.iv_shangjai_logo);

        // Each bind replaces the holder's old listener, so a reused row reports the position it
        // now shows.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_anli.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_all;
        ImageView iv_shangjai_logo;
        ImageView iv_anli_pic;
        TextView tv_shangjai_name,tv_diqv,tv_anli_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all=itemView.findViewById(R.id.ll_all);
            iv_shangjai_logo=itemView.findViewById(R.id.iv_shangjai_logo);
            iv_anli_pic=itemView.findViewById(R.id.iv_anli_pic);
            tv_shangjai_name=itemView.findViewById(R.id.tv_shangjai_name);
            tv_diqv=itemView.findViewById(R.id.tv_diqv);
            tv_anli_name=itemView.findViewById(R.id.tv_anli_name);
        }
    }

    /**
     * 加载更多数据
     * @param list
     */
    public void loadData(List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list) {
        // New items go after the current last one. With 10 items and 4 new ones, they land at
        // positions 10 to 13 and notifyItemRangeInserted(10, 4) redraws only those rows. Earlier
        // rows keep their positions, so positions already captured in click listeners stay valid.
        int position = list_anli.size();
        list_anli.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    /*接口*/
    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
