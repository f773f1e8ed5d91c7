/*
 * Shows picked media items (LocalMedia from the picture selector library), each with its image
 * loaded through Glide from the item's local path and two tappable controls. The adapter never
 * changes the list itself. A tap on iv_guanbi reports code 1 and a tap on tv_zhutu reports code 2,
 * each with the row position, to the listener registered through zhengji_tu. Whoever changes
 * imagePaths must then notify the adapter.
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
import cn.torrabex.impl.IOnclickListener;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ZhengjiYvlantuAdapter extends RecyclerView.Adapter<ZhengjiYvlantuAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, so items the caller adds or removes show up here once the adapter is
     * notified.
     */
    List<LocalMedia> imagePaths;
    public ZhengjiYvlantuAdapter(Context context,List<LocalMedia> imagePaths){
        this.context=context;
        this.imagePaths=imagePaths;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.add_pic_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Joining an empty string turns the path into a String for Glide, and a null path becomes
        // the text "null".
        Glide.with(context).load("" + imagePaths.get(i).getPath()).into(holder.image);
        holder.iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 with the position captured at bind time; the listener must be set through
                // zhengji_tu before any tap, since it is called without a null check.
                iOnclickListener.setonClilk(1,i);
            }
        });
        holder.tv_zhutu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 goes to the same listener, so the first argument is the only thing
                // telling the two controls apart.
                iOnclickListener.setonClilk(2,i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

     public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        ImageView iv_guanbi;
         TextView tv_zhutu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.img_pic);
            iv_guanbi=itemView.findViewById(R.id.iv_guanbi);
            tv_zhutu=itemView.findViewById(R.id.tv_zhutu);
        }
    }

     IOnclickListener iOnclickListener;
    public void zhengji_tu(IOnclickListener iOnclickListener){
        this.iOnclickListener=iOnclickListener;
    }

}
