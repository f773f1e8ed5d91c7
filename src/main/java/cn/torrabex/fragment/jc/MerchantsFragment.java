/*
 * Shows a two-column grid of merchants loaded page by page from a POST endpoint, with
 * pull-to-refresh, load-more, filter setters and a tap-to-retry error view. Every path to a fresh
 * first page sets page to 1, clears list_cj and nulls merchantsAdapter before calling info().
 * info() posts the filters and page number, parses the reply into dataBean and appends its entries
 * to list_cj. data() then builds the grid and an adapter over list_cj only when merchantsAdapter
 * is null, so the null reset is what makes a reload rebuild the grid.
 */
package cn.torrabex.fragment.jc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import cn.torrabex.adapter.BuildingMaterialsMerchantsAdapter;
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.jc.BuildingMaterialsMerchantsActivity;
import cn.torrabex.utils.DeviceUtils;
import cn.torrabex.utils.SharedPreferenceUtil;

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

public class MerchantsFragment extends Fragment {

    private Unbinder unbinder;
    private View view;

    @BindView(R.id.cb)
    ConvenientBanner cb;

    @BindView(R.id.rv_changjia_fenlei)
    RecyclerView rvChangjaiFenlei;

    @BindView(R.id.rv_changjai)
    RecyclerView rvChangjai;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    BuildingMaterialsMerchantsAdapter merchantsAdapter;
    BuildingMaterialsDataBean dataBean;

    /**
     * Current origin, part and property filters, sent as cd, bw and tx; empty until a filter
     * setter runs.
     */
    String chandi="",bw="",tx="",androidId;

    /**
     * One-based page number sent as p; page 1 also selects l=1.
     */
    int page = 1;

    /**
     * Accumulates the entries of every page loaded since the last reset; the adapter is built over
     * this same list, and click positions index into it.
     */
    List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_cj = new ArrayList<>();

    String tuijian = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchants,container,false);
        unbinder = ButterKnife.bind(this, view);
        tuijian = SharedPreferenceUtil.getStringData("tuijian");
        androidId = DeviceUtils.getUniqueId(getContext());
        Log.e("waa","最新搜索的字段："+tuijian);
        refreshLayout();
        info();
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 1.5 s wait runs on a worker thread so the UI is not blocked; if the views
                // were unbound during the wait, the field is null and no retry is posted.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // views may only be touched on the main thread
                            if (networkErrorView != null) {
                                networkErrorView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        info();
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            // An interrupted sleep abandons the retry.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        return view;
    }


    private void refreshLayout() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 1.5 s the list is reset and reloaded; finishRefresh runs right after the
                // request is sent, not when the reply arrives, and setNoMoreData(false) re-enables
                // load-more after an earlier end-of-data state.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_cj.clear();
                        merchantsAdapter = null;
                        info();
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });

        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no reply or no adapter yet, there is nothing to compare against, so
                        // the load-more spinner is just closed.
                        if (dataBean!=null && merchantsAdapter != null) {
                            // Stops when the shown items reach the server total, e.g. 20 items
                            // against count "20" ends paging, while count "35" fetches page 2.
                            if (merchantsAdapter.getItemCount() >= Integer.parseInt(dataBean.getCont().getCls().getCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                info();
                                refresh.finishLoadMore();
                            }
                        }else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    //产地二级分类筛选
    public void chandi(String ss){
        Log.e("waa",ss);
        // Only the origin changes; part and property filters are kept.
        chandi = ss;
        page = 1;
        list_cj.clear();
        merchantsAdapter = null;
        info();
    }

    //筛选部位、特性、产地
    public void buwei_texing(String buwei,String texing,String chandi){
        // Replaces all three filters at once, then reloads from page 1.
        bw = buwei;
        tx = texing;
        this.chandi = chandi;
        page = 1;
        list_cj.clear();
        merchantsAdapter = null;
        info();
    }

    //请求厂家数据
    private void info() {
        // Hidden again in both the success and error callbacks.
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        // t, d and f are fixed for this list; only p, l, cd, bw and tx vary.
        map.put("t", "3");
        map.put("p", page + "");
        if (page == 1) {
            map.put("l", "1");
        } else {
            map.put("l", "0");
        }
        map.put("d", "0");
        map.put("f", "0");
        map.put("cd", chandi);
        map.put("bw", bw);
        map.put("tx", tx);

        // Built only for the log line; the request sends the map as form params.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "厂家请求参数：" + json);

        OkHttpUtils.post().params(map).url("https://www.buildsearch.example/app/newdata/product/homePage.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "厂家--" + e + "--");
                // Views are null once onDestroyView has unbound them, so each is checked before
                // use.
                if (networkErrorView!=null)
                networkErrorView.setVisibility(View.VISIBLE);
                if (progress!=null)
                    progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // A null progress bar means the view was destroyed, so the whole reply is dropped.
                if (progress == null)
                    return;
                progress.setVisibility(View.GONE);
                if (networkErrorView!=null)
                networkErrorView.setVisibility(View.GONE);
                // Logs in 2000-character slices, e.g. a 4500-character reply is logged at offsets
                // 0, 2000 and 4000, the last slice 500 long.
                if (response.length() > 2000) {
                    for (int i = 0; i < response.length(); i = i + 2000) {
                        if (i + 2000 < response.length()) {
                            Log.e("waa厂家" + i, response.substring(i, i + 2000));
                        } else {
                            Log.e("waa厂家" + i, response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "厂家:" + response);
                }

                dataBean = new Gson().fromJson(response, BuildingMaterialsDataBean.class);

                // Appends this page's entries to the running list.
                list_cj.addAll(dataBean.getCont().getCls().getData());

                // Checks the accumulated list, so a later empty page keeps the empty view hidden
                // if earlier pages had entries.
                if (list_cj.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                }

                List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list = new ArrayList<>();

                data(list);

            }
        });
    }


    //展示数据
    private void data(List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list) {
        // An existing adapter already sees the new entries through list_cj.
        if (merchantsAdapter != null) {
            merchantsAdapter.loadData(list);
        } else {
            list.addAll(dataBean.getCont().getCls().getData());
            // Two columns; vertical scrolling of this list is switched off.
            GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvChangjai.setLayoutManager(layoutManager1);
            rvChangjai.setFocusable(false);
            // Built over list_cj, so later appends to list_cj are what it shows.
            merchantsAdapter = new BuildingMaterialsMerchantsAdapter(getContext(), list_cj);
            rvChangjai.setAdapter(merchantsAdapter);
        }

        // Set again on every call; the position indexes list_cj and that entry's ID is passed to
        // the detail screen as cid.
        merchantsAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(getContext(), BuildingMaterialsMerchantsActivity.class);
                intent.putExtra("cid",list_cj.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the network callbacks check.
        unbinder.unbind();
    }
}
