/*
 * Shows a list of items held in one SousuoGjpmBean, each row with an image, a name, and dimension
 * text read from the bean's image data list. loadData appends more items to that same list, and
 * getItemCount reads it live, so both share one source. A click on a row's picture area reports
 * the row index to the listener set through setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.SousuoGjpmBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SousuoGjpmAdapter extends RecyclerView.Adapter<SousuoGjpmAdapter.ViewHolder> {

    Context context;
    SousuoGjpmBean sousuoGjpmBean;
    public IMyonclickListener iMyonclickListener;
    public SousuoGjpmAdapter(Context context, SousuoGjpmBean bean) {
        this.context = context;
        this.sousuoGjpmBean=bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        return  new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_dcgc_img,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
            // The image URL is a fixed host prefix plus the first small-image path, so each item
            // needs a non-empty small-image list; the placeholder shows until Picasso finishes
            // loading.
            Picasso.with(context)
                    .load("https://www.picture-host.example"+sousuoGjpmBean.getImgData().get(i).getSmallImgs().get(0))
                    .placeholder(R.mipmap.loading_logo)
                    .into(viewHolder.ivPicHxbd);
            viewHolder.tvFirst.setText(sousuoGjpmBean.getImgData().get(i).getG_name());
            // Two dimension fields share one text line, and the third goes on the next view.
            viewHolder.tvSecond.setText("层数:"+sousuoGjpmBean.getImgData().get(i).getG_cs()+"  面宽:"+sousuoGjpmBean.getImgData().get(i).getG_mk());
            viewHolder.tvThird.setText("进深:"+sousuoGjpmBean.getImgData().get(i).getG_js());
            viewHolder.llHxPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position i captured at bind time, so setOnMyClick must be called
                    // before any row is clicked.
                    iMyonclickListener.setOnclickListener(i);
                }
            });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so items added by loadData are counted at once.
        return sousuoGjpmBean.getImgData().size();
    }

    public void loadData(List<SousuoGjpmBean.ImgDataBean> hxbdBeans) {
        // New items go at the old end, so with 10 rows and 5 new ones, positions 10 to 14 are
        // announced as inserted.
        int position = this.sousuoGjpmBean.getImgData().size();
        this.sousuoGjpmBean.getImgData().addAll(position, hxbdBeans);
        notifyItemRangeInserted(position, hxbdBeans.size());

    }

    /**
     * Looks up the row's views once per inflation so that binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPicHxbd;
        TextView tvFirst,tvSecond,tvThird;
        LinearLayout llHxPic;

        public ViewHolder( View itemView) {
            super(itemView);
            ivPicHxbd=itemView.findViewById(R.id.iv_hxbd);
            tvFirst=itemView.findViewById(R.id.tv_first);
            tvSecond=itemView.findViewById(R.id.tv_second);
            tvThird=itemView.findViewById(R.id.tv_third);
            llHxPic=itemView.findViewById(R.id.ll_hx_pic);
        }
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
