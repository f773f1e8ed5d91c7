/*
 * Shows a filterable, paged list of job positions fetched by POST from a remote service, split
 * between a main list and a second list inside the ll_zuixin_zhiwei section. Three header areas
 * open picker activities for result, and onActivityResult turns their answers into filter fields,
 * resets page to 1 and fetches again. getPositionList is the single request path: it builds form
 * parameters from the filter fields, then parses the reply into positionListBean and uses
 * getDataall() to choose which list and adapter to fill. Pull-to-refresh and load-more in
 * refreshLayout call it again with page reset or raised, reading positionListBean and the
 * adapters' item counts from the previous reply. Several filters keep two forms: a UI label sent
 * back to the pickers and a network form sent to the server.
 */
package cn.torrabex.fragment.zp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.MainActivity;
import cn.torrabex.R;
import cn.torrabex.adapter.JobAdapter;
import cn.torrabex.adapter.JobNewAdapter;
import cn.torrabex.bean.PositionListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.job.CitypickerActivity;
import cn.torrabex.module.home.zhaopin.job.JobSearchActivity;
import cn.torrabex.module.home.zhaopin.job.JobSelMenuActivity;
import cn.torrabex.module.home.zhaopin.job.PositionInformationActivity;
import cn.torrabex.module.home.zhaopin.job.ZwMenuActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.json.JSONObject;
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

/**
 * The fragment is also the click listener for the search, back-home, city, screen and category
 * views registered in initView, and its fields carry the filter state from one request to the
 * next.
 */
