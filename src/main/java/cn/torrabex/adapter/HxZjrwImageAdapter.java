/*
 * Shows a list of thumbnails, one row per YltBean, each with an image and a tappable text view.
 * Binding loads the item's small image with Glide and wires the text view's tap to the listener
 * registered through setMyOnTextOnclicklistener. The adapter keeps the caller's list by reference,
 * so changes the caller makes appear only after the caller notifies the adapter.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ZhengjiDataBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class HxZjrwImageAdapter extends RecyclerView.Adapter<HxZjrwImageAdapter.ViewHolder>{
    Context context;
    List<ZhengjiDataBean.DataBean.YltBean> bigImageList;
    public HxZjrwImageAdapter(Context context,List<ZhengjiDataBean.DataBean.YltBean> bigImageList){
        this.context = context;
        this.bigImageList = bigImageList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hx_zjrw_image,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

                // The value of getSmallimg() is appended to the host prefix with no separator, so
                // it must carry its own leading path separator for the URL to be well formed.
                Glide.with(context).load("https://img.example"+bigImageList.get(i).getSmallimg()).into(viewHolder.iv_pic);
                viewHolder.tv_xiazai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is the one captured when this row was bound, not looked up
                        // at tap time.
                        iMyonclickListener.setOnclickListener(i);
                    }
                });

    }


    @Override
    public int getItemCount() {
        return bigImageList.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_pic;
        TextView tv_xiazai;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_xiazai=itemView.findViewById(R.id.tv_xiazai);
        }
    }
    //自定义点击事件
    public IMyonclickListener iMyonclickListener;
    /**
     * This must be called before any row is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
