/*
 * Binds each string into the jc_class2 layout through FlowAdapter. Its TextView becomes a button
 * that reports the string's position to the listener set by setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.FlowAdapter;

import java.util.List;

/*分类二级*/
public class BuildingMaterialsClass2Adapter extends FlowAdapter<String> {

    public IMyonclickListener iMyonclickListener;
    public BuildingMaterialsClass2Adapter(Context context, List<String> list_fl_2) {
        super(context, list_fl_2);
    }

    @Override
    protected int generateLayout(int position) {
        // The layout does not depend on position.
        return R.layout.jc_class2;
    }

    @Override
    public void getView(String o, View view, final int position) {
        TextView tv_name=view.findViewById(R.id.tv_name);
        tv_name.setText(o);

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnMyClick must run before the
                // first tap.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
