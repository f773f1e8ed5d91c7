/*
 * Presents a job search filter screen with nine option grids, restores the caller's earlier picks
 * from intent extras, and returns the new picks as an activity result. onCreate binds the views
 * and reads the string extras, then starts one GET request. Only when the JSON reply parses with
 * state "OK" do the nine builder methods run in a fixed order. Each builder fills a list with "不限"
 * first, creates an adapter, preselects the passed value and stores later taps in a field. The
 * clear button resets adapters and fields to "不限". The confirm button packs those fields, plus the
 * checked rows of zwldBeanList, into a bundle and finishes.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.JobEducationAdapter;
import cn.torrabex.adapter.JobMenuFldyAdapter;
import cn.torrabex.adapter.JobMenuGsgmAdapter;
import cn.torrabex.adapter.JobMenuGsxzAdapter;
import cn.torrabex.adapter.JobMenuGzlxAdapter;
import cn.torrabex.adapter.JobMenuHylyAdapter;
import cn.torrabex.adapter.JobMonthSalaryAdapter;
import cn.torrabex.adapter.JobUpdataTimeAdapter;
import cn.torrabex.adapter.JobWorkYearsAdapter;
import cn.torrabex.bean.ScreeningAllBean;
import cn.torrabex.bean.ZwldBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 筛选页面
 */

