/*
 * Shows a browsable brand list with an HTML intro, a contact line, and two single-choice filter
 * chip groups in a side drawer. onCreate starts two requests at once: data() loads the intro,
 * contact text and chip names, and info() loads the first page of the list. The fields page, hy
 * and dq decide what info() asks for. Any filter or layout change resets page to 1, clears
 * list_pinpai and drops the adapter, so the next reply builds a fresh adapter. listGeneration lets
 * info() ignore replies from a list that has since been reset, and load-more keeps asking for
 * pages until the item count reaches the server's count.
 */
package cn.torrabex.module.home.yxpp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.GoodBrandIndustryAdapter;
import cn.torrabex.adapter.GoodBrandListAdapter;
import cn.torrabex.adapter.GoodBrandRegionAdapter;
import cn.torrabex.bean.GoodBrandClassBean;
import cn.torrabex.bean.GoodBrandIndustryBean;
import cn.torrabex.bean.GoodBrandListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.module.home.xxm.PhotoBrowserActivity;
import cn.torrabex.utils.FlowLayout;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodBrandActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.wv_jeishao)
    WebView wvJieshao;
    @BindView(R.id.iv_qiehuan_yangshi)
    ImageView ivQiehuanYangshi;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rv_pinpai_type_1)
    RecyclerView rvPinpaiType1;
    @BindView(R.id.fl_hangye)
    FlowLayout flHangye;
    @BindView(R.id.fl_diqv)
    FlowLayout flDiqv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.tv_list_num)
    TextView tvListNum;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Parsed reply of data(); stays null until that request succeeds, so the contact tap checks it
     * before use.
     */
    GoodBrandClassBean classBean;
    /**
     * Most recent list reply; load-more reads its count to decide whether more pages exist.
     */
    GoodBrandListBean goodBrandListBean;
    /**
     * Null means the next successful info() reply must create a new adapter and layout manager;
     * non-null means the reply is appended as a further page.
     */
    GoodBrandListAdapter goodBrandListAdapter;
    GoodBrandIndustryAdapter industryAdapter;
    /**
     * One-based page number sent to the server; reset to 1 whenever the list is rebuilt.
     */
    int page = 1;
    /**
     * Bumped each time a page-1 request starts, so replies tagged with an older value are
     * discarded.
     */
    int listGeneration = 0;
    /**
     * Items backing a newly created adapter; item taps look up their id and name here by position.
     */
    List<GoodBrandListBean.DatajsonBean> list_pinpai = new ArrayList<>();
    /**
     * Layout style handed to the adapter: 1 is a three-column grid, any other value is a single
     * column.
     */
    int rv_type = 2;
    List<GoodBrandIndustryBean> list_hangye = new ArrayList<>();
    /**
     * Selected industry name, or the empty literal when none is selected; it is sent only after a
     * chip has set it.
     */
    String hy="";
    List<GoodBrandIndustryBean> list_diqv = new ArrayList<>();
    /**
     * Selected region name, handled the same way as hy.
     */
    String dq="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_brand);
        ButterKnife.bind(this);
        tvName.setText("专家库");
        ivRight.setImageResource(R.mipmap.shaixuan);
        ivRight.setVisibility(View.VISIBLE);

        // A colour value of 0 is fully transparent, so the page's own background shows behind the
        // HTML.
        wvJieshao.setBackgroundColor(0);

        // Both requests run in parallel; the list does not wait for the filter data.
        info();
        data();//分类

        refreshLayout();
    }

    private void refreshLayout() {

        // Pull-down refresh is off; only pull-up load-more is wired.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The check runs 1.5 seconds after the gesture, on the layout's handler.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (goodBrandListBean != null && goodBrandListAdapter != null) {
                            // Count comes as a string and must parse as an int; for example count
                            // "25" with 25 items shown ends paging, while 20 items bumps page to 2
                            // and fetches again.
                            if (goodBrandListAdapter.getItemCount() >= Integer.parseInt(goodBrandListBean.getCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                info();
                                refresh.finishLoadMore();
                            }
                        } else {
                            // With no reply or adapter yet there is nothing to page, so the
                            // spinner is just closed.
                            refresh.finishLoadMore();
                        }
                    }

                }, 1500);


            }
        });

    }

    private void data() {
        OkHttpUtils.get().url("https://www.brandsite.example/app/newdata/Company/getXX.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows the error view, which the user can tap to retry.
                Log.e("waa", "--品牌首页分类" + e);

                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }


                Log.e("waa", "**品牌首页分类" + response);
                classBean = new Gson().fromJson(response, GoodBrandClassBean.class);


                String htmlString = classBean.getTop_cont();
                // Renders the HTML from the reply with no base URL, so relative links inside it do
                // not resolve against the server.
                wvJieshao.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", "about:blank");

                tvWx.setText(classBean.getLx_cont());

                // Chips are built only after a successful reply, since both builders read
                // classBean.
                hangye();
                diqv();
            }
        });

    }


    /**
     * Turns each industry name into an unselected chip and lets at most one be selected at a time.
     * Each call appends to list_hangye, so it relies on data() succeeding only once; the retry
     * path calls data() again only while both chip lists are empty.
     */
    private void hangye() {
        for (int i = 0; i < classBean.getHy().size(); i++) {
            GoodBrandIndustryBean hybean = new GoodBrandIndustryBean();
            hybean.setName(classBean.getHy().get(i));
            hybean.setB(false);
            list_hangye.add(hybean);
        }
        industryAdapter = new GoodBrandIndustryAdapter(GoodBrandActivity.this, list_hangye);
        flHangye.setAdapter(industryAdapter);

        industryAdapter.setOnMyClick(new IMyonclickListener() {

            @Override
            public void setOnclickListener(int position) {
                // Tapping the selected chip clears the filter, while tapping another chip selects
                // only that one. Either way the list restarts from page 1 with a new adapter.
                if (list_hangye.get(position).isB()) {
                    list_hangye.get(position).setB(false);
                    hy="";

                    industryAdapter.notifyDataChanged();
                    page = 1;
                    list_pinpai.clear();
                    // Nulling the adapter makes the next info() reply rebuild it from the cleared
                    // list instead of appending.
                    goodBrandListAdapter = null;
                    info();
                } else if (!list_hangye.get(position).isB()) {
                    for (int i = 0; i < list_hangye.size(); i++) {
                        list_hangye.get(i).setB(false);
                    }
                    list_hangye.get(position).setB(true);
                    industryAdapter.notifyDataChanged();

                    hy=""+ list_hangye.get(position).getName();
                    page = 1;
                    list_pinpai.clear();
                    goodBrandListAdapter = null;
                    info();
                }
            }
        });
    }

    /**
     * Same single-choice chip logic as hangye, applied to regions and the dq filter.
     */
    private void diqv() {
        for (int i = 0; i < classBean.getDq().size(); i++) {
            GoodBrandIndustryBean dqbean = new GoodBrandIndustryBean();
            dqbean.setName(classBean.getDq().get(i));
            dqbean.setB(false);
            list_diqv.add(dqbean);
        }
        GoodBrandRegionAdapter regionAdapter = new GoodBrandRegionAdapter(GoodBrandActivity.this, list_diqv);
        flDiqv.setAdapter(regionAdapter);

        regionAdapter.setOnMyClick(new IMyonclickListener() {

            @Override
            public void setOnclickListener(int position) {
                if (list_diqv.get(position).isB()) {
                    list_diqv.get(position).setB(false);
                    dq="";
                    regionAdapter.notifyDataChanged();

                    page = 1;
                    list_pinpai.clear();
                    goodBrandListAdapter = null;
                    info();
                } else if (!list_diqv.get(position).isB()) {
                    for (int i = 0; i < list_diqv.size(); i++) {
                        list_diqv.get(i).setB(false);
                    }
                    list_diqv.get(position).setB(true);
                    regionAdapter.notifyDataChanged();
                    dq=""+list_diqv.get(position).getName();
                    page = 1;
                    list_pinpai.clear();
                    goodBrandListAdapter = null;
                    info();
                }
            }
        });
    }

    /**
     * Requests one page with the current filters and shows the spinner until a reply arrives. A
     * page-1 call starts a new generation, and only replies from the current generation are
     * applied. A reply either creates the adapter and layout from list_pinpai or appends the page
     * to the existing adapter.
     */
    private void info() {
        progress.setVisibility(View.VISIBLE);
        if (page == 1) {
            // Later pages keep the current generation, so their replies are still accepted after a
            // load-more.
            listGeneration++;
        }
        // Captured per request; for example, a filter tap while page 1 of generation 3 is in
        // flight raises the value to 4, and the late generation-3 reply is dropped.
        final int requestGeneration = listGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        if (hy != "") {
            map.put("hy", hy);
        }
        if (dq != ""){
            map.put("dq",dq);
        }
        OkHttpUtils.post().params(map).url("https://www.brandsite.example/app/newdata/Company/default.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--品牌首页列表" + e);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Only successful replies are checked against the generation; onError reacts to
                // any request.
                if (requestGeneration != listGeneration) {
                    return;
                }
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                progress.setVisibility(View.GONE);
                // Long replies are logged in 3000-character slices so each log line stays short; a
                // 7000-character reply gives slices starting at 0, 3000 and 6000, the last holding
                // 1000 characters.
                if (response.length()>3000){
                    for(int i = 0; i<response.length();i=i+3000){
                        if(i+3000<response.length()){
                            Log.e("waa"+i , "品牌首页列表:" + response.substring(i, i+3000));
                        }else{
                            Log.e("waa"+i , "品牌首页列表:" + response.substring(i, response.length()));
                        }

                    }
                }else {
                    Log.e("waa", "品牌首页列表:" + response);
                }
                goodBrandListBean = new Gson().fromJson(response, GoodBrandListBean.class);
                tvListNum.setText(goodBrandListBean.getCount());

                // An existing adapter receives only the new page, in a separate list.
                if (goodBrandListAdapter != null) {
                    List<GoodBrandListBean.DatajsonBean> list = new ArrayList<>();
                    list.addAll(goodBrandListBean.getDatajson());
                    goodBrandListAdapter.loadData(list);
                } else {
                    list_pinpai.addAll(goodBrandListBean.getDatajson());
                    // The layout manager is replaced only when a new adapter is created, so a
                    // layout switch takes effect through the reset in onClick.
                    qiehuan_yangshi();

                    goodBrandListAdapter = new GoodBrandListAdapter(GoodBrandActivity.this, list_pinpai, rv_type);
                    rvPinpaiType1.setAdapter(goodBrandListAdapter);

                }
                // The item tap listener is set after every reply and opens the detail screen with
                // the tapped item's id and company name.
                goodBrandListAdapter.pinpai(new IOnclickListener() {
                    @Override
                    public void setonClilk(int parentPos, int childPos) {
                        Intent in = new Intent(GoodBrandActivity.this, BrandDataActivity.class);
                        in.putExtra("id", "" + list_pinpai.get(parentPos).getId());
                        in.putExtra("gsmc",list_pinpai.get(parentPos).getGsmc());
                        startActivity(in);
                    }
                });
            }
        });

    }

    /**
     * Picks the layout for rvPinpaiType1 from rv_type. Both layouts refuse vertical scrolling, so
     * the RecyclerView does not scroll by itself.
     */
    private void qiehuan_yangshi() {
        if (rv_type == 1) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }//禁止滑动
            };
            rvPinpaiType1.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }//禁止滑动
            };
            rvPinpaiType1.setLayoutManager(layoutManager);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_qiehuan_yangshi, R.id.tv_wx, R.id.network_error_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // The filter chips live in the drawer that opens from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.iv_qiehuan_yangshi:
                // Switches between grid and single column; the style is fixed when the adapter is
                // created, so the list is reloaded from page 1.
                if (rv_type == 1) {
                    rv_type = 2;
                    ivQiehuanYangshi.setImageResource(R.mipmap.xianxing_liebiao_tubiao);
                } else {
                    rv_type = 1;
                    ivQiehuanYangshi.setImageResource(R.mipmap.wangge_liebiao_tubiao);
                }
                page = 1;
                list_pinpai.clear();
                goodBrandListAdapter = null;
                info();
                break;
            case R.id.tv_wx:
                // The contact view opens a one-image viewer on the code image from the data()
                // reply, and does nothing before that reply arrives.
                if (classBean != null) {
                    String img = classBean.getEwm();
                    String[] imageUrls = new String[]{classBean.getEwm()};
                    Intent intent = new Intent(GoodBrandActivity.this, PhotoBrowserActivity.class);
                    intent.putExtra("imageUrls", imageUrls);//图片资源
                    intent.putExtra("curImageUrl", img);//当前图片
                    startActivity(intent);
                }
                break;
            case R.id.network_error_view:
                // Retry waits 1.5 seconds on a worker thread, then reloads the current list page.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // views may only be touched on the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    info();
                                    // Empty chip lists mean data() never succeeded, so it is
                                    // requested again; otherwise the chips would be duplicated.
                                    if (list_diqv.size() == 0 && list_hangye.size() == 0) {
                                        data();
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }


    // 侧滑时返回键关闭侧滑菜单
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the drawer when its panel is visible and otherwise finishes the screen;
        // either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.start_drawer);
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(relativeLayout);
                Log.e("waa", "隐藏滑动菜单");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
