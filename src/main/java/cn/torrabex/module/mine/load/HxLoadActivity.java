/*
 * Shows a paged list of downloadable floor-plan records for the user whose id is stored in shared
 * preferences, laid out in a two-column staggered grid. netData posts the current page and user
 * id, parses the JSON reply with Gson and adds the records to imgDataBeans. It then flattens every
 * accumulated record's big images into one list, which the viewer opens when an item is tapped.
 * The page state is shared: loadMore raises x and copies it into page before calling netData. The
 * first-page reply builds the adapter, later pages append to it, and numAll from the reply decides
 * when loading stops.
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
import cn.torrabex.adapter.DoorModelListAdapter;
import cn.torrabex.bean.DoorModelListBean;
import cn.torrabex.bean.HxImgShowBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.HxImgView;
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

/**
 * 户型下载
 */
public class HxLoadActivity extends AppCompatActivity {
    /**
     * ButterKnife fills these view fields in onCreate; they stay null until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * page starts as "1" and x is parsed from it. x is the counter that load-more raises, and page
     * is its string form, sent as the request parameter and compared with "1" to detect the first
     * page. num is not changed after this.
     */
    int num = 1;
    String page = "" + num;
    int x = Integer.parseInt(page);
    DoorModelListAdapter listAdapter;
    String uname = SharedPreferenceUtil.getStringData("userName");
    /**
     * Both values are read from shared preferences once, when the activity object is constructed;
     * uid goes into every list request.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Total record count reported by the server; load-more stops once the adapter holds this many
     * items. It stays 0 until the first successful reply.
     */
    int numAll;
    /**
     * Records gathered across all loaded pages, in adapter order; the click handler indexes it by
     * adapter position.
     */
    List<DoorModelListBean.DataBean.HxlistBean> imgDataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hx_load);
        // Binding must come before any view access, since tvName, refresh and the other views are
        // null until this call.
        ButterKnife.bind(HxLoadActivity.this);
        tvName.setText("户型下载");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Registers the load-more listener before the first request goes out, so the first page
        // loads with page "1".
        loadMore();
        netData();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        refresh.setEnableRefresh(false); //关闭下拉刷新
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Waits 2000 ms before deciding whether another page exists.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No adapter yet means the first page has not arrived, so the spinner is
                        // just closed.
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= numAll) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // x goes from 1 to 2, so page becomes "2" before netData reads it.
                            x++;
                            page = "" + x;
                            netData();
                            // The spinner closes right after the request is sent, not when its
                            // reply arrives.
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 网络加载数据
     */
    private void netData() {
        // The list and progress bar are shown before the request starts.
        recyclerView.setVisibility(View.VISIBLE);//先显示 加载动画
        progressView.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("page", page); //页数 默认为1
        map.put("uid", uid);  //用户id
        // The JSON object is built only for the log line below; the request itself sends the map
        // as form parameters.
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.app-host.example/api_system/api_android/archdata/ad_HuXing/getDownList.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the error view, which is clickable and retries
                        // through onClick. The null checks keep a late callback from touching
                        // unbound views.
                        Log.e("waa", "--户型下载列表--"+e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);  //显示网络连接失败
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
                        // The response is logged in 3000-character slices with the offset added to
                        // the tag. For example, a 7000-character reply logs at offsets 0, 3000 and
                        // 6000, and the last slice holds 1000 characters.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length())
                                    Log.e("waa" + i, "户型下载列表：" + response.substring(i, i + 3000));
                                else
                                    Log.e("waa" + i, "户型下载列表：" + response.substring(i, response.length()));
                            }
                        } else {
                            Log.e("waa", "户型下载列表：" + response);
                        }
                        DoorModelListBean listBean = new Gson().fromJson(response, DoorModelListBean.class);
                        // State 0 marks success; any other state shows the server message in a
                        // toast.
                        if (listBean.getState() == 0) {
                            List<DoorModelListBean.DataBean.HxlistBean> list_hx = new ArrayList<>();
                            if (listBean.getData() != null) {
                                // If data is null, list_hx stays empty.
                                list_hx.addAll(listBean.getData().getHxlist());
                            }
                            progressView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (page.equals("1")) {
                                if (progressView != null) {
                                    progressView.setVisibility(View.GONE);
                                }
                                if (recyclerView != null) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (listBean.getData() != null) {
                                // On later pages the adapter built by the first page gets only the
                                // new records appended; on the first page the adapter is created
                                // further below with list_hx.
                                if (!page.equals("1")) {
                                    listAdapter.loadData(list_hx);
                                }
                                if (page.equals("1")) {
                                    // Reloading the first page, for example after a retry,
                                    // replaces the gathered records instead of adding duplicates.
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_hx);
                                // The total is turned into a string and parsed back into an int.
                                numAll = Integer.parseInt(listBean.getNumber() + "");
                                // Rebuilt from every gathered record on each reply, with one entry
                                // per big image. For example, records with 3 and 2 images give 5
                                // entries with downSHow "1/3", "2/3", "3/3", "1/2", "2/2" and
                                // topNum 1, 1, 1, 2, 2.
                                List<HxImgShowBean> imgInfoList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        HxImgShowBean hxImgShowBean = new HxImgShowBean();
                                        hxImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        hxImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        hxImgShowBean.setAllData(listBean.getNumber() + "");
                                        hxImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                        hxImgShowBean.setTitle(imgDataBeans.get(i).getZlname());  //名字
                                        hxImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());  //文件格式
                                        hxImgShowBean.setZlbh(imgDataBeans.get(i).getBh());  //编号
                                        hxImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());  //是否收藏标识
                                        hxImgShowBean.setM_id(imgDataBeans.get(i).getId() + "");  //id户型编号
                                        hxImgShowBean.setXmid(imgDataBeans.get(i).getXmid() + "");  //项目id
                                        hxImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");   //专家标识
                                        hxImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");
                                        hxImgShowBean.setMk(imgDataBeans.get(i).getMk() + "");
                                        hxImgShowBean.setJs(imgDataBeans.get(i).getJs() + "");
                                        hxImgShowBean.setMs(imgDataBeans.get(i).getMs() + "");//描述
                                        hxImgShowBean.setLx(imgDataBeans.get(i).getLx() + "");//类型
                                        hxImgShowBean.setJzfg(imgDataBeans.get(i).getJzfg() + ""); //建筑风格
                                        hxImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        hxImgShowBean.setBigImageList(imgDataBeans.get(i).getBigImgs());
                                        hxImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        hxImgShowBean.setTopNum(i + 1);
                                        hxImgShowBean.setPage(page);
                                        hxImgShowBean.setDowntime("111");
                                        imgInfoList.add(hxImgShowBean);
                                    }
                                }
                                // One id per record, so the index matches the record's adapter
                                // position.
                                List<String> imgIdList = new ArrayList<>();//提取户型图id集合
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId = imgDataBeans.get(i).getId() + "";
                                    imgIdList.add(imgId);
                                }
                                // Only the first page creates the adapter and the two-column
                                // vertical layout manager.
                                if (page.equals("1")) {
                                    //瀑布 适配器
                                    listAdapter = new DoorModelListAdapter(HxLoadActivity.this, list_hx);
                                    //网格布局  参数1：item列数
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    // With GAP_HANDLING_NONE the layout manager does not move
                                    // items between columns to fill gaps.
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    recyclerView.setItemAnimator(null);//去掉动画效果
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }

                                // The listener is set again on every successful reply, so it
                                // captures the newest imgInfoList and imgIdList.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {
                                        // The viewer's start index is the total image count of all
                                        // records before the tapped one, so it opens at that
                                        // record's first image. For example, tapping position 2
                                        // after records with 3 and 2 images gives 5.
                                        int startIndex = 0;
                                        for (int k = 0; k < position; k++) {
                                            startIndex += imgDataBeans.get(k).getBigImgs().size();
                                        }
                                        // Configures the shared HxImgView instance through chained
                                        // setters and opens it on the flattened image list,
                                        // showing download and close buttons.
                                        HxImgView.getInstance()
                                                .setContext(HxLoadActivity.this)
                                                .setIndex(startIndex)
                                                .setImgRid(imgIdList.get(position))
                                                .setImageInfoList(imgInfoList)
                                                .setShowDownButton(true)
                                                .setLoadStrategy(HxImgView.LoadStrategy.AlwaysOrigin)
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
                            // For a non-zero state, the message is turned into a string before it
                            // is shown.
                            Toast.makeText(HxLoadActivity.this, listBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        // Back closes the activity; tapping the error view retries the request.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                // The retry shows progress, sleeps 1500 ms on a background thread, then calls
                // netData on the UI thread. page is left as it was, so the same page is requested
                // again.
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
                                    netData();
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, the stack trace is printed and netData
                            // is not called.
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
