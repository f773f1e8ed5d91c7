/*
 * Shows industry fields fetched over HTTP and returns the user's pick to the caller with result
 * code 101. The caller's comma-separated "companyly" extra becomes hylyList. Once the response is
 * parsed, initAdapter checks matching entries in the first group, builds the adapter and waits for
 * a tap. With no earlier choices a tap returns one field as hyly plus its id_name form as netHyly;
 * otherwise hyly joins every checked field with "/" and netHyly is not sent.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.IndustryFieldAdapter;
import cn.torrabex.bean.IndustryFieldBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class IndustryFieldActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvHyly;
    /**
     * Built by the tap handler; empty until then.
     */
    String hyly = "";
    String netHyly = "";
    /**
     * An empty list when no extras arrive; otherwise the fixed-size list from Arrays.asList, which
     * the code only reads. Its size picks single or multiple mode.
     */
    List<String> hylyList = new ArrayList<>();
    IndustryFieldBean industryFieldBean;
    IndustryFieldAdapter adapter;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_field);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // For example, "IT,Finance" becomes two entries that initAdapter compares against
            // field names.
            hylyList = Arrays.asList(bundle.getString("companyly").split(","));
        }
        initView();
        netData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvHyly = (RecyclerView) findViewById(R.id.rv_hyly);
        mTvName.setText("选择行业领域");
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void netData() {
        // onError does nothing, so industryFieldBean stays null and no adapter is built.
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getIndustryfield.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                industryFieldBean = new Gson().fromJson(response, IndustryFieldBean.class);

                initAdapter();
            }
        });
    }

    private void initAdapter() {
        // Only the first inner list of getJson() is read; each name in hylyList that equals an
        // entry's getLy() marks that entry checked before display.
        if (hylyList.size() != 0) {
            for (int i = 0; i < hylyList.size(); i++) {
                for (int j = 0; j < industryFieldBean.getJson().get(0).size(); j++) {
                    if (hylyList.get(i).equals(industryFieldBean.getJson().get(0).get(j).getLy())) {
                        industryFieldBean.getJson().get(0).get(j).setCheck(true);
                    }
                }
            }
        }
        adapter = new IndustryFieldAdapter(this, industryFieldBean, hylyList);
        mRvHyly.setAdapter(adapter);
        mRvHyly.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // No earlier choices means single mode: the tapped row alone is returned, e.g. id
                // 7 "IT" gives hyly "IT" and netHyly "7_IT".
                if (hylyList.size() == 0) {
                    hyly = industryFieldBean.getJson().get(0).get(position).getLy();
                    netHyly = industryFieldBean.getJson().get(0).get(position).getId() + "_" + industryFieldBean.getJson().get(0).get(position).getLy();
                } else {
                    // Multiple mode reads the check flags instead of the tapped position. hyly
                    // starts empty and startAct finishes after the tap, so it holds only the names
                    // checked now, e.g. "IT/Finance".
                    for (int i = 0; i < industryFieldBean.getJson().get(0).size(); i++) {
                        if (industryFieldBean.getJson().get(0).get(i).isCheck()) {
                            if (TextUtils.isEmpty(hyly)) {
                                hyly = industryFieldBean.getJson().get(0).get(i).getLy();
                            } else {
                                hyly = hyly + "/" + industryFieldBean.getJson().get(0).get(i).getLy();
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                startAct();
            }
        });
    }

    /**
     * The intent only carries extras back through setResult; netHyly is added only in single mode.
     */
    private void startAct() {
        Intent intent = new Intent(this, WorkIntentionActivity.class);
        if (hylyList.size() == 0) {
            intent.putExtra("hyly", hyly);
            intent.putExtra("netHyly", netHyly);
        } else {
            intent.putExtra("hyly", hyly);
        }
        setResult(101, intent);
        finish();
    }
}
