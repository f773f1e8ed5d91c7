/*
 * Lists the school-duty entries of the current resume and opens an add/edit screen for them. The
 * list is fetched by POST with the stored user id and resume number, both in onCreate and in every
 * onResume. Returning from the editor therefore reloads the list from the server. Each reply
 * builds a fresh adapter whose item click opens the editor with the tapped position in a "pos"
 * extra. The "添加" title-bar button opens the same editor for a result, without that extra.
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
import cn.torrabex.adapter.SchoolDutiesListAdapter;
import cn.torrabex.bean.SchoolDutiesBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SchoolDutiesListActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvXnzw;
    SchoolDutiesListAdapter adapter;
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    SchoolDutiesBean schoolDutiesBean;
    /**
     * Tags the add request so that onActivityResult can tell its result apart.
     */
    private static final int REQUCESTCODE_SCHOOLDUTIES = 505;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_duties_list);
        initView();
        // Android calls onResume right after onCreate, so on a first start this read and the one
        // in onResume both run.
        readSchoolDuties(uid, bh);
    }

    /**
     * Shows the right-hand title-bar text as "添加", and registers both it and the back image as
     * click targets.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvXnzw = (RecyclerView) findViewById(R.id.rv_xnzw);
        mTvName.setText("校内职务");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("添加");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Adding goes through startActivityForResult with request code 505, while editing from
            // a row uses plain startActivity, so only an add reaches onActivityResult.
            case R.id.tv_right:
                Intent intent = new Intent(this, AddEditSchoolDutiesActivity.class);
                startActivityForResult(intent, REQUCESTCODE_SCHOOLDUTIES);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads on every return to this screen, which is how changes made in the editor show up
        // in the list.
        readSchoolDuties(uid, bh);
    }

    private void readSchoolDuties(String uid, String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readSchoolDuties.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Each reply replaces the bean and builds a new adapter, so click
                        // listeners set on an earlier adapter are not carried over.
                        schoolDutiesBean = new Gson().fromJson(response, SchoolDutiesBean.class);
                        adapter = new SchoolDutiesListAdapter(SchoolDutiesListActivity.this, schoolDutiesBean);
                        mRvXnzw.setLayoutManager(new LinearLayoutManager(SchoolDutiesListActivity.this));
                        mRvXnzw.setAdapter(adapter);
                        // The listener must be attached to each new adapter, because the adapter
                        // is recreated on every response.
                        adapter.setonClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Passes the tapped position as "pos" so the editor can tell which
                                // entry was chosen; add requests send no such extra.
                                Intent intent = new Intent(SchoolDutiesListActivity.this, AddEditSchoolDutiesActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("pos",position);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Only the add request code is handled. It needs non-null result data and an adapter, and the
     * adapter stays null until the first reply arrives. It redraws the current adapter without
     * fetching; the fresh data comes from the onResume read that follows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUCESTCODE_SCHOOLDUTIES:
                if (data != null && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