public class JobFragment extends Fragment implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, where each
     * one decides which result extras are read.
     */
    public static final int REQUESTCODECITY = 100;
    public static final int REQUESTCODEMENU = 101;
    public static final int REQUESTCOZWMENU = 102;
    private static final int REQUEST_CODE_PICK_CITY = 233;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private View view;
    private RelativeLayout mRlCity;
    private RelativeLayout mRlScreen;
    private RelativeLayout mRlZwfl;
    private TextView mTvCity;
    private TextView mTvScreen;
    private TextView mTvZwfl;
    private RecyclerView mRecyclerView;
    private ImageView mIvActionSearch;
    Unbinder unbinder;
    /**
     * Last parsed reply, null until the first reply arrives; load-more and the page-parameter
     * choice in the next request both read its getDataall() to know which list is active.
     */
    PositionListBean positionListBean;
    JobAdapter jobAdapter;
    JobNewAdapter jobNewAdapter;
    SmartRefreshLayout mRedresh;
    ProgressBar mProgress;
    RelativeLayout mEmptyView;
    /**
     * Read from SharedPreferenceUtil in onCreateView and onResume, and sent as parameter "s" on
     * every request.
     */
    String resumeName="";
    ImageView mIvBackHome;
    String userid;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_action_search)
    ImageView ivActionSearch;
    RelativeLayout rl_shujv;
    LinearLayout ll_zuixin_zhiwei;
    RecyclerView rv_zuixin_zhiwei;
    RelativeLayout rl_zuixin;
    LinearLayout ll_wushaixuan;
    /**
     * Backing list of jobAdapter, filled from getJson(); a page-1 reply clears it and later pages
     * append to it, and the click handler indexes it by adapter position.
     */
    List<PositionListBean.JsonBean> dataList = new ArrayList<>();
    /**
     * Same role for jobNewAdapter, filled from getJson2().
     */
    List<PositionListBean.Json2Bean> dataList2= new ArrayList<>();
    /**
     * One-based page number sent as "p" or "p2"; load-more raises it, refresh and onActivityResult
     * reset it to 1, and onError lowers it again when a later page fails.
     */
    int page = 1;
    Handler handler;
    String city;
    /**
     * Counts filter selections applied from city, menu and category results; when it is above
     * zero, a reply with an empty getJson() shows ll_wushaixuan.
     */
    int type = 0;
    /**
     * Location parameter "dd", sent on every request; a city result replaces it, and a city pick
     * that returns no data restores this same default.
     */
    String dd="q__全国";
    /**
     * gxsj holds the label shown in the picker, while netGxsj holds the numeric string actually
     * sent, with "" meaning the gxsj parameter is left out.
     */
    String gxsj="";
    String netGxsj="";
    String xlyq="";
    String yxfw="";
    String gznx="";
    /**
     * Same split for ly: ly is the label for the picker and netLy is the lyId_label form sent to
     * the server.
     */
    String netLy="";
    String ly="";
    String gsxz="";
    String gsgm="";
    String gzlx="";
    String zwld="";
    /**
     * Category parameter "zw", built in onActivityResult by joining entries from zwList and
     * idList.
     */
    String netZw="";
    /**
     * Parallel lists from ZwMenuActivity in which zwList.get(i) pairs with idList.get(i); they are
     * handed back to the picker so it can show the current selection.
     */
    ArrayList<String> zwList  = new ArrayList<>();
    ArrayList<Integer> idList = new ArrayList<>();


    /**
     * Binds views with ButterKnife, reads the stored resume name and user id, and sets up the
     * collapsing title. It then sends the first page-1 request with every filter at its default
     * before wiring the refresh listeners.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job, null);
        unbinder = ButterKnife.bind(this, view);
        resumeName =  SharedPreferenceUtil.getStringData("resumeName");
        userid =  SharedPreferenceUtil.getStringData("userId");

        collapsingToolbarLayout.setCollapsedTitleTextColor(0xffffffff);//设置收缩后字体颜色
        collapsingToolbarLayout.setExpandedTitleColor(0xffffffff);
        collapsingToolbarLayout.setTitle("精选职位");
         handler = new Handler();
        initView(view);
        // First load: page is 1 so the progress bar shows, and since positionListBean is still
        // null both p and p2 are sent.
        getPositionList("职位",resumeName,dd,netLy,netZw,netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
        refreshLayout();
        return view;
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        // Finds views by id, registers this fragment on the four clickable views, and sets the
        // city label to match the default value of dd.
        mTvCity = (TextView) view.findViewById(R.id.tv_city);
        mRlCity = (RelativeLayout) view.findViewById(R.id.rl_city);
        mRlCity.setOnClickListener(this);
        mTvScreen = (TextView) view.findViewById(R.id.tv_screen);
        mRlScreen = (RelativeLayout) view.findViewById(R.id.rl_screen);
        mRlScreen.setOnClickListener(this);
        mTvZwfl = (TextView) view.findViewById(R.id.tv_zwfl);
        mRlZwfl = (RelativeLayout) view.findViewById(R.id.rl_zwfl);
        mRlZwfl.setOnClickListener(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mIvActionSearch = (ImageView) view.findViewById(R.id.iv_action_search);
        mIvActionSearch.setOnClickListener(this);
        mRedresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mEmptyView = (RelativeLayout)view.findViewById(R.id.empty_view);
        mIvBackHome = (ImageView) view.findViewById(R.id.iv_back_home);
        mIvBackHome.setOnClickListener(this);
        rl_shujv = (RelativeLayout) view.findViewById(R.id.rl_shujv);
        ll_zuixin_zhiwei = (LinearLayout) view.findViewById(R.id.ll_zuixin_zhiwei);
        rv_zuixin_zhiwei = (RecyclerView) view.findViewById(R.id.rv_zuixin_zhiwei);
        rl_zuixin = (RelativeLayout) view.findViewById(R.id.rl_zuixin);
        ll_wushaixuan = (LinearLayout) view.findViewById(R.id.ll_wushaixuan);
        mTvCity.setText("全国");
    }

    /**
     * Search and back-home start activities directly, while city, screen and category open pickers
     * for result and pass the current selection so the picker can preselect it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_action_search://搜索
                Intent intent1 = new Intent(getContext(), JobSearchActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_back_home://返回首页
                Intent intent2 = new Intent(getContext(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the current task, so MainActivity
                // starts as the only activity in it.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                break;
            case R.id.rl_city://地区
                Intent intent3 = new Intent(getContext(), CitypickerActivity.class);
                Bundle bundle3 = new Bundle();
                // city stays null until a city result has come back.
                bundle3.putString("city", city);
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, REQUESTCODECITY);
                break;
            case R.id.rl_screen://筛选
                Intent intent4 = new Intent(getContext(), JobSelMenuActivity.class);
                Bundle bundle4 = new Bundle();
                // Turns the stored numeric netGxsj back into the label the picker expects, e.g.
                // "7" becomes 近一周; a value that matches none of these leaves gxsj as it was.
                if (netGxsj.equals("3")){
                    gxsj = "近三天";
                }else if (netGxsj.equals("7")){
                    gxsj = "近一周";
                }else if (netGxsj.equals("14")){
                    gxsj = "近两周";
                }else if (netGxsj.equals("30")){
                    gxsj = "近一个月";
                }else if (netGxsj.equals("60")){
                    gxsj = "近两个月";
                }else if (netGxsj.equals("90")){
                    gxsj = "近三个月";
                }else if (netGxsj.equals("180")){
                    gxsj = "近六个月";
                }else if (netGxsj.equals("356")){
                    gxsj = "近一年";
                }else if (netGxsj.equals("")){
                    gxsj = "不限";
                }
                // The screen picker receives labels rather than network forms, which is why gxsj
                // and ly are passed instead of netGxsj and netLy.
                bundle4.putString("gxsj", gxsj);
                bundle4.putString("xlyq", xlyq);
                bundle4.putString("yxfw", yxfw);
                bundle4.putString("gznx", gznx);
                bundle4.putString("ly", ly);
                bundle4.putString("gsxz", gsxz);
                bundle4.putString("gsgm", gsgm);
                bundle4.putString("gzlx", gzlx);
                bundle4.putString("zwld", zwld);
                intent4.putExtras(bundle4);
                startActivityForResult(intent4, REQUESTCODEMENU);
                break;
            case R.id.rl_zwfl://职位分类
                Intent intent5 = new Intent(getContext(), ZwMenuActivity.class);
                Bundle bundle5 = new Bundle();
                // The picker receives the ids and names chosen earlier.
                bundle5.putIntegerArrayList("idList",idList);
                bundle5.putStringArrayList("zwList",zwList);
                intent5.putExtras(bundle5);
                startActivityForResult(intent5, REQUESTCOZWMENU);
                break;
        }
    }

    /**
     * 刷新控件
     */
    private void refreshLayout() {
        // On refresh, waits 2000 ms, resets page to 1 and fetches again with the current filters;
        // finishRefresh runs as soon as the request is queued, not when its reply arrives.
        mRedresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                mRedresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 刷新数据
                         */
                        page = 1;
                        getPositionList("职位",resumeName,dd,netLy,netZw,netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                        mRedresh.finishRefresh();
                        // Clears any earlier finishLoadMoreWithNoMoreData so that load-more works
                        // again after the refresh.
                        mRedresh.setNoMoreData(false);//恢复没有更多数据的原始状态
                    }
                }, 2000);
            }
        });
        // On load-more, waits the same delay, uses the last reply to decide which list is active,
        // and then either requests the next page or marks that no more data exists.
        mRedresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                mRedresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 上拉加载数据
                         */
                        if (positionListBean == null || !positionListBean.getState().equals("OK")) {
                            mRedresh.finishLoadMore();
                            return;
                        }
                        // Uses the same >= 10 test as the drawing code: at 10 or more, the main
                        // list is paged by comparing jobAdapter's count with getDataall, otherwise
                        // jobNewAdapter's count is compared with getDataall2. For example,
                        // getDataall 25 with 20 items shown requests the next page, and with 25
                        // shown it stops.
                        if (positionListBean.getDataall()>=10){
                            int num = jobAdapter.getItemCount();
                            if (num >= positionListBean.getDataall()) {
                                mRedresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                page++;
                                getPositionList("职位",resumeName,dd,netLy,netZw,netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                                mRedresh.finishLoadMore();
                            }
                        }else {
                            int num = jobNewAdapter.getItemCount();
                            if (num >= positionListBean.getDataall2()) {
                                mRedresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                page++;
                                getPositionList("职位",resumeName,dd,netLy,netZw,netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                                mRedresh.finishLoadMore();
                            }
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 根据筛选条件获取职位列表
     */
    private void getPositionList(String t, String s, String dd, String ly, String zw, String gxsj, String yxfw, String gsxz, String gznx, String xlyq, String gsgm, String gzlx, String zwld, String p) {
        // Builds the form parameters; t, s, dd and uid are always sent, while each filter is added
        // only when non-empty, so an unset filter is left out rather than sent blank.
        Map<String, String> map = new HashMap<>();
        map.put("t",t);
        map.put("s",s);
        map.put("dd",dd);
        map.put("uid",userid);
        if (!TextUtils.isEmpty(ly)){
            map.put("ly",ly);
        }
        if (!TextUtils.isEmpty(zw)){
            map.put("zw",zw);
        }
        if (!TextUtils.isEmpty(gxsj)){
            map.put("gxsj",gxsj);
        }
        if (!TextUtils.isEmpty(yxfw)){
            map.put("yxfw",yxfw);
        }
        if (!TextUtils.isEmpty(gsxz)){
            map.put("gsxz",gsxz);
        }
        if (!TextUtils.isEmpty(gznx)){
            map.put("gznx",gznx);
        }
        if (!TextUtils.isEmpty(xlyq)){
            map.put("xlyq",xlyq);
        }
        if (!TextUtils.isEmpty(gsgm)){
            map.put("gsgm",gsgm);
        }
        if (!TextUtils.isEmpty(gzlx)){
            map.put("gzlx",gzlx);
        }

        if (!TextUtils.isEmpty(zwld)){
            map.put("zwld",zwld);
        }

        // Before any reply, both p and p2 carry the page; after that, only the parameter for the
        // active list is sent, e.g. getDataall 25 sends only p and getDataall 4 sends only p2.
        if (positionListBean== null){
            map.put("p",p);
            map.put("p2",p);
        }else {
            if (positionListBean.getDataall()>=10){
                map.put("p",p);
            }else{
                map.put("p2",p);
            }
        }
        // The spinner shows only for first-page loads, and both callbacks hide it.
        if (p.equals("1")){
            mProgress.setVisibility(View.VISIBLE);
        }
        // This JSON copy is used only for the log line.
        JSONObject json = new JSONObject(map);
        Log.e("waa","请求参数："+json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobboard.example/jobApi/getPositionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgress.setVisibility(View.GONE);
                        // Undoes the load-more increment when a later page fails, so the next
                        // load-more asks for the same page again; a page-1 failure leaves page at
                        // 1.
                        if (!p.equals("1") && page > 1) {
                            page--;
                        }
                        // getContext() is null once the fragment is detached, and the toast is
                        // skipped in that case.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","职位筛选:"+response);
                        mProgress.setVisibility(View.GONE);
                            // The reply is stored before the state check, so load-more and the
                            // next page choice see it even when its state is not OK.
                            positionListBean =  new Gson().fromJson(response,PositionListBean.class);
                        if (positionListBean.getState().equals("OK")){
                            // The empty view shows only when both lists in this reply are empty,
                            // and on a later page it reflects that page alone.
                            if (positionListBean.getJson().size()==0 && positionListBean.getJson2().size()==0){
                                mEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyView.setVisibility(View.GONE);
                            }

                            Log.e("waa","type:"+type);
                            // ll_wushaixuan shows only after some filter has been applied and the
                            // main list comes back empty.
                            if (type > 0){
                                if (positionListBean.getJson().size()==0){
                                    ll_wushaixuan.setVisibility(View.VISIBLE);

                                }else {
                                    ll_wushaixuan.setVisibility(View.GONE);
                                }
                            }else {
                                ll_wushaixuan.setVisibility(View.GONE);
                            }

                            // At 10 or more total, the second section is hidden and only the main
                            // list is filled; below 10, the second section is shown and filled
                            // from getJson2().
                            if (positionListBean.getDataall()>=10){
                                ll_zuixin_zhiwei.setVisibility(View.GONE);
                                rl_zuixin.setVisibility(View.GONE);
                                // Page 1 replaces the list and creates a fresh adapter and layout
                                // manager, while later pages append and notify the existing
                                // adapter.
                                if (p.equals("1")){
                                    dataList.clear();
                                }
                                dataList.addAll(positionListBean.getJson());
                                if (p.equals("1")) {
                                    jobAdapter = new JobAdapter(getContext(), dataList);
                                    mRecyclerView.setAdapter(jobAdapter);
                                    // Returning false stops this RecyclerView from scrolling
                                    // vertically on its own.
                                    LinearLayoutManager layoutManager= new LinearLayoutManager(getContext()){
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    };
                                    mRecyclerView.setLayoutManager(layoutManager);
                                }else {
                                    jobAdapter.notifyDataSetChanged();
                                }


                                // The listener is set again after each reply, and it reads
                                // dataList at click time, so appended items resolve by their
                                // position.
                                jobAdapter.setOnClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int i) {
                                        Intent intent = new Intent(getContext(),PositionInformationActivity.class);
                                        Bundle bundle  = new Bundle();
                                        // Passes zwbh under "bh" and qyuid as a string to the
                                        // detail screen.
                                        bundle.putString("bh",dataList.get(i).getZwbh());
                                        bundle.putString("qyuid",dataList.get(i).getQyuid()+"");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });


                            }else {
                                // Below the threshold, the main list is rebuilt only on page 1: it
                                // is cleared, and it gets a new adapter only when getDataall is
                                // positive; later pages leave it untouched.
                                ll_zuixin_zhiwei.setVisibility(View.VISIBLE);
                                if (p.equals("1")){
                                    dataList.clear();
                                    if (positionListBean.getDataall()>0){
                                        rl_zuixin.setVisibility(View.VISIBLE);
                                        dataList.addAll(positionListBean.getJson());
                                        jobAdapter = new JobAdapter(getContext(), dataList);
                                        mRecyclerView.setAdapter(jobAdapter);
                                        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext()){
                                            @Override
                                            public boolean canScrollVertically() {
                                                return false;
                                            }
                                        };
                                        mRecyclerView.setLayoutManager(layoutManager);
                                        jobAdapter.setOnClick(new IMyonclickListener() {
                                            @Override
                                            public void setOnclickListener(int i) {
                                                Intent intent = new Intent(getContext(),PositionInformationActivity.class);
                                                Bundle bundle  = new Bundle();
                                                bundle.putString("bh",dataList.get(i).getZwbh());
                                                bundle.putString("qyuid",dataList.get(i).getQyuid()+"");
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    // With a zero total, the rl_zuixin header is hidden, and
                                    // dataList stays empty from the clear above.
                                    if (positionListBean.getDataall()==0){
                                        rl_zuixin.setVisibility(View.GONE);
                                    }
                                }
                                // The second list follows the same pattern as the main list: a
                                // page-1 rebuild with a fresh adapter, or an append and notify on
                                // later pages.
                                if (p.equals("1")) {
                                    dataList2.clear();
                                }
                                dataList2.addAll(positionListBean.getJson2());
                                if (p.equals("1")) {
                                    jobNewAdapter = new JobNewAdapter(getContext(), dataList2);
                                    rv_zuixin_zhiwei.setAdapter(jobNewAdapter);
                                    LinearLayoutManager layoutManager= new LinearLayoutManager(getContext()){
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }
                                    };
                                    rv_zuixin_zhiwei.setLayoutManager(layoutManager);
                                }else {
                                    jobNewAdapter.notifyDataSetChanged();
                                }

                                // Like the main list's handler, this one indexes dataList2 at
                                // click time.
                                jobNewAdapter.setOnClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int i) {
                                        Intent intent = new Intent(getContext(),PositionInformationActivity.class);
                                        Bundle bundle  = new Bundle();
                                        bundle.putString("bh",dataList2.get(i).getZwbh());
                                        bundle.putString("qyuid",dataList2.get(i).getQyuid()+"");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }

                    }
                });
    }

    /**
     * Rereads the resume name so the next request uses it, and centres the collapsing title; it
     * does not fetch again.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeName =  SharedPreferenceUtil.getStringData("resumeName");
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER); //设置收缩后Toolbar上字体的显示位置
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER); //设置展开后字体的显示位置
        collapsingToolbarLayout.setTitle("精选职位");
    }

    /**
     * Reads picker results into filter fields by request code. Then, for every request code,
     * including ones not handled here, it resets page to 1, empties both lists and fetches again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUESTCODECITY://省市区
                // When data is null, the location goes back to the default and type is left
                // unchanged.
                if (data != null) {
                    dd = data.getStringExtra("dd");
                    city = data.getStringExtra("city");
                    mTvCity.setText(city);
                    type++;
                } else {
                    dd = "q__全国";
                    mTvCity.setText("全国");
                }
                break;
            case REQUESTCODEMENU://筛选
                if (data != null) {
                    // num counts the non-default menu filters for the badge, and each one counted
                    // also adds to type.
                    int num = 0;
                    String time = data.getStringExtra("gxsj");//更新时间

                    // "不限" clears the filter, an empty string keeps the previous value, and any
                    // other label is counted; gxsj is then mapped to its numeric form, and a
                    // non-empty label not in this list is counted but keeps the previous netGxsj.
                    if (time.equals("不限")){
                        netGxsj = "";
                    }else {
                        if (!time.equals("")){
                            num++;
                            type++;
                        }
                        if (time.equals("近三天")) {
                            netGxsj = "3";
                        } else if (time.equals("近一周")) {
                            netGxsj = "7";
                        } else if (time.equals("近两周")) {
                            netGxsj = "14";
                        } else if (time.equals("近一个月")) {
                            netGxsj = "30";
                        } else if (time.equals("近两个月")) {
                            netGxsj = "60";
                        } else if (time.equals("近三个月")) {
                            netGxsj = "90";
                        } else if (time.equals("近六个月")) {
                            netGxsj = "180";
                        } else if (time.equals("近一年")) {
                            netGxsj = "356";
                        }
                    }

                    String strXlyq = data.getStringExtra("xlyq");//学历要求
                    Log.e("waa","学历"+strXlyq);
                    // Each remaining field follows the same rule: "不限" clears it, "" keeps the
                    // previous value without counting, and anything else is stored and counted.
                    if (strXlyq.equals("不限")){
                        xlyq = "";
                    }else if (!strXlyq.equals("")){
                        xlyq = strXlyq;
                        num++;
                        type++;
                    }
                    String strYxfw = data.getStringExtra("yxfw");
                    if (strYxfw.equals("不限")){
                        yxfw = "";
                    }else if (!strYxfw.equals("")){
                        yxfw = strYxfw;
                        num++;
                        type++;
                    }

                    String strGznx = data.getStringExtra("gznx");//工作年限
                    if (strGznx.equals("不限")){
                        gznx = "";
                    }else if (!strGznx.equals("")){
                        gznx = strGznx;
                        num++;
                        type++;
                    }

                    String strLy = data.getStringExtra("ly");//来源
                    String lyId = data.getStringExtra("lyId");//来源ID
                    // Here "" also clears the filter, unlike the other fields; netLy joins lyId
                    // and the label with "_", e.g. lyId 12 with label X gives 12_X.
                    if (strLy.equals("") || strLy.equals("不限")){
                        ly = "";
                        netLy = "";
                    }else if (!strLy.equals("")){
                        ly = strLy;
                        netLy = lyId+"_"+strLy;
                        num++;
                        type++;
                    }

                    String strGsxz = data.getStringExtra("gsxz");//公司性质
                    if (strGsxz.equals("不限")){
                        gsxz = "";
                    }else if (!strGsxz.equals("")){
                        gsxz = strGsxz;
                        num++;
                        type++;
                    }

                    String strGsgm = data.getStringExtra("gsgm");//公司规模
                    if (strGsgm.equals("不限")){
                        gsgm = "";
                    }else if (!strGsgm.equals("")){
                        gsgm = strGsgm;
                        num++;
                        type++;
                    }

                    String strGzlx = data.getStringExtra("gzlx");//工作类型
                    if (strGzlx.equals("不限")){
                        gzlx = "";
                    }else if (!strGzlx.equals("")){
                        gzlx = strGzlx;
                        num++;
                        type++;
                    }

                    String strZwld = data.getStringExtra("zwld");//职位亮点
                    if (strZwld.equals("不限")){
                        zwld = "";
                    }else if (!strZwld.equals("")){
                        zwld = strZwld;
                        num++;
                        type++;
                    }
                    Log.e("waa","time:"+time+"strXlyq:"+strXlyq+"strYxfw:"+strYxfw+"strGznx:"+strGznx+
                    "strLy:"+strLy+"strGsxz:"+strGsxz+"strGsgm:"+strGsgm+"strGzlx:"+strGzlx+"strZwld:"+strZwld);
                    Log.e("waa","num"+num);
                    // Example: with only xlyq and gsgm chosen and the rest 不限, num is 2 and the
                    // label reads 筛选·2.
                    if (num>0){
                        mTvScreen.setText("筛选"+"·"+num);
                    }else {
                        mTvScreen.setText("筛选");
                    }
                }
                break;
            case REQUESTCOZWMENU://职位分类

                if (data !=null){
                    // Rebuilt from scratch on each result: every pair adds FL2_id_name with no
                    // separator, e.g. ids [5,9] and names [A,B] give FL2_5_AFL2_9_B, and an empty
                    // list gives "" so zw is left out.
                    netZw = "";
                    zwList =  data.getStringArrayListExtra("zwList");
                    idList =  data.getIntegerArrayListExtra("idList");
                    for (int i=0;i<zwList.size();i++){
                        if (TextUtils.isEmpty(netZw)){
                            netZw = "FL2_"+String.valueOf(idList.get(i)) +"_"+zwList.get(i);
                        }else {
                            netZw = netZw + "FL2_"+String.valueOf(idList.get(i)) +"_"+zwList.get(i);
                        }

                    }
                    // type grows by one for each non-empty category result, not by one for each
                    // category in it.
                    if (zwList.size()>0){
                        mTvZwfl.setText("职位分类"+"·"+zwList.size());
                        type++;
                    }else {
                        mTvZwfl.setText("职位分类");
                    }
                }
                break;

        }
        // Clearing and notifying before the request leaves both lists empty while it is in flight,
        // and the page-1 reply then replaces the adapters.
        page = 1;
        if (page == 1) {
            dataList.clear();
            dataList2.clear();
        }
        if (jobAdapter != null) {
            jobAdapter.notifyDataSetChanged();
        }
        if (jobNewAdapter != null) {
            jobNewAdapter.notifyDataSetChanged();
        }
        Log.e("waa","000000");
        getPositionList("职位",resumeName,dd,netLy,netZw,netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
    }

}
