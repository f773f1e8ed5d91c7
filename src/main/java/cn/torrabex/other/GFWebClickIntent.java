/*
 * Exposes a method for page JavaScript to call when a standard entry is clicked. It trims
 * fixed-length prefixes off the received id and name, then opens GfjianjieActivity with the
 * trimmed values as "gfid" and "gfname" extras.
 */
package cn.torrabex.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.torrabex.module.home.jzgf.GfjianjieActivity;

//点击“规范”详细界面跳转
public class GFWebClickIntent {

    private Context context;  //上下文

    public GFWebClickIntent(Context context){
        this.context= context;
    }

    @JavascriptInterface
    public void gfClickIntent(String id,String name) {
        Log.e("waa","点击的规范id："+id+"   点击的规范name："+name);

        // Keeps only the text after the first 59 characters, so a 65-character id yields its last
        // 6. An id shorter than 59 characters throws, and the name needs at least 7 characters.
        String y_id=id.substring(59,id.length());
        String y_name=name.substring(7,name.length());
        Log.e("waa","yid："+y_id+"   yname："+y_name);

        Intent intent=new Intent(context, GfjianjieActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("gfname",y_name);
        bundle.putString("gfid",y_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
