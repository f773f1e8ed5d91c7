/*
 * Shows the signed-in user's shopping cart as an expandable list of groups, each with a
 * group-level check flag, holding course items fetched by posting uid and uname to a cart-list
 * endpoint. shopCartList stores the parsed reply in gwcBean and its group list in datas, then
 * hands both to the GwcAdapter built once in initExpandableListView. A delete request from the
 * adapter goes to initDelete, which splits datas into a kept copy and a comma-joined sid string.
 * showDeleteDialog's confirm then posts those sids and swaps datas for the kept copy locally.
 * Pull-to-refresh, the error view and onResume all refetch.
 */
package cn.torrabex.module.gwc;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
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
import cn.torrabex.adapter.GwcAdapter;
import cn.torrabex.bean.ShopCartListBean;
import cn.torrabex.utils.RoundCornerDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShopCartActivity extends AppCompatActivity {


    /**
     * Last successfully parsed cart reply; replaced on every SUCCESS response and also passed to
     * the adapter through setBean.
     */
    ShopCartListBean gwcBean;

    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;

    @BindView(R.id.btn_order)
    TextView btnOrder;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    private GwcAdapter gwcAdapter;
    private Context context;
    /**
     * Groups currently shown. Set from each SUCCESS reply and replaced by the kept copy after a
     * confirmed delete; initDelete reads it, so it stays null until the first SUCCESS reply
     * arrives.
     */
    private List<ShopCartListBean.DataBean> datas;
    /**
     * Read once when the activity instance is created, so a later change to the stored user is not
     * seen by this instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");
    /**
     * Comma-separated sids built by initDelete, which resets it to empty at the start of each
     * pass.
     */
    String sid = "";


    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.tv_yhje)
    TextView tvYhje;
    @BindView(R.id.ll_hj)
    LinearLayout rlTotalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        // Binding has to come before anything below, since initExpandableListView and shopCartList
        // both touch bound views.
        ButterKnife.bind(this);
        context = this;
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // The adapter must exist before shopCartList starts, because the response handler calls
        // setData and setBean on it.
        initExpandableListView();
        shopCartList(uid, uname);
        // Created before refreshLayout registers the listener that posts to it; the fetch above
        // completes asynchronously, so it does not use the handler.
        handler = new Handler();
        refresh.setEnableLoadMore(false);
        refreshLayout();
    }


    Handler handler;
    /**
     * Used by the delete dialog: consumes the first back-key press (repeat count 0) so back cannot
     * dismiss it; every other key returns false and is handled normally.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {

            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };


    @OnClick({R.id.iv_back, R.id.tv_titlebar_right, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_titlebar_right:
                // The label text is the mode flag: "编辑" (Edit) means order mode is showing, so the
                // tap switches to delete mode and relabels to "完成" (Done); any other text switches
                // back.
                if (tvTitlebarRight.getText().toString().trim().equals("编辑")) {
                    tvTitlebarRight.setText("完成");
                    emptyView.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    tvTitlebarRight.setText("编辑");
                    emptyView.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }
                break;


            // Retry: shows progress, waits 1.5 s on a background thread, then refetches on the UI
            // thread because shopCartList touches views.
            case R.id.network_error_view:
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    shopCartList(uid,uname);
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
    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After a 2 s delay on the main thread this starts a new fetch, pushes the current
                // datas to the adapter and ends the refresh animation; the fetch's own reply
                // updates the list again when it arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopCartList(uid, uname);
                        gwcAdapter.refreshData(datas);
                        //结束刷新
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });

    }

    private void shopCartList(String uid, String uname) {
        progressView.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        OkHttpUtils.post().url("https://www.app-backend.example/app/newdata/course/ShoppingCart/ShoppingCartList.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Views are null-checked here because the reply can arrive after the
                        // activity has gone.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progressView.setVisibility(View.GONE);
                        // fastjson is used only to read state; only "SUCCESS" is parsed again with
                        // Gson, and any other state leaves datas and the shown list unchanged.
                        JSONObject jsonObject = JSON.parseObject(response);
                        String state = jsonObject.getString("state");
                        if (state.equals("SUCCESS")) {
                            gwcBean = new Gson().fromJson(response, ShopCartListBean.class);
                            datas = gwcBean.getData();
                            // Data is given to the adapter and the visibility is reset before the
                            // bean is set.
                            initExpandableListViewData(datas);
                            gwcAdapter.setBean(gwcBean);
                        }
                    }
                });
    }

    /**
     * Posts uid, uname and the comma-joined sids; the reply is not read, and the local list is
     * updated separately by the confirm handler in showDeleteDialog.
     */
    private void delShopCat(String uid, String uname, String sid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("sid", sid);
        OkHttpUtils.post().params(map)
                .url("https://www.app-backend.example/app/newdata/course/ShoppingCart/DelShoppingCart.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    /**
     * 根据商品信息初始化SHopCarExpandableListView
     */
    private void initExpandableListView() {
        // The adapter gets the select-all, order, delete and total views so it can update them
        // itself as checks change; the activity supplies only the data.
        gwcAdapter = new GwcAdapter(context, llSelectAll, ivSelectAll, btnOrder,
                btnDelete, rlTotalPrice, tvTotalPrice, tvYhje);
        elvShoppingCar.setAdapter(gwcAdapter);
        // A delete request reported by the adapter is turned into a selection pass by initDelete.
        gwcAdapter.setOnDeleteListener(new GwcAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                initDelete();

            }
        });
    }

    private void initExpandableListViewData(List<ShopCartListBean.DataBean> datas) {

        // For a non-empty list every group is expanded, and group clicks are consumed so groups
        // cannot collapse. The title resets to "编辑" with the order button shown, so any delete
        // mode ends after each load. A null or empty list hides the title button, the list and rl,
        // and shows the empty view.
        if (datas != null && datas.size() > 0) {
            gwcAdapter.setData(datas);
            for (int i = 0; i < gwcAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            tvTitlebarRight.setVisibility(View.VISIBLE);
            tvTitlebarRight.setText("编辑");
            emptyView.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            tvTitlebarRight.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    /**
     * 购物车列表删除商品的逻辑
     */
    private void initDelete() {
        sid = "";
        boolean flag = false;//标识有没有选中的商品
        List<ShopCartListBean.DataBean> datasTemp = new ArrayList<>();
        // Example: group A checked with items sid 3 and 5, and unchecked group B with item 7
        // checked and 8 not, give sid "3,5,7" and a datasTemp holding only B with item 8.
        for (int i = 0; i < datas.size(); i++) {
            ShopCartListBean.DataBean goods = datas.get(i);
            List<ShopCartListBean.DataBean.CourselistBean> courseList = goods.getCourselist();
            boolean isSelect_shop = goods.isTeacherCheck();
            if (isSelect_shop) {//商家被选中,那么该商家下面的所有商品都被删除
                flag = true;
                for (int j = 0; j < datas.get(i).getCourselist().size(); j++) {
                    if (TextUtils.isEmpty(sid)) {
                        sid = "" + datas.get(i).getCourselist().get(j).getSid();
                    } else {
                        sid = sid + "," + datas.get(i).getCourselist().get(j).getSid();
                    }
                }
            } else {//商家没被选中
                // The Gson round trip copies the group, so clearing and refilling the copy's
                // course list leaves datas untouched until the user confirms; the items added back
                // are the original item objects.
                datasTemp.add(new Gson().fromJson(new Gson().toJson(datas.get(i)), ShopCartListBean.DataBean.class));
                // A group whose items are all selected stays in datasTemp with an empty course
                // list; only a group that is checked itself is dropped.
                datasTemp.get(datasTemp.size() - 1).setCourselist(new ArrayList<ShopCartListBean.DataBean.CourselistBean>());
                for (int y = 0; y < courseList.size(); y++) {
                    ShopCartListBean.DataBean.CourselistBean goodsBean = courseList.get(y);
                    boolean isSelect = goodsBean.isKeCheck();
                    if (isSelect) {//商品被选中,给datasTemp不添加该商品,即为删除
                        flag = true;
                        if (TextUtils.isEmpty(sid)) {
                            sid = "" + goodsBean.getSid();
                        } else {
                            sid = sid + "," + goodsBean.getSid();
                        }
                    } else {//商品没被选中,给datasTemp添加该商品
                        datasTemp.get(datasTemp.size() - 1).getCourselist().add(goodsBean);
                    }
                }
            }
        }

        // flag is true if any group or item was selected; otherwise a toast asks the user to
        // choose items and no dialog opens.
        if (flag) {
            showDeleteDialog(datasTemp,sid);
        } else {
            Toast.makeText(context, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDeleteDialog(final List<ShopCartListBean.DataBean> datasTemp, final String sid) {
        View view = View.inflate(context, R.layout.dialog_commom, null);
        final RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, view, R.style.dialog);
        roundCornerDialog.show();
        // The dialog can close only through its buttons: outside touches are ignored and the back
        // key is consumed by keylistener.
        roundCornerDialog.setCanceledOnTouchOutside(false);
        roundCornerDialog.setOnKeyListener(keylistener);
        TextView tv_message = (TextView) view.findViewById(R.id.content);
        TextView tv_logout_confirm = (TextView) view.findViewById(R.id.submit);
        TextView tv_logout_cancel = (TextView) view.findViewById(R.id.cancel);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setVisibility(View.GONE);
        tv_message.setText("确定要删除商品吗？");
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent and the local list is replaced at once, without waiting for
                // the reply. The list shows empty only if every group was checked.
                roundCornerDialog.dismiss();
                delShopCat(uid, uname, sid);
                datas = datasTemp;
                initExpandableListViewData(datas);
            }
        });
        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roundCornerDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate as well, so the first display sends a second request, and each
        // return to the foreground reloads the cart.
        shopCartList(uid, uname);
    }
}
