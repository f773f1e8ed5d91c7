/*
 * Shows one product's details. onCreate reads the goods_id extra and data() posts it to the
 * server. The JSON reply is parsed with Gson into a BuildingMaterialsGoodsBean, which fills the
 * text views and the merchant logo. webData() then loads the product's HTML page into the WebView,
 * and showLb() builds an image carousel from the product image paths. The reply also fills phone
 * and cid, which onClick reads later to dial the merchant or open its page. Server paths are
 * relative, so each one gets the same host prefix.
 */
package cn.torrabex.module.home.jc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import cn.torrabex.bean.BuildingMaterialsGoodsBean;
import cn.torrabex.module.home.xxm.PhotoBrowserActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BuildingMaterialsGoodsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb)
    ConvenientBanner cb;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_jianzhu_leixing)
    TextView tvJianzhuLeixing;
    @BindView(R.id.tv_chanpin_leixing)
    TextView tvChanpinLeixing;
    @BindView(R.id.iv_shangjia_logo)
    ImageView ivShangjiaLogo;
    @BindView(R.id.tv_shangjia_name)
    TextView tvShangjiaName;
    @BindView(R.id.tv_shangjia_dizhi)
    TextView tvShangjiaDizhi;
    @BindView(R.id.tv_shangjia_jianjiie)
    TextView tvShangjiaJianjiie;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.wv_data)
    WebView wvData;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_shangjai)
    LinearLayout llShangjai;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Taken from the launching Intent and sent as the "id" form parameter. It is null if the extra
     * is absent.
     */
    String goods_id;
    /**
     * Relative image paths from the reply. Each reply is appended to this list, and showLb() turns
     * the entries into full URLs.
     */
    List<String> list_cp = new ArrayList<>();
    /**
     * Stays empty until a reply sets it. onClick uses the empty check to choose between dialing
     * and a toast.
     */
    String phone = "";
    /**
     * Merchant id from the reply, passed on to the merchant screen. It is an empty string if
     * tapped before the reply arrives.
     */
    String cid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_materials_goods);
        ButterKnife.bind(this);
        tvName.setText("产品详情");
        goods_id = getIntent().getStringExtra("goods_id");
        // Starts the request once. The reply arrives asynchronously, so the views stay at their
        // layout defaults until then.
        data();
    }

    //产品详情数据
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("id",goods_id);
        // On failure the error is only logged, so the progress bar stays visible and phone and cid
        // stay empty.
        OkHttpUtils.post().url("https://www.torrabex.cn/app/newdata/product/productInfo.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","--产品详情：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after the screen has been closed, so views are left
                // untouched in that case.
                if (isDestroyed()) {
                    return;
                }
                Log.e("waa","**产品详情：" + response);
                // The bar is hidden before parsing, so it also disappears when the guard below
                // returns early.
                progress.setVisibility(View.GONE);
                BuildingMaterialsGoodsBean buildingMaterialsGoodsBean = new Gson().fromJson(response,BuildingMaterialsGoodsBean.class);
                // Only the bean and its merchant part are checked. The later getters assume the
                // other nested parts are present.
                if (buildingMaterialsGoodsBean == null || buildingMaterialsGoodsBean.getQyxx() == null) {
                    return;
                }
                cid = buildingMaterialsGoodsBean.getQyxx().getID();
                tvGoodsName.setText(buildingMaterialsGoodsBean.getCpname());
                // The three category parts are joined with no separator, e.g. "A", "B", "C" gives
                // "ABC".
                String jzle = buildingMaterialsGoodsBean.getJzlx().getFl1() +buildingMaterialsGoodsBean.getJzlx().getFl2() + buildingMaterialsGoodsBean.getJzlx().getFl3();
                tvJianzhuLeixing.setText("建筑类型：" +  jzle);
                String cple = buildingMaterialsGoodsBean.getCplx().getFl1() + buildingMaterialsGoodsBean.getCplx().getFl2();
                tvChanpinLeixing.setText("产品类型：" + cple);
                Glide.with(BuildingMaterialsGoodsActivity.this).load("https://www.torrabex.cn" + buildingMaterialsGoodsBean.getQyxx().getLogo()).into(ivShangjiaLogo);
                tvShangjiaName.setText(buildingMaterialsGoodsBean.getQyxx().getGsmc());
                // With no address, its line is hidden and the intro gets 5 lines instead of 3,
                // using the freed space.
                if (buildingMaterialsGoodsBean.getQyxx().getDq().equals("")) {
                    tvShangjiaDizhi.setVisibility(View.GONE);
                    tvShangjiaJianjiie.setMaxLines(5);
                } else {
                    tvShangjiaJianjiie.setMaxLines(3);
                    tvShangjiaDizhi.setText("地址：" + buildingMaterialsGoodsBean.getQyxx().getDq());
                }
                // An empty intro hides its view rather than showing a bare label.
                if (buildingMaterialsGoodsBean.getQyxx().getGsjj().equals("")) {
                    tvShangjiaJianjiie.setVisibility(View.GONE);
                } else {
                    tvShangjiaJianjiie.setText("商家简介：" + buildingMaterialsGoodsBean.getQyxx().getGsjj());
                }
                // Kept for the phone button. It is only read on click.
                phone = buildingMaterialsGoodsBean.getQyxx().getLxdh();
                webData(buildingMaterialsGoodsBean.getInfoView());
                // Paths are appended before showLb() reads the list, so this order matters.
                list_cp.addAll(buildingMaterialsGoodsBean.getCpimg());
                showLb();
            }
        });
    }
    //详细信息
    private void webData(String infoView) {
        // infoView is a relative path, made absolute with the same host prefix used for images.
        String url = "https://www.torrabex.cn" + infoView;
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21. Compatibility mode lets the page load
            // some non-secure resources.
            wvData.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvData.getSettings().setJavaScriptEnabled(true);
        wvData.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //支持多窗口
        wvData.getSettings().setSupportMultipleWindows(true);
        // Always fetches the page from the network and ignores any cached copy.
        wvData.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvData.getSettings().setJavaScriptEnabled(true);
        wvData.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient, links followed in the page open inside this WebView.
        wvData.setWebViewClient(new WebViewClient());
        wvData.setWebChromeClient(new WebChromeClient());
        wvData.loadUrl(url);
    }
    //轮播图
    public void showLb() {
        // Full image URLs: host plus each relative path from list_cp.
        final List<String> ivList = new ArrayList<>();
        String url = "https://www.torrabex.cn";
        for (int i = 0; i < list_cp.size(); i++ ) {
            ivList.add(url + list_cp.get(i));
        }
        // Array copy of the same URLs, because the photo browser receives them as a String[]
        // extra.
        final String[] imageUrls = new String[ivList.size()];
        for (int i = 0; i < ivList.size(); i++) {
            imageUrls[i] = ivList.get(i);
        }
        // Each page gets a fresh NetImageLoadHolder, which is bound to one URL from ivList.
        cb.setPages(new CBViewHolderCreator<NetImageLoadHolder>() {

            @Override
            public NetImageLoadHolder createHolder() {
                return new NetImageLoadHolder();
            }
        }, ivList)
                //显示指示点
                .setPointViewVisible(true)
                //开始轮播 以及轮播时间
                .startTurning(3000)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.lunbo_bd, R.drawable.lunbo_ld})
                //设置指示器位置
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置点击监听
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Log.e("waa","点击的图片" + ivList.get(position));
                        // Passes the full URL array plus the tapped URL, so the browser can start
                        // at the clicked image.
                        startActivity(new Intent(BuildingMaterialsGoodsActivity.this, PhotoBrowserActivity.class).putExtra("imageUrls", imageUrls).putExtra("curImageUrl",ivList.get(position)));
                    }

                })
                //设置手动影响
                .setManualPageable(true);
    }

    //轮播图
    public class NetImageLoadHolder implements Holder<String> {

        /**
         * Set by createView and then used by UpdateUI for the same page.
         */
        private ImageView image_lv;

        //创建View
        @Override
        public ImageView createView(Context context) {
            image_lv = new ImageView(context);
            // Shows the loading image until Picasso delivers the real one.
            image_lv.setImageResource(R.mipmap.loading_logo_big);
            return image_lv;
        }

        //给View绑定数据
        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads the URL into the view made by createView, keeping the same placeholder while
            // it loads.
            Picasso.with(context).load(data).placeholder(R.mipmap.loading_logo_big).into(image_lv);
        }
    }

    /**
     * One handler serves the back button, the phone text and the merchant row, told apart by view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.tv_phone, R.id.ll_shangjai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.tv_phone:   //拨打电话
                // An empty number shows a toast instead of opening the dialer.
                if (!phone.equals("")) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    Toast.makeText(BuildingMaterialsGoodsActivity.this, "暂无手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_shangjai:
                // cid is set by the product reply. Before that it is an empty string.
                startActivity(new Intent(BuildingMaterialsGoodsActivity.this, BuildingMaterialsMerchantsActivity.class).putExtra("cid", cid));
                break;
        }
    }
}
