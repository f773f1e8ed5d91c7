/*
 * Full-screen paged viewer for image entries that are handed over through the JgxpImgView
 * singleton, with a bottom bar showing the selected entry's title, zlbh, format, price, image
 * counter and collection state. Swiping refreshes that bar from the selected JgxpImgShowBean. When
 * the swipe reaches the last entry of a fully loaded 20-item page, the next page is fetched and
 * appended in place to imageInfoList, and the adapter is then notified. Original-image loading is
 * driven by messages 0–4 posted through handlerHolder. File downloads run on worker threads and
 * report to the separate `handler` field. Collection toggles change local state before the server
 * answers, and scFailed rolls them back.
 */
package cn.torrabex.module.home.jgxp;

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
import cn.torrabex.adapter.JgxpImgShowPreviewAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.JgxpImgShowBean;
import cn.torrabex.bean.JingguanListBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.bean.ScBean;
import cn.torrabex.module.home.hx.ZhengjiDataActivity;
import cn.torrabex.module.home.xxm.NewProjectDataActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.JgxpImgView;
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
 * Implements three callback roles: View.OnClickListener receives clicks from the page buttons and
 * from every dialog this class inflates; Handler.Callback receives the handlerHolder messages 0–4;
 * EasyPermissions.PermissionCallbacks receives the storage-permission results forwarded from
 * onRequestPermissionsResult.
 */
public class JgxpmImgShowActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback, EasyPermissions.PermissionCallbacks {

    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes.
     */
    public static final int IMAGE_LENGTH_LIMIT = 6 * 1024 * 1024;
    /**
     * Message codes for the `handler` field, not for handlerHolder; the two handlers are separate,
     * so numeric overlap with handlerHolder's 0–4 codes does not collide.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;

    /**
     * Means the target file was already on disk (or the user confirmed the completion dialog);
     * `handler` reacts by opening the file share sheet.
     */
    public static final int DOWNLOAD_SUCCESS_HAVE_FILE = 3;

    /**
     * Static, so shareFileToWeiXin, wechatShare and the download click path all use the instance
     * that the most recent onCreate created in regToWx.
     */
    public static IWXAPI mIWXAPI;
    /**
     * Passed to createWXAPI and registerApp in regToWx, and to registerApp again on the separate
     * payment API instance in netPay.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private View rootView;
    private HackyViewPager viewPager;
    private FrameLayout fm_image;
    private TextView tv_show_origin;
    private ImageView img_download;
    private ImageView imgCloseButton;

    /**
     * Wraps this activity as its Handler.Callback; gone() and visible() post through it, so
     * overlay visibility changes run in the order they were queued.
     */
    private HandlerUtils.HandlerHolder handlerHolder;
    private String downloadFolderName = "";
    private JgxpImgShowPreviewAdapter jgxpImgShowPreviewAdapter;

    /**
     * Positions in imageInfoList whose m_id equals the requested imgRid; an item with several big
     * images occupies consecutive positions, and the first match becomes the starting page.
     */
    List<Integer> imgIdList = new ArrayList<>();


    /**
     * An empty userId is treated as "not logged in" by the collect, download and collecting-label
     * clicks; it is re-read in onResume so a login done in LoginActivity takes effect on return.
     */
    String userId = "";
    String uname = "";

    /**
     * Flat list with one bean per big image; the next-page requests append to this same reference,
     * which was given to the adapter in onCreate before notifyDataSetChanged is called.
     */
    private List<JgxpImgShowBean> imageInfoList;
    private String imgId;
    private boolean isShowIndicator, isShowDownButton, isShowCloseButton, isShowOriginButton;
    /**
     * Index into imageInfoList of the selected page; every button action reads the bean at this
     * index.
     */
    private int currentItem;
    private ImageView ivBack;
    private TextView tvName;
    private RelativeLayout llFenxiang;
    private RelativeLayout llSc;
    private RelativeLayout llLoad;
    private ImageView ivShoucang;
    /**
     * zlbh values of entries un-collected during this visit: un-collecting adds one, collecting
     * again removes it, and scFailed reverses either step. The list is posted on EventBus when the
     * viewer is left through the back button or onBackPressed.
     */
    List<String> listZlbh = new ArrayList<String>();


    private TextView tvDi;
    private TextView tvMoney;
    private TextView tvZlbh;
    private TextView tvDismiss;
    private TextView tv_zlgs;
    /**
     * Shared by the share sheet, the file share sheet and nothing else; btn_cancel and tv_dismiss
     * dismiss whichever of those was assigned last.
     */
    private Dialog dialog;
    private View inflate;
    private LinearLayout llWx;
    private LinearLayout llqq;
    private Button savePic, shareWx, shareQuan, cancel;
    /**
     * File found or written by downDwg's worker thread; the ll_wx and ll_qq clicks and the
     * completion dialog all act on it.
     */
    private File file1;
    private String[] permissions;
    private int requestCode;
    private int[] grantResults;
    /**
     * These four flags record which overlays should come back when setAlpha returns to full
     * opacity.
     */
    private boolean indicatorStatus = false;
    private boolean originalStatus = false;
    private boolean downloadButtonStatus = false;
    private boolean closeButtonStatus = false;
    private String currentItemOriginPathUrl = "";
    private ProgressDialog mProgressDialog;
    private String filePath;
    private Context context;
    /**
     * zlbh of the downloaded entry plus the extension taken from Content-Disposition; it is also
     * the title of the file shared to WeChat.
     */
    String dwgName;
    private static final int REQUEST_CODE_SAVE_IMG = 10;
    /**
     * Total entry count returned by getDataNum; netData writes it into every appended bean's
     * allData, which the paging check compares against.
     */
    int jg_num;
    JingguanListBean jgxpBean;
    private TextView tv_go_xm;
    String xmid;
    private TextView tv_zj;
    String zjzt;
    String iszj;
    String rwbh;
    /**
     * zlbh of the entry that last started a next-page fetch; the paging check compares against it
     * so the several images of one item do not each start a fetch.
     */
    String zl_bh = "";
    /**
     * Set to "1" by netPay whenever it goes straight to downDwg.
     */
    String downFirst = "0";
    /**
     * The fields from page through tgtgnum are copied from the selected bean in onPageSelected, so
     * the next-page requests repeat the same list type, filters and page number that produced that
     * bean.
     */
    String page;
    String newPage;
    String state;
    String downTime;
    String keys;
    String gjz;
    String jzfg;
    String vip;
    String wysc;
    String px;
    String fl_1;
    String fl_2;
    String fl_3;
    String wjgs;
    String tgtgnum;
    private RelativeLayout rl_xiangqing;

    /**
     * The context must be an Activity: it is cast to apply the fade transition after
     * startActivity, and any other Context throws ClassCastException at that cast. A null context
     * does nothing.
     */
    public static void activityStart(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, JgxpmImgShowActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgxpm_img_show);

        // Read before initView so that the click handlers set up there see the current login.
        userId = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");

        // Registers the WeChat API before any share or payment click can use mIWXAPI.
        regToWx();
        // From Lollipop on, layout extends under a transparent status bar; KitKat only supports
        // the translucent flag, so it takes that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Kept as a field because Glide, the permission checks and the dialogs built inside
        // `handler` need a Context outside this method.
        context = this;

        // Must exist before checkCache runs below, because checkCache posts through it via gone()
        // and visible().
        handlerHolder = new HandlerUtils.HandlerHolder(this);

