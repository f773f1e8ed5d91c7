package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.InterviewInvitationAdapter;
import cn.torrabex.bean.InterviewListBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 面试邀请：公司发来的面试邀请，可接受、拒绝、删除，查看职位和面试详情
 */
public class InterviewInvitationActivity extends AppCompatActivity {

    private SmartRefreshLayout mSmartRefresh;
    private RecyclerView mRvMsyq;
    private View mEmptyView;
    InterviewInvitationAdapter adapter;
    List<InterviewListBean.JsonBean> dataList = new ArrayList<>();
    InterviewListBean bean;
    String uid = SharedPreferenceUtil.getStringData("userId");
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_invitation);
        ((TextView) findViewById(R.id.tv_name)).setText("面试邀请");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyView = findViewById(R.id.empty_view);
        mRvMsyq = (RecyclerView) findViewById(R.id.rv_msyq);
        mRvMsyq.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InterviewInvitationAdapter(this, dataList);
        mRvMsyq.setAdapter(adapter);
        adapter.setOnClick(new ITeamWorkImpl() {
            @Override
            public void onTeanWorkListener(int position, String type) {
                InterviewListBean.JsonBean item = dataList.get(position);
                if (type.equals("面试详情")) {
                    Intent intent = new Intent(InterviewInvitationActivity.this, DetailsInterviewActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("qzid", uid);
                    startActivity(intent);
                } else if (type.equals("接受")) {
                    operate(DataManager.setAcceptUrl, item.getId());
                } else if (type.equals("拒绝")) {
                    operate(DataManager.setRefuseUrl, item.getId());
                } else if (type.equals("删除")) {
                    operate(DataManager.setDeleteUrl, item.getId());
                }
            }

            @Override
            public void onBuyListener(int position) {
                InterviewListBean.JsonBean item = dataList.get(position);
                Intent intent = new Intent(InterviewInvitationActivity.this, PositionInformationActivity.class);
                intent.putExtra("bh", item.getZwbh());
                intent.putExtra("qyuid", item.getGsuid() + "");
                intent.putExtra("zwid", item.getId() + "");
                intent.putExtra("state", item.getMsyqcl() == 0 ? "未处理" : item.getMsyqcl() == 1 ? "已接受面试" : "已拒接面试");
                startActivity(intent);
            }
        });
        mSmartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getInterviewList();
                mSmartRefresh.finishRefresh();
                mSmartRefresh.setNoMoreData(false);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (bean == null || dataList.size() >= Integer.parseInt(bean.getTotal())) {
                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                    getInterviewList();
                    mSmartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getInterviewList();
    }

    private void getInterviewList() {
        final int p = page;
        OkHttpUtils.post().addParams("uid", uid).addParams("p", "" + p).url(DataManager.getInterviewListUrl).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        bean = new Gson().fromJson(response, InterviewListBean.class);
                        if (p == 1) {
                            adapter.refresh(bean.getJson());
                        } else {
                            adapter.loadData(bean);
                        }
                        mEmptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    //接受、拒绝、删除邀请后重新读取列表
    private void operate(String url, int id) {
        OkHttpUtils.post().addParams("uid", uid).addParams("id", "" + id).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                page = 1;
                getInterviewList();
            }
        });
    }
}
