/*
 * Lists the job postings of the user whose id is kept in shared preferences, in four tabs (online,
 * not yet online, offline, unreviewed), loading each page from a server list endpoint, optionally
 * filtered by search text. Tab taps, search, pull-to-refresh and load-more all go through
 * recruitmentList, which posts the user id, a server status code, the search text and the page
 * number. The page-1 response rebuilds the adapter through initAdapter, and later pages are
 * appended to it. The fields state or souState pick the status code and x/page pick the page, so
 * each entry point sets them before it requests. Row actions call operation to change a posting's
 * status on the server, or open the edit or details screen.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.RecruitmentListAdapter;
import cn.torrabex.bean.RecruitmentListBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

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

public class WorkManagementActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView mIvBack;
    private EditText mEtSousuo;
    private TextView mTvSousuo;
    private TextView mTvReset;
    private LinearLayout mLlOnline;
    private LinearLayout mLlNotOnline;
    private LinearLayout mLlOffline;
    private LinearLayout ll_no_tongguo;
    private View mVvOnline;
    private View vv_no_tongguo;
    private View mVvNotOnline;
    private View mVvOffline;
    private RecyclerView mRvResume;
    /**
     * Replaced by a new adapter on every page-1 response, so code that holds it must read it again
     * after a reload.
     */
    RecruitmentListAdapter adapter;
    /**
     * The last parsed response page, not the whole list: each response, page 1 or later,
     * overwrites it, and load-more tests its size to decide whether another page may exist.
     */
    RecruitmentListBean bean;
    private SmartRefreshLayout mRefresh;
    private ProgressBar mProgress;
    /**
     * Server status code of the active search ("0", "3", "2" or "4"), or empty when no search is
     * applied; when it is non-empty, refresh and load-more use it and ignore state.
     */
    String souState="";
    /**
     * Tab code of the unfiltered list: "0" online, "1" not online (sent to the server as "3"), "2"
     * offline, "4" unreviewed. It is emptied while a search is active.
     */
    String state = "";
    /**
     * Every row shown so far, in adapter order, so a row position from the adapter indexes it
     * directly to find the posting's number and category.
     */
    List<RecruitmentListBean.JsonBean> dataList = new ArrayList<>();
    /**
     * Read once, when the activity object is built; later changes to the stored id are not seen by
     * this screen.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Search text captured when search is tapped; refresh and load-more send it again while
     * souState is set.
     */
    String souTxt;
    /**
     * x is the current page number and page is the same value as a string; num only seeds them, so
     * both start at 1.
     */
    int num = 1;
    String page = num+"";
    int x = Integer.parseInt(page);
    private TextView mTvOnline;
    private TextView mTvNotOnline;
    private TextView mTvOffline;
    private TextView mEmptyTxt;
    private RelativeLayout mEmptyView;
    private TextView mTvName;
    private TextView tv_no_tongguo;
    /**
     * When the launching intent carries 2, the screen opens on the unreviewed tab; any other
     * value, or none (default 0), opens on online.
     */
    int tuisong_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_management);
        initView();
        tuisong_type = getIntent().getIntExtra("tuisong_type", 0);
        if(tuisong_type!=2){
            // The online list is fetched only outside the unreviewed-tab launch, so that launch
            // sends just one page-1 request, made below.
            recruitmentList(uid,"0","","1");
        }
        state = "0";
        // The listeners are registered before any response can arrive, because the requests above
        // and below are asynchronous.
        refreshData();
        // Same steps as tapping the unreviewed tab, minus resetting the no-more-data flag, which
        // has not been set yet.
        if(tuisong_type==2){
            mEtSousuo.setText("");
            souState = "";
            state = "4";
            mVvOnline.setVisibility(View.GONE);
            mVvNotOnline.setVisibility(View.GONE);
            mVvOffline.setVisibility(View.GONE);
            vv_no_tongguo.setVisibility(View.VISIBLE);
            x=1;
            page = "1";
            recruitmentList(uid,"4","",page);
        }
    }

    /**
     * Binds views and wires clicks; it must run before anything that touches the views, since the
     * other methods use these fields without null checks.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mEtSousuo = (EditText) findViewById(R.id.et_sousuo);
        mTvSousuo = (TextView) findViewById(R.id.tv_sousuo);
        mTvSousuo .setOnClickListener(this);
        mTvReset = (TextView) findViewById(R.id.tv_reset);
        mTvReset.setOnClickListener(this);
        mTvOnline = (TextView) findViewById(R.id.tv_online);
        mVvOnline = (View) findViewById(R.id.vv_online);
        mLlOnline = (LinearLayout) findViewById(R.id.ll_online);
        mLlOnline.setOnClickListener(this);
        mTvNotOnline = (TextView) findViewById(R.id.tv_not_online);
        mVvNotOnline = (View) findViewById(R.id.vv_not_online);
        mLlNotOnline = (LinearLayout) findViewById(R.id.ll_not_online);
        mLlNotOnline.setOnClickListener(this);
        mTvOffline = (TextView) findViewById(R.id.tv_offline);
        mVvOffline = (View)  findViewById(R.id.vv_offline);
        mLlOffline = (LinearLayout) findViewById(R.id.ll_offline);
        mLlOffline.setOnClickListener(this);
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        mEmptyTxt = (TextView) findViewById(R.id.empty_txt);
        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mRvResume = (RecyclerView) findViewById(R.id.rv_resume);
        tv_no_tongguo = (TextView) findViewById(R.id.tv_no_tongguo);
        vv_no_tongguo = (View)  findViewById(R.id.vv_no_tongguo);
        ll_no_tongguo = (LinearLayout) findViewById(R.id.ll_no_tongguo);
        ll_no_tongguo.setOnClickListener(this);
        mTvName.setText("职位");
    }

    /**
     * Both handlers wait 2000 ms on the refresh layout's handler before they act, and then choose
     * the request from souState first and state second.
     */
    private void refreshData() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The last response's list is emptied before reloading; when only page 1
                        // has loaded, that list is the one the adapter was built with.
                        if(bean != null){
                            bean.getJson().clear();
                        }
                        //下拉时，获取当前的x值，且x=第一页page=1；
                        x=1;
                        page = x+"";
                        // With no search active, state picks the status code, and tab "1" maps to
                        // server code "3". An empty state (after a search and a reset with nothing
                        // stored) sends no request.
                        if(TextUtils.isEmpty(souState)){
                            if(!TextUtils.isEmpty(state)){
                                if(state.equals("0")){
                                    recruitmentList(uid,"0","",page);
                                }
                                if(state.equals("1")){
                                    recruitmentList(uid,"3","",page);
                                }
                                if(state.equals("2")){
                                    recruitmentList(uid,"2","",page);
                                }
                                if(state.equals("4")){
                                    recruitmentList(uid,"4","",page);
                                }
                            }
                        }else{
                            if(souState.equals("0")) {
                                recruitmentList(uid, "0", souTxt, page);
                            }
                            if(souState.equals("3")){
                                recruitmentList(uid, "3", souTxt, page);
                            }
                            if(souState.equals("2")){
                                recruitmentList(uid, "2", souTxt, page);
                            }
                            if(souState.equals("4")){
                                recruitmentList(uid, "4", souTxt, page);
                            }
                        }
                        // The request above has not answered yet, so bean is still the old page
                        // whose list was just cleared; the page-1 response later builds a fresh
                        // adapter through initAdapter.
                        if(adapter != null && bean != null){
                            adapter.refresh(bean.getJson());
                        }
                        mRefresh.finishRefresh();
                        // Pull-to-refresh restarts paging, so load-more is enabled again even if
                        // an earlier pull-up had reached the end.
                        mRefresh.setNoMoreData(false);
                    }
                }, 2000);
            }

        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An empty last page ends paging. Example: page 1 returns 10 rows, a
                        // pull-up asks for page 2, and page 2 returns 0 rows; the next pull-up
                        // stops here and sets no-more-data.
                        if(bean == null || bean.getJson().size() == 0){
                            mRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }else {
                            //上拉时，获取当前的x值，且x=x+1；
                            x++;
                            page = x+"";
                            if(TextUtils.isEmpty(souState)){
                                if(!TextUtils.isEmpty(state)){
                                    if(state.equals("0")){
                                        recruitmentList(uid,"0","",page);
                                    }
                                    if(state.equals("1")){
                                        recruitmentList(uid,"3","",page);
                                    }
                                    if(state.equals("2")){
                                        recruitmentList(uid,"2","",page);
                                    }
                                    if(state.equals("4")){
                                        recruitmentList(uid,"4","",page);
                                    }
                                }
                            }else{
                                if(souState.equals("0")) {
                                    recruitmentList(uid, "0", souTxt, page);
                                }
                                if(souState.equals("3")){
                                    recruitmentList(uid, "3", souTxt, page);
                                }
                                if(souState.equals("2")){
                                    recruitmentList(uid, "2", souTxt, page);
                                }
                                if(souState.equals("4")){
                                    recruitmentList(uid, "4", souTxt, page);
                                }
                            }
                            // Closes the footer right away; rows are appended later, when
                            // recruitmentList's response arrives.
                            mRefresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            //在线职位按钮
            case R.id.ll_online:
                mEtSousuo.setText("");
                souState = "";
                state = "0";
                mVvOnline.setVisibility(View.VISIBLE);
                mVvNotOnline.setVisibility(View.GONE);
                mVvOffline.setVisibility(View.GONE);
                vv_no_tongguo.setVisibility(View.GONE);
                x=1;
                page = "1";
                recruitmentList(uid,"0","",page);
                mRefresh.setNoMoreData(false);
                break;
            //未上线职位
            case R.id.ll_not_online:
                mEtSousuo.setText("");
                souState = "";
                state = "1";
                mVvOnline.setVisibility(View.GONE);
                mVvNotOnline.setVisibility(View.VISIBLE);
                mVvOffline.setVisibility(View.GONE);
                vv_no_tongguo.setVisibility(View.GONE);
                x=1;
                page = "1";
                recruitmentList(uid,"3","",page);
                mRefresh.setNoMoreData(false);
                break;
            //已下线职位
            case R.id.ll_offline:
                mEtSousuo.setText("");
                souState = "";
                state = "2";
                mVvOnline.setVisibility(View.GONE);
                mVvNotOnline.setVisibility(View.GONE);
                mVvOffline.setVisibility(View.VISIBLE);
                vv_no_tongguo.setVisibility(View.GONE);
                x=1;
                page = "1";
                recruitmentList(uid,"2","",page);
                mRefresh.setNoMoreData(false);
                break;
                //未审核职位
            case R.id.ll_no_tongguo:
                mEtSousuo.setText("");
                souState = "";
                state = "4";
                mVvOnline.setVisibility(View.GONE);
                mVvNotOnline.setVisibility(View.GONE);
                mVvOffline.setVisibility(View.GONE);
                vv_no_tongguo.setVisibility(View.VISIBLE);
                x=1;
                page = "1";
                recruitmentList(uid,"4","",page);
                mRefresh.setNoMoreData(false);
                break;
            //搜索按钮
            case R.id.tv_sousuo:
                // The visible underline decides which status code the search is sent with.
                // souState then stores that code and state is emptied, so refresh and load-more
                // keep the filter.
                souTxt = mEtSousuo.getText().toString();
                if(TextUtils.isEmpty(souTxt)){
                    // An empty search box shows a prompt and sends nothing; the current list and
                    // paging are left unchanged.
                    ToastUtils.show(this,"请输入要搜索的职位名称");
                    break;
                }
                if(mVvOnline.getVisibility() == View.VISIBLE){
                    x=1;
                    page = "1";
                    recruitmentList(uid,"0",souTxt,page);
                    souState = "0";
                    state = "";
                    mRefresh.setNoMoreData(false);
                }
                if(mVvNotOnline.getVisibility() == View.VISIBLE){
                    x=1;
                    page = "1";
                    recruitmentList(uid,"3",souTxt,page);
                    souState = "3";
                    state = "";
                    mRefresh.setNoMoreData(false);
                }
                if(mVvOffline.getVisibility() == View.VISIBLE){
                    x=1;
                    page = "1";
                    recruitmentList(uid,"2",souTxt,page);
                    souState = "2";
                    state = "";
                    mRefresh.setNoMoreData(false);
                }
                if(vv_no_tongguo.getVisibility() == View.VISIBLE){
                    x=1;
                    page = "1";
                    recruitmentList(uid,"4",souTxt,page);
                    souState = "4";
                    state = "";
                    mRefresh.setNoMoreData(false);
                }
                break;
            // Clears the search and moves the code from souState back into state, turning server
            // "3" into tab "1". No request is sent, so the unfiltered list appears only on the
            // next refresh or tab tap.
            case R.id.tv_reset:
                mEtSousuo.setText("");
                if(!TextUtils.isEmpty(souState)){
                    state = souState.equals("3") ? "1" : souState;
                }
                souState = "";
                break;
        }
    }
    /**
     * Posts the request with t as the server status code, s as the search text and page as the
     * 1-based page. Only page 1 shows the spinner and rebuilds the list; other pages are appended
     * to the existing adapter.
     */
    private void recruitmentList(String uid, final String t, final String s, final String page) {
        if(page.equals("1")){
            mProgress.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        // Empty values are left out of the request, so an empty search sends no s parameter; uid
        // is always sent.
        if(!TextUtils.isEmpty(t)){
            map.put("t",t);
        }
        if(!TextUtils.isEmpty(s)){
            map.put("s",s);
        }
        if(!TextUtils.isEmpty(page)){
            map.put("page",page);
        }
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/recruitment/PositionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures only hide the spinner and show a toast; bean, dataList and x
                        // stay as they were.
                        mProgress.setVisibility(View.GONE);
                        ToastUtils.show(WorkManagementActivity.this,"加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        bean = new Gson().fromJson(response, RecruitmentListBean.class);
                        if(page.equals("1")){
                            mProgress.setVisibility(View.GONE);
                            // Page 1 shows the empty view instead of the list when it has no rows;
                            // later empty pages leave the view as it is.
                            if(bean.getJson().size() == 0){
                                mEmptyView.setVisibility(View.VISIBLE);
                                mRvResume.setVisibility(View.GONE);
                            }else{
                                mEmptyView.setVisibility(View.GONE);
                                mRvResume.setVisibility(View.VISIBLE);
                            }
                            // dataList is replaced, not appended, so it matches the new adapter
                            // row for row.
                            dataList.clear();
                            dataList.addAll(bean.getJson());
                            // The server code t, not the tab code, is what the adapter receives as
                            // its state.
                            initAdapter(t);
                            if (bean.getJson().size() != 0){
                                // The first posting's title from page 1 is stored under this key;
                                // an empty page leaves the stored value unchanged.
                                SharedPreferenceUtil.SaveData("zpResumeName",bean.getJson().get(0).getZwmc());
                            }
                        }
                        if(!page.equals("1")){
                            // Later pages go both to the adapter and to dataList, keeping their
                            // positions aligned.
                            adapter.loadData(bean);
                            dataList.addAll(bean.getJson());
                        }
                    }
                });
    }

    /**
     * Creates the adapter from the current page-1 bean and routes its row callbacks: status
     * changes go through operation, and edit or detail taps open other screens using fields from
     * dataList at the same position.
     */
    private void initAdapter(final String state) {
        final RecruitmentListBean shown = bean; // the list the adapter shows and later pages join; bean becomes each new page
        adapter = new RecruitmentListAdapter(this,shown,state);
        mRvResume.setAdapter(adapter);
        mRvResume.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnClick(new ITeamWorkImpl() {
            @Override
            public void onTeanWorkListener(int position, String tag) {
                // Take offline (server code 2) and go back online (code 1) remove the row from
                // both the adapter's list and dataList at the same position, so later positions
                // still match. The server call's result is not awaited, so the row disappears
                // whatever the server answers.
                if(tag.equals("下线职位")){
                    operation("2", dataList.get(position).getZwbh(), uid);
                    shown.getJson().remove(position);
                    dataList.remove(position);
                    adapter.notifyDataSetChanged();
                }
                // Refresh (code 3) reloads the online list from page 1 but leaves state, x and the
                // tab underlines unchanged; that page-1 response replaces this adapter.
                if(tag.equals("职位刷新")) {
                    operation("3", dataList.get(position).getZwbh(), uid);
                    //刷新后求在线职位列表
                    recruitmentList(uid,"0","","1");
                    adapter.notifyDataSetChanged();
                    ToastUtils.show(WorkManagementActivity.this,"刷新时间已更新");
                }
                if (tag.equals("重新上线")){
                    operation("1",dataList.get(position).getZwbh(),uid);
                    shown.getJson().remove(position);
                    dataList.remove(position);
                    adapter.notifyDataSetChanged();
                    ToastUtils.show(WorkManagementActivity.this,"已经重新上线");
                }
                // Both edit tags open the post-a-job screen with the posting number and its
                // first-level category.
                if(tag.equals("修改职位")){
                    Intent intent = new Intent(WorkManagementActivity.this, PostAJobActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("zwbh",dataList.get(position).getZwbh());
                    bundle.putString("netZnFl1",dataList.get(position).getZwfl1());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                if(tag.equals("修改提交")){
                    Intent intent = new Intent(WorkManagementActivity.this, PostAJobActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("zwbh",dataList.get(position).getZwbh());
                    bundle.putString("netZnFl1",dataList.get(position).getZwfl1());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onBuyListener(int position) {
                Intent intent = new Intent(WorkManagementActivity.this, JobDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("zwbh",dataList.get(position).getZwbh());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts a status change (t), the posting number (bh) and the user id. Both callbacks are
     * empty, so neither success nor failure reaches the screen.
     */
    private void operation(String t, String bh, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("t",t);
        map.put("bh",bh);
        map.put("uid",uid);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/recruitment/Recruit.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }



}
