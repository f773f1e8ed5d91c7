/*
 * Shows the detail page for one hot article. onCreate binds the views, registers the WeChat API,
 * reads the "id" extra and calls data(). data() posts the id, user id and device id, and on state
 * "ok" loads the first item's page into the WebView and stores its collected flag in is_shoucang.
 * The top-right icon opens a bottom dialog whose entries either toggle collection through
 * shoucang() or share through fenxiang(). is_shoucang is read when the dialog is built and is
 * flipped after each successful toggle.
 */
package cn.torrabex.module.home.rdwz;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.RedianwenzhngDataBean;
import cn.torrabex.utils.DeviceUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 热点文章数据展示页面*/
public class HotArticleDataActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.wb_neirong)
    WebView wbNeirong;
    @BindView(R.id.progress_ggjz)
    ProgressBar progressGgjz;
    @BindView(R.id.pb_jindutiao)
    ProgressBar pbJindutiao;

    ImageView iv_shoucang;
    TextView tv_shoucang;
    /**
     * Set in onCreate from DeviceUtils.getUniqueId and sent as the "sbm" parameter in data().
     */
    String androidId;
    public static final int IMAGE_SIZE = 32768;
    String id;
    /**
     * Read from SharedPreferenceUtil when the activity object is constructed, before onCreate
     * runs. It is sent as "uid" in data() and as "userid" in shoucang().
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Parsed detail response, null until data() gets a reply. The dialog's collect click and
     * fenxiang() both check it before reading from it.
     */
    RedianwenzhngDataBean redianwenzhngDataBean;
    /**
     * "1" or "0" once a detail reply with state "ok" arrives, null before that. Every check uses
     * "1".equals, so null behaves like "0".
     */
    String is_shoucang;
    //微信分享
    private static final String APP_ID = "YOUR_WX_APP_ID";// appId
    /**
     * Static, so each onCreate replaces the instance held for the whole class.
     */
    public static IWXAPI mIWXAPI;//微信分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redian_wenzhang_data);
        ButterKnife.bind(this);
        tvName.setText("热点文章详情");
        ivRight.setImageResource(R.mipmap.gengduo);
        ivRight.setVisibility(View.VISIBLE);
        //获得phone的sbm
        androidId = DeviceUtils.getUniqueId(this);
        //微信API
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // Registers the same APP_ID that fenxiang() later sends requests under.
        mIWXAPI.registerApp(APP_ID);


        //获得所需要的请求参数
        id = getIntent().getStringExtra("id");
        // Must come after id and androidId are assigned, because data() reads both fields.
        data();
    }


    //数据
    private void data() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", uid);
        params.put("sbm", androidId);
        // The JSONObject is only built for the log line; the request itself sends the map as form
        // parameters.
        JSONObject jsonObject = new JSONObject(params);
        Log.e("waa", "请求参数：" + jsonObject);
        OkHttpUtils
                .post()
                .params(params)
                .url("https://www.app-host.example/app/newdata/HotArticle/details.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--热点文章目详情：");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**热点文章详情：" + response);
                        // Only the first element of getData() is used. If state is not "ok",
                        // nothing loads and is_shoucang stays null, so the dialog shows the
                        // uncollected look.
                        redianwenzhngDataBean = new Gson().fromJson(response, RedianwenzhngDataBean.class);
                        if (redianwenzhngDataBean.getState().equals("ok")){
                            // The reply carries a relative path, which is appended to the fixed
                            // host to form the page address.
                            loadWeb("https://www.app-host.example"+redianwenzhngDataBean.getData().get(0).getUrl());
                            Log.e("waa","https://www.app-host.example"+redianwenzhngDataBean.getData().get(0).getUrl());
                            // An issc of "1" gives "1"; any other value gives "0".
                            if (redianwenzhngDataBean.getData().get(0).getIssc().equals("1")) {
                                is_shoucang = "1";
                            } else {
                                is_shoucang = "0";
                            }
                        }
                    }
                });
    }


    private void loadWeb(String link) {
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version guard.
        // Compatibility mode lets an https page load some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wbNeirong.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wbNeirong.getSettings().setJavaScriptEnabled(true); //支持js
        wbNeirong.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wbNeirong.getSettings().setSupportMultipleWindows(true);
        //设置webView缓存
        wbNeirong.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbNeirong.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        wbNeirong.setWebViewClient(new WebViewClient());
        // Replaced a few lines later by the progress-reporting client, because only the last
        // WebChromeClient set stays active.
        wbNeirong.setWebChromeClient(new WebChromeClient());
        wbNeirong.loadUrl(link);
        wbNeirong.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value, for example 40, shows the bar at 40.
                if (newProgress == 100) {
                    pbJindutiao.setVisibility(View.GONE);
                } else {
                    pbJindutiao.setVisibility(View.VISIBLE);
                    pbJindutiao.setProgress(newProgress);
                }
            }
        });
        // The loading spinner is hidden as soon as loading starts; from then on pbJindutiao shows
        // the page progress.
        progressGgjz.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes clicks on both views to this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                fenxiang_dialog();
                break;

        }

    }

    //收藏
    private void shoucang(String wantsc) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // wantsc is the state being requested: "0" when the article is currently collected, "1"
        // otherwise.
        params.put("wantsc", wantsc);
        params.put("userid", uid);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("waa", "请求参数：" + jsonObject);
        OkHttpUtils
                .post()
                .params(params)
                .url("https://www.app-host.example/app/newdata/HotArticle/Collection.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--收藏：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**收藏：" + response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // getString throws JSONException if "result" is absent; the catch
                            // below then leaves the state and views unchanged.
                            String result = jsonObject1.getString("result");
                            // The dialog's collect listener is the only caller, so iv_shoucang and
                            // tv_shoucang already point at that dialog's views when this runs.
                            if (result.equals("ok")) {
                                if ("1".equals(is_shoucang)) {//点击以后，变成未收藏
                                    is_shoucang = "0";
                                    iv_shoucang.setImageResource(R.mipmap.shoucang_false);
                                    tv_shoucang.setText("收藏");
                                } else {//点击以后，变成收藏
                                    is_shoucang = "1";
                                    iv_shoucang.setImageResource(R.mipmap.shoucang_true);
                                    tv_shoucang.setText("已收藏");
                                }
                            } else {
                                Toast.makeText(HotArticleDataActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /*
    * 分享dialog
    * */
    private void fenxiang_dialog() {
        // A new dialog is built on every click, and tv_shoucang and iv_shoucang are rebound to its
        // views so later toggle replies update the dialog on screen.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_wenzhang, null);
        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyp = (LinearLayout) view.findViewById(R.id.ll_pyp);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        LinearLayout ll_shoucang = (LinearLayout) view.findViewById(R.id.ll_shoucang);
        tv_shoucang = (TextView) view.findViewById(R.id.tv_shoucang);
        iv_shoucang = (ImageView) view.findViewById(R.id.iv_shoucang);
        // The initial icon and label come from is_shoucang; null falls into the uncollected
        // branch.
        if ("1".equals(is_shoucang)) {
            iv_shoucang.setImageResource(R.mipmap.shoucang_true);
            tv_shoucang.setText("已收藏");
        } else {
            iv_shoucang.setImageResource(R.mipmap.shoucang_false);
            tv_shoucang.setText("收藏");
        }
        //收藏
        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until the detail reply has been parsed.
                if (redianwenzhngDataBean != null) {
                    if ("1".equals(is_shoucang)) {
                        shoucang("0");
                    } else {
                        shoucang("1");
                    }
                }
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share entries dismiss the dialog first. The collect entry keeps it open, so the
                // icon change after the reply stays visible.
                dialog.dismiss();
                //0代表发送到会话
                fenxiang(0);
            }
        });

        ll_pyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //1代表发送到朋友圈
                fenxiang(1);
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with full width and wrap-content height makes the dialog sit along the
        // bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    //分享
    //发送消息到微信
    private void fenxiang(int shareTo) {
        // Shows a prompt and stops when the WeChat client is not installed.
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show(HotArticleDataActivity.this, "您还未安装微信客户端呢");
            return;
        }
        if (redianwenzhngDataBean != null) {
            // The shared link, title and description all come from the first data item, the same
            // item data() loaded into the WebView.
            if (redianwenzhngDataBean.getState().equals("ok")) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://www.app-host.example"+redianwenzhngDataBean.getData().get(0).getUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = redianwenzhngDataBean.getData().get(0).getTitle();
                msg.description = redianwenzhngDataBean.getData().get(0).getNr_text();
                Bitmap thumb;
                // An empty pic uses the bundled logo unscaled. Otherwise the image is downloaded
                // and scaled to 150x150; a failed download leaves the thumbnail null.
                if (redianwenzhngDataBean.getData().get(0).getPic().equals("")) {
                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiang_logo);
                    msg.setThumbImage(thumb);
                } else {
                    Bitmap thumbBmp = returnBitMap("http://www.app-host.example" + redianwenzhngDataBean.getData().get(0).getPic());
                    msg.setThumbImage(thumbBmp == null ? null : Bitmap.createScaledBitmap(thumbBmp, 150, 150, true));
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction identifier.
                req.transaction =  String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // A shareTo of 0 sends to a chat session; any other value, for example 1, posts to
                // the timeline.
                req.scene = (shareTo == 0) ? SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;

                mIWXAPI.sendReq(req);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back steps back a page and the event is consumed.
        // Otherwise the default handling runs, which finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wbNeirong.canGoBack()) {
            wbNeirong.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 在后台线程下载图片，等待下载完成后返回结果
    public Bitmap returnBitMap(final String url) {
        // A one-element array lets the anonymous Runnable write its result into a variable the
        // enclosing method can read back.
        final Bitmap[] bitmap = {null};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the bytes cannot be decoded, so the method
                    // returns null in that case as well.
                    bitmap[0] = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            // join blocks the calling thread until the download thread ends, so the method returns
            // the decoded bitmap directly, or null on any failure.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap[0];
    }

    public Bitmap getBitmap(String url) {
        // The options turn on both memory and disk caching for this load.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();


        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // loadImageSync blocks until the image is loaded and returns the bitmap, or null if
        // loading fails.
        Bitmap bmp = imageLoader.loadImageSync(url, options);
        return bmp;
    }
}