        // initView finishes the activity when the list is empty; the isFinishing check stops here
        // so that no adapter is built over an empty or null list.
        initView();
        if (isFinishing()) {
            return;
        }
        if (isShowOriginButton) {
            checkCache(currentItemOriginPathUrl);
        }
        // The adapter must be set before setCurrentItem, otherwise there is no page to move to.
        jgxpImgShowPreviewAdapter = new JgxpImgShowPreviewAdapter(this, imageInfoList);
        viewPager.setAdapter(jgxpImgShowPreviewAdapter);
        viewPager.setCurrentItem(currentItem);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // Keeps the origin URL in step with the new page so the cache check below looks at
                // this page's image.
                currentItemOriginPathUrl = imageInfoList.get(position).getOriginUrl();
                isShowOriginButton = JgxpImgView.getInstance().isShowOriginButton(currentItem);
                if (isShowOriginButton) {
                    checkCache(currentItemOriginPathUrl);
                }
                tvName.setText(imageInfoList.get(currentItem).getTitle());
                tvZlbh.setText(imageInfoList.get(currentItem).getZlbh());
                tv_zlgs.setText("格式:" + imageInfoList.get(currentItem).getZlgs());
                tvMoney.setText("￥" + imageInfoList.get(currentItem).getMoney());
                tvDi.setText(imageInfoList.get(currentItem).getDownSHow());
                // isSc "0" means not collected; any other value shows the collected icon.
                if (imageInfoList.get(currentItem).getIsSc().equals("0")) {
                    ivShoucang.setImageResource(R.drawable.un_shoucang);
                } else {
                    ivShoucang.setImageResource(R.drawable.shoucang);
                }

                // page is the request page that produced this bean; the paging check below
                // multiplies it by 20.
                page = imageInfoList.get(currentItem).getPage();

                xmid = imageInfoList.get(currentItem).getXmid();
                // xmid must parse as an int; a positive value shows the link to the related
                // project page.
                int xmId = Integer.parseInt(xmid);
                if (xmId > 0) {
                    tv_go_xm.setVisibility(View.VISIBLE);
                } else {
                    tv_go_xm.setVisibility(View.GONE);
                }

                // Filter values are copied from the bean so that jgsl and netData repeat the query
                // that produced it.
                jzfg = imageInfoList.get(currentItem).getJzfg();
                fl_1 = imageInfoList.get(currentItem).getFl_1();
                fl_2 = imageInfoList.get(currentItem).getFl_2();
                fl_3 = imageInfoList.get(currentItem).getFl_3();
                px = imageInfoList.get(currentItem).getPx();
                vip = imageInfoList.get(currentItem).getVip();
                wysc = imageInfoList.get(currentItem).getWysc();
                gjz = imageInfoList.get(currentItem).getGjz();
                wjgs = imageInfoList.get(currentItem).getWjgs();

                zjzt = imageInfoList.get(currentItem).getZjzt();
                iszj = imageInfoList.get(currentItem).getIszj();
                rwbh = imageInfoList.get(currentItem).getRwbh();
                tgtgnum = imageInfoList.get(currentItem).getTgtgnum();

                // The label has three outcomes when iszj is "1": a positive tgtgnum shows a
                // download label with the count; otherwise zjzt "1" hides it, and any other zjzt
                // shows the collecting label. When iszj is not "1" the label is hidden.
                if (iszj.equals("1")) {
                    int tt = Integer.parseInt(tgtgnum);
                    if (tt > 0) {
                        tv_zj.setVisibility(View.VISIBLE);
                        tv_zj.setText("下载相关资料（" + tt + "）");
                    } else {
                        if (zjzt.equals("1")) {
                            tv_zj.setVisibility(View.GONE);
                        } else {
                            tv_zj.setVisibility(View.VISIBLE);
                            tv_zj.setText("此景观征集文件中");
                        }
                    }
                } else {
                    tv_zj.setVisibility(View.GONE);
                }

