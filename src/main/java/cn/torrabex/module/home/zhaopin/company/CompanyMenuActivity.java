/*
 * Shows a filter panel with five single-choice grids (update time, education, salary, work years
 * and work status) and returns the chosen values to the caller. onCreate reads the current values
 * from the extras first, builds the two fixed lists locally and requests the other three over
 * HTTP. Each list starts with "不限", and each grid preselects the entry equal to the incoming
 * value, falling back to index 0. A tap stores the chosen entry in the matching String field;
 * tv_ok packs those fields into a Bundle, while tv_del resets every grid to its first entry.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.JobEducationAdapter;
import cn.torrabex.adapter.JobMenuGzztAdapter;
import cn.torrabex.adapter.JobMonthSalaryAdapter;
import cn.torrabex.adapter.JobUpdataTimeAdapter;
import cn.torrabex.adapter.JobWorkYearsAdapter;
import cn.torrabex.bean.EducationBean;
import cn.torrabex.bean.MoneyBean;
import cn.torrabex.bean.WorkYearsBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CompanyMenuActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvClose;
    private TextView mTvName;
    private RecyclerView mRvGxsj;
    private RecyclerView mRvXlyq;
    private RecyclerView mRvXzdy;
    private RecyclerView mRvJyyq;
    private RecyclerView mRvGzzt;
    private TextView mTvDel;
    private TextView mTvOk;
    /**
     * Label lists backing the five grids; a selection is stored as the label at the tapped index,
     * except for work status.
     */
    List<String> timeList;
    List<String> educationList;
    List<String> monthSalarList;
    List<String> workYearList;
    List<String> gzztList;
    EducationBean educationBean;
    MoneyBean moneyBean;
    WorkYearsBean workYearsBean;
    JobUpdataTimeAdapter timeAdapter;
    JobEducationAdapter jobEducationAdapter;
    JobMonthSalaryAdapter monthSalaryAdapter;
    JobWorkYearsAdapter jobWorkYearsAdapter;
    JobMenuGzztAdapter jobMenuGzztAdapter;
    /**
     * Current selections, sent back under the keys gxsj, xlyq, yxfw, gznx and gzzt; once a status
     * is tapped or reset, gzzt holds a status code rather than a label.
     */
    String time;
    String education;
    String yxfw;
    String gznx;
    String gzzt;

    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    public final static int REQUESTCODEMENU = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_menu);
        initView();
        // Extras must be read before initData and getGzzt, because both use time and gzzt to find
        // the preselected position.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            time = bundle.getString("gxsj");
            education = bundle.getString("xlyq");
            yxfw = bundle.getString("yxfw");
            gznx = bundle.getString("gznx");
            gzzt = bundle.getString("gzzt");
        }
        initData();
        // Three independent requests; each adapter stays null until its response is handled.
        getEducation();
        getMoney();
        getgl();
        getGzzt();
    }

    private void initView() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mRvGxsj = (RecyclerView) findViewById(R.id.rv_gxsj);
        mRvXlyq = (RecyclerView) findViewById(R.id.rv_xlyq);
        mRvXzdy = (RecyclerView) findViewById(R.id.rv_xzdy);
        mRvJyyq = (RecyclerView) findViewById(R.id.rv_jyyq);
        mRvGzzt = (RecyclerView) findViewById(R.id.rv_gzzt);
        mTvDel = (TextView) findViewById(R.id.tv_del);
        mTvDel.setOnClickListener(this);
        mTvOk = (TextView) findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Finishes without calling setResult, so no filter values are returned.
                finish();
                break;
            case R.id.tv_del:
                // timeAdapter and jobMenuGzztAdapter are built synchronously in onCreate, so only
                // the three network-backed adapters need null checks.
                timeAdapter.setDefSelect(0);
                timeAdapter.notifyDataSetChanged();
                // timeList.get(0) is "不限", the same label the next three fields are reset to.
                time = timeList.get(0);
                if (jobEducationAdapter != null) {
                    jobEducationAdapter.setDefSelect(0);
                    jobEducationAdapter.notifyDataSetChanged();
                }
                education = "不限";
                if (monthSalaryAdapter != null) {
                    monthSalaryAdapter.setDefSelect(0);
                    monthSalaryAdapter.notifyDataSetChanged();
                }
                yxfw = "不限";
                if (jobWorkYearsAdapter != null) {
                    jobWorkYearsAdapter.setDefSelect(0);
                    jobWorkYearsAdapter.notifyDataSetChanged();
                }
                gznx = "不限";
                jobMenuGzztAdapter.setDefSelect(0);
                jobMenuGzztAdapter.notifyDataSetChanged();
                // Status resets to the empty code, the same code a tap on "不限" produces.
                gzzt = "";
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                // Values go back under the same keys that onCreate reads them from.
                Bundle bundle = new Bundle();
                bundle.putString("gxsj", time);
                bundle.putString("xlyq", education);
                bundle.putString("yxfw", yxfw);
                bundle.putString("gznx", gznx);
                bundle.putString("gzzt", gzzt);
                intent.putExtras(bundle);
                setResult(REQUESTCODEMENU, intent);
                finish();
                break;
        }
    }

    private void initData() {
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
        // Position stays 0 when time is empty or matches no label; with duplicates the last match
        // would win. Example: time "近一周" gives index 2.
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
        // Three columns, so the nine labels fill three rows.
        mRvGxsj.setLayoutManager(new GridLayoutManager(this, 3));


        timeAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The marked position and the stored label change together; tv_ok reads only the
                // label.
                timeAdapter.setDefSelect(position);
                time = timeList.get(position);
            }
        });
    }

    private void getEducation() {
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getEducation.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The list is rebuilt on each response with "不限" at index 0, so position 0
                        // always means no filter.
                        educationBean = new Gson().fromJson(response, EducationBean.class);
                        educationList = new ArrayList<>();
                        educationList.add("不限");
                        // Only the first inner list of the JSON array is used. Example: entries X
                        // and Y give ["不限", X, Y], and an incoming education of Y selects index 2.
                        for (int i = 0; i < educationBean.getJson().get(0).size(); i++) {
                            educationList.add(educationBean.getJson().get(0).get(i).getXl());
                        }

                        int educationPos = 0;
                        if (!TextUtils.isEmpty(education)) {
                            for (int i = 0; i < educationList.size(); i++) {
                                if (educationList.get(i).equals(education)) {
                                    educationPos = i;
                                }
                            }
                        }

                        // Built inside the callback because the list only exists once the response
                        // has been parsed.
                        jobEducationAdapter = new JobEducationAdapter(CompanyMenuActivity.this, educationList);
                        jobEducationAdapter.setDefSelect(educationPos);
                        mRvXlyq.setLayoutManager(new GridLayoutManager(CompanyMenuActivity.this, 3));
                        mRvXlyq.setAdapter(jobEducationAdapter);

                        jobEducationAdapter.setOnClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                jobEducationAdapter.setDefSelect(position);
                                education = educationList.get(position);
                            }
                        });
                    }
                });
    }

    /**
     * Same steps as getEducation, for salary ranges: labels come from getYxfw and the selection is
     * stored in yxfw.
     */
    private void getMoney() {
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getSalary.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        moneyBean = new Gson().fromJson(response, MoneyBean.class);
                        monthSalarList = new ArrayList<>();
                        monthSalarList.add("不限");
                        for (int i = 0; i < moneyBean.getJson().get(0).size(); i++) {
                            monthSalarList.add(moneyBean.getJson().get(0).get(i).getYxfw());
                        }
                        int moneyPos = 0;
                        if (!TextUtils.isEmpty(yxfw)) {
                            for (int i = 0; i < monthSalarList.size(); i++) {
                                if (monthSalarList.get(i).equals(yxfw)) {
                                    moneyPos = i;
                                }
                            }
                        }
                        monthSalaryAdapter = new JobMonthSalaryAdapter(CompanyMenuActivity.this, monthSalarList);
                        monthSalaryAdapter.setDefSelect(moneyPos);
                        mRvXzdy.setAdapter(monthSalaryAdapter);
                        mRvXzdy.setLayoutManager(new GridLayoutManager(CompanyMenuActivity.this, 3));

                        monthSalaryAdapter.setOnClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                monthSalaryAdapter.setDefSelect(position);
                                yxfw = monthSalarList.get(position);
                            }
                        });

                    }
                });
    }

    /**
     * Same steps again for work years, with labels from getGl and the selection stored in gznx.
     */
    private void getgl() {
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getgl.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        workYearsBean = new Gson().fromJson(response, WorkYearsBean.class);


                        workYearList = new ArrayList<>();
                        workYearList.add("不限");
                        for (int i = 0; i < workYearsBean.getJson().get(0).size(); i++) {
                            workYearList.add(workYearsBean.getJson().get(0).get(i).getGl());
                        }

                        int workyearPos = 0;
                        if (!TextUtils.isEmpty(gznx)) {
                            for (int i = 0; i < workYearList.size(); i++) {
                                if (workYearList.get(i).equals(gznx)) {
                                    workyearPos = i;
                                }
                            }
                        }

                        jobWorkYearsAdapter = new JobWorkYearsAdapter(CompanyMenuActivity.this, workYearList);
                        jobWorkYearsAdapter.setDefSelect(workyearPos);
                        mRvJyyq.setAdapter(jobWorkYearsAdapter);
                        mRvJyyq.setLayoutManager(new GridLayoutManager(CompanyMenuActivity.this, 3));

                        jobWorkYearsAdapter.setOnClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                jobWorkYearsAdapter.setDefSelect(position);
                                gznx = workYearList.get(position);
                            }
                        });

                    }
                });
    }

    private void getGzzt() {
        // Built locally, so this grid is available even when every request fails.
        gzztList = new ArrayList<>();
        gzztList.add("不限");
        gzztList.add("正在找工作");
        gzztList.add("在职");

        int gzztPos = 0;
        // The incoming gzzt is compared with the labels; if it equals none of them, index 0 stays
        // selected.
        if (!TextUtils.isEmpty(gzzt)) {
            for (int i = 0; i < gzztList.size(); i++) {
                if (gzztList.get(i).equals(gzzt)) {
                    gzztPos = i;
                }
            }
        }
        jobMenuGzztAdapter = new JobMenuGzztAdapter(this, gzztList);
        jobMenuGzztAdapter.setDefSelect(gzztPos);
        mRvGzzt.setAdapter(jobMenuGzztAdapter);
        mRvGzzt.setLayoutManager(new GridLayoutManager(this, 3));

        jobMenuGzztAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The highlight follows the tapped position, while gzzt receives a code rather
                // than the label.
                jobMenuGzztAdapter.setDefSelect(position);

                String txt = gzztList.get(position);

                // Map the shown label to the status code sent back
                if (txt.equals("不限")) {
                    gzzt = "";
                } else if (txt.equals("正在找工作")) {
                    // Example: tapping "在职" at position 2 stores "2"; a label outside these three
                    // would leave gzzt unchanged.
                    gzzt = "1";
                } else if (txt.equals("在职")) {
                    gzzt = "2";
                }
            }
        });
    }
}
