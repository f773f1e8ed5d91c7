/*
 * Works with MJavascriptInterface, which must be registered as imagelistener for the injected
 * click handlers to reach Java.
 */
package cn.torrabex.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

//链接在本 WebView 里打开；页面加载完后给每张图片加点击，调用 window.imagelistener.openImage(src)
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the URL was handled; the loadUrl call above loads it in
        // this same view.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every page finish, so only the img elements present at that moment get the
        // handler; images added later have none.
        view.loadUrl("javascript:(function(){var objs=document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.imagelistener.openImage(this.src);}}})()");
    }
}
