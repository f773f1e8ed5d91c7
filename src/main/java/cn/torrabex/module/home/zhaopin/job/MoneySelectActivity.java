/*
 * Loads salary ranges from the server, lists them, and marks as checked the range passed in as
 * "money". Tapping a row returns that row's yxfw under "money" with result code 110 and closes the
 * page. Only the first inner list of the response's json is used, both for marking and for reading
 * the tapped position.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.MoneySelectAdapter;
import cn.torrabex.bean.MoneyBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 选择月薪，带入已选的 "money"，返回选中的 "money"
 */
public class MoneySelectActivity extends AppCompatActivity {

    /**
     * Sent as the result code, not used as a request code, so callers must match on 110.
     */
    private static final int REQUECT_CODE_MONEY = 110;
    private RecyclerView mRvMoney;
    MoneyBean moneyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_select);
        ((TextView) findViewById(R.id.tv_name)).setText("选择月薪");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRvMoney = (RecyclerView) findViewById(R.id.rv_money);
        mRvMoney.setLayoutManager(new LinearLayoutManager(this));
        // With no extras the preselected value is null, so no row is marked.
        getSalary(getIntent().getExtras() == null ? null : getIntent().getExtras().getString("money"));
    }

    private void getSalary(final String money) {
        OkHttpUtils.get().url(DataManager.salaryUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Kept in a field so the click handler can read the tapped row after this callback
                // returns.
                moneyBean = new Gson().fromJson(response, MoneyBean.class);
                for (MoneyBean.JsonBean bean : moneyBean.getJson().get(0)) {
                    // Each row's flag is reset, so only rows whose yxfw equals the incoming value
                    // end up checked; a value matching one range marks that one row.
                    bean.setCheck(bean.getYxfw().equals(money));
                }
                MoneySelectAdapter adapter = new MoneySelectAdapter(MoneySelectActivity.this, moneyBean);
                adapter.setOnMyClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        Intent intent = new Intent();
                        intent.putExtra("money", moneyBean.getJson().get(0).get(position).getYxfw());
                        setResult(REQUECT_CODE_MONEY, intent);
                        finish();
                    }
                });
                mRvMoney.setAdapter(adapter);
            }
        });
    }
}
