/*
 * Settings screen with a back arrow, a row that opens the password change screen and a logout
 * button. ButterKnife binds the views in onCreate and sends all three clicks to onViewClicked,
 * which switches on the clicked view id.
 */
package cn.torrabex.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.module.login.XiuGaiPswActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

/**
 * 设置：修改密码，退出登录
 */
public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_xgmm)
    RelativeLayout rlXgmm;
    @BindView(R.id.btn_tuichu)
    Button btnTuichu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView, because ButterKnife looks the bound ids up in the
        // inflated layout; tvName is null before this.
        ButterKnife.bind(this);
        tvName.setText("设置");
    }

    @OnClick({R.id.iv_back, R.id.rl_xgmm, R.id.btn_tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_xgmm:
                startActivity(new Intent(this, XiuGaiPswActivity.class));
                break;
            case R.id.btn_tuichu:
                // Logout overwrites the stored user id, name and phone with empty strings instead
                // of removing the keys; TaskCenterActivity reads userId back as its uid parameter,
                // so later requests send it empty.
                SharedPreferenceUtil.SaveData("userId", "");
                SharedPreferenceUtil.SaveData("userName", "");
                SharedPreferenceUtil.SaveData("userPhone", "");
                startActivity(new Intent(this, LoginActivity.class));
                // Finishing here means pressing back on the login screen does not return to
                // settings.
                finish();
                break;
        }
    }
}
