/*
 * Shows a full-screen gallery of model images taken from the SuImageShowView singleton. It opens
 * at the first bean whose M_id equals getImgRid and keeps a header of title, zlbh, price, position
 * and favorite state for the current page. On reaching the last model of a 20-model page, show()
 * uses the filter fields copied from the current bean to request the next page, and each response
 * appends flattened beans to the shared imageInfoList and notifies the adapter. Bottom-bar clicks
 * favorite, download or pay for, and share the current model. Two handlers reuse the DOWNLOAD_*
 * codes with different meanings, and the back paths post listZlbh on EventBus.
 */
package cn.torrabex.module.home.su;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.glide.ImageLoader;
import cc.shinichi.library.glide.sunfusheng.progress.OnProgressListener;
import cc.shinichi.library.glide.sunfusheng.progress.ProgressManager;
import cc.shinichi.library.utils.ImgUtils;
import cc.shinichi.library.view.HackyViewPager;
import cc.shinichi.sherlockutillibrary.utility.common.HandlerUtils;
import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import cn.torrabex.R;
import cn.torrabex.adapter.SuImageShowPreviewAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.SousuoSUBean;
import cn.torrabex.bean.SuImgShowBean;
import cn.torrabex.bean.SuLoadListBean;
import cn.torrabex.bean.SuMenuBean;
import cn.torrabex.bean.SuScListBean;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.SuImageShowView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.FileSizeUtil;
import cn.torrabex.utils.FileTarget;
import cn.torrabex.utils.HaveCheckDialog;
import cn.torrabex.utils.ShareUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener for the header, the bottom bar and both bottom dialogs, as the
 * Handler.Callback behind handlerHolder, and as the EasyPermissions callback target for storage
 * permission requests.
 */
public class SuImgShowActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback, EasyPermissions.PermissionCallbacks {

    /**
     * Index into imageInfoList of the page on screen. initView sets it from the first matching
     * M_id and onPageSelected sets it from the pager; the favorite, download, share and save
     * actions all read the bean at this index.
     */
    private int currentItem;
    /**
     * Display options read from SuImageShowView in initView; isShowOriginButton is recomputed for
     * each page in onPageSelected.
     */
    private boolean isShowOriginButton;
    private boolean isShowIndicator;
    private boolean isShowCloseButton;
    private boolean isShowDownButton;

    private TextView tv_show_origin;
    private TextView tv_indicator;

