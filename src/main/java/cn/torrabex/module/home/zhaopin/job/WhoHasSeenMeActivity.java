/*
 * Fetches the records stored under the saved jlbh and shows them in a RecyclerView, or shows an
 * empty view when the server returns none. A progress bar is shown when the request starts and
 * hidden in onResponse. Tapping an entry's text opens CompanyInfoActivity for that entry's uid,
 * read from the lookMeBean field holding the most recent response.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.LookMeAdapter;
import cn.torrabex.bean.LookMeBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/***
 * 谁看过我
 */
public class WhoHasSeenMeActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvName;
    private RecyclerView mRvSkgw;
    int page=1;
    LookMeAdapter adapter;
    LookMeBean lookMeBean;
    private RelativeLayout mEmptyView;
    /**
     * Read once, when the instance is created; the request is made only from onCreate, so the list
     * is not refreshed when the user comes back to this screen.
     */
    String jlbh=SharedPreferenceUtil.getStringData("jlbh");
    private SmartRefreshLayout mSmartRefresh;
    private ProgressBar mProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_has_seen_me);
        initView();
        getLookme(jlbh);
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mRvSkgw = findViewById(R.id.rv_skgw);
        mProgress = findViewById(R.id.progress);
        mTvName.setText("谁看过我");
        mEmptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
               finish();
               break;
        }
    }

    private void getLookme(String jlbh) {
        // The spinner is hidden only in onResponse, and onError does nothing, so after a failed
        // request it stays visible.
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().addParams("jlbh",jlbh).url("https://www.recruit.example/jobApi/getLookme.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                lookMeBean=new Gson().fromJson(response,LookMeBean.class);
                // Exactly one of the two views is made visible per response: with zero entries the
                // empty view replaces the list, and otherwise a new adapter is built from the
                // whole bean.
                if (lookMeBean.getJson().size()==0){
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRvSkgw.setVisibility(View.GONE);
                }else {
                    mEmptyView.setVisibility(View.GONE);
                    mRvSkgw.setVisibility(View.VISIBLE);
                    adapter=new LookMeAdapter(WhoHasSeenMeActivity.this,lookMeBean);
                    mRvSkgw.setLayoutManager(new LinearLayoutManager(WhoHasSeenMeActivity.this));
                    mRvSkgw.setAdapter(adapter);
                    // The listener is attached to the adapter's text click, not the whole row, and
                    // is installed only when there is at least one entry.
                    adapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            Intent intent=new Intent(WhoHasSeenMeActivity.this,CompanyInfoActivity.class);
                            Bundle bundle=new Bundle();
                            // "stype" set to "company" and "qyuid" are the only extras;
                            // concatenating "" turns the uid into a String whatever its declared
                            // type.
                            bundle.putString("stype","company");
                            bundle.putString("qyuid",lookMeBean.getJson().get(position).getUid()+"");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }
}
