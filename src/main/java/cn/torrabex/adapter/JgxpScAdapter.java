/*
 * Shows a list of images sized from each entry's stored height and width, loaded by Picasso from a
 * fixed host with a placeholder. It works on the list reference passed in: loadData appends a page
 * from a JgxpScBean and refresh replaces the contents with a new list. Taps are sent by position
 * to the nested onClickItem callback, which opeanXq registers and which must be set before any
 * tap.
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
import cn.torrabex.bean.JgxpScBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class JgxpScAdapter extends RecyclerView.Adapter<JgxpScAdapter.ViewHolder> {
    Context context;
    List<JgxpScBean.DataBean> dataBeanList;
    public JgxpScAdapter(Context context,List<JgxpScBean.DataBean> dataBeanList){
        this.context=context;
        this.dataBeanList=dataBeanList;
    }

    @NonNull
    @Override
    public JgxpScAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img,parent,false));
    }
    @Override
    public void onBindViewHolder(@NonNull JgxpScAdapter.ViewHolder holder, final int position) {
        // Binding happens only while the list holds data; otherwise the inflated view is left as
        // it is.
        if (dataBeanList.size()!=0){
                ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                // The stored height and width strings must parse as integers, with a non-zero
                // width. Integer steps from left to right: screen width 1080, h 600, w 900 gives
                // 1080*600/900 = 720, then /2 = 360 pixels.
                layoutParams.height = width * Integer.parseInt(dataBeanList.get(position).getH().get(0)) / Integer.parseInt(dataBeanList.get(position).getW().get(0)) / 2;
                holder.imageView.setLayoutParams(layoutParams);

                // The first small image path is joined to the host; the loading logo shows until
                // Picasso finishes.
                Picasso.with(context).load("https://www.media-server.example"+dataBeanList.get(position).getSmallImgs().get(0))
                        .placeholder(R.mipmap.loading_logo).into(holder.imageView);
                // The captured position stays valid because loadData adds only at the end; refresh
                // rebinds every row anyway.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickItem.setOnclick(position);
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_img);
        }
    }
    //加载更多数据
    public void loadData(JgxpScBean jgxpScBean) {
        // New rows start at the old size: 9 rows plus 3 new inserts positions 9 to 11.
        int position = dataBeanList.size();
        dataBeanList.addAll(position,jgxpScBean.getData());
        notifyItemRangeInserted(position,jgxpScBean.getData().size());
    }
    /**
     * Clears the shared list, fills it from addList and redraws all rows.
     */
    public void refresh(List<JgxpScBean.DataBean> addList){
        dataBeanList.removeAll(dataBeanList);
        dataBeanList.clear();
        dataBeanList.addAll(addList);
        notifyDataSetChanged();
    }
    //adapter点击事件
    public onClickItem onClickItem;
    public void opeanXq(onClickItem onClickItem){
        this.onClickItem=onClickItem;

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface onClickItem{
        void setOnclick(int position);
    }

}
