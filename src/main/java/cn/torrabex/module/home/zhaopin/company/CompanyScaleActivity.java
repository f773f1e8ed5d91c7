/*
 * Shows a list of company sizes fetched from the server and returns the one the user taps. The
 * list is requested in onCreate and the adapter is built only in the response callback. Taps
 * therefore always find bean filled, and only the first inner list of its json field is shown and
 * used. A tap stores the size name and an "ID_name" pair, then sends both back with result code
 * 109 and finishes.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.CompanyScaleAdapter;
import cn.torrabex.bean.CompanyScaleBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.job.AddEditWorkActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CompanyScaleActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvGsgm;
    CompanyScaleAdapter adapter;
    CompanyScaleBean bean;
//    公司规模 对应 id
    String gsgm = "";
    /**
     * The size's server ID and name joined by an underscore; ID 3 with name "50-99" gives
     * "3_50-99".
     */
    String netGsgm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_scale);
        initView();
        // Runs after initView because the callback writes into mRvGsgm.
        netData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvGsgm = (RecyclerView) findViewById(R.id.rv_gsgm);

        mTvName.setText("选择公司规模");
        // The header's right action is hidden, and onClick has no case for it.
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 获得公司规模列表数据
     */
    private void netData() {
        OkHttpUtils
                .get()
                .url("https://www.jobs-portal.example/jobApi/getCompanyScale.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole response is parsed into the bean; initAdapter then reads json
                        // entry 0 as the list of sizes.
                        bean = new Gson().fromJson(response, CompanyScaleBean.class);
                        initAdapter();
                    }
                });
    }

    private void initAdapter() {
        adapter = new CompanyScaleAdapter(this, bean);
        mRvGsgm.setAdapter(adapter);
        // The adapter and the layout manager are both needed before the list can lay out rows.
        mRvGsgm.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The tapped position indexes the same first inner list the adapter was given, so
                // name and ID come from one entry.
                gsgm = bean.getJson().get(0).get(position).getGmname();
                netGsgm = bean.getJson().get(0).get(position).getID() + "_" +
                        bean.getJson().get(0).get(position).getGmname();
                adapter.notifyDataSetChanged();
                startAct();
            }
        });
    }

    private void startAct() {
        // Returns both the display name and the ID pair; the caller reads them under "gsgm" and
        // "netGsgm" when it sees result code 109.
        Intent intent = new Intent(this, AddEditWorkActivity.class);
        intent.putExtra("gsgm", gsgm);
        intent.putExtra("netGsgm", netGsgm);
        setResult(109, intent);
        finish();
    }
}
