/*
 * Lists the standards the stored user has saved as favourites, shown as a vertical list. One POST
 * with the user name returns a JSON array, which Gson turns into SomeGfBean items. data() drives
 * the whole flow and runs from onCreate and again from the network-error view. Tapping an item
 * opens GfjianjieActivity with that standard's name and id.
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
import cn.torrabex.adapter.SomeGfAdapter;
import cn.torrabex.bean.SomeGfBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.jzgf.GfjianjieActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MyJzgfScActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_sc_gf)
    RecyclerView rvScGf;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Replaced on every response. The item click reads this field when the tap happens, so it
     * always indexes the list currently shown.
     */
    List<SomeGfBean> data;
    /**
     * Both values are read from SharedPreferenceUtil when the activity object is constructed,
     * before onCreate runs. Only uname is sent with the request.
     */
    String userId = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_jzgf_sc);
        ButterKnife.bind(this);
        tvName.setText("规范收藏");
        data();
    }

    private void data() {
        // The spinner stays visible until either callback hides it.
        prMyloading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("username", uname);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().url("https://www.app-host.example/app/newdata/norm/scgflist_my.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "---收藏规范列表：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int idx) {
                        Log.e("waa", "收藏规范列表：" + response);
                        // Hides the error view left by an earlier failed attempt once any response
                        // arrives.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        try {
                            // The response must be a JSON array. A parse error or a null result
                            // becomes an empty list, so the size check and the adapter always get
                            // a list.
                            data = new Gson().fromJson(response,
                                    new TypeToken<List<SomeGfBean>>() {
                                    }.getType());
                        } catch (JsonParseException e) {
                            Log.e("waa", "---收藏规范列表：" + e);
                            data = null;
                        }
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (data.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // A new adapter and layout manager are set on each response, so a retry
                        // replaces the shown list instead of adding to it.
                        SomeGfAdapter someGfAdapter = new SomeGfAdapter(MyJzgfScActivity.this, data);
                        someGfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                Intent intent = new Intent(MyJzgfScActivity.this, GfjianjieActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("gfname", data.get(position).getGfmc());
                                // gfid is numeric in the bean and is passed on as a string.
                                bundle.putString("gfid", String.valueOf(data.get(position).getGfid()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        rvScGf.setLayoutManager(new LinearLayoutManager(MyJzgfScActivity.this));
                        rvScGf.setAdapter(someGfAdapter);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        // The error view doubles as a retry button that runs the whole request again.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                data();
                break;
        }
    }
}
