/*
 * Shows the signed-in user's message list in a pull-to-refresh RecyclerView, fetched 10 items per
 * page from a paged POST endpoint keyed by the stored userId. onCreateView binds the views, loads
 * page 1 through data() and then installs the refresh and load-more listeners. Those listeners
 * either reset or advance the shared page counter and call data() again. data() parses each
 * response into jobSeekersMsgBean, appends its items to list and creates the adapter on the first
 * non-empty page. A tap on a row first marks that message read through yidu(), then opens a screen
 * chosen by the message type.
 */
package cn.torrabex.fragment.zp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.JobSeekersMsgAdapter;
import cn.torrabex.bean.JobSeekersMsgBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.job.InterviewInvitationActivity;
import cn.torrabex.module.home.zhaopin.job.WhoHasSeenMeActivity;
import cn.torrabex.module.home.zhaopin.job.ZPhomeActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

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

public class MsgFragment extends Fragment {

    private ImageView mIvBack;
    private ImageView mIvBack1;
    private TextView mTvName;
    private ImageView mIvActionNotify;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefresh;
    private View view;
    /**
     * Progress indicator shown for the duration of each data() request and hidden by both its
     * success and failure callbacks.
     */
    private ProgressBar mProgressGgjz;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, null);
        // initView must run before anything else here, since every view field stays null until it
        // does.
        initView(view);
        mTvName.setText("消息");
        // Both back icons are hidden, so this header offers no back navigation.
        mIvBack.setVisibility(View.GONE);
        mIvBack1.setVisibility(View.GONE);
        // Page 1 is requested before the gesture listeners exist; page only changes once the user
        // drags the list.
        data();
        refreshLayout();
        return view;
    }

    /**
     * One-based page number sent with every request. Refresh sets it back to 1 and load-more
     * increments it, while pagedatanum stays at 10.
     */
    int page = 1;

    /**
     * Requests the current page and merges it into list and the adapter. The callback runs
     * asynchronously, so callers cannot rely on the new data being present when data() returns.
     */
    private void data() {
        mProgressGgjz.setVisibility(View.VISIBLE);
        String uid = SharedPreferenceUtil.getStringData("userId");
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        // t is always sent as the constant 1, and pagedatanum fixes the page size at 10.
        map.put("t","1");
        map.put("page",page+"");
        map.put("pagedatanum","10");
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.recruit-portal.example/jobApi/getinfo.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the progress bar; list, page and the adapter
                        // stay as they were.
                        mProgressGgjz.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","获取求职者消息列表："+response);
                        mProgressGgjz.setVisibility(View.GONE);
                        jobSeekersMsgBean = new Gson().fromJson(response, JobSeekersMsgBean.class);

                        // An empty page shows the empty view only when it is page 1; an empty
                        // later page leaves the rows already loaded on screen.
                        if(jobSeekersMsgBean.getJson().size() == 0){
                            if(page == 1){
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                        }else{
                            mEmptyView.setVisibility(View.GONE);
                            // A non-empty first page replaces what list held, so a refresh does
                            // not duplicate rows; later pages are appended after the existing
                            // ones.
                            if(page == 1){
                                list.clear();
                            }
                            list.addAll(jobSeekersMsgBean.getJson());

                            // The adapter and layout manager are created only for page 1, and
                            // later pages go through loadData on the existing adapter. Load-more
                            // therefore refuses to run while jobSeekersMsgAdapter is null.
                            if(page == 1){
                                jobSeekersMsgAdapter = new JobSeekersMsgAdapter(getContext(), jobSeekersMsgBean);
                                mRecyclerView.setAdapter(jobSeekersMsgAdapter);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            }else{
                                jobSeekersMsgAdapter.loadData(jobSeekersMsgBean);
                            }
                            // The click listener is set again after every non-empty page. It reads
                            // the tapped entry from list, which holds every loaded page in order.
                            jobSeekersMsgAdapter.setOnClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The read-marking request is sent before navigation and
                                    // completes independently of the screen that opens.
                                    yidu(list.get(position).getID(),position);
                                    // Types 10 and 16 open the interview invitation screen, 11 and
                                    // 14 open ZPhomeActivity with tuisong_type 2, and 12 opens
                                    // WhoHasSeenMeActivity. Any other type is only marked read.
                                    if(list.get(position).getType() == 10){
                                        Intent intent = new Intent(getContext(), InterviewInvitationActivity.class);
                                        startActivity(intent);
                                    }
                                    if(list.get(position).getType() == 11){
                                        Intent intent = new Intent(getContext(), ZPhomeActivity.class);
                                        intent.putExtra("tuisong_type",2);
                                        startActivity(intent);
                                    }
                                    if(list.get(position).getType() == 12){
                                        Intent intent = new Intent(getContext(), WhoHasSeenMeActivity.class);
                                        startActivity(intent);
                                    }
                                    if(list.get(position).getType() == 13){

                                    }
                                    if(list.get(position).getType() == 14){
                                        Intent intent = new Intent(getContext(), ZPhomeActivity.class);
                                        intent.putExtra("tuisong_type",2);
                                        startActivity(intent);
                                    }
                                    if(list.get(position).getType() == 15){

                                    }
                                    if(list.get(position).getType() == 16){
                                        Intent intent = new Intent(getContext(), InterviewInvitationActivity.class);
                                        startActivity(intent);
                                    }

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Posts the message id with the user id. On any response it sets isRead to 1 on the list entry
     * at the captured position and redraws the whole adapter; on failure nothing changes locally.
     */
    private void yidu(int id, final int position) {
        String uid = SharedPreferenceUtil.getStringData("userId");
        Map<String,String> params = new HashMap<>();
        params.put("uid",uid);
        params.put("id",id+"");
        OkHttpUtils
                .post()
                .params(params)
                .url("https://www.recruit-portal.example/jobApi/setIsRead.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","已读"+response);
                        list.get(position).setIsRead(1);
                        jobSeekersMsgAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Registers both gestures. Each handler waits 2000 ms before acting and then ends the gesture
     * itself.
     */
    private void refreshLayout() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page before data() makes its callback clear list and rebuild
                        // the adapter from the fresh first page.
                        page = 1;
                        data();
                        // the adapter only exists once a non-empty first page has arrived
                        if (jobSeekersMsgAdapter != null) {
                            jobSeekersMsgAdapter.refresh(jobSeekersMsgBean.getJson());
                        }
                        mRefresh.finishRefresh();//传入false表示刷新失败
                        mRefresh.setNoMoreData(false);//恢复上拉状态
                    }
                }, 2000);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null adapter means no non-empty page has loaded yet, so the gesture
                        // ends as if there were no more data.
                        if (jobSeekersMsgAdapter == null) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // pagetotal is parsed as an integer and compared with the adapter's row
                        // count, so it acts as a total row count. For example, with pagetotal 25
                        // and 10 rows added per page: after page 1 the count is 10 and page 2 is
                        // requested, and after page 2 it is 20 and page 3 is requested. After page
                        // 3 it is 25, so further pulls stop with no more data.
                        int demoCount = jobSeekersMsgAdapter.getItemCount();
                        if (demoCount >= Integer.parseInt(jobSeekersMsgBean.getPagetotal())) {
                            mRefresh.finishLoadMoreWithNoMoreData();//加载完成并提示暂无更多数据
                        } else {
                            // page is advanced before data() so the request asks for the next
                            // page. finishLoadMore is called right away rather than when the
                            // response arrives.
                            page++;
                            data();
                            mRefresh.finishLoadMore();//传入false表示加载失败
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Looks up every view by id in the inflated layout. mEmptyView, declared at the end of the
     * class, is assigned here too.
     */
    private void initView(View view) {
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mIvBack1 = (ImageView) view.findViewById(R.id.iv_back1);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mIvActionNotify = (ImageView) view.findViewById(R.id.iv_action_notify);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        mProgressGgjz = (ProgressBar) view.findViewById(R.id.progress_ggjz);
        mEmptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
    }

    /**
     * Created by the first non-empty page and reused for later pages. It stays null until then,
     * which the refresh and load-more handlers check.
     */
    JobSeekersMsgAdapter jobSeekersMsgAdapter;
    /**
     * Latest parsed response; its pagetotal sets the load-more limit.
     */
    JobSeekersMsgBean jobSeekersMsgBean;
    /**
     * All items loaded so far, in page order; row clicks and read-marking index into it by
     * position.
     */
    List<JobSeekersMsgBean.JsonBean> list = new ArrayList<>();
    private RelativeLayout mEmptyView;
}
