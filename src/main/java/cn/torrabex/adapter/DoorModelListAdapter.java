/*
 * Displays a list of image items in a RecyclerView, one row per list entry, and reports image taps
 * by position to a listener registered through setOnMyClick. Each bound row sizes its image from
 * the entry's first height and width values, loads the entry's first small image with Picasso, and
 * shows or hides a badge from two string flags. loadData appends entries to the same list the
 * adapter was built with and notifies only the inserted range.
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
import cn.torrabex.bean.DoorModelListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class DoorModelListAdapter extends RecyclerView.Adapter<DoorModelListAdapter.ViewHolder> {

    Context context;
    public IMyonclickListener iMyonclickListener;
    List<DoorModelListBean.DataBean.HxlistBean> list_jg;
    public DoorModelListAdapter(Context context, List<DoorModelListBean.DataBean.HxlistBean> list_jg) {
        this.context = context;
        this.list_jg = list_jg;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType1) {
        View view = LayoutInflater.from(context).inflate(R.layout.jzbx_img, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position1) {
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Multiplying before dividing keeps integer precision; e.g. width 1080, h 600, w 800 gives
        // 600*1080/800/2 = 405 pixels.
        int height = wm.getDefaultDisplay().getHeight();
        // half the screen width, scaled by the image's aspect ratio
        int h= (Integer.parseInt(list_jg.get(position1).getH().get(0))*width )/Integer.parseInt(list_jg.get(position1).getW().get(0))/2;
        layoutParams.height= h;
        holder.imageView.setLayoutParams(layoutParams);
        Picasso.with(context).load(list_jg.get(position1).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo).into(holder.imageView);

        // The badge is visible only when iszj is "1" and zjzt is anything but "1"; every other
        // case hides it, which also resets recycled rows.
        if(list_jg.get(position1).getIszj().equals("1")){
            if(!list_jg.get(position1).getZjzt().equals("1")){
                holder.iv_zj.setVisibility(View.VISIBLE);
            }else {
                holder.iv_zj.setVisibility(View.GONE);
            }
        }else {
            holder.iv_zj.setVisibility(View.GONE);
        }

        // The click reports the position captured at bind time, so the listener must be set before
        // any tap.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_jg.size();
    }

    /**
     * Adds at the old end; e.g. 10 existing plus 5 new notifies positions 10 to 14.
     */
    public void loadData(List<DoorModelListBean.DataBean.HxlistBean> addData) {
        int oldCount = list_jg.size();
        list_jg.addAll(oldCount, addData);
        notifyItemRangeInserted(oldCount, addData.size());

    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_zj;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_zj = itemView.findViewById(R.id.iv_zj);

        }
    }
}
