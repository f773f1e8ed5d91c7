/*
 * Shows a list of bts items as single text rows in a RecyclerView, each row taking its text from
 * getBt. Tapping a row reports the row position and an empty string to the ITeamWorkImpl
 * registered through setOnTeamWorkitemClicklistener, so a listener must be registered before the
 * first tap.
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
import cn.torrabex.bean.bts;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class GfmlZAdapter extends RecyclerView.Adapter<GfmlZAdapter.ViewHolder> {
    Context context;
    List<bts> titles;

    public GfmlZAdapter(Context context, List<bts> titles){
        this.context=context;
        this.titles=titles;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zi_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.tvTitle.setText(titles.get(i).getBt());
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position i is the one captured at bind time. GjpmLoadFileItemAdapter passes
                // a button label through the same callback, but here the text slot is left empty.
                iTeamWork.onTeanWorkListener(i,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_zi);
        }
    }

    /**
     * This is null until the setter runs, and onClick calls it without a check.
     */
    public ITeamWorkImpl iTeamWork;
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork){
        this.iTeamWork = iTeamWork;
    }
}
