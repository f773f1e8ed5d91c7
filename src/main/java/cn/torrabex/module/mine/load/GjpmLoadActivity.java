/*
 * Shows a paged list of downloadable items in a two-column grid and opens a full-screen image
 * viewer when an item is tapped. netData posts the user id and page number, and its callback
 * merges each response into the shared dataBeanList. The num and page fields track the current
 * page. Pull-to-refresh resets them to page 1, and load-more increments them. Page 1 builds a new
 * adapter over dataBeanList, while later pages hand the parsed response to the existing adapter.
 * An error view, an empty view and a progress bar are toggled as each request starts, fails or
 * returns.
 */
package cn.torrabex.module.mine.load;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.GjpmLoadListAdapter;
import cn.torrabex.bean.GjpmImgShowBean;
import cn.torrabex.bean.GongjianListBean;
import cn.torrabex.myview.GjpmImgView;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GjpmLoadActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    GjpmLoadListAdapter gjpmLoadListAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    GongjianListBean gjpmLoadListBean;
    /**
     * Current page counter, starting at 1; the refresh and load-more handlers change it and always
     * re-derive page from it before calling netData.
     */
    int num = 1;
    /**
     * String form of num sent as the page parameter; it is "1" at construction because num is
     * initialised first.
     */
    String page = num + "";
    /**
     * Read from shared preferences when the activity object is constructed, before onCreate runs,
     * so a later change to the stored values is not picked up by this instance.
     */
    String uname = SharedPreferenceUtil.getStringData("userName");
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Every item loaded so far, accumulated across pages and cleared only when page "1" is
     * requested; the adapter built on page 1 is given this same list.
     */
    List<GongjianListBean.DataBean.PmlistBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gjpm_load);
        ButterKnife.bind(this);
        tvName.setText("公建下载");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        // The first load runs with page "1", which hides the list and empty view and shows the
        // progress bar until the response arrives.
        netData(uname, page);
        refreshLayout();
        // Tapping the error view shows the progress bar, waits 1.5 seconds on a background thread,
        // then retries with whatever page is current at that moment.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // netData touches views, so it must run on the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    netData(uname, page);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * The uname argument is not read here; the request carries the uid field and page1. Any value
     * of page1 other than "1" is treated as an appended page.
     */
    private void netData(String uname, final String page1) {
        // Only a first-page load blanks the screen; appended pages keep the existing list visible
        // while loading.
        if (page1.equals("1")) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page1);
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("https://www.torrabex.cn/api_system/api_android/archdata/ad_GongJian/getDownList.ashx");
        postFormBuilder.params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "公建下载列表：" + e);
                        // These null checks let the callback run without crashing if a view field
                        // is null when the response arrives.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "公建下载列表：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progressView.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException if "data" is missing, which skips to
                            // the catch. If "data" is an empty string, nothing is updated in this
                            // block.
                            if (!jsonObject.getString("data").equals("")) {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                gjpmLoadListBean = new Gson().fromJson(response, GongjianListBean.class);
                                // Returning here leaves the list visible with the progress bar
                                // already hidden and skips the empty-view check at the end.
                                if (gjpmLoadListBean.getData() == null) {
                                    return;
                                }
                                if (page1.equals("1")) {
                                    dataBeanList.clear();
                                }
                                // Items are appended after a page-1 clear. For example, page 1
                                // with 10 items followed by page 2 with 10 gives 20 entries in
                                // dataBeanList.
                                dataBeanList.addAll(gjpmLoadListBean.getData().getPmlist());
                                if (!page1.equals("1")) {
                                    // On later pages the adapter was created earlier; this assumes
                                    // a page-1 response has already been handled, otherwise
                                    // gjpmLoadListAdapter is still null.
                                    gjpmLoadListAdapter.loadData(gjpmLoadListBean);
                                }

                                if (page1.equals("1")) {
                                    gjpmLoadListAdapter = new GjpmLoadListAdapter(GjpmLoadActivity.this, dataBeanList);
                                    //固定2列
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    // GAP_HANDLING_NONE stops the staggered grid from moving items
                                    // between columns after layout, and the item animator is
                                    // removed so items are not animated when data changes.
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(gjpmLoadListAdapter);
                                }

                                //图片查看
                                final List<GjpmImgShowBean> imgInfoList = new ArrayList<>();
                                int i, j;
                                // Builds one viewer entry per large image of every loaded item,
                                // not just the new page. For example, items with 2 and 3 images
                                // give 5 entries, labelled "1/2", "2/2", "1/3", "2/3" and "3/3",
                                // with topNum 1, 1, 2, 2, 2.
                                for (i = 0; i < dataBeanList.size(); i++) {
                                    for (j = 0; j < dataBeanList.get(i).getBigImgs().size(); j++) {
                                        GjpmImgShowBean gjpmImgShowBean = new GjpmImgShowBean();
                                        gjpmImgShowBean.setOriginUrl(dataBeanList.get(i).getBigImgs().get(j));
                                        gjpmImgShowBean.setThumbnailUrl(dataBeanList.get(i).getBigImgs().get(j));
                                        // Every entry receives the total count from the latest
                                        // response, not from the page that item came from.
                                        gjpmImgShowBean.setAllData(gjpmLoadListBean.getNumber() + "");
                                        gjpmImgShowBean.setMoney(dataBeanList.get(i).getJe());
                                        gjpmImgShowBean.setTitle(dataBeanList.get(i).getZlname());
                                        gjpmImgShowBean.setZlgs(dataBeanList.get(i).getWjgs());
                                        gjpmImgShowBean.setZlbh(dataBeanList.get(i).getBh());
                                        gjpmImgShowBean.setIsSc(dataBeanList.get(i).getIsSC());
                                        gjpmImgShowBean.setXmid(dataBeanList.get(i).getXmid());
                                        gjpmImgShowBean.setM_id(dataBeanList.get(i).getId() + "");
                                        gjpmImgShowBean.setDownTime("1");
                                        //滑动时显示当前图片位置
                                        gjpmImgShowBean.setDownSHow(j + 1 + "/" + dataBeanList.get(i).getBigImgs().size());
                                        gjpmImgShowBean.setTopNum(i + 1);
                                        gjpmImgShowBean.setPage(page1);
                                        gjpmImgShowBean.setCs(dataBeanList.get(i).getCs());
                                        gjpmImgShowBean.setMk(dataBeanList.get(i).getMk());
                                        gjpmImgShowBean.setJs(dataBeanList.get(i).getJs());
                                        gjpmImgShowBean.setJzlx(dataBeanList.get(i).getFl1());
                                        gjpmImgShowBean.setZjzt(dataBeanList.get(i).getZjzt() + "");
                                        gjpmImgShowBean.setIszj(dataBeanList.get(i).getIszj() + "");
                                        gjpmImgShowBean.setRwbh(dataBeanList.get(i).getRwbh() + "");
                                        gjpmImgShowBean.setTgtgnum(dataBeanList.get(i).getTgtgnum() + "");
                                        imgInfoList.add(gjpmImgShowBean);
                                    }
                                }
                                // Holds one id per item, in the same order as dataBeanList, so an
                                // adapter position picks its id.
                                final List<String> imgIdList = new ArrayList<>();
                                for (i = 0; i < dataBeanList.size(); i++) {
                                    String imgId = dataBeanList.get(i).getId() + "";
                                    imgIdList.add(imgId);
                                }
                                // The click listener is reinstalled after every response so it
                                // captures the newest image and id lists.
                                gjpmLoadListAdapter.opeanXq(new GjpmLoadListAdapter.onClickItem() {
                                    @Override
                                    public void setOnclick(int position) {
                                        GjpmImgView.getInstance()
                                                .setContext(GjpmLoadActivity.this)
                                                .setIndex(position)
                                                .setImgRid(imgIdList.get(position))
                                                .setImageInfoList(imgInfoList)
                                                .setShowDownButton(true)
                                                .setLoadStrategy(GjpmImgView.LoadStrategy.AlwaysOrigin)
                                                .setFolderName("BigImageViewDownload")
                                                .setScaleLevel(1, 2, 3)
                                                .setZoomTransitionDuration(300)
                                                .setShowCloseButton(true)
                                                .setEnableDragClose(true)
                                                .setEnableClickClose(true)
                                                .start();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // gjpmLoadListBean is a field kept across calls, so the empty view appears
                        // only if no response has ever parsed. An empty later page leaves the
                        // earlier list shown.
                        if (gjpmLoadListBean == null) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a 2-second delay the list is cleared and page 1 is requested.
                // finishRefresh runs right after the asynchronous request is sent, not when it
                // completes.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dataBeanList.clear();
                        num = 1;
                        page = num + "";
                        netData(uname, page);
                        if (gjpmLoadListAdapter != null) {
                            // The adapter is given the now-empty list so it clears before the
                            // page-1 response rebuilds it.
                            gjpmLoadListAdapter.refresh(dataBeanList);
                        }
                        refresh.finishRefresh();
                        // Re-enables load-more in case an earlier load-more call marked the list
                        // as having no more data.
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
                        // Load-more is ignored until a first response has created the adapter and
                        // parsed bean.
                        if (gjpmLoadListAdapter == null || gjpmLoadListBean == null) {
                            refresh.finishLoadMore();
                            return;
                        }
                        // The total count from the last response is converted through its string
                        // form; a non-numeric value would make parseInt throw. For example, a
                        // total of 25 with 20 items shown advances num from 2 to 3 and loads page
                        // 3, while 25 shown of 25 stops further loading.
                        if (gjpmLoadListAdapter.getItemCount() >= Integer.parseInt(gjpmLoadListBean.getNumber() + "")) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            num++;
                            page = num + "";
                            netData(uname, page);
                            // As with refresh, this ends the load-more animation before the new
                            // page's response arrives.
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * The back icon simply closes this activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
