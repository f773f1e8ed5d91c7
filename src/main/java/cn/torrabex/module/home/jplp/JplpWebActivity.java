/*
 * Shows one listing page in a WebView. onCreate reads the "lpid" extra from the launching intent,
 * builds a page URL from it and hands it to loadWeb, which configures the WebView and starts
 * loading. The back image only finishes the activity.
 */
package cn.torrabex.module.home.jplp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.utils.StatusBarUtils;

public class JplpWebActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Id taken from the intent extras; when it is null or empty no URL is built and the WebView
     * stays blank.
     */
    String lpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jplp_web);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(this.getResources().getColor(R.color.top_lan)).init();
        progress.setVisibility(View.VISIBLE);
        tvName.setText("精品楼盘");
        lpId = (String) getIntent().getExtras().get("lpid");
        if (!TextUtils.isEmpty(lpId)){
            // The random number appended as rnd makes each request URL distinct, on top of the
            // no-cache mode set in loadWeb.
            String url = "https://www.app-host.example/app/newdata/TopDish1/Display.aspx?id="+lpId+"&rnd="+Math.random();
            loadWeb(url);
        }

    }

    @SuppressLint("WrongConstant")
    private void loadWeb(String webUrl){
        // setMixedContentMode exists only from API 21, so older devices keep the WebView's default
        // handling of mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl(webUrl);
        progress.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
