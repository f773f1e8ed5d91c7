/*
 * Lets the user pick job functions from a two-level list fetched over HTTP and hands the picks
 * back to the caller. onCreate reads a comma-separated "zn" extra of earlier choices. netData then
 * parses the function tree into functionBean, checks the second-level entries whose tokens match,
 * counts them and shows the first level. Tapping a first-level row swaps in that group's items,
 * and the "already selected" bar toggles a list of every checked entry. All three adapters share
 * functionBean's check flags, and the back button at the first level or the right-hand button
 * builds the result strings and finishes with code 100.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;
import cn.torrabex.adapter.FunctionItemAdapter;
import cn.torrabex.adapter.FunctionOneAdapter;
import cn.torrabex.adapter.ZnSelAdapter;
import cn.torrabex.bean.FunctionBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择职能
 */
public class FunctionActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private TextView mTvSelNum;
    private RelativeLayout mRlSelAlready;
    private RecyclerView mRvZnOne, mRvZnItem, mRvSelItem;
    private ProgressBar progressBar;
    private ImageView mIvOrientation;
    /**
     * Which list is in front: at 0 the back button returns the result, at 1 or 2 it goes back to
     * the first level instead.
     */
    private int KEYCODE_TYPE = 0;//0为第一层，1、2为第二层
    /**
     * True while the selected-items list is expanded; only opeanSelItem, closeSelItem and the
     * last-removal case in initSelAdapter change it.
     */
    private boolean isShow;
    /**
     * Number of checked second-level entries shown in mTvSelNum; the selected bar opens only while
     * it is non-zero. It starts as a count made during parsing and is later replaced by totals the
     * item and selected adapters report.
     */
    private int CHECHK_COUNT = 0;
    /**
     * Null until the request succeeds, which is why both exit paths check it before walking it.
     */
    FunctionBean functionBean;
    FunctionOneAdapter oneAdapter;
    FunctionItemAdapter itemAdapter;
    ZnSelAdapter znSelAdapter;

    Bundle bundle;
    /**
     * Tokens chosen earlier, in the same FL2_id_name form this screen returns, used to pre-check
     * entries once data arrives.
     */
    String zn;
    String[] s1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            zn = bundle.getString("zn");
        }
        // initView must run before netData, because the network callbacks write to progressBar and
        // mTvSelNum.
        initView();
        netData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvSelNum = (TextView) findViewById(R.id.tv_sel_num);
        mRlSelAlready = (RelativeLayout) findViewById(R.id.rl_sel_already);
        mRlSelAlready.setOnClickListener(this);
        mRvZnOne = (RecyclerView) findViewById(R.id.rv_zn_one);
        mRvZnItem = (RecyclerView) findViewById(R.id.rv_zn_item);
        mTvRight.setVisibility(View.VISIBLE);
        mRvSelItem = (RecyclerView) findViewById(R.id.rv_sel_item);
        mIvOrientation = (ImageView) findViewById(R.id.iv_orientation);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("选择职能");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // At the first level, back works like confirm: it collects the checked entries and
                // returns them, so leaving from here keeps the selection.
                if (KEYCODE_TYPE == 0) {
                    if (functionBean == null) {
                        finish();
                        break;
                    }
                    // Walks every group: result and znfl2 get one entry per checked item, and zn
                    // and znfl1 get one per group whose isCheckZn is set. For example, checked
                    // items 3 "Java" and 5 "Android" give result "Java,Android" and znfl2
                    // "FL2_3_Java,FL2_5_Android".
                    String result = "";
                    String zn = "";
                    String znfl1 = "";
                    String znfl2 = "";
                    for (int i = 0; i < functionBean.getJson().size(); i++) {
                        for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                            if (functionBean.getJson().get(i).getFl2list().get(j).isIscheck()) {
                                if (TextUtils.isEmpty(result)) {
                                    result = functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                    znfl2 = "FL2_" + functionBean.getJson().get(i).getFl2list().get(j).getId() + "_" + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                } else {
                                    result = result + "," + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                    znfl2 = znfl2 + ",FL2_" + functionBean.getJson().get(i).getFl2list().get(j).getId() + "_" + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                }
                            }
                        }
                        if (functionBean.getJson().get(i).isCheckZn()) {
                            if (TextUtils.isEmpty(zn)) {
                                zn = functionBean.getJson().get(i).getFl1name();
                                znfl1 = "FL1_" + functionBean.getJson().get(i).getFl1id() + "_" + functionBean.getJson().get(i).getFl1name();
                            } else {
                                zn = zn + "," + functionBean.getJson().get(i).getFl1name();
                                znfl1 = znfl1 + ",FL1_" + functionBean.getJson().get(i).getFl1id() + "_" + functionBean.getJson().get(i).getFl1name();
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    intent.putExtra("zn", zn);
                    intent.putExtra("znfl1", znfl1);
                    intent.putExtra("znfl2", znfl2);
                    // When nothing is checked, all four extras are empty strings rather than
                    // absent.
                    setResult(100, intent);
                    finish();
                    break;
                } else {
                    // From the second level, back rebuilds the first-level adapter so group rows
                    // show changed checks, and collapses the selected list.
                    initOneAdapter();
                    KEYCODE_TYPE = 0;
                    mTvName.setText("选择职能");
                    closeSelItem();
                    break;
                }
            case R.id.rl_sel_already:
                // With nothing selected the bar ignores taps, so an empty list is never opened.
                if (CHECHK_COUNT != 0) {
                    if (isShow) {//打开
                        closeSelItem();
                    } else {
                        opeanSelItem();
                    }
                }
                break;
            // The right-hand button confirms from either level, with the same assembly that back
            // uses at level 0.
            case R.id.tv_right:
                if (functionBean == null) {
                    finish();
                    break;
                }
                String result = "";
                String zn = "";
                String znfl1 = "";
                String znfl2 = "";
                for (int i = 0; i < functionBean.getJson().size(); i++) {
                    for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                        if (functionBean.getJson().get(i).getFl2list().get(j).isIscheck()) {
                            if (TextUtils.isEmpty(result)) {
                                result = functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                znfl2 = "FL2_" + functionBean.getJson().get(i).getFl2list().get(j).getId() + "_" + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                            } else {
                                result = result + "," + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                                znfl2 = znfl2 + ",FL2_" + functionBean.getJson().get(i).getFl2list().get(j).getId() + "_" + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                            }
                        }
                    }
                    if (functionBean.getJson().get(i).isCheckZn()) {
                        if (TextUtils.isEmpty(zn)) {
                            zn = functionBean.getJson().get(i).getFl1name();
                            znfl1 = "FL1_" + functionBean.getJson().get(i).getFl1id() + "_" + functionBean.getJson().get(i).getFl1name();
                        } else {
                            zn = zn + "," + functionBean.getJson().get(i).getFl1name();
                            znfl1 = znfl1 + ",FL1_" + functionBean.getJson().get(i).getFl1id() + "_" + functionBean.getJson().get(i).getFl1name();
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
                break;
        }
    }

    private void netData() {
        progressBar.setVisibility(View.VISIBLE);
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getFunction.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure functionBean stays null, so back and the right button just finish
                // without setting a result.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(FunctionActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                progressBar.setVisibility(View.GONE);
                functionBean = new Gson().fromJson(response, FunctionBean.class);
                //如果有数据 标记查询
                if (!TextUtils.isEmpty(zn)) {
                    //分开标签
                    s1 = zn.split(",");
                    for (int i = 0; i < functionBean.getJson().size(); i++) {
                        for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                            // Builds the same FL2_id_name token used on exit, so a round trip
                            // re-checks the same entries; tokens that match no entry are ignored.
                            String s = "FL2_" + functionBean.getJson().get(i).getFl2list().get(j).getId() + "_" + functionBean.getJson().get(i).getFl2list().get(j).getFl2name();
                            for (int k = 0; k < s1.length; k++) {
                                if (s.equals(s1[k])) {
                                    functionBean.getJson().get(i).getFl2list().get(j).setIscheck(true);
                                }
                            }
                        }
                    }
                }

                // Counts every checked entry, whether pre-checked above or already flagged in the
                // parsed data, and shows the running total.
                for (int i = 0; i < functionBean.getJson().size(); i++) {
                    for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                        if (functionBean.getJson().get(i).getFl2list().get(j).isIscheck()) {
                            CHECHK_COUNT = CHECHK_COUNT + 1;
                            mTvSelNum.setText("" + CHECHK_COUNT);
                        }
                    }
                }
                // The first-level adapter is built only here, after parsing, because it reads
                // functionBean.
                initOneAdapter();
            }
        });
    }

    private void initOneAdapter() {
        mRvZnOne.setVisibility(View.VISIBLE);
        mRvZnItem.setVisibility(View.GONE);
        mRvSelItem.setVisibility(View.GONE);
        // A new adapter is built on each call, so coming back from level two shows current checks.
        oneAdapter = new FunctionOneAdapter(this, functionBean);
        mRvZnOne.setAdapter(oneAdapter);
        mRvZnOne.setLayoutManager(new LinearLayoutManager(this));
        oneAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // While the selected list is open, a row tap only closes it instead of drilling
                // down.
                if (mRvSelItem.isShown()) {
                    closeSelItem();
                } else {
                    mRvZnOne.setVisibility(View.GONE);
                    mRvZnItem.setVisibility(View.VISIBLE);
                    mTvName.setText(functionBean.getJson().get(position).getFl1name());
                    // The group's items are copied into a new list, but the item objects are
                    // shared, so checks set in the item adapter land in functionBean.
                    List<FunctionBean.JsonBean.Fl2listBean> itemList = new ArrayList<>();
                    itemList.addAll(functionBean.getJson().get(position).getFl2list());
                    KEYCODE_TYPE = 1;
                    // The current total is passed in so the item adapter can keep counting from
                    // it.
                    initItemAdapter(itemList, CHECHK_COUNT);
                }
            }
        });
    }

    private void initItemAdapter(List<FunctionBean.JsonBean.Fl2listBean> itemList, int count) {
        itemAdapter = new FunctionItemAdapter(this, itemList, count);
        mRvZnItem.setAdapter(itemAdapter);
        mRvZnItem.setLayoutManager(new LinearLayoutManager(this));

        itemAdapter.setOnClick(new IOnclickListener() {
            @Override
            public void setonClilk(int parentPos, final int childPos) {
                // The adapter's second argument is taken as the new total of checked items, not as
                // a position.
                KEYCODE_TYPE = 2;
                CHECHK_COUNT = childPos;
                mTvSelNum.setText("" + CHECHK_COUNT);
                if (mRvSelItem.isShown()) {
                    closeSelItem();
                }
                // Refreshes the selected list only if it was built earlier.
                if (znSelAdapter != null) {
                    znSelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化已选数据列表
     */
    private void initSelAdapter() {
        //存放已选数组
        List<FunctionBean.JsonBean.Fl2listBean> znSelList = new ArrayList<>();
        // index always equals the list size, so add(index, ...) appends in tree order.
        int index = 0;
        for (int i = 0; i < functionBean.getJson().size(); i++) {
            for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                if (functionBean.getJson().get(i).getFl2list().get(j).isIscheck()) {
                    znSelList.add(index, functionBean.getJson().get(i).getFl2list().get(j));
                    index++;
                }
            }
        }
        // Rebuilt each time the bar opens, so it lists exactly the entries checked at that moment.
        znSelAdapter = new ZnSelAdapter(this, znSelList, CHECHK_COUNT);
        mRvSelItem.setAdapter(znSelAdapter);
        mRvSelItem.setLayoutManager(new LinearLayoutManager(this));
        znSelAdapter.setOnClick(new IOnclickListener() {
            @Override
            public void setonClilk(int parentPos, int childPos) {
                // Here childPos carries the new total and parentPos the row to drop; later rows
                // shift up by one.
                CHECHK_COUNT = childPos;
                znSelList.remove(parentPos);
                mTvSelNum.setText("" + CHECHK_COUNT);
                znSelAdapter.notifyDataSetChanged();
                // oneAdapter exists here, because the bar opens only after the data load has built
                // it.
                oneAdapter.notifyDataSetChanged();
                //第二层未打开过时 itemAdapter 为空
                if (itemAdapter != null) {
                    itemAdapter.notifyDataSetChanged();
                }
                // When the last entry is removed, the list collapses itself the same way
                // closeSelItem does.
                if (CHECHK_COUNT == 0) {
                    isShow = false;
                    mRvSelItem.setVisibility(View.GONE);
                    mIvOrientation.setImageResource(R.mipmap.icon_tydown);
                }
            }
        });
    }

    private void opeanSelItem() {
        isShow = true;
        mIvOrientation.setImageResource(R.mipmap.icon_tytop);
        mRvSelItem.setVisibility(View.VISIBLE);
        initSelAdapter();
    }

    private void closeSelItem() {
        isShow = false;
        mIvOrientation.setImageResource(R.mipmap.icon_tydown);
        mRvSelItem.setVisibility(View.GONE);
    }
}
