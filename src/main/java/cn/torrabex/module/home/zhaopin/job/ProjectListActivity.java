package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.ProjectAdapter;
import cn.torrabex.bean.ProjectBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 简历中的项目经验列表：点一项编辑，右上角添加
 */
public class ProjectListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUESTCODE = 502;
    private RecyclerView mRvList;
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience_list);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText("添加");
        right.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_name)).setText("项目经验");
        mRvList = (RecyclerView) findViewById(R.id.rv_work_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        readList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                setResult(REQUESTCODE, new Intent());
                finish();
                break;
            case R.id.tv_right:
                startActivityForResult(new Intent(this, AddEditProjectActivity.class), REQUESTCODE);
                break;
        }
    }

    private void readList() {
        OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).url(DataManager.readProjectUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ProjectAdapter adapter = new ProjectAdapter(ProjectListActivity.this, new Gson().fromJson(response, ProjectBean.class));
                adapter.setonClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(ProjectListActivity.this, AddEditProjectActivity.class);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    }
                });
                mRvList.setAdapter(adapter);
            }
        });
    }
}
