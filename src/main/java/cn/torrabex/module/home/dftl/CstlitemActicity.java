/*
 * Shows the entries for one tlid and lets the user share it or toggle is_shoucang for it. onCreate
 * registers the WeChat API, reads the "title" and "tlid" extras, and starts two independent
 * requests. getDftlmu fetches the TlmlBean list for the RecyclerView. data() posts username and
 * tlid to fetch a DftlPdScBean, whose getSc() sets the starting value of is_shoucang. The
 * right-hand icon opens a bottom dialog built by fenxiang_dialog, whose toggle calls shoucang; the
 * flag and the dialog's icon and text change only after the server replies with error "0".
 */
package cn.torrabex.module.home.dftl;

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
import cn.torrabex.adapter.CstlmlAdapter;
import cn.torrabex.bean.DftlPdScBean;
import cn.torrabex.bean.TlmlBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CstlitemActicity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.rv_cstl)
    RecyclerView rvCstl;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * These are read when the activity object is built. onResume reads them again, so values
     * changed while another screen was on top are picked up.
     */
    String uname = SharedPreferenceUtil.getStringData("userName");
    String userId = SharedPreferenceUtil.getStringData("userId");;

    //IWXAPI 是第三方app和微信通信的openapi接口
    public static IWXAPI mIWXAPI;
    //APP_ID 替换为你的应用从官方网站申请到的合法appId
    private static final String APP_ID = "YOUR_WX_APP_ID";

    String tlid;
    String title;
    CstlmlAdapter cstlmlAdapter;
    List<TlmlBean>datas;
    /**
     * iv_shoucang and tv_shoucang point at views of the most recently built dialog. shoucang's
     * callback updates them, and shoucang is only reachable from that dialog, so they are set by
     * then.
     */
    ImageView iv_shoucang;
    TextView tv_shoucang;
    /**
     * Holds the string "0" or "1". data() sets it from getSc() and shoucang's success path flips
     * it. fenxiang_dialog compares it with "1" to pick the icon and to choose which option to
     * send.
     */
    String is_shoucang = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cstlitem_acticity);
        ButterKnife.bind(this);
        //通过WXAPIFactory工厂获取IWXApI的示例
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        //将应用的appId注册到微信
        mIWXAPI.registerApp(APP_ID);
        // Shows the right-hand icon, which opens the share dialog through onClick.
        ivRight.setImageResource(R.mipmap.gengduo);
        ivRight.setVisibility(View.VISIBLE);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null){

        }else {
            title = bundle.getString("title");
            tlid = bundle.getString("tlid");
            tvName.setText(title);
            // getDftlmu needs both extras; the title is also passed on to TlxqActivity.
            getDftlmu(tlid,title);
        }
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
        // data() runs whether or not extras were present. It uses the uname from the field
        // initializer, because onResume only runs after onCreate.
        data();
    }

    /**
     * Set only after data() succeeds. The dialog's toggle does nothing while it is null, so no
     * option is sent before the server's current value is known.
     */
    DftlPdScBean pdScBean;
    /**
     * Posts username and tlid. On success it hides the error view and the spinner and copies
     * getSc() into is_shoucang as text; for example, a value of 1 becomes "1".
     */
    private void data() {
        Map<String,String>map = new HashMap<>();
        map.put("username",uname);
        map.put("tlid",tlid);
        OkHttpUtils
                .post()
                .url("https://www.app-server.example/app/newdata/dftl/tlmllist_v2.ashx")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa","判断是否已收藏:"+e);
                        // A failure here shows the same error view as the list request does, but
                        // tapping that view retries only getDftlmu, not this call.
                        if (networkErrorView != null){
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if( prMyloading != null){
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","判断是否已收藏:"+response);
                        if (networkErrorView != null){
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        pdScBean = new Gson().fromJson(response,DftlPdScBean.class);
                        is_shoucang = pdScBean.getSc()+"";
                    }
                });
    }

    /**
     * Follows the same loading pattern as the other list screens: spinner on and list hidden,
     * after which the callback shows either the list or the error view.
     */
    public void getDftlmu(String tlid,String title){
        prMyloading.setVisibility(View.VISIBLE);
        rvCstl.setVisibility(View.GONE);
        OkHttpUtils
                .get()
                .url("https://www.app-server.example/app/newdata/dftl/tlmllist.ashx")
                .addParams("tlid",tlid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null){
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if( prMyloading != null){
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","地方条例目录:"+response);
                        if (networkErrorView != null){
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        rvCstl.setVisibility(View.VISIBLE);
                        // Each success replaces datas and the adapter. The click listener below
                        // reads this datas by position.
                        datas = new Gson().fromJson(response,new TypeToken<List<TlmlBean>>(){}.getType());
                        cstlmlAdapter = new CstlmlAdapter(CstlitemActicity.this,datas);
                        cstlmlAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                // Only rows whose getBts() list is empty open TlxqActivity,
                                // passing the screen title and the row's getId() as "id". Taps on
                                // rows with a non-empty list do nothing here.
                                if (datas.get(position).getBts().size() == 0){
                                    Intent intent = new Intent(CstlitemActicity.this,TlxqActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title",title);
                                    bundle.putString("id",datas.get(position).getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        rvCstl.setLayoutManager(new LinearLayoutManager(CstlitemActicity.this));
                        rvCstl.setAdapter(cstlmlAdapter);
                    }
                });
    }

    /**
     * A single handler for the three bound views, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_right,R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                fenxiang_dialog();
                break;
            case R.id.network_error_view:
                // Retry: the spinner shows at once, a 1.5-second wait runs on a background thread,
                // and getDftlmu then runs back on the UI thread because it changes views.
                prMyloading.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getDftlmu(tlid,title);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Builds a new dialog on every tap. The toggle's icon and text are therefore taken from
     * is_shoucang at that moment, and iv_shoucang and tv_shoucang are repointed to this dialog's
     * views.
     */
    private void fenxiang_dialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);// 创建自定义样式dialog
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fenxiang_guifan, null);
        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyp = (LinearLayout) view.findViewById(R.id.ll_pyp);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);

        LinearLayout ll_shoucang = (LinearLayout) view.findViewById(R.id.ll_shoucang);
        tv_shoucang = (TextView) view.findViewById(R.id.tv_shoucang);
        iv_shoucang = (ImageView) view.findViewById(R.id.iv_shoucang);
        if (is_shoucang.equals("1")){
            iv_shoucang.setImageResource(R.mipmap.shoucang_true);
            tv_shoucang.setText("已收藏");
        }else {
            iv_shoucang.setImageResource(R.mipmap.shoucang_false);
            tv_shoucang.setText("收藏");
        }

        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty userId means nobody is logged in. A confirm dialog then offers
                // LoginActivity, and no toggle request is sent.
                if (userId.equals("")){
                    new CommomDialog(CstlitemActicity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm){
                                dialog.dismiss();
                                startActivity(new Intent(CstlitemActicity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                }else {
                    if (pdScBean!= null){
                        // Sends the opposite of the current state: when is_shoucang is "1" the
                        // option is "0", and for any other value it is "1".
                        if (is_shoucang.equals("1")){
                            shoucang("0");
                        }else {
                            shoucang("1");
                        }
                    }
                }
            }
        });

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both share rows close the dialog first. The flags 0 and 1 select the target
                // scene in fenxiang_app.
                dialog.dismiss();
                fenxiang_app(0);
            }
        });

        ll_pyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fenxiang_app(1);
            }
        });

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Pins the window to the bottom of the screen at full width, with its height fitting the
        // content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    /**
     * Posts tlid, the option s and username. The local state is not set from s. Instead, on error
     * "0" the callback flips is_shoucang, which matches s because s was chosen as its opposite. A
     * transport failure only hides the spinner.
     */
    private void shoucang(final String s) {
        prMyloading.setVisibility(View.VISIBLE);
        Map<String,String>map = new HashMap<>();
        map.put("tlid",tlid);
        map.put("option",s);
        map.put("username",uname);
        // The JSONObject is built only for the log line; the request itself sends map as form
        // parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa","请求参数："+ json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.app-server.example/app/newdata/dftl/tlsc.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        prMyloading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        prMyloading.setVisibility(View.GONE);
                        Log.e("waa","收藏:"+response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Any other "error" value shows a toast and leaves is_shoucang and the
                            // views unchanged. A missing key or malformed JSON throws
                            // JSONException, which is only printed.
                            if (json.getString("error").equals("0")){
                                if (is_shoucang.equals("1")){
                                    is_shoucang = "0";
                                    iv_shoucang.setImageResource(R.mipmap.shoucang_false);
                                    tv_shoucang.setText("收藏");
                                }else {
                                    is_shoucang = "1";
                                    iv_shoucang.setImageResource(R.mipmap.shoucang_true);
                                    tv_shoucang.setText("已收藏");
                                }
                            }else {
                                Toast.makeText(CstlitemActicity.this,"收藏失败",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 微信分享
     *
     * @param flag (0:分享到微信好友，1:分享到微信朋友圈)
     */
    private void fenxiang_app(int flag) {
        // A toast is shown instead of sharing when isWXAppInstalled() reports false.
        if (mIWXAPI != null && mIWXAPI.isWXAppInstalled() == false) {
            ToastUtils.show(this, "您还未安装微信客户端呢");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            // The shared page link carries this tlid as its id query value. The message is titled
            // with the screen title and uses a thumbnail decoded from an app resource.
            webpage.webpageUrl = "https://www.app-server.example/WebApp/NormAndRules/RulesContent.aspx?id="+tlid;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiang_logo);
            msg.setThumbImage(thumb);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds becomes the transaction string that identifies this
            // request. Flag 0 maps to the session scene and any other value to the timeline scene.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            mIWXAPI.sendReq(req);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the login data on every resume, so returning from LoginActivity enables the
        // toggle without recreating the screen.
        uname = SharedPreferenceUtil.getStringData("userName");
        userId = SharedPreferenceUtil.getStringData("userId");
    }
}
