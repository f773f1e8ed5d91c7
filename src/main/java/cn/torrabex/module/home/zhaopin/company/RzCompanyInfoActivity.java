/*
 * Company verification form: collects company name, legal representative, ID number and unified
 * social credit code, then submits them for review. onCreate takes the caller tag, current review
 * state and company name from optional extras. The submit click checks the four fields in order
 * and calls submitAuthentication only when all are filled. A state of "OK" shows a pending message
 * and sets the label to 审核中, and closes with RESULT_OK when the caller was the audit screen.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import cn.torrabex.R;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;
import okhttp3.Call;

/**
 * 企业认证信息：法人、身份证号、统一机构代码，提交后等待审核
 */
public class RzCompanyInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read when the activity instance is created, before onCreate, so it reflects the user id
     * stored at that moment.
     */
    private String uid = SharedPreferenceUtil.getStringData("userId");
    private TextView mTvName, mTvShState;
    private EditText mEtQymc, mEtBossName, mEtBossNameId, mEtBossXyId;
    /**
     * Caller tag; "AuditActivity" makes a successful submit return a result and close.
     */
    private String act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rz_company_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvShState = findViewById(R.id.tv_sh_state);
        mEtQymc = findViewById(R.id.et_qymc);
        mEtBossName = findViewById(R.id.et_boss_name);
        mEtBossNameId = findViewById(R.id.et_boss_name_id);
        mEtBossXyId = findViewById(R.id.et_boss_xy_id);
        mTvName.setText("企业认证");
        Bundle bundle = getIntent().getExtras();
        // All extras are optional; missing ones leave the state label and company name empty.
        if (bundle != null) {
            act = bundle.getString("act");
            mTvShState.setText(bundle.getString("state"));
            mEtQymc.setText(bundle.getString("companyName"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Checks stop at the first empty field, so only one message shows per tap and
                // nothing is sent until all four are filled.
                if (TextUtils.isEmpty(mEtQymc.getText().toString())) {
                    ToastUtils.show(this, "请填入企业名称");
                } else if (TextUtils.isEmpty(mEtBossName.getText().toString())) {
                    ToastUtils.show(this, "请填入法人姓名");
                } else if (TextUtils.isEmpty(mEtBossNameId.getText().toString())) {
                    ToastUtils.show(this, "请填入法人身份证号");
                } else if (TextUtils.isEmpty(mEtBossXyId.getText().toString())) {
                    ToastUtils.show(this, "请填入统一社会信用代码");
                } else {
                    submitAuthentication();
                }
                break;
        }
    }

    /**
     * 提交认证
     */
    private void submitAuthentication() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("gsname", mEtQymc.getText().toString());
        map.put("frname", mEtBossName.getText().toString());
        map.put("fridcard", mEtBossNameId.getText().toString());
        map.put("tyjgdmzh", mEtBossXyId.getText().toString());
        // No licence photo is sent: yyzzzp is empty and scyyzz is fixed at "0".
        map.put("yyzzzp", "");
        map.put("scyyzz", "0");
        OkHttpUtils.post().params(map).url("https://www.pincaitong.example/jobApi/authentication/edit.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any state other than "OK" is ignored without a message.
                        if (JSON.parseObject(response).getString("state").equals("OK")) {
                            ToastUtils.show(RzCompanyInfoActivity.this, "已提交审核，请等待");
                            mTvShState.setText("审核中");
                            if ("AuditActivity".equals(act)) {
                                // Returns the original intent as the result so the audit screen
                                // can react to the pending review.
                                setResult(RESULT_OK, getIntent());
                                finish();
                            }
                        }
                    }
                });
    }
}
