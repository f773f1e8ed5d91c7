/*
 * Shows image thumbnails from a list the caller passes in and keeps by reference, so loadData and
 * refresh change the caller's list directly. Each view is sized to half the screen width at the
 * entry's stored aspect ratio, and it loads the first small-image path. loadData appends with a
 * ranged insert notice. refresh replaces the whole contents and rebinds every row. Taps go to the
 * listener set by onClickList.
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
import cn.torrabex.bean.SuMenuBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SuImgshowAdapter extends RecyclerView.Adapter<SuImgshowAdapter.ViewHolder> {

    Context context;
    List<SuMenuBean.ImgDataBean> imgDataBeanList;
    public IMyonclickListener iMyonclickListener;

    public SuImgshowAdapter(Context context, List<SuMenuBean.ImgDataBean> imgDataBeanList) {
        this.context = context;
        this.imgDataBeanList = imgDataBeanList;
    }

    @NonNull
    @Override
    public SuImgshowAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuImgshowAdapter.ViewHolder holder, final int i) {
        // Binds only when the list has entries.
        if (imgDataBeanList.size()!=0){
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            wm.getDefaultDisplay().getHeight();
            // Integer math left to right; h "400" and w "800" on a 1080-pixel screen gives
            // 400*1080/800/2 = 270 pixels. Both strings must parse, and the width must be nonzero.
            int h = Integer.parseInt(imgDataBeanList.get(i).getH())*width/Integer.parseInt(imgDataBeanList.get(i).getW())/2;
            params.height = h;
            // 设置ImageView大小
            holder.imageView.setLayoutParams(params);
            // The entry's small-image list must hold at least one path, because only the first is
            // loaded.
            Picasso.with(context).load("https://www.app-host.example" + imgDataBeanList.get(i).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iMyonclickListener.setOnclickListener(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imgDataBeanList.size();
    }

    //自定义方法。加载数据
    public void loadData(List<SuMenuBean.ImgDataBean> addMessageList){
        // New entries go after the last one; 6 entries plus 6 new ones announces positions 6 to
        // 11.
        int position= imgDataBeanList.size();
        imgDataBeanList.addAll(position,addMessageList);
        notifyItemRangeInserted(position,addMessageList.size());
    }

    //刷新
    public void refresh(List<SuMenuBean.ImgDataBean> newList) {
        // Removing the list's own elements from itself empties it before the new entries are
        // copied in. notifyDataSetChanged is used because every position may now hold different
        // data.
        imgDataBeanList.removeAll(imgDataBeanList);
        imgDataBeanList.addAll(newList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.iv_img);
        }
    }
    /**
     * Sets the tap receiver; clicks before this call find it null.
     */
    public void onClickList(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
