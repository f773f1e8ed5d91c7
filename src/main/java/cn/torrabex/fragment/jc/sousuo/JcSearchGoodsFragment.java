/*
 * Shows the product results of a keyword search as a list, loaded page by page from the same
 * endpoint the case search uses, with t set to 2. sousuo records the keyword, and refresh,
 * load-more and the error-view retry all repeat the search with it and the shared page counter.
 * Each response is parsed into dataBean, and data either creates the adapter over list_goods or
 * passes the new page to the existing adapter. A refresh clears list_goods and nulls the adapter,
 * so the following response builds a new one.
 */
package cn.torrabex.fragment.jc.sousuo;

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
import cn.torrabex.adapter.BuildingMaterialsGoodsAdapter;
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.jc.BuildingMaterialsGoodsActivity;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class JcSearchGoodsFragment extends Fragment {

    private View view;
    private Unbinder unbinder;

    @BindView(R.id.rv_goods_sousuo)
    RecyclerView rvGoodsSousuo;
    /**
     * Null before the first response and after each refresh; data uses this to decide whether to
     * create an adapter or call loadData on the current one.
     */
    BuildingMaterialsGoodsAdapter goodsAdapter;
    /**
     * Most recent parsed response; its product count limits load-more.
     */
    BuildingMaterialsDataBean dataBean;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Value sent as p; starts at 1, is reset to 1 on refresh and goes up by one for each load-more
     * that fetches.
     */
    int page = 1;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * List handed to the adapter on creation; clicks read product ids from it by position.
     */
    List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_goods = new ArrayList<>();
    /**
     * Keyword of the latest search, reused by retry, refresh and load-more.
     */
    String sousuo_key;

    public JcSearchGoodsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jc_search_goods, container, false);
        // Binding has to happen first, because refreshLayout and the listener below dereference
        // refresh and networkErrorView.
        unbinder = ButterKnife.bind(this, view);
        refreshLayout();
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sleeps 1.5 seconds on a separate thread, then reruns the search with the stored
                // keyword and the current page.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            sousuo(sousuo_key);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        return view;
    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Runs 1.5 seconds after the pull. The page is reset, the list is emptied and the
                // adapter is dropped, so data rebuilds it from the new response. The refresh is
                // finished right after the request is sent, and the no-more-data state is cleared
                // so load-more works again.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_goods.clear();
                        goodsAdapter = null;
                        sousuo(sousuo_key);
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no response or adapter yet, the load-more is just closed.
                        if (dataBean != null && goodsAdapter != null) {
                            // For example, if the parsed count is 40 and 40 items are shown, no
                            // more data is signalled; if 20 are shown, page rises by one and the
                            // next page is requested.
                            if (goodsAdapter.getItemCount() >= Integer.parseInt(dataBean.getCont().getCp().getCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                sousuo(sousuo_key);
                                refresh.finishLoadMore();
                            }
                        } else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    public void sousuo(String sousuo_webs) {
        sousuo_key = sousuo_webs;

        Map<String, String> params = new HashMap<>();
        // t is 2 here, where the case search sends 1; p is the page and s the keyword, and l, d
        // and f are sent as 0.
        params.put("t", "2");
        params.put("p", page + "");
        params.put("s", sousuo_webs);
        params.put("l", "0");
        params.put("d", "0");
        params.put("f", "0");
        // Used only in the log line below.
        JSONObject json = new JSONObject(params);
        Log.e("waa", "请求参数：" + json);
        // Both callbacks guard against bound views being null, since a reply may come after
        // onDestroyView.
        OkHttpUtils.post().params(params).url("https://www.api-host.example/app/newdata/product/homePage.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "产品--" + e + "--");
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns without touching the views when progress is null; rvGoodsSousuo is not
                // checked here.
                if (progress == null) {
                    return;
                }
                progress.setVisibility(View.GONE);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Splits long bodies into 2000-character log entries tagged with their offset; a
                // 3000-character body is logged at offsets 0 and 2000, the second with 1000
                // characters.
                if (response.length() > 2000) {
                    for (int i = 0; i < response.length(); i += 2000) {
                        if (i + 2000 < response.length()) {
                            Log.e("waa" + "搜索产品" + i, response.substring(i, i + 2000));
                        } else {
                            Log.e("waa" + "搜索产品" + i, response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "搜索产品:" + response);
                }
                dataBean = new Gson().fromJson(response, BuildingMaterialsDataBean.class);
                // Copies this page's product items for data.
                List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list=new ArrayList<>();
                list.addAll(dataBean.getCont().getCp().getData());
                data(list);
            }

        });
    }

    private void data(List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list) {
        // An existing adapter receives just this page; otherwise list_goods is filled from
        // dataBean, whose items equal list.
        if (goodsAdapter != null) {
            goodsAdapter.loadData(list);
        } else {
            list_goods.addAll(dataBean.getCont().getCp().getData());
            // This layout manager reports that it cannot scroll vertically.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvGoodsSousuo.setFocusable(false);
            rvGoodsSousuo.setLayoutManager(linearLayoutManager);
            goodsAdapter = new BuildingMaterialsGoodsAdapter(getContext(), list_goods);
            rvGoodsSousuo.setAdapter(goodsAdapter);

        }

        // Attached again on each response; a tapped row opens the product screen, passing that
        // row's id from list_goods as goods_id.
        goodsAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int posion) {
                Intent intent = new Intent(getContext(), BuildingMaterialsGoodsActivity.class);
                intent.putExtra("goods_id", list_goods.get(posion).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the callbacks above check for.
        unbinder.unbind();
    }
}
