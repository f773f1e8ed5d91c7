/*
 * Android Application subclass that, when the process starts, publishes itself through a static
 * field, creates the WeChat API object and registers the app id with it, and keeps one mutable
 * order number for the whole process.
 */
package cn.torrabex.app;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：持有微信API和当前支付的订单号
 */
public class App extends Application {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static App instance;
    private IWXAPI mWxApi;
    private String orderNo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mWxApi = WXAPIFactory.createWXAPI(this, APP_ID);
        mWxApi.registerApp(APP_ID);
    }

    /**
     * Returns null until onCreate has run, and so does getmWxApi on the instance.
     */
    public static App getInstance() {
        return instance;
    }

    public IWXAPI getmWxApi() {
        return mWxApi;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
