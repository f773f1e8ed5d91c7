package cn.torrabex.module.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.MyCollectListAdapter;
import cn.torrabex.bean.CollectListBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的征集：用户提交过的征集；可结束一条征集
 */
public class MyCollectActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;

    List<CollectListBean.DataBean> list = new ArrayList<>();
    MyCollectListAdapter adapter;
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        tvName.setText("我的征集");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        uid = SharedPreferenceUtil.getStringData("userId");
        adapter = new MyCollectListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.izhengji(new IOnclickListener() {
            @Override
            public void setonClilk(int parentPos, int childPos) {
                if (parentPos == 2) {//结束征集
                    post(DataManager.JIESHU_ZHENGJI, list.get(childPos).getId());
                }
            }
        });
        post(DataManager.ZHENGJI_LIST, "");
    }

    private void post(final String url, String id) {
        OkHttpUtils.post().url(url).addParams("uid", uid).addParams("id", id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(MyCollectActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                CollectListBean bean = new Gson().fromJson(response, CollectListBean.class);
                if (bean.getError() != 0) {
                    Toast.makeText(MyCollectActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                } else if (url.equals(DataManager.ZHENGJI_LIST)) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    post(DataManager.ZHENGJI_LIST, "");
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
