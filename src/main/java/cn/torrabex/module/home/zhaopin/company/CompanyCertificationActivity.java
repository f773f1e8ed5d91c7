/*
 * Collects a company's certification details on one form and posts them to the job server. On
 * creation it starts two separate downloads. The industry-field list fills a three-column grid
 * whose items toggle a check flag, and the province/city list builds a two-level picker. Nature,
 * scale and description come back from child screens through onActivityResult, keyed by the
 * request codes below. next() reads the checked industry flags and the form fields, stops at the
 * first empty required one with a toast, and only then calls companyinfo(), which opens the
 * company-info screen and closes this one when the server answers OK.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.adapter.HylyAdapter;
import cn.torrabex.bean.CityBean;
import cn.torrabex.bean.IndustryFieldBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CompanyCertificationActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvName;
    private EditText mEtYyzzmc;
    private EditText mEtQyjc;
    private RecyclerView mRvHyly;
    private TextView mTvAddQyxz;
    private TextView mTvAddQygm;
    private TextView mTvAddQydz;
    private EditText mTvAddXxdz;
    private TextView mTvNext;
    /**
     * Parsed province list from the city download. The picker's selection indexes into it, so it
     * must be set before initOptionPicker() runs.
     */
    CityBean cityBean;//省市区
    /**
     * Second picker level, parallel to cityBean's province list: entry i holds the city names of
     * province i, in the same order.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//省市区存列表数据
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * child screen answered.
     */
    private static final int REQUECT_CODE_XZ = 108;//选择企业性质
    private static final int REQUECT_CODE_GM = 109;//选择企业规模
    private static final int REQUECT_CODE_MS = 200;//选择企业描述
    private TextView mTvAddQyms;
    private EditText mEtZplxr;
    private EditText mEtLxrPhone;
    private EditText mEtLxrEmail;
    private EditText mEtQyHome;
    /**
     * Holds the downloaded industry fields. The grid's clicks flip the check flag on items of its
     * first inner list, and next() reads those same flags, so both index getJson().get(0).
     */
    IndustryFieldBean industryFieldBean;//行业领域
    HylyAdapter adapter;
    /**
     * Read once, when the activity object is created, not on each submit.
     */
    private String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Set only by a picker selection and sent as the province and city parameters.
     */
    String city, province;
    /**
     * Null until the city list has loaded. The address click shows it if present and otherwise
     * starts a new download.
     */
    private OptionsPickerView pvOptions;
    /**
     * Description text returned by the description screen. It is optional on submit and is passed
     * back to that screen to prefill it.
     */
    String companyDescribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_certification);
        initView();
        // The two requests run in parallel and may finish in any order; each callback builds its
        // own widget.
        netHyly();//网络获取行业领域
        getCity();//获取省市区

    }

    //初始化view
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mEtYyzzmc = (EditText) findViewById(R.id.et_yyzzmc);
        mEtQyjc = (EditText) findViewById(R.id.et_qyjc);
        mRvHyly = (RecyclerView) findViewById(R.id.rv_hyly);
        mTvAddQyxz = (TextView) findViewById(R.id.tv_add_qyxz);
        mTvAddQyxz.setOnClickListener(this);
        mTvAddQygm = (TextView) findViewById(R.id.tv_add_qygm);
        mTvAddQygm.setOnClickListener(this);
        mTvAddQydz = (TextView) findViewById(R.id.tv_add_qydz);
        mTvAddQydz.setOnClickListener(this);
        mTvAddXxdz = (EditText) findViewById(R.id.tv_add_xxdz);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        mTvNext.setOnClickListener(this);
        mEtZplxr = (EditText) findViewById(R.id.et_zplxr);
        mEtLxrPhone = (EditText) findViewById(R.id.et_lxr_phone);
        mEtLxrEmail = (EditText) findViewById(R.id.et_lxr_email);
        mTvAddQyms = (TextView) findViewById(R.id.tv_add_qyms);
        mTvAddQyms.setOnClickListener(this);
        mEtQyHome = (EditText) findViewById(R.id.et_qy_home);
        mTvName.setText("企业中心");
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_qyxz://企业性质
                intent = new Intent(this, CompanyFatureActivity.class);
                startActivityForResult(intent, REQUECT_CODE_XZ);
                break;
            case R.id.tv_add_qygm://企业规模
                intent = new Intent(this, CompanyScaleActivity.class);
                startActivityForResult(intent, REQUECT_CODE_GM);
                break;
            case R.id.tv_add_qydz://企业地址
                // Hides the keyboard from every text field first so it does not stay over the
                // picker.
                KeyBoardUtils.closeKeybord(mEtYyzzmc, this);
                KeyBoardUtils.closeKeybord(mEtQyjc, this);
                KeyBoardUtils.closeKeybord(mTvAddXxdz, this);
                KeyBoardUtils.closeKeybord(mEtZplxr, this);
                KeyBoardUtils.closeKeybord(mEtLxrPhone, this);
                KeyBoardUtils.closeKeybord(mEtLxrEmail, this);
                KeyBoardUtils.closeKeybord(mEtQyHome, this);
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }

                break;
            case R.id.tv_next:
                next();//下一步
                break;
            case R.id.tv_add_qyms://企业描述
                intent = new Intent(this, CompanyDescribeActivity.class);
                // Prefills the description screen only when a description already exists.
                if (!TextUtils.isEmpty(companyDescribe)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("companyDescribe", companyDescribe);
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, REQUECT_CODE_MS);//这里的值需要与回调方法响应
                break;
        }
    }

    //下一步
    private void next() {
        // hyly joins the names of all checked fields with '^', e.g. checked items "A" and "B" give
        // "A^B". count records how many were checked.
        String hyly = "";
        int count = 0;
        // Checked before the loop, which would otherwise read a list that has not been downloaded
        // yet.
        if (industryFieldBean == null) {
            ToastUtils.show(this, "请选择行业领域");
            return;
        }
        for (int i = 0; i < industryFieldBean.getJson().get(0).size(); i++) {
            if (industryFieldBean.getJson().get(0).get(i).isCheck()) {
                count++;
                if (TextUtils.isEmpty(hyly)) {
                    hyly = industryFieldBean.getJson().get(0).get(i).getLy();
                }
                else {
                    hyly = hyly + '^' + industryFieldBean.getJson().get(0).get(i).getLy();
                }
            }
        }

        // Required fields are tested in on-screen order, and only the first empty one is reported.
        // The description and home page are optional and not checked. Values are tested only for
        // emptiness, not for format.
        if (TextUtils.isEmpty(mEtYyzzmc.getText().toString())) {
            ToastUtils.show(this, "请填入企业名称");
        }//营业执照名称
        else if (TextUtils.isEmpty(mEtQyjc.getText().toString())) {
            ToastUtils.show(this, "请填入企业名称简称");
        }//企业简称
        else if ((count) == 0) {
            ToastUtils.show(this, "请选择行业领域");
        }//行业领域
        else if (TextUtils.isEmpty(mTvAddQyxz.getText().toString())) {
            ToastUtils.show(this, "请填入企业性质");
        }//企业性质
        else if (TextUtils.isEmpty(mTvAddQygm.getText().toString())) {
            ToastUtils.show(this, "请填入企业规模");
        }//企业规模
        else if (TextUtils.isEmpty(mTvAddQydz.getText().toString())) {
            ToastUtils.show(this, "请填入公司所在城市");
        }//企业所在地
        else if (TextUtils.isEmpty(mTvAddXxdz.getText().toString())) {
            ToastUtils.show(this, "请填入企业详细地址");
        }//公司详细地址
        else if (TextUtils.isEmpty(mEtZplxr.getText().toString())) {
            ToastUtils.show(this, "请填入联系人姓名");
        }//联系人姓名
        else if (TextUtils.isEmpty(mEtLxrPhone.getText().toString())) {
            ToastUtils.show(this, "请填入联系人电话");
        }//联系人电话
        else if (TextUtils.isEmpty(mEtLxrEmail.getText().toString())) {
            ToastUtils.show(this, "请填入邮箱地址");
        }//邮箱地址
        else {
            companyinfo(uid, mEtYyzzmc.getText().toString(), mEtQyjc.getText().toString(), hyly, mTvAddQyxz.getText().toString(), mTvAddQygm.getText().toString(), province, city, mTvAddXxdz.getText().toString(), mEtZplxr.getText().toString(), mEtLxrPhone.getText().toString(), mEtLxrEmail.getText().toString(), companyDescribe, mEtQyHome.getText().toString());
        }
    }

    //企业信息提交
    private void companyinfo(String uid, String qymc, String qyjc, String hyly, String qyxz, String qygm, String province, String city, String detailed, String lxr, String lxdh, String email, String qyjs, String Website) {
        // Builds the form body. The twelve required keys are always sent; the description and
        // website are added only when non-empty, so an empty optional value is left out rather
        // than sent blank.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);//用户id
        map.put("qymc", qymc);//企业名称
        map.put("qyjc", qyjc);//企业简称
        map.put("hyly", hyly);//行业领域
        map.put("qyxz", qyxz);//企业性质
        map.put("qygm", qygm);//企业规模
        map.put("province", province);//省
        map.put("city", city);//市
        map.put("detailed", detailed);//详细地址
        map.put("lxr", lxr);//联系人
        map.put("lxdh", lxdh);//联系电话
        map.put("email", email);//邮箱地址
        if (!TextUtils.isEmpty(qyjs)) {
            map.put("qyjs", qyjs);//企业介绍
        }
        if (!TextUtils.isEmpty(Website)) {
            map.put("Website", Website);//公司网址
        }
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/companyinfo/Edit.ashx")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure and a non-OK state show the same retry toast and leave
                        // the form unchanged.
                        ToastUtils.show(CompanyCertificationActivity.this, "提交失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed as a JSON object whose "state" field must equal "OK"
                        // for success.
                        if (!JSON.parseObject(response).getString("state").equals("OK")) {
                            ToastUtils.show(CompanyCertificationActivity.this, "提交失败，请重试");
                            return;
                        }
                        Intent intent = new Intent(CompanyCertificationActivity.this, RzCompanyInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the full company name to the next screen, then finishes so that
                        // back does not return to this form.
                        bundle.putString("companyName", mEtYyzzmc.getText().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    //获取省市区
    private void getCity() {
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getCity.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(CompanyCertificationActivity.this, "城市列表加载失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Rebuilds the picker data from scratch on each successful download.
                cityBean = new Gson().fromJson(response, CityBean.class);
                // Cleared first because the address click can call getCity() again; without this,
                // new city lists would be appended after the old ones and no longer line up with
                // the provinces.
                options2Items.clear();
                for (int i = 0; i < cityBean.getJson().size(); i++) {
                    ArrayList<String> cityItems = new ArrayList<>();
                    for (int j = 0; j < cityBean.getJson().get(i).getCs().size(); j++) {
                        cityItems.add(cityBean.getJson().get(i).getCs().get(j).getCs());
                    }
                    options2Items.add(cityItems);
                }
                // Called only after cityBean and options2Items are ready, since the picker is
                // built from both.
                initOptionPicker();
            }
        });
    }

    //初始化城区picker
    private void initOptionPicker() {
        //选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Province and city are both read from the chosen city entry (its getSf and
                // getCs). The label shows them joined by a comma, e.g. "P,C".
                String address = cityBean.getJson().get(options1).getCs().get(option2).getSf() + ","
                        + cityBean.getJson().get(options1).getCs().get(option2).getCs();

                mTvAddQydz.setText(address);
                province = cityBean.getJson().get(options1).getCs().get(option2).getSf();
                city = cityBean.getJson().get(options1).getCs().get(option2).getCs();

            }
        })

                .setTitleText("")//标题
                .setContentTextSize(20)//字体大小
                .setDividerColor(Color.LTGRAY)//分割线颜色
                .setSelectOptions(0, 1) //默认选中项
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
        // Only two levels are supplied, so options3 carries no choice and the third label has
        // nothing under it.
        pvOptions.setPicker(cityBean.getJson(), options2Items);//二级选择器

    }

    //获取行业领域
    private void netHyly() {
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getIndustryfield.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                industryFieldBean = new Gson().fromJson(response, IndustryFieldBean.class);
                // The adapter is built only after the bean exists, because both the adapter and
                // its click handler read from it.
                initAdapter();//配置适配器
            }
        });
    }

    //初始化适配器
    private void initAdapter() {
        adapter = new HylyAdapter(this, industryFieldBean);
        mRvHyly.setAdapter(adapter);
        // Three items per row.
        mRvHyly.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Toggles the tapped field's flag in the shared bean and redraws the whole grid;
                // nothing limits how many fields can be checked.
                if (industryFieldBean.getJson().get(0).get(position).isCheck()) {
                    industryFieldBean.getJson().get(0).get(position).setCheck(false);
                }
                else {
                    industryFieldBean.getJson().get(0).get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code only. Each case updates its label only when data came
        // back, and nature and scale also ignore an empty value, so an earlier choice is kept.
        switch (requestCode) {
            case REQUECT_CODE_XZ://企业性质
                if (data != null) {
                    String gsxz = data.getStringExtra("gsxz");
                    if (!TextUtils.isEmpty(gsxz)) {
                        mTvAddQyxz.setText(gsxz);
                    }
                }
                break;
            case REQUECT_CODE_GM://企业规模
                if (data != null) {
                    String gsgm = data.getStringExtra("gsgm");
                    if (!TextUtils.isEmpty(gsgm)) {
                        mTvAddQygm.setText(gsgm);
                    }
                }
                break;
            case REQUECT_CODE_MS://企业描述
                if (data != null) {
                    // Stored even when empty, so a cleared description replaces the old one.
                    companyDescribe = data.getStringExtra("nr");
                    String txtLenght = data.getStringExtra("txtLenght");
                    // The length arrives as a string. "0" resets the label to its hint; any other
                    // value shows the count, e.g. "12" gives "已填写12字".
                    if (!txtLenght.equals("0")) {
                        mTvAddQyms.setText("已填写" + txtLenght + "字");
                    }
                    else {
                        mTvAddQyms.setText("");
                        mTvAddQyms.setHint("请填入企业描述");
                    }
                }
                break;
        }
    }
}
