/*
 * Collects a job seeker's basic resume details (name, phone, email, expected income, gender, birth
 * date, work start date and home city), checks them on the next tap, and sends them as GET
 * parameters to a resume endpoint; an "OK" state opens EducationExperienceActivity with the same
 * resume number. onCreate fills the phone number from shared preferences, reads the resume number
 * from the "jlnum" extra into bh, and starts loading the city list, whose response builds the city
 * picker. A single CustomDatePicker serves both date fields: the click handler sets isBirthDate or
 * isWorkDate before showing it, and the picker callback writes only the flagged field. Each input
 * has a floating label (tv*) that the click and focus handlers show, hide or recolour depending on
 * focus and on whether the field still shows its placeholder text.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.CityBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CreateResumeActivity extends AppCompatActivity {

    /**
     * Each et* input pairs with the tv* label of the same suffix. etPhoneNum, etCsrq, etWorkYears
     * and etJzd are TextViews: the two date fields and the city field are only ever filled through
     * the pickers, and their placeholder text is what the handlers compare against.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    TextView etPhoneNum;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_income)
    EditText etIncome;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    @BindView(R.id.et_csrq)
    TextView etCsrq;
    @BindView(R.id.et_work_years)
    TextView etWorkYears;
    @BindView(R.id.et_jzd)
    TextView etJzd;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_del_jbxx)
    ImageView ivDelJbxx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_csrq)
    TextView tvCsrq;
    @BindView(R.id.tv_work_years)
    TextView tvWorkYears;
    @BindView(R.id.tv_jzd)
    TextView tvJzd;
    //性别
    private String gender;
    //出生日期
    private CustomDatePicker mDatePicker;
    //选取出生日期文本框的导航
    private boolean isBirthDate;
    //参加工作时间：
    private boolean isWorkDate;
    //参加工作时间：
    private boolean isStartworktime;
    //城市
    private CityBean cityBean;
    /**
     * Second-level picker data: entry i holds the city names of province i in cityBean.getJson(),
     * so the two lists must stay index-aligned for setPicker and for the lookup in the selection
     * callback.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //省
    private OptionsPickerView pvOptions;
    //求职者的帐号
    private String uid;
    //跳转传参对象
    private String bh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_resume);
        // Must run before any bound field is touched; every later step in onCreate and the
        // handlers uses the injected views.
        ButterKnife.bind(this);

        // The phone field starts with the number saved under "userPhone", so a logged-in user
        // normally passes the empty-phone check without typing.
        etPhoneNum.setText(SharedPreferenceUtil.getStringData("userPhone"));
        //先初始化好城市选择
        getCity();
        //获取传递的bh对象
        Bundle mExtras = getIntent().getExtras();
        // Without extras, bh stays null and is still sent as the "bh" parameter and forwarded as
        // "jlbh".
        if (mExtras != null) {
            bh = mExtras.getString("jlnum");
        }
        uid = SharedPreferenceUtil.getStringData("userId");
        // Male is preselected both visually and in gender, so a resume is never sent without a
        // gender value.
        ivMan.setImageResource(R.mipmap.man_sel);
        tvMan.setTextColor(getResources().getColor(R.color.san));
        gender = "男";

        tvName.setTextColor(getResources().getColor(R.color.top_lan));
        // The picker must exist before the birth-date or work-year tap calls mDatePicker.show.
        initDatePicker();
        onViewFocus();
    }

    @OnClick({R.id.ll_man, R.id.ll_woman, R.id.et_work_years, R.id.et_csrq, R.id.et_jzd, R.id.tv_next,
            R.id.et_name, R.id.et_phone_num, R.id.et_email, R.id.et_income, R.id.iv_del_jbxx})
    public void onViewClicked(View view) {
        // Tapping a text input makes only that input focusable and marks the other three
        // non-focusable, so focus cannot jump between them; the focus listeners then handle that
        // field's label. The picker-field labels are shown only when their field no longer holds
        // its placeholder, so the placeholder strings here must match the layout text exactly.
        switch (view.getId()) {
            case R.id.et_name:
                KeyBoardUtils.openKeybord(etName, this);
                etName.setFocusableInTouchMode(true);
                etName.setFocusable(true);
                etName.requestFocus();
                etPhoneNum.setFocusable(false);
                etEmail.setFocusable(false);
                etIncome.setFocusable(false);
                // A filled picker field keeps its label visible while another field is being
                // edited; an untouched one keeps the label hidden so the placeholder alone shows.
                if (etJzd.getText().toString().equals("请填入居住城市")) {
                    tvJzd.setVisibility(View.GONE);
                } else {
                    tvJzd.setVisibility(View.VISIBLE);
                }
                if (etCsrq.getText().toString().equals("出生日期")) {
                    tvCsrq.setVisibility(View.GONE);
                } else {
                    tvCsrq.setVisibility(View.VISIBLE);
                }
                if (etWorkYears.getText().toString().equals("开始工作年份")) {
                    tvWorkYears.setVisibility(View.GONE);
                } else {
                    tvWorkYears.setVisibility(View.VISIBLE);
                }
                break;
            // Unlike the other inputs this case opens no keyboard, and it also resets the filled
            // picker labels to the normal colour.
            case R.id.et_phone_num:
                etPhoneNum.setFocusableInTouchMode(true);
                etPhoneNum.setFocusable(true);
                etPhoneNum.requestFocus();
                etName.setFocusable(false);
                etEmail.setFocusable(false);
                etIncome.setFocusable(false);
                if (etJzd.getText().toString().equals("请填入居住城市")) {
                    tvJzd.setVisibility(View.GONE);
                } else {
                    tvJzd.setVisibility(View.VISIBLE);
                    tvJzd.setTextColor(getResources().getColor(R.color.basi));
                }
                if (etCsrq.getText().toString().equals("出生日期")) {
                    tvCsrq.setVisibility(View.GONE);
                } else {
                    tvCsrq.setVisibility(View.VISIBLE);
                    tvCsrq.setTextColor(getResources().getColor(R.color.basi));
                }
                if (etWorkYears.getText().toString().equals("开始工作年份")) {
                    tvWorkYears.setVisibility(View.GONE);
                } else {
                    tvWorkYears.setVisibility(View.VISIBLE);
                    tvWorkYears.setTextColor(getResources().getColor(R.color.basi));
                }
                break;
            case R.id.et_email:
                KeyBoardUtils.openKeybord(etEmail, this);
                etEmail.setFocusableInTouchMode(true);
                etEmail.setFocusable(true);
                etEmail.requestFocus();
                etName.setFocusable(false);
                etPhoneNum.setFocusable(false);
                etIncome.setFocusable(false);
                if (etJzd.getText().toString().equals("请填入居住城市")) {
                    tvJzd.setVisibility(View.GONE);
                } else {
                    tvJzd.setVisibility(View.VISIBLE);
                }
                if (etCsrq.getText().toString().equals("出生日期")) {
                    tvCsrq.setVisibility(View.GONE);
                } else {
                    tvCsrq.setVisibility(View.VISIBLE);
                }
                if (etWorkYears.getText().toString().equals("开始工作年份")) {
                    tvWorkYears.setVisibility(View.GONE);
                } else {
                    tvWorkYears.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.et_income:
                KeyBoardUtils.openKeybord(etIncome, this);
                etIncome.setFocusableInTouchMode(true);
                etIncome.setFocusable(true);
                etIncome.requestFocus();
                etName.setFocusable(false);
                etPhoneNum.setFocusable(false);
                etEmail.setFocusable(false);
                if (etJzd.getText().toString().equals("请填入居住城市")) {
                    tvJzd.setVisibility(View.GONE);
                } else {
                    tvJzd.setVisibility(View.VISIBLE);
                }
                if (etCsrq.getText().toString().equals("出生日期")) {
                    tvCsrq.setVisibility(View.GONE);
                } else {
                    tvCsrq.setVisibility(View.VISIBLE);
                }
                if (etWorkYears.getText().toString().equals("开始工作年份")) {
                    tvWorkYears.setVisibility(View.GONE);
                } else {
                    tvWorkYears.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_del_jbxx:
                // Closes the screen without saving anything entered so far.
                finish();
                break;
            case R.id.ll_man:
                //编辑框失去焦点并关闭键盘
                closeKeybroad();
                ivMan.setImageResource(R.mipmap.man_sel);
                tvMan.setTextColor(getResources().getColor(R.color.san));
                ivWoman.setImageResource(R.mipmap.woman);
                tvWoman.setTextColor(getResources().getColor(R.color.basi));
                // gender is what addNetData sends as "xb"; the icon and text colour only mirror
                // it.
                gender = "男";
                break;
            case R.id.ll_woman:
                //编辑框失去焦点并关闭键盘
                closeKeybroad();
                ivMan.setImageResource(R.mipmap.man);
                tvMan.setTextColor(getResources().getColor(R.color.basi));
                ivWoman.setImageResource(R.mipmap.woman_sel);
                tvWoman.setTextColor(getResources().getColor(R.color.san));
                gender = "女";
                break;
            // Opens the shared date picker for the birth date. Setting isBirthDate and clearing
            // isWorkDate first is what makes onTimeSelected write into etCsrq and not into the
            // work-year field.
            case R.id.et_csrq:
                //编辑框失去焦点并关闭键盘
                closeKeybroad();
                etName.setFocusable(false);
                etPhoneNum.setFocusable(false);
                etEmail.setFocusable(false);
                etIncome.setFocusable(false);
                tvCsrq.setTextColor(getResources().getColor(R.color.top_lan));
                isWorkDate = false;
                isBirthDate = true;
                isStartworktime = false;
                tvCsrq.setVisibility(View.VISIBLE);
                tvJzd.setVisibility(View.GONE);
                tvWorkYears.setVisibility(View.GONE);
                // While the placeholder shows, the picker starts twenty years before today, built
                // without zero padding; Calendar.MONTH is zero-based, so an index of 0 becomes
                // month 1 and the string reads like "Y-1-5" for year Y. Otherwise it reopens on
                // the date already chosen.
                if (etCsrq.getText().toString().equals("出生日期")) {
                    Calendar c = Calendar.getInstance();
                    int yearh = c.get(Calendar.YEAR) - 20;
                    int month = c.get(Calendar.MONTH) + 1;
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    mDatePicker.show(yearh + "-" + month + "-" + day);
                } else {
                    mDatePicker.show(etCsrq.getText().toString());
                }
                if (!etJzd.getText().toString().equals("请填入居住城市")) {
                    tvJzd.setVisibility(View.VISIBLE);
                    tvJzd.setTextColor(getResources().getColor(R.color.basi));
                }
                if (!etWorkYears.getText().toString().equals("开始工作年份")) {
                    tvWorkYears.setVisibility(View.VISIBLE);
                    tvWorkYears.setTextColor(getResources().getColor(R.color.basi));
                }
                break;
            // Same flow as the birth date with the flags swapped, so the selected date lands in
            // etWorkYears.
            case R.id.et_work_years:
                //编辑框失去焦点并关闭键盘
                closeKeybroad();
                etName.setFocusable(false);
                etPhoneNum.setFocusable(false);
                etEmail.setFocusable(false);
                etIncome.setFocusable(false);
                tvWorkYears.setTextColor(getResources().getColor(R.color.top_lan));
                isWorkDate = true;
                isBirthDate = false;
                isStartworktime = false;
                tvCsrq.setVisibility(View.GONE);
                tvWorkYears.setVisibility(View.VISIBLE);
                tvJzd.setVisibility(View.GONE);
                // With no year chosen yet the picker opens on today's date; after a choice it
                // reopens on that stored value.
                if (etWorkYears.getText().toString().equals("开始工作年份")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(simpleDateFormat.format(date));
                } else {
                    mDatePicker.show(etWorkYears.getText().toString());
                }
                // Restores the name label in the normal colour when a name was typed, since the
                // name field has lost focus to the picker.
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.basi));
                }
                if (!etJzd.getText().toString().equals("请填入居住城市")) {
                    tvJzd.setVisibility(View.VISIBLE);
                    tvJzd.setTextColor(getResources().getColor(R.color.basi));
                }
                if (!etCsrq.getText().toString().equals("出生日期")) {
                    tvCsrq.setVisibility(View.VISIBLE);
                    tvCsrq.setTextColor(getResources().getColor(R.color.basi));
                }
                break;
            case R.id.et_jzd:
                //编辑框失去焦点并关闭键盘
                closeKeybroad();
                etName.setFocusable(false);
                etPhoneNum.setFocusable(false);
                etEmail.setFocusable(false);
                etIncome.setFocusable(false);
                tvJzd.setTextColor(getResources().getColor(R.color.top_lan));
                tvCsrq.setVisibility(View.GONE);
                tvWorkYears.setVisibility(View.GONE);
                tvJzd.setVisibility(View.VISIBLE);
                // If the city list has not loaded (still pending or failed), this only starts
                // another load; the picker is built on success but not shown, so the user has to
                // tap again.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }
                if (!etWorkYears.getText().toString().equals("开始工作年份")) {
                    tvWorkYears.setVisibility(View.VISIBLE);
                    tvWorkYears.setTextColor(getResources().getColor(R.color.basi));
                }
                if (!etCsrq.getText().toString().equals("出生日期")) {
                    tvCsrq.setVisibility(View.VISIBLE);
                    tvCsrq.setTextColor(getResources().getColor(R.color.basi));
                }
                break;
            case R.id.tv_next:
                // Checks run in a fixed order and only the first failure is shown: name, city,
                // birth date, work year, phone presence, then phone format. Email and income are
                // optional.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show(this, "请输入姓名!");
                } else if (TextUtils.isEmpty(etJzd.getText().toString())
                        || etJzd.getText().toString().equals("请填入居住城市")) {
                    ToastUtils.show(this, "请填写居住地址!");
                } else if (etCsrq.getText().toString().equals("出生日期")) {
                    ToastUtils.show(this, "请填写出生日期!");
                } else if (etWorkYears.getText().toString().equals("开始工作年份")) {
                    ToastUtils.show(this, "请填写工作年份!");
                } else if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                    ToastUtils.show(this, "请填写手机号码!");
                } else if (!TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                    if (!isMobile(etPhoneNum.getText().toString())) {
                        ToastUtils.show(this, "手机号码格式不正确！");
                    } else {
                        // The city text is split at its first "省": the part up to and including it
                        // is the province and the rest is the city, so "A省B" gives "A省" and "B".
                        // Without "省", indexOf returns -1, the province becomes "" and the whole
                        // text becomes the city.
                        String jzd = etJzd.getText().toString();
                        String jzd_sf = jzd.substring(0, jzd.indexOf("省") + 1);
                        String jzd_cs = jzd.substring(jzd.indexOf("省") + 1, jzd.length());
                        String mqsr;
                        // An empty income stays "", which addNetData then leaves out of the
                        // request.
                        if (TextUtils.isEmpty(etIncome.getText().toString())) {
                            mqsr = "";
                        } else {
                            mqsr = etIncome.getText().toString();
                        }
                        addNetData(etName.getText().toString(), etCsrq.getText().toString(),
                                etWorkYears.getText().toString(), etPhoneNum.getText().toString(),
                                etEmail.getText().toString(), jzd_sf, jzd_cs, mqsr);
                    }
                }
                break;
        }
    }

    /**
     * 编辑框失去焦点并关闭键盘
     */
    private void closeKeybroad() {
        // Closes the keyboard for each of the three EditTexts in turn.
        KeyBoardUtils.closeKeybord(etName, this);
        KeyBoardUtils.closeKeybord(etEmail, this);
        KeyBoardUtils.closeKeybord(etIncome, this);
    }

    /**
     * 添加数据到服务器
     */
    private void addNetData(String xm, String csrq, String cjgzsj, String phone, String yx, String jzd_sf, String jzd_cs,
                            String mqnsr) {
        // Builds the request parameters; uid, bh, name, gender, dates, phone and both city parts
        // are always put, while email and income are added only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("xm", xm);
        map.put("xb", gender);
        map.put("csrq", csrq);
        map.put("cjgzsj", cjgzsj);
        map.put("phone", phone);
        if (!TextUtils.isEmpty(yx)) {
            map.put("yx", yx);
        }
        map.put("jzd_sf", jzd_sf);
        map.put("jzd_cs", jzd_cs);
        if (!TextUtils.isEmpty(mqnsr)) {
            map.put("mqnsr", mqnsr);
        }
        String url = "https://www.jobsite.example/jobApi/resume/editEssentialInfo.ashx";

        // Sent as a GET, so every value travels in the query string.
        OkHttpUtils.get().params(map).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any transport failure only shows a toast; the form stays filled, so tapping next
                // again retries the save.
                ToastUtils.show(CreateResumeActivity.this, "网络异常，保存失败，请重试!");
            }

            @Override
            public void onResponse(String response, int id) {
                // state stays null when the body is not a JSON object or has no "state" key, and
                // that case falls through to the failure toast.
                String state = null;
                try {
                    state = JSON.parseObject(response).getString("state");
                } catch (Exception ignored) {
                }
                if ("OK".equals(state)) {
                    // On success the next resume step gets bh under "jlbh"; this activity is not
                    // finished, so Back returns to the filled form.
                    Intent intent = new Intent(CreateResumeActivity.this, EducationExperienceActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("jlbh", bh);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                } else {
                    ToastUtils.show(CreateResumeActivity.this, "保存失败，请重试!");
                }

            }
        });
    }

    /**
     * 控件获得失去焦点
     */
    private void onViewFocus() {
        //姓名
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus highlights this label and hides the three picker labels; losing
                // focus greys it and hides it only when the field is empty, so a filled field
                // keeps its label.
                if (hasFocus) {
                    tvName.setTextColor(getResources().getColor(R.color.top_lan));
                    tvName.setVisibility(View.VISIBLE);
                    tvCsrq.setVisibility(View.GONE);
                    tvJzd.setVisibility(View.GONE);
                    tvWorkYears.setVisibility(View.GONE);
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.basi));
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        tvName.setVisibility(View.GONE);
                    } else {
                        tvName.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //手机号码
        etPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Same rule as the name field, applied to the phone label.
                if (hasFocus) {
                    tvPhoneNum.setTextColor(getResources().getColor(R.color.top_lan));
                    tvPhoneNum.setVisibility(View.VISIBLE);
                    tvCsrq.setVisibility(View.GONE);
                    tvJzd.setVisibility(View.GONE);
                    tvWorkYears.setVisibility(View.GONE);
                } else {
                    tvPhoneNum.setTextColor(getResources().getColor(R.color.basi));
                    if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
                        tvPhoneNum.setVisibility(View.GONE);

                    } else {
                        tvPhoneNum.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //邮箱：
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Same rule as the name field, applied to the email label.
                if (hasFocus) {
                    tvEmail.setTextColor(getResources().getColor(R.color.top_lan));
                    tvEmail.setVisibility(View.VISIBLE);
                    tvCsrq.setVisibility(View.GONE);
                    tvJzd.setVisibility(View.GONE);
                    tvWorkYears.setVisibility(View.GONE);
                } else {
                    tvEmail.setTextColor(getResources().getColor(R.color.basi));
                    if (TextUtils.isEmpty(etEmail.getText().toString())) {
                        tvEmail.setVisibility(View.GONE);
                    } else {
                        tvEmail.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //期望月收入：
        etIncome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Unlike the other inputs, gaining focus leaves the picker labels alone, and
                // losing focus with text only recolours the label without changing its visibility.
                if (hasFocus) {
                    tvIncome.setVisibility(View.VISIBLE);
                    tvIncome.setTextColor(getResources().getColor(R.color.top_lan));

                } else {
                    if (TextUtils.isEmpty(etIncome.getText().toString())) {
                        tvIncome.setVisibility(View.GONE);
                    } else {
                        tvIncome.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });

    }

    /**
     * 初始化时间弹框
     */
    private void initDatePicker() {
        // The picker is bounded from a fixed start date up to the current moment, so it offers no
        // future dates.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long timestamp) {
                // Both flags false means neither date field changes; the tap handlers always set
                // exactly one of them before showing the picker.
                if (isWorkDate) {
                    // The chosen date is written in the same format the tap handlers later pass
                    // back to show, so reopening starts on the stored value.
                    etWorkYears.setText(DateFormatUtils.long2Str(timestamp, false));
                    etWorkYears.setTextColor(getResources().getColor(R.color.san));
                    tvWorkYears.setTextColor(getResources().getColor(R.color.basi));
                }

                if (isBirthDate) {
                    etCsrq.setText(DateFormatUtils.long2Str(timestamp, false));
                    etCsrq.setTextColor(getResources().getColor(R.color.san));
                    tvCsrq.setTextColor(getResources().getColor(R.color.basi));
                }

            }

            @Override
            public void onDeleteSelected() {
                // 选中删除按钮
                if (isWorkDate) {
                    if (etWorkYears.getText().toString().equals("开始工作年份")) {
                        tvWorkYears.setTextColor(getResources().getColor(R.color.top_lan));
                    } else {
                        tvWorkYears.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
                if (isBirthDate) {
                    if (etCsrq.getText().toString().equals("出生日期")) {
                        tvCsrq.setTextColor(getResources().getColor(R.color.top_lan));
                    } else {
                        tvCsrq.setTextColor(getResources().getColor(R.color.basi));
                    }

                }

            }
        }, beginTimestamp, endTimestamp);
        // The dialog cannot be dismissed by Back or an outside tap, so it closes only through its
        // own buttons and callbacks.
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 从服务器获取城市列表
     */
    private void getCity() {
        String url = "https://www.jobsite.example/jobApi/getCity.ashx";
        // Shows a toast on failure and leaves pvOptions as it was, so a later city tap can retry.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(CreateResumeActivity.this, "城市列表加载失败，请再次点击居住城市重试!");
            }

            @Override
            public void onResponse(String response, int id) {
                // Clearing first keeps a repeated load from appending a second copy of every
                // province's cities.
                options2Items.clear();
                // The parsed bean is kept in cityBean because the selection callback later reads
                // province and city names from it by index.
                cityBean = new Gson().fromJson(response,
                        CityBean.class);
                // For each province, its city names are collected in order into one inner list,
                // matching the order the picker displays.
                for (int i = 0; i < cityBean.getJson().size(); i++) {//遍历省份
                    ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                    for (int c = 0; c < cityBean.getJson().get(i).getCs().size(); c++) {//遍历该省份的所有城市
                        CityList.add(cityBean.getJson().get(i).getCs().get(c).getCs());
                    }
                    options2Items.add(CityList);

                }
                // The picker is built only after options2Items is complete, since setPicker reads
                // both levels at once.
                initOptionPicker();
            }
        });
    }

    /**
     * 初始化城市选择框
     */
    private void initOptionPicker() {
        // Builds pvOptions, whose selection callback writes "province 省 city" into etJzd; the
        // submit step later splits that text at "省" to rebuild the two request parameters.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the province and options2 the city inside it; both come from
                // the same cityBean that filled options2Items.
                String city = cityBean.getJson().get(options1).getSf() + "省" +
                        cityBean.getJson().get(options1).getCs().get(options2).getCs();
                etJzd.setText(city);
                etJzd.setTextColor(getResources().getColor(R.color.san));
                tvJzd.setTextColor(getResources().getColor(R.color.basi));
            }
        }).setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.DKGRAY)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("省", "", "区")
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Province objects form the first column and options2Items the second; their shared order
        // is what keeps options1/options2 valid in the callback above.
        pvOptions.setPicker(cityBean.getJson(), options2Items);

    }

    /**
     * 匹配手机号码是否正确
     */
    public static boolean isMobile(String number) {
        //"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        String num = "[1][3456789]\\d{9}";
        // Null or empty input returns false before matches runs. matches must cover the whole
        // string, so "13812345678" passes, while a second digit of 2 or a length other than eleven
        // fails.
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }
    }
}
