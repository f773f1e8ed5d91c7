/*
 * Shows a list of images, each one's height set from the screen width and the item's first H and W
 * values, loaded through Picasso with a placeholder. Taps pass the item's position to the listener
 * given to setOnMyClick, and loadData adds more items at the end.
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
import cn.torrabex.bean.FacadeListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class FacadeListAdapter extends RecyclerView.Adapter<FacadeListAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's own list rather than a copy, so loadData's addAll also changes that list.
     */
    List<FacadeListBean.DataBean.WglistBean> list_jg;

    public FacadeListAdapter(Context context, List<FacadeListBean.DataBean.WglistBean> wglistBeans) {
        this.context = context;
        this.list_jg = wglistBeans;
    }

    @NonNull
    @Override
    public FacadeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = systemService.getDefaultDisplay().getWidth();
        int height = systemService.getDefaultDisplay().getHeight();

        // Scales the screen width by the item's H/W ratio in integer math, then halves it; for
        // example, a width of 1080 with H 800 and W 600 gives 1080*800/600 = 1440, then 720.
        layoutParams.height =( width * Integer.parseInt(list_jg.get(position).getH().get(0)) / Integer.parseInt(list_jg.get(position).getW().get(0)))/2;
        viewHolder.imageView.setLayoutParams(layoutParams);



        Picasso.with(context).load(list_jg.get(position).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo).into(viewHolder.imageView);

        // The position captured at bind time is what the listener receives.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });

        // The badge shows only when getIszj is "1" and getZjzt is not "1"; every other case hides
        // it, so a reused holder never keeps a stale badge.
        if (list_jg.get(position).getIszj().equals("1")) {
            if (!list_jg.get(position).getZjzt().equals("1")) {
                viewHolder.iv_zj.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_zj.setVisibility(View.GONE);

            }
        } else {
            viewHolder.iv_zj.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return list_jg.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,iv_zj;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            iv_zj = itemView.findViewById(R.id.iv_zj);
        }
    }

    public void loadData(List<FacadeListBean.DataBean.WglistBean> list) {
        // New items go after the current last index; for example, 10 existing plus 5 new notifies
        // positions 10 to 14.
        int positionStart = list_jg.size();
        list_jg.addAll(positionStart, list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    /**
     * Receives the tapped position; set it through setOnMyClick before items are tapped.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
