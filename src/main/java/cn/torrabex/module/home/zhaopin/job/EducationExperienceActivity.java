/*
 * Collects one education entry for a resume, posts it to the server, then opens the next step of
 * the resume flow. On creation it fetches the list of education levels over HTTP and builds a
 * single-column picker from it. It also wires click and focus listeners, and builds one shared
 * date picker; two flags, set just before that picker opens, decide whether its callback fills the
 * start field or the end field. Each field has a small label view above it that stays hidden while
 * the field is empty or still shows its initial text, and takes a highlight colour while that
 * field is being edited. On submit the fields are checked in order and the first missing one is
 * reported. If all pass, the data is sent with the user id from shared preferences and the resume
 * number from the launching intent.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.EducationBean;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own click listener: every tappable field and the next button go to onClick, which
 * dispatches on the view id.
 */
public class EducationExperienceActivity extends AppCompatActivity implements View.OnClickListener{


    private CustomDatePicker mDatePicker;
    private OptionsPickerView mEducation;  //学历选择器
    private EducationBean educationBean;
    /**
     * Set together with isEndschool in onClick just before the date picker is shown, one true and
     * the other false; both start false. The picker callback reads them to choose which field
     * receives the date.
     */
    private boolean isStartschool;  //入学时间
    private boolean isEndschool;  //毕业时间

