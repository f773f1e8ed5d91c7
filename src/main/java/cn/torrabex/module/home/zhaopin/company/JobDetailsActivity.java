/*
 * Shows one job posting read-only. The posting number "zwbh" comes from the launching intent's
 * extras and is posted to the server together with the stored user id. The JSON reply is parsed
 * into a RecruitmenBean and written into labels. The company benefits are split into tags shown in
 * a four-column grid. The edit row opens PostAJobActivity with the same zwbh. Without extras no
 * request is made and the labels keep their layout text. The progress bar is shown when the
 * request starts and hidden when the response arrives.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.Welfare1Adapter;
import cn.torrabex.bean.RecruitmenBean;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvJobName;
    private TextView mTvMonthMoney;
    private LinearLayout mLlEditJob;
    private TextView mTvPeopleNum;
    private TextView mTvExperience;
    private TextView mTvEducation;
    private TextView mTvAddress;
    private RecyclerView mRvWelfare;
    private TextView mTvJonDescribe;
    Bundle bundle;
    String zwbh;
    RecruitmenBean bean;
    Welfare1Adapter adapter;
    private ProgressBar mProgress;
    /**
     * Read once, when the activity instance is constructed and before onCreate, so the id sent is
     * the one stored at that moment.
     */
    String uid=SharedPreferenceUtil.getStringData("userId");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details);
        // Views must be bound first because the request shows mProgress and its callback fills
        // these views.
        initView();

        bundle=getIntent().getExtras();
        if(bundle!=null){
            // Kept in a field because the edit row passes the same number to the editor.
            zwbh=bundle.getString("zwbh");
            readRecruitment(uid,zwbh);
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvJobName = (TextView) findViewById(R.id.tv_job_name);
        mTvMonthMoney = (TextView) findViewById(R.id.tv_month_money);
        mLlEditJob = (LinearLayout) findViewById(R.id.ll_edit_job);
        mLlEditJob.setOnClickListener(this);
        mTvPeopleNum = (TextView) findViewById(R.id.tv_people_num);
        mTvExperience = (TextView) findViewById(R.id.tv_experience);
        mTvEducation = (TextView) findViewById(R.id.tv_education);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mRvWelfare = (RecyclerView) findViewById(R.id.rv_welfare);
        mTvJonDescribe = (TextView) findViewById(R.id.tv_jon_describe);
        mProgress=(ProgressBar)findViewById(R.id.progress);
        mTvName.setText("职位详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_edit_job:
                // The editor gets the same zwbh and is started without asking for a result.
                Intent intent=new Intent(this, PostAJobActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("zwbh",zwbh);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

//    根据 zwbh 查看招聘详情
    private void readRecruitment(String uid, String bh){
        // Hidden again in onResponse once the reply is parsed.
        mProgress.setVisibility(View.VISIBLE);
        // Sent as form parameters: "uid" holds the user id and "bh" holds the posting number.
        Map<String,String> map=new HashMap<String, String>();
        map.put("uid",uid);
        map.put("bh",bh);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobs-portal.example/jobApi/recruitment/getPosition.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        bean=new Gson().fromJson(response,RecruitmenBean.class);
                        // Benefits come as one string separated by the Chinese enumeration comma
                        // "、"; "五险、双休、包吃" becomes three tags.
                        if(!TextUtils.isEmpty(bean.getGsfl())) {
                            String fl=bean.getGsfl();
                            List<String> list = new ArrayList<>();
                            // Arrays.asList returns a fixed-size list backed by the split array,
                            // which the adapter receives.
                            list = Arrays.asList(fl.split("、"));
                            adapter=new Welfare1Adapter(JobDetailsActivity.this,list);
                            // Four tags per row, so six benefits fill one full row and two cells
                            // of the next.
                            mRvWelfare.setLayoutManager(new GridLayoutManager(JobDetailsActivity.this,4));
                            mRvWelfare.setAdapter(adapter);
                        }
                        // Runs whether or not benefits were present, so the text fields fill even
                        // when the grid stays empty.
                        setTxt();
                    }
                });
    }

    /**
     * Copies each bean field into its label only when it is non-empty, so missing values keep the
     * layout's default text instead of blanking it.
     */
    private void setTxt(){
        if(!TextUtils.isEmpty(bean.getZwmc())){
            mTvJobName.setText(bean.getZwmc());
        }
        if(!TextUtils.isEmpty(bean.getGzdy())){
            mTvMonthMoney.setText(bean.getGzdy());
        }
        if(!TextUtils.isEmpty(bean.getZprs())){
            mTvPeopleNum.setText(bean.getZprs());
        }
        if(!TextUtils.isEmpty(bean.getGzjy())){
            mTvExperience.setText(bean.getGzjy());
        }
        if(!TextUtils.isEmpty(bean.getXl())){
            mTvEducation.setText(bean.getXl());
        }
        // The address line needs all four parts; if any is empty nothing is set.
        if (!TextUtils.isEmpty(bean.getProvince())&&
                !TextUtils.isEmpty(bean.getCity())&&
                !TextUtils.isEmpty(bean.getQx())&&
                !TextUtils.isEmpty(bean.getLxdh())){
            // The parts are joined with no separators, so "A", "B", "C", "D" give "ABCD".
            mTvAddress.setText(bean.getProvince()+bean.getCity()+bean.getQx()+bean.getLxdh());
        }
        if(!TextUtils.isEmpty(bean.getZwms())){
            mTvJonDescribe.setText(bean.getZwms());
        }
    }
}
