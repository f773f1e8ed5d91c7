/*
 * Collects a job-intention form and posts it to the server. A two-level province/city picker is
 * built from city data fetched at startup. Four other fields are filled by starting other
 * activities for a result; their values come back through onActivityResult and are kept in fields
 * such as netCity, netZnFl1, netZnFl2, netHyly and pj until submit. Tapping tv_finish checks the
 * fields in a fixed order, sends them with addWorkIntent, and on an "OK" state saves the resume
 * number and opens ZPhomeActivity. pvOptions stays null until the first city response arrives, so
 * onClick must check it before showing.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.CityBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.myview.Pickers;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * One onClick switch handles every tappable field; each case also sets which single field may take
 * focus, and that focus drives the label colours set up in onViewFouce.
 */
public class WorkIntentionActivity extends AppCompatActivity implements View.OnClickListener {
    // 选择地址数据封装
    private CityBean cityBean;
    /**
     * Holds one inner list of city names per province, in the same order as cityBean.getJson();
     * the picker returns positions that index both lists, so the two must stay aligned.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();            //城市
    private List<Pickers> list = new ArrayList<>();                                  //省份

    /**
     * Built in initOptionPicker after each successful city response and replaced on every rebuild.
     */
    private OptionsPickerView pvOptions;

    private TextView mTvQwgzd;
    private TextView mEtQwgzd;
    private TextView mTvZwfl;
    private TextView mEtZwfl;
    private TextView mTvZwmc;
    private EditText mEtZwmc;
    private TextView mTvQwyx;
    private TextView mEtQwyx;
    private TextView mTvQzHyly;
    private TextView mEtQzHyly;
    private TextView mTvIncome;
    private TextView mEtZwpj;
    private TextView mTvFinish;

