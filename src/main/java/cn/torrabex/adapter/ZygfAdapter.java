/*
 * Shows a list of specification categories, each row pairing a drawable from pics with a label
 * from gfName at the same index. Taps go to the ITeamWorkImpl set through
 * setOnTeamWorkitemClicklistener as the position with an empty string.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class ZygfAdapter extends RecyclerView.Adapter<ZygfAdapter.ViewHolder> {
    Context context;
    List<String> gfName;
    /**
     * Drawable resource ids parallel to gfName; the row count comes from gfName, so pics needs at
     * least as many entries or binding throws IndexOutOfBoundsException.
     */
    List<Integer> pics;
    public ZygfAdapter(Context context, List<String> gfName, List<Integer> pics){
        this.context=context;
        this.gfName=gfName;
        this.pics = pics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhuanyeguifan_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvGf.setText(gfName.get(position));
        // Loads the resource directly, without Glide, so the drawable is decoded on the main
        // thread during bind.
        holder.ivItem.setImageResource(pics.get(position));
        holder.llsomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iTeamWork must be set before any tap; the second argument is always an empty
                // string, so only the position carries meaning.
                iTeamWork.onTeanWorkListener(position,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return gfName.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivItem;
        TextView tvGf;
        LinearLayout llsomeItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ivItem=itemView.findViewById(R.id.iv_logo);
            tvGf=itemView.findViewById(R.id.tv_leixing);
            llsomeItem=itemView.findViewById(R.id.ll_somegf);
        }
    }
    /**
     * The same callback type ZxktAdapter uses, here carrying only the row position.
     */
    public ITeamWorkImpl iTeamWork;
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork){
        this.iTeamWork=iTeamWork;
    }
}
