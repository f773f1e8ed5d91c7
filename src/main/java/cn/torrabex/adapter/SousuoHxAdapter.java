/*
 * Fills a scrolling list of image cards from the image entries of a search-result bean. Each
 * entry's category code picks which text fields to show and which image loader to use. The bean
 * given to the constructor is kept, and its image list is shared: getItemCount and
 * onBindViewHolder read it, and loadData appends to it. A tap on a card passes its position to the
 * listener set through setOnMyClick, which must be set before any card can be tapped.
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
import cn.torrabex.bean.SousuoHxBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SousuoHxAdapter extends RecyclerView.Adapter<SousuoHxAdapter.ViewHolder>{

    Context context;
    SousuoHxBean sousuoHxBean;
    /**
     * Receives the bound position on each card tap; it stays null until setOnMyClick is called.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick( IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public SousuoHxAdapter(Context context, SousuoHxBean sousuoHxBean) {
        this.context = context;
        this.sousuoHxBean = sousuoHxBean;
    }

    @NonNull
    @Override
    public SousuoHxAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SousuoHxAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_dcgc_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SousuoHxAdapter.ViewHolder viewHolder, final int i) {

        // Category "2" shows the count, configuration, width and unit-area fields and loads
        // through Picasso with a placeholder. The two checks are independent, so an entry whose
        // code is neither "1" nor "2" keeps the texts and image of whatever entry the recycled
        // holder showed before.
        if (sousuoHxBean.getImgData().get(i).getR_fl().equals("2")){
            viewHolder.tvFirst.setText("(" +sousuoHxBean.getImgData().get(i).getR_lx()+"  "+sousuoHxBean.getImgData().get(i).getR_bt()+")");
            viewHolder.tvSecond.setText(sousuoHxBean.getImgData().get(i).getR_hs()+"户("+sousuoHxBean.getImgData().get(i).getR_hxpz()+")");
            viewHolder.tvThird.setText("面宽:"+sousuoHxBean.getImgData().get(i).getR_mk()+" 单元面积:"+sousuoHxBean.getImgData().get(i).getR_dymj());
            Picasso.with(context).load("https://www.app-host.example/admin/" + sousuoHxBean.getImgData().get(i).getJpg()).placeholder(R.mipmap.loading_logo).into(viewHolder.ivImg);

        }
        // Category "1" shows the area-range and area fields instead and loads through Glide
        // without a placeholder.
        if (sousuoHxBean.getImgData().get(i).getR_fl().equals("1")) {
            viewHolder.tvFirst.setText("(" + sousuoHxBean.getImgData().get(i).getR_lx() + " " + sousuoHxBean.getImgData().get(i).getR_rkc() + ")");
            viewHolder.tvSecond.setText("面积段:" + sousuoHxBean.getImgData().get(i).getR_mjd());
            viewHolder.tvThird.setText("面宽:" + sousuoHxBean.getImgData().get(i).getR_mk() + " 面积:" + sousuoHxBean.getImgData().get(i).getR_mj());
            Glide.with(context).load("https://www.app-host.example/admin/" + sousuoHxBean.getImgData().get(i).getJpg()).into(viewHolder.ivImg);
        }

        // The listener captures i as it was at bind time, so it reports that position even if
        // items later shift without a rebind.
        viewHolder.llHx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sousuoHxBean.getImgData().size();
    }

    //自定义方法。加载数据
    public void loadData(List<SousuoHxBean.ImgDataBean> addData){
        // Inserting at the old size appends at the end; with 10 entries and 5 new ones, positions
        // 10 to 14 are announced, so only those rows bind.
        int position=sousuoHxBean.getImgData().size();
        sousuoHxBean.getImgData().addAll(position,addData);
        notifyItemRangeInserted(position,addData.size());
    }
    /**
     * Caches the card's image, its three text lines and its clickable container, so binding does
     * not repeat the view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llHx;
        ImageView ivImg;
        TextView tvFirst, tvSecond, tvThird;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg=(ImageView)itemView.findViewById(R.id.iv_hxbd);
            tvFirst=(TextView)itemView.findViewById(R.id.tv_first);
            tvSecond=(TextView)itemView.findViewById(R.id.tv_second);
            tvThird=(TextView)itemView.findViewById(R.id.tv_third);
            llHx=(LinearLayout)itemView.findViewById(R.id.ll_hx_pic);
        }
    }
}
