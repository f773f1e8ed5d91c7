/*
 * Shows a column of image thumbnails from a bean's image list. Each view's height comes from the
 * entry's stored width and height, so the image keeps its aspect ratio at half the screen width.
 * The constructor's bean is shared by binding, counting and loadData, which appends new entries to
 * its list. Taps report the position to the listener given through setOnMyClick.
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

import java.util.List;

public class SousuoJzbxAdapter extends RecyclerView.Adapter<SousuoJzbxAdapter.ViewHolder> {

    Context context;
    JzbxImgBean jzbxImgBean;
    /**
     * Stays null until setOnMyClick is called, so it must be set before a thumbnail is tapped.
     */
    public IMyonclickListener iMyonclickListener;

    public SousuoJzbxAdapter(Context context, JzbxImgBean jzbxImgBean) {
        this.context = context;
        this.jzbxImgBean = jzbxImgBean;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, taken from the default display.
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        // The stored strings must parse as integers, and the width must be nonzero. The arithmetic
        // is integer math evaluated left to right: height 600 and width 400 on a 1080-pixel screen
        // gives 600*1080/400/2 = 810 pixels, which is half the full-width scaled height.
        int h = Integer.parseInt(jzbxImgBean.getImgData().get(position).getHeight())*width/Integer.parseInt(jzbxImgBean.getImgData().get(position).getWidth())/2;
        params.height = h;
        // 设置ImageView大小
        holder.imageView.setLayoutParams(params);
        // The entry's relative small-image path is appended to the fixed host prefix, and the
        // placeholder shows until Picasso finishes loading.
        Picasso.with(context).load("https://www.app-host.example/admin/" + jzbxImgBean.getImgData().get(position).getSmallImg()).placeholder(R.mipmap.loading_logo).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this holder was bound.
                iMyonclickListener.setOnclickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return jzbxImgBean.getImgData().size();
    }

    //自定义方法。加载数据
    public void loadData(List<JzbxImgBean.ImgDataBean> addData){
        // Appends after the current last entry and announces only that range; 20 existing entries
        // plus 4 new ones announces positions 20 to 23.
        int position=jzbxImgBean.getImgData().size();
        jzbxImgBean.getImgData().addAll(position,addData);
        notifyItemRangeInserted(position,addData.size());
    }

    public void setOnMyClick( IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.iv_img);
        }
    }
}
