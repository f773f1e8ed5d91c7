/*
 * Loads work-year options from a remote endpoint, marks the one matching the value the caller
 * passed in, and returns the tapped option. onCreate builds the views, reads the optional "years"
 * extra into postYears, then getgl sends an asynchronous GET while a progress bar shows. The
 * response callback parses the reply with Gson into workYearsBean, flags the matching row, and
 * attaches the adapter and its click handler. That handler sends the chosen text back under
 * "workyears" with result code 130.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.adapter.PoliticsStatusAdapter;
import cn.torrabex.bean.WorkYearsBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WorkYearsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvPoliticsStatus;
    WorkYearsBean workYearsBean;
    PoliticsStatusAdapter adapter;
    ProgressBar mProgress;
    /**
     * Previous selection passed in by the caller; it stays null when the intent carries no extras,
     * and String.equals(null) is false, so no row is pre-marked then.
     */
    String postYears;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_years);
        initView();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            postYears=bundle.getString("years");
        }
        getgl();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvPoliticsStatus = (RecyclerView) findViewById(R.id.rv_politics_status);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("选择工作年限");
    }

    private void getgl() {
        // The bar is hidden again in both onError and onResponse, so every finished request clears
        // it.
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils
                .get()
                .url("https://www.jobboard.example/jobApi/getgl.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgress.setVisibility(View.GONE);
                        Toast.makeText(WorkYearsActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        // Only the first inner list of getJson() is read below and in the click
                        // handler, and adapter positions index that list.
                        workYearsBean=new Gson().fromJson(response, WorkYearsBean.class);
                        for(int i=0;i<workYearsBean.getJson().get(0).size();i++){
                            // Plain text comparison with the caller's value: if "years" holds the
                            // same text as some row's getGl(), that row's check flag is set before
                            // the adapter is built.
                            if(workYearsBean.getJson().get(0).get(i).getGl().equals(postYears)){
                                workYearsBean.getJson().get(0).get(i).setCheck(true);
                            }
                        }
                        adapter=new PoliticsStatusAdapter(WorkYearsActivity.this,workYearsBean);
                        mRvPoliticsStatus.setAdapter(adapter);
                        mRvPoliticsStatus.setLayoutManager(new LinearLayoutManager(WorkYearsActivity.this));
                        adapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                Intent intent = new Intent();
                                // The returned text comes from the same bean the adapter shows, so
                                // the position maps straight to the tapped row.
                                intent.putExtra("workyears", workYearsBean.getJson().get(0).get(position).getGl());
                                setResult(130, intent);
                                finish();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
