/*
 * Lets the user add or edit one education entry of a resume and saves it to a remote service.
 * onCreate starts two POST/GET requests: one loads the degree options into a picker, the other
 * loads the stored education entries and, when the launching intent carries a "pos" extra, fills
 * the form from that entry. Date rows open a shared date picker whose callback writes to the start
 * or end field according to the isStart/isEnd flags set on click. The save button validates the
 * form, joins both dates into one time string and posts it with the entry id, returning a result
 * to the caller on success.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.EducationBean;
import cn.torrabex.bean.EducationExperienceBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CommomDialog;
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

/*添加/编辑教育经历*/
public class AddEditEducationActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout mRlZy;
    private TextView mTvAddTime;
    private TextView mTvAddEndTime;
    private TextView mTvAddXlxw;
    private OptionsPickerView mEducation;
    private RelativeLayout mRlSchool;
    private RelativeLayout mRlStart;
    private RelativeLayout mRlEnd;
    private RelativeLayout mRlXlxw;
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private CustomDatePicker mDatePicker;
    /**
     * Set together in onClick before the date picker opens, so the shared picker callback knows
     * which of the two date fields to fill.
     */
    private boolean isStart;
    private boolean isEnd;
    private EducationBean educationBean;

    /**
     * Read from SharedPreferenceUtil once, when the activity object is constructed, and sent with
     * both the read and the edit request.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    /**
     * Filled from the readEducation response; pos indexes into its explain list.
     */
    EducationExperienceBean bean;
    Bundle bundle;
    int pos;
    //教育经历id
    String jyjlId = "0";
    private EditText mEtNr;
    private EditText mEtSchool;
    private EditText mEtZy;
    /**
     * Passed to setResult as the result code on a successful save; the intent also carries "data"
     * set to "ok".
     */
    private static final int REQUCESTCODE_SCHOOL = 503;
    private TextView mTvTxtNum;

    /**
     * Views must exist before readEducation and getEducation deliver responses that write into
     * them. Only the click handlers use mDatePicker, so it can be built last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_education);
        getEducation();
        initView();
        readEducation(uid,bh);
        initDatePicker();
    }

    /**
     * Binds views and registers this activity as the click listener for the header buttons, the
     * picker rows and the three text fields.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvAddTime = (TextView) findViewById(R.id.tv_add_time);
        mRlStart = findViewById(R.id.rl_start);
        mRlStart.setOnClickListener(this);
        mTvAddEndTime = (TextView) findViewById(R.id.tv_add_end_time);
        mRlEnd = findViewById(R.id.rl_end);
        mRlEnd.setOnClickListener(this);
        mEtSchool = findViewById(R.id.et_school);
        mEtSchool.setOnClickListener(this);
        mRlSchool = findViewById(R.id.rl_school);
        mTvAddXlxw = (TextView) findViewById(R.id.tv_add_xlxw);
        mRlXlxw = findViewById(R.id.rl_xlxw);
        mRlXlxw.setOnClickListener(this);
        mEtZy = findViewById(R.id.et_zy);
        mEtZy.setOnClickListener(this);
        mRlZy = findViewById(R.id.rl_zy);
        mEtNr = findViewById(R.id.et_nr);
        mEtNr.setOnClickListener(this);
        mTvTxtNum = (TextView) findViewById(R.id.tv_txt_num);

        mTvName.setText("添加/编辑教育经历");
        mTvRight.setVisibility(View.VISIBLE);
        // All three text fields start non-focusable, so a tap reaches onClick instead of opening
        // the keyboard directly; onClick then enables focus on the tapped field only.
        mEtSchool.setFocusable(false);
        mEtSchool.setFocusableInTouchMode(false);
        mEtZy.setFocusable(false);
        mEtZy.setFocusableInTouchMode(false);
        mEtNr.setFocusable(false);
        mEtNr.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        // Picker rows close the keyboard first; text-field taps give focus to one field and strip
        // it from the other two, so at most one field is editable at a time.
        switch (v.getId()) {
            case R.id.rl_start:
                closeKeyBroad();
                isStart = true;
                isEnd = false;
                // With no start date yet, the picker opens on today formatted as "yyyy-MM-dd "
                // (with a trailing space); otherwise it opens on the date already shown.
                if (TextUtils.isEmpty(mTvAddTime.getText().toString())) {
                    @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    final Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddTime.getText().toString());
                }
                break;
            case R.id.rl_end:
                closeKeyBroad();
                isStart = false;
                isEnd = true;
                if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
                    @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    final Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddEndTime.getText().toString());
                }
                break;
            case R.id.rl_xlxw:
                closeKeyBroad();
                // mEducation stays null until the getEducation response has arrived and
                // initEducation has run, so taps before then do nothing.
                if (mEducation != null) {
                    mEducation.show();
                }
                break;
            case R.id.iv_back:
                closeKeyBroad();
                finish();
                break;
            case R.id.tv_right:
                startAct();
                break;
            case R.id.et_school:
                // Opens the keyboard on the school field, then makes it focusable and requests
                // focus.
                KeyBoardUtils.openKeybord(mEtSchool, this);
                mEtSchool.setFocusableInTouchMode(true);
                mEtSchool.setFocusable(true);
                mEtSchool.requestFocus();
                mEtNr.setFocusable(false);
                mEtNr.setFocusableInTouchMode(false);
                mEtZy.setFocusable(false);
                mEtZy.setFocusableInTouchMode(false);

                break;
            case R.id.et_zy:
                KeyBoardUtils.openKeybord(mEtZy, this);
                mEtZy.setFocusableInTouchMode(true);
                mEtZy.setFocusable(true);
                mEtZy.requestFocus();
                mEtNr.setFocusable(false);
                mEtNr.setFocusableInTouchMode(false);
                mEtSchool.setFocusable(false);
                mEtSchool.setFocusableInTouchMode(false);
                break;
            case R.id.et_nr:
                KeyBoardUtils.openKeybord(mEtNr, this);
                mEtNr.setFocusableInTouchMode(true);
                mEtNr.setFocusable(true);
                mEtNr.requestFocus();
                mEtSchool.setFocusable(false);
                mEtSchool.setFocusableInTouchMode(false);
                mEtZy.setFocusable(false);
                mEtZy.setFocusableInTouchMode(false);
                break;
            default:
                break;
        }
    }
    /**
     * Hides the keyboard for each of the three text fields, whichever one currently holds it.
     */
    private void closeKeyBroad() {
        KeyBoardUtils.closeKeybord(mEtSchool, this);
        KeyBoardUtils.closeKeybord(mEtZy, this);
        KeyBoardUtils.closeKeybord(mEtNr, this);
    }

    /**
     * The picker range runs from a fixed timestamp built by DateFormatUtils.str2Long to the
     * current time.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        final long endTimestamp = System.currentTimeMillis();
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The flags are exclusive after any onClick, so only one field is written per
                // selection.
                if (isStart) {
                    mTvAddTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isEnd) {
                    mTvAddEndTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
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
     * Checks start date, end date, school and degree in that order and shows a toast for the first
     * one that is empty; major and description are optional.
     */
    private void startAct() {
        if (TextUtils.isEmpty(mTvAddTime.getText().toString())) {
            ToastUtils.show(this, "请添加开始时间");
        } else if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
            ToastUtils.show(this, "请添加结束时间");
        } else if (TextUtils.isEmpty(mEtSchool.getText().toString())) {
            ToastUtils.show(this, "请添加学校");
        } else if (TextUtils.isEmpty(mTvAddXlxw.getText().toString())) {
            ToastUtils.show(this, "请添加学历学位");
        } else {
            // Each "yyyy-MM-dd" date becomes "yyyy/MM/dd", and the two are joined with "-" into a
            // 21-character string; readEducation splits this same layout at its midpoint.
            String time = mTvAddTime.getText().toString().replace("-", "/") +"-"+ mTvAddEndTime.getText().toString().replace("-", "/");
            editEducation(uid, bh, time, mEtSchool.getText().toString(), mTvAddXlxw.getText().toString(), mEtZy.getText().toString(), mEtNr.getText().toString(),jyjlId);
        }

    }

    /*读取教育经历*/
    private void readEducation(String uid, String bh) {
        // Loads every education entry of the resume. The form is filled only when the list is
        // non-empty and the intent has extras, using the entry at index pos.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readEducation.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                bean = new Gson().fromJson(response, EducationExperienceBean.class);
                if (bean.getExplain().size() != 0) {
                    bundle = getIntent().getExtras();
                    if (bundle != null) {
                        // jyjlId takes the entry's id here; without extras it keeps "0" and that
                        // value is sent with the save request.
                        pos=bundle.getInt("pos");
                        jyjlId = "" + bean.getExplain().get(pos).getId();
                        if(!TextUtils.isEmpty(bean.getExplain().get(pos).getQzsj())){
                            String time = bean.getExplain().get(pos).getQzsj();
                            // The time string is split at half its length. For
                            // "yyyy/MM/dd-yyyy/MM/dd" (length 21), the start is characters 0 to 9
                            // and the end is characters 11 to 20, skipping the "-" at index 10;
                            // slashes are turned back into dashes for display.
                            String start = time.substring(0, time.length()/2).replace("/","-");
                            String end = time.substring(time.length()/2+1, time.length()).replace("/","-");
                            mTvAddTime.setText(start);
                            mTvAddEndTime.setText(end);
                        }
                        // Each optional field is copied only when non-empty, leaving the view's
                        // current text otherwise.
                        if (!TextUtils.isEmpty(bean.getExplain().get(pos).getXxmc())){
                            mEtSchool.setText(bean.getExplain().get(pos).getXxmc());
                        }
                        if (!TextUtils.isEmpty(bean.getExplain().get(pos).getXl())){
                            mTvAddXlxw.setText(bean.getExplain().get(pos).getXl());
                        }
                        if (!TextUtils.isEmpty(bean.getExplain().get(pos).getZy())){
                            mEtZy.setText(bean.getExplain().get(pos).getZy());
                        }
                        if (!TextUtils.isEmpty(bean.getExplain().get(pos).getZyms())){
                            mEtNr.setText(bean.getExplain().get(pos).getZyms());
                        }
                    }
                }

            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the character counter to the description field.
        mEtNr.addTextChangedListener(new EditChangedListener());
    }
    /**
     * Latest text of the description field, refreshed on every change.
     */
    String nr;

    /*字数获取监听范围*/
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the length as "n/1000". Once the length passes 1000, a dialog opens on every
            // further change; the text itself is not cut. The dialog dismisses itself on confirm.
            nr = mEtNr.getText().toString();
            if (!TextUtils.isEmpty(nr)) {
                mTvTxtNum.setText(nr.length() + "/1000");
                if (nr.length() > 1000) {
                    new CommomDialog(AddEditEducationActivity.this, R.style.dialog, "请将您输入的内容保持在1000字以内", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }
            }

        }
    }
    /*编辑教育经历*/
    private void editEducation(String uid, String bh, String time,
                            String xx, String xlxw, String zy, String zyms,String jyjlid) {
        // Sends the form as POST parameters.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("time", time);
        map.put("xx", xx);
        map.put("xlxw", xlxw);
        // Major and description are left out of the request entirely when empty, rather than sent
        // as empty strings.
        if (!TextUtils.isEmpty(zy)) {
            map.put("zy", zy);
        }
        if (!TextUtils.isEmpty(zyms)) {
            map.put("zyms", zyms);
        }
        // jyjlid is the id loaded by readEducation, or "0" when no stored entry was loaded.
        map.put("jyjlid", jyjlid);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/editEducation.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(AddEditEducationActivity.this, "保存失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Success requires a JSON body whose "state" field equals "OK"; any other value,
                // like a network error, only shows a toast and keeps the screen open.
                if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                    ToastUtils.show(AddEditEducationActivity.this, "保存失败，请重试");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data","ok");
                setResult(REQUCESTCODE_SCHOOL,intent);
                finish();
            }
        });
    }

    /*学历学位*/
    private void getEducation() {
        // Fetches the degree options; initEducation runs only after a successful response, so the
        // picker exists only from then on.
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getEducation.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                educationBean = new Gson().fromJson(response, EducationBean.class);
                initEducation();
            }
        });
    }


    private void initEducation() {
        // Builds the degree picker. The builder call starts with index 0 in the first column and
        // index 1 in the second as the initial selection.
        mEducation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list given to setPicker below (the first list in
                // getJson), so the shown degree is that item's getXl text.
                String education = educationBean.getJson().get(0).get(options1).getXl();
                mTvAddXlxw.setText(education);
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
                .setLabels("", "", "区")
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                }).build();
        // Only the first list in the response feeds the picker. Selection depends on this list
        // matching the one read in the select callback.
        mEducation.setPicker(educationBean.getJson().get(0));
    }

}
