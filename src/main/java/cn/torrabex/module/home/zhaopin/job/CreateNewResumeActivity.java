/*
 * Collects the basic fields of a new resume (name, gender, phone, birth date, highest education,
 * work years and desired position) and posts them to a server. onCreate wires the views, builds
 * the date picker and starts an async fetch of education options, which later builds the education
 * picker. When a stored resume number exists, it also loads saved basic info to prefill the form.
 * Work years and desired position come back from two child activities through onActivityResult,
 * while gender lives in a field toggled by the two gender rows. Submitting checks each field in
 * order, then the phone format, then posts; any server response sets a result and closes the
 * screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.BasicInformationBean;
import cn.torrabex.bean.EducationBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 创建新的简历
 */
public class CreateNewResumeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * uid and bh are read from shared preferences once, when the instance is built and before
     * onCreate runs. bh decides in onCreate whether saved info is loaded.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvCreatNewResume;
    private EditText mEtName;
    private ImageView mIvMan;
    private TextView mTvMan;
    private LinearLayout mLlMan;
    private ImageView mIvWoman;
    private TextView mTvWoman;
    private LinearLayout mLlWoman;
    private EditText mEtPhoneNum;
    private TextView mTvCsrq;
    private TextView mTvEducation;
    private TextView mTvWorkYears;
    private TextView mTvWorkIntent;
    private CustomDatePicker mDatePicker;
    private OptionsPickerView mEducation;
    /**
     * Set only when the education request succeeds. The picker is built right after it is set, and
     * the picker's select callback reads its options from it.
     */
    EducationBean educationBean;
    /**
     * Holds the literal gender text sent as "xb". It defaults to "男" in onCreate and is
     * overwritten by the gender rows or by loaded data.
     */
    String gender;
    /**
     * Passed to setResult as the result code after the post gets a response. It has the same
     * value, 100, as REQUEST_CODE_ZN, but the two are used in different roles.
     */
    private static final int REQUESTCODECREATE_RESUME = 100;//创建新简历

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_resume);
        initView();
        initDatePicker();
        // The education request is asynchronous, so mEducation stays null until its response
        // arrives, and tapping the education field does nothing until then.
        getEducation();
        // The saved info also arrives asynchronously, so the male default set below only stands
        // until a loaded gender replaces it.
        if (!TextUtils.isEmpty(bh)) {
            //读取基本信息
            readEssentialInfo(uid, bh);
        }
        // Icon, highlight color and the gender field are set together so the screen and the value
        // sent on submit agree.
        mIvMan.setImageResource(R.mipmap.man_sel);
        mTvMan.setTextColor(getResources().getColor(R.color.san));
        gender = "男";
    }

    private void initView() {

        mEtName = (EditText) findViewById(R.id.et_name);
        mEtName.setOnClickListener(this);
        mIvMan = (ImageView) findViewById(R.id.iv_man);
        mTvMan = (TextView) findViewById(R.id.tv_man);
        mLlMan = (LinearLayout) findViewById(R.id.ll_man);
        mLlMan.setOnClickListener(this);
        mIvWoman = (ImageView) findViewById(R.id.iv_woman);
        mTvWoman = (TextView) findViewById(R.id.tv_woman);
        mLlWoman = (LinearLayout) findViewById(R.id.ll_woman);
        mLlWoman.setOnClickListener(this);
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone_num);
        mEtPhoneNum.setOnClickListener(this);
        mTvCsrq = (TextView) findViewById(R.id.tv_csrq);
        mTvCsrq.setOnClickListener(this);
        mTvEducation = (TextView) findViewById(R.id.tv_education);
        mTvEducation.setOnClickListener(this);
        mTvWorkYears = (TextView) findViewById(R.id.tv_work_years);
        mTvWorkYears.setOnClickListener(this);
        mTvWorkIntent = (TextView) findViewById(R.id.tv_work_intent);
        mTvWorkIntent.setOnClickListener(this);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCreatNewResume = (TextView) findViewById(R.id.tv_creat_new_resume);
        mTvCreatNewResume.setOnClickListener(this);
        mTvName.setText("创建新简历");
        // Both text fields start non-focusable, so a tap reaches onClick instead of focusing the
        // field; onClick then makes only the tapped field editable.
        mEtName.setFocusable(false);
        mEtName.setFocusableInTouchMode(false);
        mEtPhoneNum.setFocusable(false);
        mEtPhoneNum.setFocusableInTouchMode(false);
        // The phone field is prefilled from the stored "userPhone" value, which loaded resume info
        // may replace later.
        mEtPhoneNum.setText(SharedPreferenceUtil.getStringData("userPhone"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_work_intent://期望职位选择
                closeKeyBroad();
                Intent intent =
                        new Intent(CreateNewResumeActivity.this, FunctionActivity.class);
                // The chosen position comes back under REQUEST_CODE_ZN and is handled in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_ZN);
                break;
            case R.id.tv_work_years://工作经验选择
                closeKeyBroad();
                Intent intentWorkYears =
                        new Intent(CreateNewResumeActivity.this, WorkYearsActivity.class);
                // The chosen work years come back under REQUECT_CODE_WORK_Years (130).
                startActivityForResult(intentWorkYears, REQUECT_CODE_WORK_Years);
                break;
            case R.id.tv_education://最高学历
                closeKeyBroad();
                // The guard covers the time before the education options arrive, or the case where
                // that request failed.
                if (mEducation != null) {
                    mEducation.show();
                }
                break;
            case R.id.tv_csrq://出生日期
                closeKeyBroad();
                // With no birth date yet, the picker opens twenty years before today's date.
                // Calendar months count from 0, hence the +1, and single-digit months and days are
                // not zero-padded.
                if (TextUtils.isEmpty(mTvCsrq.getText().toString())) {
                    Calendar calendar = Calendar.getInstance();//获取日历
                    int year = calendar.get(Calendar.YEAR) - 20;
                    String s = year + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                    mDatePicker.show(s);
                } else {
                    // Otherwise the picker reopens at the shown date, which came from the picker
                    // itself or from the loaded resume.
                    mDatePicker.show(mTvCsrq.getText().toString());
                }
                break;
            case R.id.ll_woman://女
                closeKeyBroad();
                // Selecting female resets the male icon and color so exactly one option looks
                // selected, and it stores "女" for submission.
                mIvMan.setImageResource(R.mipmap.man);
                mTvMan.setTextColor(getResources().getColor(R.color.basi));
                mIvWoman.setImageResource(R.mipmap.woman_sel);
                mTvWoman.setTextColor(getResources().getColor(R.color.san));
                gender = "女";
                break;
            case R.id.ll_man://男
                closeKeyBroad();
                // Mirrors the female case: it highlights male, resets female and stores "男".
                mIvMan.setImageResource(R.mipmap.man_sel);
                mTvMan.setTextColor(getResources().getColor(R.color.san));
                mIvWoman.setImageResource(R.mipmap.woman);
                mTvWoman.setTextColor(getResources().getColor(R.color.basi));
                gender = "男";
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.et_name:
                // Opens the keyboard and makes only the name field editable and focused. The phone
                // field goes back to non-focusable, so the next tap on it comes through onClick
                // again.
                KeyBoardUtils.openKeybord(mEtName, this);
                mEtName.setFocusableInTouchMode(true);  //设置EditText可编辑
                mEtName.setFocusable(true);  //设置EditText可编辑
                mEtName.requestFocus();  //设置EditTex焦点
                mEtPhoneNum.setFocusable(false);
                mEtPhoneNum.setFocusableInTouchMode(false);
                break;
            case R.id.et_phone_num:
                // Same as the name case with the roles swapped: the phone field becomes editable
                // and the name field is locked again.
                KeyBoardUtils.openKeybord(mEtPhoneNum, this);
                mEtPhoneNum.setFocusableInTouchMode(true);  //设置EditText可编辑
                mEtPhoneNum.setFocusable(true);  //设置EditText可编辑
                mEtPhoneNum.requestFocus();  //设置EditTex焦点
                mEtName.setFocusable(false);
                mEtName.setFocusableInTouchMode(false);
                break;
            case R.id.tv_creat_new_resume:
                closeKeyBroad();
                createNewResume();
                break;
        }
    }

    private void closeKeyBroad() {
        // Both fields are passed because either one may be holding focus when another control is
        // tapped.
        KeyBoardUtils.closeKeybord(mEtName, this);
        KeyBoardUtils.closeKeybord(mEtPhoneNum, this);
    }

    private void initDatePicker() {
        // Birth dates range from a fixed start date up to the moment the picker is built, so
        // future dates cannot be chosen.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();//获取系统的当前时间
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The timestamp is formatted without a time part. That is the same string form
                // that show() is later given when the picker is reopened.
                mTvCsrq.setText(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onDeleteSelected() {

            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);

    }

    /**
     * 获取最高学历
     */
    private void getEducation() {
        // Failures are ignored, which leaves mEducation null and the education field inert.
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getEducation.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                educationBean = new Gson().fromJson(response, EducationBean.class);
                //初始化选择器
                initEducation();
            }
        });
    }

    /**
     * The picker has one column whose items are the first element of the response's json list. The
     * index chosen in that column is looked up in the same list, and the item's getXl text is
     * displayed and later submitted.
     */
    private void initEducation() {
        mEducation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String education = educationBean.getJson().get(0).get(options1).getXl();
                mTvEducation.setText(education);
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
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Must come after build() and after educationBean is set, since the list is taken from the
        // parsed response.
        mEducation.setPicker(educationBean.getJson().get(0));
    }


    String workyears;
    private static final int REQUECT_CODE_WORK_Years = 130;//工作年限
    /**
     * netZnFl2 is the value sent as "qwzw". The position text shown in mTvWorkIntent only serves
     * to pass the empty check on submit.
     */
    String netZnFl2;
    private static final int REQUEST_CODE_ZN = 100;//获取职能网

    /**
     * resultCode is not checked: any return that carries data is applied, and an empty result or
     * work-years string leaves the field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ZN://得到职能网
                if (data != null) {
                    String result = data.getStringExtra("result");
                    // netZnFl2 is overwritten even when "result" is empty, so it can be null while
                    // the field still shows an earlier choice.
                    netZnFl2 = data.getStringExtra("znfl2");
                    if (!TextUtils.isEmpty(result))
                        mTvWorkIntent.setText(data.getStringExtra("result"));
                }
                break;
            case REQUECT_CODE_WORK_Years://工作经验
                if (data != null) {
                    workyears = data.getStringExtra("workyears");
                    if (!TextUtils.isEmpty(workyears))
                        mTvWorkYears.setText(workyears);
                }
                break;
        }
    }

    /**
     * Kept as a field after loading; only the first record of its json list is read.
     */
    BasicInformationBean basicInformationBean;

    /**
     * 读取基本信息
     */
    private void readEssentialInfo(String uid, String bh) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readEssentialInfo.ashx").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        basicInformationBean = new Gson().fromJson(response, BasicInformationBean.class);
                        if (basicInformationBean.getState().equals("OK")) {
                            if (!TextUtils.isEmpty(basicInformationBean.getJson().get(0).getXm())) {
                                //姓名
                                mEtName.setText(basicInformationBean.getJson().get(0).getXm());
                            }
                            if (!TextUtils.isEmpty(basicInformationBean.getJson().get(0).getXb())) {
                                //性别
                                if (basicInformationBean.getJson().get(0).getXb().equals("男")) {
                                    mIvMan.setImageResource(R.mipmap.man_sel);
                                    mTvMan.setTextColor(getResources().getColor(R.color.san));
                                    mIvWoman.setImageResource(R.mipmap.woman);
                                    mTvWoman.setTextColor(getResources().getColor(R.color.basi));
                                    gender = "男";
                                } else {
                                    mIvMan.setImageResource(R.mipmap.man);
                                    mTvMan.setTextColor(getResources().getColor(R.color.basi));
                                    mIvWoman.setImageResource(R.mipmap.woman_sel);
                                    mTvWoman.setTextColor(getResources().getColor(R.color.san));
                                    gender = "女";
                                }
                            }
                            if (!TextUtils.isEmpty(basicInformationBean.getJson().get(0).getDh())) {
                                //电话
                                mEtPhoneNum.setText(basicInformationBean.getJson().get(0).getDh());
                            }
                            if (!TextUtils.isEmpty(basicInformationBean.getJson().get(0).getCsrq())) {
                                //出生年月
                                mTvCsrq.setText(basicInformationBean.getJson().get(0).getCsrq());
                            }
                            if (!TextUtils.isEmpty(basicInformationBean.getJson().get(0).getZgxl())) {
                                //最高学历
                                mTvEducation.setText(basicInformationBean.getJson().get(0).getZgxl());
                            }
                        }
                    }
                });
    }

    /**
     * 创建新简历
     */
    private void createNewResume() {
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.show(this, "请添加姓名");
        } else if (TextUtils.isEmpty(mEtPhoneNum.getText().toString())) {
            ToastUtils.show(this, "请添加手机号码");
        } else if (TextUtils.isEmpty(mTvCsrq.getText().toString())) {
            ToastUtils.show(this, "请添加出生日期");
        } else if (TextUtils.isEmpty(mTvEducation.getText().toString())) {
            ToastUtils.show(this, "请添加最高学历");
        } else if (TextUtils.isEmpty(mTvWorkYears.getText().toString())) {
            ToastUtils.show(this, "请添加添加工作年限");
        } else if (TextUtils.isEmpty(mTvWorkIntent.getText().toString())) {
            ToastUtils.show(this, "请添加添加期望职位");
        } else {
            String phoneNum = mEtPhoneNum.getText().toString();
            boolean mobileNum = isMobileNum(phoneNum);
            if (!mobileNum) {
                ToastUtils.show(this, "手机号格式有误！");
            } else {
                // The name and phone are read from the fields as typed, and the desired position
                // is sent as netZnFl2 rather than as the displayed text.
                addNewResume(uid, mEtName.getText().toString(), gender, mEtPhoneNum.getText().toString(),
                        mTvCsrq.getText().toString(), mTvEducation.getText().toString(), mTvWorkYears.getText().toString(), netZnFl2);
            }
        }
    }

    /**
     * All eight values go as form parameters. The JSONObject built from them is used only for the
     * log line.
     */
    private void addNewResume(String uid, String xm, String xb, String dh, String csrq, String zgxl, String gzjy, String qwzw) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("xm", xm);
        map.put("xb", xb);
        map.put("dh", dh);
        map.put("csrq", csrq);
        map.put("zgxl", zgxl);
        map.put("gzjy", gzjy);
        map.put("qwzw", qwzw);
        JSONObject obj = new JSONObject(map);
        Log.e("waa", "请求参数：" + obj);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/addNewResume.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request leaves the screen open with the entered values, so the user can
                // submit again.
                ToastUtils.show(CreateNewResumeActivity.this, "创建简历失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "创建新的简历" + response);
                // Any response, whatever its content, counts as success: the caller receives
                // REQUESTCODECREATE_RESUME and this screen closes.
                Intent intent = new Intent();
                setResult(REQUESTCODECREATE_RESUME, intent);
                finish();
            }
        });
    }

    /**
     * The number must be exactly eleven digits, with 1 first and 3 to 9 second, because matches
     * tests the whole string. For example, "13812345678" passes, "12812345678" fails on its second
     * digit, and a ten-digit number fails on length. Null or empty input returns false before the
     * regex runs.
     */
    public static boolean isMobileNum(String number) {

        String num = "[1][3-9]\\d{9}";

        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            //matches():字符串是否与给定的正则表达式匹配
            return number.matches(num);
        }
    }
}
