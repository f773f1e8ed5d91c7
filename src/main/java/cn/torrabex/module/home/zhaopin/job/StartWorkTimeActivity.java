/*
 * Offers five fixed choices for when the user can start work and returns the one tapped. initData
 * fills the list and shows it in a RecyclerView. Tapping a row returns the chosen text under the
 * key dgsj with result code 121 and closes the screen. The back arrow finishes without setting a
 * result.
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

/*
*
* 选择到岗时间
* */
public class StartWorkTimeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvWorkType;
    List<String> list=new ArrayList<>();
    MaritalStatusAdapter maritalStatusAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_work_time);
        initView();
        initData();
    }
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        // The right-hand header text is looked up but is neither shown nor given a listener.
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mRvWorkType = (RecyclerView) findViewById(R.id.rv_work_type);
        mTvName.setText("选择到岗时间");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
                default:break;
        }
    }
    private void initData(){
        list.add("随时");
        list.add("一周内");
        list.add("一个月内");
        list.add("三个月内");
        list.add("待定");
        // The adapter and the click handler read the same list, so a row's position indexes these
        // strings directly.
        maritalStatusAdapter=new MaritalStatusAdapter(this, list);
        mRvWorkType.setAdapter(maritalStatusAdapter);
        mRvWorkType.setLayoutManager(new LinearLayoutManager(this));
        maritalStatusAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int positon) {
                Intent intent=new Intent();
                // Example: tapping the third row gives position 2 and returns 一个月内.
                intent.putExtra("dgsj",list.get(positon));
                setResult(121,intent);
                finish();
            }
        });
    }
}
