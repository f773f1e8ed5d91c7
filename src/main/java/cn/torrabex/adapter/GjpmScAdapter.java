/*
 * Shows a list of images in the same row layout, with the height scaled from each item's w and h
 * to half the screen width, Picasso loading the first small image with a placeholder, and a badge
 * toggled by two flags. It works on the caller's list by reference, and binding is skipped
 * entirely while that list is empty. loadData rebinds the whole list instead of a range, because
 * the caller may or may not have grown the list before calling it. refresh refills the same list
 * in place. Image taps go by position to the callback set through opeanXq.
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
import cn.torrabex.bean.GongjianListBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GjpmScAdapter extends RecyclerView.Adapter<GjpmScAdapter.ViewHolder> {

    Context context;
    List<GongjianListBean.DataBean.PmlistBean> dataBeanList;

    public GjpmScAdapter(Context context,List<GongjianListBean.DataBean.PmlistBean> dataBeanList){
        this.context=context;
        this.dataBeanList=dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.whh_img,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        // Every binding step sits inside this guard, so nothing is set on the holder when the list
        // has no items.
        if (dataBeanList.size()!=0){

            ViewGroup.LayoutParams paramsImg=viewHolder.imageView.getLayoutParams();
            WindowManager wmImg = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            //获取屏幕宽度
            int mWinWidth = wmImg.getDefaultDisplay().getWidth();
            int mWinHeight = wmImg.getDefaultDisplay().getHeight();
            // Example: h "600", w "400", screen width 720 gives 600*720 = 432000, /400 = 1080, /2
            // = 540 px. A w of "0" throws ArithmeticException, and non-numeric strings throw
            // NumberFormatException.
            paramsImg.height=Integer.parseInt(dataBeanList.get(i).getH().get(0))*mWinWidth/Integer.parseInt(dataBeanList.get(i).getW().get(0))/2;
            viewHolder.imageView.setLayoutParams(paramsImg);


            Picasso.with(context)
                    .load(dataBeanList.get(i).getSmallImgs().get(0))
                    .placeholder(R.mipmap.loading_logo)
                    .into(viewHolder.imageView);

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the bind-time position, not a position looked up at click
                    // time.
                    onClickItem.setOnclick(i);
                }
            });

            // The badge is visible only for iszj "1" with zjzt not "1". The explicit GONE branches
            // clear the state left on recycled holders.
            if (dataBeanList.get(i).getIszj().equals("1")){
                if (!dataBeanList.get(i).getZjzt().equals("1")){
                    viewHolder.iv_zj.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_zj.setVisibility(View.GONE);
                }
            } else {
                viewHolder.iv_zj.setVisibility(View.GONE);
            }


        }



    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    //加载更多
    public void loadData(GongjianListBean gjpmScBean) {
        // 调用方已把这一页加进同一个列表，取消收藏后重新查询时则不加，所以这里通知整个列表
        notifyDataSetChanged();
    }

    /*
        没有缓存中的集合数据的刷新
     */
    public void refresh(List<GongjianListBean.DataBean.PmlistBean> beans){
        // The list is emptied and refilled in place, so the caller's reference stays the adapter's
        // data source.
        dataBeanList.removeAll(dataBeanList);
        dataBeanList.clear();
        dataBeanList.addAll(beans);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView,iv_zj;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_img);
            iv_zj=itemView.findViewById(R.id.iv_zj);
        }
    }


    /**
     * Set through opeanXq and invoked on each image tap.
     */
    public onClickItem onClickItem;
    public void opeanXq(onClickItem onClickItem){
        this.onClickItem = onClickItem;
    }

    /**
     * Callback that receives the adapter position of the tapped image.
     */
    public interface onClickItem{
        void setOnclick(int p);
    }
}
