package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.OtherBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 添加/编辑其他：带 "pos" 时编辑简历中的第 pos 项
 */
public class AddOtherActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUESTCODE = 509;
    private EditText mEtZt;
    private EditText mEtMs;
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    String qtid = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_other);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText("保存");
        right.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_name)).setText("添加/编辑其他");
        mEtZt = (EditText) findViewById(R.id.et_zt);
        mEtMs = (EditText) findViewById(R.id.et_ms);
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
        OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).url(DataManager.readOtherUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                OtherBean bean = new Gson().fromJson(response, OtherBean.class);
                if (pos < bean.getJson().size()) {
                    qtid = bean.getJson().get(pos).getId() + "";
                    mEtZt.setText(bean.getJson().get(pos).getZt());
                    mEtMs.setText(bean.getJson().get(pos).getMs());
                }
            }
        });
    }

    private void save() {
        if (TextUtils.isEmpty(mEtZt.getText().toString())) {
            ToastUtils.show(this, "请填写主题");
        } else if (TextUtils.isEmpty(mEtMs.getText().toString())) {
            ToastUtils.show(this, "请填写描述");
        } else {
            OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).addParams("zt", mEtZt.getText().toString())
                    .addParams("ms", mEtMs.getText().toString()).addParams("qtid", qtid)
                    .url(DataManager.editOtherUrl).build().execute(new StringCallback() {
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
