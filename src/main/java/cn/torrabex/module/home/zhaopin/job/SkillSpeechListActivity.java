/*
 * Lists the skill and language entries of the current resume and opens the add screen, either
 * blank from the header button or with a tapped row's position. The user id and resume number come
 * from shared preferences when the activity is built and are posted to the server. Gson parses the
 * reply into a bean, and each reply gets a newly built adapter. The list loads in onCreate and
 * again on every onResume, so returning from the add screen fetches it again.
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
import cn.torrabex.adapter.SkillSpeechListAdapter;
import cn.torrabex.bean.SkillSpeechBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
* 技能/语言
* */
public class SkillSpeechListActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvSkill;
    //技能/语言
    SkillSpeechBean bean;
    /**
     * Read once when the activity is constructed, so a change to the stored values is not seen
     * while this instance lives.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    /**
     * Request code for the add screen opened from the header button; onActivityResult checks for
     * it.
     */
    private static final int REQUCESTCODE_SKILLSPEECH = 506;
    SkillSpeechListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_speech_list);
        initView();
        // First load; onResume repeats it straight after.
        readSkillSpeech(uid,bh);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvSkill = (RecyclerView) findViewById(R.id.rv_skill);
        mTvName.setText("技能/语言");
        mTvRight.setText("添加");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Started for a result, while row taps below use plain startActivity.
                Intent intent=new Intent(SkillSpeechListActivity.this,AddSkillSpeechActivity.class);
                startActivityForResult(intent,REQUCESTCODE_SKILLSPEECH);
                break;
            default:break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is what brings entries added or edited on the other screen
        // into the list.
        readSkillSpeech(uid,bh);

    }
    //读取简历中的技能语言
    private void readSkillSpeech(String uid, final String bh){
        // Sent as POST form fields under the keys uid and bh.
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("bh",bh);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/resume/readSkillSpeech.ashx")
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the list keeps its previous adapter, or stays empty
                    // if none has been set yet.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole reply is parsed on every response.
                        bean=new Gson().fromJson(response,SkillSpeechBean.class);

                        adapter=new SkillSpeechListAdapter(SkillSpeechListActivity.this,bean);

                        // Setting the adapter before the layout manager is fine, since the
                        // RecyclerView lays out nothing until it has both.
                        mRvSkill.setAdapter(adapter);
                        mRvSkill.setLayoutManager(new LinearLayoutManager(SkillSpeechListActivity.this));
                        // A tapped row opens the add screen with its position under the key pos.
                        adapter.setonClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                Intent intent=new Intent(SkillSpeechListActivity.this,AddSkillSpeechActivity.class);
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
        switch (requestCode){
            case REQUCESTCODE_SKILLSPEECH:
                // This only redraws the existing adapter; new data comes from the reload in
                // onResume, which runs after this callback.
                if (data!=null && adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                break;
                default:break;
        }

    }
}
