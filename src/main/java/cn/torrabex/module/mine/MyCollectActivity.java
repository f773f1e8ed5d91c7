/*
 * Lists the user's collection tasks, fetched by uid on every onResume into one list shared with
 * the adapter. The adapter reports each click as a pair of codes. Code 1 opens ZhengjiDataActivity
 * with the item's id, rwbh and zjlx. Code 2 posts an end request for the item and reloads the
 * list. An empty view appears when the loaded list has no items.
 */
package cn.torrabex.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.MyCollectListAdapter;
import cn.torrabex.bean.CollectListBean;
import cn.torrabex.bean.SetFileBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.module.home.hx.ZhengjiDataActivity;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的征集：用户提交的征集任务，点开看详情，审核通过的可结束征集
 */
public class MyCollectActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_zhengji)
    RecyclerView rvZhengji;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    String userId = "";
    /**
     * The same list instance is given to the adapter, so each load clears and refills it in place.
     */
    final List<CollectListBean.DataBean> list = new ArrayList<>();
    MyCollectListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        tvName.setText("我的征集");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Read in onCreate, before the first load in onResume.
        userId = SharedPreferenceUtil.getStringData("userId");
        rvZhengji.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCollectListAdapter(this, list);
        adapter.izhengji(new IOnclickListener() {
            @Override
            public void setonClilk(int parentPos, int childPos) {
                // childPos indexes the shared list, while parentPos selects the action.
                CollectListBean.DataBean item = list.get(childPos);
                // Code 1 opens the detail page, passing the item id as zlid and rwbh as zlbh.
                if (parentPos == 1) {
                    Intent intent = new Intent(MyCollectActivity.this, ZhengjiDataActivity.class);
                    intent.putExtra("zlid", item.getId());
                    intent.putExtra("zlbh", item.getRwbh());
                    intent.putExtra("zjlx", item.getZjlx());
                    startActivity(intent);
                }
                // Code 2 ends the item's task by its id; other codes do nothing.
                if (parentPos == 2) {
                    jieshu(item.getId());
                }
            }
        });
        rvZhengji.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from the detail page.
        getData();
    }

    private void getData() {
        // The spinner is hidden again in both callbacks.
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("https://api.archdata.example/API_System/api_Android/archData/task/MyCollectList.ashx")
                .addParams("uid", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                CollectListBean bean = new Gson().fromJson(response, CollectListBean.class);
                // error 0 means success; any other value keeps the old list and shows msg.
                if (bean.getError() == 0) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // Checked after the refill, so the empty view reflects the current list.
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // The empty-string prefix turns a null msg into the text null.
                    Toast.makeText(MyCollectActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //结束征集
    private void jieshu(String zlid) {
        OkHttpUtils.post()
                .url("https://api.archdata.example/API_System/api_Android/archData/task/CollectEnd.ashx")
                .addParams("uid", userId)
                .addParams("zlid", zlid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The end request's message is shown whatever the outcome, and the list is then
                // reloaded to show the new status.
                SetFileBean bean = new Gson().fromJson(response, SetFileBean.class);
                Toast.makeText(MyCollectActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                getData();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
