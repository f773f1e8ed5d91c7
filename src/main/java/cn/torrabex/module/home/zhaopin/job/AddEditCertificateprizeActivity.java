/*
 * Shows a form for adding or editing one certificate or award entry: a time, a name field (zsjx),
 * a level (jb) and an optional description. On creation it fetches the user's entries from the
 * server and, if the launching intent carries extras, fills the form from the entry at index
 * "pos". The header's right button validates the form and posts it; a reply whose "state" is "OK"
 * ends the activity with result code 507 and extra "data" = "ok". A date picker writes the time
 * field, and a text watcher keeps a running character count for the description.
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
import cn.torrabex.bean.CertificateAwardsBean;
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
 * 编辑证书奖项
 */

public class AddEditCertificateprizeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private TextView mEtTime;
    private EditText mEtZsjx;
    private EditText mEtJb;
    private EditText mEtNr;
    private CustomDatePicker mDatePicker;
    /**
     * Holds the list from the last read response; its entry at pos supplies the id and prefill
     * values.
     */
    CertificateAwardsBean certificateAwardsBean;
    Bundle bundle;
    /**
     * uid and bh are read from shared preferences once, when the instance is created, and are sent
     * with both the read and the save request.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    /**
     * Comes from the "pos" extra; Bundle.getInt returns 0 when that key is absent, so the first
     * entry is used.
     */
    int pos;
    /**
     * Sent as the zsjxid parameter on save; it stays "0" unless the read response is non-empty and
     * extras are present.
     */
    String zsjxid = "0";
    String nr;
    private RelativeLayout mRlTime;
    private RelativeLayout mRlZsjx;
    private RelativeLayout mRlJb;
    /**
     * Used as the result code passed to setResult, not as a request code.
     */
    private static final int REQUCESTCODE_ZSJX = 507;
    /**
     * Shows the description length as "n/1000".
     */
    private TextView mTvTxtNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_certificateprize);

        // Views must exist before the read callback writes into them and before the picker
        // callback sets the time text.
        initView();

        //读取证书奖项
        readCertificateAwards(uid, bh);

        initDatePicker();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mEtTime = (TextView) findViewById(R.id.et_time);
        mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
        mRlTime.setOnClickListener(this);
        mEtZsjx = (EditText) findViewById(R.id.et_zsjx);
        mEtZsjx.setOnClickListener(this);
        mEtJb = (EditText) findViewById(R.id.et_jb);
        mEtJb.setOnClickListener(this);
        mEtNr = (EditText) findViewById(R.id.et_nr);
        mEtNr.setOnClickListener(this);
        mTvTxtNum = (TextView) findViewById(R.id.tv_txt_num);

        mTvName.setText("添加/编辑证书/奖项");
        mTvRight.setVisibility(View.VISIBLE);

        // The three text fields start non-focusable so that a first tap reaches onClick as a click
        // instead of only taking focus; onClick then turns focus on for the tapped field alone.
        mEtZsjx.setFocusable(false);
        mEtZsjx.setFocusableInTouchMode(false);
        mEtJb.setFocusable(false);
        mEtJb.setFocusableInTouchMode(false);
        mEtNr.setFocusable(false);
        mEtNr.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AddEditCertificateprizeActivity.this.finish();
                break;
            case R.id.tv_right:
                startAct();
                break;
            // The time row only opens the picker, so any open keyboard is hidden first.
            case R.id.rl_time:
                //关闭键盘
                closeKey();
                // An empty time field opens the picker at today's date; otherwise it opens at the
                // date already shown.
                if (TextUtils.isEmpty(mEtTime.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mEtTime.getText().toString());
                }
                break;

            case R.id.et_zsjx:
                //打开键盘
                KeyBoardUtils.openKeybord(mEtZsjx, this);
                mEtZsjx.setFocusableInTouchMode(true);
                mEtZsjx.setFocusable(true);
                mEtZsjx.requestFocus();
                //设置其他的可不用获取焦点
                mEtJb.setFocusable(false);
                mEtJb.setFocusableInTouchMode(false);
                mEtNr.setFocusable(false);
                mEtNr.setFocusableInTouchMode(false);
                break;
            case R.id.et_jb:
                //打开键盘
                KeyBoardUtils.openKeybord(mEtJb, this);
                mEtJb.setFocusableInTouchMode(true);
                mEtJb.setFocusable(true);
                mEtJb.requestFocus();
                //设置其他的可不用获取焦点
                mEtZsjx.setFocusable(false);
                mEtZsjx.setFocusableInTouchMode(false);
                mEtNr.setFocusable(false);
                mEtNr.setFocusableInTouchMode(false);
                break;
            case R.id.et_nr:
                //打开键盘
                KeyBoardUtils.openKeybord(mEtNr, this);
                mEtNr.setFocusableInTouchMode(true);
                mEtNr.setFocusable(true);
                mEtNr.requestFocus();
                //设置其他的可不用获取焦点
                mEtJb.setFocusable(false);
                mEtJb.setFocusableInTouchMode(false);
                mEtZsjx.setFocusable(false);
                mEtZsjx.setFocusableInTouchMode(false);
                break;
        }
    }

    /**
     * Closes the keyboard through each of the three fields because any one of them may be holding
     * it.
     */
    private void closeKey() {
        KeyBoardUtils.closeKeybord(mEtZsjx, this);
        KeyBoardUtils.closeKeybord(mEtJb, this);
        KeyBoardUtils.closeKeybord(mEtNr, this);
    }

    /*
     * 编辑证书获奖
     * */
    private void editCertificateprize(String uid, String bh, String time, String zsjx, String jb, String ms, String zsjxid) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        params.put("time", time);
        params.put("zsjx", zsjx);
        params.put("jb", jb);
        params.put("ms", ms);
        params.put("zsjxid", zsjxid);
        OkHttpUtils.post()
                .params(params)
                .url("https://www.jobsite.example/jobApi/resume/editCertificateprize.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(AddEditCertificateprizeActivity.this, "保存失败，请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed with fastjson and only a "state" value exactly equal
                        // to "OK" counts as success; any other value keeps the user on the form
                        // with a retry toast.
                        if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                            ToastUtils.show(AddEditCertificateprizeActivity.this, "保存失败，请重试！");
                            return;
                        }
                        //结束页面
                        Intent intent = new Intent();
                        intent.putExtra("data", "ok");
                        setResult(REQUCESTCODE_ZSJX, intent);
                        AddEditCertificateprizeActivity.this.finish();
                    }
                });
    }

    //验证输入与跳转页面
    private void startAct() {
        // Checks run in order (time, then zsjx, then jb) and stop at the first empty field with
        // its own toast; the description may be empty.
        if (TextUtils.isEmpty(mEtTime.getText().toString())) {
            ToastUtils.show(this, "请填写时间！");
        } else if (TextUtils.isEmpty(mEtZsjx.getText().toString())) {
            ToastUtils.show(this, "请填写证书/奖项！");
        }else if (TextUtils.isEmpty(mEtJb.getText().toString())){
            ToastUtils.show(this, "请填写级别！");
        } else {
            // Hyphens in the time become slashes before sending, e.g. "2020-05-01" is sent as
            // "2020/05/01", the reverse of the conversion made when prefilling.
            editCertificateprize(uid, bh,
                    mEtTime.getText().toString().replace("-", "/"),
                    mEtZsjx.getText().toString(), mEtJb.getText().toString(),
                    mEtNr.getText().toString(), zsjxid);
        }
    }

    /**
     * 读取证书奖项
     */
    private void readCertificateAwards(String uid, String bh) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);

        OkHttpUtils.post()
                .params(params)
                .url("https://www.jobsite.example/jobApi/resume/readCertificateAwards.ashx")
                .build()
                .execute(new StringCallback() {
                    // A failed read leaves the form empty and zsjxid at "0".
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson maps the whole reply onto the bean; prefill happens only when its
                        // list has entries and the intent has extras.
                        certificateAwardsBean = new Gson().fromJson(response, CertificateAwardsBean.class);
                        if (certificateAwardsBean.getJson().size() != 0) {
                            bundle = getIntent().getExtras();
                            if (bundle != null) {
                                pos = bundle.getInt("pos");
                                // The entry's id becomes zsjxid, so a later save carries it.
                                zsjxid = certificateAwardsBean.getJson().get(pos).getId() + "";
                                // Each field is overwritten only when its source value is
                                // non-empty: hdsj feeds the time with slashes turned into hyphens,
                                // zsmc the zsjx field, zstp the level and zsms the description.
                                if (!TextUtils.isEmpty(certificateAwardsBean.getJson().get(pos).getHdsj())) {
                                    mEtTime.setText(certificateAwardsBean.getJson().get(pos).getHdsj().replace("/", "-"));
                                }
                                if (!TextUtils.isEmpty(certificateAwardsBean.getJson().get(pos).getZsmc())) {
                                    mEtZsjx.setText(certificateAwardsBean.getJson().get(pos).getZsmc());
                                }
                                if (!TextUtils.isEmpty(certificateAwardsBean.getJson().get(pos).getZstp())) {
                                    mEtJb.setText(certificateAwardsBean.getJson().get(pos).getZstp());
                                }
                                if (!TextUtils.isEmpty(certificateAwardsBean.getJson().get(pos).getZsms())) {
                                    mEtNr.setText(certificateAwardsBean.getJson().get(pos).getZsms());
                                }
                            }
                        }
                    }
                });
    }

    private void initDatePicker() {
        // The selectable range runs from the timestamp of "1970-05-01" up to the moment the picker
        // is built.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // A picked timestamp is formatted by DateFormatUtils.long2Str and written to the
                // time field, which startAct later validates and sends.
                mEtTime.setText(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onDeleteSelected() {

            }
        }, beginTimestamp, endTimestamp);
        // Configuration happens here, before any show() from the time row click.
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The watcher is attached in onResume, after onCreate has run initView, so mEtNr already
        // exists.
        mEtNr.addTextChangedListener(new EditChangedListener());
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Reads the full field text rather than the Editable argument; an empty result leaves
            // the counter label untouched.
            nr = mEtNr.getText().toString();
            if (!TextUtils.isEmpty(nr)) {
                // For example, 12 characters shows "12/1000".
                mTvTxtNum.setText(nr.length() + "/1000");
                // Beyond 1000 characters a prompt dialog appears; the text itself is not shortened
                // here.
                if (nr.length() > 1000) {
                    new CommomDialog(AddEditCertificateprizeActivity.this, R.style.dialog, "请将您输入的内容保持在1000字以内", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The dialog is dismissed only when the listener reports a confirm.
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
