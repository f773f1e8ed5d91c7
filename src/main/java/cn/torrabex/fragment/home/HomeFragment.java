/*
 * Builds the app's home screen. On view creation it fetches a banner list and a sectioned function
 * list from remote endpoints, fills a ConvenientBanner and a RecyclerView, and routes taps on list
 * entries to activities by matching each entry's display name. It also reports device usage: it
 * posts a behaviour log when the "shouci" preference equals "1", and once it finds a local IPv4
 * address it looks up the city for it and forwards the result to a user-count endpoint. The login
 * icon follows whether a stored user id or user name is empty, and is refreshed on creation, in
 * onResume, on a MyBean event and after logout. A bottom dialog shares an app download page to
 * WeChat chat or timeline through the static IWXAPI.
 */
package cn.torrabex.fragment.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.HomeListAdapter;
import cn.torrabex.adapter.HomeRvItemAdapter;
import cn.torrabex.bean.HomeListBean;
import cn.torrabex.bean.HomeRvBean;
import cn.torrabex.bean.LbBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.bean.MyCityBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.module.home.dftl.NewDftlActivity;
import cn.torrabex.module.home.gh.PlanningActivity;
import cn.torrabex.module.home.gjpm.NewGongjianActivity;
import cn.torrabex.module.home.hx.DoorModelActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsActivity;
import cn.torrabex.module.home.jgxp.NewJingGuanActivity;
import cn.torrabex.module.home.jzbx.JianzhuBxActivity;
import cn.torrabex.module.home.jzdjt.KcItemActivity;
import cn.torrabex.module.home.jzdjt.ZaixktActivity;
import cn.torrabex.module.home.jzgf.NewJzgfActivity;
import cn.torrabex.module.home.msg.HomeMsgListActivity;
import cn.torrabex.module.home.rdwz.HotArticleListActivity;
import cn.torrabex.module.home.rwzf.FigureInterviewHomeActivity;
import cn.torrabex.module.home.sousuo.SousuoTxtActivity;
import cn.torrabex.module.home.su.SUActivity;
import cn.torrabex.module.home.wg.FacadeActivity;
import cn.torrabex.module.home.xwzx.NewsConsultingActivity;
import cn.torrabex.module.home.xxm.NewProjectListActivity;
import cn.torrabex.module.home.yxpp.GoodBrandActivity;
import cn.torrabex.module.home.zhaopin.SelectStateActivity;
import cn.torrabex.module.home.zhaopin.company.BossHomeActivity;
import cn.torrabex.module.home.zhaopin.job.ZPhomeActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentHomeActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.DeviceUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the banner's OnItemClickListener so that showLb can pass this fragment as the click
 * target, which sends banner taps to onItemClick.
 */
public class HomeFragment extends Fragment implements OnItemClickListener {


