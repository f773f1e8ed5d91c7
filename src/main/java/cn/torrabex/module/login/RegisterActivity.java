/*
 * Handles phone-number registration: the user asks the server for a verification code, then
 * submits phone, code and password to create the account. A tap on the get-code text validates the
 * number with isMobile and calls getYzm. When the server confirms, getYzm swaps that text for a
 * countdown label and starts downTime, which restores the text once the count drops below zero. A
 * tap on the register button requires the agreement checkbox and three non-empty fields before
 * registerAdmin posts them. On success, confirming the dialog opens LoginActivity and closes this
 * screen.
 */
package cn.torrabex.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.FindPswPhoneCodeBean;
import cn.torrabex.module.mine.PrivacyActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.MD5Utils;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 手机登录   注册
 */

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_hqyzm)
    TextView tvHqyzm;
    @BindView(R.id.tv_gettime)
    TextView tvGettime;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_mzsm)
    TextView tvMzsm;
    @BindView(R.id.tv_flsm)
    TextView tvFlsm;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_mm)
    TextView tvMm;
    @BindView(R.id.cb_tongyi)
    CheckBox cb_tongyi;
    @BindView(R.id.tv_yszc)
    TextView tvYszc;

    /**
     * Seconds left before a new code can be requested; decremented once per timer tick by
     * downTime, which also resets it to 30 each time it starts.
     */
    private int recLen = 30;

    /**
     * Re-read from etPhone on every get-code or register click, so it always reflects the text at
     * the most recent tap.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvName.setText("注册账号");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        // Explains up front why a phone number is needed; both buttons only dismiss the dialog.
        CommomDialog dialog1 = new CommomDialog(this, R.style.dialog, "搜建筑需要您输入您的手机号，以便您注册账号获取验证码。", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示");
        dialog1.show();
    }

    /**
     * One handler serves every clickable view, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_hqyzm, R.id.btn_register, R.id.tv_flsm, R.id.tv_mzsm, R.id.tv_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hqyzm:
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入手机号！");
                    return;
                }
                // String.matches needs the whole input to fit the pattern, so "13812345678" passes
                // while "1381234567" (ten digits) fails and shows the format toast.
                boolean phoneValid = isMobile(phone);
                if (phoneValid) {
                    getYzm(phone);
                } else {
                    ToastUtils.show(this, "手机格式不正确！");
                }

                break;
            case R.id.btn_register:
                //点击注册
                if (cb_tongyi.isChecked()) {
                    phone = etPhone.getText().toString();
                    String yzm = etYzm.getText().toString();
                    String psw = etPsw.getText().toString();
                    // Fields are checked in order phone, code, password; only the first empty one
                    // is reported before returning.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show(this, "请输入手机号！");
                        return;
                    }
                    if (TextUtils.isEmpty(yzm)) {
                        ToastUtils.show(this, "验证码不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(psw)) {
                        ToastUtils.show(this, "请输入密码！");
                        return;
                    }

                    // The password is sent as returned by MD5Utils.getMD5Str, not as typed.
                    registerAdmin(phone, yzm, MD5Utils.getMD5Str(psw));
                } else {
                    Toast.makeText(this, "请勾选同意后再进行注册", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_mzsm:
                startActivity(new Intent(RegisterActivity.this, MzSmActivity.class));
                break;
            case R.id.tv_flsm:
                Intent intent = new Intent(RegisterActivity.this, FlSmActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_yszc:
                startActivity(new Intent(RegisterActivity.this, PrivacyActivity.class));
                break;
        }
    }


    /**
     * 注册管理员账号
     */
    private void registerAdmin(String phone, String code, String pwd) {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("pwd", pwd);
        // tag(this) marks the request with this activity so OkHttpUtils can identify it by that
        // tag.
        OkHttpUtils.post().url("https://www.app-server.example/app/newdata/user/reg/phoReg.ashx").params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                Toast.makeText(RegisterActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                Log.e("waa", "注册：" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                // Only the literal state "error" counts as failure; any other state value goes to
                // the success branch.
                if (state.equals("error")) {
                    CommomDialog dialog1 = new CommomDialog(RegisterActivity.this, R.style.dialog, "" + jsonObject.getString("data"), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示");
                    dialog1.show();

                } else {
                    String data = jsonObject.getString("data");
                    // The server's data text is appended to the success message as shown.
                    CommomDialog dialog1 = new CommomDialog(RegisterActivity.this, R.style.dialog, "注册成功 " + jsonObject.getString("data"), new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only the confirm button leaves the screen; LoginActivity is started
                            // before this activity finishes.
                            if (confirm) {
                                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                                dialog.dismiss();
                                finish();
                            }
                        }
                    }).setTitle("提示");
                    dialog1.show();

                }
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getYzm(String phone) {
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("https://www.app-server.example/app/newdata/user/reg/PhoneCode.ashx").
                addParams("phone", phone).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "验证码：" + e);
                progress.setVisibility(View.GONE);
                Toast.makeText(RegisterActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "验证码：" + response);
                progress.setVisibility(View.GONE);
                // The response is mapped with Gson into FindPswPhoneCodeBean; a state of "1" means
                // the code was sent, otherwise the bean's message is shown as a toast.
                FindPswPhoneCodeBean fip = new Gson().fromJson(response, FindPswPhoneCodeBean.class);
                if (fip.getState().equals("1")) {

                    // The get-code text is hidden while the countdown label is visible, so no new
                    // code can be requested until downTime swaps them back.
                    tvHqyzm.setVisibility(View.GONE);
                    tvGettime.setVisibility(View.VISIBLE);
                    tvGettime.setText("30s");
                    downTime();
                } else {
                    Toast.makeText(RegisterActivity.this, fip.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    //验证手机号

    public static boolean isMobile(final String str) {
        // Eleven digits in total: a leading 1, a second digit from 3 to 9, then nine more digits.
        String s = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.matches(s);
        }
    }


    //倒计时
    public void downTime() {
        final Timer timer = new Timer();
        TimerTask timetask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so view updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        tvGettime.setClickable(false);
                        // Trace: after the first tick recLen is 29 and the label reads "29s". The
                        // thirtieth tick shows "0s". The thirty-first tick takes recLen to -1,
                        // cancels the timer and restores the get-code text, about 31 seconds after
                        // the start.
                        recLen--;
                        tvGettime.setText(recLen + "s");
                        if (recLen < 0) {
                            timer.cancel();
                            tvGettime.setVisibility(View.GONE);
                            tvHqyzm.setVisibility(View.VISIBLE);
                        }

                    }

                });
            }
        };

        // The first tick fires one second after scheduling, so resetting recLen on the next line
        // still happens before any decrement.
        timer.schedule(timetask, 1000, 1000);
        recLen = 30;
    }


}
