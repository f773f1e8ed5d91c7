package cn.torrabex.module.home.jzbx;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import butterknife.ButterKnife;

import cc.shinichi.library.glide.ImageLoader;
import cc.shinichi.library.glide.sunfusheng.progress.OnProgressListener;
import cc.shinichi.library.glide.sunfusheng.progress.ProgressManager;
import cc.shinichi.library.utils.ImgUtils;
import cc.shinichi.library.view.HackyViewPager;
import cc.shinichi.sherlockutillibrary.utility.common.HandlerUtils;
import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import cn.torrabex.R;
import cn.torrabex.adapter.JzbxImagePreviewAdapter;
import cn.torrabex.bean.JzbxImgBean;
import cn.torrabex.bean.JzbxImgInfo;
import cn.torrabex.myview.JzbxImagePreview;
import cn.torrabex.utils.FileTarget;
import cn.torrabex.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedInputStream;
import java.io.File;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements three callback interfaces that all act on the same activity state.
 * View.OnClickListener receives clicks from the screen and from the share dialog. Handler.Callback
 * receives the original-image messages. EasyPermissions.PermissionCallbacks receives the outcome
 * of the save permission request. That shared state is chiefly imageInfoList, currentItem and the
 * overlay views.
 */
public class JzbxBigImgShowActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback, EasyPermissions.PermissionCallbacks {
    /**
     * Read once from JzbxImagePreview in initView. Of these four, only isShowOriginButton is read
     * again, for the new index, on each page change; the other three keep their first values.
     */
    private boolean isShowCloseButton;
    private boolean isShowIndicator;
    private boolean isShowDownButton;
    private boolean isShowOriginButton;
    /**
     * The list object returned by JzbxImagePreview.getImageInfoList. The same reference is given
     * to the adapter constructor. Every fetch callback below appends to it and then calls
     * notifyDataSetChanged, so the list only grows while this screen is open.
     */
    private List<JzbxImgInfo> imageInfoList;
    /**
     * Origin URL of the item at currentItem. It is set in initView and in onPageSelected, and
     * passed to checkCache there. handleMessage does not use this field; it reads the URL from the
     * list by index.
     */
    private String currentItemOriginPathUrl = "";
    private String downloadFolderName = "";
    private JzbxImagePreviewAdapter imagePreviewAdapter;
    private HackyViewPager viewPager;
    private Context context;
    private TextView tv_indicator;
    private FrameLayout fm_image;
    private TextView tv_show_origin;
    private ImageView img_download, imgCloseButton, ivBack;
    private TextView tvName;
    /**
     * Posts the numbered messages that handleMessage handles. It is created in onCreate before
     * initView, and must exist before the first checkCache, because gone and visible post through
     * it.
     */
    private HandlerUtils.HandlerHolder handlerHolder;
    private ProgressDialog mProgressDialog;
    /**
     * Zero-based index of the page on screen. It comes from the singleton in initView and from
     * onPageSelected afterwards. handleMessage compares it with the index of a finished or
     * progressing download. That keeps a download for a page the user has left from changing the
     * current page.
     */
    private int currentItem;
    /**
     * Written by the worker thread that returnBitMap starts. saveImage uses its own local bitmap
     * and does not touch this field.
     */
    Bitmap bitmap;
    /**
     * Message codes read by handleMessage. DOWNLOAD_SUCCESS (1) is posted when the original file
     * is ready, either found in the cache or reported complete by the progress listener.
     * DOWNLOAD_ERROR (2) is what the listener posts for each incomplete progress update, with the
     * percentage under "progress".
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    /**
     * Remember which overlays were showing, so setAlpha can restore them after hiding them while
     * alpha is below 1. indicatorStatus is decided in initView. originalStatus follows messages 3
     * (false) and 4 (true).
     */
    private boolean indicatorStatus = false;
    private boolean originalStatus = false;
    private boolean downloadButtonStatus = false;
    private boolean closeButtonStatus = false;
    /**
     * Request code given to EasyPermissions.requestPermissions in requestPermission.
     * EasyPermissions hands it back to onPermissionsGranted or onPermissionsDenied once the system
     * answers.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    /**
     * Application id passed both to WXAPIFactory.createWXAPI and to registerApp in regToWx.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so it holds the API object from the most recent onCreate of any instance of this
     * activity. wechatShare calls it directly, so regToWx must have run before the first share
     * click.
     */
    public static IWXAPI mIWXAPI;

    /**
     * View whose background colour setAlpha replaces with a black of the requested opacity.
     */
    private View rootView;

    /**
     * Share sheet, created anew on each click of llFenxiang. The cancel button dismisses the
     * instance stored here, which is the one created last.
     */
    private Dialog dialog;

    /**
     * Bottom-bar actions: llFenxiang opens the share dialog and ll_xiazai starts the save flow
     * through requestPermission.
     */
    private LinearLayout llFenxiang;
    private LinearLayout ll_xiazai;

    /*用户Id*/
    String userId = "";

    /*用户名*/
    String userName = "";

    /**
     * Buttons inside the share dialog, looked up again each time the dialog layout is inflated.
     * Their clicks reach onClick and are told apart by id, like the activity's own views.
     */
    private Button savePic, shareWx, shareQuan, cancel;
    /**
     * Root view of the most recently inflated share dialog layout.
     */
    private View inflate;
    /**
     * The last parsed server response. Each fetch callback overwrites it and reads getAllCount
     * from it for the items it appends.
     */
    private JzbxImgBean jzbxImgBean;

