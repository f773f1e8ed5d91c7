/*
 * Shows the table of contents of one standard, chosen by the "gfid" and "gfname" extras, in a list
 * loaded from the server. Tapping an entry with no sub-items opens its content in GfnrWebActivity.
 * The top-right button opens a bottom sheet that shares a link to the standard on WeChat, to a
 * chat or to Moments, or toggles it as a favourite. The favourite state in is_shoucang is first
 * set from the contents response and then flipped locally after each successful favourite request.
 * uid and uname are re-read in onResume, so logging in from the sheet's prompt takes effect on
 * return.
 */
package cn.torrabex.module.home.jzgf;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import cn.torrabex.adapter.GfmlAdapter;
import cn.torrabex.bean.GfmlListBean;
import cn.torrabex.bean.MyCityBean;
import cn.torrabex.bean.bts;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.DeviceUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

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

import org.json.JSONException;
import org.json.JSONObject;

public class GfjianjieActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rvgfjianjie)
    RecyclerView rvgfjianjie;
    /**
     * Device identifier from DeviceUtils, sent as the "userId" parameter of the contents request.
     */
    String androidId;
    /**
     * Standard id from the intent extras, used by the contents request, the favourite request and
     * the shared link.
     */
    String gfid;
    @BindView(R.id.tv_name)
    TextView tvName;
    String gfname;
    //适配器
    GfmlAdapter gfmlAdapter;
    /**
     * Last successfully parsed contents response. It stays null until a response with a data list
     * arrives, and the favourite button does nothing while it is null.
     */
    GfmlListBean gfmlListBean;
    /**
     * Fresh copy of the response entries that backs both the adapter and its click handler.
     * Sharing is skipped while this is still null.
     */
    List<GfmlListBean.DataBean> data;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    List<bts> subItems;
    MyCityBean myCityBean = new MyCityBean();
    String line = "";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Read once when the field is created, then read again in every onResume.
     */
    String uname = SharedPreferenceUtil.getStringData("userName");
    String uid;
    TextView tv_shoucang;
    ImageView iv_shoucang;
    /**
     * "1" means the standard is a favourite and any other value means it is not. It is the string
     * form of getIsSc from the contents response.
     */
    String is_shoucang = "0";
    /**
     * Static, so each onCreate replaces the instance that every page of this class uses.
     */
    public static IWXAPI mIWXAPI;

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gfjianjie);
        ButterKnife.bind(this);
        uid = SharedPreferenceUtil.getStringData("userId");
        // Registers the app id with WeChat before any sendReq call can be made.
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        mIWXAPI.registerApp(APP_ID);
        Bundle bundle = getIntent().getExtras();
        // Without extras, gfid and gfname stay null and the title text is left unchanged.
        if (bundle != null) {
            gfname = bundle.getString("gfname");
            gfid = bundle.getString("gfid");
            tvName.setText(gfname);
        }
        androidId = DeviceUtils.getUniqueId(this);
        ivRight.setImageResource(R.mipmap.gengduo);
        ivRight.setVisibility(View.VISIBLE);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // First contents load; the same call is repeated from the error view.
        data();
        // Retry on tapping the error view: it shows the spinner, waits 1.5 s on a worker thread,
        // then posts data() back to the UI thread because getGfml touches views.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prMyloading.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    data();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               fenxiang_dialog();
            }
        });
    }

    /**
     * Builds a new bottom-sheet dialog on every tap. It overwrites tv_shoucang and iv_shoucang so
     * that shoucang's callback updates the sheet that is currently shown.
     */
    private void fenxiang_dialog() {
        Dialog dialog = new Dialog(this, R.style.MyDialog);
//填充对话框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_guifan, null);
//初始化控件
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyp = view.findViewById(R.id.ll_pyp);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
        LinearLayout ll_shoucang = view.findViewById(R.id.ll_shoucang);
        tv_shoucang = view.findViewById(R.id.tv_shoucang);
        iv_shoucang = view.findViewById(R.id.iv_shoucang);
        // The icon and label reflect is_shoucang at the moment the sheet opens.
        if (is_shoucang.equals("1")) {
            iv_shoucang.setImageResource(R.mipmap.shoucang_true);
            tv_shoucang.setText("已收藏");
        } else {
            iv_shoucang.setImageResource(R.mipmap.shoucang_false);
            tv_shoucang.setText("收藏");
        }
        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty uid is treated as not logged in. Confirming the prompt opens
                // LoginActivity, and onResume picks up the new uid afterwards.
                if (uid.equals("")) {//未登录
                    new CommomDialog(GfjianjieActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent(GfjianjieActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }).setTitle("提示").show();
                } else {//已登录
                    // Sends the opposite of the current state: with is_shoucang "1" the option is
                    // "0" (remove), otherwise it is "1" (add).
                    if (gfmlListBean != null) {
                        // 收藏 0为取消 1为收藏
                        if (is_shoucang.equals("1")) {
                            shoucang("0");
                        } else {
                            shoucang("1");
                        }
                    }
                }
            }
        });
        // Flag 0 shares to a WeChat chat; the dialog is dismissed first.
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fenxiang_app(0);
            }
        });
        // Flag 1 shares to WeChat Moments.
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
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Full width and content height, so the sheet spans the bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        //显示对话框
        dialog.show();
    }

    /**
     * Any flag other than 0 selects Moments. The shared page URL is built from gfid, the title
     * from gfname, and the thumbnail from an app image. If the WeChat client is not installed,
     * only a toast is shown.
     */
    private void fenxiang_app(int flag) {
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show(this, "您还未安装微信客户端呢");
        } else {
            if (data != null) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://www.buildnorm.example/WebApp/NormAndRules/NormContent.aspx?id=" + gfid;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = gfname;
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiang_logo);
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request its own transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = (flag == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                mIWXAPI.sendReq(req);
            }
        }
    }

    /**
     * Posts the option with gfid and username. On error code "0" it flips is_shoucang and the
     * sheet's icon and text locally instead of reading the state back from the server. Other codes
     * show a failure toast, and a network error only hides the spinner.
     */
    private void shoucang(String option) {
        prMyloading.setVisibility(View.VISIBLE);
        final Map<String, String> map = new HashMap<>();
        map.put("gfid", gfid);
        map.put("option", option);
        map.put("username", uname);
        final JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.buildnorm.example/app/newdata/norm/gfsc.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                prMyloading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                prMyloading.setVisibility(View.GONE);
                Log.e("waa", "收藏:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "error" is missing. The exception is
                    // caught below and nothing is changed.
                    String error = jsonObject.getString("error");
                    if (error.equals("0")) {
                        if (is_shoucang.equals("1")) {
                            is_shoucang = "0";
                            iv_shoucang.setImageResource(R.mipmap.shoucang_false);
                            tv_shoucang.setText("收藏");
                        } else {
                            is_shoucang = "1";
                            iv_shoucang.setImageResource(R.mipmap.shoucang_true);
                            tv_shoucang.setText("已收藏");
                        }
                    } else {
                        Toast.makeText(GfjianjieActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the contents with empty province and city and the platform "Android". The device id
     * fills the first argument.
     */
    private void data() {
        getGfml(androidId, gfid, "", "", uid, "Android");
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        this.finish();
    }


    /**
     * Hides the list and shows the spinner until the callback runs. Province and city go out as
     * empty strings whatever is passed in. The request is tagged with this activity.
     */
    public void getGfml(String userId, String gfid, String sf, String cs, String uid, String shebei) {
        prMyloading.setVisibility(View.VISIBLE);
        rvgfjianjie.setVisibility(View.GONE);
        final Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("gfid", gfid);
        map.put("sf", "");//省份
        map.put("cs", "");//城市
        map.put("uid", uid);
        map.put("shebei", shebei);
        map.put("username", uname);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().url("https://www.buildnorm.example/app/newdata/norm/gfmllist_v2.ashx").params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "规范目录：" + e);
                // The null checks leave the views untouched if the binding is gone when the
                // callback arrives.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "规范目录：" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                prMyloading.setVisibility(View.GONE);
                rvgfjianjie.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                GfmlListBean parsed;
                try {
                    // Gson throws a RuntimeException on malformed JSON. It is treated like a
                    // missing data list: the list is hidden and the error view is shown.
                    parsed = gson.fromJson(response, GfmlListBean.class);
                } catch (RuntimeException e) {
                    parsed = null;
                }
                if (parsed == null || parsed.getData() == null) {
                    rvgfjianjie.setVisibility(View.GONE);
                    if (networkErrorView != null) {
                        networkErrorView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                gfmlListBean = parsed;
                // Concatenation turns the value into text, so 1 becomes "1", the favourite state
                // the sheet checks.
                is_shoucang = "" + gfmlListBean.getIsSc();
                // Each successful load builds a new list and a new adapter rather than updating
                // the old ones.
                data = new ArrayList<>();
                data.addAll(gfmlListBean.getData());
                gfmlAdapter = new GfmlAdapter(GfjianjieActivity.this, data, tvName.getText().toString());
                gfmlAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        // Opens the content page only when the tapped entry's bts list is empty.
                        // It passes the title, the entry id and gfid; entries that have sub-items
                        // start nothing here.
                        subItems = data.get(position).getBts();
                        if (data.get(position).getBts().size() == 0) {
                            Intent intent = new Intent(GfjianjieActivity.this, GfnrWebActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", tvName.getText().toString());
                            bundle.putString("id", data.get(position).getId());
                            bundle.putString("gfid", gfid);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onBuyListener(int position) {

                    }
                });
                // A new vertical LinearLayoutManager is set with every new adapter.
                rvgfjianjie.setLayoutManager(new LinearLayoutManager(GfjianjieActivity.this));
                rvgfjianjie.setAdapter(gfmlAdapter);
            }
        });
    }

    /**
     * Re-reads login data so that a login made from the favourite prompt applies to the next
     * favourite request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        uname = SharedPreferenceUtil.getStringData("userName");
        uid = SharedPreferenceUtil.getStringData("userId");
    }
}
