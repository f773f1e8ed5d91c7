/*
 * Provides a single-choice picker for a personal registered qualification, built like the
 * title-requirement picker. Options are fetched from the server and parsed into a
 * PersonalAdvantageBean. Every option whose grzczz equals the "personalAdv" extra is pre-checked.
 * A tap returns the tapped option's grzczz under "personalAdv" with result code 222 and finishes.
 * On a network error the progress bar is hidden and a toast asks the user to try again later, and
 * the list stays empty.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.adapter.PersonalAdvantageAdapter;
import cn.torrabex.bean.PersonalAdvantageBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ReadPersonalAdvantageActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private RecyclerView mRvPersonalAdv;
    String personalAdv;
    PersonalAdvantageAdapter adapter;
    PersonalAdvantageBean bean;
    private ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_personal_advantage);
        initView();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Without this extra, personalAdv stays null and no option is pre-checked.
            personalAdv = bundle.getString("personalAdv");
        }
        // Started after initView and after the extra is read, because the callback uses mProgress
        // and compares options against personalAdv.
        netData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mRvPersonalAdv = (RecyclerView) findViewById(R.id.rv_personal_adv);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("添加个人注册资质");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void netData() {
        // Hidden again in both callbacks, so the spinner ends on success and on failure.
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils
                .get()
                .url("https://www.jobs-portal.example/jobApi/getgrzczz.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgress.setVisibility(View.GONE);
                        Toast.makeText(ReadPersonalAdvantageActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        // Parsed into the bean and handed straight to initAdapter, which uses only
                        // the first inner list of its json field.
                        bean = new Gson().fromJson(response, PersonalAdvantageBean.class);
                        initAdapter();
                    }
                });
    }

    private void initAdapter() {

        // Exact string comparison over the first inner list; if two entries share the same text,
        // both are checked.
        if (!TextUtils.isEmpty(personalAdv)) {
            for (int i = 0; i < bean.getJson().get(0).size(); i++) {
                if (bean.getJson().get(0).get(i).getGrzczz().equals(personalAdv)) {
                    bean.getJson().get(0).get(i).setCheck(true);
                }
            }
        }

        // Created after the pre-check so the first draw already shows the selection.
        adapter = new PersonalAdvantageAdapter(this, bean);
        mRvPersonalAdv.setAdapter(adapter);
        mRvPersonalAdv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The flag flip only changes the in-memory bean, since the screen finishes right
                // after; the returned value is always the tapped entry's text.
                if (bean.getJson().get(0).get(position).isCheck()) {
                    bean.getJson().get(0).get(position).setCheck(false);
                } else {
                    bean.getJson().get(0).get(position).setCheck(true);
                }

                Intent intent = new Intent();
                intent.putExtra("personalAdv", bean.getJson().get(0).get(position).getGrzczz());
                // The caller tells this result apart by code 222 and reads the text under
                // "personalAdv".
                setResult(222, intent);
                finish();
            }
        });
    }
}
