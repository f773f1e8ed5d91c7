/*
 * Shows a paged two-column grid of download records for the stored user, fetched by form POST, and
 * toggles a progress bar, an empty view and a network-error view around each request. onCreate
 * binds the views, installs the load-more listener and requests the first page through netData.
 * Load-more waits two seconds, then bumps the page counter and calls netData again unless the
 * adapter already holds numAll items. netData parses the reply with Gson, keeps every loaded row
 * in imgDataBeans and rebuilds a flat per-image list that the image viewer receives when a grid
 * item is tapped. The fields page, x, numAll, imgDataBeans and listAdapter are the state these
 * callbacks share.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.FacadeListAdapter;
import cn.torrabex.bean.FacadeListBean;
import cn.torrabex.bean.WgImgShowBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.WgImgView;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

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

import org.json.JSONObject;

public class MyWgLoadActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    /**
     * Total record count from the latest successful reply; load-more compares the adapter's item
     * count against it.
     */
    int numAll;
    int num=1;
    /**
     * page and x both start at 1: x is the counter that load-more increments, page is its string
     * form sent as the request parameter, and page equal to "1" selects the first-page branches in
     * netData.
     */
    String page = num+"";
    int x = Integer.parseInt(page);
    String uname = SharedPreferenceUtil.getStringData("userName");
    /**
     * Read once when the activity object is built, before onCreate runs; uid goes out with every
     * request.
     */
    String uid=SharedPreferenceUtil.getStringData("userId");

    /**
     * Rows of all pages loaded so far, in order; cleared when a first-page reply arrives so they
     * are not counted twice.
     */
    List<FacadeListBean.DataBean.WglistBean> imgDataBeans = new ArrayList<>();
    FacadeListAdapter listAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wg_load);
        ButterKnife.bind(this);
        tvName.setText("外观下载");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // The listener is installed before the first request starts.
        loadMore();
        netData();
    }
    //加载更多
    private void loadMore() {
        // Pull-to-refresh is off, so new data comes only from load-more at the bottom or from the
        // error-view retry.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {

           @Override
           public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {

                // The delayed Runnable runs on the main thread through the view's handler, so it
                // can touch views and call netData directly.
                refresh.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       // No adapter exists until a first-page reply with data has arrived, so
                       // there is nothing to extend; only the footer is closed.
                       if (listAdapter == null) {
                           refreshLayout.finishLoadMore();
                       } else if (listAdapter.getItemCount() >= numAll) {
                           refresh.finishLoadMoreWithNoMoreData();
                       }else{
                           // x goes from 1 to 2 and page becomes "2" before the request reads it.
                           x++;
                           page = x + "";
                           netData();
                           // The footer closes as soon as the request is started, not when its
                           // reply arrives.
                           refreshLayout.finishLoadMore();
                       }
                   }
               }, 2000);

           }
        });
    }

    private void netData() {
        recyclerView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);

        // page and uid are posted as form parameters; the JSONObject is built only for the log
        // line.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("uid", uid);
        JSONObject json=new JSONObject(map);
        Log.e("waa","请求参数："+json);
       OkHttpUtils
                .post()
               .params(map)
                .url("https://www.app.example/api_system/api_android/archdata/ad_waiguan/getDownList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Showing the error view gives the user a tap target that retries the
                        // request through onClick.
                        Log.e("waa", "--外观下载列表--" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // Long replies are logged in 3000-character slices, each tagged with its
                        // offset; a 7000-character reply logs slices at 0, 3000 and 6000, the last
                        // one 1000 characters long.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length())
                                    Log.e("waa" + i, "外观下载列表：" + response.substring(i, i + 3000));
                                else
                                    Log.e("waa" + i, "外观下载列表：" + response.substring(i, response.length()));
                            }
                        } else
                            Log.e("waa", "外观下载列表：" + response);
                        FacadeListBean listBean = new Gson().fromJson(response, FacadeListBean.class);
                        // Only state 0 is handled as success; any other state shows the server
                        // message in a toast.
                        if (listBean.getState() == 0) {
                            numAll = listBean.getNumber();
                            // Holds only this page's rows, so the adapter and the first-page empty
                            // check see just the new data.
                            List<FacadeListBean.DataBean.WglistBean> list_jg = new ArrayList<>();
                            if (listBean.getData() != null) {
                                list_jg.addAll(listBean.getData().getWglist());
                            }

                            progressView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (page.equals("1")) {
                                if (progressView != null && recyclerView != null) {
                                    progressView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                // An empty first page shows the empty view; empty later pages
                                // change nothing here.
                                if (list_jg.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (listBean.getData() != null) {
                                // Later pages are appended to the adapter that the first page
                                // created.
                                if (!page.equals("1")) {
                                    listAdapter.loadData(list_jg);
                                }

                                //第一页时先清空，避免重复加载
                                if (page.equals("1")) {
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_jg);

                                // Rebuilt from all accumulated rows on each reply, one entry per
                                // big image. For two rows with 3 and 2 images this gives 5
                                // entries, with download labels 1/3, 2/3, 3/3, 1/2 and 2/2, and
                                // topNum 1 for the first row's entries and 2 for the second's.
                                List<WgImgShowBean> imgInfoList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                        wgImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        wgImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        wgImgShowBean.setAllData(numAll + "");
                                        wgImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                        wgImgShowBean.setTitle(imgDataBeans.get(i).getZlname());
                                        wgImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                        wgImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                        wgImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        wgImgShowBean.setXmid(imgDataBeans.get(i).getXmid());
                                        wgImgShowBean.setBigImageList(imgDataBeans.get(i).getBigImgs());
                                        wgImgShowBean.setM_id(imgDataBeans.get(i).getId() + "");
                                        wgImgShowBean.setDownSHow((j+1) + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        wgImgShowBean.setDowntime("111");
                                        wgImgShowBean.setTopNum(i + 1);
                                        wgImgShowBean.setPage(page);
                                        wgImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        wgImgShowBean.setIszj(imgDataBeans.get(i).getIszj()+"");
                                        wgImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh()+"");
                                        wgImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum()+"");
                                        imgInfoList.add(wgImgShowBean);
                                    }
                                }
                                // One id per accumulated row, in row order, so the tapped position
                                // indexes straight into it.
                                final List<String> imgIdList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {

                                    String imgId = imgDataBeans.get(i).getId() + "";
                                    imgIdList.add(imgId);
                                }


                                if (page.equals("1")) {
                                    // The first page builds a fresh adapter and a two-column
                                    // vertical staggered grid; gap handling and item animation are
                                    // turned off before the adapter is attached.
                                    listAdapter = new FacadeListAdapter(MyWgLoadActivity.this, list_jg);
                                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }

                                // The listener is replaced on every successful reply, so it
                                // captures the newest imgIdList and imgInfoList.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int index) {
                                        // The tapped index picks the row id from imgIdList and is
                                        // passed to the viewer as its start index over the
                                        // per-image list.
                                        WgImgView.getInstance()
                                                .setContext(MyWgLoadActivity.this)
                                                .setIndex(index)
                                                .setImgRid(imgIdList.get(index))
                                                .setImageInfoList(imgInfoList)
                                                .setShowDownButton(true)
                                                .setLoadStrategy(WgImgView.LoadStrategy.AlwaysOrigin)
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


                        } else {
                            // The message is prefixed with an empty string, so a null message is
                            // shown as text rather than passed as null.
                            Toast.makeText(MyWgLoadActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        // The back arrow closes the activity; a tap on the error view retries the request.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.network_error_view:
                // The progress bar appears at once, while the retry itself waits 1.5 seconds on a
                // worker thread.
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //netData 会操作视图，需回到主线程执行
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry sends the current page value, which is whatever
                                    // page the failed request asked for.
                                    netData();
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the worker thread is interrupted during the wait, the stack trace
                            // is printed and no request is made.
                            e.printStackTrace();
                        }

                    }
                }).start();
                break;
            default:
                break;
        }
    }
}
