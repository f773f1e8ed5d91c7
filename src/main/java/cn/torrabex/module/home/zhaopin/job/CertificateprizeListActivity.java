/*
 * Shows the certificate and award entries of a resume and opens the add/edit screen for them. Data
 * is fetched by readCertificateAwards in onCreate and again in every onResume. Each response
 * replaces the adapter with a new one built on the parsed bean. The add button starts
 * AddEditCertificateprizeActivity for a result, while tapping a row starts it normally with the
 * row's position under "pos".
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
import cn.torrabex.adapter.CertificateprizeListAdapter;
import cn.torrabex.bean.CertificateAwardsBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CertificateprizeListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for the add screen, matched in onActivityResult.
     */
    private static final int REQUCESTCODE_ZSJX = 507;
    private ImageView mIvBack;
    private TextView mTvName;
    private RecyclerView mRvZs;
    CertificateprizeListAdapter adapter;
    CertificateAwardsBean certificateAwardsBean;
    private TextView mTvRight;
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Read once, when the instance is created, from the "jlbh" preference, and sent as "bh" with
     * every fetch.
     */
    String bh = SharedPreferenceUtil.getStringData("jlbh");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificateprize_list);
        initView();
        // onResume always follows onCreate, so the first launch sends this request twice.
        readCertificateAwards(uid, bh);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvZs = (RecyclerView) findViewById(R.id.rv_zs);
        mTvName.setText("证书/奖项");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, AddEditCertificateprizeActivity.class);
                startActivityForResult(intent, REQUCESTCODE_ZSJX);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the add/edit screen, including edits
        // opened from a row, which are not started for a result.
        readCertificateAwards(uid, bh);
    }

    private void readCertificateAwards(String uid, String bh) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url(
                "https://www.jobportal.example/jobApi/resume/readCertificateAwards.ashx")
                .build().execute(new StringCallback() {

            // Errors are ignored, so the previous list stays on screen.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                certificateAwardsBean = gson.fromJson(response, CertificateAwardsBean.class);
                // A new adapter is built for each response and set on the list, which replaces the
                // old one.
                adapter = new CertificateprizeListAdapter(CertificateprizeListActivity.this
                        , certificateAwardsBean);
                mRvZs.setLayoutManager(new LinearLayoutManager(CertificateprizeListActivity.this));
                mRvZs.setAdapter(adapter);
                adapter.setonClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(CertificateprizeListActivity.this,
                                AddEditCertificateprizeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", position);
                        intent.putExtras(bundle);
                        // Edits are started without a result; the reload in onResume then shows
                        // the changes.
                        startActivity(intent);
                    }
                });
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUCESTCODE_ZSJX:
                // Runs only when the add screen returned data and a list already exists. It
                // notifies the current adapter, and the onResume reload that follows refetches the
                // list anyway.
                if (data != null && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
