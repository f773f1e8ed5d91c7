/*
 * Shows the user's saved items from the same endpoint that DftlFragment queries, reading the
 * sclist part of the response instead of the area part. onCreateView binds the views and starts
 * data(), which posts the stored user name and fills the datas field from the reply. Each CstlBean
 * row carries cs, tl, tlid, sssj and fz; the adapter displays the rows, and a tap opens
 * CstlitemActicity with that row's title and id. The request outcome switches the progress,
 * network error and empty views on or off.
 */
package cn.torrabex.fragment.dftl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

/**
 * 各地类目收藏界面
 * A simple {@link Fragment} subclass.
 */
public class DftlScFragment extends Fragment {
    @BindView(R.id.rv_sc_tl)
    RecyclerView rvScTl;
    Unbinder unbinder;
    /**
     * Read from shared preferences when the instance is constructed; only uname goes into the
     * request.
     */
    String userId = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.iv_status_empty_img)
    ImageView ivStatusEmptyImg;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    /**
     * The adapter and the click listener share this list, so both always see the same rows; it is
     * refilled in place on each response.
     */
    List<CstlBean> datas = new ArrayList<>();
    CstlAdapter cstlAdapter;

    public DftlScFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dftl_sc, container, false);
        // Views must be bound before data() runs, since data() shows the progress bar at once.
        unbinder = ButterKnife.bind(this, view);
        data();
        return view;
    }

    //获取列表信息
    private void data() {
        prMyloading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("username", uname);
        // Built only for logging; the map itself is what the request sends.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().url("https://www.service-host.example/app/newdata/dftl/tlareaV2.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "地方条例：" + e);
                // The null checks guard against a response that arrives after unbind has cleared
                // the fields.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "地方条例：" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                prMyloading.setVisibility(View.GONE);
                DftlListBean dftlListBean = new Gson().fromJson(response, DftlListBean.class);
                // An empty sclist shows the empty view, and an adapter with no rows is still
                // installed below.
                if (dftlListBean.getSclist().size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }


                // Clearing first keeps rows from an earlier response out of the list; after a
                // first reply of 2 items, a second reply of 2 would otherwise leave 4 rows.
                datas.clear();
                for (int i = 0; i < dftlListBean.getSclist().size(); i++) {
                    CstlBean cstlBean = new CstlBean();
                    cstlBean.setCs(dftlListBean.getSclist().get(i).getCs());
                    cstlBean.setTl(dftlListBean.getSclist().get(i).getTl());
                    cstlBean.setTlid(dftlListBean.getSclist().get(i).getTlid());
                    cstlBean.setSssj(dftlListBean.getSclist().get(i).getSssj());
                    cstlBean.setFz(dftlListBean.getSclist().get(i).getFz());
                    datas.add(cstlBean);
                }
                // A new adapter is built on every response, over the same datas list.
                cstlAdapter = new CstlAdapter(getContext(), datas);
                cstlAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        Intent intent = new Intent(getContext(), CstlitemActicity.class);
                        Bundle bundle = new Bundle();
                        // position indexes datas, so tapping row 0 sends the first saved item's tl
                        // as "title" and its tlid as "tlid".
                        bundle.putString("title", datas.get(position).getTl());
                        bundle.putString("tlid", datas.get(position).getTlid());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }

                    @Override
                    public void onBuyListener(int position) {

                    }
                });
                // The layout manager and adapter are reset on each response.
                rvScTl.setLayoutManager(new LinearLayoutManager(getContext()));
                rvScTl.setAdapter(cstlAdapter);
            }
        });
    }
}