    /**
     * Replaced by each downDwg call; downLoad reports progress to it as a percentage.
     */
    private ProgressDialog mProgressDialog;
    private ImageView imgCloseButton;
    private ImageView img_download;
    private ImageView ivBack,ivShoucang;
    private TextView tvName,tvDi,tvZlbh,tvMoney;
    private LinearLayout llFenxiang,llSc,llLoad;
    private LinearLayout llWx,llqq;
    private TextView tvDismiss;
    private Button savePic,shareWx,shareQuan,cancel;
    private View inflate;
    /**
     * Query fields copied from the current bean in onPageSelected, which show() reads to choose
     * the next-page request. They stay null until the first page change, and TextUtils.isEmpty
     * treats null like an empty string.
     */
    String page,type,jzlx,jzfg,gjz,keys,state,downTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_su_img_show);
        // Creates the shared mIWXAPI before any share or pay click can read it.
        regToWx();
        // From Lollipop the layout extends under a transparent status bar; on KitKat only the
        // translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Must be assigned before checkCache, which passes context to
        // ImageLoader.getGlideCacheFile.
        context = this;

        // Has to exist before checkCache runs below, because checkCache calls gone() and
        // visible(), which post messages 3 and 4 through it.
        handlerHolder = new HandlerUtils.HandlerHolder(this);

        initView();
        // When SuImageShowView has no images, initView calls onBackPressed, which finishes the
        // activity. Returning here keeps the adapter and pager from being set up on an empty list.
        if (isFinishing()) {
            return;
        }

        // The cache check posts message 3 or 4, so the original-image button is hidden when the
        // full image is already in Glide's cache.
        if (isShowOriginButton) {
            checkCache(currentItemOriginPathUrl);
        }

        // The adapter gets the same list object that the page loaders later append to, so
        // notifyDataSetChanged is enough to show new pages.
        suImageShowPreviewAdapter = new SuImageShowPreviewAdapter(this, imageInfoList);

        viewPager.setAdapter(suImageShowPreviewAdapter);

        // Set after setAdapter so the pager opens at the image chosen in initView rather than at
        // index 0.
        viewPager.setCurrentItem(currentItem);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Everything else in this callback reads from the new position, so currentItem
                // must be updated first.
                currentItem = position;

                currentItemOriginPathUrl = imageInfoList.get(position).getOriginUrl();

                // Recomputed per page because the singleton decides the original-image button for
                // each index.
                isShowOriginButton = SuImageShowView.getInstance().isShowOriginButton(currentItem);

                if (isShowOriginButton) {
                    checkCache(currentItemOriginPathUrl);
                }

                // Formats topNum, the model ordinal rather than the image index, and the allData
                // of the first bean into R.string.indicator. The second image of the third model
                // on page 1 therefore shows topNum 3, the same as that model's first image.
                tv_indicator.setText(String.format(getString(R.string.indicator),
                        ""+imageInfoList.get(currentItem).getTopNum(), ""+imageInfoList.get(0).getAllData()));
                tvName.setText(imageInfoList.get(currentItem).getTitle());
                tvZlbh.setText(imageInfoList.get(currentItem).getZlbh());
                // The price gets a yuan sign in front. tvDi shows the image's position within its
                // model, such as "2/3".
                tvMoney.setText("￥"+imageInfoList.get(currentItem).getMoney());
                tvDi.setText(imageInfoList.get(currentItem).getDownSHow());
                // Only "0" is shown as not favorited; any other value, including "1", shows the
                // filled icon.
                if (imageInfoList.get(currentItem).getIsSc().equals("0")){
                    ivShoucang.setImageResource(R.drawable.un_shoucang);
                }else {
                    ivShoucang.setImageResource(R.drawable.shoucang);
                }

                // show() reads these copies, so a next-page request keeps the same list source and
                // filters as the bean that triggered it.
                page = imageInfoList.get(currentItem).getPage();
                type = imageInfoList.get(currentItem).getTypes();
                jzlx = imageInfoList.get(currentItem).getJzLx();
                jzfg = imageInfoList.get(currentItem).getJzfg();
                gjz = imageInfoList.get(currentItem).getJzgjz();
                keys = imageInfoList.get(currentItem).getKeys();
                state = imageInfoList.get(currentItem).getState();
                downTime = imageInfoList.get(currentItem).getDownTime();

                // Pages load only while the current model is not the last of the whole result:
                // with allData "45", a model with topNum 45 never triggers a request.
                // Integer.parseInt throws NumberFormatException if allData is not a decimal
                // integer.
                if (imageInfoList.get(currentItem).getTopNum()!=Integer.parseInt(imageInfoList.get(currentItem).getAllData()) &&
                        imageInfoList.get(currentItem).getTopNum()<Integer.parseInt(imageInfoList.get(currentItem).getAllData())) {
                    // Fires on the last model of the page the bean came from: page "2" gives 2 *
                    // 20 = 40, so the request starts when a bean with topNum 40 is shown. All
                    // images of a model share its topNum, so zl_bh records which model already
                    // triggered a load. Swiping among that model's images, or back onto it, does
                    // not request again.
                    if(Integer.parseInt(page)*20==imageInfoList.get(currentItem).getTopNum()
                            && !TextUtils.equals(zl_bh, imageInfoList.get(currentItem).getZlbh())) {
                        zl_bh = imageInfoList.get(currentItem).getZlbh();
                        // The next page is the bean's page plus one, kept as a string because
                        // every request sends it as a form parameter; page "2" gives newPage "3".
                        int x = Integer.parseInt(page);
                        x++;
                        newPage = x + "";
                        show();
                    }
                }

            }
        });

    }
    /**
     * Page number for the pending request, set in onPageSelected just before show() is called.
     */
    String newPage;
    String zl_bh = "";//已为哪个模型加载过下一页，来回滑动时不再重复加载
    /**
     * Chooses the request from the filter fields. The state, downTime and keys checks are
     * independent of each other. The eight type branches each need keys empty and a distinct
     * combination of jzlx, jzfg and gjz, so at most one of them runs. For example, type "a", jzlx
     * empty, jzfg "b", gjz empty and keys empty runs only haveJzfg among the type branches.
     * userName and userId come from onResume.
     */
    private void show() {
        if (!TextUtils.isEmpty(state)){
            scSu(userName,newPage);
        }
        if (!TextUtils.isEmpty(downTime)){
            getDownData(userId,newPage);
        }
        if (!TextUtils.isEmpty(keys)){
            sousuo(keys,newPage,userName);
        }
        //仅附加type
        if (!TextUtils.isEmpty(type) && TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg)&& TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)){
            txtTop(type,newPage,userName);
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg)&& TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)){
            haveJzlx(type,newPage,jzlx,userName);
        }
        if (!TextUtils.isEmpty(type) && TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg)&& TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)){
            haveJzfg(type,newPage,jzfg,userName);
        }
        if (!TextUtils.isEmpty(type) && TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg)&& !TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)) {
            haveGjz(type,newPage,gjz,userName);
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg)&& TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)){
            havelxAndfg(type,newPage, jzlx,jzfg,userName);
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg)&& !TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)){
            havelxAndGjz(type,newPage,jzlx,gjz,userName);
        }
        if (!TextUtils.isEmpty(type) && TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg)&& !TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)){
            havefgAndGjz(type,newPage,jzfg,gjz,userName);
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(gjz)&& TextUtils.isEmpty(keys)){
            haveAll(type,newPage,jzlx,jzfg,gjz,userName);
        }
    }

    /**
     * The latest download-list response; its total becomes allData on the beans built from it.
     */
    SuLoadListBean suLoadListBean;
    /**
     * Accumulates the DataBean entries of every download-list response received while the activity
     * lives.
     */
    List<SuLoadListBean.DataBean> downdataBeanList = new ArrayList<>();
    /**
     * Posts uid and page to the download-list endpoint. A non-empty "data" field is parsed into
     * SuLoadListBean, and beans built from it are appended to imageInfoList before the adapter is
     * notified. Network errors are ignored, so a failed load leaves the list as it was.
     */
    private void getDownData(String uid, String page) {
        Map map = new HashMap<>();
        map.put("uid",uid);
        map.put("page",page);

        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/DownList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException when "data" is absent, and the catch
                            // below logs it; an empty string means there is nothing to add.
                            if (!object.getString("data").equals("") ) {
                                suLoadListBean = new Gson().fromJson(response, SuLoadListBean.class);
                                if (suLoadListBean.getData().size() != 0) {
                                    downdataBeanList.addAll(suLoadListBean.getData());
                                    int i, j;
                                    List<String> imgSUIdList = new ArrayList<>();
                                    for (i = 0; i < downdataBeanList.size(); i++) {
                                        for (j = 0; j < downdataBeanList.get(i).getBigimgs().size(); j++) {
                                            SuImgShowBean suImgShowBean = new SuImgShowBean();
                                            // The server returns site-relative paths, so the same
                                            // absolute URL serves as both the original and the
                                            // thumbnail.
                                            suImgShowBean.setOriginUrl("https://www.sample-site.example" + downdataBeanList.get(i).getBigimgs().get(j));
                                            suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + downdataBeanList.get(i).getBigimgs().get(j));
                                            suImgShowBean.setAllData(suLoadListBean.getTotal());
                                            suImgShowBean.setMoney(downdataBeanList.get(i).getM_je());
                                            suImgShowBean.setTitle(downdataBeanList.get(i).getM_name());
                                            suImgShowBean.setZlbh(downdataBeanList.get(i).getZlbh());
                                            suImgShowBean.setIsSc(downdataBeanList.get(i).getIsSc());
                                            suImgShowBean.setM_id(downdataBeanList.get(i).getZlid());
                                            // Position of this image within its model, counted
                                            // from 1: the second of three images becomes "2/3".
                                            suImgShowBean.setDownSHow((j + 1) + "/" + downdataBeanList.get(i).getBigimgs().size());
                                            suImgShowBean.setTopNum((Integer.parseInt(page) - 1) * 20 + (i + 1));
                                            suImgShowBean.setPage(page);
                                            imageInfoList.add(suImgShowBean);
                                        }
                                    }
                                    for (i = 0; i < downdataBeanList.size(); i++) {
                                        String imgId = downdataBeanList.get(i).getZlid();
                                        imgSUIdList.add(imgId);
                                    }
                                    suImageShowPreviewAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    SuScListBean suScListBean;
    List<SuScListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Loads one page of the user's favorites by uname and page. Every bean built here is marked
     * "1", because the list holds only favorited models, and m_no becomes the zlbh that favorite
     * requests use.
     */
    private void scSu(final String uname, final String page) {

        Map map = new HashMap<>();
        map.put("uname", uname);
        map.put("page", page);

        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/CollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suScListBean = new Gson().fromJson(response, SuScListBean.class);

                        int i,j;
                        for (i = 0; i<suScListBean.getData().size(); i++) {
                            // Each image of each model becomes one bean, so a model with three
                            // images adds three beans that share its title, zlbh and topNum.
                            for (j = 0; j<suScListBean.getData().get(i).getBigimgs().size(); j++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.sample-site.example" + suScListBean.getData().get(i).getBigimgs().get(j));
                                suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + suScListBean.getData().get(i).getBigimgs().get(j));
                                suImgShowBean.setAllData(suScListBean.getTotal());
                                suImgShowBean.setMoney(suScListBean.getData().get(i).getM_je());
                                suImgShowBean.setTitle(suScListBean.getData().get(i).getM_name());
                                suImgShowBean.setZlbh(suScListBean.getData().get(i).getM_no());
                                suImgShowBean.setIsSc("1");
                                suImgShowBean.setM_id(suScListBean.getData().get(i).getM_id());
                                suImgShowBean.setDownSHow((j+1)+"/"+suScListBean.getData().get(i).getBigimgs().size());
                                // Model ordinal across pages is (page - 1) * 20 + (i + 1). On page
                                // "3" the first model gets 41 and the twentieth gets 60, the value
                                // onPageSelected compares with page * 20.
                                suImgShowBean.setTopNum((Integer.parseInt(page)-1)*20+(i + 1));
                                suImgShowBean.setPage(page);
                                imageInfoList.add(suImgShowBean);
                            }
                        }
                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<dataBeanList.size(); i++) {
                            String imgId = dataBeanList.get(i).getM_id();
                            imgIdList.add(imgId);
                        }

                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * The latest search response, shared by sousuoSU and sousuo.
     */
    SousuoSUBean sousuoSUBean;
    /**
     * Public variant of the search request that differs from sousuo in numbering. When the field
     * state is "0", every topNum is shifted by 6, so the first model of page "1" gets 7 instead of
     * 1. Otherwise the numbering matches sousuo.
     */
    public void sousuoSU(final String keys, final String page, final String uname) {
        Map map = new HashMap<>();
        map.put("keys", keys);
        map.put("page", page);
        map.put("uname", uname);

        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/search/sumore.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        sousuoSUBean = new Gson().fromJson(response, SousuoSUBean.class);
                        int i, j;
                        for (i = 0; i < sousuoSUBean.getImgData().size(); i++) {
                            for (j = 0; j < sousuoSUBean.getImgData().get(i).getBigImgs().size(); j++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.sample-site.example" + sousuoSUBean.getImgData().get(i).getBigImgs().get(j));
                                suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + sousuoSUBean.getImgData().get(i).getBigImgs().get(j));
                                suImgShowBean.setAllData(sousuoSUBean.getAllCount());
                                suImgShowBean.setMoney(sousuoSUBean.getImgData().get(i).getM_je());
                                suImgShowBean.setTitle(sousuoSUBean.getImgData().get(i).getM_name());
                                suImgShowBean.setZlbh(sousuoSUBean.getImgData().get(i).getM_no());
                                suImgShowBean.setIsSc(sousuoSUBean.getImgData().get(i).getIsSC());
                                suImgShowBean.setM_id(sousuoSUBean.getImgData().get(i).getM_id());
                                // state here is the field copied from the current bean by
                                // onPageSelected, not a parameter.
                                if (state.equals("0")){
                                    suImgShowBean.setTopNum((Integer.parseInt(page) - 1) * 20 + (i + 1)+6);
                                }else {
                                    suImgShowBean.setTopNum((Integer.parseInt(page) - 1) * 20 + (i + 1));
                                }

                                suImgShowBean.setDownSHow((j + 1) + "/" + sousuoSUBean.getImgData().get(i).getBigImgs().size());
                                // Keys, page and state travel on each bean, so swiping to the next
                                // page boundary repeats the same search with the next page.
                                suImgShowBean.setKeys(keys);
                                suImgShowBean.setPage(page);
                                suImgShowBean.setState(state);
                                imageInfoList.add(suImgShowBean);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Posts keys, page and uname to the search endpoint and appends one bean per big image,
     * numbering models as (page - 1) * 20 + (i + 1). Each bean carries keys and state, so show()
     * routes the next boundary back here.
     */
    private void sousuo(final String keys, final String page, final String uname) {
        Map map = new HashMap<>();
        map.put("keys", keys);
        map.put("page", page);
        map.put("uname", uname);

        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/search/sumore.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        sousuoSUBean = new Gson().fromJson(response, SousuoSUBean.class);
                        int i, j;
                        for (i = 0; i < sousuoSUBean.getImgData().size(); i++) {
                            for (j = 0; j < sousuoSUBean.getImgData().get(i).getBigImgs().size(); j++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.sample-site.example" + sousuoSUBean.getImgData().get(i).getBigImgs().get(j));
                                suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + sousuoSUBean.getImgData().get(i).getBigImgs().get(j));
                                suImgShowBean.setAllData(sousuoSUBean.getAllCount() + "");
                                suImgShowBean.setMoney(sousuoSUBean.getImgData().get(i).getM_je());
                                suImgShowBean.setTitle(sousuoSUBean.getImgData().get(i).getM_name());
                                suImgShowBean.setZlbh(sousuoSUBean.getImgData().get(i).getM_no());
                                suImgShowBean.setIsSc(sousuoSUBean.getImgData().get(i).getIsSC());
                                suImgShowBean.setM_id(sousuoSUBean.getImgData().get(i).getM_id());
                                suImgShowBean.setDownSHow((j + 1) + "/" + sousuoSUBean.getImgData().get(i).getBigImgs().size());
                                suImgShowBean.setTopNum((Integer.parseInt(page) - 1) * 20 + (i + 1));
                                suImgShowBean.setPage(page);
                                suImgShowBean.setKeys(keys);
                                suImgShowBean.setState(state);
                                imageInfoList.add(suImgShowBean);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The latest su.ashx response, overwritten by each of the type-filtered loaders.
     */
    SuMenuBean suMenuBean;
    List<List<SuMenuBean.ImgDataBean>> imgDataBeanLists;
    /**
     * Scratch copy of the latest response's imgData, a list of groups of models. Each loader
     * clears it first, so only the new page is flattened.
     */
    List<List<SuMenuBean.ImgDataBean>> imgDataBeanList = new ArrayList<>();
    /**
     * Requests a page filtered by types alone and flattens the nested imgData into one bean per
     * image, looping over group i, model j and image k. topNum uses j, the model's place inside
     * its group, so on page "2" the first model of a group gets 21. setTypes keeps the type on
     * each bean for show().
     */
    private void txtTop(final String types, final String page, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        // Cleared so the groups of an earlier response are not flattened again;
                        // imageInfoList keeps its earlier beans.
                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;

                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);
                                }
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Same request and flattening as txtTop, with JzLx added to the form.
     */
    private void haveJzlx(final String types, final String page, String JzLx, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("JzLx",JzLx);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;

                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);
                                }
                            }
                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<imgDataBeanList.size(); i++) {
                            for (j = 0; j<imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Same request and flattening as txtTop, with Jzfg added to the form.
     */
    private void haveJzfg(final String types, final String page, String Jzfg, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("Jzfg",Jzfg);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;

                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);
                                }
                            }
                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<imgDataBeanList.size(); i++) {
                            for (j = 0; j<imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Same request and flattening as txtTop, with gjz added to the form.
     */
    private void haveGjz(final String types, final String page, String gjz, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("gjz",gjz);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);

                        // initView runs again before anything is appended. It reloads
                        // imageInfoList from SuImageShowView, adds the matching indices to
                        // imgIdList again, resets currentItem to the first of them and rewrites
                        // the header from that bean. havelxAndfg, havelxAndGjz, havefgAndGjz and
                        // haveAll make the same call.
                        initView();

                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;

                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);

                                }
                            }
                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<imgDataBeanList.size(); i++) {
                            for (j = 0; j<imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Same request and flattening as txtTop, with both JzLx and Jzfg in the form.
     */
    private void havelxAndfg(final String types, final String page, String JzLx, String Jzfg, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("JzLx",JzLx);
        map.put("Jzfg",Jzfg);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        initView();
                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;
                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);
                                }
                            }
                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<imgDataBeanList.size(); i++) {
                            for (j = 0; j<imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Same request and flattening as txtTop, with both JzLx and gjz in the form.
     */
    private void havelxAndGjz(final String types, final String page, String JzLx, String gjz, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("JzLx",JzLx);
        map.put("gjz",gjz);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        initView();
                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;
                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);
                                }
                            }
                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<imgDataBeanList.size(); i++) {
                            for (j = 0; j<imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Sends types, page, Jzfg and gjz; the flattening matches txtTop.
     */
    private void havefgAndGjz(final String types, final String page, String Jzfg, String gjz, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("Jzfg",Jzfg);
        map.put("gjz",gjz);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        initView();
                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;
                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);
                                }
                            }
                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<imgDataBeanList.size(); i++) {
                            for (j = 0; j<imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Sends types, page and uname together with all three filters JzLx, Jzfg and gjz; the
     * flattening matches txtTop.
     */
    private void haveAll(final String types, final String page, String JzLx, String Jzfg, String gjz, String uname) {
        Map map = new HashMap<>();
        map.put("types",types);
        map.put("page",page);
        map.put("JzLx",JzLx);
        map.put("Jzfg",Jzfg);
        map.put("gjz",gjz);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        initView();
                        imgDataBeanList.clear();
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        int i, j, k;

                        for (i = 0; i < imgDataBeanList.size(); i++) {
                            for (j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    suImgShowBean.setOriginUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.sample-site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k+1)+"/"+imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    suImgShowBean.setTopNum((j + 1)+(Integer.parseInt(page)-1)*20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imageInfoList.add(suImgShowBean);
                                }
                            }
                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (i = 0; i<imgDataBeanList.size(); i++) {
                            for (j = 0; j<imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        suImageShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Shared with SuImageShowView and the adapter. The page loaders append to it and notify the
     * adapter after each batch.
     */
    private List<SuImgShowBean> imageInfoList;
    private int[] grantResults;

    /**
     * 跳转其它Activity或APP
     *
     * @param context 上下文对象
     */
    public static void activityStart(Context context) {
        // A null context does nothing. The fade transition below casts context to Activity, so
        // callers must pass an Activity.
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, cn.torrabex.module.home.su.SuImgShowActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Indices of the beans whose M_id equals the requested id. Only the first entry is read, and
     * each initView call appends again.
     */
    List<Integer> imgIdList = new ArrayList<>();
    List<String> listZlbh = new ArrayList<>();  //去除取消收藏的产品id，放入此列表中，完成关闭返回之前让列表显示重新刷新

    /**
     * Both are empty until onResume reads the stored login; the favorite and download clicks treat
     * an empty userId as logged out.
     */
    String userId = "";
    String userName ="";
    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, so returning from LoginActivity picks up the new account without
        // recreating the activity.
        userId = SharedPreferenceUtil.getStringData("userId");
        userName = SharedPreferenceUtil.getStringData("userName");

    }

    /**
     * Loads the list and display options from SuImageShowView, selects the starting image and
     * binds the header and bottom-bar views. A null or empty list triggers onBackPressed and an
     * early return. Otherwise at least one bean must have an M_id equal to getImgRid, or
     * imgIdList.get(0) throws IndexOutOfBoundsException.
     */
    public void initView() {

        imageInfoList = SuImageShowView.getInstance().getImageInfoList();
        if (imageInfoList == null || imageInfoList.size() == 0) {
            onBackPressed();
            return;
        }

        downloadFolderName = SuImageShowView.getInstance().getFolderName();

        isShowDownButton = SuImageShowView.getInstance().isShowDownButton();
        isShowCloseButton = SuImageShowView.getInstance().isShowCloseButton();
        isShowIndicator = SuImageShowView.getInstance().isShowIndicator();
        imgId = SuImageShowView.getInstance().getImgRid();
        for (int i = 0; i<imageInfoList.size(); i++) {
            // equals is called on each bean's M_id, so every bean needs a non-null M_id.
            if (imageInfoList.get(i).getM_id().equals(imgId)) {
                imgIdList.add(i);
            }
        }
        currentItem = imgIdList.get(0);
        currentItemOriginPathUrl = imageInfoList.get(currentItem).getOriginUrl();
        isShowOriginButton = SuImageShowView.getInstance().isShowOriginButton(currentItem);

        rootView = findViewById(R.id.rootView);
        viewPager = (HackyViewPager) findViewById(R.id.viewPager);
        tv_indicator = (TextView) findViewById(R.id.tv_indicator);
        fm_image = (FrameLayout) findViewById(R.id.fm_image);
        tv_show_origin = (TextView) findViewById(R.id.tv_show_origin);
        img_download = (ImageView) findViewById(R.id.img_download);
        imgCloseButton = (ImageView) findViewById(R.id.imgCloseButton);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvName = (TextView) findViewById(R.id.tv_name);
        llFenxiang = (LinearLayout) findViewById(R.id.ll_fenxiang);
        llSc = (LinearLayout) findViewById(R.id.ll_shoucang);
        llLoad = (LinearLayout) findViewById(R.id.ll_xiazai);
        ivShoucang = (ImageView) findViewById(R.id.iv_shoucang);
        tvDi = (TextView) findViewById(R.id.tv_di);
        tvMoney = (TextView) findViewById(R.id.tv_sj);
        tvZlbh = (TextView) findViewById(R.id.tv_zlbh);


        imgCloseButton.setOnClickListener(this);
        tv_show_origin.setOnClickListener(this);
        img_download.setOnClickListener(this);

        ivBack.setOnClickListener(this);
        llFenxiang.setOnClickListener(this);
        llSc.setOnClickListener(this);
        llLoad.setOnClickListener(this);

        // The indicator is shown only when enabled and when there is more than one image.
        // indicatorStatus remembers the choice so setAlpha can restore it.
        if (!isShowIndicator) {
            tv_indicator.setVisibility(View.GONE);
            indicatorStatus = false;
        } else {
            if (imageInfoList.size() > 1) {
                tv_indicator.setVisibility(View.VISIBLE);
                indicatorStatus = true;
            }else {
                tv_indicator.setVisibility(View.GONE);
                indicatorStatus = false;
            }
        }

        // downloadButtonStatus and closeButtonStatus record the same kind of choice for setAlpha.
        if (isShowDownButton) {
            img_download.setVisibility(View.VISIBLE);
            downloadButtonStatus = true;
        } else {
            img_download.setVisibility(View.GONE);
            downloadButtonStatus = false;
        }
        if (isShowCloseButton) {
            imgCloseButton.setVisibility(View.VISIBLE);
            closeButtonStatus = true;
        } else {
            imgCloseButton.setVisibility(View.GONE);
            closeButtonStatus = false;
        }
        // An empty title hides tvName; getTitle must not return null here.
        if (!imageInfoList.get(currentItem).getTitle().equals("")){
            tvName.setVisibility(View.VISIBLE);
            tvName.setText((imageInfoList.get(currentItem).getTitle()));
        }else {
            tvName.setVisibility(View.GONE);
        }
        tv_indicator.setText(String.format(getString(R.string.indicator),
                ""+imageInfoList.get(currentItem).getTopNum(), ""+imageInfoList.get(0).getAllData()));
        tvName.setText(imageInfoList.get(currentItem).getTitle());
        tvZlbh.setText(imageInfoList.get(currentItem).getZlbh());
        tvMoney.setText("￥"+imageInfoList.get(currentItem).getMoney());
        tvDi.setText(imageInfoList.get(currentItem).getDownSHow());
        // Same favorite-icon rule as in onPageSelected: only "0" is shown as not favorited.
        if (imageInfoList.get(currentItem).getIsSc().equals("0")){
            ivShoucang.setImageResource(R.drawable.un_shoucang);
        }else {
            ivShoucang.setImageResource(R.drawable.shoucang);
        }
    }


    @Override
    public void onBackPressed() {
        // Passes subscribers the zlbh values of models unfavorited here, so their lists can be
        // refreshed; the list is posted even when it is empty.
        EventBus.getDefault().post(listZlbh);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every exit through onBackPressed or the back icon fades
        // out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Its background carries the dimming set by setAlpha.
     */
    private View rootView;
    private HackyViewPager viewPager;
    private FrameLayout fm_image;
    private Context context;
    private Dialog dialog;
    private HandlerUtils.HandlerHolder handlerHolder;
    private String downloadFolderName = "";
    /**
     * These four flags remember which overlays were configured visible, so setAlpha brings back
     * exactly those when opacity returns to full.
     */
    private boolean indicatorStatus = false;
    private boolean originalStatus = false;
    private boolean downloadButtonStatus = false;
    private boolean closeButtonStatus = false;
    private SuImageShowPreviewAdapter suImageShowPreviewAdapter;
    /**
     * Maps a fraction to a black ARGB color. The fraction is clamped to 0..1, scaled by 255,
     * truncated, written as lowercase hex padded to two digits, and placed before "000000". For
     * 0.5 this gives 127, "7f" and "#7f000000"; for 0.02 it gives 5, "05" and "#05000000".
     */
    public int convertPercentToBlackAlphaColor(float percent) {
        int intAlpha = (int) (MAX_ALPHA * Math.min(1.0F, Math.max(0.0F, percent)));
        String stringAlpha = Integer.toHexString(intAlpha).toLowerCase();
        String color = "#" + (stringAlpha.length() < 2 ? "0" : "") + stringAlpha + BLACK_COLOR;
        return Color.parseColor(color);
    }
    /**
     * App id passed to WXAPIFactory and registerApp in regToWx.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so the instance created by the latest onCreate is shared by every instance of this
     * activity.
     */
    public static IWXAPI  mIWXAPI; //微信分享
    /**
     * M_id of the model to open at, read from SuImageShowView in initView.
     */
    private String imgId;
    /**
     * Original URL of the current bean, refreshed whenever currentItem changes.
     */
    private String currentItemOriginPathUrl = "";
    /**
     * Request code for both the download and the save-image permission requests.
     * onPermissionsGranted does not inspect it and runs saveImage.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    /**
     * Sets the background to black at the given opacity. At 1.0 or above it re-shows the overlays
     * whose status flags are set; below 1.0 it hides all four regardless of the flags. fm_image
     * comes back only when originalStatus is true, which message 4 sets.
     */
    public void setAlpha(float alpha) {
        int colorId = convertPercentToBlackAlphaColor(alpha);
        rootView.setBackgroundColor(colorId);
        if (alpha >= 1.0F) {
            if (indicatorStatus) {
                tv_indicator.setVisibility(View.VISIBLE);
            }
            if (originalStatus) {
                fm_image.setVisibility(View.VISIBLE);
            }
            if (downloadButtonStatus) {
                img_download.setVisibility(View.VISIBLE);
            }
            if (closeButtonStatus) {
                imgCloseButton.setVisibility(View.VISIBLE);
            }
        } else {
            tv_indicator.setVisibility(View.GONE);
            fm_image.setVisibility(View.GONE);
            img_download.setVisibility(View.GONE);
            imgCloseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handles messages sent through handlerHolder: 0 starts loading the current original image, 1
     * reports it loaded, 2 carries a progress percentage, 3 hides the original-image button and 4
     * shows it. In this handler DOWNLOAD_ERROR is a progress update, not a failure.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            // The URL is taken when the message is handled, so it belongs to the page on screen at
            // that moment.
            final String path = imageInfoList.get(currentItem).getOriginUrl();
            visible();
            // The progress text starts at "0 %" and is rewritten by later message 2 updates.
            tv_show_origin.setText("0 %");
            // A cached original skips the download and goes straight to message 1. After the 4
            // posted above, checkCache posts 3 and then 3 on a hit or 4 on a miss.
            if (checkCache(path)) {
                Message message = handlerHolder.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("url", path);
                message.what = DOWNLOAD_SUCCESS;
                message.obj = bundle;
                handlerHolder.sendMessage(message);
            } else {
                // downloadOnly into a FileTarget fills Glide's disk cache. Progress is reported
                // separately through ProgressManager, keyed by the same URL.
                Glide.with(context).downloadOnly().load(path).into(new FileTarget() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        super.onResourceReady(resource, transition);
                    }
                });
                // Each progress callback becomes a message, so view updates run on the handler's
                // thread. Completion becomes message 1; any other report becomes message 2 with
                // its percentage.
                ProgressManager.addListener(path, new OnProgressListener() {
                    @Override
                    public void onProgress(String url, boolean isComplete, int percentage, long bytesRead, long totalBytes) {
                        if (isComplete) {
                            Message message = handlerHolder.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            message.what = DOWNLOAD_SUCCESS;
                            message.obj = bundle;
                            handlerHolder.sendMessage(message);
                        } else {
                            Message message = handlerHolder.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putInt("progress", percentage);
                            message.what = DOWNLOAD_ERROR;
                            message.obj = bundle;
                            handlerHolder.sendMessage(message);
                        }
                    }
                });
            }
        } else if (msg.what == DOWNLOAD_SUCCESS) {
            String url = ((Bundle) msg.obj).getString("url");
            gone();
            // The result is applied only if the URL still belongs to the page on screen.
            // getRealIndexWithPath returns 0 for an unknown URL, so that case behaves as if index
            // 0 had finished.
            if (currentItem == getRealIndexWithPath(url)) {
                suImageShowPreviewAdapter.loadOrigin(imageInfoList.get(currentItem));
            }
        } else if (msg.what == DOWNLOAD_ERROR) {
            Bundle bundle = (Bundle) msg.obj;
            String url = bundle.getString("url");
            int progress = bundle.getInt("progress");
            // Progress for a page the user has already left is dropped.
            if (currentItem == getRealIndexWithPath(url)) {
                visible();
                tv_show_origin.setText(progress + " %");
            }
        } else if (msg.what == DOWNLOAD_SUCCESS_HAVE_FILE) {
            // Message 3 resets the button text, hides the button area and clears originalStatus,
            // so setAlpha keeps it hidden.
            tv_show_origin.setText("查看原图");
            fm_image.setVisibility(View.GONE);
            originalStatus = false;
        } else if (msg.what == 4) {
            // Message 4 shows the button area and sets originalStatus for setAlpha.
            fm_image.setVisibility(View.VISIBLE);
            originalStatus = true;
        }
        // Returning true marks every message as handled here.
        return true;
    }

    /**
     * These numbers mean different things per handler. In handleMessage, 1 is original loaded, 2
     * is progress and 3 hides the button. In handler, 1 is file saved, 2 is failure and 3 is file
     * already on disk.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    public static final int DOWNLOAD_SUCCESS_HAVE_FILE = 3;
    /**
     * Color suffix and full alpha used by convertPercentToBlackAlphaColor.
     */
    private static final String BLACK_COLOR = "000000";
    private static final float MAX_ALPHA = 255.0F;

    /**
     * Linear, case-insensitive search over the original URLs, where the first match wins. A URL
     * that is not found yields 0, the same as a match at index 0. path must not be null.
     */
    private int getRealIndexWithPath(String path) {
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (path.equalsIgnoreCase(imageInfoList.get(i).getOriginUrl())) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Returns true when Glide's cache holds a file for url. It first posts message 3, then 3 again
     * on a hit or 4 on a miss. The messages are handled later in posting order, so the last one
     * decides whether the button shows.
     */
    private boolean checkCache(String url) {
        gone();
        File cacheFile = ImageLoader.getGlideCacheFile(context, url);
        if (cacheFile != null && cacheFile.exists()) {
            gone();
            return true;
        } else {
            visible();
            return false;
        }
    }
    /**
     * Handles clicks from this layout and from both bottom dialogs, which register this activity
     * as their listener. The first three ids form an else-if chain; every later id is tested by
     * its own if.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The download icon checks only WRITE_EXTERNAL_STORAGE and does nothing further when it is
        // held. When a rationale is due it toasts a refusal; otherwise it requests the permission
        // with code 1, and the result reaches EasyPermissions through onRequestPermissionsResult.
        if (i == R.id.img_download) {
            int permission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.getInstance()._short(context, "您拒绝了存储权限，下载失败！");
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }

        } else if (i == R.id.tv_show_origin) {
            // Message 0 starts the original-image load in handleMessage.
            handlerHolder.sendEmptyMessage(0);

        } else if (i == R.id.imgCloseButton) {
            onBackPressed();
        }
        
        if (i == R.id.iv_back) {
            // Same effect as onBackPressed: post listZlbh, then finish with the fade.
            EventBus.getDefault().post(listZlbh);
            finish();
        }
        if (i == R.id.ll_shoucang) {
            // With no stored userId a login prompt appears. Confirming opens LoginActivity, and
            // onResume reads the new userId afterwards.
            if (userId.equals("")){
                new CommomDialog(SuImgShowActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(SuImgShowActivity.this, LoginActivity.class));
                        }
                    }
                }).setTitle("提示").show();
            }else {
                // isSc "0" means the model is not favorited, so this branch favorites it. The icon
                // and toast change at once, scOperation sends czlx "0", and the model's zlbh is
                // removed from listZlbh. If the request fails, scFailed restores the earlier
                // state.
                if (imageInfoList.get(currentItem).getIsSc().equals("0")){
                    String mId = imageInfoList.get(currentItem).getM_id();
                    for (int j = 0; j<imageInfoList.size(); j++) {
                        if (imageInfoList.get(j).getM_id()==mId) {
                            imageInfoList.get(j).setIsSc("1");
                        }
                    }
                    ivShoucang.setImageResource(R.drawable.shoucang);
                    ToastUtils.show(this,"成功收藏");
                    // The zlbh identifies the model to the server, and scFailed matches on it as
                    // well.
                    scOperation(userName,imageInfoList.get(currentItem).getZlbh(),"0");

                    if (listZlbh.size()!=0){
                        for (int j = 0; j<listZlbh.size(); j++) {
                            if (listZlbh.get(j).equals(imageInfoList.get(currentItem).getZlbh())) {
                                listZlbh.remove(j);
                            }
                        }
                    }
                }else {
                    // Unfavorite branch: the request uses czlx "1", and the zlbh is added to
                    // listZlbh so the list posted on exit includes it.
                    String mId = imageInfoList.get(currentItem).getM_id();
                    for (int j = 0; j<imageInfoList.size(); j++) {
                        if (imageInfoList.get(j).getM_id()==mId) {
                            imageInfoList.get(j).setIsSc("0");
                        }
                    }
                    ivShoucang.setImageResource(R.drawable.un_shoucang);
                    ToastUtils.show(this,"取消收藏");
                    scOperation(userName,imageInfoList.get(currentItem).getZlbh(),"1");
                    listZlbh.add(imageInfoList.get(currentItem).getZlbh());
                }
            }
        }
        // Downloading needs a login and, from Android M, both storage permissions. A price of "0"
        // downloads at once through Down.aspx. Any other price first checks that WeChat is
        // installed, clears the app's stored order number and creates an order through netPay.
        if (i == R.id.ll_xiazai) {
            if (userId.equals("")){
                new CommomDialog(SuImgShowActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(SuImgShowActivity.this, LoginActivity.class));
                        }
                    }
                }).setTitle("提示").show();
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Without both permissions, EasyPermissions shows the rationale and requests
                    // them with REQUEST_CODE_SAVE_IMG; a grant then runs saveImage.
                    if (EasyPermissions.hasPermissions(context, mPermissionList)) {
                        if (imageInfoList.get(currentItem).getMoney().equals("0")){
                            // The download link is built from the login fields and the model's
                            // M_id, with sb "0".
                            String downLink = "https://www.sample-site.example/app/newdata/sumx/Down.aspx?uid="+userId+"&uname="+userName+"&zyid="+imageInfoList.get(currentItem).getM_id()+"&sb=0";
                            downDwg(downLink);
                        }else {
                            if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()){
                                ToastUtils.show(SuImgShowActivity.this,"您还未安装微信客户端呢");
                            }else {
                                // The order number is cleared before the new order is created; lx
                                // "2" and sb "0" go to the order endpoint as given.
                                App.getInstance().setOrderNo("");
                                netPay(userId,imageInfoList.get(currentItem).getM_id(),"2","0");
                            }
                        }
                    } else {
                        EasyPermissions.requestPermissions(this, "下载文件需要读取储存的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
                    }
                } else {
                    // Below Android M, storage permissions are granted at install, so the same
                    // price logic runs without a check.
                    if (imageInfoList.get(currentItem).getMoney().equals("0")){
                        String downLink = "https://www.sample-site.example/app/newdata/sumx/Down.aspx?uid="+userId+"&uname="+userName+"&zyid="+imageInfoList.get(currentItem).getM_id()+"&sb=0";
                        downDwg(downLink);
                    }else {
                        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()){
                            ToastUtils.show(SuImgShowActivity.this,"您还未安装微信客户端呢");
                        }else {
                            App.getInstance().setOrderNo("");
                            netPay(userId,imageInfoList.get(currentItem).getM_id(),"2","0");
                        }
                    }
                }
            }
        }
        if (i == R.id.ll_fenxiang) {
            // Builds a full-width bottom dialog with save, chat share, timeline share and cancel
            // buttons, all routed back to this onClick; the dialog field now refers to it.
            dialog = new Dialog(SuImgShowActivity.this, R.style.MyDialog);
            inflate = LayoutInflater.from(SuImgShowActivity.this).inflate(R.layout.jzbx_dialog_layout, null);
            savePic = (Button) inflate.findViewById(R.id.save_pic);
            shareWx = (Button) inflate.findViewById(R.id.share_wx);
            shareQuan = (Button) inflate.findViewById(R.id.share_quan);
            cancel = (Button) inflate.findViewById(R.id.btn_cancel);
            savePic.setOnClickListener(this);
            shareWx.setOnClickListener(this);
            shareQuan.setOnClickListener(this);
            cancel.setOnClickListener(this);
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            dialog.show();
        }
        if (i == R.id.save_pic) {
            // Saving goes through requestPermission, which calls saveImage directly once the
            // permissions are held.
            requestPermission();
        }
        if (i == R.id.share_wx) {
            // The shared link points at the model's page by M_id rather than at an image file.
            final String shareUrl = "https://www.sample-site.example/app/newdata/ResourceShare/MxShare.aspx?id="+imageInfoList.get(currentItem).getM_id();
            returnBitMap(imageInfoList.get(currentItem).getOriginUrl());
            // Flag 0 sends to a chat session. returnBitMap above only starts a background fetch
            // into the bitmap field.
            wechatShare(shareUrl,0);
        }

        if (i == R.id.share_quan) {
            final String shareUrl = "https://www.sample-site.example/app/newdata/ResourceShare/MxShare.aspx?id="+imageInfoList.get(currentItem).getM_id();
            // Flag 1 sends to the timeline.
            wechatShare(shareUrl,1);
        }

        if (i == R.id.btn_cancel) {
            // dialog refers to whichever bottom dialog was created last, the share dialog or the
            // file dialog.
            dialog.dismiss();
        }
        if (i == R.id.ll_wx) {
            // ll_wx exists only in the file dialog that handler opens when file1 is already on
            // disk. The size string from FileSizeUtil is checked for a "GB" suffix, and if it has
            // one, sharing stops with a toast.
            String fileSize = FileSizeUtil.getAutoFileOrFilesSize(file1.getAbsolutePath());
            if (fileSize.endsWith("GB")) {
                ToastUtils.show(SuImgShowActivity.this, "该文件太大，不支持微信分享");
                return;
            }
            // dwgName, set in downDwg, becomes the title of the shared file.
            shareFileToWeiXin(file1.getAbsolutePath(),dwgName);  //分享文件
        }
        if (i == R.id.ll_qq) {
            // Passes the local path of file1 to ShareUtils.shareImageToQQ.
            ShareUtils.shareImageToQQ(this,file1.getAbsolutePath());     //分享至QQ
        }
        if (i == R.id.tv_dismiss) {
            dialog.dismiss();
        }
    }

    /**
     * 分享文件至微信
     *
     * @param filePath
     */
    private void shareFileToWeiXin(String filePath,String title) {
        // After checking that WeChat is installed, sends the local file as a WXFileObject to a
        // chat session under the given title. The length limit 0x1F400000 is 500 * 1,048,576 =
        // 524,288,000 bytes.
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()){
            ToastUtils.show(SuImgShowActivity.this,"您还未安装微信客户端呢");
        }else {
            WXFileObject fileObj = new WXFileObject();
            fileObj.setContentLengthLimit(0X1F400000); // 准许微信分享的文件大小 0~500M
            fileObj.filePath = filePath;

            WXMediaMessage msg = new WXMediaMessage(fileObj);
            msg.title = title;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A millisecond timestamp serves as the transaction id, so requests made in different
            // milliseconds get different ids.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mIWXAPI.sendReq(req);

        }

    }

    /**
     * Reads the whole file at path into memory one byte at a time. Any exception, such as a
     * missing file, is logged and null is returned.
     */
    public static byte[] inputStreamToByte(String path) {
        try {
            FileInputStream fis = new FileInputStream(path);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = fis.read()) != -1)
                bytestream.write(ch);
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Tells the server to add (czlx "0") or remove (czlx "1") the favorite for model subh under
     * uname. A network error, or a response whose "state" is the string "false", calls scFailed to
     * undo the change already shown. A response that is not JSON is only logged, and the shown
     * state stays.
     */
    public void scOperation(String uname, final String subh, final String czlx) {
        Map map = new HashMap<>();
        map.put("uname",uname);
        map.put("subh",subh);
        map.put("czlx",czlx);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/sumx/Collection.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        scFailed(subh, czlx);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // optString returns "" when "state" is missing, so only an explicit
                            // "false" counts as failure.
                            if ("false".equals(new JSONObject(response).optString("state"))) {
                                scFailed(subh, czlx);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //收藏/取消收藏没有成功：把该模型的收藏状态、图标和listZlbh退回点击之前
    private void scFailed(String subh, String czlx) {
        // Undoes the click: a failed favorite (czlx "0") sets isSc back to "0", and a failed
        // unfavorite sets it back to "1". All beans of a model share its zlbh, so every image of
        // that model is restored.
        String isSc = czlx.equals("0") ? "0" : "1";
        for (SuImgShowBean bean : imageInfoList) {
            if (subh.equals(bean.getZlbh())) {
                bean.setIsSc(isSc);
            }
        }
        // The icon changes only if the user is still on that model.
        if (subh.equals(imageInfoList.get(currentItem).getZlbh())) {
            ivShoucang.setImageResource(isSc.equals("0") ? R.drawable.un_shoucang : R.drawable.shoucang);
        }
        // A failed favorite had removed subh from listZlbh, so it goes back in. A failed
        // unfavorite had added it, so the first equal string is removed.
        if (czlx.equals("0")) {
            listZlbh.add(subh);
        } else {
            listZlbh.remove(subh);
        }
        ToastUtils.show(this, "收藏失败");
    }
    /**
     * Creates a payment order for model id with lx and sb. If the response says the price is 0 or
     * the model is already paid, the file downloads at once. Otherwise a non-empty "data" object
     * supplies the fields of a PayReq sent to WeChat. Missing keys throw JSONException, which is
     * only logged.
     */
    public void netPay(final String userid,final String id,String lx,String sb) {
        Map map = new HashMap<>();
        map.put("userid",userid);
        map.put("id",id);
        map.put("lx",lx);
        map.put("sb",sb);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.sample-site.example/app/newdata/UnifiedOrder/UnifiedOrder.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // The callback's own id parameter is named idx, so id inside still means the
                    // model id passed to netPay.
                    @Override
                    public void onResponse(String response, int idx) {
                        Log.e("waa","SU模型下载："+response);
                        try {
                            final JSONObject obj = new JSONObject(response);

                            // getInt throws when "money" or "ispay" is missing or not numeric;
                            // money 0 means there is nothing to pay.
                            if (obj.getInt("money")==0){
                                String downLink = "https://www.sample-site.example/app/newdata/sumx/Down.aspx?uid="+userid+"&uname="+userName+"&zyid="+id+"&sb=0";
                                downDwg(downLink);
                               return;
                            }
                            // Any nonzero ispay is treated as already paid.
                            if (obj.getInt("ispay")!=0){
                                String downLink = "https://www.sample-site.example/app/newdata/sumx/Down.aspx?uid="+userid+"&uname="+userName+"&zyid="+id+"&sb=0";
                                downDwg(downLink);
                                return;
                            }
                            if (!obj.getString("data").equals("") ){
                                JSONObject result = obj.getJSONObject("data");

                                String appid = result.getString("appid");
                                String noncestr = result.getString("noncestr");
                                String packageX = result.getString("package");
                                String partnerid = result.getString("partnerid");
                                String prepayid = result.getString("prepayid");
                                String timestamp = result.getString("timestamp");
                                String paySign = result.getString("sign");

                                // A separate API instance is created and registered for the
                                // payment instead of the shared mIWXAPI.
                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(SuImgShowActivity.this, null);
                                msgApi.registerApp("YOUR_WECHAT_APP_ID");

                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId= prepayid;
                                request.packageValue = packageX;
                                request.nonceStr= noncestr;
                                request.timeStamp= timestamp;
                                request.sign= paySign;
                                msgApi.sendReq(request);
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }



    private void gone() {
        // Message 3 hides the original-image button when handleMessage processes it.
        handlerHolder.sendEmptyMessage(3);
    }

    private void visible() {
        // Message 4 shows the original-image button when handleMessage processes it.
        handlerHolder.sendEmptyMessage(4);
    }

    /**
     * File name chosen in downDwg; the file dialog uses it as the share title.
     */
    String dwgName;
    /**
     * Shows a non-cancelable horizontal progress dialog and downloads on a new thread. The file
     * goes into the app's folder on external storage, named zlbh plus the extension from the
     * Content-Disposition header. An existing file is not fetched again, and results return to
     * handler as messages 1, 2 or 3.
     */
    public void downDwg(final String loadUrl ) {
        mProgressDialog = new ProgressDialog(this);//进度条，在下载的时候实时更新进度，提高用户友好度
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);//如果设置为ture，点击旁边和返回按钮对话框就会取消了
        mProgressDialog.show();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (sdCardIsAvailable()) {
                        //创建文件存储位置；

                        filePath =
                                Environment.getExternalStorageDirectory()
                                        .getPath() + "/搜建筑/SU模型";
                        // mkdirs also creates any missing parent folders.
                        File file = new File(filePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        //下载文件
                        URL url = new URL(loadUrl);
                        //根据接口获取文件名
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        // Reading a header makes this connection send the request; downLoad opens
                        // a second connection for the body.
                        String hf = connection.getHeaderField("Content-Disposition");
                        // Without that header no extension can be read, so the dialog is dismissed
                        // and requestPermission is called before returning.
                        if (hf == null) {
                            requestPermission();
                            mProgressDialog.dismiss();
                            return;
                        }
                        // The extension runs from the header's last "." to its end: zlbh "M01"
                        // with a header ending in ".abc" gives "M01.abc". currentItem is read on
                        // this thread, so the name follows the page on screen when this line runs.
                        String gsFile = hf.substring(hf.lastIndexOf("."), hf.length());

                        String fileName= imageInfoList.get(currentItem).getZlbh()+gsFile;

                        dwgName = fileName;
                        // getFileName keeps only the text after the last "/", so a slash inside
                        // zlbh cannot point the file into another folder.
                        file1 = new File(filePath, getFileName(fileName));
                        //判断dwg文件是否存在
                        if (file1.exists()) {
                            // An existing file is not fetched again; message 3 makes handler open
                            // the share dialog for it.
                            mProgressDialog.dismiss();
                            Message msg = Message.obtain();
                            msg.obj = file1;
                            msg.what = DOWNLOAD_SUCCESS_HAVE_FILE;
                            handler.sendMessage(msg);
                        }
                        else {
                            //下载dwg文件
                            File downloadfile =
                                    downLoad(loadUrl, file1.getAbsolutePath(), mProgressDialog);
                            // downLoad returns null on any failure, which becomes message 2.
                            Message msg = Message.obtain();
                            if (downloadfile != null) {
                                msg.obj = downloadfile;
                                msg.what = DOWNLOAD_SUCCESS;
                            } else {
                                msg.what = DOWNLOAD_ERROR;
                            }
                            handler.sendMessage(msg);
                            //下载结束，关闭进度条
                            mProgressDialog.dismiss();
                        }
                    } else {
                        // With no writable external storage, message 2 is sent.
                        mProgressDialog.dismiss();
                        handler.sendEmptyMessage(DOWNLOAD_ERROR);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Created during construction on the main thread, so the messages that downDwg posts from its
     * worker thread are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    File obj = (File) msg.obj;
                    // The subztx preference controls the completion notice: empty or "0" shows
                    // dialogShow, and any other value only shows a short toast.
                    String bztx = SharedPreferenceUtil.getStringData("subztx");
                    if (TextUtils.isEmpty(bztx)){
                        dialogShow();
                    }else {
                        if (bztx.equals("0")){
                            dialogShow();
                        }else {
                            ToastUtils.show(SuImgShowActivity.this, "下载完成");
                        }
                    }
                    break;
                case DOWNLOAD_ERROR:
                    // Sent when storage is unavailable or when downLoad returns null, as on a
                    // non-200 status.
                    ToastUtils.show(SuImgShowActivity.this, "文件加载失败");
                    break;
                case DOWNLOAD_SUCCESS_HAVE_FILE:
                    // Opens a full-width bottom dialog whose WeChat, QQ and dismiss entries go to
                    // onClick, where ll_wx and ll_qq share file1.
                    dialog = new Dialog(SuImgShowActivity.this, R.style.MyDialog);

                    inflate = LayoutInflater.from(SuImgShowActivity.this).inflate(R.layout.dialog_share_wx, null);
                    llWx  = (LinearLayout)inflate.findViewById(R.id.ll_wx);
                    llqq = (LinearLayout)inflate.findViewById(R.id.ll_qq);
                    tvDismiss = (TextView)inflate.findViewById(R.id.tv_dismiss);

                    llWx.setOnClickListener(SuImgShowActivity.this);
                    llqq.setOnClickListener(SuImgShowActivity.this);
                    tvDismiss.setOnClickListener(SuImgShowActivity.this);

                    dialog.setContentView(inflate);
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams params = dialogWindow.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialogWindow.setAttributes(params);
                    dialog.show();
                    break;
            }
        }
    };


    /**
     * Shows the completion notice. Its checkbox writes subztx as "0" when checked and "1" when
     * not, and handler reads that on the next download.
     */
    private void dialogShow() {
        new HaveCheckDialog(SuImgShowActivity.this, R.style.dialog, "下载完成，可以在【我的】，【我的下载】下【SU模型】中查找SU下载记录，也可以在手机中的【文件管理】下的“搜建筑”文件夹下查看", new HaveCheckDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                    }
                }
            }, new HaveCheckDialog.OnCkeckListener() {
                @Override
                public void onCkeck(Dialog dialog, boolean isCheck) {
                    if (isCheck){
                        SharedPreferenceUtil.SaveData("subztx","0");
                    }else {
                        SharedPreferenceUtil.SaveData("subztx","1");
                    }
                }
            }).setTitle("提示").show();
    }

    private void openAssignFolder(String path) {
        File file = new File(path);
        if (null == file || !file.exists()) {
            return;
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "file/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The file last found or downloaded by downDwg; the WeChat and QQ entries of the file dialog
     * read it.
     */
    private File file1;
    String filePath;
    /**
     * Downloads serverpath into savedfilepath with a 5 s connect timeout. It writes only on HTTP
     * 200 and then returns the file; any other status returns null without creating the file.
     * Progress is a percentage of getContentLength: with a length of 2048, after 1024 bytes it is
     * 1024 * 100 / 2048 = 50.
     */
    public static File downLoad(String serverpath, String savedfilepath,
                                ProgressDialog pd) {
        File file = null;
        try {
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获取到文件的大小
                int max = conn.getContentLength();
                // The dialog's max is 100 because progress is set as a percentage, not in bytes.
                pd.setMax(100);
                InputStream is = conn.getInputStream();
                file = new File(String.valueOf(savedfilepath));

                FileOutputStream fos = new FileOutputStream(file);
                int total = 0;// 记录本次下载文件的大小
                byte[] buffer = new byte[1024];
                int len;// 每次读取的字节数
                // Reads in 1 KB chunks until the stream ends and updates the dialog after each
                // chunk.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    int progress = total * 100 / max;
                    pd.setProgress(progress);
                }

                // The file is flushed and closed before it is returned, so the caller gets the
                // complete content.
                fos.flush();
                fos.close();
                is.close();
                return file;// 返回文件
            }
        } catch (Exception e) {
            e.printStackTrace();
            // file is non-null only once it was created, so the partial download is deleted and a
            // failure before that deletes nothing.
            if (file != null) {
                file.delete();
            }
        }
        return null;
    }

    //getFileName(): 从下载连接中解析出文件名
    public static String getFileName(String serverurl) {
        // Returns everything after the last "/": "a/b/c.txt" gives "c.txt". A string without "/"
        // is returned whole, because lastIndexOf gives -1 and the substring starts at 0.
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }

    // 判断SD卡是否存在且可写
    private static boolean sdCardIsAvailable() {
        String isSDCard = Environment.getExternalStorageState(); // 判断是否插入了SD卡
        // Being mounted is not enough; the storage root must also be writable.
        if (isSDCard.equals(Environment.MEDIA_MOUNTED)) {
            File sd = new File(Environment.getExternalStorageDirectory().getPath());
            return sd.canWrite();
        } else
            return false;
    }
    private void wechatShare(String shareUrl,int flag) {
        // After the install check, sends the share link as a web page titled with the model title.
        // Flag 0 goes to a chat session and any other value to the timeline.
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()){
            ToastUtils.show(SuImgShowActivity.this,"您还未安装微信客户端呢");
        }else {
            //        创建wxwbpageObject对象
            WXWebpageObject webpage = new WXWebpageObject();
            //        设置url
            webpage.webpageUrl = shareUrl;
            //创建wxmeddiameaasge对象，把webpageobject对象传进去，
            WXMediaMessage msg = new WXMediaMessage(webpage);
            //        设置标题
            msg.title = "SU模型:"+imageInfoList.get(currentItem).getTitle();
            //        设置描述
            msg.description = imageInfoList.get(currentItem).getTitle();

            //        创建sendmessagetoWx对象把最终传递的内容传进去
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //        设置标识，唯一性
            req.transaction = String.valueOf(System.currentTimeMillis());
            //        设置发送的内容
            req.message = msg;
            //        发送给好友和朋友圈的区分,WXSceneSession是发送给好友，WXSceneTimeLine是发送给朋友圈，
            req.scene = flag==0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            mIWXAPI.sendReq(req);
        }

    }
    private void regToWx() {

        // The true argument asks the SDK to check the app signature, and registering makes the app
        // id known before any request is sent.
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        mIWXAPI.registerApp(APP_ID);
    }

    Bitmap bitmap;
    /**
     * Starts a thread that opens url, decodes the stream with BitmapFactory and stores the result
     * in the bitmap field.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }
    /**
     * From Android M, saveImage runs only when both storage permissions are held. Otherwise
     * EasyPermissions shows the rationale and requests them, and a grant runs saveImage through
     * onPermissionsGranted. Earlier versions save directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(context, mPermissionList)) {
                saveImage();
            } else {

                EasyPermissions.requestPermissions(this, "保存图片需要读取储存的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
            }
        } else {
            saveImage();
        }
    }
    /**
     * Downloads the current original image on a new thread, decodes it, passes it to
     * ImgUtils.saveImageToGallery, and toasts success or failure.
     */
    private void saveImage() {

        // Read on the calling thread, so a swipe after the click does not change which image is
        // saved.
        final String urls = imageInfoList.get(currentItem).getOriginUrl();

        new Thread(new Runnable() {
            Bitmap bitmap = null;

            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urls);
                    // 打开浏览器，即建立连接。内部实际发送请求
                    URLConnection connection = url.openConnection();
                    InputStream is = connection.getInputStream();

                    BufferedInputStream bis = new BufferedInputStream(is);
                    // 得到bitmap图片
                    bitmap = BitmapFactory.decodeStream(bis);

                    // 保存图片到相册
                    boolean isSaveSuccess = ImgUtils.saveImageToGallery(getApplicationContext(), bitmap);
                    if(isSaveSuccess){
                        // The worker thread has no Looper of its own. Looper.prepare gives it one
                        // so the toast can be created here, and Looper.loop then keeps the thread
                        // processing its messages.
                        Looper.prepare();
                        ToastUtils.show(SuImgShowActivity.this,"保存图片成功");
                        Looper.loop();
                    }else{
                        Looper.prepare();
                        ToastUtils.show(SuImgShowActivity.this,"保存图片失败,请稍后重试");
                        Looper.loop();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton's state when the activity goes away.
        SuImageShowView.getInstance().reset();
        // The adapter is still null when onCreate returned early for an empty list.
        if (suImageShowPreviewAdapter != null) {
            suImageShowPreviewAdapter.closePage();
        }

    }
    /**
     * 权限申请成功回调
     *
     * @param requestCode
     * @param list
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

        Log.i("yaya", "onPermissionsGranted:" + requestCode + ":" + list.size());
        // Any granted request, including one started from the download button, leads to saveImage.
        saveImage();
    }

    /**
     * 权限申请失败回调
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("yaya", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        /**
         * 若是在权限弹窗中，用户勾选了'NEVER ASK AGAIN.'或者'不在提示'，且拒绝权限。
         * 这时候，需要跳转到设置页面去，让用户手动开启。
         */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings screen opened here returns through onActivityResult with
            // DEFAULT_SETTINGS_REQ_CODE.
            new AppSettingsDialog.Builder(this)
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * 从设置页面授权后返回，重新保存图片
         */
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Log.i("yaya", "onPermissionsDenied:------>自定义设置授权后返回APP");
            saveImage();
        }
    }
}
