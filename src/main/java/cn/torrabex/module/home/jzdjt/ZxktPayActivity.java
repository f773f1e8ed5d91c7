/*
 * Shows an order confirmation screen for courses and hands payment to WeChat. onCreate reads the
 * selected items from the launching intent and posts them to the confirmation endpoint. The
 * response fills an OrderAdapter, and initAdapter turns its courses and coupons into the cqid
 * string. Tapping tv_pay_money posts cqid to place the order, then posts the returned order number
 * to the payment endpoint, whose signed fields become a WeChat PayReq. cqid is shared state:
 * initAdapter must build it before submitOrder sends it.
 */
package cn.torrabex.module.home.jzdjt;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.KtPayAdapter;
import cn.torrabex.adapter.OrderAdapter;
import cn.torrabex.app.App;
import cn.torrabex.bean.GenerateOrderBean;
import cn.torrabex.bean.ZxktSpBean;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZxktPayActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_all_sel)
    CheckBox ivAllSel;
    @BindView(R.id.rv_kc_item)
    RecyclerView rvKcItem;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_ct_money)
    TextView tvCtMoney;
    @BindView(R.id.ll_all_sel)
    LinearLayout llAllSel;
    @BindView(R.id.ll_ctgm)
    RelativeLayout llCtgm;
    @BindView(R.id.ll_quxuan)
    LinearLayout llQuxuan;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_yh_money)
    TextView tvYhMoney;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    /**
     * Product data passed in under the extra key "zxkt"; its is_ct flag, group 0 of its datalist
     * and its prices drive the totals and the selection logic.
     */
    ZxktSpBean zxktSpBean;
    String ordertype;
    /**
     * Item id list from the intent, sent to the confirmation endpoint as idlist.
     */
    String idlist;
    Handler handler;
    /**
     * Items whose check flags and m_money values the select-all handler and setSelMoney read. They
     * are walked by the same index as group 0 of zxktSpBean's datalist, so both lists must line
     * up.
     */
    List<ZxktSpBean.DatalistBean> datalistBeans;
    /**
     * Check state per selectable item when the first item is a trial item; index pos here matches
     * item pos+1 in group 0.
     */
    List<Boolean> strIsCheck = new ArrayList<>();
    KtPayAdapter ktPayAdapter;
    /**
     * Read once when the activity object is constructed, so a change to the stored user while the
     * screen is open is not seen.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");
    OrderAdapter orderAdapter;
    /**
     * Latest parsed confirmation response, replaced on every successful generateOrder response.
     */
    GenerateOrderBean generateOrderBean;
    /**
     * Holds the last non-empty String posted on the EventBus.
     */
    String qcidList="";
    /**
     * Course-to-coupon string: entries "courseId:couponId" joined by commas, with an empty coupon
     * id where none applies, e.g. "A:,B:7". initAdapter builds it and submitOrder sends it as
     * cqid.
     */
    String cqid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxkt_pay);
        // Must follow setContentView, because the bound ids are looked up in the inflated layout.
        ButterKnife.bind(this);
        tvName.setText("确认订单");

        handler = new Handler();
        refresh.setEnableLoadMore(false);

        Bundle bundle = getIntent().getExtras();

        // Without extras no order is requested, and the fields read from the extras stay null.
        if (bundle != null){
            zxktSpBean=(ZxktSpBean)bundle.getSerializable("zxkt");
            bundle.getBoolean("isAll",false);
            ordertype = bundle.getString("ordertype");
            idlist = bundle.getString("idlist");
            llCtgm.setVisibility(View.VISIBLE);
            llQuxuan.setVisibility(View.GONE);
            // The request is asynchronous; the list and cqid are filled only when its response
            // arrives.
            generateOrder(uid,uname,ordertype,idlist);
        }

        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Paired with the unregister in onDestroy; EventBus keeps a registered subscriber
        // referenced until it is removed.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for any String event; an empty or null string leaves the previous
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String qcid) {

        if (!TextUtils.isEmpty(qcid)) {
            qcidList=qcid;
        }
    }

    /**
     * Pull-to-refresh waits two seconds, starts a new confirmation request, hands the adapter the
     * bean currently held and then closes the spinner.
     */
    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        generateOrder(uid,uname,ordertype,idlist);
                        orderAdapter.refresh(generateOrderBean);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Sums m_money over the checked items into the total text, e.g. checked prices 30 and 50 give
     * "￥80".
     */
    private void setSelMoney() {

        int allMoney = 0;
        // The text is written inside the loop, so when nothing is checked it keeps its previous
        // value.
        for (int i = 0; i < datalistBeans.size(); i++) {
            if (datalistBeans.get(i).isCheck()) {
                allMoney += datalistBeans.get(i).getM_money();
                tvAllMoney.setText("￥" + allMoney);
            }
        }

        // When is_ct is "1", the fixed c_money replaces the summed total and is also shown in
        // tvCtMoney.
        if (zxktSpBean.getIs_ct().equals("1")) {
            tvAllMoney.setText("￥" + zxktSpBean.getC_money());
            tvCtMoney.setText("￥" + zxktSpBean.getC_money());
        }
        ktPayAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles one item's check flag, then recomputes the total and the select-all box from all
     * items.
     */
    private void setCheck(int pos) {

        // A trial first item (m_istry 1) is not in the selectable positions, so position pos
        // refers to data item pos+1; e.g. pos 0 toggles item 1 and strIsCheck[0].
        if (zxktSpBean.getDatalist().get(0).get(0).getM_istry() == 1) {
            if (strIsCheck.get(pos).equals(true)) {
                strIsCheck.set(pos, false);
                zxktSpBean.getDatalist().get(0).get(pos+1).setCheck(false);
            } else {

                strIsCheck.set(pos, true);
                zxktSpBean.getDatalist().get(0).get(pos+1).setCheck(true);
            }
        } else {
            if (zxktSpBean.getDatalist().get(0).get(pos).isCheck()) {
                zxktSpBean.getDatalist().get(0).get(pos).setCheck(false);
            } else {
                zxktSpBean.getDatalist().get(0).get(pos).setCheck(true);
            }
        }

        // Recomputed from scratch: items with ispay 1 are already bought and neither block
        // select-all nor count toward the total.
        boolean isCheckAll = true;
        int totalPrice = 0;
        int m_istry = zxktSpBean.getDatalist().get(0).get(0).getM_istry();
        if (m_istry == 1) {
            for (int i = 1; i < zxktSpBean.getDatalist().get(0).size(); i++) {
                int isPay = zxktSpBean.getDatalist().get(0).get(i).getIspay();
                if (isPay != 1) {
                    if (!zxktSpBean.getDatalist().get(0).get(i).isCheck()) {
                        isCheckAll = false;
                    } else {
                        totalPrice += zxktSpBean.getDatalist().get(0).get(i).getM_money();
                    }
                }
            }
        } else {
            // Example: prices 10, 20, 30 with the middle one paid and the other two checked give a
            // total of 40 and leave select-all on.
            for (int i = 0; i < zxktSpBean.getDatalist().get(0).size(); i++) {

                int isPay = zxktSpBean.getDatalist().get(0).get(i).getIspay();
                if (isPay != 1) {
                    if (!zxktSpBean.getDatalist().get(0).get(i).isCheck()) {
                        isCheckAll = false;
                    } else {
                        // This branch takes the price from datalistBeans at the same index, so
                        // that list must match group 0 in order.
                        totalPrice += datalistBeans.get(i).getM_money();
                    }
                }
            }
        }
        tvAllMoney.setText("￥" + totalPrice);

        if (isCheckAll) {
            ivAllSel.setChecked(true);
        } else {
            ivAllSel.setChecked(false);
        }

        ktPayAdapter.notifyDataSetChanged();
    }


    /**
     * Posts the user, the order type and the id list (sent as idlist) with e set to "0". The
     * callback parses the body with Gson and builds the list; a failed request does nothing, so
     * the list stays unset.
     */
    private void generateOrder(String uid,String uname,String ordertype,String sid){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("ordertype", ordertype);
        map.put("idlist", sid);
        map.put("e", "0");
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.course-app.example/app/newdata/course/OrderCenter/ConfirmationOrders_v_1.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {

                        generateOrderBean = new Gson().fromJson(response, GenerateOrderBean.class);
                        initAdapter();

                    }
                });
    }
    /**
     * Builds the order list, then derives cqid from the course ids and the coupons' qkcid/qid
     * pairs. cqid is a field that is not cleared here, so each call appends to what it already
     * holds.
     */
    private void initAdapter(){
        orderAdapter = new OrderAdapter(this, generateOrderBean,tvYhMoney,tvCtMoney);
        rvKcItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvKcItem.setAdapter(orderAdapter);

        List<String> cidlist = new ArrayList<>();
        List<String> cqlist = new ArrayList<>();

        for (int i = 0; i < generateOrderBean.getData().getCourse().size(); i++) {
            cidlist.add(generateOrderBean.getData().getCourse().get(i).getCid());
        }

        for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
            cqlist.add(generateOrderBean.getData().getCoupon().get(i).getQkcid());
        }

        // No coupons: every course gets an empty coupon id, e.g. courses A and B give "A:,B:".
        if (cqlist.size()==0){
            for (int i = 0; i < cidlist.size(); i++) {
                if (TextUtils.isEmpty(cqid)){
                    cqid=cidlist.get(i)+":";
                }else {
                    cqid=cqid+","+cidlist.get(i)+":";
                }
            }
        }else if (cidlist.size()==cqlist.size()){

            for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
                if (TextUtils.isEmpty(cqid)){
                    cqid=generateOrderBean.getData().getCoupon().get(i).getQkcid()+":"+generateOrderBean.getData().getCoupon().get(i).getQid();
                }else {
                    cqid=cqid+","+generateOrderBean.getData().getCoupon().get(i).getQkcid()+":"+generateOrderBean.getData().getCoupon().get(i).getQid();
                }
            }

        }else {
            // Otherwise the ids found in only one of the two lists get empty coupons, then every
            // coupon is appended with a leading comma. E.g. courses A, B, C and coupon 7 for B
            // give "A:" and "C:" (in hash order), then ",B:7".
            List<String> diffrent = new ArrayList<>();
            diffrent = getDiffrent(cidlist, cqlist);
            for (int i = 0; i < diffrent.size(); i++) {
                if (TextUtils.isEmpty(cqid)){
                    cqid=diffrent.get(i)+":";
                }else {
                    cqid=cqid+","+diffrent.get(i)+":";
                }
            }
            for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {

                    cqid=cqid+","+generateOrderBean.getData().getCoupon().get(i).getQkcid()+":"+generateOrderBean.getData().getCoupon().get(i).getQid();

            }
        }
    }
    /**
     * A CheckBox toggles its state before its click listener runs, so isChecked in the iv_all_sel
     * case is already the new state.
     */
    @OnClick({R.id.tv_pay,R.id.iv_back, R.id.iv_all_sel,R.id.tv_pay_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:

                if (zxktSpBean.getIs_ct().equals("0")) {
                    if (!ivAllSel.isChecked()) {

                        List<String> spid = new ArrayList<>();
                        for (int i = 0; i < datalistBeans.size(); i++) {

                            if (datalistBeans.get(i).isCheck()) {
                                spid.add(datalistBeans.get(i).getM_id() + "");
                            }
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < spid.size(); i++) {
                            stringBuilder.append(spid.get(i));
                            if (i != spid.size() - 1) {
                                stringBuilder.append(",");
                            }
                        }

                        String sid = stringBuilder.toString();
                    }
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_all_sel:

                // Each unpaid item follows the select-all box; paid items (ispay 1) are always
                // unchecked and never counted. Index i is used in both datalistBeans and group 0
                // of zxktSpBean's datalist.
                int totalPrice = 0;
                for (int i = 0; i < datalistBeans.size(); i++) {

                    if (ivAllSel.isChecked() && zxktSpBean.getDatalist().get(0).get(i).getIspay() != 1) {
                        datalistBeans.get(i).setCheck(true);
                        totalPrice += datalistBeans.get(i).getM_money();
                    } else {
                        datalistBeans.get(i).setCheck(false);
                    }
                }
                ktPayAdapter.notifyDataSetChanged();
                tvAllMoney.setText("￥" + totalPrice);

                break;
            case R.id.tv_pay_money:

                // Payment is handed to the WeChat client, so no order is placed without it; cqid
                // must already have been built by initAdapter.
                if (!((App) getApplication()).getmWxApi().isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                }else {
                submitOrder(uid, uname, cqid,"android");
                }
                break;
        }
    }
    /**
     * Returns the values found in only one of the two lists. Example: [A,B,C] and [B,D] give D
     * first (from the shorter list), then A and C in HashMap order.
     */
    private static List<String> getDiffrent(List<String> list1, List<String> list2) {

        long st = System.nanoTime();

        //大的 小的
        List<String> maxList = list1, minList = list2;
        // On equal sizes list1 is treated as the longer list.
        if (list2.size() > list1.size()) {
            maxList = list2;
            minList = list1;
        }

        // mapAll记录较长列表中的每个字符串
        Map<String, Integer> mapAll = new HashMap<String, Integer>(maxList.size());
        // 比较后不等的字符串
        List<String> diffrent = new ArrayList<String>();

        //遍历最大的那个
        for (String string : maxList)
            // 向mapAll中添加值
            mapAll.put(string, 1);

        for (String string : minList) {
            //遍历最小的那个
            // 两个列表都有的置为2，只在较短列表中的直接加入结果
            if (mapAll.get(string) != null) {
                // Marked 2 so the final loop skips values found in both lists; duplicates in the
                // longer list collapse to one map entry.
                mapAll.put(string, 2);
                continue;
            }
            // Each occurrence is added, so a value repeated in the shorter list and absent from
            // the longer one appears more than once.
            diffrent.add(string);
        }

        //循环mapAll
        for (Map.Entry<String, Integer> entry : mapAll.entrySet()) {

            //仍等于1的只在较长列表中出现，也就是不等的值
            if (entry.getValue() == 1) {
                diffrent.add(entry.getKey());
            }
        }

        return diffrent;
    }

    /**
     * Posts a payment request for spid and lx. When "data" is present and is not the empty string,
     * its fields are copied into a WeChat PayReq and sent to the client.
     */
    private void netWork(String userid, String spid, String lx, String equipment) {

        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("spid", spid);
        map.put("lx", lx);
        map.put("equipment", "android");
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.course-app.example/app/newdata/course/android_coursePay.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString returns the JSON text when data is an object, so only an
                            // empty-string data skips payment; a missing key throws and is caught
                            // below.
                            if (!obj.getString("data").equals("")) {
                                JSONObject result = obj.getJSONObject("data");

                                String appid = result.getString("appid");
                                String noncestr = result.getString("noncestr");
                                String packageX = result.getString("package");
                                String partnerid = result.getString("partnerid");
                                String prepayid = result.getString("prepayid");
                                String timestamp = result.getString("timestamp");
                                String paySign = result.getString("sign");
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(ZxktPayActivity.this, null);
                                // The app must be registered with the WeChat API before sendReq.
                                msgApi.registerApp("YOUR_WX_APP_ID");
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
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * First payment step: places the order for the cqid pairs, and on success passes the returned
     * order number to netPay.
     */
    private void submitOrder(String uid, String uname, String cqid,String equipment) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("cqid", cqid);
        map.put("e", equipment);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.course-app.example/app/newdata/course/OrderCenter/PlaceOrder.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject obj = new JSONObject(response);

                            // Only state "success" goes on; any other state, or a body that is not
                            // JSON, ends the flow without a message.
                            if (obj.getString("state").equals("success")) {

                                // WeChat is checked again in the callback before the payment
                                // request is started.
                                if (!((App) getApplication()).getmWxApi().isWXAppInstalled()) {
                                    Toast.makeText(ZxktPayActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                                }else {
                                    String orderno = obj.getString("orderno");
                                    netPay(uid, uname, orderno);
                                    // The order number is kept on the App instance, where other
                                    // code can read it.
                                    App.getInstance().setOrderNo(orderno);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Second payment step: exchanges the order number for signed WeChat fields and launches the
     * payment. Response handling matches netWork, with key "package" copied to packageValue and
     * "sign" to sign.
     */
    private void netPay(String uid, String uname, String ordernum) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("ordernum", ordernum);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.course-app.example/app/newdata/course/coursePayOfApp_v_1.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject obj = new JSONObject(response);
                            // A missing data, or a missing field inside it, throws a JSONException
                            // that is only printed, so no payment starts.
                            if (!obj.getString("data").equals("")) {
                                JSONObject result = obj.getJSONObject("data");

                                String appid = result.getString("appid");
                                String noncestr = result.getString("noncestr");
                                String packageX = result.getString("package");
                                String partnerid = result.getString("partnerid");
                                String prepayid = result.getString("prepayid");
                                String timestamp = result.getString("timestamp");
                                String paySign = result.getString("sign");
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(ZxktPayActivity.this, null);
                                msgApi.registerApp("YOUR_WX_APP_ID");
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
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, so onEvent is not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
