/*
 * Shows a form for adding or editing one training-experience entry of a resume, reading the user
 * id and resume number from shared preferences in onCreate. It then fetches the resume's training
 * entries. If the intent carries extras, it fills the form from the entry at the "pos" extra and
 * keeps that entry's id in pxjlid, which otherwise stays "0". A single CustomDatePicker serves
 * both date rows, and the isStart/isEnd flags set when a row is tapped decide which label gets the
 * picked date. The title-bar right button validates the form, joins both dates into one range
 * string and posts everything; on an "OK" state it sets result code 508 and finishes.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.TrainingExperienceBean;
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
 * description: 添加/编辑培训经历    responseCode:508
 */
public class AddTrainingExperienceActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private CustomDatePicker mDatePicker;
    /**
     * Passed to setResult as the result code after a successful save, not used as a request code
     * here.
     */
    private static final int REQUCESTCODE_PXJL = 508;
    private RelativeLayout mRlStart;
    private TextView mTvAddStartTime;
    private TextView mTvAddEndTime;
    private RelativeLayout mRlEnd;
    private EditText mEtPxkc;
    private EditText mEtPxjg;
    /**
     * isStart and isEnd are set together in onClick before the shared picker opens, so exactly one
     * of them is true and the picker callback writes to only one label.
     */
    private boolean isStart;
    private boolean isEnd;
    /**
     * uid and bh are read once in onCreate and sent with both the read and the save request.
     */
    String uid;
    String bh;
    /**
     * Holds the parsed read response, whose getJson() list is indexed by pos to prefill the form.
     */
    TrainingExperienceBean bean;
    private EditText mEtPxdd;
    private TextView mTvNum;
    private EditText mEtPxms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_training_experience);
        // Views and the picker must exist before the read request, because its async response
        // writes straight into the text fields.
        initView();
        initDatePicker();
        uid = SharedPreferenceUtil.getStringData("userId");
        bh = SharedPreferenceUtil.getStringData("jlbh");
        readTrainingExperience(uid, bh);

    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvAddStartTime = (TextView) findViewById(R.id.tv_add_start_time);
        mRlStart = (RelativeLayout) findViewById(R.id.rl_start);
        mRlStart.setOnClickListener(this);
        mTvAddEndTime = (TextView) findViewById(R.id.tv_add_end_time);
        mRlEnd = (RelativeLayout) findViewById(R.id.rl_end);
        mRlEnd.setOnClickListener(this);
        mEtPxkc = (EditText) findViewById(R.id.et_pxkc);
        mEtPxkc.setOnClickListener(this);
        mEtPxjg = (EditText) findViewById(R.id.et_pxjg);
        mEtPxjg.setOnClickListener(this);
        mEtPxdd = (EditText) findViewById(R.id.et_pxdd);
        mEtPxdd.setOnClickListener(this);

        mTvNum = (TextView) findViewById(R.id.tv_num);
        mEtPxms = (EditText) findViewById(R.id.et_pxms);
        mEtPxms.setOnClickListener(this);


        // Starting all four inputs non-focusable makes the first tap reach onClick as a click
        // instead of just taking focus; onClick then enables focus for the tapped field only.
        mEtPxkc.setFocusable(false);
        mEtPxkc.setFocusableInTouchMode(false);
        mEtPxjg.setFocusable(false);
        mEtPxjg.setFocusableInTouchMode(false);
        mEtPxdd.setFocusable(false);
        mEtPxdd.setFocusableInTouchMode(false);
        mEtPxms.setFocusable(false);
        mEtPxms.setFocusableInTouchMode(false);

        mTvName.setText("添加/编辑培训经历");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                finishAct();
                break;

            // Each input case follows the same steps: open the keyboard for this field, make it
            // focusable and focused, and switch the other three off, so only one field is editable
            // at a time.
            case R.id.et_pxkc:
                KeyBoardUtils.openKeybord(mEtPxkc, AddTrainingExperienceActivity.this);
                mEtPxkc.setFocusableInTouchMode(true);
                mEtPxkc.setFocusable(true);
                mEtPxkc.requestFocus();
                mEtPxjg.setFocusableInTouchMode(false);
                mEtPxjg.setFocusable(false);
                mEtPxdd.setFocusableInTouchMode(false);
                mEtPxdd.setFocusable(false);
                mEtPxms.setFocusableInTouchMode(false);
                mEtPxms.setFocusable(false);

                break;
            case R.id.et_pxjg:
                KeyBoardUtils.openKeybord(mEtPxjg, AddTrainingExperienceActivity.this);
                mEtPxjg.setFocusableInTouchMode(true);
                mEtPxjg.setFocusable(true);
                mEtPxjg.requestFocus();
                mEtPxkc.setFocusableInTouchMode(false);
                mEtPxkc.setFocusable(false);
                mEtPxdd.setFocusableInTouchMode(false);
                mEtPxdd.setFocusable(false);
                mEtPxms.setFocusableInTouchMode(false);
                mEtPxms.setFocusable(false);


                break;
            case R.id.et_pxdd:
                KeyBoardUtils.openKeybord(mEtPxdd, AddTrainingExperienceActivity.this);
                mEtPxdd.setFocusableInTouchMode(true);
                mEtPxdd.setFocusable(true);
                mEtPxdd.requestFocus();
                mEtPxkc.setFocusableInTouchMode(false);
                mEtPxkc.setFocusable(false);
                mEtPxjg.setFocusableInTouchMode(false);
                mEtPxjg.setFocusable(false);
                mEtPxms.setFocusableInTouchMode(false);
                mEtPxms.setFocusable(false);
                break;
            case R.id.et_pxms:
                KeyBoardUtils.openKeybord(mEtPxms, AddTrainingExperienceActivity.this);
                mEtPxms.setFocusableInTouchMode(true);
                mEtPxms.setFocusable(true);
                mEtPxms.requestFocus();
                mEtPxkc.setFocusableInTouchMode(false);
                mEtPxkc.setFocusable(false);
                mEtPxjg.setFocusableInTouchMode(false);
                mEtPxjg.setFocusable(false);
                mEtPxdd.setFocusableInTouchMode(false);
                mEtPxdd.setFocusable(false);

                break;
            // If the start label is empty, the picker opens on today's date; otherwise it opens on
            // the label's current text.
            case R.id.rl_start:
                isStart = true;
                isEnd = false;
                if (TextUtils.isEmpty(mTvAddStartTime.getText().toString())) {
                    // The pattern has a trailing space, so the string handed to show is ten date
                    // characters followed by a space.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(format.format(date).toString());
                } else {
                    mDatePicker.show(mTvAddStartTime.getText().toString());
                }
                break;
            // Mirrors the start case, but raises isEnd so the picked date goes to the end label.
            case R.id.rl_end:
                isStart = false;
                isEnd = true;
                if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(format.format(date).toString());
                } else {
                    mDatePicker.show(mTvAddEndTime.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard by calling closeKeybord with each of the four inputs in turn.
     */
    private void closeKey() {
        KeyBoardUtils.closeKeybord(mEtPxkc, AddTrainingExperienceActivity.this);
        KeyBoardUtils.closeKeybord(mEtPxms, AddTrainingExperienceActivity.this);
        KeyBoardUtils.closeKeybord(mEtPxjg, AddTrainingExperienceActivity.this);
        KeyBoardUtils.closeKeybord(mEtPxdd, AddTrainingExperienceActivity.this);
    }

    /**
     * bundle and pos come from the intent extras in the read callback; nr is the latest
     * description text seen by the watcher.
     */
    Bundle bundle;
    String nr;
    int pos;
    /**
     * Sent as the entry id in the save request; it is replaced only when the read response
     * prefills the form from an existing entry.
     */
    String pxjlid = "0";

    @Override
    protected void onResume() {
        super.onResume();
        mEtPxms.addTextChangedListener(new AddTrainingExperienceActivity.EditChangedListener());
    }

    /**
     * Watches the description field and keeps the character counter in mTvNum up to date.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            nr = mEtPxms.getText().toString();
            // The counter is updated only while the text is non-empty.
            if (!TextUtils.isEmpty(nr)) {
                mTvNum.setText(nr.length() + "/500");

                // The counter shows the length over 500, but the dialog opens only once the length
                // is above 1000; the text itself is never cut.
                if (nr.length() > 1000) {
                    CommomDialog dialog = new CommomDialog(AddTrainingExperienceActivity.this, R.style.dialog,
                            "请将您输入的内容保持在500字以内", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The dialog is dismissed only on confirm; other close events leave it
                            // to CommomDialog.
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.setTitle("提示").show();
                }
            }
        }
    }

    /**
     * 我的简历培训经历详情
     */
    private void readTrainingExperience(final String uid, final String bh) {
        // Asks for the training entries of resume bh belonging to user uid.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", uid);
        hashMap.put("bh", bh);
        OkHttpUtils.post()
                .params(hashMap)
                .url("https://www.jobsite.example/jobApi/resume/readTrainingExperience.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Gson maps the body onto TrainingExperienceBean; getJson() is the list of
                // entries.
                bean = new Gson().fromJson(response, TrainingExperienceBean.class);
                if (bean.getJson().size() != 0) {
                    // Prefill happens only when the intent has extras; getInt returns 0 when "pos"
                    // is missing, so such extras select the first entry.
                    bundle = getIntent().getExtras();
                    if (bundle != null) {
                        pos = bundle.getInt("pos");
                        pxjlid = bean.getJson().get(pos).getId() + "";
                        if (!TextUtils.isEmpty(bean.getJson().get(pos).getPxsj())) {
                            String time = bean.getJson().get(pos).getPxsj();
                            // The stored range is cut at its midpoint. For a 21-character
                            // "yyyy/MM/dd-yyyy/MM/dd", length / 2 is 10, so start is characters 0
                            // to 9, and the slashes become dashes for display.
                            String start = time.substring(0, time.length() / 2).replace("/", "-");
                            // End begins at index length / 2 + 1 (11 in that example), skipping
                            // the "-" separator, and runs to the last character.
                            String end = time.substring(time.length() / 2 + 1, time.length()).replace("/", "-");
                            mTvAddStartTime.setText(start);
                            mTvAddEndTime.setText(end);
                        }

                        if (!TextUtils.isEmpty(bean.getJson().get(pos).getPxkc())) {
                            mEtPxkc.setText(bean.getJson().get(pos).getPxkc());
                        }

                        if (!TextUtils.isEmpty(bean.getJson().get(pos).getPxjg())) {
                            mEtPxjg.setText(bean.getJson().get(pos).getPxjg());
                        }

                        if (!TextUtils.isEmpty(bean.getJson().get(pos).getPxdd())) {
                            mEtPxdd.setText(bean.getJson().get(pos).getPxdd());
                        }

                        if (!TextUtils.isEmpty(bean.getJson().get(pos).getPxms())) {
                            mEtPxms.setText(bean.getJson().get(pos).getPxms());
                        }

                    }
                }
            }
        });
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // The picker range runs from 1970-05-01 to the current moment, so future dates cannot be
        // chosen.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        // The callback formats the picked timestamp with long2Str and writes it to whichever label
        // the flags from onClick point at.
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (isStart) {
                    mTvAddStartTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isEnd) {
                    mTvAddEndTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }

            @Override
            public void onDeleteSelected() {

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 添加编辑培训经历
     */
    private void editTrainingExperience(final String uid, final String bh, final String time, final String pxkc, final String pxjg, final String pxms, final String pxjlid, final String pxdd) {
        // time is the slash-and-dash range built in finishAct; pxjlid is the id of the prefilled
        // entry, or "0".
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", uid);
        hashMap.put("bh", bh);
        hashMap.put("time", time);
        hashMap.put("pxkc", pxkc);
        hashMap.put("pxjg", pxjg);
        hashMap.put("pxms", pxms);
        hashMap.put("pxjlid", pxjlid);
        hashMap.put("pxdd", pxdd);
        OkHttpUtils.post()
                .params(hashMap)
                .url("https://www.jobsite.example/jobApi/resume/editTrainingExperience.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the form stays open with its contents, so the user can
                // retry.
                ToastUtils.show(AddTrainingExperienceActivity.this, "保存失败，请重试！");
            }

            @Override
            public void onResponse(String response, int id) {
                // fastjson reads the "state" field; any value other than exactly "OK" counts as a
                // failure and keeps the screen open.
                if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                    ToastUtils.show(AddTrainingExperienceActivity.this, "保存失败，请重试！");
                    return;
                }
                // The caller receives result code 508 with extra "data" = "ok", and this screen
                // closes.
                Intent intent = new Intent();
                intent.putExtra("data", "ok");
                setResult(REQUCESTCODE_PXJL, intent);
                finish();
            }
        });
    }

    /**
     * Checks run in order: start, end, course, institution, location, and only the first empty one
     * is reported; the description (mEtPxms) may be left empty.
     */
    private void finishAct() {
        if (TextUtils.isEmpty(mTvAddStartTime.getText().toString())) {
            ToastUtils.show(AddTrainingExperienceActivity.this, "请输入开始时间！");
        } else if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
            ToastUtils.show(AddTrainingExperienceActivity.this, "请输入结束时间！");
        } else if (TextUtils.isEmpty(mEtPxkc.getText().toString())) {
            ToastUtils.show(AddTrainingExperienceActivity.this, "请输入培训课程！");
        } else if (TextUtils.isEmpty(mEtPxjg.getText().toString())) {
            ToastUtils.show(AddTrainingExperienceActivity.this, "请输入培训机构！");
        } else if (TextUtils.isEmpty(mEtPxdd.getText().toString())) {
            ToastUtils.show(AddTrainingExperienceActivity.this, "请输入培训地点！");
        } else {
            String startTime = mTvAddStartTime.getText().toString();
            String endTime = mTvAddEndTime.getText().toString();
            // Rebuilds the stored range format that readTrainingExperience splits. Start
            // "yyyy-MM-dd" and end "yyyy-MM-dd" become "yyyy/MM/dd-yyyy/MM/dd", with the single
            // "-" separator at the midpoint.
            String time = startTime.replace("-", "/") + "-" + endTime.replace("-", "/");

            editTrainingExperience(uid, bh, time,
                    mEtPxkc.getText().toString(),
                    mEtPxjg.getText().toString(),
                    mEtPxms.getText().toString(),
                    pxjlid,
                    mEtPxdd.getText().toString());
        }


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the screen without saving and without setting a result, the same as the back
        // arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