                // downTime and state mark which list the bean came from; they choose the fetch
                // endpoint below.
                downTime = imageInfoList.get(currentItem).getDowntime();
                keys = imageInfoList.get(currentItem).getKeys();
                state = imageInfoList.get(currentItem).getState();
                // 滑到当前页最后一项且还有更多数据时加载下一页
                if (imageInfoList.get(currentItem).getTopNum() != Integer.parseInt(imageInfoList.get(currentItem).getAllData())) {
                    if (imageInfoList.get(currentItem).getTopNum() < Integer.parseInt(imageInfoList.get(currentItem).getAllData())) {
                        if (Integer.parseInt(page) * 20 == imageInfoList.get(currentItem).getTopNum()) {
                            // Every image of the 40th item carries topNum 40, so this zlbh
                            // comparison keeps the fetch from starting again for the same item.
                            if (zl_bh == imageInfoList.get(currentItem).getZlbh()) {
                                Log.e("waa", "--------");
                            } else {
                                Log.e("waa", "++++++++++");
                                zl_bh = imageInfoList.get(currentItem).getZlbh();
                                int x = Integer.parseInt(page);
                                newPage = x + 1 + "";
                                // A non-empty state fetches the collection list and a non-empty
                                // downTime fetches the download list; when both are empty, jgsl
                                // requests the count and then netData fetches the general list.
                                if (TextUtils.isEmpty(state) == false) {
                                    scJg(uname, newPage);
                                }
                                if (TextUtils.isEmpty(downTime) == false) {
                                    netDownData(uname, newPage);
                                }
                                if (TextUtils.isEmpty(state) && TextUtils.isEmpty(downTime)) {
                                    jgsl();

                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Reads everything from the JgxpImgView singleton first, then binds views; the data must come
     * first because the empty-list exit returns before any findViewById.
     */
    public void initView() {
        imageInfoList = JgxpImgView.getInstance().getImageInfoList();

        // onBackPressed posts listZlbh and finishes; onCreate checks isFinishing to stop after
        // this.
        if (imageInfoList == null || imageInfoList.size() == 0) {
            onBackPressed();
            return;
        }
        downloadFolderName = JgxpImgView.getInstance().getFolderName();
        isShowDownButton = JgxpImgView.getInstance().isShowDownButton();
        isShowCloseButton = JgxpImgView.getInstance().isShowCloseButton();
        isShowIndicator = JgxpImgView.getInstance().isShowIndicator();
        imgId = JgxpImgView.getInstance().getImgRid();


        // At least one entry must match imgRid, because imgIdList.get(0) below throws on an empty
        // list.
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (imageInfoList.get(i).getM_id().equals(imgId)) {
                imgIdList.add(i);
            }
        }
        currentItem = imgIdList.get(0);
        currentItemOriginPathUrl = imageInfoList.get(currentItem).getOriginUrl();
        isShowOriginButton = JgxpImgView.getInstance().isShowOriginButton(currentItem);

        // rootView's background is what setAlpha dims.
        rootView = findViewById(R.id.rootView);
        viewPager = findViewById(R.id.viewPager);
        fm_image = findViewById(R.id.fm_image);
        tv_show_origin = findViewById(R.id.tv_show_origin);
        img_download = findViewById(R.id.img_download);
        imgCloseButton = findViewById(R.id.imgCloseButton);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvName = (TextView) findViewById(R.id.tv_name);
        llFenxiang = (RelativeLayout) findViewById(R.id.ll_fenxiang);
        llSc = (RelativeLayout) findViewById(R.id.ll_shoucang);
        llLoad = (RelativeLayout) findViewById(R.id.ll_xiazai);
        ivShoucang = (ImageView) findViewById(R.id.iv_shoucang);
        tvDi = (TextView) findViewById(R.id.tv_di);
        tvMoney = (TextView) findViewById(R.id.tv_sj);
        tvZlbh = (TextView) findViewById(R.id.tv_zlbh);
        tv_zlgs = (TextView) findViewById(R.id.tv_zlgs);
        tv_go_xm = (TextView) findViewById(R.id.tv_go_xm);
        tv_zj = (TextView) findViewById(R.id.tv_zj);
        rl_xiangqing = (RelativeLayout) findViewById(R.id.rl_xiangqing);

        // Every button routes to onClick, which tells them apart by view id.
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
        // The status flags mirror the initial visibility so that setAlpha can restore exactly
        // these overlays.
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

        // An empty title hides the title view instead of showing a blank line.
        if (!imageInfoList.get(currentItem).getTitle().equals("")) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(imageInfoList.get(currentItem).getTitle());
        } else {
            tvName.setVisibility(View.GONE);
        }

        tvName.setText(imageInfoList.get(currentItem).getTitle());

        tvName.setFocusable(true);
        tvName.setFocusableInTouchMode(true);
        //设置不间断的滚动
        tvName.setSingleLine(true);
        tvName.requestFocus();
        tvZlbh.setText(imageInfoList.get(currentItem).getZlbh());
        tv_zlgs.setText("格式:" + imageInfoList.get(currentItem).getZlgs());


        tvMoney.setText("￥" + imageInfoList.get(currentItem).getMoney());
        tvDi.setText(imageInfoList.get(currentItem).getDownSHow());
        if (imageInfoList.get(currentItem).getIsSc().equals("0")) {
            ivShoucang.setImageResource(R.drawable.un_shoucang);
        } else {
            ivShoucang.setImageResource(R.drawable.shoucang);
        }

        xmid = imageInfoList.get(currentItem).getXmid();

        // Same project-link rule as onPageSelected: xmid must parse as an int, and only a positive
        // id shows the link.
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

        // Same three-way label rule as onPageSelected, applied to the starting entry.
        if (iszj.equals("1")) {
            int tt = Integer.parseInt(tgtgnum);
            if (tt > 0) {
                tv_zj.setVisibility(View.VISIBLE);
                tv_zj.setText("下载相关资料（" + tt + "）");
            } else {
                if (zjzt.equals("1")) {
                    tv_zj.setVisibility(View.GONE);
                } else {
                    tv_zj.setVisibility(View.VISIBLE);
                    tv_zj.setText("此景观征集文件中");
                }
            }
        } else {
            tv_zj.setVisibility(View.GONE);
        }


    }

    /**
     * The switch and the if-chain test distinct ids, so each click runs one branch; the dialog
     * buttons (save_pic, share_wx, ll_wx and the others) reach this method because their listeners
     * are set to this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_download:
                // Only requests the permission here; a grant flows through
                // onRequestPermissionsResult to EasyPermissions and then to onPermissionsGranted,
                // which calls saveImage.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtil.getInstance()._short(context, "您拒绝了存储权限，下载失败！");
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case R.id.tv_show_origin:
                // Message 0 makes handleMessage start loading the current original image.
                handlerHolder.sendEmptyMessage(0);
                break;
            case R.id.imgCloseButton:
                onBackPressed();
                break;
        }

        if (v.getId() == R.id.iv_back) {
            //返回
            EventBus.getDefault().post(listZlbh);
            finish();

        }
        //收藏
        if (v.getId() == R.id.ll_shoucang) {
            // Without a login, confirming the dialog opens LoginActivity; cancelling does nothing.
            if (userId.equals("")) {
                new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(JgxpmImgShowActivity.this, LoginActivity.class));
                        }
                    }
                }).setTitle("提示").show();
            } else {
                // The change is applied locally before the request: every bean with the same m_id
                // (one per big image of that item) is flipped, and scFailed flips them back if the
                // server call fails.
                if (imageInfoList.get(currentItem).getIsSc().equals("0")) {

                    String mId = imageInfoList.get(currentItem).getM_id();
                    for (int j = 0; j < imageInfoList.size(); j++) {
                        if (TextUtils.equals(imageInfoList.get(j).getM_id(), mId)) {
                            imageInfoList.get(j).setIsSc("1");
                        }
                    }
                    // lx "0" asks to collect and lx "1" asks to un-collect; scOperation picks its
                    // icon and toast from this value.
                    scOperation(uname, imageInfoList.get(currentItem).getZlbh(), "0", userId, imageInfoList.get(currentItem).getM_id());
                    // Collecting again removes the zlbh that an earlier un-collect added in this
                    // visit.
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
                        if (TextUtils.equals(imageInfoList.get(j).getM_id(), mId)) {
                            imageInfoList.get(j).setIsSc("0");
                        }
                    }
                    scOperation(uname, imageInfoList.get(currentItem).getZlbh(), "1", userId, imageInfoList.get(currentItem).getM_id());
                    listZlbh.add(imageInfoList.get(currentItem).getZlbh());

                }
            }
        }
        //下载
        if (v.getId() == R.id.ll_xiazai) {
            if (userId.equals("")) {
                new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(JgxpmImgShowActivity.this, LoginActivity.class));
                        }
                    }
                }).setTitle("提示").show();
            } else {

                // Runtime storage permission exists from API 23; older releases take the else
                // branch without asking.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                    if (EasyPermissions.hasPermissions(context, mPermissionList)) {
                        // A money of "0" downloads directly through the download endpoint with uid
                        // and id; any other price first checks for the WeChat client and then
                        // creates a payment order in netPay.
                        if (imageInfoList.get(currentItem).getMoney().equals("0")) {
                            String downLink = "https://www.archive-api.example/API_System/api_Android/archData/ad_JingGuan/getDown.ashx?uid=" + userId + "&id=" + imageInfoList.get(currentItem).getM_id();
                            Log.e("waa", "下载地址：" + downLink);
                            downDwg(downLink);
                        } else {

                            if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
                                ToastUtils.show(this, "您还未安装微信客户端呢");
                                return;
                            }
                            // The order number kept in App is cleared before a new order is
                            // requested.
                            App.getInstance().setOrderNo("");
                            netPay(userId, imageInfoList.get(currentItem).getM_id(), "4", "0");
                        }

                    } else {

                        // Both confirm and cancel request the permission; only confirm dismisses
                        // the dialog.
                        new CommomDialog(this, R.style.dialog, "搜建筑需要访问您的[储存]权限，以便于您下载图纸文件等内容。", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    EasyPermissions.requestPermissions(JgxpmImgShowActivity.this, "下载文件需要读取储存的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
                                    dialog.dismiss();
                                } else {
                                    EasyPermissions.requestPermissions(JgxpmImgShowActivity.this, "下载文件需要读取储存的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);

                                }
                            }
                        }).setTitle("储存权限申请").show();
                    }
                } else {
                    if (imageInfoList.get(currentItem).getMoney().equals("0")) {
                        String downLink = "https://www.archive-api.example/API_System/api_Android/archData/ad_JingGuan/getDown.ashx?uid=" + userId + "&id=" + imageInfoList.get(currentItem).getM_id();
                        downDwg(downLink);
                    } else {

                        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
                            ToastUtils.show(this, "您还未安装微信客户端呢");
                            return;
                        }
                        App.getInstance().setOrderNo("");
                        netPay(userId, imageInfoList.get(currentItem).getM_id(), "4", "0");
                    }
                }
            }
        }
        //转去项目
        if (v.getId() == R.id.tv_go_xm) {

            // xmid holds the selected entry's value, refreshed on each page change.
            Intent intent = new Intent(JgxpmImgShowActivity.this, NewProjectDataActivity.class);
            intent.putExtra("id", xmid);
            startActivity(intent);
        }
        //征集
        if (v.getId() == R.id.tv_zj) {
            if (userId.equals("")) {
                new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(JgxpmImgShowActivity.this, LoginActivity.class));
                        }
                    }
                }).setTitle("提示").show();
            } else {
                // A positive tgtgnum loads the related list and opens it in a new viewer; zjzt "1"
                // does nothing; any other state opens ZhengjiDataActivity for this entry.
                int tt = Integer.parseInt(tgtgnum);
                if (tt > 0) {
                    xiazai_zhengji_jinguan();
                } else {
                    if (zjzt.equals("1")) {

                    } else {
                        Intent intent = new Intent(this, ZhengjiDataActivity.class);
                        intent.putExtra("zlid", imageInfoList.get(currentItem).getM_id());
                        intent.putExtra("zlbh", imageInfoList.get(currentItem).getZlbh());
                        intent.putExtra("zjlx", "景观");
                        startActivity(intent);
                    }
                }
            }
        }
        // Builds a centred detail dialog on each click from the current bean; it closes on the
        // close icon, an outside tap or the back key.
        if (v.getId() == R.id.rl_xiangqing) {
            final Dialog dialog = new Dialog(this, R.style.MyDiaLogBackground);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_jg_xiangqing, null);
            TextView tv_tit = view.findViewById(R.id.tv_tit);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_wjgs = view.findViewById(R.id.tv_wjgs);
            TextView tv_zlbh = view.findViewById(R.id.tv_zlbh);
            TextView tv_jg = view.findViewById(R.id.tv_jg);
            TextView tv_zhengji = view.findViewById(R.id.tv_zhengji);
            ImageView iv_close = view.findViewById(R.id.iv_close);

            tv_tit.setText("景观详情");

            tv_title.setText(imageInfoList.get(currentItem).getTitle());

            tv_wjgs.setText(imageInfoList.get(currentItem).getZlgs());
            tv_jg.setText("￥" + imageInfoList.get(currentItem).getMoney());
            tv_zlbh.setText(imageInfoList.get(currentItem).getZlbh());
            //征集相关
            if (iszj.equals("1")) {
                int tt = Integer.parseInt(tgtgnum);
                if (tt > 0) {
                    tv_zhengji.setVisibility(View.VISIBLE);
                    tv_zhengji.setText("下载该景观（" + tt + "）");
                } else {
                    if (zjzt.equals("1")) {
                        tv_zhengji.setVisibility(View.GONE);
                    } else {
                        tv_zhengji.setVisibility(View.VISIBLE);
                        tv_zhengji.setText("此景观征集文件中");
                    }
                }
            } else {
                tv_zhengji.setVisibility(View.GONE);
            }
            tv_zhengji.setVisibility(View.GONE);
            //关闭
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(true); // 点击屏幕外部Dialog消失
            dialog.setCancelable(true); // 设置物理返回键 让对话框消失
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams lp = window.getAttributes();  //获取对话框当前的参数值
            // Width is 85% of the screen width, e.g. 1080 px gives (int) 918.0 = 918 px.
            lp.width = (int) (d.getWidth() * 0.85);    //宽度为屏幕的0.85
            window.setAttributes(lp);
            dialog.show();
        }
        //分享
        if (v.getId() == R.id.ll_fenxiang) {
            // Bottom share sheet spanning the full width; its four buttons route back to onClick
            // by id.
            dialog = new Dialog(this, R.style.MyDialog);
            inflate = LayoutInflater.from(this).inflate(R.layout.jzbx_dialog_layout, null);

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
        //保存到相册
        if (v.getId() == R.id.save_pic) {

            // Saving goes through the permission check, which calls saveImage once storage access
            // is available.
            requestPermission();
        }
        //分享到微信好友
        if (v.getId() == R.id.share_wx) {
            // The share link is built from the entry's m_id; wechatShare with flag 0 sends it to a
            // chat session.
            String shareUrl = "https://www.archive-api.example/app/newdata/ResourceShare/transfer.aspx?type=5&id=" + imageInfoList.get(currentItem).getM_id();
            returnBitMap(imageInfoList.get(currentItem).getOriginUrl());
            wechatShare(shareUrl, 0);


        }
        //分享到微信朋友圈
        if (v.getId() == R.id.share_quan) {
            String shareUrl = "https://www.archive-api.example/app/newdata/ResourceShare/transfer.aspx?type=5&id=" + imageInfoList.get(currentItem).getM_id();
            // Flag 1 sends the same link to the WeChat timeline.
            wechatShare(shareUrl, 1);
        }
        //弹出框消失
        if (v.getId() == R.id.btn_cancel) {
            //消失
            dialog.dismiss();
        }
        //微信好友
        if (v.getId() == R.id.ll_wx) {
            // FileSizeUtil returns a formatted size string; a value such as "1.2GB" ends with "GB"
            // and is refused before any share attempt.
            String size = FileSizeUtil.getAutoFileOrFilesSize(file1.getAbsolutePath());


            if (size.endsWith("GB")) {
                ToastUtils.show(this, "该文件太大，不支持微信分享");
                return;
            } else {
                // WeChat receives a FileProvider content URI string, not a filesystem path;
                // getFileUri returns null when file1 does not exist.
                String contentPath = getFileUri(context, file1);
                shareFileToWeiXin(contentPath, dwgName);
            }
        }
        //QQ好友
        if (v.getId() == R.id.ll_qq) {
            ShareUtils.shareImageToQQ(this, file1.getAbsolutePath());
        }
        //取消
        if (v.getId() == R.id.tv_dismiss) {
            dialog.dismiss();
        }
    }
    /**
     * Posts zlbh, uid and username; on state 0 it flattens the returned items into one bean per
     * big image and reconfigures the JgxpImgView singleton with them, starting at the first item's
     * id. The new beans carry no filter, state or downtime values, so the paging check in that
     * viewer falls to jgsl.
     */
    private void xiazai_zhengji_jinguan(){
        Map<String, String> map = new HashMap<>();
        map.put("zlbh", imageInfoList.get(currentItem).getZlbh());
        map.put("uid", userId);
        map.put("username", uname);
        JSONObject json = new JSONObject(map);
        Log.e("waa","征集请求参数：" + json);
        OkHttpUtils.post().params(map).url("https://www.archive-api.example/api_system/api_Android/archData/ad_JingGuan/getZjDataList.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa","**征集**"+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","**征集**"+response);
                        final JingguanListBean listBean = new Gson().fromJson(response, JingguanListBean.class);
                        // Any state other than 0 shows the server message in a toast.
                        if (listBean.getState()==0){
                            List<JingguanListBean.DataBean.JglistBean> list_jg = new ArrayList<>();
                            list_jg.addAll(listBean.getData().getJglist());
                            List<JingguanListBean.DataBean.JglistBean> imgDataBeans = new ArrayList<>();
                            imgDataBeans.addAll(list_jg);
                            List<JgxpImgShowBean> imgInfoList = new ArrayList<JgxpImgShowBean>();
                            // Item i expands into one bean per big image, with downSHow "j+1/n";
                            // an item with 3 images yields "1/3", "2/3", "3/3", and all three
                            // share topNum i+1.
                            for (int i = 0; i < imgDataBeans.size(); i++) {
                                for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                    JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();
                                    jgxpImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                    jgxpImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                    jgxpImgShowBean.setAllData(jg_num+"");
                                    jgxpImgShowBean.setMoney(imgDataBeans.get(i).getM_je());
                                    jgxpImgShowBean.setTitle(imgDataBeans.get(i).getM_name());
                                    jgxpImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                    jgxpImgShowBean.setZlbh(imgDataBeans.get(i).getM_no());
                                    jgxpImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                    jgxpImgShowBean.setM_id(imgDataBeans.get(i).getM_id() + "");
                                    jgxpImgShowBean.setXmid(imgDataBeans.get(i).getXmid() + "");
                                    int ss = j + 1;
                                    jgxpImgShowBean.setDownSHow(ss + "/" + imgDataBeans.get(i).getBigImgs().size());
                                    jgxpImgShowBean.setTopNum((i + 1));
                                    jgxpImgShowBean.setPage(page);
                                    jgxpImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt()+"");
                                    jgxpImgShowBean.setIszj(imgDataBeans.get(i).getIszj()+"");
                                    jgxpImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh()+"");
                                    jgxpImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum()+"");
                                    imgInfoList.add(jgxpImgShowBean);
                                }
                            }
                            // Local list that hides the field of the same name; its first id
                            // becomes the imgRid, so the returned list must not be empty.
                            List<String> imgIdList = new ArrayList<>();
                            for (int i = 0; i < imgDataBeans.size(); i++) {
                                String imgId = imgDataBeans.get(i).getM_id() + "";
                                imgIdList.add(imgId);
                            }
                            JgxpImgView.getInstance()
                                    .setContext(JgxpmImgShowActivity.this)
                                    .setIndex(0)
                                    .setImgRid(imgIdList.get(0))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(JgxpImgView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }else {
                            Toast.makeText(JgxpmImgShowActivity.this,""+listBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Creates the API with checkSignature true, then registers the app id so later send requests
     * are accepted.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        mIWXAPI.registerApp(APP_ID);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read after returning from LoginActivity so the collect and download checks see the
        // new login.
        userId = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");
    }

    @Override
    public void onBackPressed() {
        // Posts listZlbh before finishing so that subscribers can drop the un-collected entries.
        EventBus.getDefault().post(listZlbh);
        finish();

    }


    @Override
    public void finish() {
        // Every finish path, including back and the close button, gets the fade transition.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * Clamps percent to [0, 1] and builds an ARGB string with black RGB. For 0.5: 255*0.5 = 127.5,
     * truncated to 127, which is "7f", giving "#7f000000". For 0.02: 5 is "5", padded to "05".
     */
    public int convertPercentToBlackAlphaColor(float percent) {
        int intAlpha = (int) (255 * Math.min(1, Math.max(0, percent)));
        String stringAlpha = Integer.toHexString(intAlpha).toLowerCase();
        String color = "#" +
                (stringAlpha.length() < 2 ? "0" : "") + stringAlpha +
                "000000";
        return Color.parseColor(color);
    }

    /**
     * Dims the background by alpha; below 1 it hides all three overlays, and at 1 or more it shows
     * again only those whose status flag is set.
     */
    public void setAlpha(float alpha) {
        int colorId = convertPercentToBlackAlphaColor(alpha);
        rootView.setBackgroundColor(colorId);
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
     * Message protocol: 0 starts loading the original, 1 reports it finished, 2 reports percent
     * progress, 3 hides the progress overlay and 4 shows it. Returning true marks every message as
     * handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            String path = imageInfoList.get(currentItem).getOriginUrl();
            visible();
            tv_show_origin.setText("0 %");
            // A cached original skips the network and posts message 1 right away.
            if (checkCache(path)) {
                Message message = handlerHolder.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("url", path);
                //带参发送给handleMessage方法用
                message.what = 1;
                message.obj = bundle;
                handlerHolder.sendMessage(message);

            } else {

                // Glide's downloadOnly fills its cache with the file; progress arrives separately
                // through the ProgressManager listener keyed by the same URL.
                Glide.with(context)
                        .downloadOnly()
                        .load(path)
                        .into(new FileTarget() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                super.onResourceReady(resource, transition);
                            }
                        });

                // The listener turns progress into messages 1 and 2 through handlerHolder, so
                // label and page updates are handled in handleMessage.
                ProgressManager.addListener(path, new OnProgressListener() {
                    @Override
                    public void onProgress(String url, boolean isComplete, int percentage, long bytesRead, long totalBytes) {
                        if (isComplete) {
                            Message message = handlerHolder.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            //带参发送给handleMessage方法用
                            message.what = 1;
                            message.obj = bundle;
                            handlerHolder.sendMessage(message);
                        } else {

                            Message message = handlerHolder.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            bundle.putInt("progress", percentage);
                            //带参发送给handleMessage方法用
                            message.what = 2;
                            message.obj = bundle;
                            handlerHolder.sendMessage(message);
                        }

                    }
                });

            }
        } else if (msg.what == 1) {
            // Hides the overlay, and only loads the original into the adapter if the user is still
            // on the page whose URL finished.
            String url = ((Bundle) msg.obj).getString("url");
            gone();
            if (currentItem == getRealIndexWithPath(url)) {
                jgxpImgShowPreviewAdapter.loadOrigin(imageInfoList.get(currentItem));
            }
        } else if (msg.what == 2) {
            Bundle bundle = (Bundle) msg.obj;
            String url = bundle.getString("url");
            int progress = bundle.getInt("progress");
            // Progress for a page the user has left is ignored.
            if (currentItem == getRealIndexWithPath(url)) {
                visible();
                tv_show_origin.setText(progress + " %");
            }
        } else if (msg.what == 3) {
            // Message 3 resets the label and records the overlay as hidden for setAlpha.
            tv_show_origin.setText("查看原图");
            fm_image.setVisibility(View.GONE);
            originalStatus = false;
        } else if (msg.what == 4) {
            // Message 4 records the overlay as shown so that setAlpha can restore it.
            fm_image.setVisibility(View.VISIBLE);

            originalStatus = true;

        }

        return true;
    }

    /**
     * Returns the first index whose origin URL matches, ignoring case. An unknown URL returns 0,
     * so it is treated as the first page.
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
     * Queues gone() first and then gone() or visible() by whether Glide has a cache file for url,
     * so the last queued message decides the overlay. Returns true only when that file exists.
     */
    private boolean checkCache(String url) {
        gone();
        boolean isComplete = false;
        File cacheFile = ImageLoader.getGlideCacheFile(context, url);
        if (cacheFile != null && cacheFile.exists()) {
            gone();
            isComplete = true;
        } else {
            visible();
            isComplete = false;
        }
        return isComplete;
    }

    /**
     * The request sends the uid and newPage fields, not the method's parameters.
     */
    private void netDownData(String uname, String page) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", userId);
        map.put("page", newPage);
        OkHttpUtils.post().params(map).url("https://www.archive-api.example/api_system/api_android/archdata/ad_JingGuan/getDownList.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "景观下载列表" + response);
                        final JingguanListBean listBean = new Gson().fromJson(response, JingguanListBean.class);

                        // Flattens as in the other list loaders; topNum is (newPage-1)*20+i+1, so
                        // newPage "3" and i 0 give 41. downtime is copied so that swipes on these
                        // beans keep fetching from the download list.
                        for (int i = 0; i < listBean.getData().getJglist().size(); i++) {
                            for (int j = 0; j < listBean.getData().getJglist().get(i).getBigImgs().size(); j++) {
                                JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();
                                jgxpImgShowBean.setOriginUrl(listBean.getData().getJglist().get(i).getBigImgs().get(j));
                                jgxpImgShowBean.setThumbnailUrl(listBean.getData().getJglist().get(i).getBigImgs().get(j));
                                jgxpImgShowBean.setAllData(listBean.getNumber() + "");
                                jgxpImgShowBean.setMoney(listBean.getData().getJglist().get(i).getM_je() + "");
                                jgxpImgShowBean.setTitle(listBean.getData().getJglist().get(i).getM_name());
                                jgxpImgShowBean.setZlgs(listBean.getData().getJglist().get(i).getWjgs());
                                jgxpImgShowBean.setZlbh(listBean.getData().getJglist().get(i).getM_no());
                                jgxpImgShowBean.setIsSc(listBean.getData().getJglist().get(i).getIsSC() + "");
                                jgxpImgShowBean.setM_id(listBean.getData().getJglist().get(i).getM_id() + "");
                                jgxpImgShowBean.setXmid(listBean.getData().getJglist().get(i).getXmid() + "");
                                int ss = j + 1;
                                jgxpImgShowBean.setDownSHow(ss + "/" + listBean.getData().getJglist().get(i).getBigImgs().size());
                                jgxpImgShowBean.setTopNum((Integer.parseInt(newPage) - 1) * 20 + i + 1);
                                jgxpImgShowBean.setPage(newPage);
                                jgxpImgShowBean.setDowntime(downTime);
                                jgxpImgShowBean.setZjzt(listBean.getData().getJglist().get(i).getZjzt() + "");
                                jgxpImgShowBean.setIszj(listBean.getData().getJglist().get(i).getIszj() + "");
                                jgxpImgShowBean.setRwbh(listBean.getData().getJglist().get(i).getRwbh() + "");
                                jgxpImgShowBean.setTgtgnum(listBean.getData().getJglist().get(i).getTgtgnum() + "");
                                imageInfoList.add(jgxpImgShowBean);
                            }
                        }
                        List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < listBean.getData().getJglist().size(); i++) {
                            String imgId = listBean.getData().getJglist().get(i).getM_id() + "";
                            imgIdList.add(imgId);
                        }
                        // The list was appended in place, so notifying the adapter makes the new
                        // pages reachable.
                        jgxpImgShowPreviewAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Same paging as netDownData but against the collection list; it also sends the uid and
     * newPage fields rather than its parameters.
     */
    private void scJg(String uname, String page) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", userId);
        map.put("page", newPage);
        OkHttpUtils.post().params(map).url("https://www.archive-api.example/api_system/api_android/archdata/ad_JingGuan/getCollectionList.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "景观收藏列表" + response);
                        final JingguanListBean listBean = new Gson().fromJson(response, JingguanListBean.class);

                        for (int i = 0; i < listBean.getData().getJglist().size(); i++) {
                            for (int j = 0; j < listBean.getData().getJglist().get(i).getBigImgs().size(); j++) {
                                JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();
                                jgxpImgShowBean.setOriginUrl(listBean.getData().getJglist().get(i).getBigImgs().get(j));
                                jgxpImgShowBean.setThumbnailUrl(listBean.getData().getJglist().get(i).getBigImgs().get(j));
                                jgxpImgShowBean.setAllData(listBean.getNumber() + "");
                                jgxpImgShowBean.setMoney(listBean.getData().getJglist().get(i).getM_je() + "");
                                jgxpImgShowBean.setTitle(listBean.getData().getJglist().get(i).getM_name());
                                jgxpImgShowBean.setZlbh(listBean.getData().getJglist().get(i).getM_no());
                                jgxpImgShowBean.setZlgs(listBean.getData().getJglist().get(i).getWjgs());
                                jgxpImgShowBean.setXmid(listBean.getData().getJglist().get(i).getXmid() + "");

                                // Everything in the collection list is collected, so isSc is fixed
                                // to "1"; state is copied so further swipes stay on this list.
                                jgxpImgShowBean.setIsSc("1");
                                jgxpImgShowBean.setState(state);
                                jgxpImgShowBean.setM_id(listBean.getData().getJglist().get(i).getM_id() + "");
                                int ss = j + 1;
                                jgxpImgShowBean.setDownSHow(ss + "/" + listBean.getData().getJglist().get(i).getBigImgs().size());
                                jgxpImgShowBean.setTopNum((Integer.parseInt(newPage) - 1) * 20 + i + 1);
                                jgxpImgShowBean.setPage(newPage);
                                jgxpImgShowBean.setZjzt(listBean.getData().getJglist().get(i).getZjzt() + "");
                                jgxpImgShowBean.setIszj(listBean.getData().getJglist().get(i).getIszj() + "");
                                jgxpImgShowBean.setRwbh(listBean.getData().getJglist().get(i).getRwbh() + "");
                                jgxpImgShowBean.setTgtgnum(listBean.getData().getJglist().get(i).getTgtgnum() + "");
                                imageInfoList.add(jgxpImgShowBean);

                            }
                        }
                        List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < listBean.getData().getJglist().size(); i++) {
                            String imgId = listBean.getData().getJglist().get(i).getM_id() + "";
                            imgIdList.add(imgId);
                        }

                        jgxpImgShowPreviewAdapter.notifyDataSetChanged();


                    }
                });

    }

    /**
     * With keys null, each non-empty filter becomes a parameter; px "1" sends gzd and px "2" sends
     * fbsj. With keys set, only skey is sent. In both cases username is added, and these filter
     * fields must be non-null when keys is null.
     */
    private void jgsl() {
        Map<String, String> map = new HashMap<>();
        if (keys == null) {
            Log.e("waa", "11111" + fl_1);
            if (fl_1.equals("")) {

            } else {
                map.put("fl1", fl_1);
            }
            if (fl_2.equals("")) {
            } else {
                map.put("fl2", fl_2);
            }
            if (fl_3.equals("")) {

            } else {
                map.put("fl3", fl_3);
            }
            if (jzfg.equals("")) {

            } else {
                map.put("jzfg", jzfg);
            }
            if (gjz.equals("")) {

            } else {
                map.put("gjz", gjz);
            }
            if (wjgs.equals("")) {

            } else {
                map.put("wjgs", wjgs);
            }
            if (px.equals("")) {

            } else {
                if (px.equals("1")) {
                    map.put("gzd", "0");
                }
                if (px.equals("2")) {
                    map.put("fbsj", "0");
                }
            }
            // Both "1" sends no datatype. vip "2" sets it to "1" and wysc "2" sets it to "2"; when
            // both are "2", the later put wins with "2".
            if (vip.equals("1") && wysc.equals("1")) {

            } else {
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
        map.put("username", uname);

        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);

        OkHttpUtils.post()//
                .url("https://www.archive-api.example/API_System/api_Android/archData/ad_JingGuan/getDataNum.ashx")//
                .params(map)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "景观数量：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "景观数量：" + response);
                        final JingguanNumBean numBean = new Gson().fromJson(response, JingguanNumBean.class);
                        if (numBean.getState() == 0) {
                            // jg_num must be stored before netData runs, because netData writes it
                            // into each new bean's allData.
                            jg_num = numBean.getData().getDatanum();

                            netData();
                        }
                    }
                });
    }

    /**
     * Sends the same filter map as jgsl plus page (newPage) and uid, then appends one bean per big
     * image with all filter values copied in, so the next swipe can repeat this query.
     */
    private void netData() {
        Map<String, String> map = new HashMap<>();
        if (keys == null) {
            if (fl_1.equals("")) {

            } else {
                map.put("fl1", fl_1);
            }
            if (fl_2.equals("")) {
            } else {
                map.put("fl2", fl_2);
            }
            if (fl_3.equals("")) {

            } else {
                map.put("fl3", fl_3);
            }
            if (jzfg.equals("")) {

            } else {
                map.put("jzfg", jzfg);
            }
            if (gjz.equals("")) {

            } else {
                map.put("gjz", gjz);
            }
            if (wjgs.equals("")) {

            } else {
                map.put("wjgs", wjgs);
            }
            if (px.equals("")) {

            } else {
                if (px.equals("1")) {
                    map.put("gzd", "0");
                }
                if (px.equals("2")) {
                    map.put("fbsj", "0");
                }
            }
            if (vip.equals("1") && wysc.equals("1")) {

            } else {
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
        map.put("page", newPage);
        map.put("uid", userId);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().params(map).url("https://www.archive-api.example/API_System/api_Android/archData/ad_JingGuan/getDataList.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--景观小品列表--" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**景观小品列表**" + response);
                        jgxpBean = new Gson().fromJson(response, JingguanListBean.class);
                        List<JingguanListBean.DataBean.JglistBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jgxpBean.getData().getJglist());
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).getBigImgs().size(); j++) {
                                JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();
                                jgxpImgShowBean.setOriginUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                                jgxpImgShowBean.setThumbnailUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                                jgxpImgShowBean.setAllData(jg_num + "");
                                jgxpImgShowBean.setMoney(imgDataBeanList.get(i).getM_je());
                                jgxpImgShowBean.setTitle(imgDataBeanList.get(i).getM_name());
                                jgxpImgShowBean.setZlgs(imgDataBeanList.get(i).getWjgs());
                                jgxpImgShowBean.setZlgs(imgDataBeanList.get(i).getWjgs());
                                jgxpImgShowBean.setZlbh(imgDataBeanList.get(i).getM_no());
                                jgxpImgShowBean.setIsSc(imgDataBeanList.get(i).getIsSC());
                                jgxpImgShowBean.setM_id(imgDataBeanList.get(i).getM_id() + "");
                                jgxpImgShowBean.setXmid(imgDataBeanList.get(i).getXmid() + "");
                                int ss = j + 1;
                                jgxpImgShowBean.setDownSHow(ss + "/" + imgDataBeanList.get(i).getBigImgs().size());
                                // Rank across pages: newPage "2" and i 4 give (2-1)*20+4+1 = 25.
                                jgxpImgShowBean.setTopNum((Integer.parseInt(newPage) - 1) * 20 + i + 1);
                                jgxpImgShowBean.setZjzt(imgDataBeanList.get(i).getZjzt() + "");
                                jgxpImgShowBean.setIszj(imgDataBeanList.get(i).getIszj() + "");
                                jgxpImgShowBean.setRwbh(imgDataBeanList.get(i).getRwbh() + "");
                                jgxpImgShowBean.setTgtgnum(imgDataBeanList.get(i).getTgtgnum() + "");
                                jgxpImgShowBean.setPage(newPage);
                                jgxpImgShowBean.setKeys(keys);
                                jgxpImgShowBean.setFl_1(fl_1);
                                jgxpImgShowBean.setFl_2(fl_2);
                                jgxpImgShowBean.setFl_3(fl_3);
                                jgxpImgShowBean.setPx(px);
                                jgxpImgShowBean.setVip(vip + "");
                                jgxpImgShowBean.setWysc(wysc + "");
                                jgxpImgShowBean.setGjz(gjz);
                                jgxpImgShowBean.setWjgs(wjgs);
                                jgxpImgShowBean.setJzfg(jzfg);

                                imageInfoList.add(jgxpImgShowBean);

                            }
                        }
                        List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            String imgId = imgDataBeanList.get(i).getM_id() + "";
                            imgIdList.add(imgId);
                        }


                        jgxpImgShowPreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * czlx "0" collects and "1" un-collects. A server state of "0" confirms with an icon and a
     * toast; any other state, or a network error, calls scFailed to undo the local change made in
     * onClick.
     */
    public void scOperation(String uname, String bh, String czlx, String uid, String jgid) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("id", jgid);
        map.put("bh", bh);
        map.put("lx", czlx);

        OkHttpUtils.post().params(map).url("https://www.archive-api.example/api_system/api_android/archdata/ad_JingGuan/setCollection.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--景观小品收藏：" + e);
                scFailed(czlx, bh, jgid);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**景观小品收藏：" + response);
                final ScBean scBean = new Gson().fromJson(response, ScBean.class);
                if (scBean.getState().equals("0")) {

                    if (czlx.equals("0")) {
                        ivShoucang.setImageResource(R.drawable.shoucang);
                        ToastUtils.show(JgxpmImgShowActivity.this, "成功收藏");
                    } else {
                        ivShoucang.setImageResource(R.drawable.un_shoucang);
                        ToastUtils.show(JgxpmImgShowActivity.this, "取消收藏");
                    }
                } else {
                    scFailed(czlx, bh, jgid);
                }
            }
        });
    }

    //收藏/取消收藏没有成功：把该模型的收藏状态、图标和listZlbh退回点击之前
    private void scFailed(String czlx, String bh, String jgid) {
        // Reverts to the state before the click: a failed collect (czlx "0") restores isSc "0" and
        // a failed un-collect restores "1".
        String isSc = czlx.equals("0") ? "0" : "1";
        for (JgxpImgShowBean bean : imageInfoList) {
            if (TextUtils.equals(bean.getM_id(), jgid)) {
                bean.setIsSc(isSc);
            }
        }
        // The icon is only reset if the user is still on an entry of that item.
        if (TextUtils.equals(imageInfoList.get(currentItem).getM_id(), jgid)) {
            ivShoucang.setImageResource(isSc.equals("0") ? R.drawable.un_shoucang : R.drawable.shoucang);
        }
        // A collect had removed bh from listZlbh, so it is added back; an un-collect had added it,
        // so one occurrence is removed, since List.remove(Object) drops the first match.
        if (czlx.equals("0")) {
            listZlbh.add(bh);
        } else {
            listZlbh.remove(bh);
        }
        ToastUtils.show(this, "收藏失败");
    }

    /**
     * The body sends the uid, the id, a fixed lx value and the platform tag; the lx and sb
     * parameters are not sent. A money of 0, or an ispay other than 0, downloads directly. An
     * unpaid order with a data object is handed to the WeChat client as a PayReq, and an empty
     * data string does nothing.
     */
    public void netPay(String userid, String id, String lx, String sb) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userid);
        map.put("id", id);
        map.put("lx", "景观");
        map.put("p", "APP_Android");
        OkHttpUtils.post().params(map).url("https://www.archive-api.example/api_system/pay/wx/archdata/UnifiedOrder.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "景观小品下载：" + response);
                // The link is built from the entry selected when the response arrives.
                String downLink = "https://www.archive-api.example/API_System/api_Android/archData/ad_JingGuan/getDown.ashx?uid=" + userId + "&id=" + imageInfoList.get(currentItem).getM_id();
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getInt("money") == 0) {
                        downDwg(downLink);
                        downFirst = "1";
                    } else {
                        if (obj.getInt("ispay") == 0) {
                            if (obj.getString("data").equals("")) {

                            } else {
                                JSONObject result = obj.getJSONObject("data");
                                String appid = result.getString("appid");
                                String noncestr = result.getString("noncestr");
                                String packageX = result.getString("package");
                                String partnerid = result.getString("partnerid");
                                String prepayid = result.getString("prepayid");
                                String timestamp = result.getString("timestamp");
                                String paySign = result.getString("sign");

                                // A separate API instance with a null app id is created and then
                                // registered with APP_ID before it sends the payment request.
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(JgxpmImgShowActivity.this, null);
                                // 将该app注册到微信
                                msgApi.registerApp(APP_ID);
                                PayReq request = new PayReq();
                                //唯一标示
                                request.appId = appid;
                                //商家id，在注册的时候给的
                                request.partnerId = partnerid;
                                //预支付订单的id
                                request.prepayId = prepayid;

                                request.packageValue = packageX;
                                //随机串，后台给的
                                request.nonceStr = noncestr;
                                //时间戳，后台给的
                                request.timeStamp = timestamp;
                                //商家根据支付密钥参与签名的签名
                                request.sign = paySign;
                                msgApi.sendReq(request);

                            }

                        } else {
                            downDwg(downLink);
                            downFirst = "1";
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a horizontal progress dialog that cannot be cancelled, then runs the work on a new
     * thread. The thread reads Content-Disposition to get the extension, names the file zlbh plus
     * that extension under the app's external files folder, and reuses an existing file or
     * downloads a new one. The result goes to `handler` as DOWNLOAD_SUCCESS, DOWNLOAD_ERROR or
     * DOWNLOAD_SUCCESS_HAVE_FILE.
     */
    public void downDwg(final String loadUrl) {

        mProgressDialog = new ProgressDialog(this);
        // 加载对话框样式
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置对话框不能够取消
        mProgressDialog.setCancelable(false);
        // 显示该对话框
        mProgressDialog.show();

        new Thread() {
            @Override
            public void run() {
                if (JgxpmImgShowActivity.this.sdCardIsAvailable()) {

                    // 网络连接地址
                    String downloadUrl = loadUrl;
                    String gsFile = "";
                    // 建立网络连接
                    try {
                        URL url = new URL(loadUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        String netName = conn.getHeaderField("Content-Disposition");
                        Log.e("waa", "+++++" + netName);

                        // Without a Content-Disposition header no extension can be derived, so
                        // this path calls requestPermission and stops.
                        if (netName == null) {
                            requestPermission();
                            mProgressDialog.dismiss();
                            return;
                        } else {
                            // Takes the text from the last "." to the end, e.g. "attachment;
                            // filename=a.dwg" gives ".dwg". If the connection throws, gsFile stays
                            // "" and the file has no extension.
                            gsFile = netName.substring(netName.lastIndexOf("."), netName.length());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dwgName = imageInfoList.get(currentItem).getZlbh() + gsFile;
                    // 保存文件的文件夹

                    filePath = JgxpmImgShowActivity.this.getExternalFilesDir(null).getAbsolutePath() + "/搜建筑/景观小品";
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    file1 = new File(filePath, getFileName(dwgName));
                    // An existing file is not downloaded again; the share sheet opens directly.
                    if (file1.exists()) {
                        mProgressDialog.dismiss();
                        Message msg = Message.obtain();
                        msg.obj = file1;
                        msg.what = DOWNLOAD_SUCCESS_HAVE_FILE;
                        handler.sendMessage(msg);
                    } else {
                        File downloadfile = downLoad(downloadUrl, file1.getAbsolutePath(), mProgressDialog);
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

        }.

                start();
    }


    /**
     * Created when the activity is constructed, on the main thread, so messages from the download
     * thread are handled there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_ERROR:
                    ToastUtils.show(JgxpmImgShowActivity.this, "文件加载失败");
                    break;
                case DOWNLOAD_SUCCESS:
                    dialogShow();
                    break;
                case DOWNLOAD_SUCCESS_HAVE_FILE:

                    // Replaces the dialog field with the file share sheet; ll_wx, ll_qq and
                    // tv_dismiss route back to onClick, which uses file1.
                    dialog = new Dialog(context, R.style.MyDialog);
                    inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share_wx, null);
                    llWx = (LinearLayout) inflate.findViewById(R.id.ll_wx);
                    llqq = (LinearLayout) inflate.findViewById(R.id.ll_qq);
                    tvDismiss = (TextView) inflate.findViewById(R.id.tv_dismiss);

                    llWx.setOnClickListener(JgxpmImgShowActivity.this);
                    llqq.setOnClickListener(JgxpmImgShowActivity.this);
                    tvDismiss.setOnClickListener(JgxpmImgShowActivity.this);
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
     * 下载完成的提示框
     */
    private void dialogShow() {
        // Confirming posts DOWNLOAD_SUCCESS_HAVE_FILE with file1, which opens the file share
        // sheet; cancelling only closes the dialog.
        new HaveCheckDialog(JgxpmImgShowActivity.this, R.style.dialog, "下载完成，可以在【我的】，【我的下载】下【景观小品】中查找景观下载记录，也可以在手机中的【文件管理】中Android > data > cn.torrabex > files > 搜建筑 文件夹下查看", new HaveCheckDialog.OnCloseListener() {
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
     * 判断SD卡是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     *
     * @return
     */
    private boolean sdCardIsAvailable() {

        // Requires the external storage to be mounted and the app's external files directory to be
        // writable.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sd = new File(getExternalFilesDir(null).getAbsolutePath());
            return sd.canWrite(); //判断目录是否可写
        }
        return false;
    }


    /**
     * Blocks the calling thread, with a 5-second connect timeout; any code other than 200 returns
     * null. Progress is in whole MiB: 12,582,912 bytes gives a max of 12, and anything under 1 MiB
     * shows 0. On an exception a partly written file is deleted and null is returned.
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        File file = null;
        try {
            pd.setProgressNumberFormat("%1d M /%2d M");
            // 下载函数
            // 封装一个URL对象
            URL url = new URL(serverpath);
            // 打开URL链接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设置超时间为5秒
            conn.setConnectTimeout(5 * 1000);
            // 返回200成功
            int code = conn.getResponseCode();
            if (code == 200) {
                // 获取要下载的文件的大小
                int max = conn.getContentLength();
                pd.setMax(max / 1024 / 1024);

                InputStream is = conn.getInputStream();
                file = new File(String.valueOf(savedfilepath));
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total / 1024 / 1024);
                }
                fos.flush();
                fos.close();
                is.close();
                return file;
            } else {
                // 服务器错误
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
        }
        return null;
    }

    /**
     * Returns the text after the last "/", e.g. "a/b/c.dwg" gives "c.dwg"; with no "/" lastIndexOf
     * gives -1, so the whole string is returned.
     */
    public static String getFileName(String serverurl) {
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }

    //微信分享,传入文件
    private void shareFileToWeiXin(String path, String title) {
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show(this, "您还未安装微信客户端呢");
        } else {
            WXFileObject wxFileObject = new WXFileObject();
            int MAX_SIZE = 500 * 1024 * 1024;
            wxFileObject.setContentLengthLimit(MAX_SIZE);
            wxFileObject.filePath = path;
            WXMediaMessage msg = new WXMediaMessage(wxFileObject);
            msg.title = title;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mIWXAPI.sendReq(req);
        }
    }

    /**
     * 读取文件内容为byte[]
     *
     * @param path
     * @return
     */
    public static byte[] inputStreamToByte(String path) {
        // Reads one byte per call into memory; returns null if opening or reading fails.
        byte[] bytes = null;
        try {

            FileInputStream stream = new FileInputStream(path);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = stream.read()) != -1) {
                bytestream.write(ch);
            }
            bytes = bytestream.toByteArray();
            bytestream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


    /**
     * Shares a web page with the current title as both title and description; flag 0 targets a
     * chat session and any other value targets the timeline.
     */
    private void wechatShare(String shareUrl, int flag) {
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show(this, "您还未安装微信客户端呢");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "" + imageInfoList.get(currentItem).getTitle();
            msg.description = imageInfoList.get(currentItem).getTitle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession :
                    SendMessageToWX.Req.WXSceneTimeline;
            mIWXAPI.sendReq(req);
        }
    }


    public Bitmap returnBitMap(final String url) {

        // A one-element array lets the worker thread store its decoded bitmap in a variable
        // declared outside the Runnable.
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
     * On API 23+ storage access is checked first: if granted, saveImage runs at once; otherwise a
     * dialog requests it, and the grant arrives in onPermissionsGranted. Older releases save
     * directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (EasyPermissions.hasPermissions(context, mPermissionList)) {
                saveImage();
            } else {

                new CommomDialog(this, R.style.dialog, "搜建筑需要访问您的[储存]权限，以便于您下载图纸文件等内容。", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            EasyPermissions.requestPermissions(JgxpmImgShowActivity.this, "下载文件需要读取储存的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
                            dialog.dismiss();
                        } else {
                            EasyPermissions.requestPermissions(JgxpmImgShowActivity.this, "下载文件需要读取储存的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);

                        }
                    }
                }).setTitle("储存权限申请").show();
            }
        } else {
            saveImage();
        }
    }

    /**
     * Fetches the current original on a worker thread, decodes it and stores it with
     * ImgUtils.saveImageToGallery. Looper.prepare lets the toast be created on that worker thread,
     * and Looper.loop then keeps the thread running to process it.
     */
    private void saveImage() {
        String urls = imageInfoList.get(currentItem).getOriginUrl();
        new Thread(new Runnable() {
            Bitmap bitmap = null;

            @Override
            public void run() {
                URL url;
                try {
                    url = new URL(urls);
                    try {
                        InputStream is = url.openConnection().getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);

                        bitmap = BitmapFactory.decodeStream(bis);
                        boolean isSaveSuccess = ImgUtils.saveImageToGallery(getApplicationContext(), bitmap);
                        if (isSaveSuccess)
                        {
                            Looper.prepare();
                            ToastUtils.show(JgxpmImgShowActivity.this, "保存图片成功");
                            Looper.loop();
                        }
                        else{
                            Looper.prepare();
                            ToastUtils.show(JgxpmImgShowActivity.this, "保存图片失败,请稍后重试");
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



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the singleton so that the next viewer does not pick up this list, then lets the
        // adapter close its pages.
        JgxpImgView.getInstance().reset();
        if (jgxpImgShowPreviewAdapter != null) {
            jgxpImgShowPreviewAdapter.closePage();
        }
    }

    private void gone() {
        // Overlay changes are queued through handlerHolder rather than applied directly, so they
        // take effect in the order they were requested.
        handlerHolder.sendEmptyMessage(3);
    }

    private void visible() {
        handlerHolder.sendEmptyMessage(4);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.i("yaya", "onPermissionsGranted:" + requestCode + ":" + list.size());
        // Every grant leads to saveImage, whatever the request code.
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("yaya", "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Only a permanent denial opens the app settings dialog; returning from it is handled in
        // onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen retries the save.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Log.i("yaya", "onPermissionsDenied:------>自定义设置授权后返回APP");
            saveImage();
        }
    }

    /**
     * 通过内容提供者，获取文件的content uri
     *
     * @param context
     * @param file
     * @return
     */
    public String getFileUri(Context context, File file) {
        String uriPath = null;
        if (file != null && file.exists()) {
            //进行内容提供者转换的打开文件
            Uri uri = FileProvider.getUriForFile(context, "cn.torrabex.FileProvider", file);
            //这里3个参数，主要用第三个参数 Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.grantUriPermission("com.tencent.mm", uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriPath = uri.toString();
        }
        return uriPath;
    }

}
