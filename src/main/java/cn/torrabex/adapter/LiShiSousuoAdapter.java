/*
 * Feeds a list of strings to FlowAdapter. Every item uses the kcfl_second layout with its text in
 * flow_text, and a tap passes the item's position to the listener set through setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.FlowAdapter;

import java.util.List;

public class LiShiSousuoAdapter extends FlowAdapter<String> {
    public LiShiSousuoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int generateLayout(int position) {
        return R.layout.kcfl_second;
    }

    @Override
    public void getView(final String item, View view, final int position) {
        TextView text = (TextView) view.findViewById(R.id.flow_text);
        text.setText(item);
        // The position is captured when the view is bound, and the listener must be set before the
        // first tap.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
