/*
 * Provides a single-choice picker for a professional-title requirement. Options are loaded from
 * the server. The one equal to the "level" extra is pre-checked before the list is shown. A tap
 * sends the tapped option's zc text back under "level" with result code 221 and finishes. If the
 * load fails, the progress bar is hidden and a retry toast is shown, and the list stays empty.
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
import cn.torrabex.adapter.LevelAdapter;
import cn.torrabex.bean.LevelBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LevelRequirementsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private RecyclerView mRvLevel;
    LevelAdapter adapter;
    LevelBean levelBean;
    String level;
    private ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_requirements);
        initView();
        Bundle bundle=this.getIntent().getExtras();
        if (bundle!=null){
            // Without this extra, level stays null and initAdapter checks nothing.
            level=bundle.getString("level");
        }
        // Called after level is read, because initAdapter in the response callback compares each
        // option against it.
        netData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mRvLevel = (RecyclerView) findViewById(R.id.rv_level);
        mProgress=(ProgressBar)findViewById(R.id.progress);
        mTvName.setText("添加职称要求");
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
        // Hidden in both onError and onResponse, so it never stays visible after the request ends.
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils
                .get()
                .url("https://www.jobs-portal.example/jobApi/getzcyq.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgress.setVisibility(View.GONE);
                        Toast.makeText(LevelRequirementsActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        levelBean = new Gson().fromJson(response, LevelBean.class);
                        initAdapter();
                    }
                });
    }

    private void initAdapter() {
        // Compares every option in the first inner list by exact string equality, so each option
        // equal to level is checked, duplicates included.
        if(!TextUtils.isEmpty(level)){
            for(int i=0;i<levelBean.getJson().get(0).size();i++){
                if(levelBean.getJson().get(0).get(i).getZc().equals(level)){
                    levelBean.getJson().get(0).get(i).setCheck(true);
                }
            }
        }
        // Built only after the check flags are set, so the adapter sees the pre-selection from its
        // first draw.
        adapter = new LevelAdapter(this, levelBean);
        mRvLevel.setAdapter(adapter);
        mRvLevel.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Flips the tapped option's flag in memory, but the screen finishes right after,
                // and the returned text is the tapped option's zc whatever the new flag is.
                if(levelBean.getJson().get(0).get(position).isCheck()){
                    levelBean.getJson().get(0).get(position).setCheck(false);
                }else{
                    levelBean.getJson().get(0).get(position).setCheck(true);
                }
                Intent intent=new Intent();
                intent.putExtra("level",levelBean.getJson().get(0).get(position).getZc());
                // The caller tells this result apart by code 221 and reads the text under "level".
                setResult(221,intent);
                finish();
            }
        });
    }
}
