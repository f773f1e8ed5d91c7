/*
 * Shows a screen of code standards with a vertical list of common standards and a four-column grid
 * of specialty categories, both filled from a JSON reply to a POST request that carries the stored
 * user id and a device id. onCreate reads the two ids and calls getNewnetData, which shows the
 * progress bar and hides the content, parses the reply into the jzgfNewBean field and then calls
 * initAdapter to build both adapters from that shared object. Tapping a list row opens the
 * standard's detail screen with its name and id, and tapping a grid cell opens a category screen
 * with the category name. On a request failure a network error view appears, and tapping it waits
 * 1.5 s and repeats the same request. getGfitem is a second loader that builds the same two lists
 * from a JzgfBean, using the fixed icon array for the grid.
 */
package cn.torrabex.module.home.jzgf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.CygfAdapter;
import cn.torrabex.adapter.CygfNewAdapter;
import cn.torrabex.adapter.ZygfAdapter;
import cn.torrabex.adapter.ZygfNewAdapter;
import cn.torrabex.bean.JzgfBean;
import cn.torrabex.bean.JzgfNewBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.sousuo.SouSuoActivity;
import cn.torrabex.utils.DeviceUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JianzhuGfActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_ssgf)
    TextView etSsgf;
    @BindView(R.id.ll_changgui)
    LinearLayout llChanggui;
    @BindView(R.id.rv_cygf)
    RecyclerView rvCygf;
    @BindView(R.id.rv_zygf)
    RecyclerView rvZygf;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.ll_alldata)
    LinearLayout llAlldata;
    @BindView(R.id.rl_cg)
    RelativeLayout rlCg;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Set only by getGfitem; initAdapter uses the New adapter pair below instead.
     */
    CygfAdapter cygfAdapter;
    ZygfAdapter zygfAdapter;

    CygfNewAdapter cygfNewAdapter;
    ZygfNewAdapter zygfNewAdapter;
    /**
     * Latest reply parsed by getNewnetData; the click handlers in initAdapter index into its
     * getCygf() and getGfzy() lists by adapter position, so rows must come from this same object.
     */
    JzgfNewBean jzgfNewBean;

    /**
     * userId comes from shared preferences and androidId from DeviceUtils; both are kept here so
     * the retry handler can resend the same request.
     */
    String userId, androidId;

    /**
     * Grid icons for getGfitem, copied in array order into a list passed beside the category
     * names, so the icon at index i goes with the name at index i.
     */
    Integer[] iv = new Integer[]{
            R.mipmap.icon_jzgfjzzy,
            R.mipmap.icon_jzgfcsgh,
            R.mipmap.icon_jzgfgpszy,
            R.mipmap.icon_jzgfntzy,
            R.mipmap.icon_jzgfdqzy,
            R.mipmap.icon_jzgffhzy,
            R.mipmap.icon_jzgfjgzy,
            R.mipmap.icon_jzgffhgf
    };

    /**
     * The lint suppression covers the whole method, including the device id lookup;
     * ButterKnife.bind must run before any bound view field is touched.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianzhu_gf);
        ButterKnife.bind(this);
        tvName.setText("建筑规范");

        userId = SharedPreferenceUtil.getStringData("userId");
        androidId = DeviceUtils.getUniqueId(JianzhuGfActivity.this);

        // A user with no stored id is sent with an empty userId parameter, so the request always
        // goes out and carries at least the device id.
        if (!userId.equals("")) {
            getNewnetData(userId, androidId);
        } else {
            getNewnetData("", androidId);
        }

        //状态栏
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();

        // Retry: the progress bar shows at once, a worker thread sleeps 1.5 s, and the request is
        // then started from runOnUiThread because getNewnetData changes views; the error view
        // stays up until a reply hides it.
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
                                    if (!userId.equals("")) {
                                        getNewnetData(userId, androidId);
                                    } else {
                                        getNewnetData("", androidId);
                                    }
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
     * Posts the same userId and DeviceId parameters to another endpoint, hiding the content and
     * showing the progress bar until onResponse flips them back.
     */
    public void getGfitem(String userId, String DeviceId) {
        prMyloading.setVisibility(View.VISIBLE);
        llAlldata.setVisibility(View.GONE);
        OkHttpUtils.post()
                .url("https://www.app-server.example/app/newdata/norm/zylist.ashx")
                .addParams("userId", userId)
                .addParams("DeviceId", DeviceId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        prMyloading.setVisibility(View.GONE);
                        llAlldata.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // jzgfBean is a local captured by both click listeners, so each listener
                        // reads the reply its adapter was built from.
                        JzgfBean jzgfBean = gson.fromJson(response, JzgfBean.class);
                        List<String> list = new ArrayList<>();
                        // Row names are taken in getCygf() order, so adapter position p maps back
                        // to getCygf().get(p) in the click handler.
                        for (int i = 0; i < jzgfBean.getCygf().size(); i++) {
                            list.add(jzgfBean.getCygf().get(i).getGfmc().toString());
                        }
                        cygfAdapter = new CygfAdapter(JianzhuGfActivity.this, list);
                        cygfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                Intent intent = new Intent(JianzhuGfActivity.this, GfjianjieActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("gfname", jzgfBean.getCygf().get(position).getGfmc().toString());
                                // String.valueOf turns the id into text, so the "gfid" extra is
                                // always a String whatever type getGfid returns.
                                bundle.putString("gfid", String.valueOf(jzgfBean.getCygf().get(position).getGfid()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        // Scrolling is turned off for this list, so its rows move only when the
                        // view holding it scrolls.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(JianzhuGfActivity.this) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        rvCygf.setLayoutManager(layoutManager);
                        rvCygf.setAdapter(cygfAdapter);

                        // Boxes each icon resource id into a list for the adapter.
                        List<Integer> pics = new ArrayList<>();
                        for (int j = 0; j < iv.length; j++) {
                            pics.add(iv[j]);
                        }

                        List<String> zygf = new ArrayList<>();
                        // Category names follow getGfzy() order; a tap at position k reads
                        // getGfzy().get(k) back.
                        for (int k = 0; k < jzgfBean.getGfzy().size(); k++) {
                            zygf.add(jzgfBean.getGfzy().get(k).getZymc());
                        }

                        zygfAdapter = new ZygfAdapter(JianzhuGfActivity.this, zygf, pics);
                        zygfAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                Intent intent = new Intent(JianzhuGfActivity.this, SomeGfActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("somegf", jzgfBean.getGfzy().get(position).getZymc());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        // Four cells per row: eight categories lay out as two rows. Vertical
                        // scrolling is turned off here as well.
                        GridLayoutManager layoutManager1 = new GridLayoutManager(JianzhuGfActivity.this, 4) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        rvZygf.setLayoutManager(layoutManager1);
                        rvZygf.setAdapter(zygfAdapter);
                    }
                });
    }


    /**
     * Main loader: shows progress, hides content, and posts userId and DeviceId; every reply or
     * error hands control back to the UI through the callbacks below.
     */
    private void getNewnetData(String userId, String DeviceId) {
        prMyloading.setVisibility(View.VISIBLE);
        llAlldata.setVisibility(View.GONE);
        OkHttpUtils.post()
                .url("https://www.app-server.example/app/newdata/norm/zylist_v2.ashx")
                .addParams("userId", userId)
                .addParams("DeviceId", DeviceId)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The null checks keep the callback from touching views that are not bound
                        // when it arrives.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply after a retry also hides the error view that the failed attempt
                        // showed.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        llAlldata.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // Each reply replaces the shared bean, and initAdapter then builds new
                        // adapters from it, so a retry rebuilds both lists from fresh data.
                        jzgfNewBean = gson.fromJson(response, JzgfNewBean.class);
                        initAdapter();
                    }
                });
    }

    /**
     * Builds both adapters from jzgfNewBean and must run only after that field is set; unlike
     * getGfitem, the layout managers here leave scrolling on.
     */
    private void initAdapter() {
        cygfNewAdapter = new CygfNewAdapter(JianzhuGfActivity.this, jzgfNewBean);
        rvCygf.setLayoutManager(new LinearLayoutManager(JianzhuGfActivity.this));
        rvCygf.setAdapter(cygfNewAdapter);
        cygfNewAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
            @Override
            public void onTeanWorkListener(int position, String tag) {
                Intent intent = new Intent(JianzhuGfActivity.this, GfjianjieActivity.class);
                Bundle bundle = new Bundle();
                // The "gfname" and "gfid" extras use the same keys as getGfitem and the search
                // results screen, so the detail screen receives one shape of data.
                bundle.putString("gfname", jzgfNewBean.getCygf().get(position).getGfmc().toString());
                bundle.putString("gfid", String.valueOf(jzgfNewBean.getCygf().get(position).getGfid()));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onBuyListener(int position) {

            }
        });

        zygfNewAdapter = new ZygfNewAdapter(JianzhuGfActivity.this, jzgfNewBean);
        // Four-column grid; the category for a tapped cell is read from getGfzy() at the same
        // position.
        rvZygf.setLayoutManager(new GridLayoutManager(JianzhuGfActivity.this, 4));
        rvZygf.setAdapter(zygfNewAdapter);
        zygfNewAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
            @Override
            public void onTeanWorkListener(int position, String tag) {
                Intent intent = new Intent(JianzhuGfActivity.this, SomeGfActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("somegf", jzgfNewBean.getGfzy().get(position).getZymc());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onBuyListener(int position) {

            }
        });
    }

    /**
     * Back closes the screen; the search field opens SouSuoActivity with a "jzgf" extra whose
     * value is also "jzgf", marking which screen started the search.
     */
    @OnClick({R.id.iv_back, R.id.et_ssgf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_ssgf:
                Intent intent = new Intent(this, SouSuoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jzgf", "jzgf");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
