/*
 * Loads the signed-in user's followed list from the server and shows it. onCreate binds the views,
 * sets the title and calls xiangmu_rv, which posts the stored user id and builds a fresh adapter
 * from the parsed reply. Tapping a row's brand opens BrandDataActivity for that entry. If the
 * request fails, the network error view is shown. Tapping it shows the progress bar, waits 1.5
 * seconds on a worker thread and then calls xiangmu_rv again on the UI thread.
 */
package cn.torrabex.module.mine.gz;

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
import cn.torrabex.adapter.GuanzhuListAdapter;
import cn.torrabex.adapter.NewProjectListAdapter;
import cn.torrabex.bean.GuanzhuListBean;
import cn.torrabex.bean.XinxiangmuListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.module.home.yxpp.BrandDataActivity;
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

/**
 * 我的关注
 */
public class XxmGzListActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_xiangmu_list)
    RecyclerView rvXiangmuList;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    //适配器
    NewProjectListAdapter newProjectListAdapter;
    int page = 1;
    List<XinxiangmuListBean.DataBean> list_xinxiangmu = new ArrayList<>();
    XinxiangmuListBean xinxiangmuListBean;
    /**
     * Read once when the activity object is constructed, before onCreate, so a userId stored later
     * is not seen by this instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxm_gz_list);
        ButterKnife.bind(this);
        tvName.setText("我的关注");
        //关注列表数据
        xiangmu_rv();
        //失败重新加载
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress.setVisibility(View.VISIBLE);
                // The 1.5 second wait runs on a separate thread so the UI thread is not blocked.
                // The reload must be posted back with runOnUiThread because xiangmu_rv changes
                // views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //视图只能在主线程操作
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    xiangmu_rv();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Posts the uid as a form parameter and hides the progress bar in both callbacks. Only a reply
     * whose state is "success" fills the list. Any other state leaves the list as it was, with the
     * progress bar already hidden.
     */
    private void xiangmu_rv() {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The JSON object is built only for the log line; the request sends the map itself.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post()
                .url("https://www.archsearch.example/APP/newdata/Company/getGsGzList.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "关注列表:---" + e + "---");

                        progress.setVisibility(View.GONE);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "关注列表:---" + response + "---");
                        progress.setVisibility(View.GONE);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // The whole reply is parsed with Gson before the state check, so a body
                        // that is not JSON of this shape fails here.
                        GuanzhuListBean guanzhuListBean = new Gson().fromJson(response, GuanzhuListBean.class);
                        //请求成功
                        if (guanzhuListBean.getState().equals("success")) {
                            //适配器
                            final List<GuanzhuListBean.DataBean> list = new ArrayList<>();
                            // This final copy is what the click listener indexes, so parentPos
                            // must be a position in the list handed to the adapter.
                            list.addAll(guanzhuListBean.getData());
                            // The layout manager and adapter are replaced on every successful
                            // load, so a retry rebuilds the list instead of appending to it.
                            rvXiangmuList.setLayoutManager(new LinearLayoutManager(XxmGzListActivity.this));
                            GuanzhuListAdapter guanzhuListAdapter = new GuanzhuListAdapter(XxmGzListActivity.this, list);
                            rvXiangmuList.setAdapter(guanzhuListAdapter);
                            //品牌点击事件
                            guanzhuListAdapter.pinpai(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    //跳转品牌
                                    Intent in = new Intent(XxmGzListActivity.this, BrandDataActivity.class);
                                    // Only parentPos is used; childPos is ignored. The numeric id
                                    // is turned into a string before being passed as an extra.
                                    in.putExtra("id", list.get(parentPos).getId() + "");
                                    in.putExtra("gsmc", list.get(parentPos).getGsmc());
                                    startActivity(in);
                                }
                            });
                        }

                    }
                });

    }

    /**
     * Only the back arrow is bound here; the error view's retry uses the listener set in onCreate.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