    private TextView mTvZgxl;
    private TextView mEtZgxl;
    private TextView mTvSchool;
    private EditText mEtSchool;
    private TextView mTvStartTime;
    private TextView mEtStartTime;
    private TextView mTvEndTime;
    private TextView mEtEndTime;
    private TextView mTvZy;
    private EditText mEtZy;
    private TextView mTvNextEducation;
    private LinearLayout mLlJyjl;
    /**
     * uid
     */
    String uid;
    /**
     * 简历编号
     */
    String jlbh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_experience);
        // The request is asynchronous, so the picker is built later in its response callback;
        // until then mEducation stays null.
        getEducation(); //学历列表
        initView(); //控件的初始化
        initDatePicker();  //日期开始
        // Must follow initView, because it attaches focus listeners to the two edit texts found
        // there.
        onViewFocus(); //设置输入框的焦点
        uid = SharedPreferenceUtil.getStringData("userId");
        Bundle extras = getIntent().getExtras();
        // With no extras, jlbh stays null and is passed as null to the save request.
        if (extras != null) {
            jlbh = extras.getString("jlbh");
        }
    }

    /**
     * Binds each field and its label, and makes this activity the click listener of the five input
     * views and the next button so that taps can move focus and update label visibility.
     */
    private void initView() {
        mTvZgxl = findViewById(R.id.tv_zgxl);
        mEtZgxl = findViewById(R.id.et_zgxl);
        mEtZgxl.setOnClickListener(this);
        mTvSchool = findViewById(R.id.tv_school);
        mEtSchool = findViewById(R.id.et_school);
        mEtSchool.setOnClickListener(this);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mEtStartTime = findViewById(R.id.et_start_time);
        mEtStartTime.setOnClickListener(this);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mEtEndTime = findViewById(R.id.et_end_time);
        mEtEndTime.setOnClickListener(this);
        mTvZy = findViewById(R.id.tv_zy);
        mEtZy = findViewById(R.id.et_zy);
        mEtZy.setOnClickListener(this);
        mTvNextEducation = findViewById(R.id.tv_next_education);
        mTvNextEducation.setOnClickListener(this);
        mLlJyjl = (LinearLayout) findViewById(R.id.ll_jyjl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Hides the keyboard and makes both edit texts unfocusable, so neither keeps typing
            // focus while the picker is open; the other labels are shown only for fields that
            // already hold a value.
            case R.id.et_end_time:
                closeKeybroad();
                mEtSchool.setFocusable(false);
                mEtZy.setFocusable(false);
                if (mEtZgxl.getText().toString().equals("最高学历")){
                    mTvZgxl.setVisibility(View.GONE);
                }else {
                    mTvZgxl.setVisibility(View.VISIBLE);
                }
                if (mEtStartTime.getText().toString().equals("入学时间")){
                    mTvStartTime.setVisibility(View.GONE);
                }else {
                    mTvStartTime.setVisibility(View.VISIBLE);
                }
                mTvEndTime.setVisibility(View.VISIBLE);
                mTvEndTime.setTextColor(getResources().getColor(R.color.top_lan));
                isStartschool = false;
                isEndschool = true;
                // An untouched field opens the picker at today's date; otherwise it reopens at the
                // date already shown. The field text must therefore stay in a form the picker
                // accepts.
                if (mEtEndTime.getText().toString().equals("毕业时间")){
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(format.format(date));
                }else {
                    mDatePicker.show(mEtEndTime.getText().toString());
                }
                break;
            // Turns focus back on for the school edit text, since the picker and level cases
            // switch it off, and requests it so typing can begin. The major field is made
            // unfocusable so that only one edit text can hold focus.
            case R.id.et_school:
                mEtZy.setFocusable(false);
                mEtSchool.setFocusableInTouchMode(true);
                mEtSchool.setFocusable(true);
                mEtSchool.requestFocus();
                if (mEtZgxl.getText().toString().equals("最高学历")){
                    mTvZgxl.setVisibility(View.GONE);
                }else {
                    mTvZgxl.setVisibility(View.VISIBLE);
                }
                if (mEtStartTime.getText().toString().equals("入学时间")){
                    mTvStartTime.setVisibility(View.GONE);
                }else {
                    mTvStartTime.setVisibility(View.VISIBLE);
                }
                if (mEtEndTime.getText().toString().equals("毕业时间")){
                    mTvEndTime.setVisibility(View.GONE);
                }else {
                    mTvEndTime.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.et_start_time:
                closeKeybroad();
                mEtSchool.setFocusable(false);
                mEtZy.setFocusable(false);
                if (mEtZgxl.getText().toString().equals("最高学历")){
                    mTvZgxl.setVisibility(View.GONE);
                }else {
                    mTvZgxl.setVisibility(View.VISIBLE);
                }
                mTvStartTime.setVisibility(View.VISIBLE);
                if (mEtEndTime.getText().toString().equals("毕业时间")){
                    mTvEndTime.setVisibility(View.GONE);
                }else {
                    mTvEndTime.setVisibility(View.VISIBLE);
                }
                mTvStartTime.setTextColor(getResources().getColor(R.color.top_lan));
                isStartschool = true;
                isEndschool = false;
                if (mEtStartTime.getText().toString().equals("入学时间")){
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(format.format(date));
                }else {
                    mDatePicker.show(mEtStartTime.getText().toString());
                }
                break;
            // Opens the level picker once the fetch has finished. Otherwise it starts the fetch
            // again, and when that completes the picker is built but not shown, so a second tap is
            // needed.
            case R.id.et_zgxl:
                closeKeybroad();
                mEtSchool.setFocusable(false);
                mEtZy.setFocusable(false);
                mTvZgxl.setVisibility(View.VISIBLE);
                if (mEtStartTime.getText().toString().equals("入学时间")){
                    mTvStartTime.setVisibility(View.GONE);
                }else {
                    mTvStartTime.setVisibility(View.VISIBLE);
                }
                if (mEtEndTime.getText().toString().equals("毕业时间")){
                    mTvEndTime.setVisibility(View.GONE);
                }else {
                    mTvEndTime.setVisibility(View.VISIBLE);
                }
                mTvZgxl.setTextColor(getResources().getColor(R.color.top_lan));
                if (mEducation != null) {
                    mEducation.show();
                } else {
                    getEducation();
                }
                break;
            // Mirrors the school case with the roles of the two edit texts swapped.
            case R.id.et_zy:
                mEtSchool.setFocusable(false);
                mEtZy.setFocusableInTouchMode(true);
                mEtZy.setFocusable(true);
                mEtZy.requestFocus();
                if (mEtZgxl.getText().toString().equals("最高学历")){
                    mTvZgxl.setVisibility(View.GONE);
                }else {
                    mTvZgxl.setVisibility(View.VISIBLE);
                }
                if (mEtStartTime.getText().toString().equals("入学时间")){
                    mTvStartTime.setVisibility(View.GONE);
                }else {
                    mTvStartTime.setVisibility(View.VISIBLE);
                }
                if (mEtEndTime.getText().toString().equals("毕业时间")){
                    mTvEndTime.setVisibility(View.GONE);
                }else {
                    mTvEndTime.setVisibility(View.VISIBLE);
                }
                break;
            // Validates in field order and reports only the first missing value. The level and
            // date fields count as missing while their text still equals the initial label string;
            // the edit texts count as missing while empty.
            case R.id.tv_next_education:
                if (mEtZgxl.getText().toString().equals("最高学历")){
                    ToastUtils.show(this, "请填写学历!");
                } else if (TextUtils.isEmpty(mEtSchool.getText().toString())){
                    ToastUtils.show(this, "请填写学校!");
                } else if (mEtStartTime.getText().toString().equals("入学时间") ){
                    ToastUtils.show(this, "请填写入学时间!");
                } else if (mEtEndTime.getText().toString().equals("毕业时间")){
                    ToastUtils.show(this, "请填写毕业时间!");
                } else if (TextUtils.isEmpty(mEtZy.getText().toString())){
                    ToastUtils.show(this, "请填写专业!");
                } else {
                    // The server gets one string: the start text, a hyphen, then the end text. If
                    // the dates contain hyphens themselves, nothing else marks where the start
                    // ends.
                    String time = mEtStartTime.getText().toString() + "-" + mEtEndTime.getText().toString();
                    // The fixed "0" is sent as jyjlid; bh is forwarded to the next screen only
                    // when the save succeeds.
                    addEditEducation(uid,jlbh,"0",time,mEtSchool.getText().toString(),mEtZgxl.getText().toString(),mEtZy.getText().toString());
                }
                break;
        }
    }

    /**
     * Hides the soft keyboard for both edit texts, since either one may hold it when a picker
     * opens.
     */
    private void closeKeybroad() {
        KeyBoardUtils.closeKeybord(mEtSchool,this);
        KeyBoardUtils.closeKeybord(mEtZy,this);
    }
    /**
     * On success the body is parsed with Gson into educationBean and the picker is rebuilt. On
     * failure the handler only shows a toast and leaves mEducation as it was.
     */
    private void getEducation() {
        OkHttpUtils.get().url("https://www.jobboard.example/jobApi/getEducation.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show(EducationExperienceActivity.this, "学历列表加载失败，请重试!");
            }

            @Override
            public void onResponse(String s, int i) {
                Gson gsons = new Gson();
                educationBean = gsons.fromJson(s, EducationBean.class);
                initEducation();
            }
        });
    }

    /**
     * Builds a one-level options picker from the first list in educationBean's json. Choosing an
     * entry copies its xl value into the level field and switches the field and its label to their
     * filled colours.
     */
    private void initEducation() {
        //学历选择器
        mEducation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = educationBean.getJson().get(0).get(options1).getXl();
                // Only options1 is used because the picker has a single column; it indexes the
                // same list that setPicker receives.
                mEtZgxl.setText(tx);
                mEtZgxl.setTextColor(getResources().getColor(R.color.san));
                // If a server entry's text equals the initial label string, the label is hidden
                // here rather than recoloured.
                if (mEtZgxl.getText().toString().equals("最高学历")){
                    mTvZgxl.setVisibility(View.GONE);
                }else {
                    mTvZgxl.setTextColor(getResources().getColor(R.color.basi));
                }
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        /*@setPicker 只有一级选择器*/
        mEducation.setPicker(educationBean.getJson().get(0));
    }

    /**
     * Creates one date picker shared by both date fields. Its range runs from the parsed
     * 1970-05-01 up to the moment this runs, so a later date cannot be chosen in this session.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Two independent checks; because onClick never sets both flags, at most one field
                // is written per selection.
                if (isStartschool){   //入学
                    mEtStartTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    mEtStartTime.setTextColor(getResources().getColor(R.color.san));
                    mTvStartTime.setTextColor(getResources().getColor(R.color.basi));
                }
                if (isEndschool){  //毕业
                    mEtEndTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    mEtEndTime.setTextColor(getResources().getColor(R.color.san));
                    mTvEndTime.setTextColor(getResources().getColor(R.color.basi));
                }
            }
            @Override
            public void onDeleteSelected() {
                if (isStartschool){   //入学
                    mTvStartTime.setTextColor(getResources().getColor(R.color.basi));
                }
                if (isEndschool){  //毕业
                    mTvEndTime.setTextColor(getResources().getColor(R.color.basi));
                }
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
     * Gaining focus shows and highlights the field's own label and shows or hides the other label
     * depending on its content. Losing focus hides the label when the field is empty, or otherwise
     * restores its normal colour.
     */
    private void onViewFocus() {  //设置焦点
        mEtSchool.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){   //获得焦点，设备置为深蓝色
                    mTvSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setTextColor(getResources().getColor(R.color.top_lan));
                    if (TextUtils.isEmpty(mEtZy.getText().toString())){
                        mTvZy.setVisibility(View.GONE);
                    }else {
                        mTvZy.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(mEtSchool.getText().toString())){
                        mTvSchool.setVisibility(View.GONE);
                    }else {
                        mTvSchool.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
                // Runs on both gain and loss, so the other field's label always ends up in the
                // normal colour.
                mTvZy.setTextColor(getResources().getColor(R.color.basi));
            }
        });
        mEtZy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){   //获得焦点，设备置为深蓝色
                    mTvZy.setVisibility(View.VISIBLE);
                    mTvZy.setTextColor(getResources().getColor(R.color.top_lan));
                    if (TextUtils.isEmpty(mEtSchool.getText().toString())){
                        mTvSchool.setVisibility(View.GONE);
                    }else {
                        mTvSchool.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(mEtZy.getText().toString())){
                        mTvZy.setVisibility(View.GONE);
                    }else {
                        mTvZy.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
                // Same as in the school listener: the school label is returned to the normal
                // colour on every focus change.
                mTvSchool.setTextColor(getResources().getColor(R.color.basi));
            }
        });
    }

    //开始创建教育经历
    private void addEditEducation(String uid,String bh,String jyjlid,String time,String xx,String xlxw,String zy) {
        // All seven values go as form parameters of a POST. The response body is parsed as a JSON
        // object whose state field decides the outcome.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("jyjlid",jyjlid  );
        map.put("time",time );
        map.put("xx", xx);
        map.put("xlxw", xlxw);
        map.put("zy", zy);
        OkHttpUtils.post().params(map).url("https://www.jobboard.example/jobApi/resume/editEducation.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show(EducationExperienceActivity.this, "保存失败，请重试!");
            }
            @Override
            public void onResponse(String s, int i) {
                // Only a state of OK opens RecentWorkActivity with the same resume number; any
                // other state returns without further action, and this screen stays open in every
                // case.
                String state = JSON.parseObject(s).getString("state");
                if (state.equals("OK")){
                    Intent intent = new Intent(EducationExperienceActivity.this, RecentWorkActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("jlbh",bh);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        });
    }

}
