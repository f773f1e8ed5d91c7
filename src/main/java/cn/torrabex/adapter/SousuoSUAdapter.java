/*
 * Shows image thumbnails from a search bean's image list, each scaled to half the screen width
 * while keeping the entry's stored aspect ratio. The bean given to the constructor is shared by
 * binding, counting and loadData, which appends new entries to its list. Each thumbnail loads the
 * first path in that entry's small-image list. Taps forward the position to the listener
 * registered through onClickList.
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
import cn.torrabex.bean.SousuoSUBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SousuoSUAdapter extends RecyclerView.Adapter<SousuoSUAdapter.ViewHolder> {

    Context context;
    SousuoSUBean sousuoSUBean;
    /**
     * Stays null until onClickList is called.
     */
    public IMyonclickListener iMyonclickListener;

    public SousuoSUAdapter(Context context, SousuoSUBean sousuoSUBean) {
        this.context = context;
        this.sousuoSUBean = sousuoSUBean;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SousuoSUAdapter.ViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        // The height and width strings must parse as integers, and the width must be nonzero. In
        // integer math, h "300" and w "600" on a 720-pixel screen gives 300*720/600/2 = 180
        // pixels.
        int h = Integer.parseInt(sousuoSUBean.getImgData().get(position).getH())*width/Integer.parseInt(sousuoSUBean.getImgData().get(position).getW())/2;
        params.height = h;
        // 设置ImageView大小
        holder.imageView.setLayoutParams(params);
        // Only the first of the entry's small-image paths is used, so that list must hold at least
        // one path. The path is joined directly onto the host with no extra segment.
        Picasso.with(context).load("https://www.app-host.example" + sousuoSUBean.getImgData().get(position).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sousuoSUBean.getImgData().size();
    }

    //自定义方法。加载数据
    public void loadData(List<SousuoSUBean.ImgDataBean> addData){
        // Appending at the old size keeps existing positions stable; 8 entries plus 3 new ones
        // announces positions 8 to 10.
        int position=sousuoSUBean.getImgData().size();
        sousuoSUBean.getImgData().addAll(position,addData);
        notifyItemRangeInserted(position, addData.size());
    }

    /**
     * Registers the tap receiver and must be called before any thumbnail is tapped.
     */
    public void onClickList(IMyonclickListener iMyonclickListener) {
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