    /**
     * Builds the screen in a fixed order: WeChat registration, status-bar styling, context and
     * handler, then initView. initView may finish the activity when no images were supplied, so
     * the rest only runs if it did not. The adapter and page listener come last, because the list
     * they use is loaded in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout to be set, so it follows setContentView. The views
        // used in this class are still looked up with findViewById in initView.
        setContentView(R.layout.activity_jzbx_big_img_show);
        ButterKnife.bind(this);

        // Creates the static WeChat API first, so share clicks, which can come any time after the
        // screen shows, find mIWXAPI set.
        regToWx();

        // From Lollipop on, the status bar becomes fully transparent and content is laid out
        // beneath it through LAYOUT_FULLSCREEN with LAYOUT_STABLE. FLAG_TRANSLUCENT_STATUS is
        // cleared first, because while it is set the window ignores setStatusBarColor. KitKat has
        // no setStatusBarColor, so it only gets the translucent flag, and older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Both must be set before checkCache runs: checkCache passes context to the Glide cache
        // lookup, and its gone and visible calls post through handlerHolder.
        this.context = this;
        this.handlerHolder = new HandlerUtils.HandlerHolder(this);

        initView();
        // initView calls onBackPressed, which calls finish, when the singleton holds a null or
        // empty list. Returning here keeps the adapter from being built over that list.
        if (isFinishing()) {
            return;
        }
        // Checks the cache for the starting image only when the singleton enables the original
        // button for this index. checkCache then queues a hide when the file is cached and a show
        // when it is not.
        if (isShowOriginButton) {
            checkCache(currentItemOriginPathUrl);
        }

        // The adapter receives imageInfoList itself, the same list the fetch callbacks below
        // append to before calling notifyDataSetChanged.
        imagePreviewAdapter = new JzbxImagePreviewAdapter(this, imageInfoList);
        viewPager.setAdapter(imagePreviewAdapter);
        // Must follow setAdapter. The page listener is registered only after this jump, so
        // selecting the start page does not trigger the fetch logic; initView has already set the
        // counter and title for it.
        viewPager.setCurrentItem(currentItem);

        // Runs for each page the user lands on. It updates the index and origin URL, rechecks the
        // cache, refreshes the counter and title, and decides whether to request the next page
        // from the server.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentItem is updated before anything else. handleMessage's index checks and
                // later share or save clicks then act on the newly selected image.
                currentItem = position;
                currentItemOriginPathUrl = imageInfoList.get(currentItem).getOriginUrl();
                // The original-button setting is stored per index, so it is read again for the new
                // position before checking the cache.
                isShowOriginButton = JzbxImagePreview.getInstance().isShowOriginButton(currentItem);

                if (isShowOriginButton) {
                    checkCache(currentItemOriginPathUrl);
                }

                // The counter shows the 1-based position against the total stored on item 0.
                // Example: moving to index 4 in a list whose first item has allData "57" passes
                // "5" and "57" to the indicator format string.
                tv_indicator.setText(String.format(getString(R.string.indicator), (currentItem + 1) + "", imageInfoList.get(0).getAllData() + ""));
                tvName.setText(imageInfoList.get(currentItem).getTitle());

                // Loads more only when the user is on the last loaded item and the loaded count,
                // turned into text, differs from that item's allData. Example: 20 items loaded,
                // allData "57", user lands on index 19: 19 + 1 == 20 and "20" differs from "57",
                // so a request follows. With 57 of 57 loaded the strings match and nothing is
                // fetched. The check compares text, so allData must be a plain decimal number.
                if (!(imageInfoList.size() + "").equals(imageInfoList.get(currentItem).getAllData()) && currentItem + 1 == imageInfoList.size()) {
                    // The next page number comes from the last item's own page field, which every
                    // fetch callback sets on the items it appends; "2" becomes "3".
                    // Integer.parseInt throws NumberFormatException if page is null or not a
                    // decimal integer.
                    String page = imageInfoList.get(currentItem).getPage();
                    int num = Integer.parseInt(page);
                    num += 1;
                    String page1 = num + "";
                    // All filter values, unlike page, are read from item 0. So the first item of
                    // the list decides which request every later page uses, whatever the appended
                    // items carry.
                    String types = imageInfoList.get(0).getTypes();
                    String jzlx = imageInfoList.get(0).getJzLx();
                    String jzfg = imageInfoList.get(0).getJzfg();
                    String jzcl = imageInfoList.get(0).getJzcl();
                    String jzGjz = imageInfoList.get(0).getJzgjz();
                    String dx = imageInfoList.get(0).getDx();
                    String dm = imageInfoList.get(0).getDm();
                    String keys = imageInfoList.get(0).getKeys();
                    // 通过搜索建筑知识库更多图片
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) && TextUtils.isEmpty(types)) {
                        // Keyword-search path, taken when types and all six filter values on item
                        // 0 are empty. keys is posted as stored on item 0.
                        sousuoMore(keys, page1);
                    }
                    // 默认分页
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Default path, taken when all six filters and keys are empty; only types
                        // and the next page number are posted.
                        allDataImg(types, page1);
                    }

                    // 条件一，有建筑类型
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Each filter branch below also requires keys to be empty, so a list that
                        // came from keyword search never takes one of them. Here JzLx is the only
                        // filter set.
                        haveJzlx(types, page1, jzlx);
                    }
                    // 条件二，有建筑风格
                    if (TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Only Jzfg is set among the six filters; the request adds it to types and
                        // page.
                        haveJzfg(types, page1, jzfg);
                    }
                    // 条件三，有建筑材料
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Only Jzcl is set; it is posted under the Jzcl form field.
                        haveJzcl(types, page1, jzcl);
                    }
                    // 条件四，有国家
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Only the value read by getJzgjz is set; it is posted as Jzgjz.
                        haveGjz(types, page1, jzGjz);
                    }
                    // 条件五，有地形
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Only dx is set; it is posted under the Dx form field.
                        haveDx(types, page1, dx);
                    }
                    // 条件六，有地貌
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Only dm is set; it is posted under the Dm form field.
                        haveDm(types, page1, dm);
                    }
                    // 条件七，有建筑类型，和 风格
                    if (!TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // The two-filter branches post types, page and the two non-empty values,
                        // and each requires the other four filters to be empty. A pair with no
                        // branch of its own, such as Jzfg with dx, matches none of these ifs and
                        // loads nothing.
                        haveLxAndFg(types, page1, jzlx, jzfg);
                    }
                    // 条件八，有建筑类型和建筑材料
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndCl(types, page1, jzlx, jzcl);
                    }
                    // 条件八，有建筑类型和国家
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndGjz(types, page1, jzlx, jzGjz);
                    }
                    // 条件九，有建筑类型和地形
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndDx(types, page1, jzlx, dx);
                    }
                    // 条件九，有建筑类型和地貌
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndDm(types, page1, jzlx, dm);
                    }
                    /*六个条件组合一个的*/
                    // 条件八 有建筑风格和建筑材料
                    if (TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Jzfg with Jzcl; the other four filters and keys must be empty.
                        haveFgAndCl(types, page1, jzfg, jzcl);
                    }
                    // 条件九 有建筑风格和国家
                    if (TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveFgAndGjz(types, page1, jzfg, jzGjz);
                    }
                    // 条件十 有建筑材料和国家
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveClAndGjz(types, page1, jzcl, jzGjz);
                    }
                    // 条件十一 有地形和国家
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveDxAndGjz(types, page1, dx, jzGjz);
                    }
                    // 条件十二 有地貌和国家
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveDmAndGjz(types, page1, dm, jzGjz);
                    }
                    // 条件十三 有地形和地貌
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveDxAndDm(types, page1, dx, dm);
                    }

                    /*七个条件组合一个的*/
                    // 条件九，建笔类型，建筑风格和建筑材料
                    if (!TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // The three-filter branches follow the same pattern with three non-empty
                        // values. Only the eight combinations listed here start a request.
                        haveLxAndFgCl(types, page1, jzlx, jzfg, jzcl);
                    }
                    // 条件十，建笔类型，建筑风格和国家
                    if (!TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndFgGjz(types, page1, jzlx, jzfg, jzGjz);
                    }
                    // 条件十一，建笔类型，建筑材料和国家
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndClGjz(types, page1, jzlx, jzcl, jzGjz);
                    }
                    // 条件十二，建笔建筑风格，建筑材料和国家
                    if (TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveFgAndClGjz(types, page1, jzfg, jzcl, jzGjz);
                    }
                    // 条件十三，建笔类型，地形和国家
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // JzLx, dx and Jzgjz set together; Jzfg, Jzcl, dm and keys empty.
                        haveLxAndDxGjz(types, page1, jzlx, dx, jzGjz);
                    }
                    // 条件十四，建笔类型，地貌和国家
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndDmGjz(types, page1, jzlx, dm, jzGjz);
                    }
                    // 条件十五，建笔类型，地形和地貌
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        haveLxAndDxDm(types, page1, jzlx, dx, dm);
                    }
                    // 条件十六，地形地貌和国家
                    if (TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // dx, dm and Jzgjz set, with JzLx, Jzfg and Jzcl empty.
                        haveDxDmAndGjz(types, page1, dx, dm, jzGjz);
                    }

                    /*八个条件组合两个的*/
                    // 条件17 八个条件 拿掉地形和地貌
                    if (!TextUtils.isEmpty(jzlx) && !TextUtils.isEmpty(jzfg) && !TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && TextUtils.isEmpty(dx) && TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // Only two four-value combinations have a branch: this one (JzLx, Jzfg,
                        // Jzcl, Jzgjz) and the next. Five or six non-empty filters match no
                        // branch, so paging stops for such lists.
                        havelxAndFgClGjz(types, page1, jzlx, jzfg, jzcl, jzGjz);
                    }
                    // 条件18 八个条件 拿掉建筑风格和国家
                    if (!TextUtils.isEmpty(jzlx) && TextUtils.isEmpty(jzfg) && TextUtils.isEmpty(jzcl) && !TextUtils.isEmpty(jzGjz) && !TextUtils.isEmpty(dx) && !TextUtils.isEmpty(dm) & TextUtils.isEmpty(keys)) {
                        // JzLx, dx, dm and Jzgjz set; Jzfg and Jzcl empty.
                        haveLxAndDxDmGjz(types, page1, jzlx, dx, dm, jzGjz);
                    }
                }
            }
        });
    }

    /**
     * Loads the next page of a keyword search and appends it. It posts keys and page to the search
     * endpoint, which none of the other fetches use. The new items are tagged with keys and page
     * only; types and the filters stay unset on them. page arrives already increased by
     * onPageSelected.
     */
    public void sousuoMore(String keys, final String page) {
        Map<String, String> map = new HashMap<>();
        map.put("keys", keys);
        map.put("page", page);
        // A form POST built by OkHttpUtils with the map as parameters; the StringCallback gets
        // either the body text or the error.
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/search/xgtmore.ashx")
                .build()
                .execute(new StringCallback() {
                    // A failed request leaves imageInfoList unchanged and schedules nothing.
                    // Selecting the last item again repeats the same checks in onPageSelected and
                    // posts a new request.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson maps the body onto JzbxImgBean. The body must contain an imgData
                        // array, since addAll on a missing, null list throws NullPointerException.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        // Builds four lists with one entry per result, so index i in each refers
                        // to the same image. Each image URL joins a fixed admin base with the
                        // result's bigImg path; the title is the result's filename.
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        // Turned into arrays of equal length; the loop below reads all four with
                        // the same index.
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                        // Each result becomes a JzbxImgInfo whose origin and thumbnail URLs are
                        // identical. Its allData is the response's total count, and it keeps keys
                        // and page, so a later page change can read page from the last of these
                        // items.
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setKeys(keys);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        // The pager sees the appended items only after this notification.
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Default paging: posts types and page, with no filter fields, to the endpoint that all the
     * filtered fetches also use. The new items are tagged with types and page.
     */
    public void allDataImg(String types, final String page) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Each response replaces jzbxImgBean. Its getAllCount becomes allData on
                        // the appended items, while the counter in onPageSelected keeps reading
                        // allData from item 0.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            // Storing types on the new items matches what item 0 carried for this
                            // path.
                            imgInfo.setTypes(types);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        // Refreshes the adapter after the whole page has been appended, not once
                        // per item.
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Next page filtered by JzLx. The map carries types, page and JzLx as form fields, and the
     * callback writes the same three values onto every appended item.
     */
    public void haveJzlx(String types, final String page, String JzLx) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Map keys are the posted form field names and are spelled differently in each method
        // (JzLx, Jzfg, Jzcl, Jzgjz, Dx, Dm), so they must not be renamed to match the Java
        // variables.
        map.put("JzLx", JzLx);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setPage(page);
                            // Keeping JzLx on appended items mirrors item 0. The page change reads
                            // filters only from item 0 but page from the last item, so a correct
                            // page value on these items is what matters for continuing.
                            imgInfo.setJzLx(JzLx);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Next page filtered by Jzfg: posts types, page and Jzfg, and tags the appended items with the
     * same three values.
     */
    public void haveJzfg(String types, final String page, String Jzfg) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", Jzfg);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // Jzfg and types are stored alongside page so the items describe the
                            // query that produced them.
                            imgInfo.setJzfg(Jzfg);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Next page filtered by Jzcl. Called only when Jzcl is the single non-empty filter on item 0
     * and keys is empty.
     */
    public void haveJzcl(String types, final String page, String Jzcl) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzcl", Jzcl);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response shape matches the other filtered fetches: imgData for the
                        // rows and allCount for the server total.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setPage(page);
                            // Jzcl is written after page here; the order of setters has no effect,
                            // since each sets a separate field.
                            imgInfo.setJzcl(Jzcl);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Next page filtered by Jzgjz. The value comes from item 0's getJzgjz and is posted and stored
     * under that name.
     */
    public void haveGjz(String types, final String page, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // With types "2", page "3" and a non-empty Jzgjz, the form carries exactly those three
        // fields.
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // Stores the country filter under setJzgjz, the same field
                            // onPageSelected reads back through getJzgjz.
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Next page filtered by Dx. item 0's value comes from getDx, is posted as Dx and is stored
     * back with setDx.
     */
    public void haveDx(String types, final String page, String Dx) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Dx", Dx);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // dx is copied onto every appended item together with types and page.
                            imgInfo.setDx(Dx);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Next page filtered by Dm. Its caller requires dm to be the only non-empty filter and keys to
     * be empty.
     */
    public void haveDm(String types, final String page, String Dm) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Dm", Dm);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // dm is recorded on the new items next to types and page.
                            imgInfo.setDm(Dm);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for JzLx with Jzfg: both values are posted with types and page, and both
     * are stored on each appended item.
     */
    public void haveLxAndFg(String types, final String page, String JzLx, String Jzfg) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // Both filter values go onto each appended item, matching the
                            // combination item 0 holds.
                            imgInfo.setJzLx(JzLx);
                            imgInfo.setJzfg(Jzfg);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for JzLx with Jzcl. It has the same flow as haveLxAndFg, with Jzcl in place
     * of Jzfg.
     */
    public void haveLxAndCl(String types, final String page, String JzLx, String Jzcl) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzcl", Jzcl);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // Stores JzLx and Jzcl on every new entry.
                            imgInfo.setJzcl(Jzcl);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for JzLx with Jzgjz, called when these are the only two filters set on item
     * 0.
     */
    public void haveLxAndGjz(String types, final String page, String JzLx, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // The type and country values are written onto each appended entry.
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for Jzfg with Jzgjz: four form fields in total, types, page, Jzfg and
     * Jzgjz.
     */
    public void haveFgAndGjz(String types, final String page, String Jzfg, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", Jzfg);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzfg(Jzfg);
                            // Both filter values follow the new entries into the shared list.
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for Jzfg with Jzcl, posted to the shared image-list endpoint.
     */
    public void haveFgAndCl(String types, final String page, String Jzfg, String Jzcl) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzfg(Jzfg);
                            // Jzfg and Jzcl are recorded on every entry this page adds.
                            imgInfo.setJzcl(Jzcl);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for Jzcl with Jzgjz. The appended entries carry both values, plus types and
     * page.
     */
    public void haveClAndGjz(String types, final String page, String Jzcl, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        // This loop is bounded by imgIdArray rather than imgArray. Both have one
                        // entry per result, so the same number of items is appended either way.
                        for (int i = 0; i < imgIdArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzcl(Jzcl);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for JzLx with Dx, reached when only these two filters are set on item 0.
     */
    public void haveLxAndDx(String types, final String page, String JzLx, String Dx) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // dx is stored next to JzLx on each new entry.
                            imgInfo.setDx(Dx);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for JzLx with Dm: posts types, page, JzLx and Dm.
     */
    public void haveLxAndDm(String types, final String page, String JzLx, String Dm) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Dm", Dm);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // The new entries keep the dm value used for this request.
                            imgInfo.setDm(Dm);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for Dx with Dm, with JzLx, Jzfg, Jzcl and Jzgjz empty on item 0.
     */
    public void haveDxAndDm(String types, final String page, String Dx, String Dm) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // Both terrain fields are stored on each new entry.
                            imgInfo.setDx(Dx);
                            imgInfo.setDm(Dm);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for Dx with Jzgjz. Form fields: types, page, Dx, Jzgjz.
     */
    public void haveDxAndGjz(String types, final String page, String Dx, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Dx", Dx);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // dx and Jzgjz are copied onto every appended entry.
                            imgInfo.setDx(Dx);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Two-filter fetch for Dm with Jzgjz, called from the branch that requires dm and Jzgjz and
     * nothing else.
     */
    public void haveDmAndGjz(String types, final String page, String Dm, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // dm and Jzgjz follow each new entry into the list.
                            imgInfo.setDm(Dm);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Three-filter fetch for JzLx, Jzfg and Jzcl: five form fields, all of them stored on every
     * appended item.
     */
    public void haveLxAndFgCl(String types, final String page, String JzLx, String Jzfg, String Jzcl) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            imgInfo.setJzfg(Jzfg);
                            // The three filter values are all kept on the entry so it reflects the
                            // full query.
                            imgInfo.setJzcl(Jzcl);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Three-filter fetch for JzLx, Jzfg and Jzgjz; Jzcl is not sent.
     */
    public void haveLxAndFgGjz(String types, final String page, String JzLx, String Jzfg, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            imgInfo.setJzfg(Jzfg);
                            // The country value is stored after the type and style values on each
                            // entry.
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Three-filter fetch for JzLx, Jzcl and Jzgjz; Jzfg is not sent.
     */
    public void haveLxAndClGjz(String types, final String page, String JzLx, String Jzcl, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // Stores the material and country values beside JzLx.
                            imgInfo.setJzcl(Jzcl);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Three-filter fetch for Jzfg, Jzcl and Jzgjz, taken when JzLx, dx and dm are empty.
     */
    public void haveFgAndClGjz(String types, final String page, String Jzfg, String Jzcl, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // Each new entry records all three of these filter values.
                            imgInfo.setJzfg(Jzfg);
                            imgInfo.setJzcl(Jzcl);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Three-filter fetch for JzLx, Dx and Dm; the Jzgjz field is not posted.
     */
    public void haveLxAndDxDm(String types, final String page, String JzLx, String Dx, String Dm) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // dx and dm are stored beside JzLx on each new entry.
                            imgInfo.setDx(Dx);
                            imgInfo.setDm(Dm);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Three-filter fetch for JzLx, Dx and Jzgjz, matching the branch where dm is empty.
     */
    public void haveLxAndDxGjz(String types, final String page, String JzLx, String Dx, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // The three values posted are the three stored.
                            imgInfo.setDx(Dx);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Three-filter fetch for JzLx, Dm and Jzgjz, matching the branch where dx is empty.
     */
    public void haveLxAndDmGjz(String types, final String page, String JzLx, String Dm, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // dm and Jzgjz go onto each entry together with JzLx.
                            imgInfo.setDm(Dm);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Three-filter fetch for Dx, Dm and Jzgjz, with no JzLx.
     */
    public void haveDxDmAndGjz(String types, final String page, String Dx, String Dm, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            // Stores both terrain values and the country value on each new entry.
                            imgInfo.setDx(Dx);
                            imgInfo.setDm(Dm);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Four-filter fetch for JzLx, Jzfg, Jzcl and Jzgjz: six form fields in all, including types
     * and page.
     */
    public void havelxAndFgClGjz(String types, final String page, String JzLx, String Jzfg, String Jzcl, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            imgInfo.setJzfg(Jzfg);
                            // All four filter values are written onto each appended entry.
                            imgInfo.setJzcl(Jzcl);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Four-filter fetch for JzLx, Dx, Dm and Jzgjz, the second of the two four-value combinations
     * that have a branch.
     */
    public void haveLxAndDxDmGjz(String types, final String page, String JzLx, String Dx, String Dm, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.archimages.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.archimages.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo imgInfo = new JzbxImgInfo();
                            imgInfo.setOriginUrl(imgArray[i]);
                            imgInfo.setThumbnailUrl(imgArray[i]);
                            imgInfo.setAllData(jzbxImgBean.getAllCount());
                            imgInfo.setId(imgIdArray[i]);
                            imgInfo.setCtId(ctIdArray[i]);
                            imgInfo.setTitle(titleArray[i]);
                            imgInfo.setTypes(types);
                            imgInfo.setJzLx(JzLx);
                            // dx, dm and Jzgjz are stored together with JzLx.
                            imgInfo.setDx(Dx);
                            imgInfo.setDm(Dm);
                            imgInfo.setJzgjz(Jzgjz);
                            imgInfo.setPage(page);
                            imageInfoList.add(imgInfo);
                        }
                        imagePreviewAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Starts this screen without extras, since everything it shows comes from the JzbxImagePreview
     * singleton, which the caller must fill first. A null context does nothing.
     */
    public static void activityStart(Context context) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, JzbxBigImgShowActivity.class);
            // The context is cast to Activity to apply the fade transition, so a non-Activity
            // context throws ClassCastException here after the activity has already been started.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Pulls list, index and button settings from the singleton, binds views and click listeners,
     * and sets the first counter and title. Called once from onCreate, before the adapter exists.
     */
    public void initView() {
        // The list comes from the singleton, and onDestroy resets that singleton.
        imageInfoList = JzbxImagePreview.getInstance().getImageInfoList();

        // With nothing to show, the activity closes itself. onCreate checks isFinishing right
        // after this method and stops there.
        if (imageInfoList == null || imageInfoList.size() == 0) {
            onBackPressed();
            return;
        }
        // The start index must be below the list size, since it is used with get right away; an
        // out-of-range index throws IndexOutOfBoundsException.
        currentItem = JzbxImagePreview.getInstance().getIndex();
        downloadFolderName = JzbxImagePreview.getInstance().getFolderName();
        isShowDownButton = JzbxImagePreview.getInstance().isShowDownButton();
        isShowCloseButton = JzbxImagePreview.getInstance().isShowCloseButton();
        isShowIndicator = JzbxImagePreview.getInstance().isShowIndicator();
        // Original URL and original-button setting for the start image, used by checkCache in
        // onCreate.
        currentItemOriginPathUrl = imageInfoList.get(currentItem).getOriginUrl();
        isShowOriginButton = JzbxImagePreview.getInstance().isShowOriginButton(currentItem);

        // Views are found by id and cast to their types. The layout must contain each id, or the
        // later setOnClickListener calls throw NullPointerException.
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
        ll_xiazai = (LinearLayout) findViewById(R.id.ll_xiazai);

        // All six views report to this activity's onClick, which tells them apart by id.
        imgCloseButton.setOnClickListener(this);
        tv_show_origin.setOnClickListener(this);
        img_download.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llFenxiang.setOnClickListener(this);
        ll_xiazai.setOnClickListener(this);

        // The counter appears only when the singleton enables it and more than one image is
        // loaded. For example, a single-image list keeps it hidden even when enabled.
        // indicatorStatus records the result for setAlpha.
        if (!isShowIndicator) {
            tv_indicator.setVisibility(View.GONE);
            indicatorStatus = false;
        } else {
            // Uses the size at start-up. Later appended pages do not revisit this choice.
            if (imageInfoList.size() > 1) {
                tv_indicator.setVisibility(View.VISIBLE);
                indicatorStatus = true;
            } else {
                tv_indicator.setVisibility(View.GONE);
                indicatorStatus = false;
            }
        }
        // The two flags mirror the singleton settings for setAlpha's restore step.
        if (isShowDownButton ) {
            downloadButtonStatus = true;
        } else {
            downloadButtonStatus = false;
        }
        if (isShowCloseButton ) {
            closeButtonStatus = true;
        } else {
            closeButtonStatus = false;
        }

        // Hides the title row when the start item's title is empty. getTitle must not return null,
        // since equals is called on it.
        if (!imageInfoList.get(currentItem).getTitle().equals("")) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(imageInfoList.get(currentItem).getTitle());
        } else {
            tvName.setVisibility(View.GONE);
        }

        // Same format as in onPageSelected: 1-based position against the total stored on item 0.
        tv_indicator.setText(String.format(getString(R.string.indicator), (currentItem + 1) + "", imageInfoList.get(0).getAllData() + ""));

        tvName.setText(imageInfoList.get(currentItem).getTitle());
    }

    /**
     * Closes through finish, so the back key gets the same fade as the close button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Overridden so every finish call, from back, close or the back arrow, uses the fade
     * animations.
     */
    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come right after finish to replace the default exit
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 百分比转换颜色透明度
     *
     * @param percent 传入0-1的数值
     * @return 转换后的颜色
     */
    public int convertPercentToBlackAlphaColor(float percent) {
        // Clamps percent to 0..1 and scales it to 0..255, truncating. For example, 0.5 gives
        // 127.5, which becomes 127; 1.3 is clamped to 1 and gives 255; -0.2 gives 0.
        int intAlpha = (int) (255 * Math.min(1, Math.max(0, percent)));
        // Hex of the alpha byte: 127 becomes "7f" and 5 becomes "5".
        String stringAlpha = Integer.toHexString(intAlpha).toLowerCase();

        // Pads a single hex digit with a leading zero so the string has eight digits, alpha first.
        // For example, 5 becomes "#05000000" and 127 becomes "#7f000000", both black with that
        // opacity.
        String color = "#" + ((stringAlpha.length() < 2) ? "0" : "") + stringAlpha + "000000";
        // Color.parseColor reads the eight-digit form as ARGB.
        return Color.parseColor(color);
    }

    /**
     * Fades the black background to the given opacity. Below 1 it hides the counter, original
     * frame, download icon and close icon. At 1 or above it shows again the counter and original
     * frame, if their status flags were set.
     */
    public void setAlpha(float alpha) {
        int colorId = convertPercentToBlackAlphaColor(alpha);
        // A value of 0.5 gives a half-transparent black behind the pager.
        rootView.setBackgroundColor(colorId);
        // Only the counter and the original frame are made visible again in this branch.
        if (alpha >= 1) {
            if (indicatorStatus) {
                tv_indicator.setVisibility(View.VISIBLE);
            }
            if (originalStatus) {
                fm_image.setVisibility(View.VISIBLE);
            }
            if (downloadButtonStatus) {
            }
            if (closeButtonStatus ) {
            }
        } else {
            // Any alpha below 1 hides all four overlays, whatever their status flags.
            tv_indicator.setVisibility(View.GONE);
            fm_image.setVisibility(View.GONE);
            img_download.setVisibility(View.GONE);
            imgCloseButton.setVisibility(View.GONE);
        }
    }

    // 消息: 0 加载原图, 1 加载完成, 2 加载进度, 3 隐藏原图按钮, 4 显示原图按钮
    @Override
    public boolean handleMessage(Message msg) {
        // Message 0 comes from the original-image button. It shows progress and either finds the
        // file in the cache or starts a download. Both routes end in a DOWNLOAD_SUCCESS message.
        if (msg.what == 0) {
            // Reads the URL by current index when the message is handled, so a page change before
            // handling targets the new page.
            String path = imageInfoList.get(currentItem).getOriginUrl();
            // Message 4 is queued to make the frame visible, and the label is set to "0 %" right
            // away.
            visible();
            tv_show_origin.setText("0 %");
            // When Glide already holds the file, DOWNLOAD_SUCCESS is posted directly with the same
            // URL, so cached and downloaded originals finish in the same branch.
            if (checkCache(path)) {
                Message message = handlerHolder.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("url", path);
                message.what = DOWNLOAD_SUCCESS;
                message.obj = bundle;
                handlerHolder.sendMessage(message);
            } else {
                // downloadOnly fetches the file into Glide's cache without decoding it. Completion
                // is detected through the ProgressManager listener below, not through this target.
                Glide.with(context)
                        .downloadOnly()
                        .load(path)
                        .into(new FileTarget() {
                            /**
                             *
                             * 资源加载完成时调用
                             *
                             * @param resource   加载完成的资源
                             * @param transition 一个根据资源适当地创建动画的transition；可能为空
                             */
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // Only delegates to FileTarget; this callback posts no message.
                                super.onResourceReady(resource, transition);
                            }
                        });

                // The listener is keyed by the URL. Each update is turned into a message so view
                // changes happen in handleMessage.
                ProgressManager.addListener(path, new OnProgressListener() {
                    @Override
                    public void onProgress(String url, boolean isComplete, int percentage, long bytesRead, long totalBytes) {
                        // A complete download posts DOWNLOAD_SUCCESS with the URL the listener
                        // reports, which handleMessage maps back to an index.
                        if (isComplete) {
                            Message message = handlerHolder.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            message.what = DOWNLOAD_SUCCESS;
                            message.obj = bundle;
                            handlerHolder.sendMessage(message);
                        } else {
                            // An incomplete update posts DOWNLOAD_ERROR with the percentage, for
                            // example 37, shown as "37 %" if the page is still current.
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
            // The URL travels in a Bundle in msg.obj, and the cast here depends on every
            // DOWNLOAD_SUCCESS sender using a Bundle, as both senders above do.
            Bundle bundle = (Bundle) msg.obj;
            String url = bundle.getString("url");
            gone();
            // Loads the original into the adapter only if the finished URL belongs to the page
            // still shown. getRealIndexWithPath returns 0 when no item matches, so an unknown URL
            // counts as index 0.
            if (currentItem == getRealIndexWithPath(url)) {
                imagePreviewAdapter.loadOrigin(imageInfoList.get(currentItem));
            }
        } else if (msg.what == DOWNLOAD_ERROR) {
            // DOWNLOAD_ERROR messages carry "url" and "progress" in their Bundle, as posted by the
            // progress listener above.
            Bundle bundle = (Bundle) msg.obj;
            String url = bundle.getString("url");
            int progress = bundle.getInt("progress");
            // Progress for a page the user has left is ignored. The current page shows the
            // percentage and keeps its frame visible.
            if (currentItem == getRealIndexWithPath(url)) {
                visible();
                tv_show_origin.setText(progress + " %");
            }
        } else if (msg.what == 3) {
            // Message 3 resets the label to its default text, hides the frame and clears
            // originalStatus so setAlpha will not bring it back.
            tv_show_origin.setText("查看原图");
            fm_image.setVisibility(View.GONE);
            originalStatus = false;
        } else if (msg.what == 4) {
            // Message 4 shows the frame and sets originalStatus so setAlpha restores it after a
            // fade.
            fm_image.setVisibility(View.VISIBLE);
            originalStatus = true;
        }

        // Returns true for every message code, including unknown ones, so nothing is passed on.
        return true;
    }

    /**
     * Linear, case-insensitive search over origin URLs. The first match wins, so repeated URLs
     * resolve to the lowest index. path must not be null, since equalsIgnoreCase is called on it.
     */
    private int getRealIndexWithPath(String path) {
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (path.equalsIgnoreCase(imageInfoList.get(i).getOriginUrl())) {
                return i;
            }
        }
        // Falls back to 0 when no item has this URL.
        return 0;
    }

    /**
     * Returns whether Glide already has the file for url, and queues message 3 or 4 to match. The
     * first gone() is queued before the final gone or visible, so handleMessage ends in the state
     * for this URL.
     */
    private boolean checkCache(String url) {
        gone();
        // The library lookup may return null, which is treated like a missing file.
        File cacheFile = ImageLoader.getGlideCacheFile(context, url);
        // A cached file hides the original button, since there is nothing left to download.
        if (cacheFile != null && cacheFile.exists()) {
            gone();
            return true;
        } else {
            // No cached file: the button is shown so the user can request the original.
            visible();
            return false;
        }
    }

    /**
     * Handles clicks from the screen and from the share dialog by view id. The first three ids
     * form an if/else chain and the rest are separate ifs; each view has one distinct id, so one
     * click matches at most one branch.
     */
    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.img_download) {
            // The top download icon only checks for and requests WRITE_EXTERNAL_STORAGE, using
            // request code 1. The system's answer is handed to EasyPermissions through
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale is true after an earlier refusal, so the
                // user gets a toast instead of another prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.getInstance()._short(context, "您拒绝了存储权限，下载失败！");
                } else {
                    // First request, or after "don't ask again", where the system answers without
                    // a prompt.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        } else if (i == R.id.tv_show_origin) {
            // Starts the original-image download through message 0.
            handlerHolder.sendEmptyMessage(0);
        } else if (i == R.id.imgCloseButton) {
            // Close icon, handled like the back key.
            onBackPressed();
        }

        // Back arrow; finish applies the fade.
        if (i==R.id.iv_back){
            JzbxBigImgShowActivity.this.finish();
        }

        // Builds a new bottom-sheet dialog on each click, with save, two share buttons and cancel,
        // whose clicks return to this method.
        if (i == R.id.ll_fenxiang) {
            dialog = new Dialog(this, R.style.MyDialog);
            // Inflated with a null parent, since the dialog becomes its parent through
            // setContentView.
            inflate = LayoutInflater.from(this).inflate(R.layout.jzbx_dialog_layout, null);
            savePic = (Button) inflate.findViewById(R.id.save_pic);
            shareWx = (Button) inflate.findViewById(R.id.share_wx);
            shareQuan = (Button) inflate.findViewById(R.id.share_quan);
            cancel = (Button) inflate.findViewById(R.id.btn_cancel);
            // Dialog buttons report to this activity's onClick like the main views.
            savePic.setOnClickListener(JzbxBigImgShowActivity.this);
            shareWx.setOnClickListener(JzbxBigImgShowActivity.this);
            shareQuan.setOnClickListener(JzbxBigImgShowActivity.this);
            cancel.setOnClickListener(JzbxBigImgShowActivity.this);
            dialog.setContentView(inflate);
            // Anchors the dialog at the bottom and stretches it to full width with height wrapping
            // its content.
            Window dialogWindow = dialog.getWindow();// 获取窗口对象
            dialogWindow.setGravity(Gravity.BOTTOM);// 设置对话框位置
            WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取窗口属性
            // MATCH_PARENT width makes the sheet span the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            // The dialog stays open until cancel is pressed or it is otherwise dismissed.
            dialog.show();
        }

        // Download from the bottom bar and save from the dialog follow the same permission path.
        if (i==R.id.ll_xiazai){
            requestPermission();
        }

        // Same save path as ll_xiazai.
        if (i ==R.id.save_pic){
            requestPermission();
        }

        // Share to a chat (scene 0) and share to the timeline (scene 1) build the same link for
        // the current item.
        if (i==R.id.share_wx){
            // The link carries the current item's id and ctId as query parameters, both set by the
            // fetch callbacks or given in the initial list.
            String shareUrl = "https://www.archimages.example/m/renderings/xgt.aspx?id=" + imageInfoList.get(currentItem).getId() +
                    "&ctid=" + imageInfoList.get(currentItem).getCtId() + "&from=singlemessage";
            // Starts a background download of the current original into the bitmap field.
            returnBitMap(imageInfoList.get(currentItem).getOriginUrl());
            // Flag 0 selects a chat session in wechatShare.
            wechatShare(shareUrl, 0);
        }

        // Timeline share: same link, flag 1.
        if (i ==R.id.share_quan){
            String shareUrl = "https://www.archimages.example/m/renderings/xgt.aspx?id=" + imageInfoList.get(currentItem).getId() +
                    "&ctid=" + imageInfoList.get(currentItem).getCtId() + "&from=singlemessage";
            // Flag 1 selects the timeline.
            wechatShare(shareUrl, 1);
        }

        // Dismisses the last dialog built by the share button; cancel only exists inside that
        // dialog.
        if (i==R.id.btn_cancel){
            dialog.dismiss();
        }
    }


    /**
     * Sends the share link to WeChat as a web-page message titled with a prefix plus the current
     * item's title. Any flag other than 0 selects the timeline. It uses the static mIWXAPI, which
     * regToWx sets.
     */
    private void wechatShare(String shareUrl, int flag) {
        Log.e("waa", "建筑表现分享地址：" + shareUrl);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title is the fixed prefix followed by the title of the image on screen.
        msg.title = "建筑立面:" + imageInfoList.get(currentItem).getTitle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, so two shares a
        // millisecond or more apart get different ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 gives WXSceneSession; for example, flag 1 gives WXSceneTimeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Hands the request to the WeChat API object set up in regToWx.
        mIWXAPI.sendReq(req);
    }

    /**
     * Creates the WeChat API object with signature checking on and registers the app id. onCreate
     * calls it before anything else, replacing the static instance each time the screen opens.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        //将应用的appId注册到微信
        mIWXAPI.registerApp(APP_ID);

    }

    /**
     * Downloads url on a new thread and decodes the stream into the bitmap field.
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
                    // doInput is set before connect, and the response body is read through
                    // getInputStream.
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, leaving bitmap null.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }


    // 权限处理
    private void requestPermission() {
        // From API 23, read and write storage are runtime permissions and are checked together.
        // Below that they are granted at install, so saving goes ahead directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // With both already granted, the image is saved at once.
            if (EasyPermissions.hasPermissions(context, mPermissionList)) {
                saveImage();
            } else {
                // EasyPermissions shows the rationale text when needed. The result comes back
                // through onRequestPermissionsResult with REQUEST_CODE_SAVE_IMG.
                EasyPermissions.requestPermissions(this, "保存图片需要读取储存的权限", REQUEST_CODE_SAVE_IMG, mPermissionList);
            }
        } else {
            // Below API 23 there is no runtime prompt.
            saveImage();
        }
    }

    //保存图片到本地
    private void saveImage() {
        // The URL is captured before the thread starts, so the image saved is the one on screen at
        // the click even if the user swipes during the download.
        final String urls=imageInfoList.get(currentItem).getOriginUrl();
        // Network and file work run off the main thread.
        new Thread(new Runnable() {
            // This bitmap belongs to the Runnable, not to the activity, so saving does not touch
            // the field that returnBitMap writes.
            Bitmap bitmap = null;
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urls);
                    try {
                        // A plain URL connection, read through a BufferedInputStream and decoded
                        // to a bitmap.
                        InputStream is = url.openConnection().getInputStream();
                        BufferedInputStream bis = new BufferedInputStream(is);
                        bitmap = BitmapFactory.decodeStream(bis);
                        // Uses the application context for the gallery write; the boolean result
                        // picks which toast is shown.
                        boolean isSaveSuccess = ImgUtils.saveImageToGallery(getApplicationContext(), bitmap);
                        if (isSaveSuccess) {
                            // A Toast needs a Looper on the thread that shows it. Looper.prepare
                            // gives this worker thread one, and Looper.loop runs it so the toast
                            // is displayed.
                            Looper.prepare();
                            ToastUtils.show(JzbxBigImgShowActivity.this, "保存图片成功");
                            Looper.loop();

                        } else {
                            Looper.prepare();
                            ToastUtils.show(JzbxBigImgShowActivity.this, "保存图片失败,请稍后重试");
                            Looper.loop();
                        }
                    } catch (IOException e) {
                        // Network or read failures are printed and no toast is shown.
                        e.printStackTrace();
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

        }).start();

    }

    /**
     * Passes the system's permission result to EasyPermissions, which calls onPermissionsGranted
     * or onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //设置回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Clean-up when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared singleton, so the next preview starts only with what its caller sets.
        JzbxImagePreview.getInstance().reset();
        if (imagePreviewAdapter != null) {
            // imagePreviewAdapter is null when initView found no images and onCreate returned
            // early.
            imagePreviewAdapter.closePage();
        }
    }

    /**
     * Queues message 3 instead of changing views directly, so hides and shows take effect in
     * handleMessage in the order they were posted.
     */
    private void gone() {
        handlerHolder.sendEmptyMessage(3);
    }

    /**
     * Queues message 4; paired with gone in checkCache and handleMessage.
     */
    private void visible() {
        handlerHolder.sendEmptyMessage(4);
    }

    /**
     * EasyPermissions calls this with the permissions granted for a request. Saving then proceeds
     * for the image currently shown.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.i("yaya", "onPermissionsGranted:" + requestCode + ":" + list.size());

        // Saves the item at currentItem when the grant arrives, not the one shown when the request
        // started.
        saveImage();
    }

    /**
     * Called with the permissions refused for a request. The log records the request code and how
     * many were refused.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("yaya", "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // When the user chose "don't ask again", the app settings screen is offered, since another
        // in-app request would not show a prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Also receives the return from the settings screen opened by AppSettingsDialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from settings, saveImage is called directly with the current item's URL.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Log.i("yaya", "onPermissionsDenied:------>自定义设置授权后返回APP");
            saveImage();
        }
    }
}