    /**
     * Read from shared preferences in onCreate and sent as the uid parameter on submit.
     */
    String uid;
    /**
     * Taken from the launching intent's "jlbh" extra; it stays null if the intent carries no
     * extras, and is saved back to preferences only after a successful submit.
     */
    String jlbh;
    private String money;
    /**
     * Full self-assessment text returned by SelfAssessmentActivity; it is passed back into that
     * activity on the next open and sent as zwpj on submit.
     */
    String pj;
    /**
     * Submit sends netZnFl2 when it is non-empty, otherwise netZnFl1.
     */
    String netZnFl1;
    String netZnFl2;
    /**
     * Server-side industry value from the "netHyly" extra, kept apart from the text shown in
     * mEtQzHyly.
     */
    String netHyly;
    /**
     * Set only by the city picker, in the form "c_" + city id + "_" + city name.
     */
    String netCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before onViewFouce because the focus listeners attach to the views it
        // finds; getCity only starts an asynchronous fetch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_intention);
        initView();
        onViewFouce();
        getCity();
        uid = SharedPreferenceUtil.getStringData("userId");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without this extra, jlbh stays null and is sent as a null bh value.
            jlbh = extras.getString("jlbh");
        }
    }

    /**
     * Binds every view and attaches this activity as click listener to each input field and to
     * tv_finish.
     */
    private void initView() {
        mTvQwgzd = (TextView) findViewById(R.id.tv_qwgzd);
        mEtQwgzd = (TextView) findViewById(R.id.et_qwgzd);
        mEtQwgzd.setOnClickListener(this);
        mTvZwfl = (TextView) findViewById(R.id.tv_zwfl);
        mEtZwfl = (TextView) findViewById(R.id.et_zwfl);
        mEtZwfl.setOnClickListener(this);
        mTvZwmc = (TextView) findViewById(R.id.tv_zwmc);
        mEtZwmc = (EditText) findViewById(R.id.et_zwmc);
        mEtZwmc.setOnClickListener(this);
        mTvQwyx = (TextView) findViewById(R.id.tv_qwyx);
        mEtQwyx = (TextView) findViewById(R.id.et_qwyx);
        mEtQwyx.setOnClickListener(this);
        mTvQzHyly = (TextView) findViewById(R.id.tv_qz_hyly);
        mEtQzHyly = (TextView) findViewById(R.id.et_qz_hyly);
        mEtQzHyly.setOnClickListener(this);
        mTvIncome = (TextView) findViewById(R.id.tv_income);
        mEtZwpj = (TextView) findViewById(R.id.et_zwpj);
        mEtZwpj.setOnClickListener(this);
        mTvFinish = (TextView) findViewById(R.id.tv_finish);
        mTvFinish.setOnClickListener(this);
        // Making these fields non-focusable means the first tap fires onClick instead of only
        // taking focus; onClick then enables focus on the tapped field alone.
        mEtZwmc.setFocusableInTouchMode(false);
        mEtZwmc.setFocusable(false);
        mEtZwpj.setFocusableInTouchMode(false);
        mEtZwpj.setFocusable(false);
    }

    @Override
    public void onClick(View view) {
        // Each field case turns off focus on the other input fields, then makes the tapped one
        // focusable and requests focus, which fires its focus listener so its label is shown in
        // the active colour.
        switch (view.getId()) {
            case R.id.et_qwgzd:
                // Hides any keyboard opened from mEtZwmc before the picker overlays the screen.
                KeyBoardUtils.closeKeybord(mEtZwmc, WorkIntentionActivity.this);
                mEtZwfl.setFocusableInTouchMode(false);
                mEtZwfl.setFocusable(false);
                mEtZwmc.setFocusableInTouchMode(false);
                mEtZwmc.setFocusable(false);
                mEtQwyx.setFocusableInTouchMode(false);
                mEtQwyx.setFocusable(false);
                mEtQzHyly.setFocusableInTouchMode(false);
                mEtQzHyly.setFocusable(false);
                mEtZwpj.setFocusableInTouchMode(false);
                mEtZwpj.setFocusable(false);
                mEtQwgzd.setFocusableInTouchMode(true);
                mEtQwgzd.setFocusable(true);
                mEtQwgzd.requestFocus();
                // If the city data has not arrived yet, this tap only fetches it again;
                // initOptionPicker builds but does not show the picker, so a second tap is needed.
                if (pvOptions != null)
                    pvOptions.show();// 弹出条件选择器
                else
                    getCity();
                break;
            case R.id.et_zwfl://职位分类
                mEtQwgzd.setFocusableInTouchMode(false);
                mEtQwgzd.setFocusable(false);
                mEtZwmc.setFocusableInTouchMode(false);
                mEtZwmc.setFocusable(false);
                mEtQwyx.setFocusableInTouchMode(false);
                mEtQwyx.setFocusable(false);
                mEtQzHyly.setFocusableInTouchMode(false);
                mEtQzHyly.setFocusable(false);
                mEtZwpj.setFocusableInTouchMode(false);
                mEtZwpj.setFocusable(false);

                mEtZwfl.setFocusableInTouchMode(true);
                mEtZwfl.setFocusable(true);
                mEtZwfl.requestFocus();

                Intent functionIntent = new Intent(WorkIntentionActivity.this, FunctionActivity.class);
                // The returned category text and the znfl1/znfl2 values are handled under
                // REQUECT_CODE_ZN in onActivityResult.
                startActivityForResult(functionIntent, REQUECT_CODE_ZN);
                break;
            case R.id.et_zwmc://职位名称
                mEtQwgzd.setFocusableInTouchMode(false);
                mEtQwgzd.setFocusable(false);
                mEtZwfl.setFocusableInTouchMode(false);
                mEtZwfl.setFocusable(false);
                mEtQwyx.setFocusableInTouchMode(false);
                mEtQwyx.setFocusable(false);
                mEtQzHyly.setFocusableInTouchMode(false);
                mEtQzHyly.setFocusable(false);
                mEtZwpj.setFocusableInTouchMode(false);
                mEtZwpj.setFocusable(false);
                // mEtZwmc is the only EditText, so enabling focus here lets the user type the
                // value directly; no other activity is started.
                mEtZwmc.setFocusableInTouchMode(true);
                mEtZwmc.setFocusable(true);
                mEtZwmc.requestFocus();
                break;

            case R.id.et_qwyx://期望月薪
                mEtZwfl.setFocusableInTouchMode(false);
                mEtZwfl.setFocusable(false);
                mEtZwmc.setFocusableInTouchMode(false);
                mEtZwmc.setFocusable(false);
                mEtQwgzd.setFocusableInTouchMode(false);
                mEtQwgzd.setFocusable(false);
                mEtQzHyly.setFocusableInTouchMode(false);
                mEtQzHyly.setFocusable(false);
                mEtZwpj.setFocusableInTouchMode(false);
                mEtZwpj.setFocusable(false);
                mEtQwyx.setFocusableInTouchMode(true);
                mEtQwyx.setFocusable(true);
                mEtQwyx.requestFocus();

                Intent moneyIntent = new Intent(WorkIntentionActivity.this, MoneySelectActivity.class);
                // MoneySelectActivity returns its choice in the "money" extra, handled under
                // REQUECT_CODE_MONEY.
                startActivityForResult(moneyIntent, REQUECT_CODE_MONEY);
                break;

            case R.id.et_qz_hyly://期望行业领域
                mEtZwfl.setFocusableInTouchMode(false);
                mEtZwfl.setFocusable(false);
                mEtZwmc.setFocusableInTouchMode(false);
                mEtZwmc.setFocusable(false);
                mEtQwgzd.setFocusableInTouchMode(false);
                mEtQwgzd.setFocusable(false);
                mEtZwpj.setFocusableInTouchMode(false);
                mEtZwpj.setFocusable(false);
                mEtQwyx.setFocusableInTouchMode(false);
                mEtQwyx.setFocusable(false);
                mEtQzHyly.setFocusableInTouchMode(true);
                mEtQzHyly.setFocusable(true);
                mEtQzHyly.requestFocus();

                Intent hylyIntent = new Intent(WorkIntentionActivity.this, IndustryFieldActivity.class);
                // IndustryFieldActivity returns display text in "hyly" and the submitted value in
                // "netHyly".
                startActivityForResult(hylyIntent, REQUECT_CODE_HY);
                break;
            case R.id.et_zwpj://自我评价
                mEtZwfl.setFocusableInTouchMode(false);
                mEtZwfl.setFocusable(false);
                mEtZwmc.setFocusableInTouchMode(false);
                mEtZwmc.setFocusable(false);
                mEtQwgzd.setFocusableInTouchMode(false);
                mEtQwgzd.setFocusable(false);
                mEtQwyx.setFocusableInTouchMode(false);
                mEtQwyx.setFocusable(false);
                mEtQzHyly.setFocusableInTouchMode(false);
                mEtQzHyly.setFocusable(false);
                mEtZwpj.setFocusableInTouchMode(true);
                mEtZwpj.setFocusable(true);
                mEtZwpj.requestFocus();

                Intent assessmentIntent = new Intent(WorkIntentionActivity.this, SelfAssessmentActivity.class);
                Bundle bundle = new Bundle();
                // pj is null on the first open, so the extra is then a null string.
                bundle.putString("pj", pj);
                assessmentIntent.putExtras(bundle);
                startActivityForResult(assessmentIntent, REQUECT_CODE_PJ);
                break;
            // Checks run in a fixed order and the first failing one shows a toast and stops; most
            // checks compare against the exact placeholder text, so that text must match what the
            // layout and onActivityResult put into each field.
            case R.id.tv_finish://完成
                //期望工作地是否有了
                if (mEtQwgzd.getText().toString().equals("请填入期望工作地点"))
                    ToastUtils.show(this, "请填写期望工作地");
                else {
                    // The category field is rejected when empty and also when it still shows the
                    // placeholder that onActivityResult restores after an empty result.
                    if (TextUtils.isEmpty(mEtZwfl.getText().toString())
                            || mEtZwfl.getText().toString().equals("职位分类"))
                        ToastUtils.show(this, "请填写职位分类");
                    else {
                        // mEtZwmc is typed text with no placeholder value, so only emptiness is
                        // checked.
                        if (TextUtils.isEmpty(mEtZwmc.getText().toString()))
                            ToastUtils.show(this, "请填写职位名称");
                        else {
                            if (mEtQwyx.getText().toString().equals("期望月薪"))
                                ToastUtils.show(this, "请填写期望月薪");
                            else {
                                if (mEtQzHyly.getText().toString().equals("行业领域"))
                                    ToastUtils.show(this, "请填写行业领域");
                                else {
                                    //提交
                                    String zn;
                                    // For example, znfl1 "a" and an empty znfl2 give zn = "a";
                                    // znfl1 "a" and znfl2 "b" give zn = "b".
                                    if (TextUtils.isEmpty(netZnFl2)) {
                                        zn = netZnFl1;
                                    } else {
                                        zn = netZnFl2;
                                    }

                                    // The salary sent is the text shown in mEtQwyx, while city,
                                    // industry and self-assessment use the stored values instead
                                    // of their display text.
                                    addWorkIntent(uid, this.jlbh, mEtQwyx.getText().toString(),
                                            netCity, zn, mEtZwmc.getText().toString(), netHyly, pj
                                    );
                                }
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * For each listed field, gaining focus shows its label in the top_lan colour; losing focus
     * hides the label while the field still shows its placeholder or is empty, and otherwise keeps
     * it visible in the basi colour.
     */
    private void onViewFouce() {
        mEtQwgzd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvQwgzd.setVisibility(View.VISIBLE);
                    mTvQwgzd.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (mEtQwgzd.getText().toString().equals("请填入期望工作地点")) {
                        mTvQwgzd.setVisibility(View.GONE);
                    } else {
                        mTvQwgzd.setVisibility(View.VISIBLE);
                        mTvQwgzd.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtZwfl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvZwfl.setVisibility(View.VISIBLE);
                    mTvZwfl.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (mEtZwfl.getText().toString().equals("职位分类")) {
                        mTvZwfl.setVisibility(View.GONE);
                    } else {
                        mTvZwfl.setVisibility(View.VISIBLE);
                        mTvZwfl.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtZwmc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvZwmc.setVisibility(View.VISIBLE);
                    mTvZwmc.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (TextUtils.isEmpty(mEtZwmc.getText().toString())) {
                        mTvZwmc.setVisibility(View.GONE);
                    } else {
                        mTvZwmc.setVisibility(View.VISIBLE);
                        mTvZwmc.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtQwyx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvQwyx.setVisibility(View.VISIBLE);
                    mTvQwyx.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (mEtQwyx.getText().toString().equals("期望月薪")) {
                        mTvQwyx.setVisibility(View.GONE);
                    } else {
                        mTvQwyx.setVisibility(View.VISIBLE);
                        mTvQwyx.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        // The self-assessment field drives the mTvIncome label.
        mEtZwpj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvIncome.setVisibility(View.VISIBLE);
                    mTvIncome.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (TextUtils.isEmpty(mEtZwpj.getText().toString())) {
                        mTvIncome.setVisibility(View.GONE);
                    } else {
                        mTvIncome.setVisibility(View.VISIBLE);
                        mTvIncome.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
    }

    /**
     * Builds the form parameters and posts them; the zwpj entry is added only when the pj field is
     * non-empty.
     */
    private void addWorkIntent(final String uid, final String bh, String qwxz,
                               String dd, String zn, String zw, String hyly, String zwpj) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("qwxz", qwxz);
        map.put("dd", dd);
        map.put("zn", zn);
        map.put("zw", zw);
        map.put("hyly", hyly);
        if (!TextUtils.isEmpty(pj)) {
            map.put("zwpj", zwpj);
        }
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/resume/editJobintention.ashx")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed with fastjson and only a state of "OK" leads to
                        // any action; any other state leaves the screen unchanged.
                        JSONObject jsonObject = JSON.parseObject(response);
                        String state = jsonObject.getString("state");
                        if (state.equals("OK")) {
                            //设置简历编号
                            SharedPreferenceUtil.SaveData("jlbh", bh);
                            startActivity(new Intent(WorkIntentionActivity.this, ZPhomeActivity.class));
                        }
                    }
                });
    }

    /**
     * These codes only need to be distinct from each other so onActivityResult can tell the
     * results apart.
     */
    private static final int REQUECT_CODE_ZN = 100;
    private static final int REQUECT_CODE_HY = 101;
    private static final int REQUECT_CODE_PJ = 102;
    private static final int REQUECT_CODE_MONEY = 110;

    //获取城市数据
    private void getCity() {
        // Fetches the city list, parses it with Gson into cityBean, rebuilds options2Items and
        // then builds the picker.
        OkHttpUtils
                .get()
                .url("https://www.jobsite.example/jobApi/getCity.ashx")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        cityBean = new Gson().fromJson(response, CityBean.class);
                        // Clearing first keeps repeated fetches, such as a tap before the data
                        // arrived, from appending a second copy of every province.
                        options2Items.clear();
                        // For example, a first province with cities A and B adds [A, B] as
                        // options2Items entry 0.
                        for (int i = 0; i < cityBean.getJson().size(); i++) {//遍历省份

                            ArrayList<String> ls = new ArrayList<>();

                            for (int j = 0; j < cityBean.getJson().get(i).getCs().size(); j++) {//遍历省份下城市
                                String csName = cityBean.getJson().get(i).getCs().get(j).getCs();
                                ls.add(csName);//添加城市
                            }

                            options2Items.add(ls);
                        }

                        // The picker is built only here because setPicker needs both cityBean and
                        // options2Items filled.
                        initOptionPicker();
                    }
                });
    }

    //条件选择器初始化
    private void initOptionPicker() {//条件选择器初始化
        // options1 is the province index and options2 the city index within it; options3 is not
        // used by this two-level picker. The shown text is the province name, "省", then the city
        // name.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cityBean.getJson().get(options1).getSf() + "省" +
                        cityBean.getJson().get(options1).getCs().get(options2).getCs();
                mEtQwgzd.setText(tx);
                mEtQwgzd.setTextColor(getResources().getColor(R.color.san));
                mTvQwgzd.setTextColor(getResources().getColor(R.color.basi));
                // For a city with id 12 and name X, netCity becomes "c_12_X".
                netCity = "c_" + cityBean.getJson().get(options1).getCs().get(options2).getId() + "_" +
                        cityBean.getJson().get(options1).getCs().get(options2).getCs();

            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.DKGRAY)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })

                .build();
        // Provinces come from cityBean.getJson() and each province's cities from the options2Items
        // entry at the same index.
        pvOptions.setPicker(cityBean.getJson(), options2Items);//二级选择器
    }

    /**
     * Each request code updates only its own field and stored value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // znfl1 and znfl2 are stored even when the result text is empty; an empty result restores
        // the placeholder, which the finish check rejects.
        if (requestCode == REQUECT_CODE_ZN && data != null) {
            String sumbit = data.getStringExtra("result");
            netZnFl1 = data.getStringExtra("znfl1");
            netZnFl2 = data.getStringExtra("znfl2");
            if (!TextUtils.isEmpty(sumbit)) {
                mEtZwfl.setText(data.getStringExtra("result"));
                mEtZwfl.setTextColor(getResources().getColor(R.color.san));
                mTvZwfl.setVisibility(View.VISIBLE);
                mTvZwfl.setTextColor(getResources().getColor(R.color.basi));
            } else {
                mTvZwfl.setVisibility(View.VISIBLE);
                mTvZwfl.setTextColor(getResources().getColor(R.color.top_lan));
                mEtZwfl.setTextColor(getResources().getColor(R.color.jiue));
                mEtZwfl.setText("职位分类");
            }
        }
        if (requestCode == REQUECT_CODE_HY && data != null) {
            String hyly = data.getStringExtra("hyly");
            // netHyly is overwritten with whatever the extra holds, even when the display text is
            // empty.
            netHyly = data.getStringExtra("netHyly");
            if (!TextUtils.isEmpty(hyly)) {
                mEtQzHyly.setText(hyly);
                mEtQzHyly.setTextColor(getResources().getColor(R.color.san));
                mTvQzHyly.setVisibility(View.VISIBLE);
                mTvQzHyly.setTextColor(getResources().getColor(R.color.basi));
            } else {
                mTvQzHyly.setVisibility(View.VISIBLE);
                mTvQzHyly.setTextColor(getResources().getColor(R.color.top_lan));
                mEtQzHyly.setTextColor(getResources().getColor(R.color.jiue));
                mEtQzHyly.setText("行业领域");
            }
        }
        // Unlike the other codes, a null data intent here still resets the field to its
        // placeholder.
        if (requestCode == REQUECT_CODE_PJ) {
            if (data != null) {
                pj = data.getStringExtra("pj");
                // The count shown to the user is the "pjLenght" extra, not a length computed here.
                String txt_leng = data.getStringExtra("pjLenght");
                if (!TextUtils.isEmpty(pj)) {
                    mEtZwpj.setText("已填写" + txt_leng + "个字");
                    mEtZwpj.setTextColor(getResources().getColor(R.color.san));
                    mTvIncome.setVisibility(View.VISIBLE);
                    mTvIncome.setTextColor(getResources().getColor(R.color.basi));
                } else {
                    mTvIncome.setVisibility(View.VISIBLE);
                    mTvIncome.setTextColor(getResources().getColor(R.color.top_lan));
                    mEtZwpj.setTextColor(getResources().getColor(R.color.jiue));
                    mEtZwpj.setText("自我评价");
                }
            } else {
                mTvIncome.setVisibility(View.VISIBLE);
                mTvIncome.setTextColor(getResources().getColor(R.color.top_lan));
                mEtZwpj.setTextColor(getResources().getColor(R.color.jiue));
                mEtZwpj.setText("自我评价");
            }
        }
        // Only the displayed text changes here; the field's label is left as it is.
        if (requestCode == REQUECT_CODE_MONEY && data != null) {
            money = data.getStringExtra("money");
            if (!TextUtils.isEmpty(money)) {
                mEtQwyx.setText(money);
                mEtQwyx.setTextColor(getResources().getColor(R.color.san));
            }
        }
    }
}
