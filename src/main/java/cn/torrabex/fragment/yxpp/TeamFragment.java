/*
 * Lists a company's team members vertically. onCreateView binds the views, reads id and gsmc from
 * the arguments and calls data(), which posts the id as "qyid". A successful reply is parsed into
 * TeamBean, the empty view is toggled by item count, and a new BrandTeamAdapter replaces the
 * list's adapter. A failed request shows the network error view, and tapping it repeats data()
 * after a delay.
 */
package cn.torrabex.fragment.yxpp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.BrandTeamAdapter;
import cn.torrabex.bean.TeamBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TeamFragment extends Fragment {
    private Unbinder unbinder;
    private View view;
    String id;
    String gsmc;
    /**
     * Replaced with a new adapter on every successful reply.
     */
    BrandTeamAdapter brandTeamAdapter;
    @BindView(R.id.rv_tuandui)
    RecyclerView rvTuandui;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_team, container, false);
        // Binding must come before networkErrorView is used below; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, inflate);
        Bundle arguments = getArguments();
        id = arguments.getString("id");
        gsmc = arguments.getString("gsmc");
        data();

        // Tapping the error view retries the request after a short delay
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Waits 1500 ms on a new thread, then posts a fresh request; each tap starts its
                // own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            data();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        return inflate;
    }

    /**
     * Public, so it can be called from outside; every call sends one request and, on success,
     * rebuilds the list.
     */
    public void data() {
        Map<String, String> params = new HashMap<>();
        // A null id becomes the text "null" through the concatenation.
        params.put("qyid", id+"");

        OkHttpUtils.post().params(params).url("https://www.portal.example/app/newdata/Company/getTeam.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--团队：" + e);
                // Bound views are null once onDestroyView has run, so the callbacks check them
                // before use.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                Log.e("waa", "**团队：" + response);
                TeamBean teamBean = new Gson().fromJson(response, TeamBean.class);


                // Stops after parsing when the list view has been unbound.
                if (rvTuandui == null) {
                    return;
                }
                List<TeamBean.DatajsonBean> list_team = new ArrayList<>();
                list_team.addAll(teamBean.getDatajson());
                // With zero members the empty view is shown, yet an empty adapter is still
                // attached below; with 3 members the empty view is hidden and 3 rows appear.
                if (list_team.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                progress.setVisibility(View.GONE);
                // A vertical single-column list, unlike the two-column case grid.
                rvTuandui.setLayoutManager(new LinearLayoutManager(getContext()));
                brandTeamAdapter = new BrandTeamAdapter(getContext(), list_team);
                rvTuandui.setAdapter(brandTeamAdapter);
                brandTeamAdapter.team(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {

                    }
                });



            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @BindView fields that the callbacks test.
        unbinder.unbind();
    }
}
