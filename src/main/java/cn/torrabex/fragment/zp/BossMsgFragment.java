/*
 * Shows the stored user's messages page by page in a RecyclerView that sits inside a
 * pull-to-refresh layout. onCreateView binds the views, hides the second back icon, requests page
 * 1 and wires the refresh and load-more gestures. Both gestures wait 1.5 seconds, change the
 * shared page counter and call data() again. Page 1 responses replace the rows and build a new
 * adapter, while later pages are appended and passed to that adapter through loadData. Tapping a
 * row posts a read mark for that message and opens a screen chosen by the message type.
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
import cn.torrabex.adapter.BossMsgAdapter;
import cn.torrabex.bean.BossMsgBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.company.BusinessCenterActivity;
import cn.torrabex.module.home.zhaopin.company.CertificationInfoActivity;
import cn.torrabex.module.home.zhaopin.company.ResumeMangerActivity;
import cn.torrabex.module.home.zhaopin.company.WorkManagementActivity;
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

/*
* 求职者消息
* */
public class BossMsgFragment extends Fragment {
    private View view;
    private ImageView iv_back1;
    private ImageView mIvBack;
    private TextView mTvName;
    private ImageView mIvActionNotify;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefresh;
    private ProgressBar mProgressGgjz;
    private RelativeLayout mEmptyView;
    /**
     * One-based page number shared by data(), refresh and load-more. onResponse reads it again
     * when the reply arrives, so page 1 handling depends on its value at that moment.
     */
    int page = 1;
    /**
     * Rows shown so far, in adapter order. The click handler and yidu index into this list by
     * adapter position, so it must stay in the same order as the adapter's rows.
     */
    List<BossMsgBean.JsonBean> list = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boss_msg, null);
        initView(view);
        mTvName.setText("消息");
        //设置返回键隐藏
        iv_back1.setVisibility(View.GONE);
        //数据回显
        data();
        //刷新和加载
        refreshLayout();
        return view;
    }
    /**
     * Last parsed response. Load-more reads its getPagetotal to decide whether to fetch another
     * page.
     */
    BossMsgBean bossMsgBean;
    /**
     * Stays null until the first non-empty page 1 response arrives, which is why the gesture
     * handlers check it.
     */
    BossMsgAdapter bossMsgAdapter;
    //数据回显
    private void data() {
        // Shown for every page request and hidden in both callbacks.
        mProgressGgjz.setVisibility(View.VISIBLE);

        String uid = SharedPreferenceUtil.getStringData("userId");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
//        0 全部；1、职位申请通知  2、入职时间通知  3、个人认证成功通知 4、个人认证失败通知 5、求职者投递了简历  6、离职消息  7、等待查看新消息  8、面试不合适消息  9、拒绝面试消息 10、被企业查看信息
        map.put("t", "0");
        map.put("page", ""+page);
        // Asks for 10 messages per page.
        map.put("pagedatanum", "10");
        OkHttpUtils.post()
                .params(map)
                .url("https://api.example/jobApi/getinfo.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgressGgjz.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "获取求职者消息列表："+response);
                        mProgressGgjz.setVisibility(View.GONE);

                        bossMsgBean = new Gson().fromJson(response,BossMsgBean.class);
                        // An empty page 1 shows the empty view. An empty later page changes
                        // nothing, so the rows already shown stay.
                        if (bossMsgBean.getJson().size() == 0) {
                            if (page == 1) {
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            if (page == 1) {
                                // Clearing on page 1 makes a refresh replace the rows instead of
                                // appending duplicates.
                                list.clear();
                            }
                            list.addAll(bossMsgBean.getJson());

                            if (page==1) {
                                // A new adapter is built from the response bean on each page 1
                                // reply. Later pages reuse it through loadData.
                                bossMsgAdapter = new BossMsgAdapter(getContext(), bossMsgBean);
                                mRecyclerView.setAdapter(bossMsgAdapter);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            } else {
                                bossMsgAdapter.loadData(bossMsgBean);
                            } bossMsgAdapter.setOnClick(new IMyonclickListener() {
                                // Marks the message read first, then opens a screen chosen by
                                // type. Types 1 and 2 open BusinessCenterActivity, 3 and 4 open
                                // CertificationInfoActivity, 5 and 6 open WorkManagementActivity,
                                // and 7 to 9 open ResumeMangerActivity. Any other type, including
                                // 10, is only marked read. A row has one type, so at most one
                                // branch starts an activity.
                                @Override
                                public void setOnclickListener(int position) {
                                    //将消息标记为已读
                                    yidu(list.get(position).getID(),position);
                                    //1、职位申请通知
                                    if (list.get(position).getType() == 1) {
                                        Intent intent = new Intent(getContext(), BusinessCenterActivity.class);
                                        startActivity(intent);
                                    }
                                    // 2、入职时间通知
                                    if (list.get(position).getType() == 2) {
                                        Intent intent = new Intent(getContext(), BusinessCenterActivity.class);
                                        startActivity(intent);
                                    }
                                    // 3、个人认证成功通知
                                    if (list.get(position).getType() == 3) {
                                        Intent intent = new Intent(getContext(), CertificationInfoActivity.class);
                                        startActivity(intent);
                                    }
                                    // 4、个人认证失败通知
                                    if (list.get(position).getType() == 4) {
                                        Intent intent = new Intent(getContext(), CertificationInfoActivity.class);
                                        startActivity(intent);
                                    }
                                    // 5、求职者投递了简历
                                    if (list.get(position).getType() == 5) {
                                        Intent intent = new Intent(getContext(), WorkManagementActivity.class);
                                        startActivity(intent);
                                    }
                                    //6	离职通知
                                    if (list.get(position).getType() == 6) {
                                        Intent intent = new Intent(getContext(), WorkManagementActivity.class);
                                        // The extra tuisong_type 2 is the only thing that sets
                                        // this launch apart from type 5, which opens the same
                                        // screen.
                                        intent.putExtra("tuisong_type", 2);
                                        startActivity(intent);
                                    }

                                    //7等待新消息
                                    if (list.get(position).getType()==7){
                                        Intent intent = new Intent(getContext(), ResumeMangerActivity.class);
                                        startActivity(intent);
                                    }
                                    //8  面试不合适
                                    if (list.get(position).getType()==8){
                                        Intent intent = new Intent(getContext(), ResumeMangerActivity.class);
                                        // Types 8 and 9 both pass ms_type 2 to the same screen,
                                        // while type 7 passes no extra.
                                        intent.putExtra("ms_type",2);
                                        startActivity(intent);
                                    }
                                    //9  拒绝面试
                                    if (list.get(position).getType()==9){
                                        Intent intent = new Intent(getContext(), ResumeMangerActivity.class);
                                        intent.putExtra("ms_type",2);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });

    }
    /**
     * Posts the uid and message id. On success it sets isRead to 1 on the row at the position
     * captured when the row was clicked, then redraws the whole list. On error nothing happens, so
     * the row keeps its unread state.
     */
    private  void yidu(int id, final int position){
        String uid = SharedPreferenceUtil.getStringData("userId");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", ""+id);
        OkHttpUtils.post()
                .params(map)
                .url("https://api.example/jobApi/setIsRead.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "已读"+response);

                        list.get(position).setIsRead(1);
                        bossMsgAdapter.notifyDataSetChanged();

                    }
                });
    }
    //刷新和加载
    private void refreshLayout() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        data();
                        if (bossMsgAdapter != null && bossMsgBean != null) {
                            bossMsgAdapter.refresh(bossMsgBean.getJson());
                        }

                        mRefresh.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                        mRefresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {

                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops when nothing has loaded yet or when the adapter's item count has
                        // reached pagetotal. For example, 20 items shown with pagetotal "20" ends
                        // loading, while pagetotal "35" moves to the next page. A non-numeric
                        // pagetotal makes parseInt throw NumberFormatException.
                        if (bossMsgAdapter == null || bossMsgBean == null || bossMsgAdapter.getItemCount()>=Integer.parseInt(bossMsgBean.getPagetotal())){
                            mRefresh.finishLoadMoreWithNoMoreData();
                        }
                        else {
                            page++;
                            data();
                            // The load-more spinner is closed right after the request starts, not
                            // when its data arrives.
                            mRefresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }
    /**
     * Must run before any other method here, because every view field is null until it is bound.
     */
    private void initView(View view) {
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        iv_back1 = (ImageView) view.findViewById(R.id.iv_back1);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mIvActionNotify = (ImageView) view.findViewById(R.id.iv_action_notify);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        mProgressGgjz = (ProgressBar) view.findViewById(R.id.progress_ggjz);
        mEmptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
    }
}