public class JobSelMenuActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed as the result code to setResult on confirm, so a caller that started this screen for
     * a result can match it in onActivityResult.
     */
    public static final int REQUESTCODEMENU = 101;
    private ImageView mIvClose;
    private RecyclerView mRvGxsj;
    private RecyclerView mRvXlyq;
    private RecyclerView mRvXzdy;
    private RecyclerView mRvJyyq;
    private RecyclerView mRvHyly;
    private RecyclerView mRvGsxz;
    private RecyclerView mRvGsgm;
    private RecyclerView mRvGzlx;
    private RecyclerView mRvFldy;
    private TextView mTvDel;
    private TextView mTvOk;
    private TextView mTvName;
    /**
     * Parsed criteria reply. It is null until onResponse runs. The builders read its data list by
     * fixed positions: 0 education, 1 salary, 2 work years, 3 industry, 4 company type, 5 company
     * size, 6 the multi-select group.
     */
    ScreeningAllBean screeningAllBean;
    JobUpdataTimeAdapter timeAdapter;
    JobEducationAdapter jobEducationAdapter;
    JobMonthSalaryAdapter monthSalaryAdapter;
    JobWorkYearsAdapter jobWorkYearsAdapter;
    JobMenuHylyAdapter jobMenuHylyAdapter;
    JobMenuGsxzAdapter jobMenuGsxzAdapter;
    JobMenuGsgmAdapter jobMenuGsgmAdapter;
    JobMenuGzlxAdapter jobMenuGzlxAdapter;
    JobMenuFldyAdapter jobMenuFldyAdapter;
    List<String> timeList;           //更新时间
    List<String> educationList;      //学历要求
    List<String> monthSalarList;     //薪资要求
    List<String> workYearList;       //经验要求
    List<String> hylyList;           //行业领域
    List<String> gsxzList;           //公司性质
    List<String> gsgmList;           //公司规模
    List<String> gzlxList;           //工作类型
    List<String> fldyList;
    /**
     * Current choice for each single-select group. Each is seeded from extras in onCreate,
     * overwritten by taps and by the clear button, and sent back under the same keys on confirm.
     * It stays null when the caller passed no such extra.
     */
    String time;
    String education;
    String yxfw;
    String gznx;
    String ly;
    /**
     * Id of the last non-"不限" industry tap. The same value is saved to SharedPreferenceUtil under
     * "lyId", and confirm reads it from there, not from this field.
     */
    String lyId;
    String gsxz;
    String gsgm;
    String gzlx;
    String zwld;
    /**
     * Scratch reference reused by getFldy for each row it creates.
     */
    ZwldBean zwldBean;
    /**
     * Rows of the multi-select group, each with a check flag. The list is handed to
     * jobMenuFldyAdapter, and confirm reads it to build the comma-joined zwld result.
     */
    List<ZwldBean> zwldBeanList = new ArrayList<>();
    /**
     * Holds the parts of an incoming comma-joined zwld. getFldy replaces it with the list returned
     * by Arrays.asList.
     */
    List<String> strZwld = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_sel_menu);
        // Views must be bound before initData, because the builders called from the network reply
        // set adapters on these RecyclerViews.
        initView();
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        // Extras are read before the request starts, so every builder can preselect the caller's
        // earlier choice. With no extras every group falls back to position 0, the "不限" slot.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            time = bundle.getString("gxsj");
            education = bundle.getString("xlyq");
            yxfw = bundle.getString("yxfw");
            gznx = bundle.getString("gznx");
            ly = bundle.getString("ly");
            gsxz = bundle.getString("gsxz");
            gsgm = bundle.getString("gsgm");
            gzlx = bundle.getString("gzlx");
            zwld = bundle.getString("zwld");
        }
        // Starts the criteria request. The grids stay empty until its reply arrives.
        initData();
    }

    private void initView() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mRvGxsj = (RecyclerView) findViewById(R.id.rv_gxsj);
        mRvXlyq = (RecyclerView) findViewById(R.id.rv_xlyq);
        mRvXzdy = (RecyclerView) findViewById(R.id.rv_xzdy);
        mRvJyyq = (RecyclerView) findViewById(R.id.rv_jyyq);
        mRvHyly = (RecyclerView) findViewById(R.id.rv_hyly);
        mRvGsxz = (RecyclerView) findViewById(R.id.rv_gsxz);
        mRvGsgm = (RecyclerView) findViewById(R.id.rv_gsgm);
        mRvGzlx = (RecyclerView) findViewById(R.id.rv_gzlx);
        mRvFldy = (RecyclerView) findViewById(R.id.rv_fldy);
        mTvDel = (TextView) findViewById(R.id.tv_del);
        mTvDel.setOnClickListener(this);
        mTvOk = (TextView) findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_del:                   //清空
                // jobMenuFldyAdapter is assigned last in the reply handler, so a non-null value
                // here means the other eight adapters were assigned before it. Before any reply,
                // this whole block is skipped.
                if (jobMenuFldyAdapter != null) {
                    timeAdapter.setDefSelect(0);
                    timeAdapter.notifyDataSetChanged();
                    jobEducationAdapter.setDefSelect(0);
                    jobEducationAdapter.notifyDataSetChanged();
                    monthSalaryAdapter.setDefSelect(0);
                    monthSalaryAdapter.notifyDataSetChanged();
                    jobWorkYearsAdapter.setDefSelect(0);
                    jobWorkYearsAdapter.notifyDataSetChanged();

                    jobMenuHylyAdapter.setDefSelect(0);
                    jobMenuHylyAdapter.notifyDataSetChanged();
                    jobMenuGsxzAdapter.setDefSelect(0);
                    jobMenuGsxzAdapter.notifyDataSetChanged();
                    jobMenuGsgmAdapter.setDefSelect(0);
                    jobMenuGsgmAdapter.notifyDataSetChanged();
                    jobMenuGzlxAdapter.setDefSelect(0);
                    jobMenuGzlxAdapter.notifyDataSetChanged();
                    // Checks only row 0, the "不限" entry, and unchecks every other row, so a
                    // following confirm yields "不限" as zwld.
                    for (int i = 0; i < zwldBeanList.size(); i++) {
                        if (i == 0) {
                            zwldBeanList.get(i).setCheck(true);
                        } else {
                            zwldBeanList.get(i).setCheck(false);
                        }
                    }

                    jobMenuFldyAdapter.setDefSelect(0);
                    jobMenuFldyAdapter.notifyDataSetChanged();
                }
                // The fields are reset even when no adapters exist. Confirming after a clear then
                // returns "不限" for every key except zwld, which confirm rebuilds from
                // zwldBeanList. With an empty list that rebuild gives an empty string.
                time = "不限";
                education = "不限";
                yxfw = "不限";
                gznx = "不限";
                ly = "不限";
                gsxz = "不限";
                gsgm = "不限";
                gzlx = "不限";
                zwld = "不限";
                break;
            case R.id.tv_ok:             //确定
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("gxsj", time);
                bundle.putString("xlyq", education);
                bundle.putString("yxfw", yxfw);
                bundle.putString("gznx", gznx);
                bundle.putString("ly", ly);
                // The id is added only for a real industry choice. A null, empty or "不限" value
                // leaves lyId out of the bundle entirely.
                if (!TextUtils.isEmpty(ly) && !ly.equals("不限")) {
                    bundle.putString("lyId", SharedPreferenceUtil.getStringData("lyId"));
                }
                bundle.putString("gsxz", gsxz);
                bundle.putString("gsgm", gsgm);
                bundle.putString("gzlx", gzlx);
                // Joins the names of checked rows in list order with commas. For example, rows 2
                // and 5 checked with names A and E give "A,E". An empty list or no checked row
                // gives "".
                String ss = "";
                for (int i = 0; i < zwldBeanList.size(); i++) {
                    if (zwldBeanList.get(i).isCheck()) {
                        if (TextUtils.isEmpty(ss)) {
                            ss = zwldBeanList.get(i).getZwld();
                        } else {
                            ss = ss + "," + zwldBeanList.get(i).getZwld();
                        }
                    }
                }
                bundle.putString("zwld", ss);
                intent.putExtras(bundle);
                // setResult has to run before finish so the caller receives this bundle.
                setResult(REQUESTCODEMENU, intent);
                finish();
                break;
        }
    }

    /**
     * 获取全部信息
     */
    private void initData() {
        OkHttpUtils.get()
                .url("https://www.jobsite.example/jobApi/getScreeningCriteria.ashx")
                .build()
                .execute(new StringCallback() {
                    // Request failures are ignored, so the grids stay empty and the clear button
                    // skips its adapter resets.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "获取全部信息" + response);
                        // The whole JSON reply is mapped onto ScreeningAllBean. No grid is built
                        // unless its state equals "OK".
                        screeningAllBean = new Gson().fromJson(response, ScreeningAllBean.class);
                        if (screeningAllBean.getState().equals("OK")) {                          //判断响应正确

                            //获取更新时间信息
                            time();

                            //获取学历信息
                            getEducation();

                            //获取薪资信息
                            getMoney();

                            //获取工龄信息
                            getgl();

                            //获取行业领域信息
                            getHyly();

                            //获取公司性质信息
                            getGsxz();

                            //获取公司规模信息
                            getGsgm();

                            //获取工作类型信息
                            getGzlx();

                            // Built last. The clear button treats this adapter's existence as the
                            // sign that all grids were built.
                            getFldy();
                        }
                    }
                });
    }

    /**
     * 更新时间
     */
    public void time() {
        // Update-time choices are fixed in code rather than taken from the reply, so this group
        // reads no data index.
        timeList = new ArrayList<>();
        timeList.add("不限");
        timeList.add("近三天");
        timeList.add("近一周");
        timeList.add("近两周");
        timeList.add("近一个月");
        timeList.add("近两个月");
        timeList.add("近三个月");
        timeList.add("近六个月");
        timeList.add("近一年");
        // Picks the index whose label equals the passed value. For example, time "近一周" selects 2.
        // An empty value or no match keeps 0.
        int timePos = 0;
        if (!TextUtils.isEmpty(time)) {
            for (int i = 0; i < timeList.size(); i++) {
                if (timeList.get(i).equals(time)) {
                    timePos = i;
                }
            }
        }
        timeAdapter = new JobUpdataTimeAdapter(this, timeList);
        timeAdapter.setDefSelect(timePos);
        mRvGxsj.setAdapter(timeAdapter);
        // Three columns per row, the same grid used by every group on this screen.
        mRvGxsj.setLayoutManager(new GridLayoutManager(this, 3));
        timeAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Stores the label rather than the index, because confirm returns the label and
                // later preselection matches on it.
                timeAdapter.setDefSelect(position);
                time = timeList.get(position);
            }
        });
    }

    /**
     * 学历要求
     */
    private void getEducation() {
        educationList = new ArrayList<>();
        educationList.add("不限");
        // Entries of data[0] are appended after "不限", so server entry i sits at list position i +
        // 1.
        for (int i = 0; i < screeningAllBean.getData().get(0).getJson().size(); i++) {
            educationList.add(screeningAllBean.getData().get(0).getJson().get(i).getName());
        }
        // Same matching as the update-time group: the passed label picks its position, otherwise
        // 0.
        int educationPos = 0;
        if (!TextUtils.isEmpty(education)) {
            for (int i = 0; i < educationList.size(); i++) {
                if (educationList.get(i).equals(education)) {
                    educationPos = i;
                }
            }
        }
        jobEducationAdapter = new JobEducationAdapter(this, educationList);
        jobEducationAdapter.setDefSelect(educationPos);
        mRvXlyq.setLayoutManager(new GridLayoutManager(this, 3));
        mRvXlyq.setAdapter(jobEducationAdapter);
        jobEducationAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                jobEducationAdapter.setDefSelect(position);
                // Tapping position 0 stores "不限", matching what the clear button writes.
                education = educationList.get(position);
            }
        });
    }

    /**
     * 薪资范围
     */
    private void getMoney() {
        monthSalarList = new ArrayList<>();
        monthSalarList.add("不限");
        // Entries of data[1] follow "不限", so the incoming yxfw must equal a server name to be
        // preselected.
        for (int i = 0; i < screeningAllBean.getData().get(1).getJson().size(); i++) {
            monthSalarList.add(screeningAllBean.getData().get(1).getJson().get(i).getName());
        }
        int moneyPos = 0;
        if (!TextUtils.isEmpty(yxfw)) {
            for (int i = 0; i < monthSalarList.size(); i++) {
                if (monthSalarList.get(i).equals(yxfw)) {
                    moneyPos = i;
                }
            }
        }
        monthSalaryAdapter = new JobMonthSalaryAdapter(this, monthSalarList);
        monthSalaryAdapter.setDefSelect(moneyPos);
        mRvXzdy.setAdapter(monthSalaryAdapter);
        mRvXzdy.setLayoutManager(new GridLayoutManager(this, 3));
        monthSalaryAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                monthSalaryAdapter.setDefSelect(position);
                yxfw = monthSalarList.get(position);
            }
        });
    }

    /**
     * 工作年限
     */
    private void getgl() {
        workYearList = new ArrayList<>();
        workYearList.add("不限");
        // Entries of data[2] follow "不限". An incoming gznx that matches none of them leaves
        // position 0 selected.
        for (int i = 0; i < screeningAllBean.getData().get(2).getJson().size(); i++) {
            workYearList.add(screeningAllBean.getData().get(2).getJson().get(i).getName());
        }
        int workyearPos = 0;
        if (!TextUtils.isEmpty(gznx)) {
            for (int i = 0; i < workYearList.size(); i++) {
                if (workYearList.get(i).equals(gznx)) {
                    workyearPos = i;
                }
            }
        }
        jobWorkYearsAdapter = new JobWorkYearsAdapter(this, workYearList);
        jobWorkYearsAdapter.setDefSelect(workyearPos);
        mRvJyyq.setAdapter(jobWorkYearsAdapter);
        mRvJyyq.setLayoutManager(new GridLayoutManager(this, 3));
        jobWorkYearsAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                jobWorkYearsAdapter.setDefSelect(position);
                gznx = workYearList.get(position);
            }
        });
    }

    /**
     * 行业领域
     */
    private void getHyly() {
        hylyList = new ArrayList<>();
        hylyList.add("不限");
        // Entries of data[3] follow "不限". The id lookup in the tap handler depends on this
        // one-slot offset.
        for (int i = 0; i < screeningAllBean.getData().get(3).getJson().size(); i++) {
            hylyList.add(screeningAllBean.getData().get(3).getJson().get(i).getName());
        }
        int lyPos = 0;
        if (!TextUtils.isEmpty(ly)) {
            for (int i = 0; i < hylyList.size(); i++) {
                if (hylyList.get(i).equals(ly)) {
                    lyPos = i;
                }
            }
        }
        jobMenuHylyAdapter = new JobMenuHylyAdapter(this, hylyList);
        jobMenuHylyAdapter.setDefSelect(lyPos);
        mRvHyly.setAdapter(jobMenuHylyAdapter);
        mRvHyly.setLayoutManager(new GridLayoutManager(this, 3));
        jobMenuHylyAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                jobMenuHylyAdapter.setDefSelect(position);
                // Logs each tapped position under the "waa" tag.
                Log.e("waa", "p" + position);
                // Position 0 is the "不限" slot and has no server entry, so the id lookup subtracts
                // one. For example, tapping position 3 reads entry 2 of data[3].
                if (position != 0) {
                    lyId = screeningAllBean.getData().get(3).getJson().get(position - 1).getId();
                    // Persisted because confirm reads the id back from SharedPreferenceUtil. A
                    // "不限" tap leaves any earlier stored id in place, but confirm omits it in that
                    // case.
                    SharedPreferenceUtil.SaveData("lyId", lyId);
                }
                ly = hylyList.get(position);
            }
        });
    }

    /**
     * 公司性质
     */
    private void getGsxz() {
        gsxzList = new ArrayList<>();
        gsxzList.add("不限");
        // Entries of data[4] follow "不限", with the same offset and matching rules as the groups
        // above.
        for (int i = 0; i < screeningAllBean.getData().get(4).getJson().size(); i++) {
            gsxzList.add(screeningAllBean.getData().get(4).getJson().get(i).getName());
        }
        int gsxzPos = 0;
        if (!TextUtils.isEmpty(gsxz)) {
            for (int i = 0; i < gsxzList.size(); i++) {
                if (gsxzList.get(i).equals(gsxz)) {
                    gsxzPos = i;
                }
            }
        }
        jobMenuGsxzAdapter = new JobMenuGsxzAdapter(this, gsxzList);
        jobMenuGsxzAdapter.setDefSelect(gsxzPos);
        mRvGsxz.setAdapter(jobMenuGsxzAdapter);
        mRvGsxz.setLayoutManager(new GridLayoutManager(this, 3));
        jobMenuGsxzAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                jobMenuGsxzAdapter.setDefSelect(position);
                gsxz = gsxzList.get(position);
            }
        });
    }

    /**
     * 公司规模
     */
    private void getGsgm() {
        gsgmList = new ArrayList<>();
        gsgmList.add("不限");
        // Entries of data[5] follow "不限", with the same offset and matching rules as the groups
        // above.
        for (int i = 0; i < screeningAllBean.getData().get(5).getJson().size(); i++) {
            gsgmList.add(screeningAllBean.getData().get(5).getJson().get(i).getName());
        }
        int gsgmPos = 0;
        if (!TextUtils.isEmpty(gsgm)) {
            for (int i = 0; i < gsgmList.size(); i++) {
                if (gsgmList.get(i).equals(gsgm)) {
                    gsgmPos = i;
                }
            }
        }
        jobMenuGsgmAdapter = new JobMenuGsgmAdapter(this, gsgmList);
        jobMenuGsgmAdapter.setDefSelect(gsgmPos);
        mRvGsgm.setAdapter(jobMenuGsgmAdapter);
        mRvGsgm.setLayoutManager(new GridLayoutManager(this, 3));
        jobMenuGsgmAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                jobMenuGsgmAdapter.setDefSelect(position);
                gsgm = gsgmList.get(position);
            }
        });
    }

    /**
     * 工作类型
     */
    private void getGzlx() {
        // Work types are fixed in code, like the update times, so the reply is not consulted for
        // this group.
        gzlxList = new ArrayList<>();
        gzlxList.add("不限");
        gzlxList.add("全职");
        gzlxList.add("兼职");
        gzlxList.add("实习");
        gzlxList.add("校园");
        int gzlxPos = 0;
        if (!TextUtils.isEmpty(gzlx)) {
            for (int i = 0; i < gzlxList.size(); i++) {
                if (gzlxList.get(i).equals(gzlx)) {
                    gzlxPos = i;
                }
            }
        }
        jobMenuGzlxAdapter = new JobMenuGzlxAdapter(this, gzlxList);
        jobMenuGzlxAdapter.setDefSelect(gzlxPos);
        mRvGzlx.setLayoutManager(new GridLayoutManager(this, 3));
        mRvGzlx.setAdapter(jobMenuGzlxAdapter);
        jobMenuGzlxAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                jobMenuGzlxAdapter.setDefSelect(position);
                gzlx = gzlxList.get(position);
            }
        });
    }

    /**
     * 多选条目，已选项来自逗号分隔的 zwld
     */
    private void getFldy() {
        fldyList = new ArrayList<>();
        fldyList.add("不限");
        // Entries of data[6] follow "不限" at index 0.
        for (int i = 0; i < screeningAllBean.getData().get(6).getJson().size(); i++) {
            fldyList.add(screeningAllBean.getData().get(6).getJson().get(i).getName());
        }
        // Wraps every label, including "不限", in a ZwldBean, so each row carries its own check
        // flag.
        for (int i = 0; i < fldyList.size(); i++) {
            zwldBean = new ZwldBean();
            zwldBean.setCheck(false);
            zwldBean.setZwld(fldyList.get(i));
            zwldBeanList.add(zwldBean);
        }
        // With no incoming zwld the "不限" row starts checked. Otherwise every row starts unchecked
        // until the matching step below.
        if (TextUtils.isEmpty(zwld)) {
            zwldBeanList.get(0).setCheck(true);
        } else {
            zwldBeanList.get(0).setCheck(false);
        }
        jobMenuFldyAdapter = new JobMenuFldyAdapter(this, zwldBeanList);
        if (!TextUtils.isEmpty(zwld)) {
            strZwld.clear();
            // Splits the comma-joined value that confirm produces. For example, "A,E" becomes [A,
            // E], and each row whose label equals a part is checked.
            strZwld = Arrays.asList(zwld.split(","));
            for (int i = 0; i < zwldBeanList.size(); i++) {
                for (int j = 0; j < strZwld.size(); j++) {
                    if (zwldBeanList.get(i).getZwld().equals(strZwld.get(j))) {
                        zwldBeanList.get(i).setCheck(true);
                        int zwldPos = i;
                        // Every match is checked, but the adapter's default selection ends on the
                        // index of the last matching row.
                        jobMenuFldyAdapter.setDefSelect(zwldPos);
                    }
                }
            }
        }
        mRvFldy.setAdapter(jobMenuFldyAdapter);
        mRvFldy.setLayoutManager(new GridLayoutManager(this, 3));
        jobMenuFldyAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Only the adapter's selection is set here. Confirm reads the check flags in
                // zwldBeanList, not this selection.
                jobMenuFldyAdapter.setDefSelect(position);
            }
        });
    }

}
