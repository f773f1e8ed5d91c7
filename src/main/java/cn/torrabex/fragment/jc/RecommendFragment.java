/*
 * Shows a recommendation list built from the whole response container of each page, with the same
 * refresh, load-more, filter and tap-to-retry wiring used for the merchant grid. info() posts one
 * request and, while j is 1, bumps j and page and calls itself once, so a round fetches two
 * consecutive pages. Each reply's ContBean is passed to data(): the first creates the adapter over
 * list_tj, later ones go through loadData. Load-more compares the adapter's item count against
 * whichever of three server totals is largest to decide whether to stop.
 */
package cn.torrabex.fragment.jc;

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
import cn.torrabex.adapter.BuildingMaterialsRecommendAdapter;
import cn.torrabex.bean.BuildingMaterialsDataBean;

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

public class RecommendFragment extends Fragment {

    private Unbinder unbinder;
    private View view;

    @BindView(R.id.cb)
    ConvenientBanner cb;

    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;

    @BindView(R.id.rv_fenlei)
    RecyclerView rvFenlei;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    int page = 1;

    /**
     * One ContBean per page, shared by reference with the adapter.
     */
    List<BuildingMaterialsDataBean.ContBean> list_tj = new ArrayList<>();
    BuildingMaterialsRecommendAdapter recommendAdapter;
    BuildingMaterialsDataBean dataBean;

    String chandi="",bw="",tx="";
    /**
     * 1 means info() should chain a second page; set to 2 by that chain and back to 1 before each
     * load-more.
     */
    int j = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend,container,false);
        unbinder = ButterKnife.bind(this, view);
        refreshLayout();
        info();
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wait runs off the main thread; a null field after it means the views were
                // unbound and no retry is posted.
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
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        return view;
    }

    //产地二级分类筛选
    public void chandi(String ss){
        Log.e("waa",ss);
        chandi = ss;
        page = 1;
        list_tj.clear();
        recommendAdapter = null;
        info();
    }

    //筛选部位、特性、产地
    public void buwei_texing(String buwei,String texing,String chandi){
        // Replaces all three filters and reloads from page 1, also without resetting j.
        bw = buwei;
        tx = texing;
        this.chandi = chandi;
        page = 1;
        list_tj.clear();
        recommendAdapter = null;
        info();
    }

    private void refreshLayout() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 1.5 s the list resets and reloads; finishRefresh fires right after
                // sending, and setNoMoreData(false) re-enables load-more.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_tj.clear();
                        recommendAdapter = null;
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
                        if (dataBean!=null && recommendAdapter != null) {
                            // The three totals come back as strings and are parsed here.
                            int al = Integer.parseInt(dataBean.getCont().getAnli().getCount());
                            int cp = Integer.parseInt(dataBean.getCont().getCp().getCount());
                            int cls = Integer.parseInt(dataBean.getCont().getCls().getCount());

                            int[] arr = {al,cp,cls};

                            // Strict greater-than keeps the first of tied totals, e.g. al 12, cp
                            // 30, cls 30 gives maxIndex 1; if all are zero, index 0 is used.
                            int max = 0;
                            int maxIndex = 0;
                            for (int i=0;i<arr.length;i++){
                                if (arr[i] > max){
                                    max = arr[i];
                                    maxIndex = i;
                                }
                            }

                            if (maxIndex == 0){
                                // Four times the item count is compared with the anli total, e.g.
                                // 3 items × 4 = 12 against 12 ends paging.
                                if (recommendAdapter.getItemCount()*4 >= Integer.parseInt(dataBean.getCont().getAnli().getCount())) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    // Setting j back to 1 makes this info() chain one more page,
                                    // so each load-more advances page by two.
                                    j = 1;
                                    page++;
                                    info();
                                    refresh.finishLoadMore();
                                }
                            }
                            if (maxIndex == 1){
                                // Same test with a factor of 2 against the cp total.
                                if (recommendAdapter.getItemCount() * 2 >= Integer.parseInt(dataBean.getCont().getCp().getCount())) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    j = 1;
                                    page++;
                                    info();
                                    refresh.finishLoadMore();
                                }
                            }
                            if (maxIndex == 2){
                                // Same test with a factor of 3 against the cls total.
                                if (recommendAdapter.getItemCount() * 3 >= Integer.parseInt(dataBean.getCont().getCls().getCount())) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    j = 1;
                                    page++;
                                    info();
                                    refresh.finishLoadMore();
                                }
                            }
                        }else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    private void info() {
        // Hidden again in both callbacks.
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("t", "0");
        map.put("p", page + "");
        // l is 1 only for page 1; the chained second page and later pages send 0.
        if (page == 1) {
            map.put("l", "1");
        } else {
            map.put("l", "0");
        }
        map.put("d", "0");
        map.put("f", "0");
        // The literal 全国 is sent as an empty cd; any other origin is passed through as given.
        if (chandi.equals("全国"))
            map.put("cd", "");
        else
            map.put("cd", chandi);
        map.put("bw", bw);
        map.put("tx", tx);

        // Used only for logging; the map itself is sent as form params.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "推荐请求参数：" + json);

        OkHttpUtils.post().params(map).url("https://www.buildsearch.example/app/newdata/product/homePage.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "推荐--" + e + "--");
                // Views are null after onDestroyView unbinds them, so each is checked.
                if (networkErrorView!=null)
                networkErrorView.setVisibility(View.VISIBLE);
                if (progress!=null)
                    progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // Null progress means the view is gone, so the reply is ignored.
                if (progress == null)
                    return;
                progress.setVisibility(View.GONE);
                if (networkErrorView!=null)
                networkErrorView.setVisibility(View.GONE);
                // Logged in 2000-character slices, e.g. 4500 characters at offsets 0, 2000 and
                // 4000.
                if (response.length() > 2000) {
                    for (int i = 0; i < response.length(); i = i + 2000) {
                        if (i + 2000 < response.length()) {
                            Log.e("waa推荐" + i, response.substring(i, i + 2000));
                        } else {
                            Log.e("waa推荐" + i, response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "推荐:" + response);
                }

                dataBean = new Gson().fromJson(response, BuildingMaterialsDataBean.class);

                // The whole container of this page becomes one list item.
                List<BuildingMaterialsDataBean.ContBean> list = new ArrayList<>();
                list.add(dataBean.getCont());

                data(list);
            }
        });

        // Runs right after the first request is queued, not after its reply, so the two pages'
        // replies may arrive in either order. Trace on create: page 1 is requested, page becomes
        // 2, j becomes 2, page 2 is requested, and the nested call stops there.
        if (j==1) {
            j++;
            page++;
            info();
        }
    }


    private void data(List<BuildingMaterialsDataBean.ContBean> list) {
        // Later replies go through loadData with the single-element list.
        if (recommendAdapter != null) {
            recommendAdapter.loadData(list);
        } else {
            // The first reply's container goes straight into list_tj before the adapter is built
            // over that list.
            list_tj.add(dataBean.getCont());
            // Vertical scrolling of this list is switched off.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvTuijian.setLayoutManager(layoutManager1);
            recommendAdapter = new BuildingMaterialsRecommendAdapter(getContext(), list_tj);
            rvTuijian.setAdapter(recommendAdapter);
        }
        // The empty view shows only when list_tj has no entries.
        if (list_tj.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views that the callbacks test before use.
        unbinder.unbind();
    }
}
