/*
 * Shows the user's downloaded items as a paged two-column grid and opens, re-buys or downloads the
 * file behind an item. getData posts the user id and a page number, then either builds the adapter
 * on page 1 or appends later pages; both paths share dataBeanList with the adapter.
 * Pull-to-refresh and load-more reset or advance num and page before calling it. findDwg looks for
 * a local copy and otherwise hands off to opeanFile, which checks the item's time against now and
 * shows either a pay dialog or a download dialog. downFile runs downLoad on a worker thread and
 * reports through handler, which opens the file in an external viewer.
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

import cc.shinichi.library.view.ImagePreviewActivity;

import cn.torrabex.R;
import cn.torrabex.adapter.HxbdLoadListAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.HxbdLoadListBean;
import cn.torrabex.bean.ImageInfo;
import cn.torrabex.myview.ImagePreview;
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
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class USerDownloadActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Both values are read from shared preferences once, when the activity object is constructed,
     * and are reused by every request and link in this class.
     */
    String userId = SharedPreferenceUtil.getStringData("userId");
    String userName = SharedPreferenceUtil.getStringData("userName");
    /**
     * Holds the last parsed list response. load-more reads its total, and a null value after a
     * response means nothing was parsed, so the empty view is shown.
     */
    HxbdLoadListBean hxbdLoadListBean;
    HxbdLoadListAdapter hxbdLoadListAdapter;
    Context context;
    /**
     * Filled by findDwg as parallel lists: list.get(j) is the file whose name is fileName.get(j).
     */
    List<File> list;
    List<String> fileName;
    /**
     * Set by findDwg: 0 once a matching local file is opened, and 1 for each name that did not
     * match; opeanFile runs only when it ends at 1.
     */
    int state = 1;
    /**
     * Accumulates the items of every loaded page. The same list object is handed to the adapter on
     * page 1, so clearing or appending here changes what the adapter holds.
     */
    List<HxbdLoadListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * num is the page counter and page is its string form sent to the server; they are always
     * updated together, e.g. num 3 gives page "3".
     */
    int num = 1;
    String page = "" + num;
    private ProgressDialog mProgressDialog;
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    /**
     * Written by the download thread and used only inside that thread to decide between reusing an
     * existing file and downloading a new one.
     */
    private File file1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_download);
        ButterKnife.bind(this);

        tvName.setText("户型下载");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        // Requests page 1. The response arrives asynchronously, so context, assigned below, is set
        // before any callback can use it.
        getData(userId, page);

        context = this;

        refreshData();


        // Retry on the network-error view: shows the spinner, waits 1.5 s on a background thread,
        // then reloads the current page on the UI thread because getData touches views.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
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

    /**
     * Registers the two gesture handlers. Each one waits 2 s through postDelayed on the layout
     * before acting, so the refresh or load animation stays visible.
     */
    private void refreshData() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging to page 1 and empties the shared list. Because getData is
                        // asynchronous, adapter.refresh runs with the now-empty list, and the new
                        // page arrives later through getData, which rebuilds the adapter.
                        dataBeanList.clear();
                        num = 1;
                        page = "" + num;
                        getData(userId, page);
                        if (hxbdLoadListAdapter != null) {
                            hxbdLoadListAdapter.refresh(dataBeanList);
                        }
                        refresh.finishRefresh();
                        // Clears any earlier no-more-data state so load-more works again after a
                        // refresh.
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
                        // Stops paging when no list exists yet or when the adapter already shows
                        // at least the server's total. Example: total "25" with 20 items shown
                        // loads page 2, and with 25 items shown it finishes with no more data.
                        // parseInt throws if total is not a number.
                        if (hxbdLoadListAdapter == null || hxbdLoadListBean == null || hxbdLoadListAdapter.getItemCount() >= Integer.parseInt(hxbdLoadListBean.getTotal())) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            num++;
                            page = "" + num;
                            getData(userId, page);
                            refresh.finishLoadMore();
                        }

                    }
                }, 2000);
            }
        });
    }

    /**
     * The parameter page shadows the field; the callback below compares this parameter, not the
     * field, so a later change to the field does not affect an in-flight request.
     */
    private void getData(String uid, String page) {

        // Only a first-page load hides the list and shows the spinner; later pages load under the
        // existing list.
        if (page.equals("1")) {
            progressView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page);

        OkHttpUtils.post().params(map).url("https://www.app.example/app/newdata/hxbd/DownList.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Views are null-checked here because the response can arrive after the activity's
                // views are gone.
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
                progressView.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An empty "data" string means no records, so nothing is parsed and
                    // hxbdLoadListBean keeps its previous value; if that value is still null, the
                    // empty view is shown at the end.
                    if (!jsonObject.getString("data").equals("")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);

                        hxbdLoadListBean = new Gson().fromJson(response, HxbdLoadListBean.class);

                        // An empty data array returns early. The spinner is already hidden, and
                        // the list keeps whatever it showed before.
                        if (hxbdLoadListBean.getData().size() == 0) {
                            return;
                        }

                        // Page 1 starts a fresh list. Later pages append their items here, and
                        // also pass the page to adapter.loadData, which must exist from an earlier
                        // page 1.
                        if (page.equals("1")) {
                            dataBeanList.clear();
                        }

                        dataBeanList.addAll(hxbdLoadListBean.getData());

                        if (!page.equals("1")) {
                            hxbdLoadListAdapter.loadData(hxbdLoadListBean);
                        }

                        if (page.equals("1")) {
                            // A new adapter is built for every page-1 response, on the list that
                            // already holds the new items, with a two-column grid.
                            hxbdLoadListAdapter = new HxbdLoadListAdapter(USerDownloadActivity.this, dataBeanList);
                            recyclerView.setLayoutManager(new GridLayoutManager(USerDownloadActivity.this, 2));
                            recyclerView.setAdapter(hxbdLoadListAdapter);
                        }


                        // Builds parallel per-field lists over all accumulated items, not just
                        // this page, so index i in every array refers to dataBeanList.get(i) and
                        // to the grid position i.
                        List<String> imgUrlList = new ArrayList<>();
                        List<String> zlbhList = new ArrayList<>();
                        List<String> jgList = new ArrayList<>();
                        List<String> hxIdList = new ArrayList<>();
                        List<String> titleList = new ArrayList<>();
                        List<String> sslpList = new ArrayList<>();
                        List<String> isScList = new ArrayList<>();
                        List<String> downTimeList = new ArrayList<>();

                        for (int i = 0; i < dataBeanList.size(); i++) {
                            // Image URLs are formed by prefixing the item's big value with a fixed
                            // server path.
                            String imgUrl = "https://www.app.example/admin/" + dataBeanList.get(i).getBig();
                            imgUrlList.add(imgUrl);
                            zlbhList.add(dataBeanList.get(i).getZlbh());
                            jgList.add(dataBeanList.get(i).getJe() + "");
                            hxIdList.add(dataBeanList.get(i).getZlid() + "");
                            titleList.add(dataBeanList.get(i).getZyname());
                            sslpList.add(dataBeanList.get(i).getSslp());
                            isScList.add(dataBeanList.get(i).getIsSc());
                            downTimeList.add(dataBeanList.get(i).getDowntime());
                        }

                        final String[] zlbhArray = zlbhList.toArray(new String[zlbhList.size()]);
                        final String[] jgArray = jgList.toArray(new String[jgList.size()]);
                        final String[] imgUrlArray = imgUrlList.toArray(new String[imgUrlList.size()]);
                        final String[] hxIdArray = hxIdList.toArray(new String[hxIdList.size()]);
                        final String[] titleArray = titleList.toArray(new String[titleList.size()]);
                        final String[] sslpArray = sslpList.toArray(new String[sslpList.size()]);
                        final String[] isScArray = isScList.toArray(new String[isScList.size()]);
                        final String[] downTimeArray = downTimeList.toArray(new String[downTimeList.size()]);

                        // Both lists receive the same ImageInfo objects in the same order, so a
                        // position in the grid picks the same entry in each.
                        final List<ImageInfo> imageInfoList = new ArrayList<>();
                        final List<ImageInfo> imageRidsInfoList = new ArrayList<>();

                        for (int i = 0; i < dataBeanList.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(imgUrlArray[i]);
                            imageInfo.setThumbnailUrl(imgUrlArray[i]);
                            imageInfo.setImageRid(hxIdArray[i]);
                            imageInfo.setSj(jgArray[i]);
                            imageInfo.setZlbh(zlbhArray[i]);
                            imageInfo.setTitle(titleArray[i]);
                            imageInfo.setSslp(sslpArray[i]);
                            imageInfo.setIsSc(isScArray[i]);
                            imageInfo.setDownTime(downTimeArray[i]);
                            // Every entry carries the server total and the current user name
                            // alongside its own fields.
                            imageInfo.setAllData(hxbdLoadListBean.getTotal());
                            imageInfo.setStruname(userName);
                            imageInfoList.add(imageInfo);
                            imageRidsInfoList.add(imageInfo);
                        }

                        // The click handler is replaced after each page, so it always captures the
                        // lists for everything loaded so far. It opens the preview at the clicked
                        // position with zoom levels 1, 2 and 3 and a 300 ms transition.
                        hxbdLoadListAdapter.opeanXq(new HxbdLoadListAdapter.onClickItem() {
                            @Override
                            public void setOnclick(int position) {
                                ImagePreview.getInstance()
                                        .setContext(USerDownloadActivity.this)
                                        .setIndex(position)
                                        .setImageInfoList(imageInfoList)
                                        .setImageInfoListRid(imageRidsInfoList)
                                        .setShowDownButton(true)
                                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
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

                // Runs after the try block whether or not parsing succeeded, so a malformed first
                // response still ends on the empty view.
                if (hxbdLoadListBean == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Lists the top level of external storage, keeps entries whose name contains "dwg", and looks
     * for one named exactly the item's zlbh plus ".dwg". Example: zlbh "A12" matches only
     * "A12.dwg", even if "A12_copy.dwg" is also present.
     */
    private void findDwg(int pos) {
        File f = new File(Environment.getExternalStorageDirectory(),"");
        File[] files = f.listFiles();
        list = new ArrayList<>();
        fileName = new ArrayList<>();
        for(int i = 0;i < files.length;i++){
            if(files[i].getName().indexOf("dwg") != -1){
                list.add(files[i]);
                fileName.add(files[i].getName());
            }
        }
        if(fileName.size() != 0){
            for(int j = 0;j < fileName.size();j++){
                // On the first exact match the file is opened with ACTION_VIEW and the method
                // returns, so later names are not checked.
                if(fileName.get(j).equals(dataBeanList.get(pos).getZlbh() + ".dwg")){
                    state = 0;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
                        // authority 必须与清单文件中 provider 的 authorities 一致
                        Uri uriForFile = FileProvider.getUriForFile(this, "cn.torrabex.FileProvider", list.get(j));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.setDataAndType(uriForFile, "*/*");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(list.get(j)), "*/*");
                    }
                    startActivity(intent);
                    return;
                }else{
                    state = 1;
                }
            }
        }

        // With no exact match among the listed files, control passes to opeanFile for the same
        // position.
        if(state == 1){
            opeanFile(pos);
        }

    }

    /**
     * The download link carries the user id, user name and the item's zlid as query parameters.
     */
    private void opeanFile(int pos) {
        String downLink = "https://www.app.example/app/newdata/hxbd/Down.aspx?uid=" + userId + "&uname=" + userName + "&zyid=" + dataBeanList.get(pos).getZlid();

        DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            // Parses the item's downtime in yyyy/MM/dd HH:mm:ss form and splits the gap between it
            // and now into days, hours and minutes. Example: downtime 9 days 3 hours 20 minutes
            // ahead gives days 9, hours 3, minutes 20. The exception handler below is empty, so an
            // unparsable time shows no dialog.
            java.util.Date downTime = df.parse((dataBeanList.get(pos).getDowntime()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HHmmss");
            java.util.Date curDate = new java.util.Date(System.currentTimeMillis());
            long diff = downTime.getTime() - curDate.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            String time = "" + days + "天" + hours + "小时" + minutes + "分";
            int money = dataBeanList.get(pos).getJe();
            // More than seven whole days counts as expired. Example: days 8 leads to the
            // repurchase dialog, while days 7 leads to the download dialog. The repurchase dialog
            // is shown only when the item's price je is above zero.
            if (days > 7) {
                //文件已到期，请重新购买
                if (money > 0) {
                    CommomDialog dialog = new CommomDialog(context, R.style.dialog, "文件已过期，请重新购买!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                //判断是否安装了微信
                                IWXAPI wxApi = ((App) getApplication()).getmWxApi();
                                // Payment needs the WeChat client, so without it only a toast is
                                // shown. Otherwise the stored order number is cleared before a new
                                // order is requested for this item.
                                if (!wxApi.isWXAppInstalled()) {
                                    ToastUtils.show(USerDownloadActivity.this, "您还未安装微信客户端呢");
                                } else {
                                    App.getInstance().setOrderNo("");
                                    //微信支付
                                    netPay(userId, dataBeanList.get(pos).getZlid() + "", "1", "0");
                                }

                            }
                        }
                    }).setTitle("提示");
                    dialog.show();
                }
            }else{
                CommomDialog dialog = new CommomDialog(context, R.style.dialog, "本地无此文件，请下载", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            //下载文件
                            downFile(downLink, pos);
                        }
                    }
                }).setTitle("提示");
                dialog.show();

            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts the user id, item id and the lx and sb flags to the order endpoint. A non-empty "data"
     * object in the reply supplies every field of the WeChat PayReq, which sendReq hands to the
     * WeChat client.
     */
    private void netPay(String userId, String id, String lx, String sb) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("lx", lx);
        map.put("sb", sb);

        OkHttpUtils.post().params(map).url("https://www.app.example/app/newdata/UnifiedOrder/UnifiedOrder.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "户型宝典下载：" + response);
                try {
                    JSONObject obj = new JSONObject(response);

                    // getString throws if "data" is missing, and getJSONObject throws if it is not
                    // an object; both land in the catch, and no payment is started.
                    if (!obj.getString("data").equals("")) {
                        JSONObject result = obj.getJSONObject("data");
                        String appid = result.getString("appid");
                        String noncestr = result.getString("noncestr");
                        String packageX = result.getString("package");
                        String partnerid = result.getString("partnerid");
                        String prepayid = result.getString("prepayid");
                        String timestamp = result.getString("timestamp");
                        String paySign = result.getString("sign");


                        IWXAPI msgApi = WXAPIFactory.createWXAPI(USerDownloadActivity.this, null);
                        // 将该app注册到微信
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");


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

    //下载的handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    ToastUtils.show(USerDownloadActivity.this, "下载完成");
                    File file = (File) msg.obj;
                    Intent intentImg = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
                        Uri uriForFile = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", file);
                        intentImg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentImg.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intentImg.setDataAndType(uriForFile, "*/*");
                    } else {
                        intentImg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentImg.setDataAndType(Uri.fromFile(file), "*/*");
                    }
                    startActivity(Intent.createChooser(intentImg, ""));
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.show(USerDownloadActivity.this, "文件加载失败");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * The progress dialog cannot be cancelled, so it stays up until the worker thread dismisses
     * it.
     */
    private void downFile(String loadUrl, int pos) {
        mProgressDialog = new ProgressDialog(this);
        //设置进度条风格
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //让ProgressDialog显示
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Thread() {
            @Override
            public void run() {
                super.run();
                String filename = null;

                URL url = null;
                try {
                    // This first connection is opened only to read the Content-Disposition header;
                    // downLoad opens a second connection for the file body.
                    url = new URL(loadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //判断网络文件的后缀名
                    String netName = conn.getHeaderField("Content-Disposition");
                    String gsFile;
                    // The extension is everything from the header's last dot to its end. Example:
                    // a header ending in plan.dwg gives ".dwg", so zlbh "A12" becomes "A12.dwg". A
                    // header without a dot makes lastIndexOf return -1, and substring then throws.
                    gsFile = netName.substring(netName.lastIndexOf("."),netName.length());
                    filename = dataBeanList.get(pos).getZlbh() + gsFile;
                    file1 = new File(Environment.getExternalStorageDirectory(), ImagePreviewActivity.getFileName(filename));
                    // A file already at the target path is reported as a success without
                    // downloading again.
                    if(file1.exists()){
                        Message msg = Message.obtain();
                        msg.obj = file1;
                        msg.what = DOWNLOAD_SUCCESS;
                        handler.sendMessage(msg);
                        mProgressDialog.dismiss();
                    }else{
                        // A null result from downLoad becomes DOWNLOAD_ERROR, which shows a
                        // failure toast instead of opening anything.
                        File downloadfile = downLoad(loadUrl, file1.getAbsolutePath(), mProgressDialog);
                        Message msg = Message.obtain();
                        if(downloadfile != null){
                            msg.obj = downloadfile;
                            msg.what = DOWNLOAD_SUCCESS;
                        }else{
                            msg.what = DOWNLOAD_ERROR;
                        }
                        handler.sendMessage(msg);
                        mProgressDialog.dismiss();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Downloads serverpath into savedfilepath and returns the file. It returns null when the
     * response code is not 200, and also on any exception, after deleting a partly written file.
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        URL url = null;
        File file = null;
        try {
            url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Limits only the connection to 5 seconds; reading the body has no timeout set here.
            conn.setConnectTimeout(5000);
            if (conn.getResponseCode() == 200) {// 网络连接成功
                // The byte count comes from Content-Length, and progress is scaled to 0–100.
                // Example: max 2048 after reading 1024 bytes gives a progress of 50.
                int max = conn.getContentLength();// 获取文件大小
                pd.setMax(100);// 为进度条设置最大值
                InputStream is = conn.getInputStream();
                file = new File(String.valueOf(savedfilepath));
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = -1;
                int total = 0;
                // Copies the body in 1 KB chunks until read returns -1, updating the dialog after
                // each chunk, then flushes and closes the streams.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress((total * 100) / max);
                }
                fos.flush();
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
