/*
 * Shows one topic's detail screen. On creation it reads a topic id from the launching intent and
 * posts it to a remote endpoint. The JSON reply fills a title, date, picture, web page and a list
 * of related items. Tapping a list row opens the news detail screen for that item. A failed
 * request shows an error view, and tapping it retries after a short pause.
 */
package cn.torrabex.module.home.xwzx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.SubjectNewsListAdapter;
import cn.torrabex.bean.SubjectNewsDataBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class SubjectNewsDataActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_neirong)
    WebView tvNeirong;
    @BindView(R.id.rv_news_list)
    RecyclerView rvNewsList;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * Topic id taken from the "ztid" intent extra. It is null if the extra is absent, and is sent
     * unchanged as the only POST parameter.
     */
    String ztid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_news_data);
        // Binding must come before data(), since both callbacks write to the bound view fields.
        ButterKnife.bind(this);
        ztid = getIntent().getStringExtra("ztid");
        tvName.setText("专题详情");
        data();
    }

    private void data() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ztid", ztid);
        // The JSON object is built only for the log line; the request itself sends the map as form
        // parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().url("https://www.news-site.example/app/newdata/news/ztnewsinfo.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "专题新闻详情：--" + e + "--");
                        // These views are null-checked before use. Unlike onResponse, there is no
                        // isDestroyed check here. The error view is left visible so the user can
                        // tap it to retry.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops on a destroyed activity so no view updates or Glide load run
                        // against it.
                        if (isDestroyed()) {
                            return;
                        }
                        Log.e("waa", "专题新闻详情：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progress.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // Gson maps the reply onto the bean. Title, date (getRq), content path,
                        // image path and the item list (getXmdata) all come from this one object.
                        SubjectNewsDataBean dataBean = gson.fromJson(response, SubjectNewsDataBean.class);
                        tvTitle.setText(dataBean.getTitle());
                        tvDate.setText("发布时间：" + dataBean.getRq());
                        // The settings are applied before loadUrl so they take effect for the page
                        // it loads.
                        tvNeirong.getSettings().setJavaScriptEnabled(true);
                        tvNeirong.getSettings().setAppCacheEnabled(true);
                        tvNeirong.getSettings().setDatabaseEnabled(true);
                        tvNeirong.getSettings().setDomStorageEnabled(true);
                        // The content field holds a path relative to the site root. The image on
                        // the next lines is relative to the admin folder instead.
                        tvNeirong.loadUrl("https://www.news-site.example/"+dataBean.getContent());
                        Glide.with(SubjectNewsDataActivity.this)
                                .load("https://www.news-site.example/admin/" + dataBean.getImg())
                                .into(ivPic);
                        // The items are copied into one list that both the adapter and the click
                        // listener read, so a row position indexes the same item the adapter
                        // displays.
                        List<SubjectNewsDataBean.XmdataBean> list_xinwen = new ArrayList<>();
                        list_xinwen.addAll(dataBean.getXmdata());
                        rvNewsList.setLayoutManager(new LinearLayoutManager(SubjectNewsDataActivity.this));
                        SubjectNewsListAdapter subjectNewsListAdapter = new SubjectNewsListAdapter(SubjectNewsDataActivity.this, list_xinwen);
                        rvNewsList.setAdapter(subjectNewsListAdapter);
                        subjectNewsListAdapter.zhuanti_xinwen(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int pos) {
                                Intent intent = new Intent(SubjectNewsDataActivity.this, NewsConsultingDataActivity.class);
                                // Concatenating with an empty string turns the id into a String
                                // extra, whatever type getXmid returns.
                                intent.putExtra("xwid", ""+list_xinwen.get(pos).getXmid());
                                intent.putExtra("title", list_xinwen.get(pos).getXmmc());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_pic, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                // The progress bar is shown at once on the UI thread. A background thread then
                // waits 1500 ms and calls data() again. The error view stays visible until a
                // successful response hides it.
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
