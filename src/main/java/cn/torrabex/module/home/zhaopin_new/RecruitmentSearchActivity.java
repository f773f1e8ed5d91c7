/*
 * Searches the server by keyword and lists the results with pull-to-refresh and load-more paging.
 * A search from the soft keyboard, a refresh, a load-more or a retry all call data() with the
 * shared page counter and the last keyword in sousuo. Setting positionListAdapter to null marks a
 * new search: the next response then builds a fresh adapter over list, while later pages are
 * handed to the existing adapter through loadData. Tapping a result opens RecruitmentDataActivity
 * with that item's id, title and zw.
 */
package cn.torrabex.module.home.zhaopin_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.PositionListAdapter;
import cn.torrabex.bean.NewPositionListBean;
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

//招聘 - 搜索界面
public class RecruitmentSearchActivity extends AppCompatActivity {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_shujv)
    RelativeLayout rlShujv;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view) // 网络出错  界面
            RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;  // 加载圆圈


    PositionListAdapter positionListAdapter;
    NewPositionListBean newPositionListBean;
    /**
     * One-based page number sent with each request; a new search or a refresh resets it to 1 and
     * load-more increments it.
     */
    int page = 1;
    List<NewPositionListBean.DataBean> list = new ArrayList<>();

    /**
     * Last submitted keyword, reused by refresh, load-more and the error-view retry.
     */
    String sousuo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_search);
        ButterKnife.bind(this);

        // 监听软键盘   输入完成 回调该方法
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    sousuo = v.getText().toString().trim();
                    progress.setVisibility(View.VISIBLE);
                    page = 1;
                    list.clear();
                    // Dropping the adapter makes the next response build a new adapter over the
                    // now empty list instead of appending to the old results.
                    positionListAdapter = null;
                    data(keyword);
                    return true;
                }
                return false;
            }
        });

        refreshLayout();
    }

    private void refreshLayout() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Runs 2 seconds after the pull. finishRefresh is called right after the request
                // is started, not when its response arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list.clear();
                        positionListAdapter = null;
                        data(sousuo);
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);
                    }
                }, 2000);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Stops paging once the adapter holds at least as many items as the count
                        // in the last response. For example, with a count of 25, 20 shown items
                        // request the next page, and 25 shown items end paging. Before the first
                        // response, load-more only closes the footer.
                        if (newPositionListBean != null && positionListAdapter != null){
                            if (positionListAdapter.getItemCount() >= Integer.parseInt(""+newPositionListBean.getCount())){
                                refresh.finishLoadMoreWithNoMoreData();
                            }else {
                                page++;
                                data(sousuo);
                                refresh.finishLoadMore();
                            }
                        }else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });

    }

    private void data(String key) {
        Map<String,String> map = new HashMap<>();
        // The page number is sent as text alongside the keyword and a fixed "1" under key "s"; the
        // JSON object is built only for logging.
        map.put("page",""+page);
        map.put("s","1");
        map.put("se",key);

        JSONObject json = new JSONObject(map);
        Log.e("waa","请求参数："+json);

        OkHttpUtils.post()
                .params(map)
                .url("https://www.recruit-app.example/app/newdata/jobs/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "搜索职位列表：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "搜索职位列表：" + response);
                        progress.setVisibility(View.GONE);
                        networkErrorView.setVisibility(View.GONE);
                        // Keeps the latest response in a field so load-more can compare the
                        // adapter's size with its count.
                        newPositionListBean = new Gson().fromJson(response, NewPositionListBean.class);

                        // A live adapter means this response is a later page and is passed to
                        // loadData as a separate list. Otherwise it is the first page and becomes
                        // the backing list of a new adapter.
                        if (positionListAdapter != null){
                            List<NewPositionListBean.DataBean> list_new_data = new ArrayList<>();
                            list_new_data.addAll(newPositionListBean.getData());
                            positionListAdapter.loadData(list_new_data);
                        }else {
                            list.addAll(newPositionListBean.getData());
                            recyclerView.setLayoutManager(new LinearLayoutManager(RecruitmentSearchActivity.this));
                            positionListAdapter = new PositionListAdapter(RecruitmentSearchActivity.this, list);
                            recyclerView.setAdapter(positionListAdapter);
                        }

                        // The empty view depends on list, which holds the results that created the
                        // current adapter.
                        if (list.size()==0){
                            emptyView.setVisibility(View.VISIBLE);
                            rlShujv.setVisibility(View.GONE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                            rlShujv.setVisibility(View.VISIBLE);
                        }

                        // 职位点击 监听
                        positionListAdapter.zhiwei(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                Intent intent = new Intent(RecruitmentSearchActivity.this, RecruitmentDataActivity.class);
                                intent.putExtra("id",list.get(position).getId());
                                intent.putExtra("title",list.get(position).getTitle());
                                intent.putExtra("zw",list.get(position).getZw());
                                Log.e("waa","id："+list.get(position).getId());
                                startActivity(intent);
                            }
                        });

                    }
                });
    }

    @OnClick({R.id.iv_delete, R.id.network_error_view,R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clears only the input text; the results already shown stay on screen.
                etSearch.setText("");
                break;
            case R.id.network_error_view: // 网络出错  界面
                // Shows the spinner, then repeats the last search on a new thread after a
                // 1.5-second pause, keeping the current page number.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            data(sousuo);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
}
