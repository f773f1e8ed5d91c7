/*
 * Base for the list page of one resume section; subclasses give the title, read address, editor
 * page and adapter. The list is fetched with uid and the resume number bh in every onResume, so
 * coming back from the editor reloads it. Tapping a row opens the editor with "pos" set to that
 * row's position, and 添加 opens the editor without it.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 简历中一栏的列表（教育经历、项目经验、其他）：点一项带 "pos" 去编辑，右上角添加，回到本页时重新读取
 */
public abstract class SectionListActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView mRvList;
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * bh is the resume number stored under jlbh; both values are read once, at construction.
     */
    String bh = SharedPreferenceUtil.getStringData("jlbh");

    /** 标题 */
    abstract String title();

    /** 读取这一栏的地址 */
    abstract String readUrl();

    /** 添加/编辑一项的页面 */
    abstract Class<?> editActivity();

    /** 读到的列表的 Adapter，点一项时调用 click */
    abstract RecyclerView.Adapter adapter(String response, IMyonclickListener click);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_experience_list);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText("添加");
        right.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_name)).setText(title());
        mRvList = (RecyclerView) findViewById(R.id.rv_work_list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than onCreate, so the list is read again each time the page
        // comes back into view.
        OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).url(readUrl()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Each load installs a new adapter; the subclass parses the raw response and wires
                // click into it.
                mRvList.setAdapter(adapter(response, new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(SectionListActivity.this, editActivity());
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    }
                }));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // No extras are passed here, unlike a row tap, so the editor gets no pos.
                startActivity(new Intent(this, editActivity()));
                break;
        }
    }
}
