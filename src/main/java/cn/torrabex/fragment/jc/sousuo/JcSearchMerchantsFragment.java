/*
 * Searches merchants by keyword and shows them in a two-column grid with pull-to-refresh and
 * load-more. sousuo stores the keyword and posts the current page. On reply it hands the parsed
 * list to data, which builds the adapter on the first page and passes later pages to the adapter's
 * loadData. page, list_cj, merchantsAdapter and dataBean are shared by the search, refresh and
 * load-more paths, so refresh resets them before searching again. sousuo may be called before the
 * view exists; it then only keeps the keyword, and onCreateView runs the search.
 */
package cn.torrabex.fragment.jc.sousuo;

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
 * 建材搜索-商家
 */
public class JcSearchMerchantsFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.rv_changjia_sousuo)
    RecyclerView rvChangjiaSousuo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    BuildingMaterialsMerchantsAdapter merchantsAdapter;
    BuildingMaterialsDataBean dataBean;
    /**
     * One-based page number sent as p. Load-more raises it and refresh sets it back to 1, each
     * before calling sousuo.
     */
    int page = 1;
    /**
     * The list the adapter is built on and the list the click handler indexes into; refresh clears
     * it.
     */
    List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_cj = new ArrayList<>();
    String sousuo_key;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jc_search_merchants, container, false);
        unbinder = ButterKnife.bind(this, view);
        refreshLayout();
        // Retries the last keyword at the current page.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sousuo(sousuo_key);
            }
        });
        //搜索结果页先于本页面调用 sousuo
        if (sousuo_key != null) {
            sousuo(sousuo_key);
        }
        return view;
    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset runs after 1500 ms. The null check skips it if the view was destroyed
                // in the meantime, since unbinding clears the bound fields.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh == null) {
                            return;
                        }
                        page = 1;
                        list_cj.clear();
                        // Dropping the adapter makes data build a fresh grid and adapter from the
                        // cleared list, instead of calling loadData on the old one.
                        merchantsAdapter = null;
                        sousuo(sousuo_key);
                        // The indicator closes right after the request is sent, not when the reply
                        // arrives. setNoMoreData(false) lets load-more work again after an earlier
                        // end-of-list.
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
                        if (refresh == null) {
                            return;
                        }
                        if (dataBean != null && merchantsAdapter != null) {
                            // The total arrives as a string and is parsed here. For example, with
                            // count "25", 20 shown items ask for page 2, while 25 shown items stop
                            // further loading.
                            if (merchantsAdapter.getItemCount() >= Integer.parseInt(dataBean.getCont().getCls().getCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                sousuo(sousuo_key);
                                refresh.finishLoadMore();
                            }
                        } else {
                            // Nothing has been loaded yet, so there is no total to compare
                            // against.
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    public void sousuo(String sousuo_webs) {
        // Stored before the view check, so onCreateView or a later refresh can search with it.
        sousuo_key = sousuo_webs;
        // progress is null until the view is bound and again after onDestroyView; the request is
        // skipped in both cases.
        if (progress == null) {
            return;
        }
        progress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("t", "3");
        params.put("p", page + "");
        params.put("s", sousuo_webs);
        params.put("l", "0");
        params.put("d", "0");
        params.put("f", "0");
        OkHttpUtils.post().params(params).url("https://www.api-host.example/app/newdata/product/homePage.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "商家--" + e + "--");
                // The view may be gone by the time the reply comes, hence the null checks.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "搜索商家:" + response);
                if (progress == null) {
                    return;
                }
                progress.setVisibility(View.GONE);
                networkErrorView.setVisibility(View.GONE);
                dataBean = new Gson().fromJson(response, BuildingMaterialsDataBean.class);
                // The parsed bean is kept in dataBean so load-more can read the total count from
                // it.
                data(dataBean.getCont().getCls().getData());
            }
        });
    }

    private void data(List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list) {
        if (merchantsAdapter != null) {
            merchantsAdapter.loadData(list);
        } else {
            list_cj.addAll(list);
            // Two columns, with vertical scrolling turned off on the grid itself.
            rvChangjiaSousuo.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvChangjiaSousuo.setFocusable(false);
            merchantsAdapter = new BuildingMaterialsMerchantsAdapter(getContext(), list_cj);
            rvChangjiaSousuo.setAdapter(merchantsAdapter);
        }
        // Set again after every page. A tap opens the merchant screen with the ID at that position
        // in list_cj, passed under "cid".
        merchantsAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(getContext(), BuildingMaterialsMerchantsActivity.class);
                intent.putExtra("cid", list_cj.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the null checks in the delayed tasks and
        // the callbacks rely on.
        unbinder.unbind();
    }
}
