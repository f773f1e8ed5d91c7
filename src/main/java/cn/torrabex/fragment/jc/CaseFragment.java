/*
 * Shows a list of cases fetched page by page from one POST endpoint, filtered by the origin, part
 * and feature strings set through chandi and buwei_texing. Pull-to-refresh and both filter setters
 * reset page to 1, clear list_anli and drop caseAdapter before calling info, so data builds a new
 * adapter from the first page. Load-more only bumps page, and the reply is handed to the existing
 * adapter. Each reply is checked against the generation counter, so a reply from an older page-1
 * request is ignored. The spinner, error and empty views are toggled from the request callbacks.
 */
package cn.torrabex.fragment.jc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.BuildingMaterialsCaseAdapter;
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.jc.BuildingMaterialsCaseActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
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

public class CaseFragment extends Fragment {

    @BindView(R.id.cb)
    ConvenientBanner cb;
    @BindView(R.id.rv_anli_fenlei)
    RecyclerView rvAnliFenlei;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.rv_anli)
    RecyclerView rvAnli;
    private Unbinder unbinder;
    private View view;
    /**
     * Last parsed reply: load-more reads the total count from it, and data reads the current
     * page's items from it.
     */
    BuildingMaterialsDataBean dataBean;
    int page = 1;//页码
    /**
     * Bumped only when a page-1 request starts, so all later pages of one listing share its value,
     * and callbacks carrying an older value are discarded. Example: a filter change while
     * generation is 3 sets it to 4, and a late reply tagged 3 is dropped.
     */
    int generation = 0;//列表批次
    /**
     * Backing list passed to the adapter when it is created; the item click handler looks up the
     * tapped case id in it.
     */
    List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list_anli = new ArrayList<>();
    BuildingMaterialsCaseAdapter caseAdapter;
    String chandi = "";//产地
    String bw = "";//部位
    String tx = "";//特性

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case, container, false);
        unbinder = ButterKnife.bind(this, view);
        refreshLayout();
        // The first load uses page 1 with empty filters, which moves generation from 0 to 1.
        info();

        //网络错误 重新加载
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The retry waits 1.5 s on a background thread, then posts info back to the main
                // thread through the tapped view, since info changes view visibility.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //回到主线程请求
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    info();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        return view;
    }

    //下拉刷新 或 上拉加载
    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a 1.5 s delay the listing restarts from page 1; clearing caseAdapter makes
                // data build a fresh adapter instead of passing the page to the old one.
                // finishRefresh runs right after the request is sent, not when its reply arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_anli.clear();
                        caseAdapter = null;
                        info();
                        refresh.finishRefresh(); //刷新完成
                        // Re-enables load-more after an earlier end-of-list state set by
                        // finishLoadMoreWithNoMoreData.
                        refresh.setNoMoreData(false);//恢复上拉尾部状态
                    }
                }, 1500); //1.5秒后执行刷新操作
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dataBean != null && caseAdapter != null) {
                            // Compares the items shown with the server total, which arrives as a
                            // string. Example: count "25" with 20 items shown requests the next
                            // page; with 25 shown, the footer switches to no-more-data.
                            if (caseAdapter.getItemCount() >= Integer.parseInt(dataBean.getCont().getAnli().getCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                info();
                                refresh.finishLoadMore(); //加载完成
                            }
                        } else {
                            // Before the first reply has built an adapter there is nothing to
                            // page, so the gesture just ends.
                            refresh.finishLoadMore(); //加载完成
                        }
                    }
                }, 1500);
            }
        });
    }

    //接收 产地
    public void chandi(String ss) {
        Log.e("waa", ss);
        this.chandi = ss;
        // Any filter change restarts paging from page 1 with a fresh adapter, the same reset as
        // pull-to-refresh.
        page = 1;
        list_anli.clear();
        caseAdapter = null;
        info();
    }

    //接收 部位 特性 产地
    public void buwei_texing(String buwei, String texing, String chandi) {
        this.bw = buwei;
        this.tx = texing;
        this.chandi = chandi;
        page = 1;
        list_anli.clear();
        caseAdapter = null;
        info();
    }

    //网络请求
    private void info() {
        progress.setVisibility(View.VISIBLE);
        // Page 1 starts a new generation; later pages reuse the current one so their replies are
        // still accepted.
        final int gen = page == 1 ? ++generation : generation;
        Map<String, String> map = new HashMap<>();
        map.put("t", "1");
        map.put("p", page + "");
        if (page == 1) {
            map.put("l", "1");
        } else {
            map.put("l", "0");
        }
        map.put("d", "0");
        map.put("f", "0");
        // Filter strings go out exactly as the setters stored them, which is empty on the first
        // load.
        map.put("cd", chandi);

        map.put("bw", bw);
        map.put("tx", tx);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "案例请求参数：" + jsonObject);

        OkHttpUtils.post()//使用post请求
                .params(map)
                .url("https://www.app-host.example/app/newdata/product/homePage.ashx")
                .build()
                .execute(new StringCallback() {

                    //请求失败时回调 在主线程
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "案例--" + e + "--");
                        // A failure from a superseded listing does not show the error view.
                        if (gen != generation) {
                            return;
                        }
                        // ButterKnife clears bound views on unbind, so a reply arriving after
                        // onDestroyView finds them null and skips them.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    //请求成功时回调 在主线程
                    @Override
                    public void onResponse(String response, int id) {
                        // Drops stale replies and replies that arrive after the view is unbound,
                        // when progress is null.
                        if (gen != generation || progress == null) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // Long bodies are logged in 2000-character chunks: a 4500-character body
                        // logs slices starting at 0, 2000 and 4000, the last being 500 characters.
                        if (response.length() > 2000) {
                            for (int i = 0; i < response.length(); i += 2000) {
                                if (i + 2000 < response.length())
                                    Log.e("waa案例" + i, response.substring(i, i + 2000));
                                else
                                    Log.e("waa案例" + i, response.substring(i, response.length()));
                            }
                        } else {
                            Log.e("waa", "案例:" + response);
                        }
                        // The whole body is parsed into dataBean, which load-more later reads for
                        // the total count.
                        dataBean = new Gson().fromJson(response, BuildingMaterialsDataBean.class);
                        List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list = new ArrayList<>();
                        list.addAll(dataBean.getCont().getAnli().getData());

                        //数据
                        data(list);
                    }
                });
    }

    //数据
    private void data(List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list) {
       // An existing adapter receives only the new page through loadData; otherwise the page seeds
       // list_anli and a new adapter is built around it.
       if (caseAdapter != null) {
            caseAdapter.loadData(list);
        } else {
            list_anli.addAll(dataBean.getCont().getAnli().getData());
            //案例
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;   //禁止垂直滑动
                }
            };
            rvAnli.setLayoutManager(layoutManager1);
            rvAnli.setFocusable(false);
            caseAdapter = new BuildingMaterialsCaseAdapter(getContext(), list_anli);
            rvAnli.setAdapter(caseAdapter);
        }
        // The click listener is set again after every reply; it opens the case screen, passing the
        // id of the tapped item in list_anli under the extra key al_id.
        caseAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(getContext(), BuildingMaterialsCaseActivity.class);
                intent.putExtra("al_id", list_anli.get(position).getId());
                startActivity(intent);
            }
        });
        // The empty view is shown only when list_anli holds no items after the reply.
        if (list_anli.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, which leaves the bound fields null for any callback that arrives
        // later.
        unbinder.unbind();
    }
}
