/*
 * Shows the list for one name passed in the "somegf" extra. The name becomes the title and is sent
 * as "zymc" in a GET request. The JSON array in the reply is parsed into SomeGfBean items and
 * bound to a RecyclerView through SomeGfAdapter. Tapping an item opens GfjianjieActivity with that
 * item's name and id. A failed request shows the network-error view; tapping it shows the spinner,
 * waits 1.5 seconds off the UI thread, then repeats the request.
 */
package cn.torrabex.module.home.jzgf;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.SomeGfAdapter;
import cn.torrabex.bean.SomeGfBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SomeGfActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvGf;
    @BindView(R.id.rvgf)
    RecyclerView rvgf;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    SomeGfAdapter someGfAdapter;
    /**
     * Holds the most recently parsed list; the item-click handler indexes into it, so it must be
     * the same list the current adapter shows.
     */
    List<SomeGfBean> data;
    /**
     * Kept as a field so the retry handler can resend the same name that came from the intent.
     */
    String someGf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_some_gf);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras neither the title nor the request is set up, so the screen stays on its
        // initial layout.
        if (bundle != null) {
            someGf = bundle.getString("somegf");
            tvGf.setText(someGf);
            someGf(someGf);
        }
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prMyloading.setVisibility(View.VISIBLE);
                // The pause runs on a separate thread because sleeping on the main thread would
                // freeze the UI for 1.5 seconds.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // the request touches views, so it has to start on the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    someGf(someGf);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Hides the list and shows the spinner before sending, so old rows stay hidden until a new
     * reply arrives.
     */
    public void someGf(String zymc){
        prMyloading.setVisibility(View.VISIBLE);
        rvgf.setVisibility(View.GONE);
        OkHttpUtils.get().url("https://www.app-server.example/app/newdata/norm/gflist.ashx")
                .addParams("zymc",zymc)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The null checks let a late error callback skip views that may no longer be
                // bound.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prMyloading != null) {
                    prMyloading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                prMyloading.setVisibility(View.GONE);
                rvgf.setVisibility(View.VISIBLE);
                // The TypeToken keeps the generic element type, so Gson builds SomeGfBean objects
                // rather than untyped maps.
                data = new Gson().fromJson(response, new TypeToken<List<SomeGfBean>>(){
                }.getType());
                // Every successful reply creates a fresh adapter over the new list, replacing
                // whatever was shown before.
                someGfAdapter = new SomeGfAdapter(SomeGfActivity.this,data);
                someGfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position,String obj) {
                        Intent intent = new Intent(SomeGfActivity.this, GfjianjieActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("gfname",data.get(position).getGfmc());
                        // The id is turned into text with String.valueOf so the receiving screen
                        // reads every extra as a string.
                        bundle.putString("gfid",String.valueOf(data.get(position).getGfid()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onBuyListener(int position) {

                    }
                });
                rvgf.setLayoutManager(new LinearLayoutManager(SomeGfActivity.this));
                rvgf.setAdapter(someGfAdapter);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
