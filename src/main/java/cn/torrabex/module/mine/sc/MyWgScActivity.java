/*
 * Shows the signed-in user's saved appearance items in a two-column staggered grid, fetched one
 * page at a time from a server. onCreate binds the views, registers the pull-up listener and
 * requests the first page. Each pull-up waits 2 seconds, then either stops when the adapter
 * already holds numAll items or advances the page counter and calls netData again. netData posts
 * the page and uid, parses the reply with Gson and keeps every item loaded so far in imgDataBeans.
 * From those items it rebuilds a flat list of image entries, so a tap opens the full-screen viewer
 * across all loaded images.
 */
package cn.torrabex.module.mine.sc;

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

public class MyWgScActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_wgsc)
    RecyclerView rvWgsc;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * Together these three hold the current page, starting at 1: x is the number that load-more
     * increments, and page is the string sent to the server and compared with "1" in the response
     * handler; after two load-mores x is 3 and page is "3".
     */
    int num = 1;
    String page = num + "";
    int x = Integer.parseInt(page);
    /**
     * Read once when the activity instance is built, before onCreate, so a user id saved later is
     * not seen by this screen.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String uname;
    FacadeListAdapter listAdapter;
    /**
     * Total item count reported by the server; load-more compares the adapter's item count with it
     * to decide whether another page exists.
     */
    int numAll;
    /**
     * Items from every page loaded so far, cleared when page 1 arrives; the image list and id list
     * for the viewer are built from it.
     */
    List<FacadeListBean.DataBean.WglistBean> imgDataBeans = new ArrayList<>();
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wg_sc);
        ButterKnife.bind(this);
        tvName.setText("外观收藏");
        StatusBarUtils.with(this)
                .setColor( getResources().getColor(R.color.top_lan))
                .init();
        uname = SharedPreferenceUtil.getStringData("userName");
        // The listener is registered before the first request, so a pull-up that arrives before
        // page 1 answers only finishes, because listAdapter is still null.
        loadMore();
        netData();
    }

    private void loadMore() {
        // Pull-down refresh is off; the only way to fetch more data is pulling up.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= numAll) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // page is rebuilt from x before netData runs, because netData reads
                            // the field page; finishLoadMore is then called without waiting for
                            // the response.
                            x++;
                            page = x + "";
                            netData();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    private void netData() {
        rvWgsc.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        Map<String,String> map = new HashMap<>();
        map.put("page",page);
        map.put("uid",uid);
        JSONObject obj = new JSONObject(map);
        Log.e("waa","请求参数："+obj);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.app-host.example/api_system/api_android/archdata/ad_waiguan/getCollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa","--外观收藏列表--"+e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int idx) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        String msg = response;
                        // Long responses are logged in 3000-character slices, each tagged with its
                        // start offset: a 7000-character reply is logged under waa0, waa3000 and
                        // waa6000, the last slice holding 1000 characters.
                        if (msg.length() > 3000) {
                            for (int i = 0; i < msg.length(); i += 3000) {
                                if (i + 3000 < msg.length())
                                    Log.e("waa" + i,"外观收藏列表："+ msg.substring(i, i + 3000));
                                else
                                    Log.e("waa"+i,"外观收藏列表："+msg.substring(i, msg.length()));
                            }
                        } else {
                            Log.e("waa","外观收藏列表："+ msg);
                        }

                        FacadeListBean listBean = new Gson().fromJson(msg, FacadeListBean.class);
                        // A state of 0 means success; any other state only shows the server's
                        // message in a toast.
                        if (listBean.getState() == 0) {
                            numAll = listBean.getNumber();
                            List<FacadeListBean.DataBean.WglistBean> list_jg = new ArrayList<>();
                            if (listBean.getData() != null) {
                                // When data is null, list_jg stays empty, so page 1 shows the
                                // empty view and later pages add nothing.
                                list_jg.addAll(listBean.getData().getWglist());
                            }
                            progressView.setVisibility(View.GONE);
                            rvWgsc.setVisibility(View.VISIBLE);
                            // The empty view is updated only for page 1, so an empty later page
                            // leaves the grid as it is.
                            if (page.equals("1")) {
                                if (progressView != null && rvWgsc != null) {
                                    progressView.setVisibility(View.GONE);
                                    rvWgsc.setVisibility(View.VISIBLE);
                                }
                                if (list_jg.size() == 0){
                                    emptyView.setVisibility(View.VISIBLE);
                                }else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                            if ((listBean.getData() != null)) {
                                if (!page.equals("1")) {
                                    // Later pages hand only their new items to the existing
                                    // adapter; page 1 items go to the adapter built further down.
                                    listAdapter.loadData(list_jg);
                                }
                                if (page.equals("1")) {
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_jg);

                                // One entry per big image of each item, in item order: items with
                                // 2 and 3 images give 5 entries, and the second item's entries
                                // carry positions "1/3" to "3/3", topNum 2 and the item's own
                                // title, price and id.
                                final List<WgImgShowBean> imgInfoList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                        wgImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        wgImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        wgImgShowBean.setAllData(numAll+"");
                                        wgImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                        wgImgShowBean.setTitle(imgDataBeans.get(i).getZlname());
                                        wgImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                        wgImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                        wgImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        wgImgShowBean.setXmid(imgDataBeans.get(i).getXmid());
                                        wgImgShowBean.setBigImageList(imgDataBeans.get(i).getBigImgs());
                                        wgImgShowBean.setM_id(imgDataBeans.get(i).getId()+"");
                                        wgImgShowBean.setDownSHow((j+1)+"/"+imgDataBeans.get(i).getBigImgs().size());
                                        wgImgShowBean.setTopNum(i+1);
                                        wgImgShowBean.setState("收藏");
                                        wgImgShowBean.setPage(page);
                                        wgImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt()+"");
                                        wgImgShowBean.setIszj(imgDataBeans.get(i).getIszj()+"");
                                        wgImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh()+"");
                                        wgImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum()+"");
                                        imgInfoList.add(wgImgShowBean);
                                    }
                                }
                                // One id per item, in the same order as imgDataBeans, so its
                                // indexes follow items rather than images.
                                final List<String> imgIdList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId=imgDataBeans.get(i).getId()+"";
                                    imgIdList.add(imgId);
                                }

                                if (page.equals("1")) {
                                    // The adapter and layout are built only for page 1: two
                                    // vertical columns, no gap handling and no item animator.
                                    listAdapter = new FacadeListAdapter(MyWgScActivity.this, list_jg);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    rvWgsc.setItemAnimator(null);
                                    rvWgsc.setLayoutManager(layoutManager);
                                    rvWgsc.setAdapter(listAdapter);
                                }

                                // The listener is set again after every response so it captures
                                // the lists rebuilt from all pages loaded so far.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {
                                        // The tapped adapter position is the viewer's start index
                                        // and also picks the id from imgIdList; the viewer always
                                        // loads original images, shows download and close buttons,
                                        // and closes on drag or tap.
                                        WgImgView.getInstance()
                                                .setContext(MyWgScActivity.this)
                                                .setIndex(position)
                                                .setImgRid(imgIdList.get(position))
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
                        }else {
                            Toast.makeText(MyWgScActivity.this, ""+listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Back closes the screen; a tap on the network error view falls into a case with no action.
     */
    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                break;
        }
    }
}
