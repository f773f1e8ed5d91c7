/*
 * Lets the user choose between a full-time and a part-time posting. Each choice opens
 * PostAJobActivity with a jobtype extra of "全职" or "兼职", and the back icon closes the screen.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;

public class SelectJobTypeActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvFullTime;
    private TextView mTvPartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_job_type);
        initView();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvFullTime = (TextView) findViewById(R.id.tv_full_time);
        mTvFullTime.setOnClickListener(this);
        mTvPartTime = (TextView) findViewById(R.id.tv_part_time);
        mTvPartTime.setOnClickListener(this);
        // The shared title view is relabelled for this screen.
        mTvName.setText("选择发布类别");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //全职发布
            case R.id.tv_full_time:
                // Both options start PostAJobActivity and differ only in the jobtype extra; this
                // screen is not finished, so returning from the posting form comes back here.
                Intent intent =new Intent(SelectJobTypeActivity.this,PostAJobActivity.class);
                Bundle bundle =new Bundle();
                bundle.putString("jobtype","全职");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
                //兼职发布
            case R.id.tv_part_time:
                Intent intent1 =new Intent(SelectJobTypeActivity.this,PostAJobActivity.class);
                Bundle bundle1 =new Bundle();
                bundle1.putString("jobtype","兼职");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}
