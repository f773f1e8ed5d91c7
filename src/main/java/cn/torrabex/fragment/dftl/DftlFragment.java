/*
 * Shows a scrollable list of areas fetched from a remote endpoint and opens a detail screen for
 * the area the user taps. onCreateView inflates the layout, binds the view fields and starts the
 * request in data() right away, so each new view triggers one fetch. The response is parsed into
 * DftlListBean, and its area entries are copied into DftlCsBean rows that back both the adapter
 * and the click handler. The request outcome switches the progress bar, the network error view and
 * the empty view on or off.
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
import cn.torrabex.adapter.DftlcsAdapter;
import cn.torrabex.bean.DftlCsBean;
import cn.torrabex.bean.DftlListBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.dftl.CstlActivity;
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
 * 各地类目
 * A simple {@link Fragment} subclass.
 */
public class DftlFragment extends Fragment {


    @BindView(R.id.rv_dftl)
    RecyclerView rvDftl;
    /**
     * Holds the binding returned by ButterKnife.bind; unbinding through it sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;
    /**
     * Both values are read from shared preferences once, when the fragment instance is
     * constructed, so this instance does not see later changes; only uname is sent with the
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
    public DftlFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dftl, container, false);
        // Binding must happen before data(), because data() uses prMyloading and the other bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        data();
        return view;
    }

    private void data() {
        prMyloading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("username", uname);
        // The JSONObject exists only for the log line; the request itself sends the map as post
        // parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().url("https://www.service-host.example/app/newdata/dftl/tlareaV2.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "地方条例：" + e);
                // The null checks cover a callback that arrives after unbinding has cleared the
                // view fields.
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
                // An empty area list shows the empty view, but the row list is still built and an
                // adapter with zero rows is installed.
                if (dftlListBean.getArea().size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
                // Each area entry becomes one row holding its dy and pic, in the server's order;
                // three entries give three rows at positions 0 to 2.
                List<DftlCsBean> datas = new ArrayList<>();
                for (int i = 0; i < dftlListBean.getArea().size(); i++) {
                    DftlCsBean dftlCsBean = new DftlCsBean();
                    dftlCsBean.setDy(dftlListBean.getArea().get(i).getDy());
                    dftlCsBean.setPic(dftlListBean.getArea().get(i).getPic());
                    datas.add(dftlCsBean);
                }
                DftlcsAdapter dftlcsAdapter = new DftlcsAdapter(getContext(), datas);
                dftlcsAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        Intent intent = new Intent(getContext(), CstlActivity.class);
                        Bundle bundle = new Bundle();
                        // position indexes datas, the same list handed to the adapter, so tapping
                        // position 1 passes the second area's dy as the "cs" extra.
                        bundle.putString("cs", datas.get(position).getDy());
                        intent.putExtras(bundle);
                        startActivity(intent);


                    }

                    @Override
                    public void onBuyListener(int position) {

                    }
                });
                // A new layout manager and adapter are attached on each response, replacing
                // whatever the list showed before.
                rvDftl.setLayoutManager(new LinearLayoutManager(getContext()));
                rvDftl.setAdapter(dftlcsAdapter);
            }
        });
    }
}
