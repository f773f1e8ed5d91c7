/*
 * Lists companies for the stored user page by page in a RecyclerView under a collapsing toolbar,
 * with pull-to-refresh and load-more. onCreateView binds the views, requests page 1 and wires the
 * gestures. Each gesture waits 2 seconds, then changes the shared page counter and calls
 * getCompanyList. Replies accumulate in dataList, which is cleared on page 1 and is the list the
 * adapter is built over. Tapping a row opens the company detail screen with that row's qyuid.
 */
package cn.torrabex.fragment.zp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.CompanyAdapter;
import cn.torrabex.bean.CompanyListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.job.CompanyInfoActivity;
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
 * 公司列表页面
 *
 * */
public class CompanyFragment extends Fragment {
    private View view;
    private ImageView mIvStatusEmptyImg;
    private TextView mEmptyTxt;
    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    private SmartRefreshLayout mRefresh;
    private ProgressBar mProgress;
    private RelativeLayout mEmptyView;
    /**
     * Read once, when the fragment instance is created. A later change to the stored userId is not
     * seen by this instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * One-based page counter, passed to getCompanyList as a string.
     */
    int page = 1;
    CompanyListBean companyListBean;
    CompanyAdapter companyAdapter;
    /**
     * This same list instance is handed to the adapter on page 1 and read by the click handler, so
     * clearing and appending here changes what both see.
     */
    List<CompanyListBean.JsonBean> dataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company, null);
        initView(view);
//        获取公司列表
        getCompanyList(uid, "" + page);
        // Gestures are wired after the first request starts. A gesture does nothing useful until a
        // reply has built the adapter.
        refreshLayout();
        return view;
    }

    private void initView(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar_layout);
        mAppBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        mIvStatusEmptyImg = (ImageView) view.findViewById(R.id.iv_status_empty_img);
        mEmptyTxt = (TextView) view.findViewById(R.id.empty_txt);
        mEmptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
//设置可伸缩的toolbar的字体颜色和内容
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(0xffffffff);
        mCollapsingToolbarLayout.setExpandedTitleColor(0xffffffff);
        mCollapsingToolbarLayout.setTitle("公司");
    }

    //刷新和加载
    private void refreshLayout() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        getCompanyList(uid, "" + page);
                        if (companyAdapter != null) {
                            companyAdapter.refresh(dataList);
                        }

                        mRefresh.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                        mRefresh.setNoMoreData(false);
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
                        // Stops when no adapter or reply exists yet, or when the item count has
                        // reached the total. For example, 10 shown with total "10" ends loading,
                        // while total "25" fetches the next page. A non-numeric total makes
                        // parseInt throw.
                        if (companyAdapter == null || companyListBean == null
                                || companyAdapter.getItemCount() >= Integer.parseInt(companyListBean.getTotal())) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            getCompanyList(uid, "" + page);
                            mRefresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    //获取公司列表
    private void getCompanyList(String uid, final String p) {
        // p is the page as a string. The value "1" alone controls whether the progress bar shows
        // and whether dataList is cleared.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("p", p);
        if (p.equals("1")) {
            mProgress.setVisibility(View.VISIBLE);
        }
        OkHttpUtils.post()
                .params(map)
                .url("https://api.example/jobApi/getCompanyList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hidden on any error, although it was only shown for page 1.
                        mProgress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        companyListBean = new Gson().fromJson(response, CompanyListBean.class);

                        if (p.equals("1")) {
                            mProgress.setVisibility(View.GONE);
                            dataList.clear();
                        }
                        // Rows are appended before the empty check, so an empty page adds nothing.
                        dataList.addAll(companyListBean.getJson());

                        // This check runs on every page, not just page 1, so an empty later page
                        // also hides the list and shows the empty view.
                        if (companyListBean.getJson().size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);

                            if (p.equals("1")) {
                                // On page 1 the adapter is built over dataList itself. Later pages
                                // pass the parsed bean through loadData.
                                companyAdapter = new CompanyAdapter(getContext(), dataList);
                                mRecyclerView.setAdapter(companyAdapter);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            } else {
                                companyAdapter.loadData(companyListBean);
                            }

                            // The listener is set again after every non-empty page. It reads
                            // dataList at click time, so the position indexes the rows current at
                            // that time.
                            companyAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    // stype "company" and the row's qyuid are passed as bundle
                                    // extras to CompanyInfoActivity.
                                    bundle.putString("stype", "company");
                                    bundle.putString("qyuid", dataList.get(position).getQyuid());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }
}
