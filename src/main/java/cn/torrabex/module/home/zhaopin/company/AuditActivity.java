/*
 * Shows the current user's business-licence and legal-person authentication record, fetched from
 * the authentication read endpoint, along with its review status. onCreate reads an optional
 * "state" extra, binds the views, then starts the fetch. The response fills the text fields and
 * two images from the first record. The edit button opens RzCompanyInfoActivity for a result, and
 * the record is fetched again when that screen returns data. The "state" extra only changes where
 * the back button leads.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.AuthenticationBean;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 审核
 */
public class AuditActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mEtQymc;
    private TextView mEtBossName;
    private TextView mEtBossNameId;
    private TextView mEtBossXyId;
    private ImageView mIvBusiness;
    private ImageView mIvHaveBusiness;
    private TextView mTvType;
    private TextView mTvEdit;
    private ProgressBar mProgress;
    AuthenticationBean bean;
    /**
     * Read when the activity object is constructed, before onCreate runs; the same id is used for
     * the first fetch and for the refresh after editing.
     */
    private String uid = SharedPreferenceUtil.getStringData("userId");
    String state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Any non-empty value makes the back button open BossHomeActivity instead of simply
            // closing this screen.
            state = extras.getString("state");
        }
        // The views must be bound before the fetch starts, because readAuthentication and its
        // callback touch mProgress and the text views.
        initView();
        readAuthentication(uid);
    }


    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mEtQymc = (TextView) findViewById(R.id.et_qymc);
        mEtBossName = (TextView) findViewById(R.id.et_boss_name);
        mEtBossNameId = (TextView) findViewById(R.id.et_boss_name_id);
        mEtBossXyId = (TextView) findViewById(R.id.et_boss_xy_id);
        mIvBusiness = (ImageView) findViewById(R.id.iv_business);
        mIvHaveBusiness = (ImageView) findViewById(R.id.iv_have_business);
        mTvType = (TextView) findViewById(R.id.tv_type);
        mTvEdit = (TextView) findViewById(R.id.tv_edit);
        mTvEdit.setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("营业执照法人认证");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty
                // one both just finish this screen.
                if (TextUtils.isEmpty(state)){
                    finish();
                }else{
                    Intent intent = new Intent(AuditActivity.this,BossHomeActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_edit:
                //跳转编辑
                Intent intent = new Intent(AuditActivity.this,RzCompanyInfoActivity.class);
                Bundle bundle = new Bundle();
                // The "act" extra names this screen as the caller so the editor can tell where it
                // was opened from.
                bundle.putString("act","AuditActivity");
                intent.putExtras(bundle);
                // Request code 100 is the one onActivityResult checks before reloading the record.
                startActivityForResult(intent,100);
                break;
        }
    }

    /**
     * Shows the spinner, then posts uid to the read endpoint; the callback parses the body with
     * Gson into an AuthenticationBean.
     */
    private void readAuthentication(String uid) {
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils
                .post()
                .addParams("uid", uid)
                .url("https://www.jobs.example/jobApi/authentication/read.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The spinner is hidden as soon as a response arrives, before the body is
                        // parsed.
                        mProgress.setVisibility(View.GONE);
                        bean = new Gson().fromJson(response, AuthenticationBean.class);
                        // An empty json list leaves the fields unchanged; otherwise setTxt
                        // displays the first entry.
                        if (bean.getJson().size() != 0) {
                            setTxt();
                        }
                    }
                });

    }

    /**
     * Only entry 0 of the list is shown; Column1 and Column2 are loaded by Picasso as image
     * sources for the two image views.
     */
    private void setTxt() {
        mEtQymc.setText(bean.getJson().get(0).getGsname());
        mEtBossName.setText(bean.getJson().get(0).getFrname());
        mEtBossNameId.setText(bean.getJson().get(0).getFridcard());
        mEtBossXyId.setText(bean.getJson().get(0).getUOCCnum());
        Picasso.with(this).load(bean.getJson().get(0).getColumn1()).into(mIvBusiness);
        Picasso.with(this).load(bean.getJson().get(0).getColumn2()).into(mIvHaveBusiness);
        //审核状态 0 审核中
        if (bean.getJson().get(0).getState() == 0) {
            mTvType.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.GONE);
            mTvType.setText("审核中，请等待...");
        } else {
            mTvType.setVisibility(View.GONE);
            mTvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The record is refreshed only for request 100 when the editor returned an Intent; the
        // result code is not examined.
        if (requestCode == 100 && data != null){
            readAuthentication(uid);
        }
    }
}
