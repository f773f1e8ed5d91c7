/*
 * Bridge object for a WebView page: openImage opens PhotoBrowserActivity with the page's image url
 * array and the clicked url. The script that MyWebViewClient injects calls it as
 * window.imagelistener, so it must be added to the WebView under that name.
 */
package cn.torrabex.other;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.torrabex.module.home.xxm.PhotoBrowserActivity;

//网页图片点击：在看图界面里从被点的图片开始翻看网页里的全部图片
public class MJavascriptInterface {

    private Activity context;
    private String[] imageUrls;

    public MJavascriptInterface(Activity context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img) {
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        intent.putExtra("imageUrls", imageUrls);
        intent.putExtra("curImageUrl", img);
        context.startActivity(intent);
    }
}
