/*
 * Loads a list of TeamworkBean items from a remote endpoint with OkHttpUtils, parses the JSON
 * array with Gson, and shows it in a RecyclerView inside a SmartRefreshLayout with pull-to-refresh
 * and load-more both turned off. While a request runs, the progress bar is shown and the list is
 * hidden. On failure the network error view appears; tapping it waits 1.5 seconds on a background
 * thread, then posts a new load to the handler. Requests are tagged with the fragment so that
 * onDestroyView can cancel them before unbinding the views.
 */
package cn.torrabex.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.TeamWorkAdapter;
import cn.torrabex.bean.TeamworkBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.teamwork.TeamworkErActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//协同
public class TeamworkFragment extends Fragment {
    @BindView(R.id.team_rv)
    RecyclerView teamRv;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teamwork, null);
        unbinder = ButterKnife.bind(this, view);
        // Pivots of 0.5 relative to self put the centre of rotation in the middle of whatever view
        // the animation is applied to.
        animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);

        // Must come after ButterKnife.bind, because teamWork touches the bound views immediately.
        teamWork();
        //禁用刷新和加载更多
        smartLayout.setEnableRefresh(false);//禁用刷新
        smartLayout.setEnableLoadMore(false);//禁用加载更多
        networkErrorView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                prMyloading.setVisibility(View.VISIBLE);
                // Sleeping on a separate thread keeps the main thread free; the progress bar is
                // already visible during the wait.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //回到主线程重新加载
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // prMyloading becomes null once onDestroyView has unbound the
                                    // views, so a retry whose delay outlasts the view skips the
                                    // load.
                                    if (prMyloading != null)
                                        teamWork();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        return view;
    }
    /**
     * Tied to the looper of the thread that constructs the fragment; the retry path depends on
     * that being the main thread. handleMessage adds nothing, and the handler is used only for
     * post.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    Unbinder unbinder;
    /**
     * Replaced on each successful load; the item click listener reads from it by position.
     */
    List<TeamworkBean> datas;
    TeamWorkAdapter teamWorkAdapter;
    RotateAnimation animation;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by the tag set in teamWork drops pending requests, and the callbacks also
        // check for null views.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();//解绑
    }
    /**
     * Must run on the main thread with the views bound, since it changes their visibility before
     * the request is sent.
     */
    private void teamWork() {
        prMyloading.setVisibility(View.VISIBLE);
        smartLayout.setVisibility(View.GONE);
        OkHttpUtils
                .get()//
                .url("https://www.torrabex.cn/app/newdata/hztg/hztg_android.ashx")
                .tag(this)
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Each view is checked separately because an error can arrive after unbind
                        // has nulled them.
                        if (smartLayout != null)
                            smartLayout.finishRefresh();
                        if (networkErrorView != null)
                            networkErrorView.setVisibility(View.VISIBLE);
                        if (prMyloading != null)
                            prMyloading.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Returning early when smartLayout is null skips all UI work once the view
                        // is gone. prMyloading is then used without a check, because both are
                        // bound and unbound together.
                        if (smartLayout == null)
                            return;
                        if (networkErrorView != null)
                            networkErrorView.setVisibility(View.GONE);
                        prMyloading.setVisibility(View.GONE);
                        smartLayout.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // Expects a top-level JSON array. The TypeToken subclass keeps the
                        // List<TeamworkBean> element type, which generic erasure would otherwise
                        // lose.
                        datas = gson.fromJson(response, new TypeToken<List<TeamworkBean>>() {
                        }.getType());
                        // Each successful load builds a new adapter and layout manager, replacing
                        // the previous ones.
                        teamWorkAdapter = new TeamWorkAdapter(getActivity(), datas);
                        teamWorkAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position,String tag) {
                                Intent intent = new Intent(getContext(),TeamworkErActivity.class);
                                Bundle bundle = new Bundle();
                                //跳转
                                bundle.putString("types", datas.get(position).getFl1());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        teamRv.setLayoutManager(layoutManager);
                        teamRv.setAdapter(teamWorkAdapter);
                        smartLayout.finishRefresh();
                    }
                });
    }
}
