package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.SkillSpeechBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 添加/编辑技能/语言：带 "pos" 时编辑简历中的第 pos 项
 */
public class AddSkillSpeechActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUESTCODE = 506;
    private EditText mEtWyyz;
    private EditText mEtWysp;
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    String jnyyid = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_skill_speech);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText("保存");
        right.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_name)).setText("添加/编辑技能/语言");
        mEtWyyz = (EditText) findViewById(R.id.et_wyyz);
        mEtWysp = (EditText) findViewById(R.id.et_wysp);
        if (getIntent().getExtras() != null) {
            read(getIntent().getExtras().getInt("pos"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    private void read(final int pos) {
        OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).url(DataManager.readSkillSpeechUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                SkillSpeechBean bean = new Gson().fromJson(response, SkillSpeechBean.class);
                if (pos < bean.getJson().size()) {
                    jnyyid = bean.getJson().get(pos).getId() + "";
                    mEtWyyz.setText(bean.getJson().get(pos).getWyyz());
                    mEtWysp.setText(bean.getJson().get(pos).getWysp());
                }
            }
        });
    }

    private void save() {
        if (TextUtils.isEmpty(mEtWyyz.getText().toString())) {
            ToastUtils.show(this, "请填写语种");
        } else if (TextUtils.isEmpty(mEtWysp.getText().toString())) {
            ToastUtils.show(this, "请填写掌握程度");
        } else {
            OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).addParams("wyyz", mEtWyyz.getText().toString())
                    .addParams("wysp", mEtWysp.getText().toString()).addParams("jnyyid", jnyyid)
                    .url(DataManager.editSkillSpeechUrl).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    Intent intent = new Intent();
                    intent.putExtra("data", "ok");
                    setResult(REQUESTCODE, intent);
                    finish();
                }
            });
        }
    }
}
