/*
 * Shows the signed-in user's training entries fetched from a remote endpoint, and opens
 * AddTrainingExperienceActivity either to add an entry or to open one by its list position. The
 * userId and jlbh values are read from SharedPreferenceUtil when the instance is created and
 * passed to readTrainingExperience from onCreate, onResume and onActivityResult. Each successful
 * response is parsed with Gson into a TrainingExperienceBean, and a new adapter built from it
 * replaces the RecyclerView's previous adapter instead of updating it.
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
import cn.torrabex.adapter.TrainingExperienceListAdapter;
import cn.torrabex.bean.TrainingExperienceBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/***
 * 培训经历
 */
public class TrainingExperienceListActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private RecyclerView mRvPxjl;
    /**
     * Request code for the add screen; onActivityResult re-fetches only for results carrying this
     * code.
     */
    private static final int REQUCESTCODE_PXJL = 508;
    private TextView mTvName;
    private TextView mTvRight;
    /**
     * Both keys are read during field initialisation, before onCreate, so stored values that
     * change while this activity lives are not seen.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    TrainingExperienceListAdapter adapter;
    TrainingExperienceBean trainingExperienceBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_experience_list);
        initView();
       // Android calls onResume right after onCreate, so a first launch posts two identical
       // requests, and whichever answers last supplies the adapter.
       readTrainingExperience(uid,bh);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvPxjl = findViewById(R.id.rv_pxjl);
        mTvName.setText("培训经历");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches whenever the screen returns to the foreground, which covers the item screen
        // started with startActivity, since that one sends back no result.
        readTrainingExperience(uid,bh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
               finish();
               break;
            case R.id.tv_right:
                Intent intent=new Intent(TrainingExperienceListActivity.this,AddTrainingExperienceActivity.class);
                startActivityForResult(intent,REQUCESTCODE_PXJL);
                break;
        }
    }

    /***
     * 读取培训经历
     */
    private void readTrainingExperience(String uid,String bh){
        // uid and bh become the POST form fields; a missing preference value goes into the map as
        // whatever getStringData returned.
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("bh",bh);
        OkHttpUtils.post().params(map).url("https://www.recruit.example/jobApi/resume/readTrainingExperience.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Gson throws on a malformed body, and nothing here catches it.
                trainingExperienceBean = new Gson().fromJson(response, TrainingExperienceBean.class);
                adapter=new TrainingExperienceListAdapter(TrainingExperienceListActivity.this,trainingExperienceBean);
                mRvPxjl.setLayoutManager(new LinearLayoutManager(TrainingExperienceListActivity.this));
                mRvPxjl.setAdapter(adapter);
                // A tapped row opens the same add screen with only its position under "pos".
                adapter.setonClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent=new Intent(TrainingExperienceListActivity.this,AddTrainingExperienceActivity.class);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUCESTCODE_PXJL:
                // A back press without setResult delivers null data, so nothing is refreshed. The
                // notify runs on the old adapter before the new request answers, so new rows
                // appear only once onResponse installs a fresh adapter.
                if (data!=null){
                    readTrainingExperience(uid,bh);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
