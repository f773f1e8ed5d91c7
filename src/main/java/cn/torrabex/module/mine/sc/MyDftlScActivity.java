/*
 * Shows the signed-in user's saved local regulation entries in a vertical list. On create, and
 * again on each tap of the network error view, it posts the stored user name, parses the JSON
 * reply with Gson into a DftlListBean, and copies every sclist entry into a CstlBean appended to
 * datas. Each successful reply then builds a new CstlAdapter over datas and attaches it to the
 * RecyclerView. Tapping a row opens CstlitemActicity with that row's title and tlid. The callbacks
 * switch the loading bar, empty view and error view.
 */
package cn.torrabex.module.mine.sc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.CstlAdapter;
import cn.torrabex.bean.CstlBean;
import cn.torrabex.bean.DftlListBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.dftl.CstlitemActicity;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MyDftlScActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.rv_sc_tl)
    RecyclerView rvScTl;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;


    /**
     * Both values are read from SharedPreferenceUtil once, when the activity object is created; of
     * the two, only uname goes into the request.
     */
    String userId = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");
    CstlAdapter cstlAdapter;
    /**
     * Backing list shared by the adapter and the row click handler, which reads it by adapter
     * position.
     */
    List<CstlBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dftl_sc);
        // Binding must follow setContentView so the @BindView fields resolve before the title is
        // set and data() uses them.
        ButterKnife.bind(this);

        tvName.setText("条例收藏");
        data();
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                // Tapping the error view simply repeats the same request.
                data();
                break;
        }
    }

    private void data() {
        // The bar is shown before the request and hidden again in either callback.
        prMyloading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("username", uname);

        // The JSON object exists only for the log line; the request itself sends map as form
        // parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);


        OkHttpUtils
                .post()
                .url("https://www.appserver.example/app/newdata/dftl/tlareaV2.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "地方条例：" + e);
                        if (networkErrorView != null)
                            networkErrorView.setVisibility(View.VISIBLE);
                        if (prMyloading != null)
                            prMyloading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "地方条例：" + response);
                        if (networkErrorView != null)
                            networkErrorView.setVisibility(View.GONE);
                        prMyloading.setVisibility(View.GONE);

                        DftlListBean dftlListBean = new Gson().fromJson(response, DftlListBean.class);
                        // The empty view follows whether sclist has any entries; a non-empty reply
                        // hides it.
                        if (dftlListBean.getSclist().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // Five fields are copied from each sclist entry into a CstlBean that the
                        // adapter can display.
                        for (int i = 0; i < dftlListBean.getSclist().size(); i++) {
                            CstlBean cstlBean = new CstlBean();
                            cstlBean.setCs(dftlListBean.getSclist().get(i).getCs());
                            cstlBean.setTl(dftlListBean.getSclist().get(i).getTl());
                            cstlBean.setTlid(dftlListBean.getSclist().get(i).getTlid());
                            cstlBean.setFz(dftlListBean.getSclist().get(i).getFz());
                            cstlBean.setSssj(dftlListBean.getSclist().get(i).getSssj());
                            datas.add(cstlBean);
                        }


                        // A fresh adapter is built on every successful reply, so the click
                        // listener and layout manager are set up again each time.
                        cstlAdapter = new CstlAdapter(MyDftlScActivity.this, datas);
                        cstlAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                Intent intent = new Intent(MyDftlScActivity.this, CstlitemActicity.class);
                                Bundle bundle = new Bundle();
                                // The adapter's position indexes datas directly, so the list must
                                // stay in the order the adapter shows.
                                bundle.putString("title", datas.get(position).getTl());
                                bundle.putString("tlid", datas.get(position).getTlid());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        rvScTl.setLayoutManager(new LinearLayoutManager(MyDftlScActivity.this));
                        rvScTl.setAdapter(cstlAdapter);

                    }
                });
    }
}
