/*
 * Lists the signed-in user's work entries fetched from a remote endpoint and opens
 * AddEditWorkActivity either to add an entry or to open one by list position. The userId and jlbh
 * values are read from SharedPreferenceUtil when the instance is created and sent as uid and bh by
 * reaWork. reaWork runs from onCreate and onResume, and each successful response is parsed with
 * Gson into a WorkExperienceBean and shown through a newly built ProjectListAdapter.
 * onActivityResult does not fetch; fresh data arrives through the onResume that follows it.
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
import cn.torrabex.adapter.ProjectListAdapter;
import cn.torrabex.bean.WorkExperienceBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/***
 * 工作经历列表
 */
public class WorkExperienceListActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvWorkList;
    /**
     * Request code for the add screen, matched in onActivityResult.
     */
    private static final int REQUCESTCODE_JOB_JY = 501;
    /**
     * Both keys are read during field initialisation, before onCreate, and are not re-read later.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    ProjectListAdapter adapter;
    WorkExperienceBean workExperienceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience_list);
        initView();
        // onResume follows onCreate immediately, so a first launch posts this request twice and
        // the last answer supplies the adapter.
        reaWork(uid, bh);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvWorkList = findViewById(R.id.rv_work_list);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
        mTvName.setText("工作经验");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(WorkExperienceListActivity.this, AddEditWorkActivity.class);
                startActivityForResult(intent, REQUCESTCODE_JOB_JY);
                break;
        }
    }

    private void reaWork(String uid, String bh) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        // uid and bh are sent as POST form fields; onError does nothing, leaving the previous list
        // in place.
        OkHttpUtils.post().params(map).url("https://www.recruit.example/jobApi/resume/readWork.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Gson throws on a malformed body, and nothing here catches it; a good body
                // replaces the whole adapter rather than updating the old one.
                workExperienceBean = new Gson().fromJson(response, WorkExperienceBean.class);
                adapter=new ProjectListAdapter(WorkExperienceListActivity.this,workExperienceBean);
                mRvWorkList.setAdapter(adapter);
                mRvWorkList.setLayoutManager(new LinearLayoutManager(WorkExperienceListActivity.this));
                // A tapped row opens AddEditWorkActivity with only its position under "pos",
                // started without a request code, so its return is seen only through onResume.
                adapter.setonClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent=new Intent(WorkExperienceListActivity.this,AddEditWorkActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putInt("pos",position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after every return to the foreground, which is what reloads the list after adding
        // or opening an entry.
        reaWork(uid, bh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUCESTCODE_JOB_JY:
                // Only notifies the current adapter, which still holds the old bean; the new rows
                // come from the reaWork in onResume, which Android calls after onActivityResult.
                if (data != null && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
