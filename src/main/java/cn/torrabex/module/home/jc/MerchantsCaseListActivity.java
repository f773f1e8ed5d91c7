/*
 * Shows a merchant's cases in a two-column grid, six per request, for the merchant id passed as
 * the "cid" extra. anli_rv() fetches the current page. The first response builds the layout
 * manager and adapter over list_al; later responses are handed to the adapter's loadData.
 * Pull-to-refresh resets the page and adapter and fetches again. Load-more stops once the
 * adapter's item count reaches the count reported by the latest response. Tapping an item opens
 * BuildingMaterialsCaseActivity with that item's getXmid() as "al_id".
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
import cn.torrabex.adapter.JcMerchantsDataCaseAdapter;
import cn.torrabex.bean.MerchantsCaseListBean;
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
 * 商家案例列表
 */
public class MerchantsCaseListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_case_list)
    RecyclerView rvCaseList;

    /**
     * Merchant id from the "cid" extra, sent unchanged with every page request.
     */
    String cid;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Holds the latest parsed response; load-more reads its getCount() as the total number of
     * cases.
     */
    MerchantsCaseListBean caseListBean;
    /**
     * Null means no page has been shown yet; anli_rv() uses this to choose between first-page
     * setup and appending.
     */
    JcMerchantsDataCaseAdapter caseAdapter;
    /**
     * One-based page number sent as "page"; refresh resets it to 1 and load-more increments it
     * before fetching.
     */
    int page=1;
    List<MerchantsCaseListBean.DataBean>list_al=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_case_list);
        ButterKnife.bind(this);
        tvName .setText("案例列表");
        cid=getIntent().getStringExtra("cid");
        refreshLayout();
        anli_rv();


    }

    private void refreshLayout() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Runs after a 1500 ms delay. finishRefresh() is called as soon as the request is
                // started, not when its response arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        list_al.clear();
                        // Detaching and nulling the adapter makes the next response rebuild the
                        // grid from the cleared list_al.
                        rvCaseList.setAdapter(null);
                        caseAdapter=null;
                        anli_rv();
                        refresh.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData().
                        refresh.setNoMoreData(false);

                    }
                },1500);

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no adapter yet, there is nothing to compare against, so the
                        // load-more indicator is just closed.
                        if (caseAdapter!=null){
                            // Example: if getCount() is 14, page 1 shows 6 items (6 < 14), so page
                            // 2 is fetched. When the adapter reports 12, page 3 is fetched. At 14,
                            // the no-more-data state is set.
                            if(caseAdapter.getItemCount()>=caseListBean.getCount()){
                                refresh.finishLoadMoreWithNoMoreData();//全部加载完成
                            }else{
                                page=page+1;
                                anli_rv();
                                refresh.finishLoadMore();
                            }
                        }else{
                            refresh.finishLoadMore();
                        }

                    }
                },1500);

            }
        });

    }

    private void anli_rv() {
        Map<String,String> map=new HashMap<>();
        map.put("cid",cid);
        map.put("page",""+page);
        // Page size: each request asks for 6 cases.
        map.put("num","6");
        OkHttpUtils.post()
                .url("https://api.materials-search.example/app/newdata/product/caseList.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa","--商家案例："+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","**商家案例："+response);
                         caseListBean=new Gson().fromJson(response,MerchantsCaseListBean.class);
                         if (caseAdapter==null){
                             // Two-column grid whose vertical scrolling is turned off, so the
                             // RecyclerView itself does not scroll.
                             rvCaseList.setLayoutManager(new GridLayoutManager(MerchantsCaseListActivity.this,2){ @Override
                             public boolean canScrollVertically() {
                                 return false;

                                 }});

                             list_al.addAll(caseListBean.getData());
                             rvCaseList.setFocusable(false);

                             caseAdapter=new JcMerchantsDataCaseAdapter(MerchantsCaseListActivity.this,list_al);
                             rvCaseList.setAdapter(caseAdapter);
                         }else{
                             // Later pages go to the adapter in a fresh list through loadData
                             // instead of rebuilding it.
                             List<MerchantsCaseListBean.DataBean>aData=new ArrayList<>();
                                 aData.addAll(caseListBean.getData());
                                caseAdapter.loadData(aData);
                         }
                         // The click listener is set again on every response; the clicked position
                         // indexes list_al.
                         caseAdapter.setOnMyClick(new IMyonclickListener() {
                             @Override
                             public void setOnclickListener(int i) {
                                 Intent intent=new Intent(MerchantsCaseListActivity.this,BuildingMaterialsCaseActivity.class);
                                 intent.putExtra("al_id",list_al.get(i).getXmid());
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
