/*
 * Shows each string of the given list as one row of the tv_v_item layout, with the check icon
 * hidden, and passes the tapped row's index to the IMyonclickListener set through setOnMyClick.
 * The list is read directly on bind and on count, so changes to it appear only after the adapter
 * is told to redraw.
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
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class MaritalStatusAdapter extends RecyclerView.Adapter<MaritalStatusAdapter.ViewHolder> {


    List<String> list;
    Context context;

    public MaritalStatusAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder ViewHolder, final int i) {
        //其中i表示下标，从0开始
        ViewHolder.ivTrue.setVisibility(View.GONE);
        ViewHolder.tvItem.setText(list.get(i));
        ViewHolder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the text view takes the tap here, and the index passed is the position
                // captured at bind time.
                iMyonclickListener.setOnclickListener(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        //返回item的个数
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        ImageView ivTrue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);

            ivTrue = itemView.findViewById(R.id.iv_true);

        }
    }

    /**
     * Receives the tapped index; it is called directly, so it must be set before the first tap.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
