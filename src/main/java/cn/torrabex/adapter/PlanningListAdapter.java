/*
 * Backs a RecyclerView of images with one item per entry of a list handed in by the caller. For
 * each bound item, the image height is set from the screen width and the entry's first height and
 * width strings, and Picasso loads the first small image with a placeholder. A second marker image
 * is shown or hidden from two flag strings. Clicks report the bound position to a listener set
 * through setOnMyClick, and loadData appends more entries to the same list.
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
import cn.torrabex.bean.PlanningListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PlanningListAdapter extends RecyclerView.Adapter<PlanningListAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list object itself is kept, so loadData grows it in place and the item count
     * follows any change made through either reference.
     */
    List<PlanningListBean.DataBean.GhlistBean> list_jg;
    public IMyonclickListener iMyonclickListener;

    public PlanningListAdapter(Context context, List<PlanningListBean.DataBean.GhlistBean> list_jg) {
        this.context = context;
        this.list_jg = list_jg;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jzbx_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(
                context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Integer arithmetic sets the height to half of the screen width scaled by the entry's
        // first h/w ratio; for example, with a 1080 screen width, h "400" and w "600", the height
        // is 1080*400=432000, /600=720, /2=360.
        layoutParams.height = width * Integer
                .parseInt(list_jg.get(position).getH().get(0)) / Integer.parseInt(list_jg.get(position).getW().get(0)) / 2;
        holder.imageView.setLayoutParams(layoutParams);
        Picasso.with(context).load(list_jg.get(position).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the item is bound, and setOnMyClick has to be
                // called before any tap reaches this line.
                iMyonclickListener.setOnclickListener(position);
            }
        });
        // The marker shows only when iszj is "1" and zjzt is anything other than "1"; every other
        // combination hides it.
        if(list_jg.get(position).getIszj().equals("1")){
            if(list_jg.get(position).getZjzt().equals("1")){
                holder.iv_zj.setVisibility(View.GONE);
            }else {
                holder.iv_zj.setVisibility(View.VISIBLE);
            }
        }else {
            holder.iv_zj.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list_jg.size();
    }
    public void loadData(List<PlanningListBean.DataBean.GhlistBean> addData) {
        // New entries go after the current last index, so with 10 items and 5 added, rows 10 to 14
        // are announced as inserted.
        int positionStart = list_jg.size();
        list_jg.addAll(positionStart, addData);
        notifyItemRangeInserted(positionStart, addData.size());

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_zj;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_zj = (ImageView) itemView.findViewById(R.id.iv_zj);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
