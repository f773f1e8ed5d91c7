/*
 * Add-or-edit screen for a résumé entry made of two text fields, configured entirely by the
 * subclass through the constructor. onCreate binds the two EditTexts from ids. If the intent
 * carries extras, read fetches the entry list and fills the fields from entry pos. save checks
 * that both fields are filled and posts them with uid, bh and the entry id. On a reply it returns
 * "data" = "ok" with requestCode as the result code, then finishes.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 添加/编辑简历中两项文字的一栏（技能/语言、其他）：带 "pos" 时编辑第 pos 项，保存后以 requestCode 和 "data" 返回
 */
public abstract class SectionEditActivity extends AppCompatActivity implements View.OnClickListener {

    private final String title, readUrl, editUrl, idParam;
    /**
     * keys, ids and labels are read only at indexes 0 and 1, so each must hold at least two
     * entries.
     */
    private final String[] keys, labels;
    private final int requestCode, layout;
    private final int[] ids;
    private final EditText[] mEts = new EditText[2];
    /**
     * Read from shared preferences when the activity object is created, and sent with both
     * requests.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    /**
     * Stays "0" when adding, or when read finds no entry at pos. Otherwise it holds that entry's
     * id, which is sent under idParam.
     */
    String id = "0";

    /** keys: the two fields' names, sent and read; ids: their EditTexts in layout; labels: their names in "请填写…" */
    SectionEditActivity(String title, String readUrl, String editUrl, String idParam, int requestCode, int layout,
                        String[] keys, int[] ids, String[] labels) {
        this.title = title;
        this.readUrl = readUrl;
        this.editUrl = editUrl;
        this.idParam = idParam;
        this.requestCode = requestCode;
        this.layout = layout;
        this.keys = keys;
        this.ids = ids;
        this.labels = labels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText("保存");
        right.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_name)).setText("添加/编辑" + title);
        for (int i = 0; i < 2; i++) {
            mEts[i] = (EditText) findViewById(ids[i]);
        }
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when "pos" is missing, so extras without it load the first entry.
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
        OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).url(readUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String response, int i) {
                // A pos past the end of the "json" array leaves the fields empty and id at "0"; a
                // failed request does the same.
                JSONArray list = JSON.parseObject(response).getJSONArray("json");
                if (pos < list.size()) {
                    id = list.getJSONObject(pos).getString("id");
                    for (int k = 0; k < 2; k++) {
                        mEts[k].setText(list.getJSONObject(pos).getString(keys[k]));
                    }
                }
            }
        });
    }

    private void save() {
        for (int k = 0; k < 2; k++) {
            // Fields are checked in order, and the first empty one stops the save. For example, an
            // empty first field shows "请填写" followed by labels[0]. Text made only of spaces passes
            // this check.
            if (TextUtils.isEmpty(mEts[k].getText().toString())) {
                ToastUtils.show(this, "请填写" + labels[k]);
                return;
            }
        }
        OkHttpUtils.post().addParams("uid", uid).addParams("bh", bh).addParams(keys[0], mEts[0].getText().toString())
                .addParams(keys[1], mEts[1].getText().toString()).addParams(idParam, id)
                .url(editUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show(SectionEditActivity.this, "保存失败，请重试");
            }

            @Override
            public void onResponse(String response, int i) {
                Intent intent = new Intent();
                intent.putExtra("data", "ok");
                // The result code is requestCode, not RESULT_OK.
                setResult(requestCode, intent);
                finish();
            }
        });
    }
}
