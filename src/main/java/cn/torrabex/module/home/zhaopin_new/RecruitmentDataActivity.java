/*
 * Shows one job posting. The job title and company name come straight from the extras "zw" and
 * "title". The remaining details are fetched using the "id" extra and filled into four text views
 * when the response arrives.
 */
package cn.torrabex.module.home.zhaopin_new;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.NewPositionListBean;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 招聘职位详情
 * extras: "id" 职位id，"title" 企业名称，"zw" 职位
 */
public class RecruitmentDataActivity extends AppCompatActivity {

    private TextView mTvGzdy;
    private TextView mTvYaoqiu;
    private TextView mTvLxdz;
    private TextView mTvZwms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_data);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        ((TextView) findViewById(R.id.tv_name)).setText("职位详情");
        ((TextView) findViewById(R.id.tv_zw)).setText(getIntent().getStringExtra("zw"));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // These views stay empty until the request returns, so they are held in fields for the
        // callback.
        mTvGzdy = (TextView) findViewById(R.id.tv_gzdy);
        mTvYaoqiu = (TextView) findViewById(R.id.tv_yaoqiu);
        mTvLxdz = (TextView) findViewById(R.id.tv_lxdz);
        mTvZwms = (TextView) findViewById(R.id.tv_zwms);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        data(getIntent().getStringExtra("id"));
    }

    private void data(String id) {
        OkHttpUtils.post().addParams("id", id)
                .url("https://www.jobsite.example/app/newdata/jobs/getData.ashx")
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the page keeps the extras-based text and leaves the
                // details empty.
                Log.e("waa", "--职位详情：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**职位详情：" + response);
                NewPositionListBean bean = new Gson().fromJson(response, NewPositionListBean.class);
                // Only the first entry of data is shown; a null or empty list leaves the detail
                // fields blank.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    NewPositionListBean.DataBean data = bean.getData().get(0);
                    mTvGzdy.setText(data.getGzdy());
                    // Joined with separators: cs A, gzjy B and xl C give "A | B | C", and a null
                    // part appears as the text null.
                    mTvYaoqiu.setText(data.getCs() + " | " + data.getGzjy() + " | " + data.getXl());
                    mTvLxdz.setText(data.getLxdz());
                    mTvZwms.setText(data.getZwms());
                }
            }
        });
    }
}
