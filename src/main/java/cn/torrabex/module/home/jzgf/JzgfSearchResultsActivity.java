/*
 * Shows search results for the term passed in the "keys" extra: it posts that term as gfName,
 * parses the JSON array reply into SomeGfBean items and lists them vertically, showing an empty
 * view when there are none. Tapping a result opens GfjianjieActivity with that standard's name and
 * id. If the request fails, a network error view appears, and tapping it waits 1.5 s and sends the
 * search again. The back icon and the search bar both close the screen.
 */
package cn.torrabex.module.home.jzgf;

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
import cn.torrabex.adapter.SomeGfAdapter;
import cn.torrabex.bean.SomeGfBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class JzgfSearchResultsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    /**
     * Field initializers run when the activity object is built, so both values are read once,
     * before onCreate.
     */
    String userId = SharedPreferenceUtil.getStringData("userId"),
            uname = SharedPreferenceUtil.getStringData("userName");
    String keys;
    @BindView(R.id.tv_sousuoneirong)
    TextView tvSousuoneirong;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Current result list; the click handler reads it by position, and each reply replaces it
     * together with the adapter.
     */
    List<SomeGfBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzgf_search_results);
        ButterKnife.bind(this);
        keys = getIntent().getStringExtra("keys");
        // Concatenating with "" shows the text "null" when the extra is missing.
        tvSousuoneirong.setText(keys + "");
        data();
    }

    /**
     * Sends the term as the single gfName parameter; each call makes a fresh request and the reply
     * rebuilds the whole list.
     */
    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("gfName", keys);
        OkHttpUtils.post()
                .url("https://www.app-server.example/app/newdata/norm/gfsearch.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "规范搜索：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "规范搜索：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progress.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // Malformed JSON is caught and treated like a null result, which is then
                        // turned into an empty list, so the code below always has a non-null list.
                        try {
                            data = gson.fromJson(response, new TypeToken<List<SomeGfBean>>() {
                            }.getType());
                        } catch (JsonParseException e) {
                            data = null;
                        }
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // The adapter is still set when the list is empty, so rows from an earlier
                        // reply are cleared while the empty view shows.
                        if (data.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        SomeGfAdapter someGfAdapter = new SomeGfAdapter(JzgfSearchResultsActivity.this, data);
                        someGfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                Intent intent = new Intent(JzgfSearchResultsActivity.this, GfjianjieActivity.class);
                                Bundle bundle = new Bundle();
                                // Uses the same "gfname"/"gfid" extras as the standards screen,
                                // with the id turned into a String.
                                bundle.putString("gfname", data.get(position).getGfmc());
                                bundle.putString("gfid", String.valueOf(data.get(position).getGfid()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(JzgfSearchResultsActivity.this));
                        recyclerView.setAdapter(someGfAdapter);
                    }
                });
    }

    /**
     * The search bar closes this screen as well, which returns to the search entry screen that
     * opened it.
     */
    @OnClick({R.id.iv_back, R.id.rl_sousuo, R.id.iv_chouti, R.id.network_error_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sousuo:
                finish();
                break;
            // The drawer icon is bound but has no action.
            case R.id.iv_chouti:
                break;
            // Retry: the progress bar shows at once, and a worker thread sleeps 1.5 s before
            // calling data() again; the reply or error callback then hides the progress bar.
            case R.id.network_error_view:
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
        }
    }
}
