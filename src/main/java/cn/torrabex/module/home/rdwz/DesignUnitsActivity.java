/*
 * Shows one source's profile and a paged list of its articles, fetched by form POST with the "ly"
 * extra from the launching intent and the current page number. onCreate binds the views, reads
 * "ly", installs the pull-to-refresh and load-more handlers, then requests page 1. Each response
 * overwrites the shared bean, appends its articles to the shared list, and either creates the
 * adapter (first response) or notifies it. Refresh resets to page 1 and clears the list before
 * requesting; load-more compares the adapter's item count with the response total to decide
 * whether to stop or request the next page.
 */
package cn.torrabex.module.home.rdwz;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.DesignUnitsListAdapter;
import cn.torrabex.bean.DesignUnitsBean;
import cn.torrabex.impl.IOnclickListener;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class DesignUnitsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ly_name)
    TextView tvLyName;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_wenzhang_num)
    TextView tvWenzhangNum;
    @BindView(R.id.rv_wenzhang_list)
    RecyclerView rvWenzhangList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Page sent with every request; refresh resets it to 1 and load-more increases it only while
     * fewer items than the total are shown.
     */
    int page = 1;
    DesignUnitsListAdapter designUnitsListAdapter;
    /**
     * Backing list handed to the adapter; responses append to it, so refresh must clear it first
     * or page 1 would appear twice.
     */
    List<DesignUnitsBean.ListBean> list_redianwenzhang = new ArrayList<>();
    /**
     * Latest parsed response; stays null until the first response arrives, and load-more uses that
     * to just close its footer.
     */
    DesignUnitsBean designUnitsBean;
    String ly;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_units);
        ButterKnife.bind(this);
        ly = getIntent().getStringExtra("ly");
        refreshLayout();
        data();
    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Work runs 1500 ms later on the layout's handler; finishRefresh is called right
                // after data() only queues the request, so the header closes before the new page
                // arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_redianwenzhang.clear();//清除集合里面的数据方便加载数据
                        // A refresh before the first response finds no adapter yet.
                        if (designUnitsListAdapter != null) {
                            designUnitsListAdapter.notifyDataSetChanged();
                        }
                        data();
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);//恢复上拉状态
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
                        // Example: total "45" with 45 items shown stops loading; with 30 shown,
                        // page becomes 3 and is requested. Integer.parseInt throws
                        // NumberFormatException if total is not a number.
                        if (designUnitsBean != null) {
                            //true  没有更多数据   false  有更多数据
                            if ((designUnitsListAdapter.getItemCount())
                                    >= Integer.parseInt(designUnitsBean.getTotal())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                data();
                                refresh.finishLoadMore();
                            }
                        } else {
                            // No response yet, so there is no total to compare against; only the
                            // footer is closed.
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });

    }

    /**
     * Sends page and ly as form fields; the JSONObject is built only for the log line.
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("ly", ly);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa","请求参数"+jsonObject);
        PostFormBuilder params = OkHttpUtils.post()
                .url("https://www.buildapp.example/app/newdata/HotArticle/source.ashx")
                .params(map);
        params.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","--来源详情--"+e);
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("waa","**来源详情**"+response);
                // The spinner is hidden only on success; on error nothing but the log changes.
                progress.setVisibility(View.GONE);
                designUnitsBean = new Gson().fromJson(response, DesignUnitsBean.class);     //解析数据

                // The source name fills both the title and the source label.
                tvName.setText(designUnitsBean.getMc());
                tvLyName.setText(designUnitsBean.getMc());
                tvJianjie.setText(designUnitsBean.getJj()); //简介
                tvWenzhangNum.setText(designUnitsBean.getTotal() + "篇原创文章"); //数量
                //热点文章
                list_redianwenzhang.addAll(designUnitsBean.getList());
                //判断是否为空  如果不为空 只是刷新数据  为空就去适配器
                if (designUnitsListAdapter == null) {
                    rvWenzhangList.setNestedScrollingEnabled(false);  //禁止rv内部嵌套滑动
                    rvWenzhangList.setLayoutManager(new LinearLayoutManager(DesignUnitsActivity.this));
                    // The adapter receives the same list instance, so later addAll and clear calls
                    // show through notifyDataSetChanged.
                    designUnitsListAdapter = new DesignUnitsListAdapter(DesignUnitsActivity.this, list_redianwenzhang);
                    rvWenzhangList.setAdapter(designUnitsListAdapter);
                } else {
                    designUnitsListAdapter.notifyDataSetChanged();
                }
                // The listener is set again on every response; childPos indexes the shared article
                // list, whose item id is passed to HotArticleDataActivity.
                designUnitsListAdapter.wenzhang(new IOnclickListener() {
                    @Override
                    public void setonClilk(int parentPos, int childPos) {
                        Intent intent=new Intent(DesignUnitsActivity.this, HotArticleDataActivity.class);
                        intent.putExtra("id",list_redianwenzhang.get(childPos).getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
