/*
 * Shows the detail screen of one building-materials merchant, identified by the "cid" extra of the
 * launching intent. onCreate binds the views and starts a GET for the merchant's details. When
 * that answer is parsed, its fields fill the header and its logo and intro page are loaded. Only
 * then are two POST requests sent, one for the merchant's cases and one for its products. Each
 * list shows at most four items in a two-column grid, and a "more" link opens the full list for
 * the same cid. The dial button uses the phone number stored from the detail answer, and tapping
 * an item opens the case or product screen by its id.
 */
package cn.torrabex.module.home.jc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.JcMerchantsDataCaseAdapter;
import cn.torrabex.adapter.JcMerchantsDataGoodsAdapter;
import cn.torrabex.bean.BuildingMaterialsMerchantsDataBean;
import cn.torrabex.bean.MerchantsCaseListBean;
import cn.torrabex.bean.MerchantsGoodsListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BuildingMaterialsMerchantsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_changjia_name)
    TextView tvChangjiaName;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_dianhuahao)
    TextView tvDianhuahao;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_anli_title)
    TextView tvAngliTitle;
    @BindView(R.id.rv_anli)
    RecyclerView rvAnli;
    @BindView(R.id.ll_anli_gengduo)
    LinearLayout llAnliGengduo;
    @BindView(R.id.cb)
    ConvenientBanner cb;
    @BindView(R.id.rv_chanpin)
    RecyclerView rvChanpin;
    @BindView(R.id.ll_chanpin_gengduo)
    LinearLayout llChanpinGengduo;
    @BindView(R.id.wv_jianjei)
    WebView wvJianjie;
    /**
     * cid is read once in onCreate and is sent with every request and every "more" link. phone
     * starts empty and is filled from the detail answer, so the dial button compares it with the
     * empty string.
     */
    String cid, phone = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_materials_merchants);
        ButterKnife.bind(this);
        tvName.setText("商家详情");
        cid = getIntent().getStringExtra("cid");
        Log.e("waa", "cid:" + cid);
        // This is the only request started directly from onCreate; the case and product requests
        // follow from its success callback.
        data();
    }
    //第一层数据
    private void data() {
        // The spinner covers the detail request only, and both of its callbacks hide it again.
        progress.setVisibility(View.VISIBLE);
        String url = "https://www.materials-portal.example/app/newdata/product/businessInfo.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        // Unlike the two list requests, this one is a GET tagged with this activity; on error the
        // header stays blank and only a toast reports the failure.
        OkHttpUtils.get().url(url).tag(this).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--商家详情：" + e);
                progress.setVisibility(View.GONE);
                Toast.makeText(BuildingMaterialsMerchantsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // A response that arrives after the screen is destroyed is dropped before any view
                // is touched.
                if (isDestroyed()) {
                    return;
                }
                Log.e("waa", "**商家详情：" + response);
                progress.setVisibility(View.GONE);
                BuildingMaterialsMerchantsDataBean mdb =  new Gson().fromJson(response, BuildingMaterialsMerchantsDataBean.class);
                tvChangjiaName.setText(mdb.getSname());
                // Province, city and detail address are joined with no separator after the label.
                tvDizhi.setText("厂家地址：" + mdb.getProvince() + mdb.getCity() + mdb.getXxdz());
                tvDianhuahao.setText("厂家电话：" + mdb.getLxdh());
                // Stored for the dial button; until this line runs, phone remains the empty
                // string.
                phone = mdb.getLxdh();
                //图片
                RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(3));
                // The logo path from the answer is appended to the site host, and the image is
                // center-cropped and then passed through GlideRoundTransform with 3.
                Glide.with(BuildingMaterialsMerchantsActivity.this)
                        .load("https://www.materials-portal.example"+mdb.getLogo())
                        .apply(options)
                        .into(ivLogo);
                //商家简介
                webData(mdb.getInfoView());
                //案例
                anli_rv();
                //产品
                chanpin_rv();
            }
        });
    }

    //商家简介
    @SuppressLint("SetJavaScriptEnabled")
    private void webData(String dataUrl) {
        String url = "https://www.materials-portal.example";
        // setMixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets the https intro page load some plain-http content.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = wvJianjie.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持Js
        wvJianjie.getSettings().setJavaScriptEnabled(true);
        //是否允许通过js打开新的窗口，默认是false；
        wvJianjie.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许多窗口(参照打开窗口的目标值，默认为false)；
        wvJianjie.getSettings().setSupportMultipleWindows(true);
        //不使用缓存，只从网络获取数据。
        wvJianjie.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 DOM storage API 功能
        wvJianjie.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        wvJianjie.setWebViewClient(new WebViewClient());
        wvJianjie.setWebChromeClient(new WebChromeClient());
        // As with the logo, dataUrl from the detail answer is treated as a path under the site
        // host.
        wvJianjie.loadUrl(url + dataUrl);
    }

    //案例
    private void anli_rv() {
        String url1 = "https://www.materials-portal.example/app/newdata/product/caseList.ashx";
        Map<String, String> map1 = new HashMap<>();
        map1.put("cid", cid);
        // Asks for the first page of six cases, though at most four are ever shown here.
        map1.put("page", "1");
        map1.put("num", "6");
        OkHttpUtils.post().url(url1).params(map1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--商家案例：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**商家案例：" + response);
                MerchantsCaseListBean mcd = new Gson().fromJson(response, MerchantsCaseListBean.class);
                List<MerchantsCaseListBean.DataBean> list_al = new ArrayList<>();
                // count is the merchant's total, not the size of this page. For example, count 9
                // with 6 items returned shows items 0 to 3 and the "more" link, while count 3
                // shows all 3 and hides the link.
                if (mcd.getCount() > 4){//显示更多
                    llAnliGengduo.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 4; i++) {
                        list_al.add(mcd.getData().get(i));
                    }
                }else{
                    llAnliGengduo.setVisibility(View.GONE);
                    list_al.addAll(mcd.getData());
                }
                // The case title is only ever hidden here and never shown again, so an empty
                // result leaves the section without a heading.
                if (list_al.size() == 0){//没有案例隐藏"案例"
                    tvAngliTitle.setVisibility(View.GONE);
                }
                //案例
                GridLayoutManager gridLayoutManager = new GridLayoutManager(BuildingMaterialsMerchantsActivity.this,2){
                    // Two columns with vertical scrolling turned off, so the grid does not scroll
                    // on its own within the screen.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvAnli.setLayoutManager(gridLayoutManager);
                // Not focusable, so the grid does not take focus when its adapter is set.
                rvAnli.setFocusable(false);
                JcMerchantsDataCaseAdapter al_adapter = new JcMerchantsDataCaseAdapter(BuildingMaterialsMerchantsActivity.this, list_al);
                rvAnli.setAdapter(al_adapter);
                al_adapter.setOnMyClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(BuildingMaterialsMerchantsActivity.this, BuildingMaterialsCaseActivity.class);
                        // position indexes list_al, the trimmed list given to the adapter, so it
                        // matches the item shown; that item's xmid is passed on as "al_id".
                        intent.putExtra("al_id",list_al.get(position).getXmid());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    //产品
    private void chanpin_rv() {
        String url2 = "https://www.materials-portal.example/app/newdata/product/productList.ashx";
        Map<String, String> map2 = new HashMap<>();
        map2.put("cid", cid);
        map2.put("page", "1");
        // Same paging as the case request: page 1 of six items, with at most four shown.
        map2.put("num", "6");
        OkHttpUtils.post().url(url2).params(map2).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--商家产品：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**商家产品：" + response);
                MerchantsGoodsListBean mgd = new Gson().fromJson(response, MerchantsGoodsListBean.class);
                List<MerchantsGoodsListBean.DataBean> list_cp = new ArrayList<>();
                // Same four-item rule as for the cases; for example, count 5 shows the first four
                // and the "more" link. Unlike the cases, there is no title to hide when the list
                // is empty.
                if (mgd.getCount() > 4){//显示更多
                    llChanpinGengduo.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 4; i++) {
                        list_cp.add(mgd.getData().get(i));
                    }
                }else {
                    llChanpinGengduo.setVisibility(View.GONE);
                    list_cp.addAll(mgd.getData());
                }
                GridLayoutManager gridLayoutManager1 = new GridLayoutManager(BuildingMaterialsMerchantsActivity.this, 2) {
                    // Same fixed two-column grid as the cases, with vertical scrolling turned off.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvChanpin.setLayoutManager(gridLayoutManager1);
                rvChanpin.setFocusable(false);
                JcMerchantsDataGoodsAdapter cp_adapter = new JcMerchantsDataGoodsAdapter(BuildingMaterialsMerchantsActivity.this, list_cp);
                rvChanpin.setAdapter(cp_adapter);
                cp_adapter.setOnMyClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(BuildingMaterialsMerchantsActivity.this, BuildingMaterialsGoodsActivity.class);
                        // The PID of the tapped product, taken from the trimmed list_cp, is passed
                        // as "goods_id" to the product screen.
                        intent.putExtra("goods_id",list_cp.get(position).getPID());
                        startActivity(intent);

                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.tv_phone,R.id.ll_anli_gengduo,R.id.ll_chanpin_gengduo})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //拨号
            case R.id.tv_phone:
                //判断是否有效手机号码
                if (!phone.equals("")){
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call itself.
                    Intent intent=new Intent(Intent.ACTION_DIAL);
                    Uri data=Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }else {
                    // Reached when the detail answer has not arrived yet or gave an empty number.
                    Toast.makeText(this,"暂无手机号",Toast.LENGTH_SHORT).show();
                }

                break;
            //案例更多
            case R.id.ll_anli_gengduo:
                // Both "more" links hand the same cid to the full-list screens. After a list
                // answer arrives, each link is visible only when that list's count was above 4.
                Intent intent2 = new Intent(this, MerchantsCaseListActivity.class);
                intent2.putExtra("cid", cid);
                startActivity(intent2);
                break;
            //产品更多
            case R.id.ll_chanpin_gengduo:
                Intent intent1 = new Intent(this, MerchantsGoodsListActivity.class);
                intent1.putExtra("cid", cid);
                startActivity(intent1);
                break;
        }
    }
}
