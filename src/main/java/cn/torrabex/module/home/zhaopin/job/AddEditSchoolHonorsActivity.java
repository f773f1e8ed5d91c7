/*
 * Lets the user add or edit one school-honor entry of a resume and post it to the server. On
 * create it wires the views, starts an asynchronous read of the honors list for uid and bh, and
 * builds a date picker for the single time row. If the launching intent has extras, the entry at
 * index "pos" fills the time, mEtJx and mEtJb fields, and its id becomes xnryId; otherwise xnryId
 * stays "0". Saving checks all three fields, posts them with xnryId, and on a server state of "OK"
 * sets a result and closes the screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.SchoolHonorsBean;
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
 * @desc 添加/编辑校内荣誉
 */
public class AddEditSchoolHonorsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Single picker whose callback always writes into mTvAddTime.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Passed to setResult as the result code after a successful save.
     */
    private static final int REQUCESTCODE_SCHOOLHONORS = 504;//请求码

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private TextView mTvAddTime;
    private RelativeLayout mRlTime;
    private EditText mEtJx;
    private EditText mEtJb;

    String uid = SharedPreferenceUtil.getStringData("userId");  //配置文件中获取用户ID
    String bh = SharedPreferenceUtil.getStringData("jlbh");  //从配置文件中获取简历编号
    /**
     * Sent as xnryid on save. It is replaced by the loaded entry's id; otherwise it stays "0".
     */
    String xnryId = "0";
    SchoolHonorsBean schoolHonorsBean;
    Bundle bundle;
    /**
     * Index taken from the intent extra "pos"; it is 0 when the key is absent.
     */
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_school_honors);
        initView();
        // The read only needs the views from initView. Its reply arrives asynchronously, and the
        // picker is needed only once the time row is tapped.
        readSchoolHonors(uid, bh);
        initDatePicker();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvAddTime = (TextView) findViewById(R.id.tv_add_time);
        mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
        mRlTime.setOnClickListener(this);
        mEtJx = (EditText) findViewById(R.id.et_jx);
        mEtJx.setOnClickListener(this);
        mEtJb = (EditText) findViewById(R.id.et_jb);
        mEtJb.setOnClickListener(this);


        mTvName.setText("添加/编辑校内荣誉");
        mTvRight.setVisibility(View.VISIBLE);

        // Both fields start unfocusable and become editable only through onClick.
        mEtJb.setFocusable(false);
        mEtJb.setFocusableInTouchMode(false);
        mEtJx.setFocusable(false);
        mEtJx.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_jb:
                // Enabling this field and disabling mEtJx keeps at most one of the two fields
                // editable at a time.
                KeyBoardUtils.openKeybord(mEtJb, this);
                mEtJb.setFocusableInTouchMode(true);
                mEtJb.setFocusable(true);
                mEtJb.requestFocus();
                mEtJx.setFocusable(false);
                mEtJx.setFocusableInTouchMode(false);
                break;

            case R.id.et_jx:
                KeyBoardUtils.openKeybord(mEtJx, this);
                mEtJx.setFocusableInTouchMode(true);
                mEtJx.setFocusable(true);
                mEtJx.requestFocus();
                mEtJb.setFocusable(false);
                mEtJb.setFocusableInTouchMode(false);
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_time:  //时间
                closeKey();
                // An empty time opens the picker on today's date in yyyy-MM-dd form with a
                // trailing space; otherwise it opens on the date already shown.
                if (TextUtils.isEmpty(mTvAddTime.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd "); //时间格式
                    Date date = new Date(System.currentTimeMillis());  //获取当前时间
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddTime.getText().toString());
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
     * Closes the keyboard for both fields, since either may be open when the time row is tapped.
     */
    private void closeKey() {  //关闭软键盘
        KeyBoardUtils.closeKeybord(mEtJx, this);
        KeyBoardUtils.closeKeybord(mEtJb, this);
    }


    /**
     * All three fields are required, checked in the order time, mEtJx, mEtJb, and only the first
     * missing one is toasted. The single date is sent exactly as shown, dashes included.
     */
    private void startAct() {
        if (TextUtils.isEmpty(mTvAddTime.getText().toString())) {
            ToastUtils.show(this, "请填写时间");
        } else if (TextUtils.isEmpty(mEtJx.getText().toString())) {
            ToastUtils.show(this, "请填写奖项名称");
        } else if (TextUtils.isEmpty(mEtJb.getText().toString())) {
            ToastUtils.show(this, "请填写奖项级别");
        } else {
            editSchoolHonors(uid, bh, mTvAddTime.getText().toString(), mEtJx.getText().toString(),
                    mEtJb.getText().toString(), xnryId
            );
        }
    }


    /**
     * Posts uid and bh and fills the form from the reply. A failed request is ignored, leaving the
     * form blank and xnryId at "0".
     */
    private void readSchoolHonors(String uid, String bh) {//读取校内荣誉
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.jobs-portal.example/jobApi/resume/readSchoolHonors.ashx")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson maps the reply to SchoolHonorsBean. Entries are in getExplain(),
                        // and an empty list changes nothing.
                        schoolHonorsBean = new Gson().fromJson(response, SchoolHonorsBean.class);
                        String time;
                        if (schoolHonorsBean.getExplain().size() != 0) {
                            bundle = getIntent().getExtras();
                            // An entry is loaded only when the intent carries extras; without them
                            // the screen starts empty.
                            if (bundle != null) {
                                pos = bundle.getInt("pos");
                                xnryId = schoolHonorsBean.getExplain().get(pos).getId() + "";
                                // The stored date uses slashes, so "2019/06/30" is shown as
                                // "2019-06-30".
                                if (!TextUtils.isEmpty(schoolHonorsBean.getExplain().get(pos).getSj())) {
                                    time = schoolHonorsBean.getExplain().get(pos).getSj().replace("/","-");
                                    mTvAddTime.setText(time);
                                }
                                if (!TextUtils.isEmpty(schoolHonorsBean.getExplain().get(pos).getJxmc())) {
                                    mEtJx.setText(schoolHonorsBean.getExplain().get(pos).getJxmc());
                                }
                                if (!TextUtils.isEmpty(schoolHonorsBean.getExplain().get(pos).getJxjb())) {
                                    mEtJb.setText(schoolHonorsBean.getExplain().get(pos).getJxjb());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The request keys are jxmc, jxjb and xnryid, filled from mEtJx, mEtJb and the xnryId field.
     */
    private void editSchoolHonors(String uid, String bh, String time, String jxmc, String jxjb, String xnryid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        params.put("time", time);
        params.put("jxmc", jxmc);
        params.put("jxjb", jxjb);
        params.put("xnryid", xnryid);

        OkHttpUtils.post().params(params).url("https://www.jobs-portal.example/jobApi/resume/editSchoolHonors.ashx")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(AddEditSchoolHonorsActivity.this, "保存失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // fastjson reads "state" from the reply. Anything other than "OK" keeps
                        // the screen open and shows a toast.
                        if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                            ToastUtils.show(AddEditSchoolHonorsActivity.this, "保存失败，请稍后重试");
                            return;
                        }
                        // Hands data=ok back with the result code so the caller knows the save
                        // succeeded, then closes.
                        Intent intent = new Intent();
                        intent.putExtra("data", "ok");
                        setResult(REQUCESTCODE_SCHOOLHONORS, intent);
                        finish();
                    }
                });
    }

    private void initDatePicker() {

        // Dates range from 1970-05-01 up to the moment the picker is built, so future dates cannot
        // be picked.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false); //开始日期
        long endTimestamp = System.currentTimeMillis();// 当前日期
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                mTvAddTime.setText(DateFormatUtils.long2Str(timestamp, false));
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

}
