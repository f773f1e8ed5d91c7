/*
 * Lets the user pick a job category from a two-level list fetched as JSON, and returns the choice
 * to the caller with result code 100. netData loads the tree into functionBean and pre-checks any
 * second-level item that matches the "zn" extra, then initOneAdapter shows the first level.
 * Tapping a first-level row hands its children to initItemAdapter and sets KEYCODE_TYPE to 1.
 * Tapping a second-level row finishes at once with that name, while back either climbs to the
 * first level or, from there, gathers every checked item. functionBean, znfl1 and KEYCODE_TYPE are
 * the state these steps share.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.adapter.FunctionOneAdapter;
import cn.torrabex.adapter.FunctionTwoAdapter;
import cn.torrabex.bean.FunctionBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CompanyFunctionActivity extends AppCompatActivity implements View.OnClickListener {
    Bundle bundle;
    private RecyclerView mRvZnOne;
    private RecyclerView mRvZnItem;
    private ProgressBar mProgress;
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    // 0 while the first-level list is shown, 1 while a second-level list is shown
    private int KEYCODE_TYPE = 0;
    FunctionOneAdapter oneAdapter;
    FunctionTwoAdapter twoAdapter;
    /**
     * Parsed category tree; null until a response arrives, and still null after a failed request,
     * in which case back returns empty strings.
     */
    FunctionBean functionBean;
    private int CHECHK_COUNT = 0;
    /**
     * Preselection key from the "zn" extra, compared with "FL2_<id>_<name>" strings in the
     * response handler; the back handler declares its own local zn, so its joined names never
     * reach this field.
     */
    String zn;
    /**
     * First-level name sent back as "znfl1"; set when a first-level row is tapped, or overwritten
     * on back by the last checked first-level entry, so it stays null if neither happens.
     */
    String znfl1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_function);
        initView();
        netData();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            zn = bundle.getString("zn");
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvZnOne = (RecyclerView) findViewById(R.id.rv_zn_one);
        mRvZnItem = (RecyclerView) findViewById(R.id.rv_zn_item);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("选择职位类别");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // From the first level, back finishes with the checked selections; from a second
                // level it only rebuilds the first-level list.
                if (KEYCODE_TYPE == 0) {
                    String result = "";
                    String zn = "";
                    String znfl2 = "";
                    // The null test in the loop condition skips everything when no data loaded,
                    // leaving all three strings empty. Example: if second-level items A and C are
                    // checked, result becomes "A,C" and znfl2 ends as "C", the last one found.
                    for (int i = 0; functionBean != null && i < functionBean.getJson().size(); i++) {
                        for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                            if (functionBean.getJson().get(i).getFl2list().get(j).isIscheck()) {
                                if (TextUtils.isEmpty(result)) {
                                    result = functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                    znfl2 = functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                } else {
                                    result = result + "," + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                    znfl2 = functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                }
                            }
                        }
                        // First-level entries flagged by isCheckZn are joined the same way into
                        // the local zn, and znfl1 keeps the last of them.
                        if (functionBean.getJson().get(i).isCheckZn()) {
                            if (TextUtils.isEmpty(zn)) {
                                zn = functionBean.getJson().get(i).getFl1name();
                                znfl1 = functionBean.getJson().get(i).getFl1name();
                            } else {
                                zn = zn + "," + functionBean.getJson().get(i).getFl1name();
                                znfl1 = functionBean.getJson().get(i).getFl1name();
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    intent.putExtra("zn", zn);
                    intent.putExtra("znfl1", znfl1);
                    intent.putExtra("znfl2", znfl2);
                    setResult(100, intent);
                    finish();
                } else {
                    // The new adapter wraps the same functionBean, so checks made on its beans are
                    // still shown.
                    initOneAdapter();
                    KEYCODE_TYPE = 0;
                    mTvName.setText("选择职位类别");
                }
                break;
        }
    }

    private void netData() {
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getFunction.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // functionBean keeps its previous value and no list is shown.
                        mProgress.setVisibility(View.GONE);
                        Toast.makeText(CompanyFunctionActivity.this, "加载失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        // The pre-check below runs before the first-level adapter is built, so the
                        // marked item is already checked when first shown.
                        functionBean = new Gson().fromJson(response, FunctionBean.class);
                        if (!TextUtils.isEmpty(zn)) {
                            // Mark the second-level item whose "FL2_<id>_<name>" key was passed in
                            for (int i = 0; i < functionBean.getJson().size(); i++) {
                                for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                                    // Example: id 12 and name "Java" give "FL2_12_Java"; only an
                                    // exact match is marked, and every item that matches is
                                    // marked.
                                    String str = "FL2_" + functionBean.getJson().get(i).getFl2list().get(j).getId() + "_" + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                    if (str.equals(zn)) {
                                        functionBean.getJson().get(i).getFl2list().get(j).setIscheck(true);
                                    }
                                }
                            }
                        }

                        initOneAdapter();
                    }
                });
    }

    private void initOneAdapter() {
        mRvZnOne.setVisibility(View.VISIBLE);
        mRvZnItem.setVisibility(View.GONE);
        // Each call makes a new adapter and click listener and drops the previous ones.
        oneAdapter = new FunctionOneAdapter(this, functionBean);
        mRvZnOne.setAdapter(oneAdapter);
        mRvZnOne.setLayoutManager(new LinearLayoutManager(this));


        oneAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                mRvZnOne.setVisibility(View.GONE);
                mRvZnItem.setVisibility(View.VISIBLE);
                mTvName.setText(functionBean.getJson().get(position).getFl1name());
                // Kept so a later second-level tap can send it back as "znfl1".
                znfl1 = functionBean.getJson().get(position).getFl1name();
                // The new list holds the same bean objects, so changes made through the
                // second-level adapter show up in functionBean.
                final List<FunctionBean.JsonBean.Fl2listBean> itemList = new ArrayList<>();
                itemList.addAll(functionBean.getJson().get(position).getFl2list());
                KEYCODE_TYPE = 1;
                initItemAdapter(itemList);
            }
        });
    }

    /**
     * A tap here finishes at once with that single name and, unlike the back path, sends no "zn"
     * extra.
     */
    private void initItemAdapter(final List<FunctionBean.JsonBean.Fl2listBean> itemList) {
        twoAdapter = new FunctionTwoAdapter(itemList, this);
        mRvZnItem.setAdapter(twoAdapter);
        mRvZnItem.setLayoutManager(new LinearLayoutManager(this));

        twoAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // result and znfl2 both carry the tapped name; znfl1 is the first-level name
                // stored when this list was opened.
                String result = itemList.get(position).getFl2name();
                String znfl2 = itemList.get(position).getFl2name();
                Intent intent = new Intent();
                intent.putExtra("result", result);
                intent.putExtra("znfl1", znfl1);
                intent.putExtra("znfl2", znfl2);
                setResult(100, intent);
                finish();
            }
        });
    }
}
