/*
 * Second-level teamwork category list. The first-level name arrives in the types extra, becomes
 * the title and is sent as fl1 to DataManager.teamworkGetdataitem. The reply, a JSON array of
 * strings, is shown through a new TeamWorkErAdapter. These rows have no page below them, so the
 * item and buy callbacks do nothing.
 */
package cn.torrabex.module.teamwork;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.TeamWorkErAdapter;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.ITeamWorkImpl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 协同的二级分类
 * extras: "types" 一级分类名称
 */
public class TeamworkErActivity extends AppCompatActivity {

    private RecyclerView mRv;
    private String types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamwork_er);
        // Callers must put the types extra; when the starting intent has no extras at all,
        // getExtras() returns null and this line throws.
        types = getIntent().getExtras().getString("types");
        ((TextView) findViewById(R.id.tv_name)).setText(types);
        mRv = (RecyclerView) findViewById(R.id.rv);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        // Tagged with this activity so the request can be cancelled by tag; types goes out as the
        // fl1 query parameter.
        OkHttpUtils.get().url(DataManager.teamworkGetdataitem).addParams("fl1", types).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, so the list stays blank.
                Log.e("waa", "协同二级分类：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "协同二级分类：" + response);
                List<String> strList = new Gson().fromJson(response, new TypeToken<List<String>>() {
                }.getType());
                // The adapter and the layout manager are both created in this callback, so the
                // RecyclerView has neither until the first reply arrives.
                TeamWorkErAdapter adapter = new TeamWorkErAdapter(TeamworkErActivity.this, strList);
                adapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String tag) {
                        //二级分类没有下一级页面
                    }

                    @Override
                    public void onBuyListener(int position) {
                    }
                });
                mRv.setLayoutManager(new LinearLayoutManager(TeamworkErActivity.this));
                mRv.setAdapter(adapter);
            }
        });
    }
}
