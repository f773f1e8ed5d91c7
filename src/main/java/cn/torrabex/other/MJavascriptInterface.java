package cn.torrabex.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

//网页图片点击：用系统能看图的应用打开被点的图片
public class MJavascriptInterface {

    private Activity context;

    //imageUrls：网页里的全部图片（应用内的看图界面 PhotoBrowserActivity 还没有，暂时只打开被点的一张）
    public MJavascriptInterface(Activity context, String[] imageUrls) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(img)));
    }
}
