/*
 * Shows results for the term received in the "keys" extra. The term is posted as the "tlname"
 * parameter to a search endpoint. Each entry of the returned slist is copied into a CstlBean and
 * listed in a RecyclerView through CstlAdapter. The callbacks switch the progress, empty and
 * network-error views. Tapping a row opens CstlitemActicity with that row's title and id. Tapping
 * the error view runs the request again after a delay.
 */
package cn.torrabex.module.home.dftl;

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
import cn.torrabex.adapter.CstlAdapter;
import cn.torrabex.bean.CstlBean;
import cn.torrabex.bean.DftlSearchListBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DftlSearchResultsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_sousuoneirong)
    TextView tvSousuoneirong;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    /**
     * If the extra is absent this is null, and ""+keys then displays the text "null".
     */
    String keys;

    /**
     * Entries are appended on every successful response. Nothing in this class clears the list.
     */
    List<CstlBean> datas = new ArrayList<>();
    CstlAdapter cstlAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dftl_search_results);
        ButterKnife.bind(this);
        keys = getIntent().getStringExtra("keys");
        tvSousuoneirong.setText(""+keys);
        data();

    }

    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("tlname", keys);
        OkHttpUtils.post().url("https://www.dataportal.example/app/newdata/dftl/tlsearch.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "地方条例搜索：" + e);

                // On failure, the error view is shown and the progress bar hidden. Each view is
                // checked for null before use.
                if (networkErrorView != null) {

                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {

                    progress.setVisibility(View.GONE);

                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "地方条例搜索：" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Unlike the error view, progress is used here without a null check.
                progress.setVisibility(View.GONE);
                // The response body is parsed with Gson. An empty slist shows the empty view, and
                // any entries hide it.
                DftlSearchListBean dftlSearchListBean = new Gson().fromJson(response, DftlSearchListBean.class);
                if (dftlSearchListBean.getSlist().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);


                } else {
                    emptyView.setVisibility(View.GONE);
                }
                // Copies only the cs, tl and tlid fields of each result into the bean that
                // CstlAdapter consumes.
                for (int i = 0; i < dftlSearchListBean.getSlist().size(); i++) {
                    CstlBean cstlBean = new CstlBean();
                    cstlBean.setCs(dftlSearchListBean.getSlist().get(i).getCs());
                    cstlBean.setTl(dftlSearchListBean.getSlist().get(i).getTl());
                    cstlBean.setTlid(dftlSearchListBean.getSlist().get(i).getTlid());
                    datas.add(cstlBean);
                }
                // A new adapter and layout manager are attached on each response, built over the
                // shared datas list.
                cstlAdapter = new CstlAdapter(DftlSearchResultsActivity.this, datas);
                cstlAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int pos, String name) {
                        Intent intent = new Intent(DftlSearchResultsActivity.this, CstlitemActicity.class);
                        Bundle bundle = new Bundle();
                        // pos indexes datas, so the title and tlid passed on are the ones for the
                        // tapped row.
                        bundle.putString("title", datas.get(pos).getTl());
                        bundle.putString("tlid", datas.get(pos).getTlid());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }

                    @Override
                    public void onBuyListener(int pos) {

                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(DftlSearchResultsActivity.this));
                recyclerView.setAdapter(cstlAdapter);

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rl_sousuo, R.id.network_error_view,R.id.iv_chouti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.network_error_view:
                // Retry: shows the progress bar, then a new thread sleeps 1500 ms before calling
                // data() again. The new request's callbacks update the views.
                progress.setVisibility(View.VISIBLE);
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
                break;
            // Has no statements of its own and falls through into the iv_back case, so tapping it
            // also closes this screen.
            case R.id.rl_sousuo:

            case R.id.iv_back:
                finish();
                break;
        }
    }
}
