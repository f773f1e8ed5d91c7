/*
 * Shows a fixed list of five work-type labels in a vertical RecyclerView and returns the tapped
 * label to the caller. onCreate inflates the layout, initView binds the header views and sets the
 * title, then initDate fills the list and wires the adapter's click callback. That callback puts
 * the chosen label under the extra key "gzlx", sets result code 120 and closes the screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.MaritalStatusAdapter;
import cn.torrabex.impl.IMyonclickListener;

import java.util.ArrayList;
import java.util.List;

public class WorkTypeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvWorkType;
    /**
     * Backing list for the adapter; the click callback reads this same list by position, so the
     * order of the adds in initDate decides which label each row returns.
     */
    List<String> list = new ArrayList<>();
    MaritalStatusAdapter maritalStatusAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_type);
        initView();
        initDate();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvWorkType = (RecyclerView) findViewById(R.id.rv_work_type);
        mTvName.setText("选择工作类型");
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has a case; any other view that uses this listener does nothing
        // here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initDate() {
        list.add("全职");
        list.add("兼职");
        list.add("实习");
        list.add("全/兼职");
        list.add("校园");
        maritalStatusAdapter = new MaritalStatusAdapter(this, list);
        mRvWorkType.setLayoutManager(new LinearLayoutManager(this));
        mRvWorkType.setAdapter(maritalStatusAdapter);
        maritalStatusAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent();
                intent.putExtra("gzlx", list.get(position));
                // Result code 120 sets this reply apart from other pickers in this package, such
                // as the work-years screen, which answers with 130.
                setResult(120, intent);
                finish();
            }
        });

    }
}
