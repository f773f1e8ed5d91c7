/*
 * Shows the detail screen for one course. It reads the course id from the launching intent and
 * posts it to the course endpoint, with the user's id and phone when a user id is stored, or with
 * uid 0 otherwise. It parses the reply into zxktSpBean, and aboutShow then fills the cover image,
 * the intro WebView and the lesson list. Lesson and bottom-bar taps pass login checks and lead
 * either to playback, where data fetches a play auth, or to purchase, where queryStop, orderQuery
 * and jump2Zxkt run in that order before ZxktPayActivity opens. The shared fields userId, uname
 * and userPhone are reread from SharedPreferenceUtil in onCreate and onResume, and most handlers
 * need zxktSpBean, which is set only after a course reply arrives.
 */
package cn.torrabex.module.home.jzdjt;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.KtPlayerAdapter;
import cn.torrabex.bean.DajiangtangDataBean;
import cn.torrabex.bean.MyCourseBean;
import cn.torrabex.bean.OrderQueryBean;
import cn.torrabex.bean.ShopCartListBean;
import cn.torrabex.bean.ZxktSpBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.gwc.CourseCenterActivity;
import cn.torrabex.module.gwc.ShopCartActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.CommomDialogAll;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

//课程详情
public class KcItemActivity extends AppCompatActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; every field below stays null until that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.tv_kcml)
    TextView tvKcml;
    @BindView(R.id.v_kcml)
    View vKcml;
    @BindView(R.id.tv_kcjs)
    TextView tvKcjs;
    @BindView(R.id.v_kcjs)
    View vKcjs;
    @BindView(R.id.ll_kcml)
    LinearLayout llKcml;
    @BindView(R.id.ll_kcjs)
    LinearLayout llKcjs;
    @BindView(R.id.rv_kcml)
    RecyclerView rvKcml;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.webview_kcjs)
    WebView webviewKcjs;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_gwc)
    LinearLayout llGwc;
    @BindView(R.id.tv_jrgwc)
    TextView tvJrgwc;
    @BindView(R.id.tv_ljbm)
    TextView tvLjbm;
    @BindView(R.id.ll_lxkf)
    LinearLayout llLxkf;
    /**
     * Course id from the launching intent's extras; it is sent as c_id to the course endpoint, as
     * cid to the add-to-cart call, and keys the shared page link, and it stays null when no extras
     * were passed.
     */
    String cid;
    /**
     * Course name from the latest course reply, used as the share title, so it is null until a
     * reply has been parsed.
     */
    String kc_name;
    /**
     * Parsed course reply, replaced on every course response; aboutShow, the click handlers,
     * startAct and jump2Zxkt all read it and assume it is non-null.
     */
    ZxktSpBean zxktSpBean;
    KtPlayerAdapter ktPlayerAdapter;
    /**
     * Latest cart reply, stored only when the reply's state is SUCCESS.
     */
    ShopCartListBean shopCartListBean;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so each new instance of this screen replaces it in onCreate; fenxiang_app skips its
     * install check when it is null.
     */
    public static IWXAPI mIWXAPI;
    String actstate;
    /**
     * Login state passed by the caller; any non-empty value other than 1 triggers the
     * forced-logout dialog in onCreate.
     */
    String state;
    /**
     * Session values from SharedPreferenceUtil, reread in onCreate and onResume; throughout this
     * class an empty userId means no one is logged in.
     */
    String userId;
    String uname;
    String userPhone;

    /**
     * Binds the views first, since every later step touches view fields. It then sets up the share
     * client and header, reads the stored session and starts the my-course, course and cart
     * requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kc_item);
        ButterKnife.bind(this);
        // The client is created and registered with APP_ID here so that a share can be sent from
        // the dialog later.
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        mIWXAPI.registerApp(APP_ID);
        tvName.setText("建筑大讲堂");
        mIvRight.setImageResource(R.mipmap.fenxiang_kecheng);
        mIvRight.setVisibility(View.VISIBLE);
        userId = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");
        userPhone = SharedPreferenceUtil.getStringData("userPhone");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        tvNum.setVisibility(View.GONE);
        // The screen starts on the lesson-list tab, with the intro WebView hidden.
        showKcml();
        myCourse(userId, uname);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cid = bundle.getString("cid");
            actstate = bundle.getString("actstate");
            state = bundle.getString("state");
            // Both branches post to the same endpoint and both end in aboutShow; only the
            // parameters differ: uid 0 for a guest, or the stored id plus the phone as pmd.
            if (TextUtils.isEmpty(userId)) {
                nologinData(cid, "0");
            } else {
                loginData(cid, userId, userPhone);
            }
            // Requested for guests as well, with whatever user values were read from preferences.
            shopCartList(userId, uname);
            // state comes from the caller: null, empty or 1 counts as normal, while anything else,
            // for example 2, shows the forced-logout dialog whose confirm button opens
            // LoginActivity.
            if (!TextUtils.isEmpty(state) && !state.equals("1")) {
                new CommomDialog(KcItemActivity.this, R.style.dialog, "您的账号在其它设备上登录，您被强制下线，请重新登陆！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(KcItemActivity.this, LoginActivity.class));

                        }
                    }
                }).setTitle("账号异常提醒").show();
            }
        }
    }

    //未登录课程详情
    private void nologinData(String c_id, String uid) {
        // Same endpoint as loginData; both replies parse into ZxktSpBean and flow into aboutShow
        // the same way.
        String url = "https://www.course-portal.example/app/newdata/course/courseml1.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("c_id", c_id);
        map.put("uid", uid);
        // The JSONObject is built only to print the request parameters in the log line below.
        JSONObject object = new JSONObject(map);
        Log.e("waa", "请求参数：" + object);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the retry panel is shown; tapping it reruns all of the screen's
                // requests.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                final int CHUNK_SIZE = 3000;
                Log.e("waa", "课程目录列表页" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                prMyloading.setVisibility(View.GONE);
                // Long replies are logged in 3000-character pieces to keep each log entry short;
                // for example, 7000 characters are logged as 0–3000, 3000–6000 and 6000–7000 under
                // the tags waa0, waa3000 and waa6000, with the last piece taken by the else
                // branch.
                if (response.length() > 3000) {
                    for (int i = 0; i < response.length(); i += CHUNK_SIZE) {
                        if (i + CHUNK_SIZE < response.length()) {
                            Log.e("waa" + i, "课程目录列表页:" + response.substring(i, i + CHUNK_SIZE));
                        } else {
                            Log.e("waa" + i, "课程目录列表页:" + response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "课程目录列表页:" + response);
                }
                // Parsing replaces the previous bean, so a reload after login rebuilds the adapter
                // and the bottom bar from fresh data in aboutShow.
                zxktSpBean = new Gson().fromJson(response, ZxktSpBean.class);
                kc_name = zxktSpBean.getName();
                aboutShow();
            }
        });
    }

    //课程详情
    private void loginData(String c_id, String uid, String pmd) {
        // pmd carries the stored phone number alongside the user id.
        Map<String, String> map = new HashMap<>();
        map.put("c_id", c_id);
        map.put("uid", uid);
        map.put("pmd", pmd);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map)
                .url("https://www.course-portal.example/app/newdata/course/courseml1.ashx").tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                final int CHUNK_SIZE = 3000;
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                prMyloading.setVisibility(View.GONE);
                if (response.length() > 3000) {
                    for (int i = 0; i < response.length(); i += CHUNK_SIZE) {
                        if (i + CHUNK_SIZE < response.length()) {
                            Log.e("waa" + i, "建筑大讲堂详情:" + response.substring(i, i + CHUNK_SIZE));
                        } else {
                            Log.e("waa" + i, "建筑大讲堂详情:" + response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "建筑大讲堂详情:" + response);
                }
                zxktSpBean = new Gson().fromJson(response, ZxktSpBean.class);
                kc_name = zxktSpBean.getName();
                aboutShow();


            }
        });
    }

    /**
     * Pushes the parsed course into the views. The cover and the intro page come from paths in the
     * bean joined to the site root, and a new adapter replaces any earlier one. Visibility of the
     * bottom bar and the cart badge follows login and pay state, and the listener installed at the
     * end routes lesson taps.
     */
    private void aboutShow() {
        Glide.with(KcItemActivity.this).load("https://www.course-portal.example" + zxktSpBean.getC_btpic()).into(ivBig);
        String url = "https://www.course-portal.example" + zxktSpBean.getCoursenr();
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy of the intro page whenever one exists, even
        // an expired one, and goes to the network only when none is cached.
        webviewKcjs.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webviewKcjs.getSettings().setJavaScriptEnabled(true);
        webviewKcjs.getSettings().setDomStorageEnabled(true);
        webviewKcjs.loadUrl(url);
        ktPlayerAdapter = new KtPlayerAdapter(this, zxktSpBean);
        // The layout manager refuses vertical scrolling, so touch gestures on the lesson list
        // itself never scroll it vertically.
        rvKcml.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvKcml.setAdapter(ktPlayerAdapter);
        // Visibility cases: a guest sees the bar but not the badge; a logged-in user with TPay 0
        // sees both; a logged-in user with any other TPay sees neither. The free-course check
        // below then hides both, whatever was set here.
        if (TextUtils.isEmpty(userId)) {
            tvNum.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            if (zxktSpBean.getTPay().equals("0")) {
                llBottom.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
            }
        }
        // Placed after the login branch so that a money value of 0 always wins.
        if (zxktSpBean.getC_money().equals("0")) {//公开课，无购物车
            llBottom.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }
        ktPlayerAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
            // Called by the adapter with the tapped row's position and a tag; the user id is
            // reread from preferences at tap time rather than taken from the field.
            @Override
            public void onTeanWorkListener(int position, String tag) {
                String uid = SharedPreferenceUtil.getStringData("userId");
                if (TextUtils.isEmpty(uid)) {
                    new CommomDialog(KcItemActivity.this, R.style.dialog, "您还没有登录，请先登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(KcItemActivity.this, LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    // The tags 立即报名 and 购买 start the purchase chain for the whole course. Any
                    // other tag means play, which is allowed when the whole course is paid (TPay
                    // 1), the row is paid (ispay 1) or the row is a trial (m_istry 1); otherwise a
                    // toast says purchase is needed.
                    if (tag.equals("立即报名") || tag.equals("购买")) {
                        queryStop(uid, uname, "1", zxktSpBean.getDc_id());
                    } else {
                        // Only the first group of datalist is consulted, and position must be a
                        // valid index into it.
                        if (zxktSpBean.getTPay().equals("1") || zxktSpBean.getDatalist().get(0).get(position).getIspay() == 1 || zxktSpBean.getDatalist().get(0).get(position).getM_istry() == 1) {
                            startAct(position);
                        } else {
                            ToastUtils.show(KcItemActivity.this, "该课程需要购买才可以观看!!!");
                        }
                    }
                }
            }

            // Applies the same login gate, then plays when any of four checks holds, tried in
            // order: free course, trial row, whole course paid, row paid. When none holds, nothing
            // happens.
            @Override
            public void onBuyListener(int position) {
                String uid = SharedPreferenceUtil.getStringData("userId");
                if (TextUtils.isEmpty(uid)) {
                    new CommomDialog(KcItemActivity.this, R.style.dialog, "您还没有登录，请先登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(KcItemActivity.this, LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                } else if (zxktSpBean.getC_money().equals("0")) {//公开课
                    startAct(position);
                } else if (zxktSpBean.getDatalist().get(0).get(position).getM_istry() == 1) {//试看
                    startAct(position);
                } else if (zxktSpBean.getTPay().equals("1")) {
                    startAct(position);
                } else if (zxktSpBean.getDatalist().get(0).get(position).getIspay() == 1) {
                    startAct(position);
                }
            }
        });
    }

    //跳转支付页
    private void jump2Zxkt(int position) {
        // The row at position ends up checked in every case, so the pay screen receives the bean
        // with that row selected.
        if (zxktSpBean.getDatalist().get(0).get(position).getIspay() == 1) {
            zxktSpBean.getDatalist().get(0).get(position).setCheck(true);
        }
        zxktSpBean.getDatalist().get(0).get(position).setCheck(true);
        Intent intent = new Intent(this, ZxktPayActivity.class);
        // The whole bean travels as an intent extra, which requires ZxktSpBean to be Serializable
        // or Parcelable for this putExtra overload.
        intent.putExtra("zxkt", zxktSpBean);
        // Position 0, the value orderQuery always passes, also sets isAll; ordertype 1 and the
        // course dc_id as idlist describe the order.
        if (position == 0) {
            intent.putExtra("isAll", true);
        }
        intent.putExtra("ordertype", "1");
        intent.putExtra("idlist", zxktSpBean.getDc_id());
        startActivity(intent);
    }


    /**
     * Single dispatcher for the header, the tabs, the bottom bar and the retry panel. Contact,
     * cart, add-to-cart and enroll each require a stored user id, and without one they show a
     * login prompt and return.
     */
    @OnClick({R.id.iv_back, R.id.ll_gwc, R.id.ll_lxkf, R.id.network_error_view, R.id.iv_right, R.id.tv_jrgwc, R.id.tv_ljbm, R.id.tv_kcml, R.id.tv_kcjs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                fenxiang_kecheng_dialog();
                break;
            case R.id.ll_lxkf://联系客服
                // Uses the userId field, which onResume refreshes, rather than rereading
                // preferences.
                if (TextUtils.isEmpty(userId)) {
                    new CommomDialog(KcItemActivity.this, R.style.dialog, "您还没有登录，请先登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(KcItemActivity.this, LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                    return;
                }
                startActivity(new Intent(KcItemActivity.this, CourseCenterActivity.class));
                break;
            case R.id.ll_gwc:
                if (TextUtils.isEmpty(userId)) {
                    new CommomDialog(KcItemActivity.this, R.style.dialog, "您还没有登录，请先登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(KcItemActivity.this, LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                    return;
                }
                startActivity(new Intent(KcItemActivity.this, ShopCartActivity.class));
                break;
            case R.id.network_error_view:
                // Retry waits 1500 ms on a background thread, then hops back to the UI thread
                // because the requests touch views. It repeats the same three loads as onCreate
                // and chooses the guest or logged-in course call again.
                prMyloading.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myCourse(userId, uname);
                                    if (TextUtils.isEmpty(userId)) {
                                        nologinData(cid, "0");
                                    } else {
                                        loginData(cid, userId, userPhone);
                                    }
                                    shopCartList(userId, uname);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_jrgwc:
                if (TextUtils.isEmpty(userId)) {
                    new CommomDialog(KcItemActivity.this, R.style.dialog, "您还没有登录，请先登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(KcItemActivity.this, LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                    return;
                }
                // Adds the course by the intent's cid; on success addShopCart refreshes the cart
                // count.
                addShopCart(userId, uname, cid);
                break;
            case R.id.tv_kcml:
                showKcml();
                break;
            case R.id.tv_kcjs:
                // Intro tab: the colours swap to highlight the intro title and bar, and the
                // WebView replaces the lesson list; showKcml does the reverse.
                tvKcml.setTextColor(Color.parseColor("#000000"));
                vKcml.setBackgroundColor(Color.parseColor("#ffffff"));
                tvKcjs.setTextColor(Color.parseColor("#62b7f6"));
                vKcjs.setBackgroundColor(Color.parseColor("#62b7f6"));
                webviewKcjs.setVisibility(View.VISIBLE);
                rvKcml.setVisibility(View.GONE);
                break;
            case R.id.tv_ljbm:
                if (TextUtils.isEmpty(userId)) {
                    new CommomDialog(KcItemActivity.this, R.style.dialog, "您还没有登录，请先登录", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(KcItemActivity.this, LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                    return;
                }
                // Needs zxktSpBean from a finished course reply, because it reads the dc_id.
                queryStop(userId, uname, "1", zxktSpBean.getDc_id());
                break;
        }
    }

    /**
     * 分享dialog
     */
    private void fenxiang_kecheng_dialog() {
        // Bottom sheet with two share targets and a cancel button; each target dismisses the sheet
        // first and then calls fenxiang_app with 0 for chat or 1 for timeline.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_kecheng, null);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyp = view.findViewById(R.id.ll_pyp);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fenxiang_app(0);
            }
        });
        ll_pyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fenxiang_app(1);
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        // The window attributes are applied after setContentView and before show, so the sheet
        // sits at the bottom, spans the full width and is only as tall as its content.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * app到app分享
     *
     * @param flag 0-微信，1-朋友圈
     */
    private void fenxiang_app(int flag) {
        // When the client exists but the WeChat app is not installed, a toast is shown and nothing
        // is sent.
        if (mIWXAPI != null) {
            if (!mIWXAPI.isWXAppInstalled()) {
                ToastUtils.show(this, "您还未安装微信客户端呢");
                return;
            }
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link is the course's mobile page keyed by cid, with kc_name as the title and
        // a bundled logo as the thumbnail.
        webpage.webpageUrl = "https://www.course-portal.example/Mobile/VideoMenu_v_1.aspx?id=" + cid;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = kc_name;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiang_logo);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // flag 0 sends to a chat session, and any other value sends to the timeline.
        req.scene = (flag == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mIWXAPI.sendReq(req);
    }

    //查询我的课程
    private void myCourse(String uid, String uname) {
        String url = "https://www.course-portal.example/app/newdata/course/mycourse.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        // The loading bar is hidden again on both outcomes of this request.
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                // fastjson reads the state field first, so the full Gson parse into MyCourseBean
                // happens only when the state is SUCCESS.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                if (state.equals("SUCCESS")) {
                    MyCourseBean myCourseBean = new Gson().fromJson(response, MyCourseBean.class);
                    for (int i = 0; i < myCourseBean.getData().size(); i++) {
                    }
                }
            }
        });
    }

    //查询课程是否可报名/购买
    private void queryStop(String uid, String uname, String idtype, String idlist) {
        // First step of the purchase chain: idtype 1 with the course dc_id asks whether the course
        // can still be bought.
        String url = "https://www.course-portal.example/app/newdata/course/ShoppingCart/ShopBuyQuery.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("idtype", idtype);
        map.put("idlist", idlist);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
                Toast.makeText(KcItemActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                // SUCCESS moves on to orderQuery with position 0, and the error code
                // STOP_SINGING_UP shows a stopped-enrolment toast; any other reply ends the chain
                // with no message.
                if (state.equals("SUCCESS")) {//查询重复订单
                    // Uses the userId field and the bean's dc_id, not the uid and idlist
                    // parameters of this method.
                    orderQuery(userId, uname, zxktSpBean.getDc_id(), "1", 0);
                } else if (jsonObject.getString("error_code").equals("STOP_SINGING_UP")) {
                    ToastUtils.show(KcItemActivity.this, "当前课程已停止报名/购买");
                }
            }
        });
    }

    //查询是否有相同订单
    private void orderQuery(String uid, String uname, String cid, String ot, int pos) {
        // Second step of the chain: asks whether a pending order already contains this course; ret
        // 0 under a SUCCESS state means a duplicate exists.
        String url = "https://www.course-portal.example/app/newdata/course/OrderCenter/OrderQuery.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("cid", cid);
        map.put("ot", ot);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
                Toast.makeText(KcItemActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                String ret = jsonObject.getString("ret");
                if (state.equals("SUCCESS")) {
                    // With duplicates, a confirm dialog warns that repeated courses will be
                    // dropped, and only confirm proceeds to jump2Zxkt; without duplicates it
                    // proceeds at once. A state other than SUCCESS stops the chain.
                    if (ret.equals("0")) {
                        OrderQueryBean orderQueryBean = new Gson().fromJson(response, OrderQueryBean.class);
                        List<String> result = new ArrayList<>();
                        // Collects the course names of the matching orders, and removeDuplicate
                        // then keeps the first copy of each name in its original order.
                        for (int i = 0; i < orderQueryBean.getData().size(); i++) {
                            result.add(orderQueryBean.getData().get(i).getCname());
                        }
                        List<String> reCollect = new ArrayList<>();
                        reCollect = removeDuplicate(result);
                        String cname = "";
                        for (int j = 0; j < reCollect.size(); j++) {
                            if (TextUtils.isEmpty(cname)) {
                                cname = reCollect.get(j);
                            } else {
                                cname = cname + "、" + reCollect.get(j);
                            }
                        }
                        new CommomDialogAll(KcItemActivity.this, R.style.dialog, "您此订单中的课程与其他待支付订单有重复，若继续操作会自动删除重复课程", new CommomDialogAll.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    // pos comes from the enclosing method; it is never reassigned,
                                    // so the anonymous listener may capture it.
                                    jump2Zxkt(pos);
                                }
                            }
                        }).setTitle("提示").show();
                    } else {
                        jump2Zxkt(pos);
                    }
                }

            }
        });
    }

    /**
     * Removes later copies of each string in place and returns the same list, so the caller's list
     * is changed too. For each i it scans j from the end down to i+1, which keeps the indices
     * still to be visited stable after a removal. Example: [a, b, a, c, b] becomes [a, b, c, b] at
     * i=0 and [a, b, c] at i=1. An empty or one-element list is returned unchanged.
     */
    public static List removeDuplicate(List<String> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    //加入购物车
    private void addShopCart(String uid, String uname, String cid) {
        // Posts uid, uname and the course cid; each known error code maps to its own toast, and an
        // unknown code shows nothing.
        String url = "https://www.course-portal.example/app/newdata/course/ShoppingCart/AddShoppingCart.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("cid", cid);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
                Toast.makeText(KcItemActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                // On SUCCESS the cart list is fetched again so the badge includes the new item.
                if (state.equals("SUCCESS")) {
                    ToastUtils.show(KcItemActivity.this, "成功加入购物车");
                    shopCartList(userId, uname);
                }
                if (state.equals("ERROR")) {
                    String error_code = jsonObject.getString("error_code");
                    if (error_code.equals("SHOPPINGCART_PARAMETER_ERROR")) {
                        ToastUtils.show(KcItemActivity.this, "参数错误");
                    }
                    if (error_code.equals("SHOPPINGCART_USERIMGORMATION_ERROR")) {
                        ToastUtils.show(KcItemActivity.this, "用户信息有误");
                    }
                    if (error_code.equals("SHOPPINGCART_DATA_NON_EXISTENT")) {
                        ToastUtils.show(KcItemActivity.this, "资料数据不存在");
                    }
                    if (error_code.equals("SHOPPINGCART_DATA_EXISTENT")) {
                        ToastUtils.show(KcItemActivity.this, "购物车数据已存在");
                    }
                    if (error_code.equals("SHOPPINGCART_STOP_SINGING_UP")) {
                        ToastUtils.show(KcItemActivity.this, "当前课程已停止报名/购买");
                    }
                }

            }
        });
    }

    /**
     * Fetches the cart and sets the badge to the total number of courses across all cart groups.
     */
    private void shopCartList(String uid, String uname) {
        String url = "https://www.course-portal.example/app/newdata/course/ShoppingCart/ShoppingCartList.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                if (state.equals("SUCCESS")) {
                    shopCartListBean = new Gson().fromJson(response, ShopCartListBean.class);
                    // The count sums the courselist sizes of every group; for example, groups
                    // holding 2 and 3 courses give 5. A reply that is not SUCCESS leaves the badge
                    // text unchanged.
                    int num = 0;
                    for (int i = 0; i < shopCartListBean.getData().size(); i++) {
                        for (int j = 0; j < shopCartListBean.getData().get(i).getCourselist().size(); j++) {
                            num++;
                        }
                    }
                    tvNum.setText(num + "");
                }

            }
        });
    }

    /**
     * Lesson-list tab: highlights its title and bar in blue, resets the intro tab to black text on
     * white, and swaps the WebView out for the list. Called from onCreate and from the tab click.
     */
    private void showKcml() {
        tvKcml.setTextColor(Color.parseColor("#62b7f6"));
        vKcml.setBackgroundColor(Color.parseColor("#62b7f6"));
        tvKcjs.setTextColor(Color.parseColor("#000000"));
        vKcjs.setBackgroundColor(Color.parseColor("#ffffff"));
        webviewKcjs.setVisibility(View.GONE);
        rvKcml.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly, and the event is still passed on to the default
        // handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 取出所选课时并请求播放参数
     */
    private void startAct(int position) {
        // Resolves the lesson id for a row and asks data for the play parameters. When the whole
        // course is paid (TPay 1), position indexes a list built from non-trial rows only, so rows
        // [trial, A, B] with position 1 pick B; otherwise position indexes the first group
        // directly.
        String mlId;
        List<String> vidList = new ArrayList<>();
        List<String> courtimeList = new ArrayList<>();
        List<String> mlIdList = new ArrayList<>();
        if (zxktSpBean.getTPay().equals("1")) {
            for (int i = 0; i < zxktSpBean.getDatalist().get(0).size(); i++) {
                if (zxktSpBean.getDatalist().get(0).get(i).getM_istry() != 1) {
                    vidList.add(zxktSpBean.getDatalist().get(0).get(i).getM_link());
                    courtimeList.add(zxktSpBean.getDatalist().get(0).get(i).getM_hours());
                    mlIdList.add(zxktSpBean.getDatalist().get(0).get(i).getM_id() + "");
                }
            }
            // In the paid case, position must be smaller than the number of non-trial rows, or get
            // throws.
            String vid = vidList.get(position);
            String time = courtimeList.get(position);
            mlId = mlIdList.get(position);
        } else {
            String vid = zxktSpBean.getDatalist().get(0).get(position).getM_link();
            String time = zxktSpBean.getDatalist().get(0).get(position).getM_hours();
            mlId = zxktSpBean.getDatalist().get(0).get(position).getM_id() + "";
        }
        // The course's dc_id is sent together with the lesson id.
        String courseID = zxktSpBean.getDc_id();
        data(mlId, courseID);
    }

    /**
     * Posts the lesson id, course id and user id to get a play auth. A reply state of 0 opens
     * AliyunPlayCourseActivity with the vid and playauth, and any other state shows the reply's
     * msg in a toast.
     */
    private void data(String mlId, String courseID) {
        String url = "https://www.course-portal.example/API_System/api_Android/aliyunVideo/getPlayAuth.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("mid", mlId);
        map.put("cid", courseID);
        map.put("uid", userId);
        JSONObject object = new JSONObject(map);
        Log.e("waa", "请求参数：" + object);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
                Toast.makeText(KcItemActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
                Log.e("waa", "--阿里云视频参数--" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                DajiangtangDataBean dajiangtangDataBean = new Gson().fromJson(response, DajiangtangDataBean.class);
                if (dajiangtangDataBean.getState() == 0) {
                    String vid = dajiangtangDataBean.getData().getVid();
                    String playauth = dajiangtangDataBean.getData().getPlayauth();
                    Intent intent1 = new Intent(KcItemActivity.this, AliyunPlayCourseActivity.class);
                    intent1.putExtra("vid", vid);
                    intent1.putExtra("playauth", playauth);
                    startActivity(intent1);
                } else {
                    Toast.makeText(KcItemActivity.this, "" + dajiangtangDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Runs after onCreate and again each time the screen returns, for example from LoginActivity,
     * so the session fields are reread and the course is reloaded. A guest is requested with uid
     * 0, while a logged-in user also gets the cart count refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userId = SharedPreferenceUtil.getStringData("userId");
        userPhone = SharedPreferenceUtil.getStringData("userPhone");
        uname = SharedPreferenceUtil.getStringData("userName");
        if (TextUtils.isEmpty(userId)) {
            nologinData(cid, "0");
        } else {
            loginData(cid, userId, userPhone);
            shopCartList(userId, uname);
        }
        Log.e("waa", "onResume");
    }
}
