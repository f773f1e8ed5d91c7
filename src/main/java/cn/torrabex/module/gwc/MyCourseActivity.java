/*
 * Lists the user's courses. onCreate inflates the layout from layoutId(), binds views, colours the
 * status bar, sets the title from title() and calls myCourse(). myCourse posts the stored user id
 * and name, toggles the progress, error and empty views by outcome, and on success builds an
 * adapter whose item click opens KcItemActivity with that course's id. CourseCenterActivity
 * overrides the two hooks to reuse this flow with another layout.
 */
package cn.torrabex.module.gwc;

import android.content.Intent;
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
import cn.torrabex.adapter.MyCourseAdapter;
import cn.torrabex.bean.MyCourseBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.jzdjt.KcItemActivity;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//我的课程：已支付订单中的课程
public class MyCourseActivity extends AppCompatActivity {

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
     * Kept in a field so the click listener reads the same list the adapter shows; each successful
     * load replaces it.
     */
    MyCourseBean myCourseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() is called here, so any override must return a layout holding all the views
        // bound above.
        setContentView(layoutId());
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        tvName.setText(title());
        // Loading starts at once; the error view doubles as a retry button through onViewClicked.
        myCourse();
    }

    protected int layoutId() {
        return R.layout.activity_my_course;
    }

    protected String title() {
        return "我的课程";
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                // Retries with the same parameters; the error view stays visible until a response
                // arrives.
                myCourse();
                break;
        }
    }

    private void myCourse() {
        // Progress stays visible until one of the callbacks hides it.
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(DataManager.myCourse)
                .addParams("uid", SharedPreferenceUtil.getStringData("userId"))
                .addParams("uname", SharedPreferenceUtil.getStringData("userName"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                networkErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                networkErrorView.setVisibility(View.GONE);
                // The state is read with fastjson before Gson parses the full bean. Any state
                // other than SUCCESS shows the empty view and leaves the current list in place.
                if (!"SUCCESS".equals(JSON.parseObject(response).getString("state"))) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                myCourseBean = new Gson().fromJson(response, MyCourseBean.class);
                // An empty data list shows the empty view, but the adapter is still set.
                emptyView.setVisibility(myCourseBean.getData().size() == 0 ? View.VISIBLE : View.GONE);
                MyCourseAdapter adapter = new MyCourseAdapter(MyCourseActivity.this, myCourseBean);
                adapter.setOnClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(MyCourseActivity.this, KcItemActivity.class);
                        // position indexes myCourseBean's data, which is the same list the adapter
                        // was built from in this response.
                        intent.putExtra("cid", myCourseBean.getData().get(position).getC_id());
                        startActivity(intent);
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(MyCourseActivity.this));
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
