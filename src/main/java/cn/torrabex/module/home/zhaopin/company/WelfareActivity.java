/*
 * Lets the user pick several welfare items from a list fetched over HTTP, then returns the choice
 * to the calling screen. onCreate builds the views, splits the incoming "welfare" extra into list,
 * then starts the fetch. The response is parsed into bean, whose first inner list holds the items,
 * and entries whose getZwld value matches a passed-in string are pre-checked. Grid taps flip check
 * flags on that shared bean, and the right-hand title action joins every checked name with the
 * same separator and returns it.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.adapter.WelfareAdapter;
import cn.torrabex.bean.WelfareBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class WelfareActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvWelfare;
    private ProgressBar mProgress;
    /**
     * Null until the network response arrives, and closeAct sets no result while it is null.
     */
    WelfareBean bean;
    WelfareAdapter adapter;
    /**
     * Starts empty, so the pre-selection loop is skipped when no extras were passed.
     */
    List<String> list = new ArrayList<>();
    String welfare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            welfare = bundle.getString("welfare");
            // For example, "A、B" becomes ["A","B"]. Arrays.asList gives a fixed-size list, which
            // is only read afterwards.
            list = Arrays.asList(welfare.split("、"));
        }
        // The fetch starts after list is filled, so the response handler can pre-check those
        // names.
        netData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvWelfare = (RecyclerView) findViewById(R.id.rv_welfare);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("添加福利待遇（可多选）");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                closeAct();
                break;
        }
    }

    private void closeAct() {
        if (bean != null) {
            String str = "";
            // Joins the checked names in item order, so checked A and C give "A、C". With none
            // checked, the extra is an empty string.
            for (int i = 0; i < bean.getJson().get(0).size(); i++) {
                if (bean.getJson().get(0).get(i).isCheck()) {
                    if (TextUtils.isEmpty(str)) {
                        str = bean.getJson().get(0).get(i).getZwld();
                    } else {
                        str = str + "、" + bean.getJson().get(0).get(i).getZwld();
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("welfare", str);
            // Uses result code 220 and the "welfare" key, the same key this screen reads on entry.
            setResult(220, intent);
        }
        // This finishes in every case, but a result is set only once data has loaded.
        finish();
    }

    private void netData() {
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getzwld.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mProgress.setVisibility(View.GONE);
                Toast.makeText(WelfareActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                // Only index 0 of the parsed json list is used anywhere in this class.
                bean = new Gson().fromJson(response, WelfareBean.class);
                // Pre-select the items that were passed in by the caller
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Checks every item whose name equals a passed name. Passed names absent
                        // from the response are ignored.
                        for (int j = 0; j < bean.getJson().get(0).size(); j++) {
                            if (bean.getJson().get(0).get(j).getZwld().equals(list.get(i))) {
                                bean.getJson().get(0).get(j).setCheck(true);
                            }
                        }
                    }
                }
                initAdapter();
            }
        });
    }

    private void initAdapter() {
        adapter = new WelfareAdapter(this, bean);
        mRvWelfare.setAdapter(adapter);
        // Lays the items out three per row.
        mRvWelfare.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Flips the flag on the shared bean so closeAct sees it, then refreshes the whole
                // adapter to redraw.
                if (bean.getJson().get(0).get(position).isCheck()) {
                    bean.getJson().get(0).get(position).setCheck(false);

                } else {
                    bean.getJson().get(0).get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
