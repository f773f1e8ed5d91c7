/*
 * Shows one order. onCreate reads orderNo from the launching Intent's extras, then orderInfo()
 * posts it along with the stored user id and name. The response is parsed with Gson into
 * UnfinishBean. Only a SUCCESS state fills the list through UnfinishAdapter; any other state shows
 * the empty view, and a network failure shows an error view that retries when tapped.
 */
package cn.torrabex.module.gwc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.UnfinishAdapter;
import cn.torrabex.bean.UnfinishBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//未完成订单：支付未完成时查看该订单
public class UnfinishedOrderActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Set once in onCreate and reused by every retry.
     */
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfinished_order);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        tvName.setText("待支付订单");
        // The launching Intent must carry extras with an orderNo string, since getExtras() is
        // dereferenced directly.
        orderNo = getIntent().getExtras().getString("orderNo");
        orderInfo();
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                // Retries with the same orderNo.
                orderInfo();
                break;
        }
    }

    private void orderInfo() {
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(DataManager.orderInfoUrl)
                .addParams("uid", SharedPreferenceUtil.getStringData("userId"))
                .addParams("uname", SharedPreferenceUtil.getStringData("userName"))
                .addParams("orderNo", orderNo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                networkErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                // Any response hides the error view, so a successful retry clears it.
                networkErrorView.setVisibility(View.GONE);
                // Unlike MyCourseActivity, state is read from the parsed bean itself, so one Gson
                // pass serves both the check and the adapter.
                UnfinishBean unfinishBean = new Gson().fromJson(response, UnfinishBean.class);
                if (!"SUCCESS".equals(unfinishBean.getState())) {
                    // On a non-SUCCESS state the empty view shows and any earlier adapter stays in
                    // place.
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(UnfinishedOrderActivity.this));
                // The adapter gets the whole bean, not just its course list.
                recyclerView.setAdapter(new UnfinishAdapter(UnfinishedOrderActivity.this, unfinishBean));
            }
        });
    }
}
