/*
 * Shows a grid or list of images whose row height follows each image's stored size, scaled to half
 * the screen width. Every row loads the entry's first small image with Picasso from a fixed host,
 * showing a placeholder until it arrives. Data lives in the caller's list, extended in place by
 * loadData. Taps pass the position to the IMyonclickListener set through setOnMyClick.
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
import cn.torrabex.bean.JgxpBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class JgImgAdapter extends RecyclerView.Adapter<JgImgAdapter.ViewHolder> {
    Context context;
    List<JgxpBean.ImgDataBean> imgDataBeans;
    public JgImgAdapter(Context context, List<JgxpBean.ImgDataBean> imgDataBeans){
        this.context=context;
        this.imgDataBeans=imgDataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The item's existing layout params are edited and reapplied, so a recycled view gets the
        // height of its new entry.
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Integer maths left to right from the first stored height and width strings, which must
        // parse as integers with a non-zero width: screen width 1080, h 800, w 600 gives
        // 1080*800/600 = 1440, then /2 = 720 pixels.
        layoutParams.height = width * Integer.parseInt(imgDataBeans.get(position).getH().get(0)) / Integer.parseInt(imgDataBeans.get(position).getW().get(0)) / 2;
        holder.imageView.setLayoutParams(layoutParams);
        // Only the first entry of getSmallImgs is used; the placeholder shows while loading.
        Picasso.with(context).load("https://www.media-server.example" + imgDataBeans.get(position).getSmallImgs().get(0))
                .placeholder(R.mipmap.loading_logo).into(holder.imageView);
        // setOnMyClick must have been called first; the handler calls the listener directly with
        // the bound position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgDataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_img);
        }
    }
    //加载更多数据
    public void loadData(List<JgxpBean.ImgDataBean> addData) {

        // Appends after the last row and announces just that range, e.g. 6 rows plus 3 inserts
        // positions 6 to 8.
        int position = imgDataBeans.size();
        imgDataBeans.addAll(position, addData);
        notifyItemRangeInserted(position, addData.size());
    }
    //adapter点击事件
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
