/*
 * Lists the collection tasks the logged-in user has taken and opens one on tap. onCreate wraps the
 * shared list in a ZjTaskAdapter, then getData posts the stored userId. A reply with code 0
 * replaces the list contents in place and refreshes the adapter; any other code shows the server
 * message. Tapping a row passes that task's id, rwbh and zjlx to ZhengjiDataActivity.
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
import cn.torrabex.adapter.ZjTaskAdapter;
import cn.torrabex.bean.TaskCenterListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.module.home.hx.ZhengjiDataActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 任务中心：用户接受的征集任务，点开看任务数据
 */
public class TaskCenterActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never reassigned;
     * a new list object would leave the adapter showing the old one.
     */
    final List<TaskCenterListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        ButterKnife.bind(this);
        tvName.setText("任务中心");
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        ZjTaskAdapter adapter = new ZjTaskAdapter(this, list);
        adapter.renwulist(new IOnclickListener() {
            @Override
            public void setonClilk(int parentPos, int childPos) {
                // Only callbacks with parentPos 1 open a task, and childPos is used directly as an
                // index into list, so it must match the adapter's row positions.
                if (parentPos == 1) {
                    TaskCenterListBean.DataBean item = list.get(childPos);
                    Intent intent = new Intent(TaskCenterActivity.this, ZhengjiDataActivity.class);
                    intent.putExtra("zlid", item.getId());
                    intent.putExtra("zlbh", item.getRwbh());
                    intent.putExtra("zjlx", item.getZjlx());
                    startActivity(intent);
                }
            }
        });
        rvTask.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Both callbacks hide the spinner again, so every request path ends with it gone.
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("https://api.archdata.example/API_System/api_Android/archData/task/MyTaskList.ashx")
                .addParams("uid", SharedPreferenceUtil.getStringData("userId"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request only the spinner goes away; the list and the empty view keep
                // whatever they showed before.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                TaskCenterListBean bean = new Gson().fromJson(response, TaskCenterListBean.class);
                // Code 0 counts as success: the list is replaced, and the empty view is shown only
                // when the server returned no tasks.
                if (bean.getCode() == 0) {
                    list.clear();
                    list.addAll(bean.getData());
                    rvTask.getAdapter().notifyDataSetChanged();
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // The "" + turns a null msg into the text "null" before it reaches the toast.
                    Toast.makeText(TaskCenterActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
