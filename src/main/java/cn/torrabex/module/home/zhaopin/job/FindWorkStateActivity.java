/*
 * Lets the user pick one of three fixed job-search status strings from a list and returns the
 * choice to the caller. The strings fill a list shown through an adapter on a vertical
 * RecyclerView. Tapping row i puts that row's string under the key qzzt, sets result code 121 and
 * closes the screen, while the back icon closes it without setting a result.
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

public class FindWorkStateActivity extends AppCompatActivity implements View.OnClickListener{

    MaritalStatusAdapter adapter;
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvFindWorkState;
    /**
     * Filled once in initData; the tap callback indexes it by row position, so the order added is
     * the order shown.
     */
    List<String> list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_work_state);
        initView();
        initData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mRvFindWorkState = (RecyclerView) findViewById(R.id.rv_find_work_state);
        mTvName.setText("选择求职状态");
    }

    private void initData() {
        list.add("目前正在找工作");
        list.add("观望有好机会会考虑");
        list.add("不想去不想换工作");
        adapter = new MaritalStatusAdapter(this, list);
        mRvFindWorkState.setAdapter(adapter);
        mRvFindWorkState.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int i) {
                Intent intent = new Intent();
                intent.putExtra("qzzt",list.get(i));
                // The caller must check for result code 121, not RESULT_OK, before reading the
                // qzzt extra.
                setResult(121, intent);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
