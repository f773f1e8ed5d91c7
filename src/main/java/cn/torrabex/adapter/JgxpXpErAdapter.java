/*
 * Shows a plain list of strings in jzbx_menu_item rows, used as the nested second-level list that
 * JgxpAdapter opens. The row whose text equals the saved "jgxp2" preference is drawn in the
 * highlight color, and the rest use the default color. Taps are reported by position to the
 * IMyonclickListener set through setOnMyClick.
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
import cn.torrabex.utils.SharedPreferenceUtil;

import java.util.List;

public class JgxpXpErAdapter extends RecyclerView.Adapter<JgxpXpErAdapter.ViewHodler>
{
    Context context;
    List<String> fl3List;
    public JgxpXpErAdapter(Context context, List<String> fl3List){
        this.context=context;
        this.fl3List=fl3List;
    }

    @NonNull
    @Override
    public JgxpXpErAdapter.ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHodler(LayoutInflater.from(context).inflate(R.layout.jzbx_menu_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final JgxpXpErAdapter.ViewHodler holder, final int position) {
        holder.textView.setText(fl3List.get(position));
            // "jgxp2" is the key that JgxpAdapter's nested listener writes when a child is picked.
            // The preference is read again on every bind, so rebinding shows the latest choice.
            String gjfl3=SharedPreferenceUtil.getStringData("jgxp2");
            // equals is called on the list item, so items must not be null. A missing saved value
            // simply matches nothing.
            if (fl3List.get(position).equals(gjfl3)){
                holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
            }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one from bind time. setOnMyClick must be called before any
                // tap, because there is no null check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fl3List.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHodler(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.txt);
        }
    }
    //adapter点击事件
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
