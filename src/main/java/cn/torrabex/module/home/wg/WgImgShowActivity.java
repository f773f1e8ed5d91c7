/*
 * Shows a swipeable full-screen pager of facade images. Its list, starting item and button options
 * come from the WgImgView singleton, and a header describes the item under the current position,
 * with actions to favourite, download or pay, share to WeChat or QQ, save to the gallery and open
 * related screens. onPageSelected copies the current bean's fields into Activity fields, which the
 * click handlers and network requests then read. When the user reaches the last item of a full
 * 20-item page and the total says more exist, the next page is fetched from the favourites,
 * downloads or filtered-search endpoint, one bean per big image, appended to imageInfoList and
 * pushed to the adapter. Original-image loading runs on codes 0 to 4 sent through handlerHolder to
 * handleMessage, while a separate handler field carries file-download outcomes from a worker
 * thread to the UI. Leaving through back, the back icon or the close button posts listZlbh on
 * EventBus, and onDestroy resets WgImgView.
 */
package cn.torrabex.module.home.wg;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.glide.ImageLoader;
import cc.shinichi.library.glide.sunfusheng.progress.OnProgressListener;
import cc.shinichi.library.glide.sunfusheng.progress.ProgressManager;
import cc.shinichi.library.utils.ImgUtils;
import cc.shinichi.library.view.HackyViewPager;
import cc.shinichi.sherlockutillibrary.utility.common.HandlerUtils;
import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import cn.torrabex.R;
import cn.torrabex.adapter.WgImgShowPreviewAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.FacadeListBean;
import cn.torrabex.bean.JgxpLoadListBean;
import cn.torrabex.bean.JgxpScBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.bean.ScBean;
import cn.torrabex.bean.WgImgShowBean;
import cn.torrabex.module.home.hx.ZhengjiDataActivity;
import cn.torrabex.module.home.xxm.NewProjectDataActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.WgImgView;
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
 * 外观查看大图的界面
 */
