/*
 * Lets the user pick a company nature from a list downloaded from the server. Each row tap stores
 * the name and an "ID_name" form of the choice, returns both with result code 108 and closes the
 * screen. Back closes the screen without a result.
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
import cn.torrabex.adapter.CompanyFatureAdapter;
import cn.torrabex.bean.CompanyFatureBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CompanyFatureActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvGsxz;
    CompanyFatureBean companyFatureBean;
    CompanyFatureAdapter adapter;
    String gsxz = "";//公司性质
    /**
     * Same choice as gsxz with the item ID in front, e.g. ID 3 and name "N" give "3_N". The
     * certification form reads only gsxz.
     */
    String netGsxz = "";//公司性质

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_fature);
        initView();
        netDate();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvGsxz = (RecyclerView) findViewById(R.id.rv_gsxz);
        mTvName.setText("选择公司性质");
        // The right-hand button is hidden, so a row tap or back is the only way to leave this
        // screen.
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

    //获取公司性质数据
    private void netDate() {
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getCompanyFature.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The adapter is built only once data arrives; if the request fails, the list
                // stays empty.
                companyFatureBean = new Gson().fromJson(response, CompanyFatureBean.class);
                initAdapter();
            }
        });
    }

    //初始化适配器
    private void initAdapter() {
        adapter = new CompanyFatureAdapter(this, companyFatureBean);
        mRvGsxz.setAdapter(adapter);
        mRvGsxz.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The tapped position indexes the first inner list of the bean, which is the list
                // the adapter shows.
                gsxz = companyFatureBean.getJson().get(0).get(position).getXzname();
                netGsxz = companyFatureBean.getJson().get(0).get(position).getID() + "_"
                        + companyFatureBean.getJson().get(0).get(position).getXzname();
                adapter.notifyDataSetChanged();
                //公司性质
                startAct();
            }
        });
    }

    //返回所选公司性质
    private void startAct() {
        Intent intent = new Intent();
        intent.putExtra("gsxz", gsxz);
        intent.putExtra("netGsxz", netGsxz);
        // 108 is also the request code the certification form uses for this screen.
        setResult(108, intent);
        finish();
    }

}
