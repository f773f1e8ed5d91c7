/*
 * Shows one web page whose address arrives in the "url" extra, inside a WebView set up for
 * JavaScript and DOM storage with caching off. onCreate binds the views with ButterKnife, sets a
 * fixed title and passes the URL to loadWeb. Both the on-screen back arrow and the hardware back
 * key close the page. When ActivityCollector reports no HomeMsgListActivity, they open that list
 * instead.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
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
import cn.torrabex.module.home.msg.HomeMsgListActivity;
import cn.torrabex.utils.ActivityCollector;
import cn.torrabex.utils.StatusBarUtils;

public class ReceiverWebViewActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_web_view);
        ButterKnife.bind(this);


        mTvName.setText("搜建筑");

        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        String url = getIntent().getStringExtra("url");
        loadWeb(url);
    }

    private void loadWeb(String url) {
        // setMixedContentMode exists only from API 21, so older devices skip it. Compatibility
        // mode lets an https page load some http content.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebview.getSettings().setJavaScriptEnabled(true);//支持js
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setSupportMultipleWindows(true);
        //设置不用缓存，只从网络获取数据
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setAllowFileAccess(false);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.setWebChromeClient(new WebChromeClient());
        // A null URL, or any scheme other than http or https, is not loaded, which leaves the
        // WebView blank.
        if (isWebUrl(url)) {
            mWebview.loadUrl(url);
        }
        // The progress bar is hidden right after loading starts, not when the page finishes.
        mProgress.setVisibility(View.GONE);

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // If HomeMsgListActivity is already alive, the page just closes. Otherwise that
                // activity is started, so the user still ends up on the message list.
                if (ActivityCollector.isActivityExist(HomeMsgListActivity.class)) {
                    finish();
                } else {
                    finish();
                    Intent intent = new Intent(ReceiverWebViewActivity.this, HomeMsgListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not repeat
        // the action. Returning true consumes the key, so the WebView's page history is never
        // stepped back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (ActivityCollector.isActivityExist(HomeMsgListActivity.class)) {
                finish();
            } else {
                finish();
                Intent intent = new Intent(ReceiverWebViewActivity.this, HomeMsgListActivity.class);
                startActivity(intent);
            }
            return true;

        } else
            return super.onKeyDown(keyCode, event);
    }
}
