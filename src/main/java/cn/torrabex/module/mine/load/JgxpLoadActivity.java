/*
 * Shows a paged two-column grid of downloadable items for the user id kept in shared preferences,
 * and can open, repurchase or download the matching zip file. onCreate binds views and asks for
 * page 1. netData posts uid and page, parses the reply with Gson, appends the items to
 * imgDataBeans and rebuilds the flat image list that JgxpImgView gets when an item is tapped. num
 * and page always move together: pull-to-refresh resets them to 1, and load-more raises them until
 * the loaded item count reaches the server's total. The file path runs findRarFile, then
 * opeanFile, which either starts a WeChat payment through netPay or calls downDwg, whose worker
 * thread uses downLoad and reports to handler on the main thread.
 */
package cn.torrabex.module.mine.load;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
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
import cn.torrabex.adapter.JIngguanListAdapter;
import cn.torrabex.adapter.JgxpLoadListAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.JgxpImgShowBean;
import cn.torrabex.bean.JgxpLoadListBean;
import cn.torrabex.bean.JingguanListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.JgxpImgView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重要功能：景观小品下载列表
 */
public class JgxpLoadActivity extends AppCompatActivity {
    /**
     * ButterKnife fills these view fields in onCreate, so none of them may be touched before bind
     * runs.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Names of the zip files found by findRarFile, kept at the same index as their File in list.
     */
    List<String> fileName;
    /**
     * Current page number; page holds the same value as text because the request and the page-1
     * checks compare strings.
     */
    int num = 1;
    String page = num + "";
    /**
     * Field initializers run when the activity is constructed, so uname and uid hold whatever the
     * preferences held at that moment, not later changes.
     */
    String uname = SharedPreferenceUtil.getStringData("userName");
    String uid = SharedPreferenceUtil.getStringData("userId");
    List<JgxpLoadListBean.DataBean> dataBeans = new ArrayList<>();
    JgxpLoadListAdapter jgxpLoadListAdapter;
    JIngguanListAdapter listAdapter;
    JingguanListBean listBean;
    /**
     * Every item loaded so far across all pages; page 1 clears it and later pages append, so its
     * size is the count that load-more compares with the server total.
     */
    List<JingguanListBean.DataBean.JglistBean> imgDataBeans = new ArrayList<>();
    /**
     * Set in onCreate and used by handler to build the FileProvider URI.
     */
    Context context;
    private File file1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgxp_load);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        tvName.setText("景观下载");

        //状态栏设置
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Starts the first load with page "1", which also shows the spinner and hides the grid and
        // empty view.
        netData(uname, page);
        context = this;
        refreshData();

        // Retry on the error view keeps the current page value, so a failed load-more retries that
        // same page rather than page 1.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //网络错误时，点击刷新
                progressView.setVisibility(View.VISIBLE);
                // The 1500 ms pause runs on a worker thread so the spinner can show; netData then
                // goes back to the UI thread because it changes views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //等待1500毫秒
                            Thread.sleep(1500);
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
     * Wires pull-to-refresh and load-more; both wait 2000 ms before acting and then finish the
     * gesture right after queuing the request, not when it answers.
     */
    private void refreshData() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets to page 1; netData sees "1" and clears imgDataBeans
                        // itself once the reply arrives.
                        dataBeans.clear();
                        num = 1;
                        page = num + "";
                        netData(uname, page);
                        if (jgxpLoadListAdapter != null) {
                            jgxpLoadListAdapter.refresh(dataBeans);
                        }
                        refresh.finishRefresh();
                        // Re-enables load-more in case an earlier load-more had marked the list as
                        // having no more data.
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
                        // Stops paging once the loaded item count reaches the total from the last
                        // reply, or when no reply has been parsed yet. Example: total 25 and 20
                        // items loaded, so num goes to 2 and page "2" is requested; at 25 items
                        // the footer shows no more data.
                        if (listBean == null || imgDataBeans.size() >= Integer.parseInt(listBean.getNumber() + "")) {
                            refresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            num++;
                            page = num + "";
                            netData(uname, page);
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Posts uid and page, then updates the views on success or failure. Page "1" rebuilds the
     * adapter and grid; any other page appends to the existing adapter, so page 1 must have
     * succeeded first.
     */
    private void netData(String uname, final String page) {
        if (page.equals("1")) {
            progressView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archsite.example/api_system/api_android/archdata/ad_JingGuan/getDownList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--景观小品下载列表：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int idx) {
                        Log.e("waa", "**景观小品下载列表：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progressView.setVisibility(View.GONE);
                        // listBean is replaced on every reply, so the total used by load-more is
                        // always the one from the latest page.
                        listBean = new Gson().fromJson(response, JingguanListBean.class);
                        // State 0 means success; any other state only shows the server's message
                        // as a toast and leaves the list as it was.
                        if (listBean.getState() == 0) {
                            List<JingguanListBean.DataBean.JglistBean> list_jg = new ArrayList<>();
                            if (listBean.getData() != null) {
                                // list_jg holds only this page's items; it stays empty when data
                                // is null.
                                list_jg.addAll(listBean.getData().getJglist());
                            }
                            networkErrorView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (page.equals("1")) {
                                if (progressView != null && recyclerView != null) {
                                    progressView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (listBean.getData() != null) {
                                if (!page.equals("1")) {
                                    // Later pages are handed only their new items, since the
                                    // adapter already shows the earlier ones.
                                    listAdapter.loadData(list_jg);
                                }
                                if (page.equals("1")) {
                                    imgDataBeans.clear();
                                }
                                // After this step imgDataBeans holds all pages in order, so the
                                // image list below is rebuilt from every loaded item, not only
                                // this page.
                                imgDataBeans.addAll(list_jg);
                                List<JgxpImgShowBean> imgInfoList = new ArrayList<>();
                                // Flattens items into one entry per big image. Example: item 1
                                // with 2 images and item 2 with 3 give 5 entries; item 1's show
                                // "1/2" and "2/2" with topNum 1, item 2's show "1/3" to "3/3" with
                                // topNum 3 is not used, it is 2.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();
                                        jgxpImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));//大图路径
                                        jgxpImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));//小图路径
                                        // Each entry carries the server's total item count as
                                        // text.
                                        jgxpImgShowBean.setAllData(listBean.getNumber() + "");//总数据量
                                        jgxpImgShowBean.setMoney(imgDataBeans.get(i).getM_je());//钱
                                        jgxpImgShowBean.setTitle(imgDataBeans.get(i).getM_name());//标题
                                        jgxpImgShowBean.setZlbh(imgDataBeans.get(i).getM_no());
                                        jgxpImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        jgxpImgShowBean.setXmid(imgDataBeans.get(i).getXmid() + "");
                                        jgxpImgShowBean.setM_id(imgDataBeans.get(i).getM_id() + "");
                                        jgxpImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeans.get(i).getBigImgs().size());//下载状态显示
                                        jgxpImgShowBean.setTopNum((i + 1));//第几张
                                        jgxpImgShowBean.setPage(page);
                                        jgxpImgShowBean.setDowntime("111");
                                        jgxpImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        jgxpImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");
                                        jgxpImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh() + "");
                                        jgxpImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");
                                        imgInfoList.add(jgxpImgShowBean);
                                    }
                                }
                                // One id per item, in the same order as imgDataBeans, so an
                                // adapter position selects the item's id.
                                List<String> imgIdList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId = imgDataBeans.get(i).getM_id() + "";
                                    imgIdList.add(imgId);
                                }
                                if (page.equals("1")) {
                                    // Only page 1 creates the adapter, with the first page's
                                    // items, and attaches a two-column vertical staggered grid.
                                    listAdapter = new JIngguanListAdapter(JgxpLoadActivity.this, list_jg);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    // GAP_HANDLING_NONE keeps the staggered manager from moving
                                    // items between columns to close gaps after updates.
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    // With no item animator, appended or refreshed items appear
                                    // without change animations.
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }
                                // The listener is set again on every reply so the click handler
                                // captures the newest imgInfoList and imgIdList.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {
                                        // The tapped adapter position is passed as the viewer
                                        // index and also picks the item id from imgIdList; the
                                        // viewer always loads originals and offers download and
                                        // close buttons.
                                        JgxpImgView.getInstance()
                                                .setContext(JgxpLoadActivity.this)
                                                .setIndex(position)
                                                .setImgRid(imgIdList.get(position))
                                                .setImageInfoList(imgInfoList)
                                                .setShowDownButton(true)
                                                .setLoadStrategy(JgxpImgView.LoadStrategy.AlwaysOrigin)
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
                            Toast.makeText(JgxpLoadActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Looks in the root of external storage for a file named after the item's zlbh plus ".zip"; a
     * match opens it, and otherwise opeanFile decides between download and repurchase.
     */
    private void findRarFile(int pos) {
        String s = "https://www.archsite.example/app/newdata/jgxp/Down.aspx?uid=" + uid + "&uname=" + uname + "&zyid=" + dataBeans.get(pos).getZlid() + "&e=0&jl=1";
        File f = new File(Environment.getExternalStorageDirectory(), "");
        File[] files = f.listFiles();
        list = new ArrayList<>();
        fileName = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            // Any name containing ".zip" anywhere is collected, not only names ending with it.
            if (files[i].getName().indexOf(".zip") != -1) {
                list.add(files[i]);
                fileName.add(files[i].getName());
            }
        }
        if (fileName.size() != 0) {
            for (int i = 0; i < fileName.size(); i++) {
                // The first exact name match opens the file and returns, so state is 0 only on
                // that path.
                if (fileName.get(i).equals(dataBeans.get(pos).getZlbh() + ".zip")) {
                    state = 0;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri contentUri = FileProvider.getUriForFile(this, "cn.torrabex.FileProvider", list.get(i));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, "*/*");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(list.get(i)), "*/*");
                    }
                    startActivity(intent);
                    return;
                } else {
                    state = 1;
                }
            }
        }
        // state keeps the value from the loop, or from an earlier call when no zip file was found
        // at all.
        if (state == 1) {
            opeanFile(pos);
        }
    }

    /**
     * Compares the item's download time with now to choose between a repurchase dialog and a
     * download dialog. Any parse error, including a non-numeric je, is caught and nothing is
     * shown.
     */
    private void opeanFile(final int pos) {
        final String downLink = "https://www.archsite.example/app/newdata/hxbd/Down.aspx?uid=" + uid + "&uname=" + uname + "&zyid=" + dataBeans.get(pos).getZlid();
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            // The download time must match "yyyy/MM/dd HH:mm:ss", or parse throws and the method
            // ends silently.
            Date downTime = df.parse(dataBeans.get(pos).getDowntime());
            DateFormat curdf = new SimpleDateFormat("yyyy/MM/dd HHmmss");
            Date curDate = new Date(System.currentTimeMillis());
            // diff is download time minus now, so it is positive only when that time is still
            // ahead.
            long diff = downTime.getTime() - curDate.getTime();//时间差的毫秒数
            // Integer division splits diff into whole days, hours and minutes. Example: diff of 8
            // days, 3 hours and 5 minutes in milliseconds gives days 8, hours 3, min 5; a negative
            // diff gives zero or negative parts, truncated toward zero.
            long days = diff / (1000 * 60 * 60 * 24);//计算差多少天
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//计算差多少小时
            long min = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);//计算差多少分
            String timerStr = days + "天" + hours + "小时" + min + "分";
            int money = Integer.parseInt(dataBeans.get(pos).getJe());
            // More than 7 whole days selects the repurchase branch, which shows a dialog only when
            // the price is above 0; a free item in that branch does nothing.
            if (days > 7) {
                if (money > 0) {
                    //付费打开
                    CommomDialog commomDialog = new CommomDialog(JgxpLoadActivity.this, R.style.dialog, "文件已过期，请重新购买!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                // Payment needs the WeChat client, so without it only a toast is
                                // shown and no order is placed.
                                if (!((App) (JgxpLoadActivity.this.getApplication())).getmWxApi().isWXAppInstalled()) {
                                    ToastUtils.show(JgxpLoadActivity.this, "您还未安装微信客户端呢");
                                    return;
                                }
                                // The stored order number is cleared before netPay asks for a new
                                // order.
                                App.getInstance().setOrderNo("");
                                // Orders with lx "4" and sb "0" for the item's zlid.
                                netPay(uid, dataBeans.get(pos).getZlid() + "", "4", "0");
                            }
                        }
                    }).setTitle("提示");
                    commomDialog.show();
                }
            } else {
                //可下载打开
                CommomDialog commomDialog = new CommomDialog(JgxpLoadActivity.this, R.style.dialog, "本地无此文件，请下载", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            // Confirming starts the download of the Down.aspx link for this item.
                            downDwg(downLink, pos);
                        }
                    }
                }).setTitle("提示");
                commomDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the order endpoint for payment parameters and, when data is present, hands them to the
     * WeChat SDK as a PayReq. Network errors and bad JSON are ignored apart from a stack trace.
     */
    private void netPay(String userId, String id, String lx, String sb) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("lx", lx);
        map.put("sb", sb);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archsite.example/app/newdata/UnifiedOrder/UnifiedOrder.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","景观小品下载："+response);
                        JSONObject obj;
                        try {
                            obj = new JSONObject(response);
                            // An empty data string means no order was issued, so no payment
                            // request is sent.
                            if (!obj.getString("data").equals("")) {
                                JSONObject result = obj.getJSONObject("data");
                                //获取app_id
                                String appid = result.getString("appid");
                                //获取随机字符串
                                String noncestr = result.getString("noncestr");
                                //获取包名
                                String packageX = result.getString("package");
                                //获取商户号
                                String partnerid = result.getString("partnerid");
                                //获取预支付单号
                                String prepayid = result.getString("prepayid");
                                //获取时间戳
                                String timestamp = result.getString("timestamp");
                                //获取签名
                                String paySign = result.getString("sign");
                                // The API is created with no app id and then registered before
                                // sendReq, because the SDK needs a registered app to send
                                // requests.
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(JgxpLoadActivity.this, null);
                                //将应用的appId注册到微信
                                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                // Each PayReq field is copied straight from the server reply; the
                                // server-side sign covers these values, so none may be changed
                                // here.
                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId = prepayid;
                                request.packageValue = packageX;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.sign = paySign;
                                msgApi.sendReq(request);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Message codes sent from the download thread to handler.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    private ProgressDialog mProgressDialog;
    /**
     * Zip files found by findRarFile, at the same index as fileName.
     */
    List<File> list;
    int state = 1;
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * start activities and show toasts for the download thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    ToastUtils.show(JgxpLoadActivity.this, "下载完成");
                    File file = (File) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri contentUri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", file);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(contentUri, "*/*");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(file), "*/*");
                    }
                    // A chooser is shown so the user can pick the app that opens the zip file.
                    startActivity(Intent.createChooser(intent, ""));
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.show(JgxpLoadActivity.this, "文件加载失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows a non-cancelable horizontal progress dialog, then on a worker thread reuses an
     * existing file of the same name or downloads it, and posts the result to handler.
     */
    public void downDwg(final String loadUrl, int pos) {
        mProgressDialog = new ProgressDialog(JgxpLoadActivity.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        String dwgName = dataBeans.get(pos).getZlbh() + ".zip";
        // getFileName keeps only the text after the last slash, so the file goes straight into the
        // external storage root.
        file1 = new File(Environment.getExternalStorageDirectory(), getFileName(dwgName));
        new Thread() {
            @Override
            public void run() {
                File file;
                // An existing file is opened as it is, with no check of its size or content.
                if (file1.exists()) {//文件存在则不下载
                    //直接打开
                    Message msg = Message.obtain();
                    msg.obj = file1;
                    msg.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();
                } else {
                    // downLoad returns null on a non-200 reply or any error, which becomes
                    // DOWNLOAD_ERROR.
                    file = downLoad(loadUrl, file1.getAbsolutePath(), mProgressDialog);
                    Message msg = Message.obtain();
                    if (file != null) {
                        msg.obj = file;
                        msg.what = JgxpLoadActivity.DOWNLOAD_SUCCESS;
                    } else {
                        msg.what = JgxpLoadActivity.DOWNLOAD_ERROR;
                    }
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();
                }
            }
        }.start();
    }

    //获取文件名
    public static String getFileName(String serverurl) {
        // Returns the part after the last "/": "a/b/c.zip" gives "c.zip"; with no slash
        // lastIndexOf is -1, so the whole string is returned.
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }

    /**
     * Downloads serverpath into savedfilepath and returns the file, or null when the reply is not
     * 200 or any step throws. The progress dialog shows a percentage, so its maximum is 100.
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        File file = null;
        try {
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect step is limited to 5 seconds; reads have no timeout set here.
            conn.setConnectTimeout(5 * 1000);
            int code = conn.getResponseCode();
            if (code == 200) {
                int max = conn.getContentLength();
                pd.setMax(100);
                InputStream is = conn.getInputStream();
                file = new File(String.valueOf(savedfilepath));
                FileOutputStream fos = new FileOutputStream(file);
                int len = -1;
                byte[] buffer = new byte[1024];
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;        //把每次读取到的字节数都加入到total里
                    // Percentage of the Content-Length read so far. Example: max 2048 and total
                    // 1024 give 1024 * 100 / 2048 = 50.
                    int progress = total * 100 / max;
                    pd.setProgress(progress);
                }
                fos.flush();
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After an error the partly written file is deleted, so a later downDwg call does not
            // treat it as an existing download.
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // The back icon closes this screen.
        finish();
    }
}
