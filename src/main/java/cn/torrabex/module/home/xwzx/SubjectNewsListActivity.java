/*
 * Shows a paged list of subjects with pull-to-refresh and load-more. data() posts the current page
 * number and a fixed page size of 10, then parses the reply into subjecListBean. When no adapter
 * exists, the response fills list_zhuanti and builds one; otherwise the new page is passed to
 * adapter.loadData. Refresh resets the page to 1, clears the list and drops the adapter, so the
 * next response builds a fresh one. Load-more compares the adapter's item count with the server's
 * total count and either stops or requests the next page, and tapping a row opens
 * SubjectNewsDataActivity with that row's id.
 */
package cn.torrabex.module.home.xwzx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.SubjectListAdapter;
import cn.torrabex.bean.SubjecListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class SubjectNewsListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_zhaunti_list)
    RecyclerView rvZhauntiList;
    /**
     * One-based page number sent with each request: refresh resets it to 1 and load-more
     * increments it.
     */
    int page = 1;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * Only filled when no adapter exists, which means the first response after start or after a
     * refresh.
     */
    List<SubjecListBean.DataBean> list_zhuanti = new ArrayList<>();
    SubjectListAdapter adapter;
    /**
     * Holds the most recent parsed response; its total count decides when load-more stops.
     */
    SubjecListBean subjecListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_news_list);
        ButterKnife.bind(this);
        tvName.setText("专题列表");
        refreshLayout();
        data();

    }

    private void refreshLayout(){
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh work runs 1500 ms after the pull. finishRefresh is called as soon as
                // the request is started, not when its response arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_zhuanti.clear();
                        // Clearing the adapter makes the next onResponse take the create branch
                        // and rebuild the list from page 1 instead of appending.
                        adapter = null;
                        data();
                        refresh.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                        refresh.setNoMoreData(false);

                    }
                }, 1500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (subjecListBean != null && adapter != null) {
                            // With a server count of 25: after two pages, 20 < 25, so page 3 is
                            // requested; once 25 items are shown, loading stops. A count that is
                            // not numeric makes parseInt throw NumberFormatException.
                            if (adapter.getItemCount() >= Integer.parseInt("" + subjecListBean.getCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                data();
                                refresh.finishLoadMore();
                            }
                        } else {
                            // Before the first successful response there is no bean or adapter
                            // yet, so the indicator is just closed without requesting a page.
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    private void data() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        // The page size is fixed at 10 items per request.
        map.put("num", "10");
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().url("https://www.news-site.example/app/newdata/news/ztnewslist.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "专题新闻列表：--" + e + "--");
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "专题新闻列表：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progress.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        subjecListBean = gson.fromJson(response, SubjecListBean.class);
                        // An existing adapter means a later page: only the new page is handed to
                        // loadData, so the original list is not re-added.
                        if (adapter != null) {
                            List<SubjecListBean.DataBean> list = new ArrayList<>();
                            list.addAll(subjecListBean.getData());
                            adapter.loadData(list);
                        } else {

                            list_zhuanti.addAll(subjecListBean.getData());
                            rvZhauntiList.setLayoutManager(new LinearLayoutManager(SubjectNewsListActivity.this));
                            adapter = new SubjectListAdapter(SubjectNewsListActivity.this, list_zhuanti);
                            rvZhauntiList.setAdapter(adapter);
                        }

                        // The listener is attached again on every response and reads list_zhuanti
                        // by the tapped position.
                        adapter.zhuanti(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int pos) {
                                Intent intent = new Intent(SubjectNewsListActivity.this, SubjectNewsDataActivity.class);
                                // Prefixing "" turns the id into a String, because
                                // SubjectNewsDataActivity reads it with getStringExtra("ztid").
                                intent.putExtra("ztid", "" + list_zhuanti.get(pos).getId());
                                startActivity(intent);
                            }
                        });

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                // Retry shows the progress bar and calls data() after a 1500 ms pause, reusing the
                // current page number.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            data();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }
}
