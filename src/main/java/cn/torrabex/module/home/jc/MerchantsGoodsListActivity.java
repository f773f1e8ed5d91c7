/*
 * Shows a merchant's products in a two-column grid, ten per request, for the merchant id passed as
 * the "cid" extra. chanpin_rv() shows the progress bar and fetches the current page. The first
 * response hides the bar and builds the layout manager and adapter over list_cp; later responses
 * go to the adapter's loadData. Pull-to-refresh clears the list and adapter and fetches page 1
 * again. Load-more stops once the adapter's item count reaches the count reported by the latest
 * response. Tapping an item opens BuildingMaterialsGoodsActivity with that item's getPID() as
 * "goods_id".
 */
package cn.torrabex.module.home.jc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.JcMerchantsDataGoodsAdapter;
import cn.torrabex.bean.MerchantsGoodsListBean;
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

/**
 * 商家产品列表
 */
public class MerchantsGoodsListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Latest parsed response; load-more reads its getCount() as the total number of products.
     */
    MerchantsGoodsListBean goodsListBean;
    /**
     * Null means no page has been shown yet; chanpin_rv() then builds the grid instead of
     * appending.
     */
    JcMerchantsDataGoodsAdapter goodsAdapter;
    /**
     * One-based page number sent as "page".
     */
    int page = 1;

    String cid;
    /**
     * Backing list given to the adapter on the first page; the click handler indexes into it.
     */
    List<MerchantsGoodsListBean.DataBean> list_cp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_goods_list);
        ButterKnife.bind(this);
        tvName .setText("产品全部");
        cid = getIntent().getStringExtra("cid");
        refreshLayout();
        chanpin_rv();

    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Runs after 1500 ms. finishRefresh() follows right after the request is started,
                // not after its response.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_cp.clear();
                        // The old adapter is told its list was cleared before it is dropped, so
                        // the grid shows no stale items until the new adapter is set.
                        if (goodsAdapter != null) {
                            goodsAdapter.notifyDataSetChanged();
                        }
                        goodsAdapter = null;
                        chanpin_rv();
                        refresh.finishRefresh();
                        // Re-enables load-more after an earlier no-more-data state.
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
                        // Both the response and the adapter must exist before getCount() can be
                        // compared; otherwise the indicator is just closed.
                        if (goodsListBean !=null && goodsAdapter != null){
                            // Example: if getCount() is 25, page 1 gives 10 items (10 < 25), so
                            // page 2 is fetched. At 20, page 3 is fetched. At 25 or more, the
                            // no-more-data state is set.
                            if (goodsAdapter.getItemCount()>=goodsListBean.getCount()){
                                refresh.finishLoadMoreWithNoMoreData();
                            }else{
                                page=page+1;
                                chanpin_rv();
                                refresh.finishLoadMore();
                            }
                        }else{
                            refresh.finishLoadMore();

                        }


                    }
                }, 1500);

            }
        });

    }

    private void chanpin_rv() {
        // Shown at the start of every request; only onResponse hides it again.
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("page", page +  "");
        // Page size: each request asks for 10 products.
        map.put("num", "10");
        OkHttpUtils.post()
                .url("https://api.materials-search.example/app/newdata/product/productList.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--商家产品：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**商家产品：" + response);
                        progress.setVisibility(View.GONE);
                         goodsListBean = new Gson().fromJson(response, MerchantsGoodsListBean.class);
                        if (goodsAdapter == null) {
                            // Two-column grid with vertical scrolling turned off, so the
                            // RecyclerView does not scroll on its own.
                            rvGoodsList.setLayoutManager(new GridLayoutManager(MerchantsGoodsListActivity.this, 2) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;

                                }
                            });
                            rvGoodsList.setFocusable(false);
                            list_cp.addAll(goodsListBean.getData());
                            goodsAdapter = new JcMerchantsDataGoodsAdapter(MerchantsGoodsListActivity.this, list_cp);
                            rvGoodsList.setAdapter(goodsAdapter);
                        } else {
                            // Later pages reach the adapter in a new list through loadData.
                            List<MerchantsGoodsListBean.DataBean> aData = new ArrayList<>();
                            aData.addAll(goodsListBean.getData());
                            goodsAdapter.loadData(aData);
                        }
                        // Set again on every response; the clicked position indexes list_cp.
                        goodsAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int i) {
                                Intent intent = new Intent(MerchantsGoodsListActivity.this, BuildingMaterialsGoodsActivity.class);
                                intent.putExtra("goods_id", list_cp.get(i).getPID());
                                startActivity(intent);

                            }
                        });


                    }
                });
    }

    /**
     * The back icon closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:

        }
    }

}
