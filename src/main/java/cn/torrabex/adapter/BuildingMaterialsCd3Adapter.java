/*
 * Shows a list of strings in a RecyclerView, with one TextView per row inflated from
 * item_jc_chandi_list. The list is kept by reference, so the caller's later edits appear once the
 * adapter is notified. Tapping a row's text reports its bound position to the listener set by
 * setOnMyClick.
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

/*三级厂地*/
public class BuildingMaterialsCd3Adapter extends RecyclerView.Adapter<BuildingMaterialsCd3Adapter.ViewHolder> {
    public IMyonclickListener iMyonclickListener;
    Context context;
    List<String> list_cd2;

    public BuildingMaterialsCd3Adapter(Context context, List<String> list_cd2) {
        this.context = context;
        this.list_cd2 = list_cd2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_jc_chandi_list,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tv_chandi.setText(list_cd2.get(position));
        // The click handler is set on the TextView only, so taps elsewhere in the row report
        // nothing.
        viewHolder.tv_chandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This throws if setOnMyClick was never called, since the listener is not checked
                // for null; the position passed is the one from bind time.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_cd2.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_chandi;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_chandi=itemView.findViewById(R.id.tv_chandi);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
