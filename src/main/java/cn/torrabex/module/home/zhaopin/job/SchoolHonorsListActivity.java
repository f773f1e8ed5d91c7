/*
 * Shows the school-honor entries of the current resume in a list and opens the add/edit screen,
 * either blank from the header button or with a tapped row's position. The user id and resume
 * number are read from shared preferences when the activity is constructed and sent to the server
 * as POST form fields. Gson parses the reply into a bean, and each reply gets a newly built
 * adapter. The list is fetched in onCreate and again in every onResume, so a first launch makes
 * two requests, and coming back from the add/edit screen reloads the list.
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
import cn.torrabex.adapter.SchoolHonorsListAdapter;
import cn.torrabex.bean.SchoolHonorsBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
* 校内荣誉列表
* */
public class SchoolHonorsListActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvProject;
    /**
     * Read once, when the activity object is built, so a later change to the stored user id or
     * resume number is only seen after the activity is recreated.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    /**
     * Request code for the add screen opened from the header button; onActivityResult matches on
     * it.
     */
    private static final int REQUCESTCODE_SCHOOLHONORS = 504;
    ///简历中校内荣誉
    SchoolHonorsBean schoolHonorsBean;
    /**
     * A new adapter replaces this one on each successful response, so it stays null until the
     * first reply arrives.
     */
    SchoolHonorsListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_honors_list);
        initView();
        // First load; onResume sends the same request again straight after.
        readSchoolHonors(uid,bh);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvProject = (RecyclerView) findViewById(R.id.rv_project);
        mTvName.setText("校内荣誉");
        // The header's right-hand text is made visible and serves as the Add button.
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
                Intent intent=new Intent(SchoolHonorsListActivity.this,AddEditSchoolHonorsActivity.class);
                // Started for a result so onActivityResult can react, while row taps below use
                // plain startActivity with no request code.
                startActivityForResult(intent,REQUCESTCODE_SCHOOLHONORS);
                break;
                default:break;
        }
    }

    ///读取简历中的校内荣誉
    private void  readSchoolHonors(String uid, final String bh){
        // Sent as POST form fields under the keys uid and bh.
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid);
        map.put("bh",bh);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/resume/readSchoolHonors.ashx")
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the list keeps its previous adapter, or stays empty
                    // if none has been set yet.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole reply is parsed on every response, and the adapter is rebuilt
                        // from it rather than updated in place.
                        schoolHonorsBean=new Gson().fromJson(response,SchoolHonorsBean.class);
                        adapter=new SchoolHonorsListAdapter(SchoolHonorsListActivity.this,schoolHonorsBean);
                        mRvProject.setLayoutManager(new LinearLayoutManager(SchoolHonorsListActivity.this));
                        mRvProject.setAdapter(adapter);
                        // A tapped row opens the editor with its position under the key pos;
                        // because that editor starts without a request code, the list picks up its
                        // edits only through the reload in onResume.
                        adapter.setonClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                Intent intent=new Intent(SchoolHonorsListActivity.this,AddEditSchoolHonorsActivity.class);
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
        // Reloads on each return to the foreground, and this is how entries added or edited on the
        // other screen reach the list.
        readSchoolHonors(uid,bh);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUCESTCODE_SCHOOLHONORS:
                // This only redraws the current adapter with the data it already holds; the new
                // entries arrive from the reload in onResume, which runs after this callback.
                if (data!=null && adapter!=null){
                    adapter.notifyDataSetChanged();
                }
                break;
                default:break;
        }

    }
}
