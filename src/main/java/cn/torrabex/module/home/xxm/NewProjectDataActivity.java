/*
 * Shows the detail page for one project whose id comes from the launching Intent. onCreate posts
 * that id and the stored user id to a details endpoint, parses the reply into a XinxiangmuDataBean
 * and fills the header text, logo, follow button, two RecyclerView lists and a WebView from the
 * first data entry. The flags is_guanzhu and is_shoucang stay null until that reply arrives, so
 * the logo, share and (for a logged-in user) follow handlers return early before then. The follow
 * and favourite requests flip those string flags and their views only when the server reports
 * success, and uid is re-read on every resume so that a login made from the prompt takes effect.
 */
package cn.torrabex.module.home.xxm;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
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
import cn.torrabex.adapter.NewProjectOtherProjectListAdapter;
import cn.torrabex.adapter.NewProjectRelatedProjectListAdapter;
import cn.torrabex.bean.GuanzhuBean;
import cn.torrabex.bean.XinxiangmuDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.yxpp.BrandDataActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.other.MJavascriptInterface;
import cn.torrabex.other.MyWebViewClient;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request handler reads the first element of getData(), which the details reply guarantees
 * only when its state is "ok" and its list is non-empty.
 */
public class NewProjectDataActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.tv_biaoti)
    TextView tvBiaoti;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_sjdw)
    TextView tvSjdw;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.progress_ggjz)
    ProgressBar progressGgjz;
    @BindView(R.id.tv_zuozhe)
    TextView tvZuozhe;
    @BindView(R.id.rv_zuozhe_qita_xiangmu)
    RecyclerView rvZuozheQitaXiangmu;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;
    @BindView(R.id.tv_xiangguan_xiangmu)
    TextView tvXiangguanXiangmu;
    @BindView(R.id.rv_xiangguan_xiangmu)
    RecyclerView rvXiangguanXiangmu;
    @BindView(R.id.wb_neirong)
    WebView wbNeirong;
    @BindView(R.id.pb_jindutiao)
    ProgressBar pbJindutiao;

    /**
     * Static, so it is shared by every instance and replaced in each onCreate; opening a nested
     * detail page from one of the lists swaps the handle that fenxiang_app later uses.
     */
    public static IWXAPI mIWXAPI;
    /**
     * The same id is passed both to createWXAPI and to registerApp, so the two calls must stay in
     * step.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Read once when the activity is constructed and again in onResume; an empty value is what the
     * follow button treats as "not logged in".
     */
    String uid = SharedPreferenceUtil.getStringData("userId");

    /**
     * Picture URLs of the first data entry; they must be filled before loadWeb runs, because
     * loadWeb copies them into a fixed array for the JavaScript bridge.
     */
    List<String> list = new ArrayList<>();
    XinxiangmuDataBean xinxiangmuDataBean;
    String id;
    /**
     * Holds the raw "isgz" value; "0" means not followed, and the follow request toggles it
     * between "0" and "1" after each success. Null means the details have not loaded yet.
     */
    String is_guanzhu;
    /**
     * Normalised to "1" (favourited) or "0" from the "issc" value; null until the details reply
     * has been rendered.
     */
    String is_shoucang;
    /**
     * Backing list for the related-projects adapter; it is filled before the adapter is created,
     * so no notify call is needed.
     */
    List<XinxiangmuDataBean.DataBean.XgBean> list_xiangguan = new ArrayList<>();
    List<XinxiangmuDataBean.DataBean.OtBean> list_qita = new ArrayList<>();
    /**
     * Reassigned each time the share dialog is built, so the favourite callback updates the views
     * of the most recently built dialog.
     */
    TextView tv_shoucang;
    ImageView iv_shoucang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxiangmu_data);
        ButterKnife.bind(this);
        tvName.setText("项目详情");
        ivRight.setImageResource(R.mipmap.gengduo);
        ivRight.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");

        // Passing true as the third argument asks the SDK to check the app signature; registration
        // must follow creation before any sendReq.
        mIWXAPI = WXAPIFactory.createWXAPI(this, APP_ID, true);
        mIWXAPI.registerApp(APP_ID);

        // The same map is posted as form parameters and wrapped in a JSONObject only for the log
        // line below.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("userid", uid);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.project-portal.example/app/newdata/NewsProject/Details.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure only the loading spinner is hidden; the flags stay
                        // null, so the share, logo and follow handlers remain inert.
                        progressGgjz.setVisibility(View.GONE);
                        Toast.makeText(NewProjectDataActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips the reply if the page was closed while waiting; Glide.with throws
                        // for a destroyed activity, and the views would no longer be shown.
                        if (isDestroyed()) {
                            return;
                        }
                        Log.e("waa", "新项目详情：" + response);
                        xinxiangmuDataBean = new Gson().fromJson(response, XinxiangmuDataBean.class);
                        // Only a reply whose state is "ok" and whose data list is non-empty is
                        // rendered; any other reply leaves the page as it was.
                        if (xinxiangmuDataBean.getState().equals("ok")) {
                            if (xinxiangmuDataBean.getData().size() != 0) {
                                // Pictures are added before loadWeb because loadWeb snapshots the
                                // list into its image array.
                                list.addAll(xinxiangmuDataBean.getData().get(0).getPic());
                                // The "nr" field holds a path that is appended to the site host to
                                // form the page loaded into the WebView.
                                loadWeb("https://www.project-portal.example" + xinxiangmuDataBean.getData().get(0).getNr());
                                // Any value other than "1" is stored as "0", so later code only
                                // has to compare against "1".
                                if (xinxiangmuDataBean.getData().get(0).getIssc().equals("1")) {
                                    is_shoucang = "1";

                                } else {
                                    is_shoucang = "0";

                                }
                            tvZuozhe.setText(xinxiangmuDataBean.getData().get(0).getSjdw());

                            // Each list is filled before its setup method builds the adapter over
                            // it.
                            list_qita.addAll(xinxiangmuDataBean.getData().get(0).getOt());
                            zuozhe_qita_xiangmu();

                            list_xiangguan.addAll(xinxiangmuDataBean.getData().get(0).getXg());
                            xiangguan_xiangmu();


                            tvBiaoti.setText(xinxiangmuDataBean.getData().get(0).getBt());

                            tvSjdw.setText(xinxiangmuDataBean.getData().get(0).getSjdw());
                            tvRiqi.setText(xinxiangmuDataBean.getData().get(0).getRq());
                            // An empty logo string hides both the logo block and the follow
                            // button; otherwise the logo is loaded with Glide and the follow
                            // button is shown.
                            if (!xinxiangmuDataBean.getData().get(0).getLogo().equals("")) {
                                Glide.with(NewProjectDataActivity.this)
                                        .load(xinxiangmuDataBean.getData().get(0).getLogo())
                                        .into(ivLogo);
                                rlGuanzhu.setVisibility(View.VISIBLE);
                            } else {
                                rlLogo.setVisibility(View.GONE);
                                rlGuanzhu.setVisibility(View.GONE);
                            }
                            is_guanzhu = xinxiangmuDataBean.getData().get(0).getIsgz();
                            // "0" gets the white "关注" style on the guanzhu background; any other
                            // value gets the grey "已关注" style. guanzhu() reuses the same two
                            // styles when it toggles.
                            if (xinxiangmuDataBean.getData().get(0).getIsgz().equals("0")) {
                                tvGuanzhu.setText("关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#FFFFFF"));
                                rlGuanzhu.setBackgroundResource(R.drawable.guanzhu);
                            } else {
                                tvGuanzhu.setText("已关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#CCCCCC"));
                                rlGuanzhu.setBackgroundResource(R.drawable.zxkt_fl_item);
                            }
                            }
                        }
                    }
                });

    }

    /**
     * Binds list_qita to a vertical list. Tapping an item opens a new instance of this same
     * activity with that item's id, so pages can stack.
     */
    private void zuozhe_qita_xiangmu() {
// 设置布局管理器
        rvZuozheQitaXiangmu.setLayoutManager(new LinearLayoutManager(this));
        NewProjectOtherProjectListAdapter otherProjectListAdapter = new NewProjectOtherProjectListAdapter(this, list_qita);
        rvZuozheQitaXiangmu.setAdapter(otherProjectListAdapter);
        otherProjectListAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(NewProjectDataActivity.this, NewProjectDataActivity.class);
                // Prefixing with "" turns whatever getId returns into the String extra that
                // onCreate reads with getStringExtra.
                intent.putExtra("id", "" + list_qita.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Same pattern as zuozhe_qita_xiangmu, but over list_xiangguan; a tap opens another detail
     * page for the chosen related project.
     */
    private void xiangguan_xiangmu() {
        // 设置布局管理器
        rvXiangguanXiangmu.setLayoutManager(new LinearLayoutManager(this));
        NewProjectRelatedProjectListAdapter relatedProjectListAdapter = new NewProjectRelatedProjectListAdapter(this, list_xiangguan);
        rvXiangguanXiangmu.setAdapter(relatedProjectListAdapter);
        relatedProjectListAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(NewProjectDataActivity.this, NewProjectDataActivity.class);
                intent.putExtra("id", "" + list_xiangguan.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃Web加载方法＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     **/
    @SuppressLint("NewApi")
    private void loadWeb(String nr) {

        Log.e("waa", "----" + nr);
        // From API 21 on, compatibility mode lets an https page load some http sub-resources such
        // as images instead of blocking them all.
        if (Build.VERSION.SDK_INT >= 21) {
            wbNeirong.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Snapshot of the picture URLs handed to the JavaScript bridge; URLs added to list after
        // this call are not seen by the page.
        String[] imageUrls = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            imageUrls[i] = list.get(i);
        }
        // JavaScript must be enabled for the page to reach the "imagelistener" bridge object
        // registered below.
        wbNeirong.getSettings().setJavaScriptEnabled(true);
        wbNeirong.getSettings().setAppCacheEnabled(true);
        wbNeirong.getSettings().setDatabaseEnabled(true);
        wbNeirong.getSettings().setDomStorageEnabled(true);
        wbNeirong.loadUrl(nr);
        // The page script reaches this object under the name "imagelistener", so the name must
        // match what the page calls.
        wbNeirong.addJavascriptInterface(new MJavascriptInterface(NewProjectDataActivity.this, imageUrls), "imagelistener");
        wbNeirong.setWebViewClient(new MyWebViewClient());
        // The top bar shows the load percentage and hides itself once progress reaches 100.
        wbNeirong.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    pbJindutiao.setVisibility(View.GONE);
                } else {
                    pbJindutiao.setVisibility(View.VISIBLE);
                    pbJindutiao.setProgress(newProgress);
                }

            }
        });
        // The full-page spinner is hidden as soon as loading starts, not when the page finishes;
        // pbJindutiao tracks the actual progress.
        progressGgjz.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_zuozhe, R.id.rl_guanzhu, R.id.iv_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                fenxiang_dialog();
                break;
            case R.id.rl_guanzhu:

                // Without a stored user id a login prompt is shown; confirming opens
                // LoginActivity, and onResume then reloads uid when the user returns.
                if (TextUtils.isEmpty(uid)) {
                    new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(NewProjectDataActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else if (is_guanzhu != null) {
                    // Runs only once the details have loaded, since guanzhu() reads the company id
                    // from the first data entry.
                    guanzhu();
                }

                break;
            case R.id.iv_logo:
                // A null is_guanzhu marks that the details have not arrived, so getData().get(0)
                // below would have nothing to read.
                if (is_guanzhu == null) {
                    break;
                }
                // Opens the company page with its id ("gsid") and name ("sjdw") from the loaded
                // details.
                Intent in = new Intent(this, BrandDataActivity.class);
                in.putExtra("id", "" + xinxiangmuDataBean.getData().get(0).getGsid());
                in.putExtra("gsmc", xinxiangmuDataBean.getData().get(0).getSjdw());
                startActivity(in);
                break;

        }
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 关注
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     **/
    private void guanzhu() {
        // Follows or unfollows the design company named in the details. For example, is_guanzhu
        // "0" sends type "add", and a "success" reply sets it to "1" and switches to the grey
        // style.
        Map<String, String> map = new HashMap<String, String>();
        map.put("gsid", xinxiangmuDataBean.getData().get(0).getGsid());
        map.put("uid", uid);
        // Any value other than "0" is treated as currently followed and sends "del".
        if (is_guanzhu.equals("0")) {
            map.put("type", "add");
        } else {
            map.put("type", "del");
        }
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.project-portal.example/APP/newdata/Company/setGsGz.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the flag and button keep their current
                        // state.
                        Log.e("waa", "--设计单位关注：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**设计单位关注：" + response);
                        GuanzhuBean guanzhuBean = new Gson().fromJson(response, GuanzhuBean.class);

                        // This endpoint signals success with state "success", unlike the "ok" used
                        // by the details endpoint; the view changes only after the server
                        // confirms.
                        if (guanzhuBean.getState().equals("success")) {
                            if (is_guanzhu.equals("1")) {
                                is_guanzhu = "0";
                                tvGuanzhu.setText("关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#FFFFFF"));
                                rlGuanzhu.setBackgroundResource(R.drawable.guanzhu);
                            } else {
                                is_guanzhu = "1";
                                tvGuanzhu.setText("已关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#CCCCCC"));
                                rlGuanzhu.setBackgroundResource(R.drawable.zxkt_fl_item);
                            }
                        } else {
                            // On a rejected request the flag is left untouched, so the next tap
                            // sends the same request type again.
                            Toast.makeText(NewProjectDataActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 分享文章 点击方法
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     **/
    private void fenxiang_dialog() {
        // Before the details load there is no favourite state to show, so the dialog is not built
        // at all.
        if (is_shoucang == null) {
            return;
        }
        final Dialog dialog = new Dialog(NewProjectDataActivity.this, R.style.MyDialog);
        View view = LayoutInflater.from(NewProjectDataActivity.this).inflate(R.layout.dialog_fenxiang_wenzhang, null);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyp = view.findViewById(R.id.ll_pyp);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
        LinearLayout ll_shoucang = view.findViewById(R.id.ll_shoucang);
        // Kept in fields so the asynchronous favourite reply in shoucang() can update this
        // dialog's icon and label.
        tv_shoucang = view.findViewById(R.id.tv_shoucang);
        iv_shoucang = view.findViewById(R.id.iv_shoucang);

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
                // The requested value is the inverse of the current flag: "1" (favourited) sends
                // "0" and "0" sends "1".
                if (xinxiangmuDataBean != null) {
//           在收藏
                    if (is_shoucang.equals("1")) {
                        shoucang("0");
                    } else {
                        shoucang("1");
                    }

                }
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before sharing starts, because fenxiang_app may wait on
                // a picture download before handing off to the share SDK.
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
                dialog.dismiss();//放回按钮事件
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The dialog sits at the bottom of the screen at full width and content height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 分享文章
     *
     * @param flag 0 好友 1 朋友圈
     *             ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     **/
    private void fenxiang_app(int flag) {
        // If the share client is not installed, the user sees a toast and no request is built.
        if (mIWXAPI != null && !mIWXAPI.isWXAppInstalled()) {
            ToastUtils.show(NewProjectDataActivity.this, "您还未安装微信客户端呢");
        } else {
            // Sharing needs loaded details for the title, description and thumbnail.
            if (xinxiangmuDataBean != null && xinxiangmuDataBean.getState().equals("ok")) {
                WXWebpageObject webpage = new WXWebpageObject();
                // The shared link is built from the same project id that was sent to the details
                // endpoint.
                webpage.webpageUrl = "https://www.project-portal.example/WebApp/NewProject/Display.aspx?id=" + id;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = xinxiangmuDataBean.getData().get(0).getBt();
                msg.description = xinxiangmuDataBean.getData().get(0).getXm_text() + "";
                if (xinxiangmuDataBean.getData().get(0).getPic().size() > 0) {
                    // The first picture is downloaded synchronously by returnBitMap and scaled to
                    // 150 by 150 for the thumbnail; if the download fails the message has no
                    // thumbnail.
                    Bitmap thumbBmp = returnBitMap(xinxiangmuDataBean.getData().get(0).getPic().get(0));
                    msg.setThumbImage(thumbBmp == null ? null : Bitmap.createScaledBitmap(thumbBmp, 150, 150, true));
                } else {
                    // With no pictures the bundled share logo is used as the thumbnail unscaled.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiang_logo);
                    msg.setThumbImage(icon);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction tag that identifies
                // this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // flag 0 shares to a single chat (WXSceneSession); any other value posts to the
                // timeline (WXSceneTimeline).
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                mIWXAPI.sendReq(req);
            }

        }
    }

    /**
     * Starts a worker thread for the download and then join()s it, so the caller blocks until the
     * image is fetched. The one-element array lets the worker hand its result back. Returns null
     * when the connection or the read throws an IOException, or when the data cannot be decoded.
     */
    public Bitmap returnBitMap(final String url) {
        //定义一个位图对象
        final Bitmap[] bitmap = {null};

        //开启一个子线程，进行网络连接
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;    //URL网址变量
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    //开启连接
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    //使用IO流读取数据
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the downloaded bytes are not an image it can
                    // decode.
                    bitmap[0] = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            // Waiting here is what makes the method synchronous; if the wait is interrupted,
            // whatever the array holds at that moment (possibly null) is returned.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return bitmap[0];
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 文章收藏
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     **/
    private void shoucang(String s) {
        // s is the requested state sent as "wantsc": "1" to add a favourite, "0" to remove it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("wantsc", s);
        map.put("userid", uid);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.project-portal.example/app/newdata/NewsProject/Collection.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // This endpoint reports success under the key "result" rather than
                            // "state". The flag is flipped from its current value rather than set
                            // from s, which gives the same result because s was derived as its
                            // inverse.
                            if (object.getString("result").equals("ok")) {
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
                                Toast.makeText(NewProjectDataActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON or lacks "result" is only printed;
                            // the flag and views stay unchanged.
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     * 加载图片
     *
     * @param imageUrl 图片的网络地址
     *                 ＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃＃
     **/
    public static Bitmap getBitmap(String imageUrl) {
        // Loads an image through Universal Image Loader with memory and disk caching;
        // loadImageSync blocks the calling thread until the image is loaded or fails.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        return ImageLoader.getInstance().loadImageSync(imageUrl, options);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a login made in LoginActivity, so the follow button works without reopening
        // this page.
        uid = SharedPreferenceUtil.getStringData("userId");
    }
}
