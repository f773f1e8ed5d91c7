/*
 * Shows the user's application records as a paged list, with three filter tabs, pull-to-refresh
 * and load-more. onCreate loads page 1 with an empty filter, and each tab click stores its filter
 * in state, resets page to 1 and reloads. getApplyList posts the page, filter and user id. On page
 * 1 its response rebuilds the adapter over dataList; on later pages it appends to dataList. The
 * fields page, state, dataList, bean and adapter are shared by the refresh callbacks, the tab
 * clicks and the response handler. Row callbacks delete a record through delApply, re-submit it
 * through setApply1, or open the position details screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.ApplyListAdapter;
import cn.torrabex.bean.ApplyListBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

public class ApplyForRecordActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private RecyclerView mRvSqjl;
    private ProgressBar mProgress;
    private SmartRefreshLayout mSmartRefresh;
    private TextView mTvAll;
    private View mVvAll;
    private LinearLayout mLlAll;
    private TextView mTvYcy;
    private View mVvYcy;
    private LinearLayout mLlYcy;
    private TextView mTvWcy;
    private View mVvWcy;
    private LinearLayout mLlWcy;
    private RelativeLayout mEmptyView;
    /**
     * 1-based page number. It is reset to 1 by refresh and by every tab click, and only load-more
     * increments it.
     */
    int page = 1;//翻页
    /**
     * Filter sent as "t". onClick sets it to empty for the all tab and to "1" or "2" for the other
     * two tabs.
     */
    String state = "";
    ApplyListAdapter adapter;
    /**
     * Backing list handed to the adapter. Page 1 responses clear it before adding rows, and later
     * pages append to it.
     */
    List<ApplyListBean.JsonBean> dataList = new ArrayList<>();
    /**
     * Last parsed response. Load-more compares its total with the adapter's item count.
     */
    ApplyListBean bean;
    /**
     * Read once, when the activity instance is created, from the "userId" preference.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_record);
        // initView has to run before the first request, because getApplyList shows mProgress and
        // refreshLayout needs mSmartRefresh.
        initView();
        getApplyList("" + page, state, uid);
        refreshLayout();
    }

    private void refreshLayout() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // After a 2000 ms delay, refresh restarts at page 1. The request is asynchronous,
                // so adapter.refresh here gets dataList as it stands now; the response rebuilds
                // the adapter when it arrives.
                mSmartRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getApplyList("" + page, state, uid);
                        if (adapter != null) {
                            adapter.refresh(dataList);
                        }
                        mSmartRefresh.finishRefresh();
                        // Clears any no-more-data state left by an earlier
                        // finishLoadMoreWithNoMoreData, so load-more works again after a refresh.
                        mSmartRefresh.setNoMoreData(false);
                    }
                }, 2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                mSmartRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first successful response there is no adapter or total, so
                        // load-more just ends.
                        if (adapter == null || bean == null) {
                            mSmartRefresh.finishLoadMore();
                            return;
                        }
                        int size = adapter.getItemCount();
                        // Example: with total "25" and 20 items shown, page goes from 1 to 2 and
                        // page 2 is requested; once 25 items are shown, the footer switches to no
                        // more data.
                        if (size >= Integer.parseInt(bean.getTotal())) {
                            mSmartRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            getApplyList("" + page, state, uid);
                            // Load-more is finished as soon as the request is sent, not when its
                            // rows arrive.
                            mSmartRefresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mRvSqjl = (RecyclerView) findViewById(R.id.rv_sqjl);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mSmartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        mTvAll = (TextView) findViewById(R.id.tv_all);
        mVvAll = (View) findViewById(R.id.vv_all);
        mLlAll = (LinearLayout) findViewById(R.id.ll_all);
        mLlAll.setOnClickListener(this);
        mTvYcy = (TextView) findViewById(R.id.tv_ycy);
        mVvYcy = (View) findViewById(R.id.vv_ycy);
        mLlYcy = (LinearLayout) findViewById(R.id.ll_ycy);
        mLlYcy.setOnClickListener(this);
        mTvWcy = (TextView) findViewById(R.id.tv_wcy);
        mVvWcy = (View) findViewById(R.id.vv_wcy);
        mLlWcy = (LinearLayout) findViewById(R.id.ll_wcy);
        mLlWcy.setOnClickListener(this);
        mTvName.setText("申请记录");
        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
    }

    @Override
    public void onClick(View v) {
        // Each tab colours its own text top_lan and shows its underline, colours the other two san
        // and hides their underlines, then sets the filter and reloads from page 1.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all:
                mTvAll.setTextColor(getResources().getColor(R.color.top_lan));
                mVvAll.setVisibility(View.VISIBLE);
                mTvYcy.setTextColor(getResources().getColor(R.color.san));
                mVvYcy.setVisibility(View.GONE);
                mTvWcy.setTextColor(getResources().getColor(R.color.san));
                mVvWcy.setVisibility(View.GONE);
                state = "";
                page = 1;
                getApplyList("" + page, state, uid);
                break;
            case R.id.ll_wcy:
                mTvAll.setTextColor(getResources().getColor(R.color.san));
                mVvAll.setVisibility(View.GONE);
                mTvYcy.setTextColor(getResources().getColor(R.color.san));
                mVvYcy.setVisibility(View.GONE);
                mTvWcy.setTextColor(getResources().getColor(R.color.top_lan));
                mVvWcy.setVisibility(View.VISIBLE);
                state = "2";
                page = 1;
                getApplyList("" + page, state, uid);

                break;
            case R.id.ll_ycy:
                mTvAll.setTextColor(getResources().getColor(R.color.san));
                mVvAll.setVisibility(View.GONE);
                mTvYcy.setTextColor(getResources().getColor(R.color.top_lan));
                mVvYcy.setVisibility(View.VISIBLE);
                mTvWcy.setTextColor(getResources().getColor(R.color.san));
                mVvWcy.setVisibility(View.GONE);
                state = "1";
                page = 1;
                getApplyList("" + page, state, uid);
                break;
        }
    }

    /**
     * The state and uid parameters shadow the fields of the same names. The progress bar is shown
     * only for page 1 requests.
     */
    private void getApplyList(final String pageNum, final String state, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("p", pageNum);
        map.put("t", state);
        map.put("uid", uid);
        if (pageNum.equals("1")) {
            mProgress.setVisibility(View.VISIBLE);
        }

        OkHttpUtils.post().params(map).url("https://www.jobportal.example/jobApi/getApplyList.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mProgress.setVisibility(View.GONE);
                ToastUtils.show(ApplyForRecordActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                Gson gson = new Gson();
                bean = gson.fromJson(response, ApplyListBean.class);
                // When the returned json list is empty, the empty view takes the place of the
                // recycler view.
                if (bean.getJson().size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRvSqjl.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    mRvSqjl.setVisibility(View.VISIBLE);
                    // Clearing on page 1 makes dataList hold only the fresh first page.
                    if (pageNum.equals("1")) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getJson());
                    if (!pageNum.equals("1")) {
                        adapter.loadData(bean);
                    }
                    if (pageNum.equals("1")) {
                        // Every page 1 response creates a new adapter over the same dataList and
                        // attaches it with a linear layout manager.
                        adapter = new ApplyListAdapter(ApplyForRecordActivity.this, dataList);
                        mRvSqjl.setAdapter(adapter);
                        mRvSqjl.setLayoutManager(new LinearLayoutManager(ApplyForRecordActivity.this));
                    }
                    // The row listener is set again after every non-empty response. Its positions
                    // index into dataList.
                    adapter.setOnClilk(new ITeamWorkImpl() {
                        @Override
                        public void onTeanWorkListener(int position, String txt) {
                            if (txt.equals("删除")) {
                                // The delete request is sent with the row's id, and the row is
                                // removed locally at once without waiting for the reply. If the
                                // request fails, delApply reloads page 1.
                                delApply(uid, "" + dataList.get(position).getId());
                                dataList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                            if (txt.equals("重新申请")) {
                                // Re-submits the row's zwbh through setApply1.
                                setApply1(dataList.get(position).getZwbh(), uid);
                            }
                        }

                        @Override
                        public void onBuyListener(int position) {
                            // Opens the details screen with the row's zwbh as "bh", its gsuid as
                            // "qyuid" and a fixed "act" string.
                            Intent intent = new Intent(ApplyForRecordActivity.this, PositionInformationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bh", dataList.get(position).getZwbh());

                            bundle.putString("qyuid", "" + dataList.get(position).getGsuid());
                            bundle.putString("act", "已经投递过的");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    //删除申请记录
    private void delApply(String uid, String applyid) {
        // Posts uid and applyid. The response body is never read: success only notifies the
        // adapter and shows a toast. On failure it shows a toast and reloads page 1, which brings
        // back the row that was already removed locally.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("applyid", applyid);
        OkHttpUtils.post().params(map).url("https://www.jobportal.example/jobApi/delApply.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(ApplyForRecordActivity.this, "删除失败");
                page = 1;
                // uid here is the method parameter, which holds the same value as the field.
                getApplyList("" + page, state, uid);
            }

            @Override
            public void onResponse(String response, int id) {
                adapter.notifyDataSetChanged();
                ToastUtils.show(ApplyForRecordActivity.this,"删除成功");
            }
        });
    }

    //重新投递
    private void setApply1(String bh, String uid) {
        // Posts the position number as "bhlist" together with uid. A toast is shown only when the
        // reply's "state" field equals "OK", and errors are silent.
        Map<String, String> map = new HashMap<>();
        map.put("bhlist", bh);
        map.put("uid", uid);
        OkHttpUtils.post().params(map).url("https://www.jobportal.example/jobApi/setApply1.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = JSON.parseObject(response);
                // This local state shadows the filter field, so the filter is not affected.
                String state = jsonObject.getString("state");
                if (state.equals("OK")) {
                    ToastUtils.show(ApplyForRecordActivity.this,"投递成功");
                }
            }
        });
    }
}
