package cn.torrabex.module.home.zhaopin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.module.home.zhaopin.company.BossHomeActivity;
import cn.torrabex.module.home.zhaopin.company.BusinessCenterActivity;
import cn.torrabex.module.home.zhaopin.job.MyResumeListActivity;
import cn.torrabex.module.home.zhaopin.job.ZPhomeActivity;
import cn.torrabex.utils.CommomDialogB;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择身份
 */
public class SelectStateActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private LinearLayout mTvZhaopin;
    private LinearLayout mTvQiuzhi;
    TextView tvYear;
    /**
     * Read once in onCreate from the "userId" preference and sent as the "uid" form field on every
     * changeSf request.
     */
    private String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_state);
        // Must run before the year is written below, because tvYear is only bound inside initView.
        initView();
        uid = SharedPreferenceUtil.getStringData("userId");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

        Date Date = new Date(System.currentTimeMillis());

        // The pattern begins with the four-digit yyyy field, so the first four characters of the
        // formatted text are the current year.
        String year = dateFormat.format(Date).substring(0, 4);

        tvYear.setText("Copyright © 2008-" + year);
    }

    /**
     * sf is "0" from the job-seeker tile and "1" from the recruiter tile; it is sent as the "sf"
     * form field together with uid, and the same value decides which dialog the response handler
     * shows.
     */
    private void changeSf(final String sf) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("sf", sf);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobs.example/jobApi/ediidentity.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialogs appear only when the parsed "state" field equals "OK", and
                        // only for sf "0" or "1"; any other sf value gets no dialog.
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (jsonObject.getString("state").equals("OK")) {
                            jsonObject.getString("jlbh");
                            // Job-seeker path: confirming starts ZPhomeActivity and then
                            // MyResumeListActivity on top of it, so backing out of the resume list
                            // lands on ZPhomeActivity; cancelling opens only ZPhomeActivity.
                            if (sf.equals("0")){
                                new CommomDialogB(SelectStateActivity.this, R.style.dialog, "您还未创建简历，是否去创建简历？", new CommomDialogB.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            startActivity(new Intent(SelectStateActivity.this, ZPhomeActivity.class));
                                            Intent inte = new Intent(SelectStateActivity.this, MyResumeListActivity.class);
                                            startActivity(inte);
                                            // Finishing keeps this chooser off the back stack
                                            // whichever way the user leaves.
                                            finish();
                                            dialog.dismiss();
                                            dialog.dismiss();
                                        } else {
                                            startActivity(new Intent(SelectStateActivity.this, ZPhomeActivity.class));
                                            finish();
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }else if (sf.equals("1")){
                                // Recruiter path: confirming opens BusinessCenterActivity, and
                                // cancelling opens BossHomeActivity with no "type" extra, so that
                                // screen falls back to type 0 and starts on its first tab.
                                new CommomDialogB(SelectStateActivity.this, R.style.dialog, "您还未填写企业信息，是否去添加企业信息？", new CommomDialogB.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            startActivity(new Intent(SelectStateActivity.this, BusinessCenterActivity.class));
                                            finish();
                                        } else {
                                            startActivity(new Intent(SelectStateActivity.this,BossHomeActivity.class));
                                            finish();
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    }
                });
    }

    /**
     * Binds the views and registers this activity as the click listener for the back icon and both
     * role tiles; onClick dispatches on their ids.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvZhaopin = (LinearLayout) findViewById(R.id.tv_zhaopin);
        mTvZhaopin.setOnClickListener(this);
        mTvQiuzhi = (LinearLayout) findViewById(R.id.tv_qiuzhi);
        mTvQiuzhi.setOnClickListener(this);

        tvYear = (TextView) findViewById(R.id.tv_year);

        mTvName.setText("招聘");
    }

    @Override
    public void onClick(View v) {
        // The two role tiles map to the role codes that changeSf sends: tv_qiuzhi sends "0" and
        // tv_zhaopin sends "1".
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qiuzhi:
                changeSf("0");
                break;
            case R.id.tv_zhaopin:
                changeSf("1");
                break;
        }
    }
}
