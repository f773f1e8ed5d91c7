/*
 * Shows a company introduction page in a WebView, with a progress bar that follows the load.
 * onCreateView binds the WebView and bar, reads "id" and "gsmc" from the arguments, and calls
 * data. data configures the WebView and loads a page keyed by id. The bar is hidden at 100 and
 * otherwise shown at the reported value. onDestroyView unbinds, after which both bound fields are
 * null.
 */
package cn.torrabex.fragment.yxpp;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torrabex.R;

public class IntroductionFragment extends Fragment {


    @BindView(R.id.wv_jianjie)
    WebView wv_jianjie;
    private Unbinder unbinder;
    private View view;
    String id,gsmc;

    @BindView(R.id.pb_jindutiao)
    ProgressBar pb_jindutiao;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_introduction, container, false);

        unbinder = ButterKnife.bind(this, view);


        Bundle bundle = getArguments();
        // The arguments bundle must be present; a missing "id" yields null, which becomes the text
        // null in the URL.
        id = bundle.getString("id");
        gsmc = bundle.getString("gsmc");


        data();

        return view;


    }

    private void data() {
        //Http和Https混合出现的解决办法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist from API 21 on, hence the version check.
            wv_jianjie.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wv_jianjie.getSettings().setJavaScriptEnabled(true);  // 设置支持JavaScript
        // Together with the next line, this lets page scripts request new windows.
        wv_jianjie.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//打开新窗口
        wv_jianjie.getSettings().setSupportMultipleWindows(true);
        // With LOAD_NO_CACHE every load of the page goes to the network.
        wv_jianjie.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        wv_jianjie.getSettings().setDomStorageEnabled(true);  //开启本地DOM存储

        // A plain WebViewClient keeps followed links loading inside this WebView.
        wv_jianjie.setWebViewClient(new WebViewClient());
        wv_jianjie.setWebChromeClient(new WebChromeClient());

        wv_jianjie.loadUrl("https://www.portal.example/app/newdata/Company/view/jj.aspx?cid=" + id);
        Log.e("waa", "");

        // This client replaces the one set above, so only this one receives the progress
        // callbacks.
        wv_jianjie.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is hidden; a value such as 60 shows it at 60. The null checks
                // cover callbacks that arrive after unbind.
                if (newProgress == 100) {
                    if (pb_jindutiao != null) {
                        pb_jindutiao.setVisibility(View.GONE);
                    }
                } else {
                    if (pb_jindutiao != null) {
                        pb_jindutiao.setVisibility(View.VISIBLE);
                        pb_jindutiao.setProgress(newProgress);
                    }
                }
            }
        });
    }

    @OnClick(R.id.wv_jianjie)
    public void onClick(View view) {
        switch (view.getId()) {
            default:
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
