/*
 * Shows one news article in a WebView and lets the user share it to WeChat. onCreate reads the
 * article id and title from the launching Intent, creates and registers the WeChat API, then calls
 * data() to configure the WebView and load the article page built from that id. The top-right icon
 * opens a bottom dialog whose two share rows call fenxiang_app: 0 sends to a chat and 1 to the
 * timeline. Loading and sharing both read the xwid and title fields, so onCreate must set them
 * before either runs.
 */
package cn.torrabex.module.home.xwzx;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.other.MyWebViewClient;
import cn.torrabex.utils.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NewsConsultingDataActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wb_xinwen)
    WebView wbXinwen;
    @BindView(R.id.pb_jindutiao)
    ProgressBar pbJindutiao;
    /**
     * Filled from the "xwid" and "title" extras in onCreate. When an extra is absent,
     * getStringExtra returns null, which replaces the empty default.
     */
    String xwid = "";
    String title = "";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so each new instance of this activity replaces the object created by the one before
     * it.
     */
    public static IWXAPI mIWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_consulting_data_data);
        ButterKnife.bind(this);
        ivRight.setImageResource(R.mipmap.gengduo);
        ivRight.setVisibility(View.VISIBLE);
        tvName.setText("新闻资讯详情");

        Intent intent = getIntent();
        xwid = intent.getStringExtra("xwid");
        title = intent.getStringExtra("title");
        // Created and registered before data() and before any share tap can reach fenxiang_app,
        // which sends through this same object.
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        mIWXAPI.registerApp(APP_ID);
        data();
    }

    private void data() {
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) { // 兼容api21以上
            wbXinwen.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //启用javaScript
        wbXinwen.getSettings().setJavaScriptEnabled(true);
        //添加缓存support
        wbXinwen.getSettings().setAppCacheEnabled(true);
        //数据库
        wbXinwen.getSettings().setDatabaseEnabled(true);
        //设置DomStorage存储
        wbXinwen.getSettings().setDomStorageEnabled(true);
        // The raw id is appended as the query value, so an id of 123 loads
        // ...newscontent.aspx?id=123.
        wbXinwen.loadUrl("https://www.news-site.example/app/newdata/news/view/newscontent.aspx?id=" + xwid);
        Log.e("waa", "https://www.news-site.example/app/newdata/news/view/newscontent.aspx?id=" + xwid);
        wbXinwen.setWebViewClient(new MyWebViewClient());

        wbXinwen.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible and tracks the value until loading reaches 100. For
                // example, 40 sets it to 40 and 100 hides it.
                if (newProgress == 100) {
                    pbJindutiao.setVisibility(View.GONE);
                } else {
                    pbJindutiao.setVisibility(View.VISIBLE);
                    pbJindutiao.setProgress(newProgress);
                }
            }
        });


    }

    /**
     * ButterKnife routes both header icons here: back closes the screen and the right icon opens
     * the share sheet.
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

    /**
     * A new dialog is built on every tap. Both share rows dismiss it before sharing, and the first
     * row passes 0 while the second passes 1, which fenxiang_app maps to chat and timeline.
     */
    private void fenxiang_dialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_xinwenzixun, null);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyp = view.findViewById(R.id.ll_pyp);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
        LinearLayout shoucang = view.findViewById(R.id.ll_shoucang);

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fenxiang_app(0);
            }
        });
        ll_pyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fenxiang_app(1);
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Setting the width to MATCH_PARENT, together with the bottom gravity above, makes the
        // dialog span the full screen width along the bottom edge.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();   //获得窗体的属性
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    /**
     * Shows a toast instead of sharing when the WeChat client is not installed. Otherwise it
     * builds a webpage message with the stored title and a thumbnail, then sends it.
     */
    private void fenxiang_app(int i) {
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show(this, "您还未安装微信客户端呢");
        } else {
            //初始化一个WXWebpageObject，填写url
            WXWebpageObject webpage = new WXWebpageObject();
            // The shared link uses a different page path from the one loaded in data(), but the
            // same id.
            webpage.webpageUrl = "https://www.news-site.example/WebApp/NewsCenter/Display.aspx?id=" + xwid;

//用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            //传缩略图
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiang_logo);
            msg.setThumbImage(bmp);
//构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds becomes the request's transaction tag, so requests
            // sent at different moments carry different tags.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Only 0 selects a chat session; every other value, including the 1 from the second
            // row, selects the timeline.
            req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
//调用api接口，发送数据到微信
            mIWXAPI.sendReq(req);
        }

    }
}
