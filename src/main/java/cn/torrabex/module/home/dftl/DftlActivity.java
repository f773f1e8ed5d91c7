/*
 * Opens the dftl flow. It sets a fixed title, loads a list of DftlCsBean with a parameterless GET
 * request, and shows the list through DftlcsAdapter. getData switches the spinner, the list and
 * the error view around the request. Tapping the error view retries after a 1.5-second wait on a
 * background thread. Tapping a row starts CstlActivity with that row's getDy() as the "cs" extra,
 * which that screen shows as its title and sends as its "s" parameter.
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
import cn.torrabex.adapter.DftlcsAdapter;
import cn.torrabex.bean.DftlCsBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class DftlActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_dftl)
    RecyclerView rvDftl;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    DftlcsAdapter dftlcsAdapter;
    /**
     * Replaced as a whole on each successful load; row clicks index into it by adapter position.
     */
    List<DftlCsBean> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dftl);
        ButterKnife.bind(this);
        tvName.setText("地方条例");
        // getData runs before the status bar setup; both only need the views bound above.
        getData();
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
        // In the retry path the spinner appears at once. The sleep stays off the UI thread, and
        // getData is posted back with runOnUiThread because it changes views.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prMyloading.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getData();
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Puts the screen into a loading state; the callback then shows either the list or the error
     * view. After a failure the list stays hidden.
     */
    public void getData(){
        prMyloading.setVisibility(View.VISIBLE);
        rvDftl.setVisibility(View.GONE);
        OkHttpUtils
                .get()
                .url("https://www.app-server.example/app/newdata/dftl/tlarea.ashx")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null){
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if( prMyloading != null){
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","地方条例："+response);
                        if (networkErrorView != null){
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        rvDftl.setVisibility(View.VISIBLE);

                        // The TypeToken keeps the generic type List<DftlCsBean>, so Gson builds
                        // bean objects rather than generic maps.
                        datas = new Gson().fromJson(response,new TypeToken<List<DftlCsBean>>(){}.getType());
                        dftlcsAdapter = new DftlcsAdapter(DftlActivity.this,datas);
                        dftlcsAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                Intent intent = new Intent(DftlActivity.this,CstlActivity.class);
                                Bundle bundle = new Bundle();
                                // Only getDy() is passed on, and CstlActivity uses it both as its
                                // title and as its request parameter.
                                bundle.putString("cs",datas.get(position).getDy());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        // Both the layout manager and the adapter are set again on every
                        // successful load.
                        rvDftl.setLayoutManager(new LinearLayoutManager(DftlActivity.this));
                        rvDftl.setAdapter(dftlcsAdapter);
                    }
                });
    }
}
