/*
 * Shows a three-tab screen whose list is fetched from a server, with the tabs mapped to the type
 * codes "0", "1" and "2". A tab click sets one of three flags, restyles the tab headers through
 * showCheck, stores the code in the shared field type and calls netData. netData posts the
 * request, and its callbacks parse the reply with Gson into CouponBean and hand it to a new
 * YhqAdapter. Because type holds the current tab, each callback compares its own code with type
 * and drops replies for a tab the user has left. Item clicks open another screen only in tab "0".
 */
package cn.torrabex.module.gwc;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.YhqAdapter;
import cn.torrabex.bean.CouponBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.jzdjt.KcItemActivity;
import cn.torrabex.module.home.jzdjt.ZaixktActivity;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class YhqActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wsy)
    TextView tvWsy;
    @BindView(R.id.vv_wsy)
    View vvWsy;
    @BindView(R.id.ll_wsy)
    LinearLayout llWsy;
    @BindView(R.id.tv_ysy)
    TextView tvYsy;
    @BindView(R.id.vv_ysy)
    View vvYsy;
    @BindView(R.id.ll_ysy)
    LinearLayout llYsy;
    @BindView(R.id.tv_gq)
    TextView tvGq;
    @BindView(R.id.vv_gq)
    View vvGq;
    @BindView(R.id.ll_gq)
    LinearLayout llGq;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_status_empty_img)
    ImageView ivStatusEmptyImg;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.progress)
    ProgressBar progress;
    CouponBean couponBean;

    /**
     * uid and uname are read from shared preferences once, when the instance is constructed, and
     * are sent unchanged with every request.
     */
    String uid= SharedPreferenceUtil.getStringData("userId");
    String uname= SharedPreferenceUtil.getStringData("userName");
    YhqAdapter yhqAdapter;
    /**
     * Each click branch sets all three flags together so that one is true; showCheck reads them to
     * decide which header is highlighted.
     */
    boolean isWsy = true;
    boolean isYsy = false;
    boolean isGq = false;
    /**
     * Holds the code of the current tab. It starts at "0", so onCreate loads the first tab, and
     * netData's callbacks check replies against it.
     */
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhq);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        tvName.setText("我的优惠券");

        // Runs before the first request so that the headers match the initial flags, which have
        // the first tab selected.
        showCheck();
        // type was initialised to "0" and nothing has changed it yet, so this first load is not
        // skipped.
        if(!TextUtils.isEmpty(type)){

            netData(uid,uname, type);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_wsy, R.id.ll_ysy, R.id.ll_gq, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wsy:
                isWsy=true;
                isYsy=false;
                isGq=false;
                showCheck();
                type = "0";
                netData(uid,uname, type);
                break;
            case R.id.ll_ysy:
                isWsy = false;
                isYsy = true;
                isGq = false;
                showCheck();
                type = "1";
                netData(uid, uname, type);
                break;
            case R.id.ll_gq:
                isWsy = false;
                isYsy = false;
                isGq = true;
                showCheck();
                type = "2";
                netData(uid, uname, type);
                break;

            // Retry path: shows the spinner, waits 1.5 seconds on a background thread, then calls
            // netData on the UI thread because netData changes views. It uses whatever tab type
            // holds when the wait ends.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1500);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            netData(uid,uname, type);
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
     * Hides the list and the empty view and shows progress, then posts uid, uname and t as form
     * parameters. t is final so the callbacks can compare it with the live field type. Example:
     * the user taps tab "1" and then tab "2" before the first reply arrives; when the "1" reply
     * comes in, type is "2", so that reply is ignored.
     */
    private void netData(String uid,String uname ,final String t) {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        map.put("t", t);

        OkHttpUtils.post().params(map)
                .url("https://www.app-backend.example/app/newdata/course/Coupon/MyCoupon.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure for a tab that is no longer current leaves the screen alone, so it
                // cannot cover the tab now loading.
                if (!t.equals(type)) {
                    return;
                }
                // The views are null-checked because this callback can run after the request was
                // sent, when the bound views may no longer be set.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!t.equals(type)) {
                    return;
                }
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                progress.setVisibility(View.GONE);
                // Replaces the shared couponBean. Both the adapter and the item-click listener
                // read this field.
                couponBean = new Gson().fromJson(response, CouponBean.class);
                // An empty data list shows the empty view instead of the list.
                if(couponBean.getData().size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    initAdapter(t);
                }


            }
        });
    }

    /**
     * Builds a new adapter and layout manager after each successful non-empty load. The parameter
     * type shadows the field and carries the code t of the request that produced the data.
     */
    private void initAdapter(String type) {
        yhqAdapter = new YhqAdapter(this, couponBean,type);
        recyclerView.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(yhqAdapter);
        // Only tab "0" gets a click listener, so items in tabs "1" and "2" do not react to taps.
        if(type.equals("0")){
            yhqAdapter.setOnclick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    // An item whose type is 1 opens KcItemActivity, with its cid passed as a
                    // string under "cid". Any other value opens ZaixktActivity with no extras. The
                    // couponBean field is read at click time.
                    if(couponBean.getData().get(position).getType()==1){
                        Intent intent = new Intent(YhqActivity.this, KcItemActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", couponBean.getData().get(position).getCid()+"");

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(YhqActivity.this, ZaixktActivity.class);
                        startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * Each flag's block shows that tab's underline view and colours its text top_lan, and hides
     * the other underlines and colours their text san. The blocks are separate ifs, so if several
     * flags were true the last matching block would win.
     */
    private void showCheck() {
        if (isWsy) {
            vvWsy.setVisibility(View.VISIBLE);
            tvWsy.setTextColor(getResources().getColor(R.color.top_lan));
            vvYsy.setVisibility(View.GONE);
            tvYsy.setTextColor(getResources().getColor(R.color.san));
            vvGq.setVisibility(View.GONE);
            tvGq.setTextColor(getResources().getColor(R.color.san));


        }
        if (isYsy) {
            vvWsy.setVisibility(View.GONE);
            tvWsy.setTextColor(getResources().getColor(R.color.san));
            vvYsy.setVisibility(View.VISIBLE);
            tvYsy.setTextColor(getResources().getColor(R.color.top_lan));
            vvGq.setVisibility(View.GONE);
            tvGq.setTextColor(getResources().getColor(R.color.san));


        }

        if (isGq) {
            vvWsy.setVisibility(View.GONE);
            tvWsy.setTextColor(getResources().getColor(R.color.san));
            vvYsy.setVisibility(View.GONE);
            tvYsy.setTextColor(getResources().getColor(R.color.san));
            vvGq.setVisibility(View.VISIBLE);
            tvGq.setTextColor(getResources().getColor(R.color.top_lan));

        }
    }
}
