/*
 * Runs a recruitment home screen with a city label, a horizontal row of field filters loaded from
 * the server for the current city, and a paged, pull-to-refresh list of positions. Filter state
 * lives in city, s_ly, s_zyfl1, s_zyfl2 and page. Every change to it calls data: a field tap, a
 * city pick, a filter result, a refresh, a load-more or a retry. Before that call, the change
 * resets page, clears list and drops the adapter, or else it just advances page. data posts the
 * filters and then either builds a fresh PositionListAdapter or hands the new page to the existing
 * one. lingyv has to succeed before "全部" can be sent, because it fills list_ly_chuan, the names
 * that choice joins.
 */
package cn.torrabex.module.home.zhaopin_new;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.PositionListAdapter;
import cn.torrabex.adapter.RecruitmentFieldAdapter;
import cn.torrabex.bean.NewPositionListBean;
import cn.torrabex.bean.ZpCsBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.job.CitypickerActivity;
import cn.torrabex.service.LocationService;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

//招聘首页页面
public class RecruitmentHomeActivity extends AppCompatActivity {

    /**
     * Views below are bound by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.iv_action_search)
    ImageView ivActionSearch;
    @BindView(R.id.tv_chengshi)
    TextView tvChengshi;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @BindView(R.id.rv_lingyv)
    RecyclerView rvLingyv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.rl_shujv)
    RelativeLayout rlShujv;
    private Unbinder unbinder;
    private View view;
    private LocationService locationService;

    /**
     * Request codes passed to startActivityForResult in onClick and matched again in
     * onActivityResult.
     */
    public static final int REQUESTCODECITY = 100;//城市选择
    public static final int REQUESTCOZWMENU = 102;//筛选

    /**
     * These initializers read preferences when the activity object is constructed, before onCreate
     * runs; s_zyfl1 and s_zyfl2 are re-read only after the filter screen returns.
     */
    String city = SharedPreferenceUtil.getStringData("city");
    /**
     * Selected field name; "" means no field filter, and it is reset to "" whenever the city
     * changes.
     */
    String s_ly = "";
    String s_zyfl1 = SharedPreferenceUtil.getStringData("zp_list_zy");
    String s_zyfl2 = SharedPreferenceUtil.getStringData("zp_list_zy2");

