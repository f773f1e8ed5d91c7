/*
 * Runs a keyword search for the screen it is opened from and lists the results. The extras passed
 * in decide which searches run: a non-empty "zxkt" sends the text to the courseList1 endpoint
 * through netData, and a non-empty "jzgf" sends it to the gfsearch endpoint through searchGf. Both
 * callbacks share the same progress, empty and network-error views, and each builds a fresh
 * adapter for the RecyclerView. Tapping a result opens a detail activity with extras taken from
 * the stored response. A failed request shows the error view, and tapping it repeats the search
 * after a 1.5 second delay.
 */
package cn.torrabex.module.home.sousuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.SearchgfAdapter;
import cn.torrabex.adapter.ZxktAdapter;
import cn.torrabex.bean.SearchBean;
import cn.torrabex.bean.ZxkcItemBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.jzdjt.KcItemActivity;
import cn.torrabex.module.home.jzgf.GfjianjieActivity;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * If both zxkt and jzgf are set, one tap starts both requests, and whichever response arrives last
 * sets the RecyclerView's adapter.
 */
public class SouSuoActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_status_empty_img)
    ImageView ivStatusEmptyImg;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * uid comes from shared preferences and may be empty, in which case searches send "0" in its
     * place.
     */
    String uid, zxkt, jzgf, alltxt;

    /**
     * The parsed responses are kept in fields because the item click listeners read them by
     * position after the callback has returned.
     */
    ZxkcItemBean zxkcItemBean;
    List<SearchBean> gfData;
    SearchgfAdapter searchgfAdapter;
    ZxktAdapter zxktAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sou_suo);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Binding must follow setContentView so the annotated views can be found, and emptyView is
        // touched only after this call.
        ButterKnife.bind(this);

        //先隐藏空数据视图
        emptyView.setVisibility(View.GONE);
        uid = SharedPreferenceUtil.getStringData("userId");
        Bundle bundle=getIntent().getExtras();
        // Without extras, zxkt and jzgf stay null, so a search tap only checks for empty text and
        // starts no request.
        if(bundle!=null){
            zxkt=bundle.getString("zxkt");
            jzgf=bundle.getString("jzgf");
        }

        if(!TextUtils.isEmpty(alltxt)){
                etSousuo.setText(alltxt);
        }

    }

    /**
     * The search text travels as the "screen" form parameter next to page and uid. The list is
     * hidden until a response decides between showing results and showing the empty view.
     */
    private void netData(String page, String screen, String uid) {
       progress.setVisibility(View.VISIBLE);
       recyclerView.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("screen", screen);
        map.put("uid", uid);

        OkHttpUtils
                .post().params(map)
                .url("https://www.app-backend.example/app/newdata/course/courseList1.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, the retry view is shown and the spinner is hidden, while the
                        // list stays hidden from netData's start.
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
                        progress.setVisibility(View.GONE);
                        // An empty body is treated as no results, and the toast tells the user
                        // nothing matched the search.
                        if (TextUtils.isEmpty(response)) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            ToastUtils.show(SouSuoActivity.this, "您输入的查找条件暂无数据！！！");
                        } else {
                            Log.e("waa", "课程搜索：" + response);

                            zxkcItemBean = new Gson().fromJson(response, ZxkcItemBean.class);
                            // A non-empty body can still mean no results, so allcount is checked
                            // and 0 takes the empty-view branch.
                            if (zxkcItemBean.getAllcount() == 0) {//暂无数据
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                ToastUtils.show(SouSuoActivity.this, "您输入的查找条件暂无数据！！！");
                            } else {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Each successful search creates a new adapter and layout manager
                                // instead of updating the previous ones.
                                zxktAdapter = new ZxktAdapter(SouSuoActivity.this, zxkcItemBean);
                                recyclerView.setLayoutManager(new LinearLayoutManager(SouSuoActivity.this, LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(zxktAdapter);

                                zxktAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                                    @Override
                                    public void onTeanWorkListener(int position, String tag) {
                                        Intent it = new Intent(SouSuoActivity.this, KcItemActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The position indexes zxkcItemBean.getData(), so adapter
                                        // positions must map one-to-one onto that list.
                                        // KcItemActivity receives cid, url and allMoney, plus
                                        // actstate "sousuo" to mark where it was opened from.
                                        bundle.putString("cid", zxkcItemBean.getData().get(position).getC_id());
                                        bundle.putString("url", zxkcItemBean.getData().get(position).getC_btpic());
                                        bundle.putString("allMoney", zxkcItemBean.getData().get(position).getC_moneyAll());
                                        bundle.putString("actstate", "sousuo");
                                        it.putExtras(bundle);
                                        startActivity(it);
                                    }
                                    @Override
                                    public void onBuyListener(int position) {

                                    }
                                });
                            }
                        }
                    }
                });

    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo,R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view://请求不到数据
                // The spinner appears at once, and the 1.5 second wait runs on a new thread so the
                // UI thread is not blocked.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);//等待1.5秒后重新搜索
                            final String txt = etSousuo.getText().toString();
                            //回到主线程更新界面
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // These are the same rules as the search button: empty text
                                    // shows a toast, and otherwise each flagged search runs.
                                    if (TextUtils.isEmpty(txt)) {
                                        ToastUtils.show(SouSuoActivity.this, "请输入要查找的条件");
                                    } else {
                                        if (!TextUtils.isEmpty(zxkt)) {
                                            if(TextUtils.isEmpty(uid)){
                                                netData("1", txt, "0");
                                            }else {
                                                netData("1", txt, uid);
                                            }
                                        }
                                        if (!TextUtils.isEmpty(jzgf)) {
                                            searchGf(txt);
                                        }
                                    }
                                }
                            });

                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, no search is posted.
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case R.id.tv_sousuo:
                // The text is not trimmed, so input made only of spaces passes the isEmpty check
                // and is sent as the search term.
                final String txt = etSousuo.getText().toString();
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils.show(SouSuoActivity.this, "请输入要查找的条件");
                } else {
                    if (!TextUtils.isEmpty(zxkt)) {
                        // For example, with zxkt set and no stored user id, this calls
                        // netData("1", txt, "0").
                        if(TextUtils.isEmpty(uid)){
                            netData("1", txt, "0");
                        }else {
                            netData("1", txt, uid);
                        }
                    }
                    if (!TextUtils.isEmpty(jzgf)) {
                        searchGf(txt);
                    }
                }
                break;
        }
    }


    /**
     * Sends the text as gfName and tags the request with this activity. Like netData, it hides the
     * list until the response arrives.
     */
    public void searchGf(String gfName) {//搜索规范
       progress.setVisibility(View.VISIBLE);
       recyclerView.setVisibility(View.GONE);
        String url = "https://www.app-backend.example/app/newdata/norm/gfsearch.ashx";


        OkHttpUtils
                .post()
                .url(url)
                .addParams("gfName", gfName)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        progress.setVisibility(View.GONE);
                        // Only an empty body leads to the empty view here, because there is no
                        // count field to check.
                        if (TextUtils.isEmpty(response)) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            ToastUtils.show(SouSuoActivity.this, "您输入的查找条件暂无数据！！！");
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The body is parsed as a JSON array of SearchBean, so an empty array
                            // shows an empty list rather than the empty view.
                            gfData = new Gson().fromJson(response, new TypeToken<List<SearchBean>>() {
                            }.getType());
                            searchgfAdapter = new SearchgfAdapter(SouSuoActivity.this, gfData);
                            searchgfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                                @Override
                                public void onTeanWorkListener(int position, String tag) {
                                    //点击了规范item
                                    Intent it = new Intent(SouSuoActivity.this, GfjianjieActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("gfname", gfData.get(position).getGfmc());
                                    // gfid is turned into a string so that every extra passed to
                                    // GfjianjieActivity is a string.
                                    bundle.putString("gfid", String.valueOf(gfData.get(position).getGfid()));
                                    it.putExtras(bundle);
                                    startActivity(it);

                                }

                                @Override
                                public void onBuyListener(int position) {

                                }
                            });
                            // The adapter is attached after its click listener is set, so the
                            // first rows shown already respond to taps.
                            recyclerView.setLayoutManager(new LinearLayoutManager(SouSuoActivity.this));
                            recyclerView.setAdapter(searchgfAdapter);
                        }
                    }
                });
    }
}
