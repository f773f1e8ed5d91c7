/*
 * Shows a list of plain strings as rows of layout hxbd_taban, one TextView per row. A tap on a
 * row's text sends that row's position to the IMyonclickListener registered through
 * setMyOnTextOnclicklistener. The listener is called without a null check, so it has to be
 * registered before the list can be tapped.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class DialogRvAdapter extends RecyclerView.Adapter<DialogRvAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference, so the texts and row count track the caller's list, refreshed only after
     * a notify call on this adapter.
     */
    List<String> dataList;
    public IMyonclickListener iMyonclickListener;

    public DialogRvAdapter(Context context, List<String> data) {
        this.context = context;
        this.dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.hxbd_taban, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvCd.setText(dataList.get(position));

        holder.tvCd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is the one captured when this row was last bound, not looked up
                // again at tap time.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCd;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCd = (TextView) itemView.findViewById(R.id.tv_cd);

        }
    }

    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }


}
