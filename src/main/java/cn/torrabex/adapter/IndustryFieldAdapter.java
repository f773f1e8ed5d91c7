/*
 * Shows a selectable list built from the first inner list of `industryFieldBean.getJson()`, one
 * row per entry, with a check image marking entries whose check flag is set. Tapping a row's text
 * flips that entry's flag on the bean itself, updates this row's check image, and then reports the
 * position to `iMyonclickListener`. `setOnMyClick` must therefore run before any tap. When
 * `hylyList` is empty, checking a row also clears the flag of every other entry, giving single
 * choice. Otherwise each row toggles on its own, so several can be checked.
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
import cn.torrabex.bean.IndustryFieldBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class IndustryFieldAdapter extends RecyclerView.Adapter<IndustryFieldAdapter.ViewHolder> {


    Context context;
    IndustryFieldBean industryFieldBean;
    /**
     * Only its size is read here: an empty list selects single-choice clicks, and any other size
     * selects independent toggling.
     */
    List<String> hylyList;

    public IndustryFieldAdapter(Context context, IndustryFieldBean industryFieldBean, List<String> hylyList) {
        this.context = context;
        this.industryFieldBean = industryFieldBean;
        this.hylyList = hylyList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Single-choice branch.
        if (hylyList.size() == 0) {
                // Hidden first, because holders are recycled: a holder last used for a checked
                // entry would otherwise keep showing the check.
                holder.ivTrue.setVisibility(View.GONE);
                if ( industryFieldBean.getJson().get(0).get(position).isCheck()) {
                    holder.ivTrue.setVisibility(View.VISIBLE);
                }

                holder.tvItem.setText(industryFieldBean.getJson().get(0).get(position).getLy());
                holder.tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The flag is read again at click time from the bean, not from bind time,
                        // so the toggle follows the current state.
                        if (industryFieldBean.getJson().get(0).get(position).isCheck()) {

                            industryFieldBean.getJson().get(0).get(position).setCheck(false);
                            holder.ivTrue.setVisibility(View.GONE);
                        } else {
                            // Every entry is visited so that only the tapped one ends checked.
                            // With three entries and position 1, entries 0 and 2 become false and
                            // entry 1 becomes true.
                            for (int i = 0; i < industryFieldBean.getJson().get(0).size(); i++) {
                                if (i == position) {
                                    industryFieldBean.getJson().get(0).get(position).setCheck(true);
                                    holder.ivTrue.setVisibility(View.VISIBLE);
                                } else {
                                    industryFieldBean.getJson().get(0).get(i).setCheck(false);
                                    holder.ivTrue.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Called after the flag changes, so the receiver sees the new state. If no
                        // listener was set, the call throws NullPointerException.
                        iMyonclickListener.setOnclickListener(position);
                    }
                });
        } else {


            holder.tvItem.setText(industryFieldBean.getJson().get(0).get(position).getLy());
            // In this branch both outcomes set the visibility explicitly, so a recycled row always
            // matches its entry's flag.
            if (industryFieldBean.getJson().get(0).get(position).isCheck()){
                holder.ivTrue.setVisibility(View.VISIBLE);
            }else {

                holder.ivTrue.setVisibility(View.GONE);
            }
            holder.tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (industryFieldBean.getJson().get(0).get(position).isCheck()) {

                        industryFieldBean.getJson().get(0).get(position).setCheck(false);
                        holder.ivTrue.setVisibility(View.GONE);
                    } else {

                        industryFieldBean.getJson().get(0).get(position).setCheck(true);
                        holder.ivTrue.setVisibility(View.VISIBLE);
                    }
                    iMyonclickListener.setOnclickListener(position);
                }
            });

}

    }

    @Override
    public int getItemCount() {
        // The count comes from the first inner list only. `getJson()` must hold at least one list,
        // or `get(0)` throws IndexOutOfBoundsException.
        return industryFieldBean.getJson().get(0).size();
    }

    public IMyonclickListener iMyonclickListener;
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }






    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tvItem;
        ImageView ivTrue;
        /**
         * Looks up `tv_item` and `iv_true` once per holder from the `tv_v_item` layout.
         */
        public ViewHolder( View itemView) {
            super(itemView);

            tvItem = itemView.findViewById(R.id.tv_item);
            ivTrue = itemView.findViewById(R.id.iv_true);
        }
    }
}
