/*
 * Lists the signed-in user's course orders under three tabs: all, unpaid and finished. Each row
 * can be deleted, cancelled or paid through WeChat. The tab flags drive showCheck, which sets the
 * types filter; orderList posts that filter with the stored user id and name, parses the reply,
 * and passes the list to initAdapter. initAdapter builds an adapter in the tab's mode and wires
 * its row callbacks, which confirm through a dialog and then call delOrder, cancelOrder or netPay.
 * Those edit orderListBean in place and notify the adapter; the callbacks read orderListBean when
 * clicked, so positions index into the latest loaded list.
 */
package cn.torrabex.module.gwc;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import cn.torrabex.adapter.OrderListAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.OrderListBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_allorder)
    TextView tvAllorder;
    @BindView(R.id.vv_allorder)
    View vvAllorder;
    @BindView(R.id.ll_allorder)
    LinearLayout llAllorder;
    @BindView(R.id.tv_laterpay)
    TextView tvLaterpay;
    @BindView(R.id.vv_laterpay)
    View vvLaterpay;
    @BindView(R.id.ll_laterpay)
    LinearLayout llLaterpay;
    @BindView(R.id.tv_finsh)
    TextView tvFinsh;
    @BindView(R.id.vv_finsh)
    View vvFinsh;
    @BindView(R.id.ll_finsh)
    LinearLayout llFinsh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Rebuilt by initAdapter after each non-empty successful load and null until the first one,
     * which is why onResume and the refresh runnable test it before use.
     */
    OrderListAdapter orderListAdapter;
    /**
     * Last parsed reply; delOrder and cancelOrder remove or edit rows of its data list in place
     * before notifying the adapter.
     */
    OrderListBean orderListBean;

    /**
     * Created in onCreate before refreshLayout registers the listener that posts to it, so its
     * delayed runnables run on the main thread's looper.
     */
    private Handler mHandler;

    /**
     * Exactly one of these three flags is true at a time: every place that sets one true sets the
     * other two false, and showCheck reads them to choose the tab and the filter.
     */
    boolean isAll = true;
    boolean islaterPay = false;
    boolean isfinshPay = false;
    /**
     * Filter sent as the type parameter: empty for all orders, "0" for unpaid and "1" for
     * finished, as written by showCheck.
     */
    String types;
    /**
     * Optional extra that is only tested for emptiness. When it is non-empty, orderList does not
     * hide the list before loading and onResume reloads on return.
     */
    String state;

    /**
     * Read when the activity object is constructed, before onCreate, so a value stored later only
     * takes effect in a new instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        tvName.setText("我的订单");

        //接收点击传过来的值
        Bundle extras = getIntent().getExtras();
        // Without extras, types stays null until showCheck sets it to the empty string for the all
        // tab.
        if (extras != null) {
            types = extras.getString("types");
            state = extras.getString("state");

            // Opening on the finished tab: the flags are set before showCheck runs, so it writes
            // types as "1" rather than falling back to the all tab.
            if (types.equals("1")) {
                isfinshPay = true;
                isAll = false;
                islaterPay = false;

                tvAllorder.setTextColor(getResources().getColor(R.color.san));
                vvAllorder.setVisibility(View.GONE);
                tvLaterpay.setTextColor(getResources().getColor(R.color.san));
                vvLaterpay.setVisibility(View.GONE);
                tvFinsh.setTextColor(getResources().getColor(R.color.top_lan));
                vvFinsh.setVisibility(View.VISIBLE);
            }
        }
        // Must run before the first orderList call, because it turns the flags into the types
        // value that the request sends.
        showCheck();
        mHandler = new Handler();
        // Only pull-to-refresh is used, and loadMode is "0" in every call in this class, so there
        // is no paging.
        refresh.setEnableLoadMore(false);
        orderList(uid, uname, types, "0");
        refreshLayout();
    }

    /**
     * A tab click resets the flags, repaints the tabs and reloads with the new filter. Unless the
     * state extra is set, the list is hidden behind the progress bar until the reply arrives.
     */
    @OnClick({R.id.iv_back, R.id.ll_allorder, R.id.ll_laterpay, R.id.ll_finsh,R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_allorder:
                isAll = true;
                islaterPay = false;
                isfinshPay = false;
                showCheck();
                orderList(uid, uname, types, "0");
                break;
            case R.id.ll_laterpay:
                isAll = false;
                islaterPay = true;
                isfinshPay = false;
                showCheck();
                orderList(uid, uname, types, "0");
                break;
            case R.id.ll_finsh:
                isAll = false;
                islaterPay = false;
                isfinshPay = true;
                showCheck();
                orderList(uid, uname, types, "0");
                break;
            case R.id.network_error_view:
                // Retry from the error view: the progress bar shows at once, and the reload starts
                // 1.5 seconds later from a worker thread.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500L);
                            // views may only be touched on the main thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    orderList(uid, uname, types, "0");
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
     * Posts uid, uname and the filter, then chooses between the error, empty and list views.
     * Example: the reply {"state":"SUCCESS","data":[]} parses to an empty list, so the empty view
     * shows and initAdapter is not called. Any state other than SUCCESS also shows the empty view.
     */
    private void orderList(final String uid, final String uname,
                           final String type, final String loadMode) {
        // With loadMode "0" and no state extra, the old list and the empty view are cleared, so
        // only the progress bar shows during the load.
        if (loadMode.equals("0") && TextUtils.isEmpty(state)) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("type", type);
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url("https://www.course-shop.example/app/newdata/course/OrderCenter/OrderList.ashx").build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows the network error view, whose click handler retries the
                // same load.
                if (networkErrorView != null){
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null){
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null){
                    networkErrorView.setVisibility(View.GONE);
                }
                progress.setVisibility(View.GONE);

                // This local state shadows the field of the same name; only the reply's value is
                // tested here.
                String state = JSON.parseObject(response).getString("state");
                if (!state.equals("SUCCESS")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    progress.setVisibility(View.GONE);
                    // fastjson reads only the state field; Gson then maps the whole reply onto
                    // OrderListBean.
                    orderListBean = new Gson().fromJson(response, OrderListBean.class);
                    if (orderListBean.getData().size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // type is the filter this request was sent with, and it picks the adapter
                        // mode.
                        initAdapter(type);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh adapter in one of three modes and wires its callbacks: an empty type gives
     * "allAct", "0" gives "laterPayAct", and a types field of "1" gives "alreadyAct". The checks
     * are separate ifs, so the empty case also reaches the later tests, which do not match it.
     */
    private void initAdapter(final String type) {
        if (TextUtils.isEmpty(type)) {
            orderListAdapter = new OrderListAdapter(this, orderListBean, "allAct");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(orderListAdapter);
            orderListAdapter.setOnClilk(new ITeamWorkImpl() {
                @Override
                public void onTeanWorkListener(final int position, String tag) {
                    // In the all mode the adapter reports actions by tag: "删除" (delete), "取消"
                    // (cancel) and "支付" (pay) each lead to their own request.
                    if (tag.equals("删除")) {
                        new CommomDialog(MyOrderActivity.this, R.style.dialog, "您确定删除该订单？",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            // position is captured at click time and used after
                                            // confirmation against the current orderListBean.
                                            delOrder(uid, uname, orderListBean.getData().get(position).getOrderNo(), position);
                                        }
                                    }
                                }).setTitle("提示").show();
                    }
                    if (tag.equals("取消")) {
                        new CommomDialog(MyOrderActivity.this, R.style.dialog, "您确定取消该订单？",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            cancelOrder(uid, uname, orderListBean.getData().get(position).getOrderNo(), position, "allAct");
                                        }
                                    }
                                }).setTitle("提示").show();
                    }
                    if (tag.equals("支付")) {
                        // Payment needs the WeChat client installed; without it only a toast is
                        // shown and no request is sent.
                        if (!((App) getApplication()).getmWxApi().isWXAppInstalled()) {
                            Toast.makeText(MyOrderActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        } else {
                            // The order number is stored on the application object before the pay
                            // request starts.
                            App.getInstance().setOrderNo(orderListBean.getData().get(position).getOrderNo());
                            netPay(uid, uname, orderListBean.getData().get(position).getOrderNo());
                        }
                    }
                }

                @Override
                public void onBuyListener(int position) {

                }
            });
        }
        // Unpaid mode: the "删除" tag here asks to cancel and calls cancelOrder, and payment arrives
        // through onBuyListener instead of a tag.
        if (type.equals("0")) {
            orderListAdapter = new OrderListAdapter(this, orderListBean, "laterPayAct");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(orderListAdapter);
            orderListAdapter.setOnClilk(new ITeamWorkImpl() {
                @Override
                public void onTeanWorkListener(final int position, String tag) {
                    if (tag.equals("删除")) {
                        new CommomDialog(MyOrderActivity.this, R.style.dialog, "您确定取消该订单？",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            // Passing "laterPayAct" makes cancelOrder drop the row
                                            // from this list on success.
                                            cancelOrder(uid, uname, orderListBean.getData().get(position).getOrderNo(), position, "laterPayAct");
                                        }
                                    }
                                }).setTitle("提示").show();
                    }
                }

                @Override
                public void onBuyListener(int position) {
                    if (!((App) getApplication()).getmWxApi().isWXAppInstalled()) {
                        Toast.makeText(MyOrderActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    } else {
                        App.getInstance().setOrderNo(orderListBean.getData().get(position).getOrderNo());
                        netPay(uid, uname, orderListBean.getData().get(position).getOrderNo());
                    }
                }
            });
        }
        // Finished mode: rows only raise onBuyListener, which confirms and then deletes. This test
        // reads the field types, which showCheck set when the tab was chosen.
        if (types.equals("1")) {
            orderListAdapter = new OrderListAdapter(this, orderListBean, "alreadyAct");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(orderListAdapter);
            orderListAdapter.setOnClilk(new ITeamWorkImpl() {
                @Override
                public void onTeanWorkListener(int position, String tag) {
                }

                @Override
                public void onBuyListener(final int position) {
                    new CommomDialog(MyOrderActivity.this, R.style.dialog, "您确定删除该订单？",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        delOrder(uid, uname, orderListBean.getData().get(position).getOrderNo(), position);
                                    }
                                }
                            }).setTitle("提示").show();
                }
            });
        }
    }

    /**
     * Deletes one order on the server. On SUCCESS it removes the row at pos from the shared list;
     * "ERROR1" only shows a toast, and any other state just hides the progress bar.
     */
    private void delOrder(final String uid, final String uname, String orderNo, final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("orderNo", orderNo);
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url("https://www.course-shop.example/app/newdata/course/OrderCenter/DeleteOrder.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (progress != null){
                    progress.setVisibility(View.GONE);
                }
                Toast.makeText(MyOrderActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress != null){
                    progress.setVisibility(View.GONE);
                }

                String state = JSON.parseObject(response).getString("state");
                if (state.equals("SUCCESS")) {
                    ToastUtils.show(MyOrderActivity.this, "删除成功");
                    // Example: deleting row 0 of a two-row list leaves one row, so the empty view
                    // stays hidden and notifyDataSetChanged redraws the remaining row in position
                    // 0.
                    orderListBean.getData().remove(pos);
                    // When the last row goes, the empty view replaces the list.
                    if (orderListBean.getData().size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    orderListAdapter.notifyDataSetChanged();
                }
                if (state.equals("ERROR1")) {
                    ToastUtils.show(MyOrderActivity.this, "该订单已购买，请勿删除！！！");
                }
            }
        });
    }

    /**
     * Cancels one order on the server, and act decides how the local list reflects it. A reply
     * other than SUCCESS shows no message.
     */
    private void cancelOrder(final String uid, String uname, String orderNo, final int pos, final String act) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("orderNo", orderNo);
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url("https://www.course-shop.example/app/newdata/course/OrderCenter/cancelorder.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (progress != null){
                    progress.setVisibility(View.GONE);
                }
                Toast.makeText(MyOrderActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress != null){
                    progress.setVisibility(View.GONE);
                }
                String states = JSON.parseObject(response).getString("state");
                if (states.equals("SUCCESS")) {
                    ToastUtils.show(MyOrderActivity.this, "取消订单成功");
                    // In the all list the row stays and its status becomes "3", so the adapter
                    // redraws it with that status.
                    if (act.equals("allAct")) {
                        orderListBean.getData().get(pos).setOrderZt("3");
                    }
                    // The unpaid list drops the row instead, and shows the empty view when no rows
                    // remain.
                    if (act.equals("laterPayAct")) {
                        orderListBean.getData().get(pos).setOrderZt("3");
                        orderListBean.getData().remove(pos);
                        if (orderListBean.getData().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    orderListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 调用微信api
     */
    private void netPay(String uid, String uname, String ordernum) {
        // Asks the server for the payment parameters of ordernum and forwards them to the WeChat
        // client as a PayReq. The payment result is not handled in this class.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("ordernum", ordernum);
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().params(map).url("https://www.course-shop.example/app/newdata/course/coursePayOfApp_v_1.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (progress != null){
                    progress.setVisibility(View.GONE);
                }
                Toast.makeText(MyOrderActivity.this, "请求超时，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress != null){
                    progress.setVisibility(View.GONE);
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only a non-empty data value is read as an object of payment fields.
                    // getString throws JSONException if data is missing, and the catch below only
                    // logs it.
                    if (!obj.getString("data").equals("")) {
                        JSONObject result = obj.getJSONObject("data");
                        String appid = result.getString("appid");
                        String noncestr = result.getString("noncestr");
                        String packageX = result.getString("package");
                        String partnerid = result.getString("partnerid");
                        String prepayid = result.getString("prepayid");
                        String timestamp = result.getString("timestamp");
                        String paySign = result.getString("sign");
                        // This API object is separate from the one on App used for the install
                        // check, and it is registered before sendReq is called.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(MyOrderActivity.this, null);
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        // Every field is copied as received from the reply, including the sign
                        // value, which comes from the server and is not computed here.
                        request.appId = appid;
                        request.partnerId = partnerid;
                        request.prepayId = prepayid;
                        request.packageValue = packageX;
                        request.nonceStr = noncestr;
                        request.timeStamp = timestamp;
                        request.sign = paySign;
                        msgApi.sendReq(request);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 显示被选中的框
     */
    private void showCheck() {
        // Each flag branch sets types, colours its own tab with top_lan, shows its underline, and
        // greys the other two tabs with san. Since exactly one flag is true, only one branch runs.
        if (isAll) {
            types = "";
            tvAllorder.setTextColor(getResources().getColor(R.color.top_lan));
            vvAllorder.setVisibility(View.VISIBLE);
            tvLaterpay.setTextColor(getResources().getColor(R.color.san));
            vvLaterpay.setVisibility(View.GONE);
            tvFinsh.setTextColor(getResources().getColor(R.color.san));
            vvFinsh.setVisibility(View.GONE);
        }
        if (islaterPay) {
            types = "0";
            tvAllorder.setTextColor(getResources().getColor(R.color.san));
            vvAllorder.setVisibility(View.GONE);
            tvLaterpay.setTextColor(getResources().getColor(R.color.top_lan));
            vvLaterpay.setVisibility(View.VISIBLE);
            tvFinsh.setTextColor(getResources().getColor(R.color.san));
            vvFinsh.setVisibility(View.GONE);
        }
        if (isfinshPay) {
            types = "1";
            tvAllorder.setTextColor(getResources().getColor(R.color.san));
            vvAllorder.setVisibility(View.GONE);
            tvLaterpay.setTextColor(getResources().getColor(R.color.san));
            vvLaterpay.setVisibility(View.GONE);
            tvFinsh.setTextColor(getResources().getColor(R.color.top_lan));
            vvFinsh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新加载
     */
    private void refreshLayout() {
        // Pull-to-refresh waits 2 seconds on mHandler before reloading.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // orderList only starts the request, so refresh here receives the list
                        // already held; the new list reaches the screen when the reply builds a
                        // new adapter.
                        orderList(uid, uname, types, "0");
                        if (orderListAdapter != null) {
                            orderListAdapter.refresh(orderListBean);
                        }
                        // The spinner closes right after the request starts, not when the reply
                        // arrives.
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return only when the state extra is set and a list has been shown. The
        // adapter is built only by a reply, so on the first resume after onCreate it is normally
        // still null and the load from onCreate is not repeated.
        if (orderListAdapter != null && !TextUtils.isEmpty(state)) {
            orderList(uid, uname, types, "0");
            // Redraws the current list at once; the reloaded list replaces the adapter when its
            // reply arrives.
            orderListAdapter.notifyDataSetChanged();
        }

    }

}