public class WgImgShowActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback,
        EasyPermissions.PermissionCallbacks {

    private String[] permissions;
    private int requestCode;
    private int[] grantResults;


    /**
     * Copied from the current bean by initView and onPageSelected; iszj, tgtgnum and zjzt together
     * decide whether tv_zj shows and what a tap on it does, and tgtgnum must hold an integer
     * string whenever iszj is "1" because it is parsed then.
     */
    String iszj;
    String zjzt;
    String rwbh;
    String tgtgnum;

    /**
     * 6 × 1024 × 1024 = 6,291,456 bytes.
     */
    public static final int IMAGE_LENGTH_LIMIT = 6 * 1024 * 1024;
    /**
     * What-codes for the handler field, posted by the downDwg worker thread and by dialogShow;
     * they share numbers with the 0–4 codes of handlerHolder, so each message must go to the
     * handler whose switch expects it.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    public static final int DOWNLOAD_SUCCESS_HAVE_FILE = 3;
    /**
     * Same value as the literal 10 passed to EasyPermissions.requestPermissions in this class.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    /**
     * The last downloaded or already present file; assigned on the downDwg worker thread before a
     * message is sent, then read by dialogShow and by the ll_wx and ll_qq taps in the
     * after-download sheet.
     */
    private File file1;
    /**
     * Folder for downloaded files, built by downDwg under the app-specific external files
     * directory.
     */
    private String filePath;
    /**
     * Views of the two bottom sheets; they are looked up again each time a sheet is inflated, so
     * they refer to the sheet opened last.
     */
    private LinearLayout llqq;
    private LinearLayout llWx;
    private Button shareWx;
    private Button shareQuan;
    private Button cancel;
    private Button savePic;

    /**
     * Header views for the item at currentItem; initView and onPageSelected fill them from the
     * same bean fields.
     */
    private ImageView ivBack;
    private TextView tvName;
    private TextView tvDi;
    private TextView tvZlbh;
    private TextView tvMoney;
    private TextView tv_ziliao_geshi;
    private RelativeLayout llFenxiang;
    private RelativeLayout llLoad;
    private RelativeLayout rl_xiangqing;
    private RelativeLayout llSc;
    private ImageView ivShoucang;


    private Context context;
    /**
     * Pager positions whose bean M_id equals imgId; initView starts on the first one, so an item
     * whose images span several positions opens on its first image.
     */
    List<Integer> imgIdList = new ArrayList<>();

    /**
     * Created anew for each non-project download, shown by downDwg and dismissed from the worker
     * thread once the file exists, fails or the header is missing.
     */
    private ProgressDialog mProgressDialog;
    private WgImgShowPreviewAdapter wgImgShowPreviewAdapter;
    private ImageView imgCloseButton;

    /**
     * Wraps this Activity as its Handler.Callback, so messages sent through it land in
     * handleMessage; gone, visible and the progress listener all use it.
     */
    private HandlerUtils.HandlerHolder handlerHolder;
    private View rootView;
    private HackyViewPager viewPager;
    private FrameLayout fm_image;
    private TextView tv_show_origin;
    private ImageView img_download;
    /**
     * A position in imageInfoList, meaning one image rather than one item; getRealIndexWithPath
     * maps an image URL back to such a position.
     */
    private int currentItem; // 当前页面

    private String currentItemOriginPathUrl = ""; // 当前页面原始图片的地址

    /**
     * Options read from WgImgView in initView; isShowOriginButton is recomputed per page from the
     * same singleton.
     */
    private boolean isShowIndicator;
    private boolean isShowDownButton;
    private boolean isShowCloseButton;
    private boolean isShowOriginButton;
    /**
     * Whether each control should reappear when setAlpha returns to full opacity; originalStatus
     * follows codes 3 and 4 in handleMessage.
     */
    private boolean indicatorStatus = false;
    private boolean originalStatus = false;
    private boolean downloadButtonStatus = false;
    private boolean closeButtonStatus = false;
    /**
     * The M_id of the item to open on, taken from WgImgView.getImgRid.
     */
    private String imgId;
    /**
     * The paging loaders append to this list and then call notifyDataSetChanged on the adapter
     * that onCreate built from it.
     */
    private List<WgImgShowBean> imageInfoList; // 返回的数据
    /**
     * Big-image URLs of the current item, handed to WgDownListActivity by downDwg when the item
     * belongs to a project.
     */
    private List<String> bigImageList;
    private String downloadFolderName = "";

    /**
     * Starts the viewer with an empty Intent, so WgImgView must already hold the image list and
     * imgRid; context must be an Activity because it is cast for the fade transition.
     */
    public static void activityStart(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, WgImgShowActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Query and source fields copied from the current bean in onPageSelected; wgsl and netData
     * rebuild the list request from them, while a non-empty state or downTime selects the
     * favourites or downloads endpoint instead.
     */
    String px;//排序
    String vip;
    String wysc;
    String jzfg;
    String gjz;
    String wjgs;
    String page;
    String newPage;
    String fl_1;
    String fl_2;
    String fl_3;
    String downTime;
    /**
     * 1-based rank of the current item across all pages, compared with page × 20 and with AllData
     * to decide when to fetch the next page.
     */
    int topNum;
    String downSHow;
    String state;
    String keys;
    String dwgName;
    /**
     * Used to register the SDK in regToWx and again before each pay request in netPay.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so it is shared by every instance and replaced whenever onCreate runs regToWx; the
     * WeChat install checks skip themselves when it is null.
     */
    public static IWXAPI mIWXAPI;


    /**
     * The user fields and WeChat registration come first. handlerHolder and context are set before
     * initView and before the first checkCache, because checkCache posts through handlerHolder and
     * reads the cache with context. The adapter is built only after initView has confirmed a
     * non-empty list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wg_img_show);
        // An empty userId is how the favourite, tv_zj and download taps detect a logged-out user;
        // onResume reads both values again.
        userId = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");
        regToWx();
        // From API 21 the layout extends under a transparent status bar; on API 19 and 20 the
        // translucent-status flag gives a similar full-screen look.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        context = WgImgShowActivity.this;
        handlerHolder = new HandlerUtils.HandlerHolder(this);
        initView();
        // initView calls onBackPressed, which finishes, when WgImgView holds no images; returning
        // here keeps the adapter and page listener from being set up on an empty list.
        if (isFinishing()) {
            return;
        }

        // For the opening image, checkCache hides the original-image frame when the file is
        // already in Glide's cache and shows it otherwise.
        if (isShowOriginButton) {
            checkCache(currentItemOriginPathUrl);
        }
        wgImgShowPreviewAdapter = new WgImgShowPreviewAdapter(WgImgShowActivity.this, imageInfoList);
        viewPager.setAdapter(wgImgShowPreviewAdapter);
        // Must follow setAdapter, otherwise the pager has no pages to move to.
        viewPager.setCurrentItem(currentItem);
        // Every page change refreshes the header from the new bean and copies its fields into the
        // Activity. If the item closes a full page, it also fetches the next page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // The origin URL and the button option are read again for each position, because
                // every image has its own original file.
                currentItemOriginPathUrl = imageInfoList.get(position).getOriginUrl();
                isShowOriginButton = WgImgView.getInstance().isShowOriginButton(currentItem);
                if (isShowOriginButton) {
                    checkCache(currentItemOriginPathUrl);
                }

                tvName.setText(imageInfoList.get(currentItem).getTitle());
                tv_ziliao_geshi.setText("格式:" + imageInfoList.get(currentItem).getZlgs());
                tvZlbh.setText(imageInfoList.get(currentItem).getZlbh());
                tvMoney.setText("￥" + imageInfoList.get(currentItem).getMoney());
                tvDi.setText(imageInfoList.get(currentItem).getDownSHow());
                // IsSc "0" means not favourited, since the favourite tap turns "0" into "1" when
                // adding; any other value shows the filled icon.
                if (imageInfoList.get(currentItem).getIsSc().equals("0")) {
                    ivShoucang.setImageResource(R.drawable.un_shoucang);

                } else {
                    ivShoucang.setImageResource(R.drawable.shoucang);
                }
                // xmid must be an integer string; a value above 0 marks an item with a project and
                // shows the tv_go_xm entry.
                xmid = imageInfoList.get(currentItem).getXmid();
                int xmId = Integer.parseInt(xmid);
                if (xmId > 0) {
                    tv_go_xm.setVisibility(View.VISIBLE);
                } else {
                    tv_go_xm.setVisibility(View.GONE);
                }

                zjzt = imageInfoList.get(currentItem).getZjzt();
                iszj = imageInfoList.get(currentItem).getIszj();
                rwbh = imageInfoList.get(currentItem).getRwbh();
                tgtgnum = imageInfoList.get(currentItem).getTgtgnum();
                // iszj other than "1" hides tv_zj. Otherwise tgtgnum above 0 shows the count, so
                // tgtgnum "3" gives a label ending in （3）. With tgtgnum 0, zjzt other than "1"
                // shows the collecting notice, and zjzt "1" hides the view.
                if (!iszj.equals("1")) {
                    tv_zj.setVisibility(View.GONE);
                } else {
                    int tt = Integer.parseInt(tgtgnum);
                    if (tt > 0) {
                        tv_zj.setVisibility(View.VISIBLE);
                        tv_zj.setText("下载相关资料（" + tt + "）");
                    } else {
                        if (!zjzt.equals("1")) {
                            tv_zj.setVisibility(View.VISIBLE);
                            tv_zj.setText("此外观征集文件中");
                        } else {
                            tv_zj.setVisibility(View.GONE);
                        }
                    }
                }


                //大图预览的地址
                bigImageList = imageInfoList.get(currentItem).getBigImageList();


                // These copies let wgsl, netData, scJg and netDownData reproduce the request that
                // produced this bean.
                page = imageInfoList.get(currentItem).getPage();
                fl_1 = imageInfoList.get(currentItem).getFl_1();
                fl_2 = imageInfoList.get(currentItem).getFl_2();
                fl_3 = imageInfoList.get(currentItem).getFl_3();
                px = imageInfoList.get(currentItem).getPx();
                vip = imageInfoList.get(currentItem).getVip();
                wysc = imageInfoList.get(currentItem).getWysc();
                jzfg = imageInfoList.get(currentItem).getJzfg();
                topNum = imageInfoList.get(currentItem).getTopNum();
                downSHow = imageInfoList.get(currentItem).getDownSHow();
                gjz = imageInfoList.get(currentItem).getGjz();
                wjgs = imageInfoList.get(currentItem).getWjgs();
                downTime = imageInfoList.get(currentItem).getDowntime();
                state = imageInfoList.get(currentItem).getState();
                keys = imageInfoList.get(currentItem).getKeys();
                // Nothing is fetched when this item is the last of AllData. Otherwise a fetch runs
                // only when the item closes a full page: with page "2", topNum 40 and AllData
                // "57", 2 × 20 == 40, so newPage becomes "3".
                if (imageInfoList.get(currentItem).getTopNum() ==
                        Integer.parseInt(imageInfoList.get(currentItem).getAllData())) {
                } else if (imageInfoList.get(currentItem).getTopNum() <
                        Integer.parseInt(imageInfoList.get(currentItem).getAllData())) {
                    if (Integer.parseInt(page) * 20 ==
                            imageInfoList.get(currentItem).getTopNum()) {
                        // Several positions share one item's topNum, so zl_bh records the Zlbh
                        // that last triggered a fetch, and this comparison decides whether the
                        // current position starts another.
                        if (zl_bh == imageInfoList.get(currentItem).getZlbh()) {
                            Log.e("waa", "--------");
                        } else {
                            Log.e("waa", "++++++++++");
                            zl_bh = imageInfoList.get(currentItem).getZlbh();
                            int x = Integer.parseInt(page);
                            x++;
                            newPage = x + "";
                            // The source checks are independent. A bean carrying state asks scJg,
                            // and one carrying downTime asks netDownData. Only when both are empty
                            // does the search path run, with wgsl first because netData needs the
                            // jg_num it sets.
                            if (!TextUtils.isEmpty(state)) {
                                scJg(uname, newPage);
                            }
                            if (!TextUtils.isEmpty(downTime)) {
                                netDownData(uname, newPage);
                            }
                            if (TextUtils.isEmpty(state) && TextUtils.isEmpty(downTime)) {
                                wgsl();
                            }
                        }

                    }

                }


            }
        });
    }


    /**
     * Visible only when xmid parses to a value above 0.
     */
    private TextView tv_go_xm;//外观所在项目的入口


    /**
     * Zlbh of the item that last triggered a next-page fetch; empty before any fetch.
     */
    String zl_bh = "";
    /**
     * Makes tvName single-line, focusable and focused; called from initView after the title has
     * been set.
     */
    private void paomadeng() {
        tvName.setFocusable(true);
        tvName.setFocusableInTouchMode(true);
        tvName.setSingleLine(true);
        tvName.requestFocus();
    }

    /**
     * Total item count from wgsl's response, written as AllData into beans built by netData and
     * xiazai_zhengji_waiguan; it is 0 until wgsl succeeds.
     */
    int jg_num;
    /**
     * Zlbh values un-favourited on this screen; posted on EventBus when leaving, and dropped again
     * if the item is re-favourited or the un-favourite request fails.
     */
    List<String> listZlbh = new ArrayList<>();

    /**
     * Reads the list and every viewer option from WgImgView, picks the starting position, binds
     * the views and fills the header; it ends early when the list is empty.
     */
    public void initView() {

        imageInfoList = WgImgView.getInstance().getImageInfoList();
        // onBackPressed finishes the Activity and onCreate checks isFinishing right after, so no
        // view below is touched in this case.
        if (imageInfoList == null || imageInfoList.size() == 0) {
            onBackPressed();
            return;
        }

        downloadFolderName = WgImgView.getInstance().getFolderName();
        isShowDownButton = WgImgView.getInstance().isShowDownButton();
        isShowCloseButton = WgImgView.getInstance().isShowCloseButton();
        isShowIndicator = WgImgView.getInstance().isShowIndicator();
        imgId = WgImgView.getInstance().getImgRid();
        // Items A with three images and B with two occupy positions 0–2 and 3–4, so an imgRid
        // equal to B's M_id gives imgIdList [3, 4] and currentItem 3. imgRid must match at least
        // one bean, since get(0) on an empty list throws IndexOutOfBoundsException.
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (imageInfoList.get(i).getM_id().equals(imgId)) {
                imgIdList.add(i);
            }
        }


        currentItem = imgIdList.get(0);


        currentItemOriginPathUrl = imageInfoList.get(currentItem).getOriginUrl();
        isShowOriginButton = WgImgView.getInstance().isShowOriginButton(currentItem);

        rootView = findViewById(R.id.rootView);
        viewPager = findViewById(R.id.viewPager);
        fm_image = findViewById(R.id.fm_image);
        tv_show_origin = findViewById(R.id.tv_show_origin);
        img_download = findViewById(R.id.img_download);
        imgCloseButton = findViewById(R.id.imgCloseButton);
        ivBack = findViewById(R.id.iv_back);
        tvName = findViewById(R.id.tv_name);
        tv_ziliao_geshi = findViewById(R.id.tv_ziliao_geshi);
        llFenxiang = findViewById(R.id.ll_fenxiang);
        llSc = findViewById(R.id.ll_shoucang);
        llLoad = findViewById(R.id.ll_xiazai);
        ivShoucang = findViewById(R.id.iv_shoucang);
        tvDi = findViewById(R.id.tv_di);
        tvMoney = findViewById(R.id.tv_sj);
        tvZlbh = findViewById(R.id.tv_zlbh);
        tv_go_xm = findViewById(R.id.tv_go_xm);
        tv_zj = findViewById(R.id.tv_zj);
        rl_xiangqing = findViewById(R.id.rl_xiangqing);


        // All taps go to onClick, which branches on the view id.
        imgCloseButton.setOnClickListener(this);
        tv_show_origin.setOnClickListener(this);
        img_download.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llFenxiang.setOnClickListener(this);
        llSc.setOnClickListener(this);
        llLoad.setOnClickListener(this);
        tv_zj.setOnClickListener(this);
        rl_xiangqing.setOnClickListener(this);
        tv_go_xm.setOnClickListener(this);



        // The status flags remember the configured visibility so setAlpha can restore it after
        // hiding the controls.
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
        // An empty title hides the name row.
        if (!imageInfoList.get(currentItem).getTitle().equals("")) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(imageInfoList.get(currentItem).getTitle());
        } else {
            tvName.setVisibility(View.GONE);
        }

        tvName.setText(imageInfoList.get(currentItem).getTitle());

        paomadeng();
        tv_ziliao_geshi.setText("格式:" + imageInfoList.get(currentItem).getZlgs());
        tvZlbh.setText(imageInfoList.get(currentItem).getZlbh());
        tvMoney.setText("￥" + imageInfoList.get(currentItem).getMoney());
        tvDi.setText(imageInfoList.get(currentItem).getDownSHow());
        if (imageInfoList.get(currentItem).getIsSc().equals("0")) {
            ivShoucang.setImageResource(R.drawable.un_shoucang);

        } else {
            ivShoucang.setImageResource(R.drawable.shoucang);
        }
        xmid = imageInfoList.get(currentItem).getXmid();
        bigImageList = imageInfoList.get(currentItem).getBigImageList();
        int xm_id = Integer.parseInt(xmid);
        if (xm_id > 0) {
            tv_go_xm.setVisibility(View.VISIBLE);
        } else {
            tv_go_xm.setVisibility(View.GONE);
        }
        zjzt = imageInfoList.get(currentItem).getZjzt();
        iszj = imageInfoList.get(currentItem).getIszj();
        rwbh = imageInfoList.get(currentItem).getRwbh();
        tgtgnum = imageInfoList.get(currentItem).getTgtgnum();

        if (!iszj.equals("1")) {
            tv_zj.setVisibility(View.GONE);
        } else {
            int tt = Integer.parseInt(tgtgnum);
            if (tt > 0) {
                tv_zj.setVisibility(View.VISIBLE);
                tv_zj.setText("下载相关资料（" + tt + "）");
            } else {
                if (!zjzt.equals("1")) {
                    tv_zj.setVisibility(View.VISIBLE);
                    tv_zj.setText("此外观征集资料中");
                } else {
                    tv_zj.setVisibility(View.GONE);
                }
            }

        }


    }


    private TextView tv_zj;
    /**
     * userId and uname start empty and are refreshed from SharedPreferences in onCreate and
     * onResume.
     */
    String userId = "";
    String uname = "";

    /**
     * One dispatcher serves the header, the share sheet (save_pic, share_wx, share_quan,
     * btn_cancel) and the after-download sheet (ll_wx, ll_qq, tv_dismiss), because those sheets
     * register this Activity as their listener. The ids differ, so at most one branch acts per
     * tap.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Asks only for WRITE_EXTERNAL_STORAGE, with request code 1; the result arrives in
        // onRequestPermissionsResult, which hands it to EasyPermissions.
        if (i == R.id.img_download) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //应用没有被授权
                //判断是否需要弹出一个框来提示用户 true:表示用户拒绝过一次以上的授权，需要给用户解释下
                if (ActivityCompat.shouldShowRequestPermissionRationale(WgImgShowActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // shouldShowRequestPermissionRationale is true after an earlier refusal, and
                    // then only a toast is shown.
                    ToastUtil.getInstance()._short(context, "您拒绝了存储权限，下载失败！");
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions(WgImgShowActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }

            }

        } else if (i == R.id.tv_show_origin) {
            // Code 0 makes handleMessage start loading the original image of the current position.
            handlerHolder.sendEmptyMessage(0);
        } else if (i == R.id.imgCloseButton) {
            onBackPressed();
        }


        // Same exit as onBackPressed: listZlbh is posted before finishing, so a subscriber
        // receives the un-favourited numbers.
        if (i == R.id.iv_back) {
            EventBus.getDefault().post(listZlbh);
            finish();
        }


        // Both branches first update every bean with the current M_id, so all images of one item
        // show the same state, and then call scOperation. lx "0" adds and "1" removes, and
        // scFailed undoes the local change if the request fails.
        if (i == R.id.ll_shoucang) {
            // When not logged in, confirming the dialog opens LoginActivity, and onResume picks up
            // the new user on return.
            if (userId.equals("")) {
                new CommomDialog(WgImgShowActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(WgImgShowActivity.this, LoginActivity.class));

                        }
                    }
                }).setTitle("提示").show();
            } else {
                if (imageInfoList.get(currentItem).getIsSc().equals("0")) {
                    String mId = imageInfoList.get(currentItem).getM_id();
                    for (int j = 0; j < imageInfoList.size(); j++) {
                        if (imageInfoList.get(j).getM_id().equals(mId)) {
                            imageInfoList.get(j).setIsSc("1");
                        }
                    }
                    scOperation(uname, imageInfoList.get(currentItem).getZlbh(), "0", userId, imageInfoList.get(currentItem).getM_id());
                    // The item is favourited again, so its Zlbh leaves the un-favourited list.
                    if (listZlbh.size() != 0) {
                        for (int j = 0; j < listZlbh.size(); j++) {
                            if (listZlbh.get(j).equals(imageInfoList.get(currentItem).getZlbh())) {
                                listZlbh.remove(j);
                            }
                        }
                    }


                } else {
                    String mId = imageInfoList.get(currentItem).getM_id();
                    for (int j = 0; j < imageInfoList.size(); j++) {
                        if (imageInfoList.get(j).getM_id().equals(mId)) {
                            imageInfoList.get(j).setIsSc("0");
                        }
                    }
                    scOperation(uname, imageInfoList.get(currentItem).getZlbh(), "1", userId, imageInfoList.get(currentItem).getM_id());
                    // Recorded so that, on exit, the EventBus subscriber learns this item was
                    // removed from favourites.
                    listZlbh.add(imageInfoList.get(currentItem).getZlbh());

                }
            }


        }

        // tgtgnum above 0 fetches and shows the related files. tgtgnum 0 with zjzt other than "1"
        // opens the collecting screen, and zjzt "1" with tgtgnum 0 does nothing.
        if (i == R.id.tv_zj) {
            if (userId.equals("")) {
                new CommomDialog(WgImgShowActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(WgImgShowActivity.this, LoginActivity.class));

                        }
                    }
                }).setTitle("提示").show();
            } else {
                // tgtgnum is parsed here, so it must be an integer string for every item whose
                // tv_zj is visible.
                int tt = Integer.parseInt(tgtgnum);
                if (tt > 0) {
                    xiazai_zhengji_waiguan();

                } else {
                    if (!zjzt.equals("1")) {

                        Intent intent = new Intent(WgImgShowActivity.this, ZhengjiDataActivity.class);
                        intent.putExtra("zlid", imageInfoList.get(currentItem).getM_id());
                        intent.putExtra("zlbh", imageInfoList.get(currentItem).getZlbh());
                        intent.putExtra("zjlx", "外观");
                        startActivity(intent);

                    }
                }
            }
        }
        // On API 23 and above, a logged-in user needs both storage permissions first. Free items
        // (money "0") go straight to downDwg, and the others go through netPay after a check that
        // WeChat is installed.
        if (i == R.id.ll_xiazai) {
            if (userId.equals("")) {
                new CommomDialog(WgImgShowActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(WgImgShowActivity.this, LoginActivity.class));

                        }
                    }
                }).setTitle("提示").show();
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    // Both dialog buttons lead to the system request with code 10; the dialog
                    // itself is dismissed only on confirm.
                    if (!EasyPermissions.hasPermissions(context, mPermissionList)) { //申请储存权限
                        new CommomDialog(WgImgShowActivity.this, R.style.dialog, "搜建筑需要访问您的[储存]权限，以便于您下载图纸文件等内容。", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    EasyPermissions.requestPermissions(WgImgShowActivity.this, "下载文件需要读取储存的权限", 10, mPermissionList);
                                    dialog.dismiss();
                                } else {
                                    EasyPermissions.requestPermissions(WgImgShowActivity.this, "下载文件需要读取储存的权限", 10, mPermissionList);
                                }
                            }
                        }).setTitle("储存权限申请").show();

                    } else {

                        // The price is compared as text, so only exactly "0" counts as free.
                        if (imageInfoList.get(currentItem).getMoney().equals("0")) {
                            String downLink = "https://www.archdata.example/api_system/api_android/archdata/ad_waiguan/getdown.ashx?uid="
                                    + userId + "&id=" + imageInfoList.get(currentItem).getM_id();
                            downDwg(downLink);
                        } else {
                            // When mIWXAPI is null the install check is skipped and the order
                            // request is sent anyway.
                            if (!(mIWXAPI == null)) {
                                if (!mIWXAPI.isWXAppInstalled()) {
                                    ToastUtils.show(this, "您还未安装微信客户端呢");
                                    return;
                                }
                            }
                            // Clears the order number held by App before a new order is created.
                            App.getInstance().setOrderNo("");
                            netPay(userId, imageInfoList.get(currentItem).getM_id(), "4", "0");
                        }


                    }

                } else {
                    if (imageInfoList.get(currentItem).getMoney().equals("0")) {
                        String downLink = "https://www.archdata.example/api_system/api_android/archdata/ad_waiguan/getdown.ashx?uid="
                                + userId + "&id=" + imageInfoList.get(currentItem).getM_id();
                        downDwg(downLink);
                    } else {
                        if (!(mIWXAPI == null)) {
                            if (!mIWXAPI.isWXAppInstalled()) {
                                ToastUtils.show(this, "您还未安装微信客户端呢");
                                return;
                            }
                        }
                        App.getInstance().setOrderNo("");
                        netPay(userId, imageInfoList.get(currentItem).getM_id(), "4", "0");
                    }

                }

            }
        }
        // Builds a details dialog from the current bean on each tap; the dialog is local, so only
        // its close icon, a tap outside or back dismisses it.
        if (i == R.id.rl_xiangqing) {//详情
            final Dialog dialog = new Dialog(this, R.style.MyDiaLogBackground);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_wg_xiangqing, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_ms = view.findViewById(R.id.tv_ms);
            TextView tv_wjgs = view.findViewById(R.id.tv_wjgs);
            TextView tv_zlbh = view.findViewById(R.id.tv_zlbh);
            TextView tv_jg = view.findViewById(R.id.tv_jg);
            TextView tv_zhengji = view.findViewById(R.id.tv_zhengji);
            ImageView iv_close = view.findViewById(R.id.iv_close);

            tv_title.setText(imageInfoList.get(currentItem).getTitle());
            tv_ms.setText(imageInfoList.get(currentItem).getJzfg());
            tv_wjgs.setText(imageInfoList.get(currentItem).getZlgs());
            tv_jg.setText("￥" + imageInfoList.get(currentItem).getMoney());
            tv_zlbh.setText(imageInfoList.get(currentItem).getZlbh());


            if (!iszj.equals("1")) {
                tv_zhengji.setVisibility(View.GONE);
            } else {
                int tt = Integer.parseInt(tgtgnum);
                if (tt > 0) {
                    tv_zhengji.setVisibility(View.VISIBLE);
                    tv_zhengji.setText("下载该外观（" + tt + "）");
                } else {
                    if (!zjzt.equals("1")) {
                        tv_zhengji.setVisibility(View.VISIBLE);
                        tv_zhengji.setText("此外观征集文件中");
                    } else {
                        tv_zhengji.setVisibility(View.GONE);
                    }
                }
            }
            tv_zhengji.setVisibility(View.GONE);


            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            dialog.setContentView(view);


            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            //按屏幕宽度设置对话框宽度
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // 85% of the display width: 1080 px gives (int) 918.0 = 918 px.
            p.width = (int) (d.getWidth() * 0.85);
            window.setAttributes(p);
            dialog.show();


        }
        // Assigns the shared dialog field, which btn_cancel later dismisses; opening another sheet
        // replaces that reference.
        if (i == R.id.ll_fenxiang) {
            dialog = new Dialog(this, R.style.MyDialog);
            inflate = LayoutInflater.from(this).inflate(R.layout.jzbx_dialog_layout, null);

            savePic = inflate.findViewById(R.id.save_pic);
            shareWx = inflate.findViewById(R.id.share_wx);
            shareQuan = inflate.findViewById(R.id.share_quan);
            cancel = inflate.findViewById(R.id.btn_cancel);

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
        // Opens the project screen with the current item's xmid, which is above 0 whenever this
        // entry is visible.
        if (i == R.id.tv_go_xm) {
            Intent intent = new Intent(WgImgShowActivity.this, NewProjectDataActivity.class);
            intent.putExtra("id", xmid);
            startActivity(intent);
        }
        // requestPermission either asks for storage access or calls saveImage directly.
        if (i == R.id.save_pic) {
            requestPermission();
        }
        // The link carries the current item's M_id.
        if (i == R.id.share_wx) {
            String shareUrl = "https://www.archdata.example/app/newdata/ResourceShare/transfer.aspx?type=1&id=" + imageInfoList.get(currentItem).getM_id();

            returnBitMap(imageInfoList.get(currentItem).getOriginUrl());

            // flag 0 sends the link to a WeChat chat.
            wechatShare(shareUrl, 0);

        }
        // flag 1 sends the link to the WeChat timeline.
        if (i == R.id.share_quan) {
            String shareUrl = "https://www.archdata.example/app/newdata/ResourceShare/transfer.aspx?type=1&id=" + imageInfoList.get(currentItem).getM_id();

            wechatShare(shareUrl, 1);

        }
        // Dismisses whichever dialog was last assigned to the field; while the share sheet is
        // open, that is the sheet itself.
        if (i == R.id.btn_cancel) {
            dialog.dismiss();
        }
        // file1 is set by downDwg before this sheet can open; the size text comes from
        // FileSizeUtil.
        if (i == R.id.ll_wx) {
            String size = FileSizeUtil.getAutoFileOrFilesSize(file1.getAbsolutePath());
            Log.e("waa", "size" + size + "      dwgName:" + dwgName);
            // A size whose text ends in "GB" is refused; anything else goes to WeChat as a
            // FileProvider content URI.
            if (size.endsWith("GB")) {
                ToastUtils.show(this, "该文件太大，不支持微信分享");
                return;
            } else {
                String contentPath = getFileUri(context, file1);
                shareFileToWeiXin(contentPath, file1.getName());
            }
        }
        // QQ receives the absolute file path rather than a content URI.
        if (i == R.id.ll_qq) {
            ShareUtils.shareImageToQQ(this, file1.getAbsolutePath());
        }
        if (i == R.id.tv_dismiss) {
            dialog.dismiss();
        }

    }

    /**
     * Integer string naming the current item's project; parsed in downDwg and on every header
     * refresh.
     */
    String xmid;

    /**
     * Fetches the items linked to the current Zlbh and, on state 0, rebuilds a bean list from them
     * and restarts the viewer through WgImgView at the first item; any other state shows the
     * server message.
     */
    private void xiazai_zhengji_waiguan() {
        Map<String, String> map = new HashMap<>();
        map.put("zlbh", imageInfoList.get(currentItem).getZlbh());
        map.put("uid", userId);
        map.put("username", uname);
        // The JSON form is only logged; the request itself sends the map as form parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "征集请求参数：" + json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archdata.example/api_system/api_Android/archData/ad_WaiGuan/getZjDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "**征集**" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**征集**" + response);

                        Gson gson = new Gson();
                        FacadeListBean listBean = gson.fromJson(response, FacadeListBean.class);
                        if (listBean.getState() == 0) {
                            List<FacadeListBean.DataBean.WglistBean> list_jg = new ArrayList<>();
                            list_jg.addAll(listBean.getData().getWglist());
                            List<FacadeListBean.DataBean.WglistBean> imgDataBeans = new ArrayList<>();
                            imgDataBeans.addAll(list_jg);
                            List<WgImgShowBean> imgInfoList = new ArrayList<>();

                            // One bean per big image: two items with 3 and 1 images give four
                            // beans with DownSHow "1/3", "2/3", "3/3", "1/1" and TopNum 1, 1, 1,
                            // 2.
                            for (int i = 0; i < imgDataBeans.size(); i++) {
                                for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                    WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                    wgImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                    wgImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                    wgImgShowBean.setAllData(jg_num + "");
                                    wgImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                    wgImgShowBean.setTitle(imgDataBeans.get(i).getZlname());
                                    wgImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                    wgImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                    wgImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                    wgImgShowBean.setXmid(imgDataBeans.get(i).getXmid());
                                    wgImgShowBean.setM_id(imgDataBeans.get(i).getId() + "");
                                    wgImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                    wgImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");
                                    wgImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh() + "");
                                    wgImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");
                                    wgImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeans.get(i).getBigImgs().size());
                                    wgImgShowBean.setBigImageList(imgDataBeans.get(i).getBigImgs());
                                    // TopNum here counts from 1 within this response only, with no
                                    // page offset, and setPage copies the current page field.
                                    wgImgShowBean.setTopNum(i + 1);
                                    wgImgShowBean.setPage(page);

                                    imgInfoList.add(wgImgShowBean);
                                }

                            }


                            List<String> imgIdList = new ArrayList<>();
                            for (int i = 0; i < imgDataBeans.size(); i++) {
                                String imgId = imgDataBeans.get(i).getId() + "";
                                imgIdList.add(imgId);

                            }

                            // setImgRid takes the first item's id, so the restarted viewer opens
                            // on that item's first image.
                            WgImgView.getInstance()
                                    // 设置当前上下文
                                    .setContext(WgImgShowActivity.this)
                                    // 设置初始化显示的图片位置
                                    .setIndex(0)
                                    .setImgRid(imgIdList.get(0))
                                    // 设置图片

                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    // 设置加载策略
                                    .setLoadStrategy(WgImgView.LoadStrategy.AlwaysOrigin)

                                    // 设置保存目录名称
                                    .setFolderName("BigImageViewDownload")

                                    // 缩放级别 (min < medium < max)
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    // 开始
                                    .start();


                        } else {
                            Toast.makeText(WgImgShowActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * createWXAPI is called with signature checking on, then registerApp with the same APP_ID; the
     * result is kept in the static mIWXAPI for sharing and install checks.
     */
    private void regToWx() {
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        mIWXAPI.registerApp(APP_ID);

    }

    /**
     * Reading the user again here lets a login finished in LoginActivity take effect when this
     * screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        userId = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");
    }

    /**
     * Does not call super; it posts listZlbh and finishes directly, so the fade transition in
     * finish still applies.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(listZlbh);
        finish();
    }

    /**
     * Every exit path of this screen ends here, so all of them get the same fade animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Clamps percent to 0..1 and builds an #AARRGGBB black whose alpha is percent × 255,
     * truncated.
     */
    public int convertPercentToBlackAlphaColor(float percent) {
        // 0.5 gives (int) 127.5 = 127, and 0.02 gives 5.
        int intAlpha = (int) (255 * Math.min(1F, Math.max(0F, percent)));
        String stringAlpha = Integer.toHexString(intAlpha).toLowerCase();
        // A one-digit hex alpha is padded, so 5 becomes "05" and the colour is #05000000; 127
        // gives "7f" and #7f000000.
        String color = "#" + (stringAlpha.length() < 2 ? "0" : "") + stringAlpha + "000000";
        return Color.parseColor(color);
    }

    /**
     * Sets the root background to black at the given opacity.
     */
    public void setAlpha(float alpha) {
        int colorId = convertPercentToBlackAlphaColor(alpha);
        rootView.setBackgroundColor(colorId);

        // At alpha 1 or more, the controls whose status flag is set reappear; below 1, the
        // original, download and close controls are hidden.
        if (alpha >= 1) {
            if (indicatorStatus) {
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
            fm_image.setVisibility(View.GONE);
            img_download.setVisibility(View.GONE);
            imgCloseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Code 0 starts loading the original of the current image, 1 reports it ready and 2 reports
     * progress. Code 3 hides the original-image frame and resets its label, and 4 shows the frame.
     * Every code returns true, so no other handling runs.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            // The path is read when the message is handled, so it belongs to whatever page is
            // current at that moment.
            String path = imageInfoList.get(currentItem).getOriginUrl();

            visible();

            tv_show_origin.setText("0 %");
            // visible and gone only queue codes 4 and 3, so the frame changes after this method
            // returns, in the order the messages were sent.
            if (checkCache(path)) {
                Message message = handlerHolder.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("url", path);
                message.what = 1;
                message.obj = bundle;
                handlerHolder.sendMessage(message);
            } else {
                // Starts a Glide download into its cache; the file itself is not used here,
                // because completion is reported through the progress listener below.
                Glide.with(context).downloadOnly().load(path).into(new FileTarget() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        super.onResourceReady(resource, transition);
                    }
                });

                // The listener posts code 1 with the URL when the download is complete and code 2
                // with the percentage otherwise, so the UI updates happen in handleMessage.
                ProgressManager.addListener(path, new OnProgressListener() {
                    @Override
                    public void onProgress(String url, boolean isComplete, int percentage, long bytesRead, long totalBytes) {
                        if (isComplete) {
                            Message message = handlerHolder.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);

                            message.what = 1;
                            message.obj = bundle;
                            handlerHolder.sendMessage(message);
                        } else {
                            Message message = handlerHolder.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putInt("progress", percentage);

                            message.what = 2;
                            message.obj = bundle;
                            handlerHolder.sendMessage(message);
                        }
                    }
                });
            }
        } else if (msg.what == 1) {
            String url = ((Bundle) msg.obj).getString("url");
            gone();
            // The loaded original is applied only if the user is still on the image for that URL.
            if (currentItem == getRealIndexWithPath(url)) {
                wgImgShowPreviewAdapter.loadOrigin(imageInfoList.get(currentItem));

            }
        } else if (msg.what == 2) {
            Bundle bundle = (Bundle) msg.obj;
            String url = bundle.getString("url");
            int progress = bundle.getInt("progress");
            // Progress for any other image is dropped, so the label shows only the current page's
            // percentage.
            if (currentItem == getRealIndexWithPath(url)) {
                visible();
                tv_show_origin.setText(progress + " %");
            }
        } else if (msg.what == 3) {
            // Code 3 resets the label to the view-original text and records that the frame is
            // hidden.
            tv_show_origin.setText("查看原图");
            fm_image.setVisibility(View.GONE);
            originalStatus = false;
        } else if (msg.what == 4) {
            fm_image.setVisibility(View.VISIBLE);
            originalStatus = true;
        }
        return true;
    }

    /**
     * Case-insensitive search for the first position whose origin URL equals path. It returns 0
     * when nothing matches, so an unknown URL is treated as position 0.
     */
    private int getRealIndexWithPath(String path) {
        int realIndex = 0;
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (path.equalsIgnoreCase(imageInfoList.get(i).getOriginUrl())) {
                realIndex = i;
                break;
            }
        }
        return realIndex;
    }

    /**
     * Looks the URL up with ImageLoader.getGlideCacheFile. An existing file means cached, so the
     * frame is hidden and the result is true; anything else shows the frame and returns false.
     */
    private boolean checkCache(String url) {
        // Queues code 3 first; in the cached case code 3 is queued twice, and hiding again gives
        // the same result.
        gone();
        boolean isInCache;
        File cacheFile = ImageLoader.getGlideCacheFile(context, url);
        if (cacheFile != null && cacheFile.exists()) {
            gone();
            isInCache = true;
        } else {
            visible();
            isInCache = false;
        }
        return isInCache;
    }

    /**
     * Set to "1" whenever netPay leads to a download.
     */
    String downFirst = "0";
    JgxpLoadListBean jgxpLoadListBean;
    JgxpScBean jgxpScBean;
    List<JgxpLoadListBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Fetches one page of the download list and appends one bean per big image, ranking them with
     * the same formula as the other loaders.
     */
    private void netDownData(String uname, final String page) {
        Map<String, String> map = new HashMap<>();
        map.put("uname", uname);
        map.put("page", page);
        OkHttpUtils
                .post()// 请求方式
                .params(map)
                .url("https://www.archdata.example/api_system/api_android/archdata/ad_waiguan/getDownList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // "data" is read as text first, so a response whose data is an empty
                            // string is skipped before Gson parsing; an empty data list is skipped
                            // as well.
                            if (!obj.getString("data").equals("")) {
                                jgxpLoadListBean = new Gson().fromJson(response, JgxpLoadListBean.class);
                                if (jgxpLoadListBean.getData().size() != 0) {
                                    dataBeans.clear();
                                    dataBeans.addAll(jgxpLoadListBean.getData());
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        for (int j = 0; j < dataBeans.get(i).getBigImgs().size(); j++) {
                                            WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                            // The site root is prepended to each image path from
                                            // this response.
                                            wgImgShowBean.setOriginUrl("https://www.archdata.example" + dataBeans.get(i).getBigImgs().get(j));
                                            wgImgShowBean.setThumbnailUrl("https://www.archdata.example" + dataBeans.get(i).getBigImgs().get(j));
                                            wgImgShowBean.setAllData(jgxpLoadListBean.getTotal());
                                            wgImgShowBean.setMoney(dataBeans.get(i).getJe());
                                            wgImgShowBean.setTitle(dataBeans.get(i).getZname());
                                            wgImgShowBean.setZlbh(dataBeans.get(i).getZlbh());
                                            wgImgShowBean.setZlgs(dataBeans.get(i).getWjgs());
                                            wgImgShowBean.setIsSc(dataBeans.get(i).getIsSc() + "");
                                            wgImgShowBean.setM_id(dataBeans.get(i).getZlid());
                                            wgImgShowBean.setXmid(dataBeans.get(i).getXmid());
                                            wgImgShowBean.setDownSHow((j + 1) + "/" + dataBeans.get(i).getBigImgs().size());
                                            // Rank continues across pages as (page − 1) × 20 + i +
                                            // 1, so page "3" with i 4 gives 45.
                                            wgImgShowBean.setTopNum((Integer.parseInt(page) - 1) * 20 + i + 1);
                                            wgImgShowBean.setBigImageList(dataBeans.get(i).getBigImgs());
                                            wgImgShowBean.setPage(page);
                                            // Copying downTime keeps the new beans on the
                                            // downloads source when onPageSelected later reads
                                            // them.
                                            wgImgShowBean.setDowntime(downTime);
                                            wgImgShowBean.setZjzt(dataBeans.get(i).getZjzt() + "");
                                            wgImgShowBean.setIszj(dataBeans.get(i).getIszj() + "");
                                            wgImgShowBean.setRwbh(dataBeans.get(i).getRwbh() + "");
                                            wgImgShowBean.setTgtgnum(dataBeans.get(i).getTgtgnum() + "");
                                            imageInfoList.add(wgImgShowBean);
                                        }

                                    }
                                    List<String> imgIdList = new ArrayList<>();
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        String imgId = dataBeans.get(i).getZlid();
                                        imgIdList.add(imgId);

                                    }

                                    // Needed after appending, so the pager shows the new
                                    // positions.
                                    wgImgShowPreviewAdapter.notifyDataSetChanged();


                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches one page of favourites; every bean is marked IsSc "1" because the list holds only
     * favourited items.
     */
    private void scJg(String uname, final String page) {
        Map<String, String> map = new HashMap<>();
        map.put("uname", uname);
        map.put("page", page);
        OkHttpUtils
                .post()// 请求方式
                .params(map)
                .url("https://www.archdata.example/api_system/api_android/archdata/ad_waiguan/getCollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        jgxpScBean = new Gson().fromJson(response, JgxpScBean.class);

                        for (int i = 0; i < jgxpScBean.getData().size(); i++) {
                            for (int j = 0; j < jgxpScBean.getData().get(i).getBigimgs().size(); j++) {
                                WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                wgImgShowBean.setOriginUrl("https://www.archdata.example" + jgxpScBean.getData().get(i).getBigimgs().get(j));
                                wgImgShowBean.setThumbnailUrl("https://www.archdata.example" + jgxpScBean.getData().get(i).getBigimgs().get(j));
                                wgImgShowBean.setAllData(jgxpScBean.getTotal());
                                wgImgShowBean.setMoney(jgxpScBean.getData().get(i).getJ_je() + "");
                                wgImgShowBean.setTitle(jgxpScBean.getData().get(i).getJ_name());
                                wgImgShowBean.setZlbh(jgxpScBean.getData().get(i).getJ_no());
                                wgImgShowBean.setZlgs(jgxpScBean.getData().get(i).getWjgs());
                                wgImgShowBean.setXmid(jgxpScBean.getData().get(i).getXmid());
                                wgImgShowBean.setIsSc("1");
                                wgImgShowBean.setM_id(jgxpScBean.getData().get(i).getJ_id() + "");
                                wgImgShowBean.setDownSHow((j + 1) + "/" + jgxpScBean.getData().get(i).getBigimgs().size());
                                wgImgShowBean.setBigImageList(jgxpScBean.getData().get(i).getBigimgs());
                                // Same rank formula as netDownData: page "2" with i 0 gives 21.
                                wgImgShowBean.setTopNum((Integer.parseInt(page) - 1) * 20 + i + 1);
                                wgImgShowBean.setPage(page);
                                // Copying state keeps the new beans on the favourites source for
                                // the next page check.
                                wgImgShowBean.setState(state);
                                wgImgShowBean.setZjzt(jgxpScBean.getData().get(i).getZjzt() + "");
                                wgImgShowBean.setIszj(jgxpScBean.getData().get(i).getIszj() + "");
                                wgImgShowBean.setRwbh(jgxpScBean.getData().get(i).getRwbh() + "");
                                wgImgShowBean.setTgtgnum(jgxpScBean.getData().get(i).getTgtgnum() + "");


                                imageInfoList.add(wgImgShowBean);
                            }

                        }
                        List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < jgxpScBean.getData().size(); i++) {
                            String imgId = jgxpScBean.getData().get(i).getJ_id() + "";
                            imgIdList.add(imgId);

                        }

                        wgImgShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Asks the count endpoint with the current filters, stores the result in jg_num and only then
     * calls netData, so the appended beans carry the new total.
     */
    private void wgsl() {
        Map<String, String> map = new HashMap<>();
        // A null keys means a browse query built from the filter fields, which must then be
        // non-null; a non-null keys sends only skey.
        if (keys == null) {
            if (!fl_1.equals("")) {
                map.put("fl1", fl_1);
            }
            if (!fl_2.equals("")) {
                map.put("fl2", fl_2);
            }
            if (!fl_3.equals("")) {
                map.put("fl3", fl_3);
            }
            if (!jzfg.equals("")) {
                map.put("jzfg", jzfg);
            }
            if (!gjz.equals("")) {
                map.put("gjz", gjz);
            }
            if (!wjgs.equals("")) {
                map.put("wjgs", wjgs);
            }


            // px "1" sends gzd=0 and "2" sends fbsj=0; any other value adds no sort key.
            if (!px.equals("")) {
                if (px.equals("1")) {
                    map.put("gzd", "0");
                }
                if (px.equals("2")) {
                    map.put("fbsj", "0");
                }
            }

            // Skipped only when vip and wysc are both "1". vip "2" sets datatype 1 and wysc "2"
            // sets datatype 2; when both are "2" the later put wins and datatype is 2.
            if (!vip.equals("1") || !wysc.equals("1")) {
                if (vip.equals("2")) {
                    map.put("datatype", "1");
                }
                if (wysc.equals("2")) {
                    map.put("datatype", "2");
                }
            }
        } else {
            map.put("skey", keys);
        }
        // username is sent in both query forms.
        map.put("username", uname);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()// 请求方式
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_WaiGuan/getDataNum.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "外观数量：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "外观数量：" + response);
                        Gson gson = new Gson();
                        JingguanNumBean numBean = gson.fromJson(response, JingguanNumBean.class);
                        // State 0 is success; any other state shows the server message, and
                        // netData does not run.
                        if (numBean.getState() == 0) {
                            jg_num = numBean.getData().getDatanum();
                            netData();
                        } else {
                            Toast.makeText(WgImgShowActivity.this, "" + numBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    FacadeListBean facadeListBean;

    /**
     * Requests page newPage with the same filters as wgsl and appends one bean per big image; each
     * bean also stores those filters so the next page can be requested from it.
     */
    private void netData() {

        Map<String, String> map = new HashMap<>();
        if (keys == null) {
            if (!fl_1.equals("")) {
                map.put("fl1", fl_1);
            }
            if (!fl_2.equals("")) {
                map.put("fl2", fl_2);
            }
            if (!fl_3.equals("")) {
                map.put("fl3", fl_3);
            }
            if (!jzfg.equals("")) {
                map.put("jzfg", jzfg);
            }
            if (!gjz.equals("")) {
                map.put("gjz", gjz);
            }
            if (!wjgs.equals("")) {
                map.put("wjgs", wjgs);
            }


            if (!px.equals("")) {
                if (px.equals("1")) {
                    map.put("gzd", "0");
                }
                if (px.equals("2")) {
                    map.put("fbsj", "0");
                }
            }

            if (!vip.equals("1") || !wysc.equals("1")) {
                if (vip.equals("2")) {
                    map.put("datatype", "1");
                }
                if (wysc.equals("2")) {
                    map.put("datatype", "2");
                }
            }
        } else {
            map.put("skey", keys);
        }
        // newPage was set in onPageSelected to the current page plus one.
        map.put("page", newPage);
        map.put("username", uname);

        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);


        OkHttpUtils
                .post()// 请求方式
                .params(map)
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_WaiGuan/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("waa", "外观数据" + response);
                        facadeListBean = new Gson().fromJson(response, FacadeListBean.class);
                        List<FacadeListBean.DataBean.WglistBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(facadeListBean.getData().getWglist());
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).getBigImgs().size(); j++) {
                                WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                wgImgShowBean.setOriginUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                                wgImgShowBean.setThumbnailUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                                // AllData comes from jg_num, which wgsl set just before this
                                // request.
                                wgImgShowBean.setAllData(jg_num + "");
                                wgImgShowBean.setMoney(imgDataBeanList.get(i).getJe());
                                wgImgShowBean.setTitle(imgDataBeanList.get(i).getTitle());
                                wgImgShowBean.setZlgs(imgDataBeanList.get(i).getWjgs());
                                wgImgShowBean.setZlbh(imgDataBeanList.get(i).getBh());
                                wgImgShowBean.setZlgs(imgDataBeanList.get(i).getWjgs());
                                wgImgShowBean.setIsSc(imgDataBeanList.get(i).getIsSC());
                                wgImgShowBean.setXmid(imgDataBeanList.get(i).getXmid());
                                wgImgShowBean.setM_id(imgDataBeanList.get(i).getId() + "");
                                wgImgShowBean.setZjzt(imgDataBeanList.get(i).getZjzt() + "");
                                wgImgShowBean.setIszj(imgDataBeanList.get(i).getIszj() + "");
                                wgImgShowBean.setRwbh(imgDataBeanList.get(i).getRwbh() + "");
                                wgImgShowBean.setTgtgnum(imgDataBeanList.get(i).getTgtgnum() + "");
                                wgImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeanList.get(i).getBigImgs().size());
                                // newPage "3" with i 0 gives rank 41.
                                wgImgShowBean.setTopNum((Integer.parseInt(newPage) - 1) * 20 + (i + 1));
                                wgImgShowBean.setBigImageList(imgDataBeanList.get(i).getBigImgs());
                                wgImgShowBean.setPage(newPage);
                                // Storing the filter fields on each bean lets onPageSelected copy
                                // them back when the end of this page is reached.
                                wgImgShowBean.setJzfg(jzfg);
                                wgImgShowBean.setKeys(keys);
                                wgImgShowBean.setFl_1(fl_1);
                                wgImgShowBean.setFl_2(fl_2);
                                wgImgShowBean.setFl_3(fl_3);
                                wgImgShowBean.setGjz(gjz);
                                wgImgShowBean.setWjgs(wjgs);
                                wgImgShowBean.setPx(px);
                                wgImgShowBean.setVip(vip + "");
                                wgImgShowBean.setWysc(wysc + "");
                                imageInfoList.add(wgImgShowBean);

                            }

                        }

                        List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            String imgId = imgDataBeanList.get(i).getId() + "";
                            imgIdList.add(imgId);

                        }

                        wgImgShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Sends lx "0" to add favourite wgid and "1" to remove it. The local list state was flipped
     * before the call, so success only updates the icon and shows a toast. An error or a non-zero
     * state hands the same arguments to scFailed.
     */
    public void scOperation(String uname, String bh, final String czlx, String uid, final String wgid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("id", wgid);
        params.put("bh", bh);
        params.put("lx", czlx);
        OkHttpUtils
                .post()// 请求方式
                .params(params)
                .url("https://www.archdata.example/api_system/api_android/archdata/ad_waiguan/setCollection.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--收藏" + e);
                        scFailed(czlx, bh, wgid);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**收藏" + response);

                        Gson gson = new Gson();
                        ScBean scBean = gson.fromJson(response, ScBean.class);
                        if (scBean.getState().equals("0")) {
                            if (czlx.equals("0")) {
                                ivShoucang.setImageResource(R.drawable.shoucang);
                                ToastUtils.show(WgImgShowActivity.this, "成功收藏");
                            } else {
                                ivShoucang.setImageResource(R.drawable.un_shoucang);
                                ToastUtils.show(WgImgShowActivity.this, "取消收藏");

                            }

                        } else {
                            scFailed(czlx, bh, wgid);
                        }
                    }
                });

    }

    //收藏/取消收藏没有成功：把该外观的收藏状态、图标和listZlbh退回点击之前
    private void scFailed(String czlx, String bh, String wgid) {
        // czlx "0" was an attempted add, so IsSc reverts to "0"; "1" was a removal and reverts to
        // "1".
        String isSc = czlx.equals("0") ? "0" : "1";
        for (WgImgShowBean bean : imageInfoList) {
            if (TextUtils.equals(bean.getM_id(), wgid)) {
                bean.setIsSc(isSc);
            }
        }
        // The icon changes only when the failed item is still the one on screen.
        if (TextUtils.equals(imageInfoList.get(currentItem).getM_id(), wgid)) {
            ivShoucang.setImageResource(isSc.equals("0") ? R.drawable.un_shoucang : R.drawable.shoucang);
        }
        // A failed add had removed bh from listZlbh, so it is added back. A failed removal had
        // added it, so List.remove(Object) drops the first occurrence.
        if (czlx.equals("0")) {
            listZlbh.add(bh);
        } else {
            listZlbh.remove(bh);
        }
        ToastUtils.show(this, "收藏失败");
    }

    /**
     * Posts an order request for item id. The response either leads to an immediate download or
     * supplies the fields for a WeChat PayReq.
     */
    public void netPay(String userid, String id, String lx, String sb) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", userid);
        params.put("id", id);
        params.put("lx", "外观");
        params.put("p", "APP_Android");


        OkHttpUtils
                .post()// 请求方式
                .params(params)
                .url("https://www.archdata.example/api_system/pay/wx/archdata/UnifiedOrder.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "外观支付" + response);
                        // The download link is built from currentItem when the response arrives,
                        // in the same form as the free-download branch of onClick.
                        String downLink = "https://www.archdata.example/api_system/api_android/archdata/ad_waiguan/getdown.ashx?uid="
                                + userId + "&id=" + imageInfoList.get(currentItem).getM_id();
                        try {
                            JSONObject obj = new JSONObject(response);

                            // money 0 and a non-zero ispay both download straight away and set
                            // downFirst.
                            if (obj.getInt("money") == 0) {
                                downDwg(downLink);
                                downFirst = "1";
                            } else {
                                if (obj.getInt("ispay") != 0) {
                                    downDwg(downLink);
                                    downFirst = "1";
                                } else {
                                    // An empty data string ends the flow here without a pay
                                    // request.
                                    if (!obj.getString("data").equals("")) {
                                        JSONObject result = obj.getJSONObject("data");

                                        String appid = result.getString("appid");
                                        String noncestr = result.getString("noncestr");
                                        String packageX = result.getString("package");
                                        String partnerid = result.getString("partnerid");
                                        String prepayid = result.getString("prepayid");
                                        String timestamp = result.getString("timestamp");
                                        String paySign = result.getString("sign");


                                        // A separate API instance is registered with APP_ID for
                                        // the payment request, and the server's fields are copied
                                        // into the PayReq unchanged.
                                        IWXAPI msgApi = WXAPIFactory.createWXAPI(WgImgShowActivity.this, null);
                                        msgApi.registerApp(APP_ID);
                                        PayReq request = new PayReq();
                                        request.appId = appid;
                                        request.partnerId = partnerid;
                                        request.prepayId = prepayid;
                                        request.packageValue = packageX;
                                        request.nonceStr = noncestr;
                                        request.timeStamp = timestamp;
                                        request.sign = paySign;

                                        msgApi.sendReq(request);


                                    }
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Items with xmid above 0 only open WgDownListActivity with their big-image list and title.
     * Others download loadUrl on a worker thread and report the outcome through handler.
     */
    public void downDwg(final String loadUrl) {
        int xm = Integer.parseInt(xmid);
        if (xm > 0) {
            Intent intent = new Intent(WgImgShowActivity.this, WgDownListActivity.class);
            intent.putStringArrayListExtra("bigImageList", (ArrayList<String>) bigImageList);
            intent.putExtra("name", imageInfoList.get(currentItem).getTitle());
            startActivity(intent);
        } else {
            Log.e("waa", "loadUrl:" + loadUrl);

            mProgressDialog = new ProgressDialog(WgImgShowActivity.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
            // Not cancellable, so the dialog stays until the worker thread dismisses it.
            mProgressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
            mProgressDialog.show();

            new Thread() {
                @Override
                public void run() {
                    // sdCardIsAvailable requires mounted external storage and a writable app files
                    // directory; otherwise code 2 is sent at once.
                    if (sdCardIsAvailable()) {
                        String gsFile = "";
                        try {
                            URL url = new URL(loadUrl);
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            // The file extension is taken from the Content-Disposition header of a
                            // separate connection to the same URL.
                            String netName = urlConnection.getHeaderField("Content-Disposition");
                            Log.e("waa", "+++++" + netName);
                            // Without that header the attempt ends after dismissing the progress
                            // dialog, and no handler message is sent.
                            if (netName == null) {
                                requestPermission();
                                mProgressDialog.dismiss();
                                return;
                            }
                            // Everything from the last dot on, so a header ending in "plan.dwg"
                            // gives ".dwg".
                            gsFile = netName.substring(netName.lastIndexOf("."), netName.length());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If reading the header threw, gsFile stays "" and the name is the Zlbh
                        // alone.
                        dwgName = imageInfoList.get(currentItem).getZlbh() + gsFile;
                        filePath = getExternalFilesDir(null).getAbsolutePath() + "/搜建筑/外观";
                        File file10 = new File(filePath);
                        if (!file10.exists()) {
                            file10.mkdirs();
                        }
                        // getFileName keeps only the text after the last "/", so a Zlbh containing
                        // a slash is shortened.
                        file1 = new File(filePath, getFileName(dwgName));


                        // An existing file with that name is reused without downloading, and code
                        // 3 opens the share sheet.
                        if (file1.exists()) {
                            mProgressDialog.dismiss();
                            Message msg = Message.obtain();
                            msg.obj = file1;
                            msg.what = DOWNLOAD_SUCCESS_HAVE_FILE;
                            handler.sendMessage(msg);
                        } else {
                            // Blocks this worker thread until the body is written; a null result
                            // becomes code 2.
                            File downloadfile = downLoad(loadUrl, file1.getAbsolutePath(), mProgressDialog);

                            Message msg = Message.obtain();
                            if (downloadfile != null) {
                                msg.obj = downloadfile;
                                msg.what = DOWNLOAD_SUCCESS;
                            } else {
                                msg.what = DOWNLOAD_ERROR;
                            }
                            handler.sendMessage(msg);
                            mProgressDialog.dismiss();
                        }

                    } else {
                        mProgressDialog.dismiss();
                        handler.sendEmptyMessage(DOWNLOAD_ERROR);
                    }
                }
            }.start();
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates it. As an Activity
     * field that is the main thread, so these cases may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    dialogShow();
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.show(WgImgShowActivity.this, "文件加载失败");
                    break;
                case DOWNLOAD_SUCCESS_HAVE_FILE:
                    // Code 3 opens the after-download sheet for file1; taps on ll_wx, ll_qq and
                    // tv_dismiss are handled in onClick.
                    dialog = new Dialog(context, R.style.MyDialog);
                    inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share_wx, null);
                    llWx = inflate.findViewById(R.id.ll_wx);
                    llqq = inflate.findViewById(R.id.ll_qq);
                    tvDismiss = inflate.findViewById(R.id.tv_dismiss);
                    llWx.setOnClickListener(WgImgShowActivity.this);
                    llqq.setOnClickListener(WgImgShowActivity.this);
                    tvDismiss.setOnClickListener(WgImgShowActivity.this);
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


    private Dialog dialog;
    private View inflate;
    private TextView tvDismiss;


    /**
     * Shows the completion notice. Confirming sends code 3 so the share sheet opens for file1, and
     * the check listener does nothing.
     */
    private void dialogShow() {
        new HaveCheckDialog(context, R.style.dialog, "下载完成，可以在【我的】，【我的下载】下【外观】中查找外观下载记录，也可以在手机中的【文件管理】中Android > data > cn.torrabex > files > 搜建筑 文件夹下查看", new HaveCheckDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Message msg = Message.obtain();
                    msg.obj = file1;
                    msg.what = DOWNLOAD_SUCCESS_HAVE_FILE;
                    handler.sendMessage(msg);

                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }, new HaveCheckDialog.OnCkeckListener() {
            @Override
            public void onCkeck(Dialog dialog, boolean isCheck) {

            }
        }).setTitle("提示").show();
    }

    /**
     * True only when external storage is mounted and the app's external files directory can be
     * written.
     */
    private boolean sdCardIsAvailable() {

        String status = Environment.getExternalStorageState();

        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File sd = new File(getExternalFilesDir(null).getAbsolutePath());
            return sd.canWrite();
        } else
            return false;
    }


    /**
     * Writes the response body to savedfilepath and returns that file when the status is 200. Any
     * other status returns null without writing, and an exception deletes a partly written file
     * and returns null.
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        File file = null;
        try {
            // Formats the two progress numbers as whole megabytes.
            pd.setProgressNumberFormat("%1d M /%2d M");
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect phase gets a 5-second limit; no read timeout is set here.
            conn.setConnectTimeout(5 * 1000);

            if (conn.getResponseCode() == 200) {
                int max = conn.getContentLength();
                // Progress is counted in whole MiB, truncated: a 5,000,000-byte body gives max 4,
                // since 5,000,000 / 1024 / 1024 ≈ 4.77.
                pd.setMax(max / 1024 / 1024);
                InputStream is = conn.getInputStream();

                file = new File(String.valueOf(savedfilepath));
                FileOutputStream fos = new FileOutputStream(file);
                byte buffer[] = new byte[1024];
                int len = 0;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);

                    total += len;

                    int progressTmp = total * 100 / max;

                    pd.setProgress(total / 1024 / 1024);

                }
                fos.flush();
                fos.close();
                is.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none, since
     * lastIndexOf returns -1 and -1 + 1 is 0; "a/b.dwg" gives "b.dwg".
     */
    public static String getFileName(String serverurl) {
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }

    /**
     * Sends a file to a WeChat chat. pathNew is the content URI string from getFileUri, and the
     * size limit set below is 500 × 1024 × 1024 = 524,288,000 bytes.
     */
    private void shareFileToWeiXin(String pathNew, String name) {

        if (!(mIWXAPI == null)) {
            if (!mIWXAPI.isWXAppInstalled()) {
                ToastUtils.show(this, "您还未安装微信客户端呢");
                return;
            }
        }

        //初始化一个WXFileObject对象
        WXFileObject fileObj = new WXFileObject();
        //设置文件最大上限
        fileObj.setContentLengthLimit(500 * 1024 * 1024);
        fileObj.filePath = pathNew;

        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = name;


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request so its response can be told apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    /**
     * Reads a whole file into memory with one read call per byte; returns null when opening or
     * reading fails.
     */
    public static byte[] inputStreamToByte(String path) {
        try {
            FileInputStream fis = new FileInputStream(path);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = fis.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shares a link to the current item, with its title as both title and description; flag 0
     * targets a chat and any other value the timeline.
     */
    private void wechatShare(String shareUrl, final int flag) {

        if (!(mIWXAPI == null)) {
            if (!mIWXAPI.isWXAppInstalled()) {
                ToastUtils.show(this, "您还未安装微信客户端呢");
                return;
            }
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "" + imageInfoList.get(currentItem).getTitle();

        msg.description = imageInfoList.get(currentItem).getTitle();


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // flag 0 picks a chat, and any other value the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mIWXAPI.sendReq(req);
    }


    public Bitmap returnBitMap(final String url) {
        final Bitmap[] bitmap = {null};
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
                    bitmap[0] = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        return bitmap[0];
    }

    /**
     * 请求访问外部存储权限
     */
    private void requestPermission() {
        //判断当前Activity是否已经获得了该权限
        if (Build.VERSION.SDK_INT >= 23) {//6.0权限申请
            // On API 23 and above, a missing permission leads to an explanation dialog and a
            // request with code 10, and a grant then reaches saveImage through
            // onPermissionsGranted.
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (!EasyPermissions.hasPermissions(context, mPermissionList)) { //申请储存权限
                new CommomDialog(WgImgShowActivity.this, R.style.dialog, "搜建筑需要访问您的[储存]权限，以便于您下载图纸文件等内容。", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            EasyPermissions.requestPermissions(WgImgShowActivity.this, "下载文件需要读取储存的权限", 10, mPermissionList);
                            dialog.dismiss();
                        } else {
                            EasyPermissions.requestPermissions(WgImgShowActivity.this, "下载文件需要读取储存的权限", 10, mPermissionList);
                        }
                    }
                }).setTitle("储存权限申请").show();


            } else {
                // Permissions already granted: save at once.
                saveImage();
            }

        } else {
            // Below API 23 storage access is not requested at runtime here, so the image is saved
            // at once.
            saveImage();
        }
    }

    /*
     * save pic
     */
    private void saveImage() {
        // The URL is read on the calling thread, so the saved image is the one on screen at tap
        // time even if the user swipes before the thread runs.
        final String urls = imageInfoList.get(currentItem).getOriginUrl();
        new Thread(new Runnable() {
            Bitmap bitmap = null;

            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urls);
                    try {
                        InputStream is = url.openConnection().getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        bitmap = BitmapFactory.decodeStream(bis);

                        // ImgUtils.saveImageToGallery stores the decoded bitmap, and its boolean
                        // picks the success or failure toast.
                        boolean isSaveSuccess = ImgUtils.saveImageToGallery(getApplicationContext(), bitmap);
                        if (isSaveSuccess) {
                            Looper.prepare();
                            ToastUtils.show(WgImgShowActivity.this, "保存图片成功");
                            Looper.loop();
                        } else {
                            Looper.prepare();
                            ToastUtils.show(WgImgShowActivity.this, "保存图片失败,请稍后重试");
                            Looper.loop();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
     * this Activity for every request code, including 1 and 10.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Resetting WgImgView keeps the next launch from reusing this screen's list; closePage is
     * forwarded only when an adapter was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        WgImgView.getInstance().reset();
        if (wgImgShowPreviewAdapter != null) {
            wgImgShowPreviewAdapter.closePage();
        }
    }

    /**
     * Routing through handlerHolder means the frame changes in handleMessage, after any messages
     * already queued.
     */
    private void gone() {
        handlerHolder.sendEmptyMessage(3);
    }

    /**
     * Code 4 shows the original-image frame and sets originalStatus.
     */
    private void visible() {
        handlerHolder.sendEmptyMessage(4);
    }


    /**
     * Any granted request leads to saveImage.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.i("yaya", "onPermissionsGranted:" + requestCode + ":" + list.size());
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("yaya", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A permanently denied permission can only be granted from the system settings, so the
        // settings dialog is opened; coming back lands in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(WgImgShowActivity.this, perms)) {
            new AppSettingsDialog
                    .Builder(WgImgShowActivity.this)
                    .build()
                    .show();
        }
    }

    /**
     * Returning from the settings screen retries saveImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {//从 AppSettingsDialog 打开的设置页返回
            Log.i("yaya", "onPermissionsDenied:------>自定义设置授权后返回APP");
            saveImage();
        }
    }


    //得到文件Uri
    public String getFileUri(Context context, File file) {
        // Stays null when file is null or does not exist.
        String uriString = null;

        if (file != null && file.exists()) {

            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            Uri pathUri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", file);
            // Grants WeChat's package read access to this URI so it can open the shared file.
            context.grantUriPermission("com.tencent.mm", pathUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriString = pathUri.toString();
        }
        return uriString;
    }
}
