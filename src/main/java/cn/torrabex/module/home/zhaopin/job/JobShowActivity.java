/*
 * Inflates the job display layout on creation. The class defines no other behavior.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.torrabex.R;

/**
 * 展示页面
 */

public class JobShowActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_show);
    }
}
