/*
 * Sets up the screen from its layout, binds views through ButterKnife, and copies the mlId and
 * courseID intent extras plus the stored userId preference into fields; either extra is null when
 * the launching intent omits it.
 */
package cn.torrabex.module.home.rwzf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.torrabex.R;
import cn.torrabex.utils.SharedPreferenceUtil;

public class FigureInterviewDataAlyActivity extends AppCompatActivity {
    String mlId;
    String courseID;
    String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figure_interview_data_aly);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mlId = intent.getStringExtra("mlId");
        courseID = intent.getStringExtra("courseID");
        userId = SharedPreferenceUtil.getStringData("userId");
    }
}
