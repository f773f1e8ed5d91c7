/*
 * Android screen for adding or editing one project-experience entry of a resume. On creation it
 * builds the views, posts uid and bh to a read endpoint and, when the launching intent carries
 * extras, fills the form from the returned list entry at index "pos" and keeps that entry's id in
 * xmjyId. One date picker serves both the start and end rows, and the isStart/isEnd flags set by
 * the row taps decide which text view receives the chosen date. The title's right button checks
 * the required fields, joins both dates into one range string and posts everything to an edit
 * endpoint; an "OK" state returns an "ok" result and closes the screen.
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
import cn.torrabex.bean.ProjectBean;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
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
 * 添加/编辑项目经验
 */

public class AddEditProjectActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read from shared preferences when the activity object is constructed, before onCreate, so
     * values stored later are not seen by this instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    private ImageView mIvBack;
    private TextView mTvRight;
    private RelativeLayout mRlStart;
    private RelativeLayout mRlEnd;
    private CustomDatePicker mDatePicker;
    /**
     * Set together with isEnd in onClick so that exactly one is true after a row tap; the picker
     * callback uses them to choose the target field.
     */
    private boolean isStart;
    private boolean isEnd;
    private TextView mTvAddTime;
    private TextView mTvAddEndTime;
    ProjectBean projectBean;
    private TextView mTvName;
    Bundle bundle;
    int pos;
    /**
     * Stays "0" unless readProject loads an existing entry, and is sent as xmjyid on save.
     */
    String xmjyId="0";
    private EditText mEtGs;
    private EditText mEtXmmc;
    private EditText mEtXmzw;
    private EditText mEtXmms;
    private EditText mEtZrms;
    /**
     * Refreshed by the text watcher on every edit of either description field.
     */
    String xmzr,xmms;
    private TextView mTvXmmsNum;
    private TextView mTvZrmsNum;
    /**
     * Passed to setResult as the result code on a successful save, not used as a request code.
     */
    private static final int REQUCESTCODE_JOB_XM = 502;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_project);
        initView();
        // The request is asynchronous, so initDatePicker runs before the form is filled; the
        // picker is only needed once a row is tapped.
        readProject(uid,bh);
        initDatePicker();

    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mEtGs = (EditText) findViewById(R.id.et_gs);
        mTvAddTime = (TextView) findViewById(R.id.tv_add_time);
        mRlStart = (RelativeLayout) findViewById(R.id.rl_start);
        mRlStart.setOnClickListener(this);
        mTvAddEndTime = (TextView) findViewById(R.id.tv_add_end_time);
        mRlEnd = (RelativeLayout) findViewById(R.id.rl_end);
        mRlEnd.setOnClickListener(this);
        mEtXmmc = (EditText) findViewById(R.id.et_xmmc);
        mEtXmzw = (EditText) findViewById(R.id.et_xmzw);
        mEtXmms = (EditText) findViewById(R.id.et_xmms);
        mTvXmmsNum = (TextView) findViewById(R.id.tv_xmms_num);
        mEtZrms = (EditText) findViewById(R.id.et_zrms);
        mTvZrmsNum = (TextView) findViewById(R.id.tv_zrms_num);
        mTvName.setText("添加/编辑项目经验");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_end:
                isStart = false;
                isEnd = true;
                // With no end date yet, the picker opens on today's date formatted with a trailing
                // space; otherwise it opens on the shown value.
                if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(format.format(date));
                } else {
                    mDatePicker.show(mTvAddEndTime.getText().toString());
                }
                break;
            case R.id.rl_start:
                isStart = true;
                isEnd = false;
                // Same pattern as the end row, but for the start field.
                if (TextUtils.isEmpty(mTvAddTime.getText().toString())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(format.format(date));
                } else {
                    mDatePicker.show(mTvAddTime.getText().toString());
                }

                break;
            case R.id.tv_right:
                startAct();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both fields share one watcher class that recounts both fields, whichever one changed.
        mEtZrms.addTextChangedListener(new EditChangedListener());
        mEtXmms.addTextChangedListener(new EditChangedListener());
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lengths count Java chars; for example, 501 chars shows "501/500" and opens the
            // warning dialog on each further edit, but the text is not cut.
            xmms = mEtXmms.getText().toString();
            xmzr = mEtZrms.getText().toString();
            if (!TextUtils.isEmpty(xmms)) {
                mTvXmmsNum.setText(xmms.length() + "/" + "500");
                if (xmms.length() > 500) {
                    // The dialog only closes on confirm; it never alters the field.
                    new CommomDialog(AddEditProjectActivity.this, R.style.dialog, "请将您输入的内容保持在500字以内", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }

            }
            if (!TextUtils.isEmpty(xmzr)) {
                mTvZrmsNum.setText(xmzr.length() + "/" + "500");
                if (xmzr.length() > 500) {
                    new CommomDialog(AddEditProjectActivity.this, R.style.dialog, "请将您输入的内容保持在500字以内", new CommomDialog.OnCloseListener() {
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

    /**
     * The read result is parsed with Gson into ProjectBean; failures are ignored and leave the
     * form empty.
     */
    private void readProject(String uid, String bh) {
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("uid", uid);
        parmas.put("bh", bh);
        OkHttpUtils.post().params(parmas).url("https://www.resume-site.example/jobApi/resume/readProject.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                projectBean = new Gson().fromJson(response, ProjectBean.class);
                // Form filling needs both a non-empty list and intent extras; getInt returns 0
                // when "pos" is absent, so the first entry is then used.
                if (projectBean.getJson().size() != 0) {
                    bundle = getIntent().getExtras();
                    if (bundle != null) {//从历史项目编辑项目
                        pos = bundle.getInt("pos");
                        xmjyId = projectBean.getJson().get(pos).getId() + "";
                        if (!TextUtils.isEmpty(projectBean.getJson().get(pos).getGsmc())) {
                            mEtGs.setText(projectBean.getJson().get(pos).getGsmc());

                            // Moves the cursor to the end of the prefilled company name.
                            mEtGs.setSelection(projectBean.getJson().get(pos).getGsmc().length());
                        }
                        if (!TextUtils.isEmpty(projectBean.getJson().get(pos).getXmsj())) {
                            String gzsj = projectBean.getJson().get(pos).getXmsj();
                            // Splits the range written by startAct at its middle: a 21-char value
                            // gives length/2 = 10, so the start is chars 0 to 9, char 10 (the
                            // joining dash) is skipped, and the end is chars 11 to 20; slashes
                            // then turn back into dashes.
                            String startTime = gzsj.substring(0, gzsj.length() / 2).replace("/", "-");
                            String endTime = gzsj.substring(gzsj.length() / 2 + 1, gzsj.length()).replace("/", "-");
                            mTvAddTime.setText(startTime);
                            mTvAddEndTime.setText(endTime);
                        }

                        if (!TextUtils.isEmpty(projectBean.getJson().get(pos).getXmmc())) {
                            mEtXmmc.setText(projectBean.getJson().get(pos).getXmmc());
                        }
                        if (!TextUtils.isEmpty(projectBean.getJson().get(pos).getXmzw())) {
                            mEtXmzw.setText(projectBean.getJson().get(pos).getXmzw());
                        }
                        if (!TextUtils.isEmpty(projectBean.getJson().get(pos).getXmms())) {
                            mEtXmms.setText(projectBean.getJson().get(pos).getXmms());
                        }
                        if (!TextUtils.isEmpty(projectBean.getJson().get(pos).getXmzz())) {
                            mEtZrms.setText(projectBean.getJson().get(pos).getXmzz());
                        }

                    }

                }

            }
        });
    }

    private void initDatePicker() {

        // Selectable dates run from a fixed early bound up to the current moment, so future dates
        // cannot be picked.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Only the field whose row opened the picker gets the value, formatted by
                // DateFormatUtils.
                if (isStart)
                    mTvAddTime.setText(DateFormatUtils.long2Str(timestamp, false));
                if (isEnd)
                    mTvAddEndTime.setText(DateFormatUtils.long2Str(timestamp, false));

            }

            @Override
            public void onDeleteSelected() {
            }
        }, beginTimestamp, endTimestamp);
        // The picker is set non-cancelable, date-only, without wheel looping or animation.
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);

    }


    /**
     * Checks company, start, end, project name and position in that order; the first empty one
     * shows a toast and stops the save, while both descriptions are optional.
     */
    private void startAct() {
        if (TextUtils.isEmpty(mEtGs.getText().toString())) {
            ToastUtils.show(this, "请填写公司名称");
            return;
        } else if (TextUtils.isEmpty(mTvAddTime.getText().toString())) {
            ToastUtils.show(this, "请填写开始时间");
            return;

        } else if (TextUtils.isEmpty(mTvAddEndTime.getText().toString())) {
            ToastUtils.show(this, "请填写结束时间");
            return;
        } else if (TextUtils.isEmpty(mEtXmmc.getText().toString())) {
            ToastUtils.show(this, "请填写项目名称");
            return;
        } else if (TextUtils.isEmpty(mEtXmzw.getText().toString())) {
            ToastUtils.show(this, "请填写项目职位");
            return;
        }
        // Dashes inside each date become slashes and the two dates are joined with a single dash,
        // giving the format that readProject splits back in half.
        String time = mTvAddTime.getText().toString().replace("-", "/") + "-" + mTvAddEndTime.getText().toString().replace("-", "/");
        editProject(uid, bh, mEtGs.getText().toString(), time, mEtXmmc.getText().toString(), mEtXmzw.getText().toString(), mEtXmms.getText().toString(), mEtZrms.getText().toString(), xmjyId);
    }


    private void editProject(String uid, String bh, String gsmc, String gzsj, String xmmc, String xmzw, String xmms, String xmzz, String xmjyId) {
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("uid", uid);
        parmas.put("bh", bh);
        parmas.put("gsmc", gsmc);
        parmas.put("xmsj", gzsj);
        parmas.put("xmmc", xmmc);
        parmas.put("xmzw", xmzw);

        // The descriptions are sent only when their fields are non-empty; the responsibility text
        // goes under the key "zrms".
        if (!TextUtils.isEmpty(mEtXmms.getText().toString())) {
            parmas.put("xmms", xmms);
        }

        if (!TextUtils.isEmpty(mEtZrms.getText().toString())) {
            parmas.put("zrms", xmzz);
        }
        parmas.put("xmjyid", xmjyId);


        // On a network error a toast is shown and the screen stays open, so the user can retry.
        OkHttpUtils.post().params(parmas).url("https://www.resume-site.example/jobApi/resume/editProject.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(AddEditProjectActivity.this, "保存失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Parses the reply with fastjson and treats any "state" other than "OK" as a
                // failed save.
                if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                    ToastUtils.show(AddEditProjectActivity.this, "保存失败，请重试");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", "ok");
                // Hands "ok" back to the caller under "data" before closing.
                setResult(REQUCESTCODE_JOB_XM, intent);
                finish();
            }
        });
    }
}
