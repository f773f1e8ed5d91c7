/*
 * RecyclerView adapter that shows one image per list entry, sized to half the screen width at the
 * entry's own aspect ratio and loaded with Picasso behind a placeholder. A second marker image is
 * shown or hidden from two flag strings, and a tap reports the bound position to the listener
 * stored by setOnMyClick. loadData appends entries and refresh empties the shared list, each
 * followed by the matching change notice.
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
import cn.torrabex.bean.JingguanListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

public class JIngguanListAdapter extends RecyclerView.Adapter<JIngguanListAdapter.ViewHolder> {

    Context context;
    List<JingguanListBean.DataBean.JglistBean> list_jg;

    public JIngguanListAdapter(Context context, List<JingguanListBean.DataBean.JglistBean> list_jg) {
        this.context = context;
        this.list_jg = list_jg;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; the view is not attached here because
        // the RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Integer math multiplies before dividing, so with a 1080 wide screen, H "800" and W "600"
        // the height is 1080*800/600/2 = 720.
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        // 按图片宽高比计算高度，宽度取屏幕宽度的一半

        params.height = width * Integer.parseInt(list_jg.get(position).getH().get(0)) / Integer.parseInt(list_jg.get(position).getW().get(0))/2;
        holder.imageView.setLayoutParams(params);
        // 加载原始比例图片不需要指定大小
        Picasso.with(context).load(list_jg.get(position).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo) .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is what the listener receives.
                iMyonclickListener.setOnclickListener(position);
            }
        });
        // The marker shows only when iszj is "1" and zjzt is not "1"; iszj "1" with zjzt "0" shows
        // it, any other iszj hides it.
        if(list_jg.get(position).getIszj().equals("1")){
            if(!list_jg.get(position).getZjzt().equals("1")){
                holder.iv_zj.setVisibility(View.VISIBLE);
            }else {
                holder.iv_zj.setVisibility(View.GONE);
            }
        }else {
            holder.iv_zj.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list_jg.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder so rebinding skips findViewById.
         */
        ImageView imageView,iv_zj;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            iv_zj = itemView.findViewById(R.id.iv_zj);
        }

    }


    //刷新更多数据
    public void loadData(List<JingguanListBean.DataBean.JglistBean> addData) {
        int position = list_jg.size();
        // Inserting at the old size appends, so the range notice covers only the new rows and
        // existing ones are not rebound.
        list_jg.addAll(position, addData);
        notifyItemRangeInserted(position, addData.size());

    }

    //重置适配器数据
    public void refresh() {
        // 清空原有数据
        list_jg.removeAll(list_jg);
        // The list is empty before the full-change notice, so the view rebinds with zero items.
        list_jg.clear();
        // 重新加载数据
        notifyDataSetChanged();
    }

    //点击接口
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {

        this.iMyonclickListener = iMyonclickListener;

    }

}
