/*
 * Lets the user add or edit one school-duty entry of a resume and post it to the server. On create
 * it wires the views, builds one shared date picker, then asynchronously reads the resume's duty
 * list using the uid and bh values stored in SharedPreferenceUtil. If the launching intent carries
 * extras, the entry at index "pos" fills the form and its id becomes xnryid; otherwise xnryid
 * stays "0". Saving validates the fields, joins the two dates into one time string and posts it
 * together with xnryid. A server state of "OK" sets a result and closes the screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.app.Dialog;
import android.content.Intent;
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

import cn.torrabex.R;
import cn.torrabex.bean.SchoolDutiesBean;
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
import java.util.Map;

import okhttp3.Call;

/**
 * @desc 添加/编辑校内职务
 */
public class AddEditSchoolDutiesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One picker serves both date rows; the two flags below tell its callback which TextView to
     * fill.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Set by the row clicks just before the picker opens. Exactly one is true after either click,
     * and both are false until the first click, so a selection before that changes nothing.
     */
    private boolean isStartTime;
    private boolean isEndTime;
    /**
     * Passed to setResult as the result code when a save succeeds.
     */
    private static final int REQUCESTCODE_SCHOOLDUTIES = 505;//请求码


    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private TextView mTvAddStartTime;
    private RelativeLayout mRlStart;
    private TextView mTvAddEndTime;
    private RelativeLayout mRlEnd;
    private EditText mEdZw;
    private EditText mEtNr;
    private TextView mTvTxtNum;


    /**
     * Read once when the activity object is constructed and reused by both the read request and
     * the save request.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");  //配置文件中获取用户ID
    String bh = SharedPreferenceUtil.getStringData("jlbh");  //从配置文件中获取简历编号
    /**
     * Id of the entry being edited, sent as xnzwid on save. readSchoolDuties replaces it with the
     * loaded entry's id; otherwise it stays "0".
     */
    String xnryid = "0";
    SchoolDutiesBean schoolDutiesBean;
    Bundle bundle;
    /**
     * Index into the server list, taken from the intent extra "pos"; Bundle.getInt yields 0 when
     * the key is absent.
     */
    int pos;

    /**
     * Latest text of mEtNr, refreshed by EditChangedListener after every edit.
     */
    String nr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_school_duties);
        // The views must exist before the read callback writes into them, and the picker must
        // exist before any date row is clicked.
        initView();
        initDatePicker();
        readSchoolDuties(uid, bh);
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvAddStartTime = (TextView) findViewById(R.id.tv_add_time);
        mRlStart = (RelativeLayout) findViewById(R.id.rl_start);
        mRlStart.setOnClickListener(this);
        mTvAddEndTime = (TextView) findViewById(R.id.tv_add_end_time);
        mRlEnd = (RelativeLayout) findViewById(R.id.rl_end);
        mRlEnd.setOnClickListener(this);
        mEdZw = (EditText) findViewById(R.id.ed_zw);
        mEdZw.setOnClickListener(this);
        mEtNr = (EditText) findViewById(R.id.et_nr);
        mEtNr.setOnClickListener(this);
        mTvTxtNum = (TextView) findViewById(R.id.tv_txt_num);

        mTvName.setText("添加/编辑校内职务");
        mTvRight.setVisibility(View.VISIBLE);

        // Both text fields start unfocusable and become editable only through onClick, which
        // enables the tapped one and disables the other.
        mEdZw.setFocusable(false);
        mEdZw.setFocusableInTouchMode(false);
        mEtNr.setFocusable(false);
        mEtNr.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_zw:
                // Enabling focus here and removing it from mEtNr keeps at most one of the two
                // fields editable at a time.
                KeyBoardUtils.openKeybord(mEdZw, this);
                mEdZw.setFocusableInTouchMode(true);
                mEdZw.setFocusable(true);
                mEdZw.requestFocus();
                mEtNr.setFocusable(false);
                mEtNr.setFocusableInTouchMode(false);
                break;

            case R.id.et_nr:
                KeyBoardUtils.openKeybord(mEtNr, this);
                mEtNr.setFocusableInTouchMode(true);
                mEtNr.setFocusable(true);
                mEtNr.requestFocus();
                mEdZw.setFocusable(false);
                mEdZw.setFocusableInTouchMode(false);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_end:  //结束时间
                closeKey();
                // The flags route the picker's callback to the end-time field.
                isStartTime = false;
                isEndTime = true;
                // With an empty field the picker opens on today's date in the yyyy-MM-dd pattern,
                // including a trailing space; otherwise it opens on the date already shown.
                if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd "); //时间格式
                    Date date = new Date(System.currentTimeMillis());  //获取当前时间
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddEndTime.getText().toString());
                }
                break;
            case R.id.rl_start:  //开始时间
                closeKey();
                // Same steps as the end-time case, routed to the start-time field.
                isStartTime = true;
                isEndTime = false;
                if (TextUtils.isEmpty(mTvAddStartTime.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd "); //时间格式
                    Date date = new Date(System.currentTimeMillis());  //获取当前时间
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddStartTime.getText().toString());
                }
                break;
            case R.id.tv_right: //保存按钮
                startAct();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the soft keyboard for both fields, since either one may have been the open one.
     */
    private void closeKey() {  //关闭软键盘
        KeyBoardUtils.closeKeybord(mEdZw, this);
        KeyBoardUtils.closeKeybord(mEtNr, this);
    }


    /**
     * Checks the start time, end time and mEdZw in that order and toasts only the first one that
     * is missing; mEtNr may be left empty.
     */
    private void startAct() {
        if (TextUtils.isEmpty(mTvAddStartTime.getText().toString())) {
            ToastUtils.show(this, "请填写开始时间");
        } else if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
            ToastUtils.show(this, "请填写结束时间");
        } else if (TextUtils.isEmpty(mEdZw.getText().toString())) {
            ToastUtils.show(this, "请填写职务");
        } else {
            // Each date's dashes become slashes, and the two dates are joined by one dash. For
            // example, 2018-09-01 and 2019-06-30 become "2018/09/01-2019/06/30", the form that
            // readSchoolDuties splits again.
            String time = mTvAddStartTime.getText().toString().replace("-","/") + "-" + mTvAddEndTime.getText().toString().replace("-","/");
            editSchoolDuties(uid, bh, time, mEdZw.getText().toString(),
                    mEtNr.getText().toString(), xnryid
            );
        }
    }


    /**
     * Posts uid and bh and fills the form from the reply. A failed request is ignored, leaving the
     * form blank and xnryid at "0".
     */
    private void readSchoolDuties(String uid, String bh) {//读取校内职务
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.jobs-portal.example/jobApi/resume/readSchoolDuties.ashx")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson parses the reply into SchoolDutiesBean, whose getJson() list holds
                        // the entries; an empty list leaves the form untouched.
                        schoolDutiesBean = new Gson().fromJson(response, SchoolDutiesBean.class);
                        if (schoolDutiesBean.getJson().size() != 0) {
                            bundle = getIntent().getExtras();
                            // An entry is loaded only when the intent carries extras; without them
                            // the form stays empty for a new entry.
                            if (bundle != null) {
                                pos = bundle.getInt("pos");
                                xnryid = schoolDutiesBean.getJson().get(pos).getId()+"";  //获取校内职务的ID
                                String time;
                                String startTime;
                                String endTime;
                                //时间格式为"开始-结束"，拆分后回显
                                if(!TextUtils.isEmpty(schoolDutiesBean.getJson().get(pos).getSj())){
                                    time =  schoolDutiesBean.getJson().get(pos).getSj();
                                    // The stored time is split at its middle. For
                                    // "2018/09/01-2019/06/30" (length 21), length/2 is 10, so the
                                    // start is characters 0 to 9 and the end is characters 11 to
                                    // 20, skipping the dash at index 10. Slashes then become
                                    // dashes for display.
                                    startTime = time.substring(0,time.length()/2).replace("/","-");
                                    endTime = time.substring(time.length()/2+1,time.length()).replace("/","-");
                                    mTvAddStartTime.setText(startTime);
                                    mTvAddEndTime.setText(endTime);

                                }
                                if (!TextUtils.isEmpty(schoolDutiesBean.getJson().get(pos).getZwmc())) {
                                    mEdZw.setText(schoolDutiesBean.getJson().get(pos).getZwmc());
                                }
                                if (!TextUtils.isEmpty(schoolDutiesBean.getJson().get(pos).getZwms())) {
                                    mEtNr.setText(schoolDutiesBean.getJson().get(pos).getZwms());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * xnzwid carries the xnryid field, and zwms carries the text of mEtNr.
     */
    private void editSchoolDuties(String uid, String bh, String time, String zw, String zwms, String xnzwid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        params.put("time", time);
        params.put("zw", zw);
        params.put("zwms", zwms);
        params.put("xnzwid", xnzwid);

        OkHttpUtils.post().params(params).url("https://www.jobs-portal.example/jobApi/resume/editSchoolDuties.ashx")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(AddEditSchoolDutiesActivity.this, "保存失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // fastjson reads "state" from the reply. Only "OK" counts as saved; any
                        // other value keeps the screen open and shows a toast.
                        if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                            ToastUtils.show(AddEditSchoolDutiesActivity.this, "保存失败，请稍后重试");
                            return;
                        }
                        // The extra data=ok and the result code tell the caller the save went
                        // through before this screen finishes.
                        Intent intent = new Intent();
                        intent.putExtra("data", "ok");
                        setResult(REQUCESTCODE_SCHOOLDUTIES, intent);
                        finish();
                    }
                });
    }

    private void initDatePicker() {

        // Selectable dates run from 1970-05-01 up to the moment the picker is built, so future
        // dates cannot be chosen.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false); //开始日期
        long endTimestamp = System.currentTimeMillis();// 当前日期

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Both flags are checked independently; the row clicks keep at most one of them
                // true.
                if (isStartTime) {
                    mTvAddStartTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isEndTime) {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the character count of mEtNr as it changes. It is registered in onResume, so a
        // new listener is added on each resume.
        mEtNr.addTextChangedListener(new EditChangedListener());  //判断编辑框内容是否发生变化
    }

    //实现获取EditText改变后的内容
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the length against 1000. Past 1000 characters it also opens a dialog that the
            // confirm button dismisses; the text itself is not shortened. Empty text leaves the
            // counter as it was.
            nr = mEtNr.getText().toString();
            if (!TextUtils.isEmpty(nr)) {
                mTvTxtNum.setText(nr.length() + "/1000");
                if (nr.length() > 1000) {
                    new CommomDialog(AddEditSchoolDutiesActivity.this, R.style.dialog, "请将您输入的内容保持在1000字以内",
                            new CommomDialog.OnCloseListener() {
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
}
