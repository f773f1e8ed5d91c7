/*
 * Logs in with phone and password. The click handler checks that both fields are filled, hashes
 * the password with MD5Utils, and posts the phone and the hash. On a state of success it stores
 * userId, userName and userPhone in shared preferences and closes, first opening
 * SelectStateActivity when the "type" extra is 1. Otherwise it shows the data field as the
 * message.
 */
package cn.torrabex.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.http.DataManager;
import cn.torrabex.module.home.zhaopin.SelectStateActivity;
import cn.torrabex.utils.MD5Utils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 账号密码登录
 * extras: "type" 1 从首页求职招聘进入
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // type 1 marks entry from the job section and selects the longer title; any other value,
        // or none, gives 登录.
        tvName.setText(getIntent().getIntExtra("type", 0) == 1 ? "登录求职招聘" : "登录");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                // The phone is trimmed but the password is not, so spaces in the password are
                // hashed as typed.
                String phone = etPhone.getText().toString().trim();
                String psw = etPsw.getText().toString();
                // The checks run in order, so a missing phone is reported before a missing
                // password.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.show(this, "请输入密码！");
                    return;
                }
                // Only the hash of the password is posted, not the typed text.
                login(phone, MD5Utils.getMD5Str(psw));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                // The login page closes when the user goes to registration.
                finish();
                break;
        }
    }

    /**
     * 登录，保存 userId、userName、userPhone
     */
    private void login(String phone, String pwd) {
        // The spinner is hidden again in both callbacks.
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(DataManager.loginUrl).addParams("phone", phone).addParams("pwd", pwd)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                Toast.makeText(LoginActivity.this, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                Log.e("waa", "登录：" + response);
                JSONObject jsonObject = JSON.parseObject(response);
                // Written as "success".equals(...) so that a missing state counts as failure.
                if ("success".equals(jsonObject.getString("state"))) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Other pages read these keys; for example, userId is the uid they post.
                    SharedPreferenceUtil.SaveData("userId", data.getString("userId"));
                    SharedPreferenceUtil.SaveData("userName", data.getString("userName"));
                    SharedPreferenceUtil.SaveData("userPhone", data.getString("userPhone"));
                    ToastUtils.show(LoginActivity.this, "登录成功");
                    if (getIntent().getIntExtra("type", 0) == 1) {//从求职招聘进入：接着选择身份
                        startActivity(new Intent(LoginActivity.this, SelectStateActivity.class));
                    }
                    // Closes in both cases, so the login page is not left beneath
                    // SelectStateActivity.
                    finish();
                } else {
                    // On failure the data field holds the message text shown to the user.
                    ToastUtils.show(LoginActivity.this, jsonObject.getString("data"));
                }
            }
        });
    }
}
