/*
 * Lists news items for one company and opens a detail screen when an item is tapped. onCreateView
 * binds the views, reads "id" and "gsmc" from the arguments, starts the first request through
 * data, and makes the network error view a retry button. data posts gsmc as "cname" and parses the
 * JSON reply with Gson. On success it builds a new adapter on rvZixun; any request or parse
 * failure shows the error view and hides the progress bar. The callbacks check the bound views for
 * null because onDestroyView unbinds them.
 */
package cn.torrabex.fragment.yxpp;

import android.content.Intent;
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
import cn.torrabex.adapter.BrandInformationAdapter;
import cn.torrabex.bean.BrabdInformationBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.xwzx.NewsConsultingDataActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InformationFragment extends Fragment {


    private View view;

    String id, gsmc;

    private Unbinder unbinder;
    @BindView(R.id.rv_zixun)
    RecyclerView rvZixun;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Replaced by a new instance on every successful response.
     */
    BrandInformationAdapter brandInformationAdapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consulting, container, false);

        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        id = bundle.getString("id");
        gsmc = bundle.getString("gsmc");

        data();

        // The first request is already in flight when this listener is set.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts its own thread, which waits 1.5 seconds and then calls data, so
                // three taps send three requests.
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

        return view;
    }

    public void data() {

        Map<String, String> params = new HashMap<>();
        // The request is keyed by gsmc, not id; a null gsmc goes into the map unchanged.
        params.put("cname", gsmc);
        OkHttpUtils.post().url("https://www.portal.example/app/newdata/Company/getNews.ashx").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--资讯列表：" + e);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("waa", "**资讯列表：" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                Gson gson = new Gson();
                // Filled only once the whole reply has parsed. The click handler below reads from
                // this same list by position.
                List<BrabdInformationBean.DatajsonBean> list_zixun = new ArrayList<>();
                try {
                    BrabdInformationBean brabdInformationBean = gson.fromJson(response, BrabdInformationBean.class);
                    list_zixun.addAll(brabdInformationBean.getDatajson());
                } catch (RuntimeException e) {
                    // Parse failures are sent to onError with a null Call, so they show the same
                    // error state as a failed request. For example, an empty body makes fromJson
                    // return null, and the getDatajson call then throws.
                    onError(null, e, i);
                    return;
                }
                // views are already unbound once the fragment's view is destroyed
                if (progress == null || rvZixun == null) {
                    // If the views are already unbound, the response is dropped after parsing.
                    return;
                }
                progress.setVisibility(View.GONE);
                // A new layout manager and adapter are set on each success, so a retry replaces
                // the list instead of appending to it.
                rvZixun.setLayoutManager(new LinearLayoutManager(getContext()));
                //设置适配器
                brandInformationAdapter = new BrandInformationAdapter(getContext(), list_zixun);
                rvZixun.setAdapter(brandInformationAdapter);
                brandInformationAdapter.zixun(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent(getContext(), NewsConsultingDataActivity.class);
                        // The adapter was built from list_zixun, so a position it reports indexes
                        // the same entry.
                        intent.putExtra("title", list_zixun.get(position).getNews_xmmc());
                        // Appending "" turns the id into a String extra, whatever type getNews_id
                        // returns.
                        intent.putExtra("xwid", list_zixun.get(position).getNews_id() + "");
                        startActivity(intent);
                    }
                });
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound views are null; the response callbacks above depend on that.
        unbinder.unbind();
    }


}
