/*
 * Shows images from a private copy of the given list, each row sized to keep its image's aspect
 * ratio and loaded by Picasso from a fixed base address plus the item's small image path. loadData
 * appends items and refreshData replaces them, each notifying RecyclerView to match. Taps report
 * the row's position to the listener set through onClickList.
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
import cn.torrabex.bean.JzbxImgBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YljgImgshowAdapter extends RecyclerView.Adapter<YljgImgshowAdapter.ViewHolder> {
    Context context;
    List<JzbxImgBean.ImgDataBean> imgDataBeans;
    public IMyonclickListener iMyonclickListener;
    public YljgImgshowAdapter(Context context, List<JzbxImgBean.ImgDataBean> imgDataBeans) {
        this.context = context;
        // A copy is kept, so later changes to the caller's list do not alter the adapter's items;
        // loadData and refreshData are the ways to change them.
        this.imgDataBeans = new ArrayList<>(imgDataBeans);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if(imgDataBeans.size()!=0){

            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            // 取控件当前的布局参数
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();// 屏幕宽度（像素）
            wm.getDefaultDisplay().getHeight();
            // 按图片宽高比计算高度，宽度取屏幕宽度的一半
            params.height=width * Integer.parseInt(imgDataBeans.get(position).getHeight())/Integer.parseInt(imgDataBeans.get(position).getWidth())/2;

            // 使设置好的布局参数应用到控件上
            holder.imageView.setLayoutParams(params);
            // The placeholder image shows in the row until the downloaded image is set into the
            // same ImageView.
            Picasso.with(context)
                    .load("https://www.imagehost.example/admin/"+ imgDataBeans.get(position).getSmallImg())
                    .placeholder(R.mipmap.loading_logo)
                    .into(holder.imageView);


            // onClickList must have been called before a tap, since the listener is called
            // directly with the bound position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    iMyonclickListener.setOnclickListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return imgDataBeans.size()==0?0:imgDataBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }


    public void loadData(List<JzbxImgBean.ImgDataBean> addMessageList) {
        // Insertion starts at the old size. With 4 items and 3 new ones, rows 4 to 6 are announced
        // as inserted and the existing rows are not rebound.
        int position = imgDataBeans.size();
        imgDataBeans.addAll(position, addMessageList);
        notifyItemRangeInserted(position, addMessageList.size());
    }

    public void refreshData(List<JzbxImgBean.ImgDataBean> dataBeans) {
        // Empties the list in place before adding the new items; a full refresh follows because
        // any position may now hold a different item.
        imgDataBeans.removeAll(imgDataBeans);
        imgDataBeans.clear();
        imgDataBeans.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void onClickList(IMyonclickListener iMyonclickListener){

        this.iMyonclickListener = iMyonclickListener;
    }
}
