/*
 * Shows a job seeker's basic resume to a company and lets it send an interview invitation.
 * onCreate wires the views, reads jlbh and jobUid from the extras and calls readEssentialInfo. A
 * state of "OK" fills name, position, education and expected salary from the first entry of the
 * json list and keeps the bean. The invite click needs that loaded bean and passes the candidate's
 * name and jlbh on to SendInvitationActivity.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import cn.torrabex.R;
import cn.torrabex.bean.BasicInformationBean;
import okhttp3.Call;

/**
 * 企业查看的简历：求职者的基本信息，可邀请面试
 */
public class ResumePositionActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvName, mTvResumeName, mTvResumeZn, mTvResumeXl, mTvResumeQwxz, mTvInvite;
    /**
     * Resume number and the job seeker's uid; both must be in the extras, which onCreate reads
     * without a null check.
     */
    private String jlbh, jobUid;
    /**
     * Null until a response arrives; the invite handler uses it to tell whether the resume loaded.
     */
    private BasicInformationBean informationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_position);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvResumeName = findViewById(R.id.tv_resume_name);
        mTvResumeZn = findViewById(R.id.tv_resume_zn);
        mTvResumeXl = findViewById(R.id.tv_resume_xl);
        mTvResumeQwxz = findViewById(R.id.tv_resume_qwxz);
        mTvInvite = findViewById(R.id.tv_invite);
        mTvInvite.setOnClickListener(this);
        mTvName.setText("简历详情");
        Bundle bundle = getIntent().getExtras();
        jlbh = bundle.getString("jlbh");
        jobUid = bundle.getString("jobUid");
        readEssentialInfo(jobUid, jlbh);
    }

    private void readEssentialInfo(String uid, String bh) {
        // The server expects the job seeker's uid and the resume number under the keys uid and bh.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readEssentialInfo.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        informationBean = new Gson().fromJson(response, BasicInformationBean.class);
                        // Only the first json entry is used as the resume summary.
                        if (informationBean.getState().equals("OK")) {
                            BasicInformationBean.JsonBean cv = informationBean.getJson().get(0);
                            mTvResumeName.setText(cv.getXm());
                            mTvResumeZn.setText(cv.getQwcszw());
                            mTvResumeXl.setText(cv.getZgxl());
                            mTvResumeQwxz.setText(cv.getQwxz());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite:
                // Blocks the invite until a successful load, so the next screen always receives a
                // name.
                if (informationBean == null || !informationBean.getState().equals("OK")) {
                    return;
                }
                Intent intent = new Intent(this, SendInvitationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", informationBean.getJson().get(0).getXm());
                bundle.putString("jlbh", jlbh);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
