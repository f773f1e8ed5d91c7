/*
 * Shows the user's downloaded SU items as a paged two-column grid and, for a chosen item, opens,
 * buys or downloads its archive file. getData posts uid and page to the list endpoint, gathers the
 * results in dataBeanList, builds the adapter on page 1 and links each item click to a full-screen
 * image viewer fed from the big images of every loaded item. Pull-to-refresh resets num and page
 * to 1, and pull-up raises them until the adapter holds the server's total. findRarFile looks for
 * the item's zlbh.rar in external storage and opens it; otherwise opeanFile either starts a
 * payment through netPay or downloads with downDwg, whose worker thread reports to handler, which
 * opens the file on the UI thread.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.torrabex.adapter.MySuLoadListAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.SuImgShowBean;
import cn.torrabex.bean.SuLoadListBean;
import cn.torrabex.module.home.su.SuImgShowActivity;
import cn.torrabex.myview.SuImageShowView;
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

public class MySuLoadActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Assigned in onCreate only after the first getData call; handler later uses it as the
     * FileProvider context.
     */
    Context context;
    //下载列表数据实体类
    SuLoadListBean suLoadListBean;
    //用户id
    String userId = SharedPreferenceUtil.getStringData("userId");
    /**
     * Read once when the activity object is built, like userId above; both are sent as query
     * parameters in opeanFile's download URL.
     */
    String userName = SharedPreferenceUtil.getStringData("userName");
    //列表适配器
    MySuLoadListAdapter mySuLoadListAdapter;
    //模拟空的情况
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    //下载文件内容
    List<String> fileName;
    /**
     * Filled together with fileName by findRarFile, so list.get(i) is the File whose name is
     * fileName.get(i).
     */
    List<File> list;

    /**
     * Shared by downDwg and its worker thread; downLoad moves its progress while the file is read.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Message codes the download thread sends to handler; msg.obj carries the File only with
     * DOWNLOAD_SUCCESS.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Target path set by downDwg and read by the worker thread it starts.
     */
    private File file1;

    /**
     * Set by findRarFile: 0 after a matching local archive was opened, 1 when opeanFile must
     * decide between buying and downloading.
     */
    int state = 1;
    //总数据集
    List<SuLoadListBean.DataBean> dataBeanList = new ArrayList<>();

    //刷新加载更多
    int num = 1;
    //page
    String page = num + "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_su_load);
        ButterKnife.bind(this);
        tvName.setText("SU下载");
        emptyView.setVisibility(View.GONE);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Page is passed as the string "1" so getData takes its first-page path: spinner shown,
        // list cleared and adapter rebuilt.
        getData(userId, "1");
        context = this;
        // Registers the pull-to-refresh and load-more listeners, which drive num and page.
        refreshData();
        //网络连接错误--重试
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner appears at once, while the request only starts after the pause
                // below.
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The 1.5 s pause runs on a background thread so the UI thread is
                            // never blocked.
                            Thread.sleep(1500);
                            // getData touches views, so the call is sent back to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Uses the field page, so after two load-mores it retries page
                                    // "3" rather than restarting.
                                    getData(userId, page);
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

    //刷新加载更多
    private void refreshData() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload starts 2 s after the pull gesture, on the refresh layout's message
                // queue.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is emptied and num reset before the request is sent; the
                        // adapter gets the empty list now and is rebuilt when page 1's response
                        // arrives.
                        dataBeanList.clear();
                        num = 1;
                        page = num + "";
                        getData(userId, page);
                        if (mySuLoadListAdapter != null) {
                            mySuLoadListAdapter.refresh(dataBeanList);
                        }
                        // The refresh animation ends right away, without waiting for the network
                        // response.
                        refresh.finishRefresh();
                        // Clears the no-more-data state that load-more may have set, so paging can
                        // resume after a refresh.
                        refresh.setNoMoreData(false);
                    }
                }, 2000);
            }
        });

        //上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //可能加载更多时没有更多数据了
                        if (mySuLoadListAdapter == null || suLoadListBean == null || mySuLoadListAdapter.getItemCount() >= Integer.parseInt(suLoadListBean.getTotal())) {
                            // Paging stops while nothing has loaded yet, or once the adapter count
                            // reaches the total from the latest response; e.g. total "25" with 25
                            // items shown ends paging.
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // num and page advance before the request; getData then appends that
                            // page's items to dataBeanList.
                            num = num + 1;
                            page = num + "";
                            getData(userId, page);
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    //下载列表数据
    private void getData(String uid, String page) {
        //预加载
        if (page.equals("1")) {
            // page here is the parameter, not the field; only the first page hides list and empty
            // view behind the spinner.
            progressView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // Sent as form fields in a POST; pages are numbered from 1.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        //从1开始
        map.put("page", page);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.app-backend.example/app/newdata/sumx/DownList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //加载失败错误布局
                        if (networkErrorView != null) {
                            // The null checks keep a late callback from touching views that are no
                            // longer bound.
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        //菊花
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int idx) {
                        //加载成功隐藏错误布局
                        if (networkErrorView != null) {
                            // A successful response hides any error view left from an earlier
                            // failure.
                            networkErrorView.setVisibility(View.GONE);
                        }

                        //菊花消失
                        progressView.setVisibility(View.GONE);

                        try {
                            JSONObject obj = new JSONObject(response);
                            // data is read as text; an empty string means the server has nothing,
                            // and a missing key throws into the catch below.
                            String data = obj.getString("data");
                            if (!data.equals("")) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // The whole response replaces the bean each time, so getTotal
                                // always comes from the latest page.
                                suLoadListBean = new Gson().fromJson(response, SuLoadListBean.class);
                                //没有新数据
                                if (suLoadListBean.getData().size() == 0) {
                                    // An empty page returns here and so skips the empty-view check
                                    // at the end, leaving the list already shown in place.
                                    return;
                                }

                                //上拉加载，先将前面的添加进去，再将新获取到的数据加进去
                                if (page.equals("1")) {
                                    // Page 1 starts a new collection; later pages append to the
                                    // items already held.
                                    dataBeanList.clear();
                                }
                                dataBeanList.addAll(suLoadListBean.getData());

                                if (!page.equals("1")) {
                                    // Later pages also hand the new batch to the adapter, which
                                    // exists from the page 1 response.
                                    mySuLoadListAdapter.loadData(suLoadListBean);
                                }

                                if (page.equals("1")) {
                                    //首次加载的数据
                                    mySuLoadListAdapter = new MySuLoadListAdapter(MySuLoadActivity.this, dataBeanList);
                                    // Two columns per row.
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(MySuLoadActivity.this, 2);
                                    recyclerView.setLayoutManager(gridLayoutManager);
                                    recyclerView.setAdapter(mySuLoadListAdapter);
                                }
                                //大图浏览

                                final List<SuImgShowBean> imgSuInfoList = new ArrayList<>();

                                //每项的资料id
                                final List<String> imgSUIdList = new ArrayList<>();
                                // The viewer list is rebuilt from every accumulated item on each
                                // response, one entry per big image, so it grows with paging.
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    //每个su模型里面的大图
                                    for (int j = 0; j < dataBeanList.get(i).getBigimgs().size(); j++) {
                                        SuImgShowBean suImgShowBean = new SuImgShowBean();
                                        // Image paths from the server are relative, so the host is
                                        // prefixed; original and thumbnail use the same URL.
                                        suImgShowBean.setOriginUrl("https://www.app-backend.example" + dataBeanList.get(i).getBigimgs().get(j));
                                        suImgShowBean.setThumbnailUrl( "https://www.app-backend.example" +  dataBeanList.get(i).getBigimgs().get(j));
                                        suImgShowBean.setAllData(suLoadListBean.getTotal());
                                        suImgShowBean.setMoney(dataBeanList.get(i).getM_je());
                                        suImgShowBean.setTitle(dataBeanList.get(i).getM_name());
                                        suImgShowBean.setZlbh(dataBeanList.get(i).getZlbh());
                                        //是否收藏
                                        suImgShowBean.setIsSc(dataBeanList.get(i).getIsSc());
                                        suImgShowBean.setM_id(dataBeanList.get(i).getZlid());
                                        suImgShowBean.setDownTime(dataBeanList.get(i).getDowntime());
                                        // Position of the image within its item, e.g. the third of
                                        // four big images gives "3/4".
                                        suImgShowBean.setDownSHow((j + 1) + "/" + dataBeanList.get(i).getBigimgs().size());
                                        // 1-based index of the item the image belongs to.
                                        suImgShowBean.setTopNum(i + 1);
                                        suImgShowBean.setPage(page);
                                        imgSuInfoList.add(suImgShowBean);
                                    }
                                }


                                //获取每项的zlid
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    // One zlid per grid item, in the same order as dataBeanList.
                                    String imgId = dataBeanList.get(i).getZlid();
                                    imgSUIdList.add(imgId);
                                }
                                // The click listener is set again after every response so it
                                // captures the newest lists.
                                mySuLoadListAdapter.opeanXq(new MySuLoadListAdapter.onClickItem() {
                                    @Override
                                    public void setOnclick(int position) {
                                        //大图浏览-从当前位置开始
                                        SuImageShowView.getInstance()
                                                .setContext(MySuLoadActivity.this)
                                                //从第几个开始,决定以哪个大图放大开始
                                                //当前位置
                                                .setIndex(position)
                                                .setImgRid(imgSUIdList.get(position))
                                                //所有su网格
                                                .setImageInfoList(imgSuInfoList)
                                                //启用下载按钮
                                                .setShowDownButton(true)
                                                .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                                .setFolderName("BigImageViewDownload")
                                                .setScaleLevel(1, 2, 3)
                                                .setZoomTransitionDuration(300)
                                                //启用关闭按钮
                                                .setShowCloseButton(true)
                                                //启用拖动关闭
                                                .setEnableDragClose(true)
                                                //启用点击关闭
                                                .setEnableClickClose(true)
                                                .start();

                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //倘若服务端给的data为空的话，将模拟空的情况显示给用户
                        if (suLoadListBean == null) {
                            // The empty view only appears while no response has ever been parsed
                            // into suLoadListBean, for example when the first reply has an empty
                            // data string.
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Back arrow simply closes the screen.
        finish();
    }

    /**
     * 文件路径包含rar文件查找
     *
     * @param pos
     */
    private void findRarFile(int pos) {
        // Only the top level of external storage is listed; subfolders are not searched.
        File f = new File(Environment.getExternalStorageDirectory(), "");
        //列出文件夹下所有文件
        File[] files = f.listFiles();

        list = new ArrayList<>();
        fileName = new ArrayList<>();
        //判断文件列表是否有rar包，如果有就输出。
        for (int i = 0; i < files.length; i++) {
            // Any name containing "rar" anywhere is collected, not only ones ending in .rar.
            if (files[i].getName().indexOf("rar") != -1) {
                list.add(files[i]);
                fileName.add(files[i].getName());
            }
        }

        // With no candidates, state keeps the value from the previous call, since it is a field
        // that starts at 1.
        if (fileName.size() != 0) {
            //判断下载列表之中是否存在所点击的数据
            for (int i = 0; i < fileName.size(); i++) {
                //获取文件名
                String name = fileName.get(i);
                // A match needs exactly the item's zlbh followed by ".rar".
                if (name.equals(dataBeanList.get(pos).getZlbh() + ".rar")) {
                    state = 0;
                    //打开文件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // From API 24 the file is shared as a content URI through the FileProvider
                    // authority, with a read grant for the receiving app.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(MySuLoadActivity.this, "cn.torrabex.FileProvider", list.get(i));
                        //Granting Temporary Permissions to a URI
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The wildcard MIME type lets any app that can view files be offered.
                        intent.setDataAndType(uri, "*/*");
                    } else {
                        // Below API 24 a plain file URI is passed instead.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(list.get(i)), "*/*");
                    }
                    //跳转窗体
                    MySuLoadActivity.this.startActivity(intent);
                    // Stops at the first match, leaving state at 0.
                    break;
                } else {
                    // Each non-matching name sets state to 1; only a later match can undo it.
                    state = 1;
                }
            }
        }

        if (state == 1) {
            // No matching archive was opened, so the download or purchase decision follows.
            opeanFile(pos);
        }
    }


    /**
     * 打开文件
     *
     * @param pos
     */
    private void opeanFile(int pos) {
        // Download URL carries the user id, user name and the item's zlid as query parameters.
        String loadUrl = "https://www.app-backend.example/app/newdata/hxbd/Down.aspx?uid=" + userId + "&uname=" + userName + "&zyid=" + dataBeanList.get(pos).getZlid();
        // downtime must use this pattern, e.g. "2020/01/02 03:04:05"; any other form makes parse
        // throw and the method does nothing.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            //模型下载到期时间
            Date downTime = df.parse(dataBeanList.get(pos).getDowntime());
            //下载到期-年月日时分秒
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HHmmss");

            //当前时间
            Date curDate = new Date(System.currentTimeMillis());
            long diff;
            //下载时间-当前时间
            diff = downTime.getTime() - curDate.getTime();

            // Splits the gap to downtime into whole days, hours and minutes; e.g. 90,061,000 ms
            // gives 1 day, 1 hour, 1 minute. A past downtime gives zero or negative parts, since
            // long division truncates toward zero.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            String time_residue = days + "天" + hours + "小时" + minutes + "分";

            //模型金额
            int money = Integer.parseInt(dataBeanList.get(pos).getM_je());

            //判断模型是否过期
            if (days > 7) {
                // Only a priced item gets the purchase prompt; with days above 7 and money 0
                // nothing is shown.
                if (money > 0) {
                    //弹出提示框
                    CommomDialog dialog = new CommomDialog(MySuLoadActivity.this, R.style.dialog, "文件已过期，请重新购买!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();

                                // Payment needs the client app installed; otherwise only a toast
                                // is shown.
                                if (!((App) getApplication()).getmWxApi().isWXAppInstalled()) {
                                    ToastUtils.show(MySuLoadActivity.this, "您还未安装微信客户端呢");
                                } else {
                                    // The stored order number is cleared before a new order is
                                    // placed.
                                    App.getInstance().setOrderNo("");
                                    // Places a pre-order for this item's zlid; the fixed "2" and
                                    // "0" are sent as lx and sb.
                                    netPay(userId, dataBeanList.get(pos).getZlid() + "", "2", "0");
                                }
                            }
                        }
                    }).setTitle("提示");
                    // Any failure above, from the date parse or from parsing m_je, is caught
                    // below, and then no dialog appears.
                    dialog.show();
                }
            } else {
                //弹出提示框
                CommomDialog dialog = new CommomDialog(MySuLoadActivity.this, R.style.dialog, "本地无此文件，请下载", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            // Confirming starts the download using the URL built above.
                            downDwg(loadUrl, pos);
                        }
                    }
                }).setTitle("提示");
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    //预下单
    private void netPay(String userId, String id, String lx, String sb) {
        // All four values go as form fields of a POST to the unified-order endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("lx", lx);
        map.put("sb", sb);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.app-backend.example/app/newdata/UnifiedOrder/UnifiedOrder.ashx")
                .build()
                .execute(new StringCallback() {
                    // A failed request is dropped here; the user sees no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the raw order response.
                        Log.e("waa", "SU模型下载：" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A non-empty data text is then read as an object; a non-object value
                            // throws into the catch.
                            String data = obj.getString("data");
                            if (!data.equals("")) {
                                JSONObject result = obj.getJSONObject("data");
                                String appid = result.getString("appid");
                                String noncestr = result.getString("noncestr");
                                String packageX = result.getString("package");
                                String partnerid = result.getString("partnerid");
                                String prepayid = result.getString("prepayid");
                                String timestamp = result.getString("timestamp");
                                String paySign = result.getString("sign");

                                //调用支付
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(MySuLoadActivity.this, null);
                                // The app must be registered with the SDK before sendReq is
                                // called.
                                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId = prepayid; //后台生成的预支付id
                                request.packageValue = packageX;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;//时间戳
                                request.sign = paySign;
                                // Hands the signed request to the payment client; the result is
                                // not handled in this method.
                                msgApi.sendReq(request);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 下载文件-弹出框-子线程
     *
     * @param loadUrl
     * @param pos
     */
    public void downDwg(final String loadUrl, final int pos) {
        // A horizontal, non-cancelable progress dialog stays up until the worker thread dismisses
        // it.
        mProgressDialog = new ProgressDialog(MySuLoadActivity.this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//进度条样式
        mProgressDialog.setCancelable(false);//是否可以取消
        mProgressDialog.show();//显示ProgressDialog

        //dwg保存的路径
        String dwgName = dataBeanList.get(pos).getZlbh() + ".rar";
        // The archive name is zlbh plus ".rar", passed through SuImgShowActivity.getFileName
        // before use.
        String s = SuImgShowActivity.getFileName(dwgName);
        // Saved in the root of external storage, where findRarFile looks.
        file1 = new File(Environment.getExternalStorageDirectory(), s);

        new Thread() {
            @Override
            public void run() {
                // An existing file is reported as a success at once without any network request.
                if (file1.exists()) {
                    Message msg = Message.obtain();
                    msg.obj = file1;
                    msg.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();//关闭ProgressDialog
                } else {
                    // downLoad blocks this thread and returns null on any failure, which becomes
                    // DOWNLOAD_ERROR.
                    File downloadfile = downLoad(loadUrl, file1.getAbsolutePath(), mProgressDialog);//调用downLoad进行文件下载，并返回File对象
                    Message msg = Message.obtain();//更新UI操作，要使用Handler发送消息
                    if (downloadfile != null) {
                        msg.obj = downloadfile;
                        msg.what = DOWNLOAD_SUCCESS;
                    } else {
                        msg.what = DOWNLOAD_ERROR;
                    }
                    // Results go through handler because opening the file and showing toasts must
                    // run on the UI thread.
                    handler.sendMessage(msg);

                    mProgressDialog.dismiss();//关闭ProgressDialog
                }

            }
        }.start();
    }

    /**
     * Created during field set-up on the main thread, so handleMessage runs there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS://如果下载成功，下载File对象相应的Message对象，所携带的数据被赋到msg.obj中

                    ToastUtils.show(MySuLoadActivity.this, "下载完成");
                    // The File placed in msg.obj by downDwg's worker thread.
                    File currentfile = (File) msg.obj;

                    //打开文件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Same API 24 split as in findRarFile: a FileProvider content URI with a read
                    // grant, else a file URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", currentfile);
                        //Granting Temporary Permissions to a URI
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(uri, "*/*");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(currentfile), "*/*");
                    }
                    //跳转窗体
                    MySuLoadActivity.this.startActivity(Intent.createChooser(intent, ""));
                    break;
                case DOWNLOAD_ERROR://下载失败
                    // Reached when downLoad returned null.
                    ToastUtils.show(MySuLoadActivity.this, "文件加载失败");
                    break;
            }
        }
    };

    /**
     * @param serverpath
     * @param savedfilepath
     * @param pd
     * @return File
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        // Stays null until a 200 response creates the file, so the catch below only deletes what
        // was started.
        File file = null;
        try {
            // 声明请求地址
            URL url = new URL(serverpath);
            // 打开连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设置连接超时
            conn.setConnectTimeout(5000);
            // 判断是否请求成功
            if (conn.getResponseCode() == 200) {
                // 获取文件大小
                int max = conn.getContentLength();
                // 设置ProgressDialog最大值
                pd.setMax(100);

                InputStream is = conn.getInputStream();// 获取输入流

                file = new File(String.valueOf(savedfilepath));// 创建文件对象

                FileOutputStream fos = new FileOutputStream(file);// 创建文件输出流

                // Reads and writes in 1 KB chunks.
                byte[] buffer = new byte[1024];// 创建字节数组

                int len = 0;

                int total = 0;// 已下载文件总大小

                // 循环读取输入流
                while ((len = is.read(buffer)) != -1) {

                    fos.write(buffer, 0, len);// 写入文件输出流

                    total += len;// 累加下载大小

                    // 设置ProgressDialog当前进度
                    pd.setProgress((int) (total * 100L / max));
                }

                fos.flush();// 刷新缓冲区

                fos.close();// 关闭文件输出流

                is.close();// 关闭输入流
                // 返回文件对象
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                // A partly written file is removed when any step fails, so a later call does not
                // mistake it for a finished download.
                file.delete();
            }
        }
        // Reached on a non-200 response or after a failure.
        return null;
    }
}