    /**
     * ButterKnife fills these views in onCreateView. The network callbacks use them later, and
     * some callbacks check networkErrorView and prMyloading for null before touching them.
     */
    @BindView(R.id.rl_fenxiang)
    RelativeLayout mRlFenxiang;
    @BindView(R.id.iv_login)
    ImageView mIvLogin;
    @BindView(R.id.rl_login)
    RelativeLayout mRlLogin;
    @BindView(R.id.cb)
    ConvenientBanner cb;
    @BindView(R.id.rl_msg)
    RelativeLayout mRlMsg;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.tv_su_all)
    LinearLayout tvSuAll;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    private int sequence = 1;
    /**
     * Banner image URLs rebuilt by showLb, one per LbBean and in the same order as data.
     */
    List<String> ivList;
    /**
     * Banner beans from the latest getLb response. onItemClick indexes this list with the banner
     * page position, so its order must match ivList.
     */
    List<LbBean> data;
    HomeRvItemAdapter adapter;
    List<HomeRvBean> homeRvBeanList;
    String uid;
    String uname;
    Unbinder unbinder;
    /**
     * Holds the last parsed city lookup response from getcurrtCity.
     */
    MyCityBean myCityBean;
    String phoneIp;
    //微信分享
    public static IWXAPI mIWXAPI;
    /**
     * The same id is used both to create the WeChat API object and to register it.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Stays empty unless the "shouci" branch in onCreateView runs. It is sent as sbbs to the
     * behaviour log and as deviceId to getUserNum.
     */
    String androidId = "";

    /**
     * Sets up the screen, starts the banner and list requests, sets the login icon, and starts the
     * usage-reporting requests. The return value is the inflated view.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding must happen before initData, which at once changes the visibility of prMyloading
        // and llData.
        unbinder = ButterKnife.bind(this, view);
        // The banner and list requests run independently, and both response handlers hide the
        // spinner. Whichever finishes first therefore ends the loading state.
        getLb();
        initData();
        // These are read after the requests start, but getcurrtCity's callback reads the fields
        // only when its response arrives, so it sees these values.
        uid = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");
        //微信
        mIWXAPI = WXAPIFactory.createWXAPI(getContext(), APP_ID, true);
        //注册到微信
        mIWXAPI.registerApp(APP_ID);

        // An empty stored user id counts as logged out and shows home_login_dl; any other value
        // shows home_login_tc.
        if (uid.equals("")) {
            mIvLogin.setImageResource(R.mipmap.home_login_dl);
        } else {
            mIvLogin.setImageResource(R.mipmap.home_login_tc);
        }
        //行为日志功能
        // 1.获取Android的唯一标识
        if (SharedPreferenceUtil.getStringData("shouci").equals("1")) {
            // Runs only when the "shouci" preference is exactly "1". It fetches the device id and
            // posts a behaviour log with empty behaviour and result and terminal "AndroidApp".
            androidId = DeviceUtils.getUniqueId(getContext());
            user_behavior(uid, androidId, "", "", "AndroidApp");
        }
        //本机ip地址统计使用
        Log.e("waa", "第一种方式获取ip:" + getLocalIPAddress());
        // Takes the first non-loopback IPv4 address. If none is found the result is null, and the
        // city lookup and user-count upload are skipped entirely.
        String localIp = getLocalIPAddress();
        if (localIp != null) {
            getcurrtCity(localIp);
        }


        //第二种方法获取本机ip
        String ip = "";
        //检测当前是手机在使用wifi还是2gor3g
        ConnectivityManager conMann = (ConnectivityManager) getContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // The mobile connection is checked before WiFi, so when both report connected the
        // interface-based address is chosen.
        NetworkInfo mobileNetworkInfo = conMann.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = conMann.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Any exception from either branch is caught and ignored, and ip keeps its last value,
        // which starts as "".
        try {
            if (mobileNetworkInfo.isConnected()) {
                ip = getLocalIpAddress();
                Log.e("waa", "本地ip-----" + ip);
            } else if (wifiNetworkInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo packs the address into an int with the first octet in the low byte;
                // intToIp turns it into dotted form.
                int ipAddress = wifiInfo.getIpAddress();
                ip = intToIp(ipAddress);
                Log.e("waa", "wifi_ip地址为------" + ip);
            }
            Log.e("waa", "第二种方式获取ip:" + ip);
        } catch (Exception e1) {
        }


        //获取当前时间
        Date date = new Date();
        // Both renderings of the current time are only written to the log.
        String time = date.toLocaleString();
        Log.i("md", "时间time为： " + time);
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy年-MM月dd日-HH时mm分ss秒 E");
        String sim = dateFormat.format(date);
        Log.e("md", "时间sim为： " + sim);
        return view;
    }

    /*上传行为日志*/
    private void user_behavior(String uid, String androidId, String behavior, String result, String terminal) {
        // Sends the five values as form parameters, with the device id under the key "sbbs". The
        // response and any error are only logged, and nothing is retried.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("sbbs", androidId);
        map.put("behavior", behavior);
        map.put("result", result);
        map.put("terminal", terminal);
        OkHttpUtils.post().url("https://www.buildapp.example/app/newdata/Log/setlog.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "----行为日志：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "行为日志：" + response);
            }
        });
    }

    /*根据ip获取当前所在城市*/
    public void getcurrtCity(final String ip) {
        // Posts the ip to the address lookup endpoint. Errors are ignored silently, so a failed
        // lookup also means no user-count upload.
        OkHttpUtils.post().url("https://www.buildapp.example/app/newdata/help/GetAddressByIP.ashx").addParams("ip", ip).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "获取当前所在城市：" + response);
                // Gson maps the response onto MyCityBean. A null bean or a null or empty data list
                // returns early, so getUserNum runs only when there is at least one entry, and
                // only entry 0 is used.
                myCityBean = new Gson().fromJson(response, MyCityBean.class);
                if (myCityBean == null || myCityBean.getData() == null || myCityBean.getData().isEmpty()) {
                    return;
                }
                String sf = myCityBean.getData().get(0).getProvince();
                String city = myCityBean.getData().get(0).getCity();
                // An empty uid is replaced with "0" in the field itself, so later reads of the
                // field also see "0" until rl_login or opeanZp reload the id from preferences.
                if (TextUtils.isEmpty(HomeFragment.this.uid)) {
                    HomeFragment.this.uid = "0";
                }
                // Passes the stored user name, the possibly replaced uid, the province and city
                // from entry 0, the ip that was looked up, androidId (still empty if the "shouci"
                // branch did not run) and the fixed value "android".
                getUserNum(uname, uid, sf, city, ip, androidId, "android");
            }
        });
    }

    /*保存用户数*/
    public void getUserNum(String uname, String uid, String sf, String cs, String ip, String deviceId, String e) {
        // Posts all seven values as form parameters to the user info endpoint. Errors are ignored
        // and the response is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("uname", uname);
        map.put("uid", uid);
        map.put("sf", sf);
        map.put("cs", cs);
        map.put("ip", ip);
        map.put("deviceId", deviceId);
        map.put("e", e);
        OkHttpUtils.post().url("https://www.buildapp.example/app/newdata/user/upuserinfo.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "统计使用软件人数：" + response);
            }
        });
    }

    /**
     * Shows the spinner and hides the content until shouye_liebiao_new answers. The retry in
     * onViewClicked calls it again for the same effect.
     */
    public void initData() {
        prMyloading.setVisibility(View.VISIBLE);
        llData.setVisibility(View.GONE);
        //首页列表
        shouye_liebiao_new();
    }


    /*首页列表*/
    private void shouye_liebiao_new() {
        // Uses 30-second connect and read timeouts for this request only.
        OkHttpUtils
                .get()
                .url("https://www.buildapp.example/API_System/projectForAndroid.ashx")
                .build()
                .connTimeOut(30000)
                .readTimeOut(30000)
                .execute(new StringCallback() {
                    // On failure, shows the error view, which can be tapped to retry, and hides
                    // the spinner; neither view is touched if it is null.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "新首页列表" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Shows the content and hides the spinner before parsing, so the content
                        // area is visible even when the error code is not 0 and the list is left
                        // unchanged.
                        Log.e("waa", "新首页列表" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        llData.setVisibility(View.VISIBLE);
                        prMyloading.setVisibility(View.GONE);
                        HomeListBean homeListBean = new Gson().fromJson(response, HomeListBean.class);
                        // Only error code 0 installs a new adapter. Any other code leaves whatever
                        // adapter the RecyclerView already had.
                        if (homeListBean.getError() == 0) {
                            // The model is copied into a final local list that both the adapter
                            // and the click listener use, so the positions the adapter reports
                            // index the same data.
                            final List<HomeListBean.ModelBean> list = new ArrayList<>();
                            list.addAll(homeListBean.getModel());
                            HomeListAdapter homeListAdapter = new HomeListAdapter(getContext(), list);
                            // A new layout manager and adapter are set on each successful
                            // response, so a retry rebuilds the whole list.
                            rv.setLayoutManager(new LinearLayoutManager(getContext()));
                            rv.setAdapter(homeListAdapter);

                            // Routes a tap by the tapped function's display name. Each name is
                            // tested in its own if, not else-if, and names that match no test do
                            // nothing. For example, a tap on child 2 of section 0 named "规划"
                            // starts only PlanningActivity; "户型宝典" and "户型" both open
                            // DoorModelActivity.
                            homeListAdapter.setOnClicklistener(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("建筑大讲堂")) {
                                        Intent intent = new Intent(getContext(), ZaixktActivity.class);
                                        startActivity(intent);
                                    }
                                    //建筑规范
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("建筑规范")) {
                                        startActivity(new Intent(getContext(), NewJzgfActivity.class));
                                    }
                                    //地方条例
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("地方条例")) {
                                        startActivity(new Intent(getContext(), NewDftlActivity.class));
                                    }
                                    //建筑表现
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("建筑表现")) {
                                        startActivity(new Intent(getContext(), JianzhuBxActivity.class));
                                    }
                                    //SU模型
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("SU模型")) {
                                        startActivity(new Intent(getContext(), SUActivity.class));
                                    }
                                    //户型宝典
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("户型宝典") || list.get(parentPos).getFunc().get(childPos).getName().equals("户型")) {
                                        startActivity(new Intent(getContext(), DoorModelActivity.class));
                                    }
                                    //公建平面
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("公建平面")) {
                                        startActivity(new Intent(getContext(), NewGongjianActivity.class));
                                    }
                                    //景观小品
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("景观小品")) {
                                        startActivity(new Intent(getContext(), NewJingGuanActivity.class));
                                    }
                                    //求职招聘
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("求职招聘")) {
                                        startActivity(new Intent(getContext(), RecruitmentHomeActivity.class));
                                    }
                                    //招聘：求职者与企业
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("招聘")) {
                                        // "招聘" does not open a screen directly. opeanZp first
                                        // checks the login state and then the user's recruitment
                                        // identity.
                                        opeanZp();
                                    }
                                    //新项目、案例
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("新项目") || list.get(parentPos).getFunc().get(childPos).getName().equals("案例")) {
                                        startActivity(new Intent(getContext(), NewProjectListActivity.class));

                                    }
                                    //热点文章
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("热点文章")) {
                                        startActivity(new Intent(getContext(), HotArticleListActivity.class));
                                    }
                                    //人物专访
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("人物专访")) {
                                        startActivity(new Intent(getContext(), FigureInterviewHomeActivity.class));
                                    }
                                    //建材
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("建材")) {
                                        startActivity(new Intent(getContext(), BuildingMaterialsActivity.class));
                                    }
                                    //优秀品牌
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("优秀品牌") || list.get(parentPos).getFunc().get(childPos).getName().equals("专家库")) {
                                        startActivity(new Intent(getContext(), GoodBrandActivity.class));
                                    }
                                    //新闻资讯
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("新闻资讯")) {
                                        startActivity(new Intent(getContext(), NewsConsultingActivity.class));
                                    }
                                    //外观
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("外观")) {
                                        startActivity(new Intent(getContext(), FacadeActivity.class));
                                    }
                                    //规划
                                    if (list.get(parentPos).getFunc().get(childPos).getName().equals("规划")) {
                                        startActivity(new Intent(getContext(), PlanningActivity.class));
                                    }

                                }
                            });
                        }

                    }
                });
    }

    /*打开求职招聘，未登录时提示先登录*/
    private void opeanZp() {
        // Reads the id from preferences instead of the field, which getcurrtCity may have set to
        // "0"; an empty stored id means logged out.
        String uid = SharedPreferenceUtil.getStringData("userId");
        if (TextUtils.isEmpty(uid)) {
            // Not logged in: a prompt dialog is shown. Confirming dismisses it and opens
            // LoginActivity with the extra type = 1.
            new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }
            }).setTitle("提示").show();
        } else {
            getSf(uid);
        }
    }

    /*获取用户在求职招聘中的身份*/
    private void getSf(String uid) {
        // Posts the uid to the identity endpoint. Errors are ignored, so a failed request opens
        // nothing.
        OkHttpUtils.post().url("https://www.buildapp.example/jobApi/retidentity.ashx").addParams("uid", uid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "求职招聘获取用户身份：" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                // Only state "OK" navigates. An empty sf opens SelectStateActivity, "0" opens
                // ZPhomeActivity and "1" opens BossHomeActivity; any other value opens nothing.
                if (jsonObject.getString("state").equals("OK")) {
                    String sf = jsonObject.getString("sf");
                    if (TextUtils.isEmpty(sf)) {
                        startActivity(new Intent(getContext(), SelectStateActivity.class));
                    } else if (sf.equals("0")) {
                        startActivity(new Intent(getContext(), ZPhomeActivity.class));
                    } else if (sf.equals("1")) {
                        startActivity(new Intent(getContext(), BossHomeActivity.class));
                    }
                }
            }
        });
    }

    /*获取轮播图*/
    public void getLb() {
        // Loads the banner list. Its result is stored in data and shown by showLb.
        OkHttpUtils.get().url("https://www.buildapp.example/app/newdata/course/lunbo.ashx").tag(getContext()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, shows the tappable error view and hides the spinner, the same as the
                // list request.
                Log.e("waa", "轮播：" + e);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "轮播：" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // This hides the spinner even if the list request is still pending.
                prMyloading.setVisibility(View.GONE);
                // The response is parsed as a JSON array into List<LbBean> through a TypeToken and
                // kept in data for onItemClick.
                data = new Gson().fromJson(response, new TypeToken<List<LbBean>>() {
                }.getType());
                showLb(data);
            }
        });
    }

    /*显示轮播图*/
    public void showLb(final List<LbBean> data) {
        // Each URL is the fixed admin prefix followed by the bean's pid; for example, a pid of
        // "a.jpg" gives ".../admin/a.jpg".
        ivList = new ArrayList<>();
        String str = "https://www.buildapp.example/admin/";
        for (int i = 0; i < data.size(); i++) {
            ivList.add(str + data.get(i).getPid());
        }
        //设置指示器和翻页效果
        if (ivList.size() != 1) {
            // The creator builds one NetImageLoadHolder per page. Each holder loads the URL at its
            // position from ivList.
            cb.setPages(new CBViewHolderCreator<NetImageLoadHolder>() {
                @Override
                public NetImageLoadHolder createHolder() {
                    return new NetImageLoadHolder();
                }
            }, ivList)
                    .setPointViewVisible(true)
                    .startTurning(3000)
                    .setPageIndicator(new int[]{R.drawable.lunbo_bd, R.drawable.lunbo_ld})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(this).setManualPageable(true);
        } else {
            cb.setPages(new CBViewHolderCreator<NetImageLoadHolder>() {
                @Override
                public NetImageLoadHolder createHolder() {
                    return new NetImageLoadHolder();
                }
            }, ivList)
                    .setPointViewVisible(true)
                    .setOnItemClickListener(this);
        }
    }

    //Image网络
    public class NetImageLoadHolder implements Holder<String> {
        /**
         * Created in createView and filled in UpdateUI, so UpdateUI relies on createView having
         * run first on the same holder.
         */
        private ImageView image_lv;

        @Override
        public ImageView createView(Context context) {
            //用代码创建翻页用的ImageView
            image_lv = new ImageView(context);
            // FIT_XY stretches each image to the page size without keeping its aspect ratio.
            image_lv.setScaleType(ImageView.ScaleType.FIT_XY);
            return image_lv;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Picasso loads the URL asynchronously and shows loading_logo_big until the image
            // arrives.
            Picasso.with(context).load(data).placeholder(R.mipmap.loading_logo_big).into(image_lv);
        }
    }

    /*轮播图点击事件*/
    @Override
    public void onItemClick(int position) {
        // The banner position selects the bean in data. Its id is passed as the string extra
        // "cid", with "actstate" set to the fixed value "actstate"; for example, position 0 sends
        // data.get(0).getId() as text.
        Intent intent = new Intent(getContext(), KcItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cid", data.get(position).getId() + "");
        bundle.putString("actstate", "actstate");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * ButterKnife routes clicks on these five views here, and the switch chooses the action by
     * view id.
     */
    @OnClick({R.id.rl_fenxiang, R.id.rl_login, R.id.rl_msg, R.id.tv_su_all,R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.network_error_view:
                // Retry: shows the spinner, waits 1500 ms on a background thread, then posts both
                // reloads to the UI thread through networkErrorView, since getLb and initData
                // change views. The error view stays visible until a response handler hides it.
                prMyloading.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            networkErrorView.post(new Runnable() {
                                @Override
                                public void run() {
                                    getLb();
                                    initData();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.rl_fenxiang:
                //分享到微信等平台
                fenxiang_app_dialog();

                break;
            case R.id.rl_login:
                // Reloads the id from preferences, which also undoes a "0" set by getcurrtCity. An
                // empty id opens LoginActivity; otherwise a logout confirmation is shown.
                uid = SharedPreferenceUtil.getStringData("userId");
                if (uid.equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //弹框
                    tuichu_login_dialog();
                }
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getActivity(), HomeMsgListActivity.class));
                break;
            case R.id.tv_su_all:
                startActivity(new Intent(getContext(), SousuoTxtActivity.class));
                break;
        }
    }


    /*退出登录弹框*/
    private void tuichu_login_dialog() {
        // Confirming clears the stored userId, userName and userPhone to empty strings and
        // switches to the logged-out icon. Both choices dismiss the dialog, and the uid field is
        // left as it was.
        new CommomDialog(getActivity(), R.style.dialog, "您确定要退出登录吗？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    SharedPreferenceUtil.SaveData("userId", "");
                    SharedPreferenceUtil.SaveData("userName", "");
                    SharedPreferenceUtil.SaveData("userPhone", "");
                    mIvLogin.setImageResource(R.mipmap.home_login_dl);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").show();
    }

    /*分享到微信、朋友圈*/
    private void fenxiang_app_dialog() {
        // Builds a share sheet. Each share button dismisses the sheet before calling fenxiang_app,
        // with 0 for WeChat chat and 1 for the timeline.
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fenxiang_app, null);

        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyp = (LinearLayout) view.findViewById(R.id.ll_pyp);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        /*分享到微信*/
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fenxiang_app(0);
            }
        });
        /*分享到朋友圈*/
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
        // The window is anchored to the bottom and set to full width and wrap-content height. This
        // is done after setContentView and before show.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /*分享app，flag=0，分享到微信好友,flag=1分享到微信朋友圈*/
    private void fenxiang_app(int flag) {
        // A toast is shown when the API object exists and reports that WeChat is not installed.
        // Otherwise a webpage message for the download page is built and sent.
        if ((mIWXAPI != null && !mIWXAPI.isWXAppInstalled())) {
            ToastUtils.show(getContext(), "您还未安装微信客户端呢");
        } else {
            String url = "https://www.buildapp.example/app/down/app.html";
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "搜建筑";
            // The thumbnail is decoded from a bundled mipmap on each share.
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiang_logo);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds is used as the transaction string that identifies
            // this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Flag 0 selects a chat session; any other value selects the timeline.
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            mIWXAPI.sendReq(req);
        }
    }

    /*根据登录状态切换登录图标*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBean myBean) {
        // Delivered on the main thread by EventBus. A non-empty userName in the event shows the
        // logged-in icon, and an empty one shows the logged-out icon.
        if (!myBean.userName.equals("")) {
            mIvLogin.setImageResource(R.mipmap.home_login_tc);
        } else {
            mIvLogin.setImageResource(R.mipmap.home_login_dl);
        }
    }

    @Override
    public void onResume() {
        // Unlike onCreateView, which checks userId, this refresh decides the icon from the stored
        // userName.
        super.onResume();
        //登陆设置头像
        String useName = SharedPreferenceUtil.getStringData("userName");
        Log.e("waa", "onResume:" + useName);
        if (!useName.equals("")) {
            mIvLogin.setImageResource(R.mipmap.home_login_tc);
        } else {
            mIvLogin.setImageResource(R.mipmap.home_login_dl);
        }
    }


    //用于获取本机的ip地址
    //§1.利用 NetworkInterface 获取真机 ip
    private String getLocalIPAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("waa", "获取本机IP false =" + ex.toString());
        }
        return null;
    }

    /**
     * 利用NetworkInterface获取本机ip
     */
    public String getLocalIpAddress() {
        // Gives the same first non-loopback IPv4 result by copying the enumerations into lists. It
        // is used only for the mobile-connection branch in onCreateView.
        try {
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces()); //获取网络接口列表
            for (NetworkInterface ni : nilist) {
                List<InetAddress> ialist = Collections.list(ni.getInetAddresses());  //获取网络接口ip地址列表
                for (InetAddress address : ialist) {
                    //过滤掉回环地址，只取IPv4地址
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e("localip", e.toString());
        }
        return null;
    }

    /**
     * 将wifi返回的int型ip转换为点分格式
     */
    public static String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }
}