    /**
     * Field entries shown in rvLingyv, each carrying a selected flag (B); after a load the last
     * entry is the extra "全部" item.
     */
    List<ZpCsBean.LyBean> list_ly = new ArrayList<>();
    /**
     * Names of the server's fields only, without "全部"; joined with commas when "全部" is selected.
     */
    List<String> list_ly_chuan = new ArrayList<>();
    NewPositionListBean newPositionListBean;
    PositionListAdapter positionListAdapter;
    /**
     * Backing list given to a newly built PositionListAdapter; every reset clears it and nulls the
     * adapter together so the next response builds a new one.
     */
    List<NewPositionListBean.DataBean> list = new ArrayList<>();
    /**
     * 1-based page index, sent only when at least one filter is set (s=1).
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_home);
        ButterKnife.bind(this);

        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        //定位权限
        int permissionCheck = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A missing location grant only opens the explanation dialog; loading below goes ahead
        // either way.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            quanxian_dialog();
            Log.e("waa", "没有权限");
        } else {
            Log.e("waa", "有权限");
        }
        // With no stored city, nothing is fetched here and the label shows the locating text.
        if (!TextUtils.isEmpty(city)) {
            Log.e("waa", city);
            tvChengshi.setText(city);
            lingyv();
            data(city, s_ly, s_zyfl1, s_zyfl2);
        } else {
            tvChengshi.setText("正在定位...");
        }
        Log.e("waa", " s_zyfl1:" + s_zyfl1 + ",    s_zyfl2:" + s_zyfl2);
        refreshLayout();
    }

    private void quanxian_dialog() {

        // The dialog cannot be dismissed by touching outside or by the back key, so the confirm
        // button is the only way out and it always leads to a permission request.
        Dialog dialog = new Dialog(RecruitmentHomeActivity.this, R.style.MyDiaLogBackground);

        View view = LayoutInflater.from(RecruitmentHomeActivity.this).inflate(R.layout.dialog_dingwei_quanxian, null);
        TextView tv_queding = (TextView) view.findViewById(R.id.tv_queding);

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Both branches make the same request with code 1; the rationale branch adds a
                // long toast first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(RecruitmentHomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.e("waa", "拒绝声明");
                    // 之前是否已经请求过该权限, 如果上次权限请求时用户拒绝了，下次再请求权限时（拒绝并且选择了以后不在提示）

                    Toast.makeText(RecruitmentHomeActivity.this, "没有次权限会影响该板块的功能", Toast.LENGTH_LONG).show();

                    ActivityCompat.requestPermissions(
                            RecruitmentHomeActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                } else {
                    // 发起请求
                    ActivityCompat.requestPermissions(
                            RecruitmentHomeActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                }

            }
        });

        dialog.setContentView(view);//這句一定要放在show前面   为了适配
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//無邊框
        //点击屏幕和返回按钮框不会消失
        dialog.setCanceledOnTouchOutside(false);//點擊外部不消失
        dialog.setCancelable(false);//返回鍵不消失

        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Dialog width is three quarters of the display width, e.g. 1080 px wide gives (int)(1080
        // * 0.75) = 810 px.
        p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
        window.setAttributes(p);     //设置生效

        dialog.show();

    }

    /**
     * Posts the city as cs to the class endpoint and rebuilds the field row from the reply:
     * list_ly and list_ly_chuan are refilled, and a new horizontal adapter and click handler are
     * set each time.
     */
    private void lingyv() {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("cs", city);

        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobsite.example/app/newdata/jobs/getClass.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--筛选列表：" + e);

                        // The views are null-checked in the error path only.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Long replies are logged in 3000-character slices; e.g. 7000 characters
                        // log [0,3000), [3000,6000), then [6000,7000) because 6000 + 3000 is not
                        // below 7000.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i = i + 3000) {
                                // 当前截取的长度小于数据的总长度的时候
                                if (i + 3000 < response.length())
                                    Log.e("waa" + i, "**筛选列表:" + response.substring(i, i + 3000));
                                else
                                    Log.e("waa" + i, "**筛选列表:" + response.substring(i, response.length()));
                            }

                        } else {
                            Log.e("waa", "**筛选列表:" + response);
                        }
                        progress.setVisibility(View.GONE);
                        networkErrorView.setVisibility(View.GONE);
                        // Replaces the previous fields wholesale, so calling lingyv again after a
                        // city change leaves no stale entries.
                        ZpCsBean zpCsBean = new Gson().fromJson(response, ZpCsBean.class);
                        list_ly.clear();
                        list_ly.addAll(zpCsBean.getLy());
                        list_ly_chuan.clear();
                        for (int i = 0; i < list_ly.size(); i++) {
                            list_ly_chuan.add(list_ly.get(i).getName());
                        }
                        // "全部" is appended after list_ly_chuan is built, so it shows as the last
                        // chip but is never part of the joined names.
                        ZpCsBean.LyBean lyBean = new ZpCsBean.LyBean();
                        lyBean.setName("全部");
                        list_ly.add(lyBean);
                        rvLingyv.setLayoutManager(new LinearLayoutManager(RecruitmentHomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        RecruitmentFieldAdapter fieldAdapter = new RecruitmentFieldAdapter(RecruitmentHomeActivity.this, list_ly);
                        rvLingyv.setAdapter(fieldAdapter);

                        // Selection is single: every flag is cleared and only the tapped entry is
                        // set before the list is reset to page 1 and reloaded.
                        fieldAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Tapping "全部" always reloads, even when it is already selected.
                                if (list_ly.get(position).getName().equals("全部")) {
                                    for (int i = 0; i < list_ly.size(); i++) {
                                        list_ly.get(i).setB(false);
                                    }
                                    list_ly.get(position).setB(true);
                                    s_ly = list_ly.get(position).getName();
                                    list.clear();
                                    positionListAdapter = null;
                                    page = 1;
                                    data(city, s_ly, s_zyfl1, s_zyfl2);
                                } else if (list_ly.get(position).isB() != true) {
                                    for (int i = 0; i < list_ly.size(); i++) {
                                        list_ly.get(i).setB(false);
                                    }
                                    list_ly.get(position).setB(true);
                                    s_ly = list_ly.get(position).getName();
                                    list.clear();
                                    positionListAdapter = null;
                                    page = 1;
                                    data(city, s_ly, s_zyfl1, s_zyfl2);
                                }
                            }
                        });

                    }
                });

    }

    /**
     * The parameters shadow the fields of the same names; callers always pass the fields. With no
     * field and both occupation filters empty, it sends only cs and s=0 with no page. Otherwise it
     * sends s=1, page and whichever of ly, zy1 and zy2 are set. E.g. choosing "全部" with fields A,
     * B, C sends ly="A,B,C".
     */
    final void data(String city, String s_ly, String s_zyfl1, String s_zyfl2) {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("cs", city);
        // s_ly is compared by reference to "" and "全部" here, so the outcome depends on the exact
        // String object stored in s_ly.
        if (s_ly == "" && TextUtils.isEmpty(s_zyfl1) && TextUtils.isEmpty(s_zyfl2)) {
            map.put("s", "0");
        } else {
            map.put("s", "1");
            map.put("page", page + "");
            if (s_ly != "") {
                if (s_ly == "全部") {
                    String ly = TextUtils.join(",", list_ly_chuan);//list值拼接为逗号分隔的字符串
                    Log.e("waa", ly + "");
                    map.put("ly", ly);
                } else
                    map.put("ly", s_ly);
            }
            if (!TextUtils.isEmpty(s_zyfl1)) {
                map.put("zy1", s_zyfl1);
            }
            if (!TextUtils.isEmpty(s_zyfl2)) {
                map.put("zy2", s_zyfl2);
            }
        }

        // The JSONObject is built only to log the parameters; the request itself uses the map.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobsite.example/app/newdata/jobs/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--职位列表：" + e);
                        networkErrorView.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**职位列表：" + response);
                        // Every backslash in the raw reply is turned into a forward slash before
                        // Gson parses it.
                        String ss = response.replace("\\", "/");
                        progress.setVisibility(View.GONE);
                        networkErrorView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        newPositionListBean = new Gson().fromJson(ss, NewPositionListBean.class);
                        // A non-null adapter means this reply is a further page, so only the new
                        // items go to loadData; a null adapter means a reset, so list is filled
                        // and a new adapter is attached.
                        if (positionListAdapter != null) {
                            List<NewPositionListBean.DataBean> list_new_data = new ArrayList<>();
                            list_new_data.addAll(newPositionListBean.getData());
                            positionListAdapter.loadData(list_new_data);
                        } else {
                            list.addAll(newPositionListBean.getData());
                            recyclerView.setLayoutManager(new LinearLayoutManager(RecruitmentHomeActivity.this));
                            positionListAdapter = new PositionListAdapter(RecruitmentHomeActivity.this, list);
                            recyclerView.setAdapter(positionListAdapter);
                        }

                        // The empty view is chosen from the activity's list, not from the
                        // adapter's item count.
                        if (list.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            rlShujv.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            rlShujv.setVisibility(View.VISIBLE);
                        }
                        // The item click handler is set again after each reply and opens the
                        // detail screen with the id, title and zw of list at the tapped position.
                        positionListAdapter.zhiwei(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                Intent intent = new Intent(RecruitmentHomeActivity.this, RecruitmentDataActivity.class);
                                intent.putExtra("id", list.get(position).getId());//职位id
                                intent.putExtra("title", list.get(position).getTitle());//企业名称
                                intent.putExtra("zw", list.get(position).getZw());//职位
                                Log.e("waa", "id：" + list.get(position).getId());
                                startActivity(intent);
                            }
                        });

                    }
                });
    }

    /**
     * Click targets are wired by ButterKnife from the bound layout.
     */
    @OnClick({R.id.iv_action_search, R.id.rl_chenghsi, R.id.iv_shaixuan, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_search:
                Intent intent = new Intent(this, RecruitmentSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_chenghsi:
                Intent intent_city = new Intent(this, CitypickerActivity.class);
                startActivityForResult(intent_city, REQUESTCODECITY);
                break;
            case R.id.iv_shaixuan:
                Intent intent_shaixuan = new Intent(this, RecruitmentScreeningActivity.class);
                startActivityForResult(intent_shaixuan, REQUESTCOZWMENU);
                break;
            // Retry shows progress, waits 1500 ms on a background thread and then reloads both the
            // positions and the fields on the UI thread, since both calls touch views. page and
            // list are left as they were.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    data(city, s_ly, s_zyfl1, s_zyfl2);
                                    lingyv();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }


    /**
     * Both handlers wait 2000 ms before acting; the finish calls run right after the asynchronous
     * data call is sent, not when its reply arrives.
     */
    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh resets to page 1 with a new adapter and re-enables loading more
                        // after a no-more-data state.
                        page = 1;
                        list.clear();
                        positionListAdapter = null;
                        data(city, s_ly, s_zyfl1, s_zyfl2);
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);//恢复上拉状态
                    }
                }, 2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any reply has arrived, load-more just ends without fetching.
                        if (newPositionListBean != null && positionListAdapter != null) {
                            // count from the last reply is the total available; e.g. count 45 with
                            // 45 items shown stops paging, while 40 items shown fetches page+1.
                            // getCount() + "" turns it to text, which parseInt then reads.
                            if (positionListAdapter.getItemCount() >= Integer.parseInt(newPositionListBean.getCount() + "")) {
                                refresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                page++;
                                data(city, s_ly, s_zyfl1, s_zyfl2);
                                refresh.finishLoadMore();
                            }
                        } else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODECITY://城市
                // A non-empty city is shown, kept and stored, then fields and positions are
                // reloaded; an empty result clears the stored city but keeps the current one in
                // memory.
                if (data != null) {
                    String chengshi = data.getStringExtra("city");
                    if (!TextUtils.isEmpty(chengshi)) {
                        tvChengshi.setText(chengshi);
                        city = chengshi;
                        SharedPreferenceUtil.SaveData("city", chengshi);
                        // The field choice is dropped because lingyv fetches a new field list for
                        // the new city.
                        s_ly = "";
                        lingyv();
                        page = 1;
                        list.clear();
                        positionListAdapter = null;
                        data(city, s_ly, s_zyfl1, s_zyfl2);
                    } else {
                        SharedPreferenceUtil.SaveData("city", "");
                    }
                }
                break;
            // Nothing is read from the returned intent; any non-null result makes the occupation
            // filters re-read from preferences, followed by a reload from page 1.
            case REQUESTCOZWMENU://筛选
                if (data != null) {
                    s_zyfl1 = SharedPreferenceUtil.getStringData("zp_list_zy");
                    s_zyfl2 = SharedPreferenceUtil.getStringData("zp_list_zy2");
                    Log.e("waa", "  s_zyfl1:" + s_zyfl1 + ",    s_zyfl2:" + s_zyfl2);
                    positionListAdapter = null;
                    page = 1;
                    list.clear();
                    data(city, s_ly, s_zyfl1, s_zyfl2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
