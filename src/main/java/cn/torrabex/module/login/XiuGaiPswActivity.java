/*
 * Lets a signed-in user change their password. The phone number is read from SharedPreferenceUtil
 * under "userPhone" rather than entered. The new password and its confirmation are compared as
 * typed; if they match, the old and new passwords are hashed with MD5Utils and posted by resetPsw.
 * A reply whose state is "201" shows the server's data text in tvXiugai, and "success" closes the
 * screen with a toast.
 */
package cn.torrabex.module.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.utils.MD5Utils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class XiuGaiPswActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_srjpsw)
    EditText etSrjpsw;
    @BindView(R.id.et_srxpsw)
    EditText etSrxpsw;
    @BindView(R.id.et_qrxpsw)
    EditText etQrxpsw;
    @BindView(R.id.qr_reset)
    Button qrReset;
    @BindView(R.id.tv_xiugai)
    TextView tvXiugai;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Refreshed from stored preferences on each confirm tap, so it follows whatever phone was
     * saved most recently.
     */
    String strPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_paw);
        ButterKnife.bind(this);
        tvName.setText("修改密码");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
    }

    @OnClick({R.id.iv_back, R.id.qr_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.qr_reset:
                //修改密码
                strPhone = SharedPreferenceUtil.getStringData("userPhone");
                String oldpassword = etSrjpsw.getText().toString();
                String strNewPsw = etSrxpsw.getText().toString();
                String strQrNewPsw = etQrxpsw.getText().toString();
                String md5oldpsw = MD5Utils.getMD5Str(oldpassword);
                String strnewpsw = MD5Utils.getMD5Str(strNewPsw);
                String strqrnewpsw = MD5Utils.getMD5Str(strQrNewPsw);
                // The comparison uses the raw text, so a mismatch is caught before any request;
                // its message goes into tvXiugai instead of a toast.
                if (strNewPsw.equals(strQrNewPsw)) {
                    //可以进行修改操作
                    resetPsw(strPhone, md5oldpsw, strnewpsw);
                } else {
                    tvXiugai.setText("两次输入的密码不一致，请重新设置");
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    public void resetPsw(String phone, String oldpwd, String newpwd) {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("oldpwd", oldpwd);
        map.put("newpwd", newpwd);
        OkHttpUtils.post().params(map).url("https://www.app-server.example/WxApp/wxSmallProgram/ChangePassword.ashx")
                .build().execute(new StringCallback() {
            // A network failure only hides the progress bar; the user gets no message.
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                // The two state checks are separate, so any state other than "201" or "success"
                // leaves the screen as it was apart from the hidden progress bar.
                if (state.equals("201")) {
                    String data = jsonObject.getString("data");
                    tvXiugai.setText(data);
                }
                if (state.equals("success")) {
                    // The toast is built with this activity's context right after finish(), so it
                    // still shows as the screen closes.
                    finish();
                    ToastUtils.show(XiuGaiPswActivity.this, "修改成功");
                }
            }
        });
    }
}
