/*
 * Shows the detail page of one case record. onCreate takes the record id from the launching Intent
 * and posts it, with the stored user id, to the details endpoint. When the parsed reply has state
 * "ok", the first record's picture paths are collected into list and its content path is loaded
 * through loadWeb. loadWeb copies those pictures into an array for the "imagelistener" JavaScript
 * bridge and drives the thin progress bar from the page's load progress. The back icon closes the
 * screen.
 */
package cn.torrabex.module.home.jc;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.XinxiangmuDataBean;
import cn.torrabex.other.MJavascriptInterface;
import cn.torrabex.other.MyWebViewClient;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 建材模块 -> 案例详情
 */

public class BuildingMaterialsCaseActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_changjia_name)
    TextView tvChangjiaName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_changjia)
    LinearLayout llChangjia;
    @BindView(R.id.wb_neirong)
    WebView wbNeirong;
    @BindView(R.id.pb_jindutiao)
    ProgressBar pbJindutiao;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress_ggjz)
    ProgressBar progressGgjz;

    /**
     * Filled from the "al_id" Intent extra and sent as the "id" request parameter.
     */
    String al_id;    //详情id
    /**
     * Read once when the activity object is constructed, before onCreate, and sent as the "userid"
     * parameter.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    XinxiangmuDataBean xinxiangmuDataBean;
    /**
     * Collects the picture paths of the first returned record; loadWeb copies whatever it holds at
     * that moment into the array given to the JavaScript bridge.
     */
    List<String> list = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_materials_case);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout and stay null until this call.
        ButterKnife.bind(this);
        tvName.setText("案例详情");
        al_id = getIntent().getStringExtra("al_id");
        Map<String, String> map = new HashMap<>();
        map.put("id", al_id);
        map.put("userid",uid);
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/NewsProject/Details.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa","案例详情：" + response);
                xinxiangmuDataBean = new Gson().fromJson(response, XinxiangmuDataBean.class);
                // Only an "ok" state reaches loadWeb; any other state leaves the page blank and
                // progressGgjz still showing, since loadWeb is the only place that hides it.
                if (xinxiangmuDataBean.getState().equals("ok")) {
                    list.addAll(xinxiangmuDataBean.getData().get(0).getPic());
                    // The returned content value is a path, so the site's scheme and host are put
                    // in front of it to form the address passed to loadWeb.
                    String weburl = "https://www.torrabex.cn" + xinxiangmuDataBean.getData().get(0).getNr();
                    loadWeb(weburl);
                }
            }
        });
    }
    private void loadWeb(String nr) {
        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure sub-resources.
        if (Build.VERSION.SDK_INT >= 21) {
            wbNeirong.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Fixed-size copy of list in the same order, e.g. three picture paths give an array of
        // length 3.
        String[] imageUrls =new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            imageUrls[i] = list.get(i);
        }
        wbNeirong.getSettings().setJavaScriptEnabled(true);
        wbNeirong.getSettings().setAppCacheEnabled(true);
        wbNeirong.getSettings().setDatabaseEnabled(true);
        wbNeirong.getSettings().setDomStorageEnabled(true);
        wbNeirong.loadUrl(nr);
        wbNeirong.addJavascriptInterface(new MJavascriptInterface(BuildingMaterialsCaseActivity.this, imageUrls), "imagelistener");
        wbNeirong.setWebViewClient(new MyWebViewClient());
        wbNeirong.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it at that value, e.g. 45 shows
                // the bar at 45.
                if (newProgress == 100) {
                    pbJindutiao.setVisibility(View.GONE);
                } else {
                    pbJindutiao.setVisibility(View.VISIBLE);
                    pbJindutiao.setProgress(newProgress);
                }
            }
        });
        // Runs as soon as loading has been started, not when it finishes, so the thin bar takes
        // over as the load indicator.
        progressGgjz.setVisibility(View.GONE);
    }
    @OnClick({R.id.iv_back, R.id.ll_changjia})
    public void onClick(View view) {
        // Only the back icon has a case here; finish() closes this activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
