/*
 * Shows a list of images sized from each entry's stored height and width and filled by Picasso
 * from a fixed host. It holds the caller's list and changes it in place: loadData appends a page
 * taken from a JgxpLoadListBean, and refresh swaps in a whole new set. Taps are reported by
 * position through the nested onClickItem interface, registered with opeanXq.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.torrabex.R;
import cn.torrabex.bean.JgxpLoadListBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class JgxpLoadListAdapter extends RecyclerView.Adapter<JgxpLoadListAdapter.ViewHolder> {
    Context context;
    List<JgxpLoadListBean.DataBean> dataBeans;
    public JgxpLoadListAdapter(Context context,List<JgxpLoadListBean.DataBean> dataBeans){
        this.context=context;
        this.dataBeans=dataBeans;
    }

    @NonNull
    @Override
    public JgxpLoadListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.whh_img,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull JgxpLoadListAdapter.ViewHolder holder, final int position) {
        // Reusing the current params lets a recycled view take the height of the entry now bound.
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Half the screen width scaled by the stored height-to-width ratio, in integer steps:
        // width 720, h 400, w 800 gives 720*400/800 = 360, halved to 180.
        layoutParams.height = width * Integer.parseInt(dataBeans.get(position).getH().get(0)) / Integer.parseInt(dataBeans.get(position).getW().get(0)) / 2;
        holder.imageView.setLayoutParams(layoutParams);

        Picasso.with(context).load("https://www.media-server.example"+dataBeans.get(position).getSmallImgs().get(0))
                .placeholder(R.mipmap.loading_logo).into(holder.imageView);
        // opeanXq must be called before the first tap, since the handler uses onClickItem
        // directly.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.setOnclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_img);
        }
    }
    //加载更多数据
    public void loadData(JgxpLoadListBean jgxpLoadListBean) {
        // Reads getData twice, once to append and once for the count; with 12 rows and 6 new,
        // positions 12 to 17 are announced.
        int position = dataBeans.size();
        dataBeans.addAll(position,jgxpLoadListBean.getData());
        notifyItemRangeInserted(position,jgxpLoadListBean.getData().size());
    }
    public void refresh(List<JgxpLoadListBean.DataBean> addList){
        // Empties the list, copies addList in and redraws every row, since positions and counts
        // may all change.
        dataBeans.removeAll(dataBeans);
        dataBeans.clear();
        dataBeans.addAll(addList);
        notifyDataSetChanged();
    }
    //adapter点击事件
    public onClickItem onClickItem;
    public void opeanXq(onClickItem onClickItem){
        this.onClickItem=onClickItem;

    }

    /**
     * Callback for row taps; it gets the adapter position that was bound when the row was shown.
     */
    public interface onClickItem{
        void setOnclick(int position);
    }

}
