/*
 * Lets the user pick several job categories from a two-level list fetched over the network and
 * returns the picks. Names and ids of picked items live in the parallel lists zwList and idList,
 * seeded from the caller's extras, and allCount is shown as the running total. netData loads and
 * parses the data and marks parents that hold a picked child; initLeftAdapter then shows the
 * parents, and initRightAdapter shows the children of the chosen parent. Tapping a child toggles
 * it in both lists and refreshes the parent marks. The right header button returns both lists with
 * result code REQUESTCOZWMENU.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.ZnMenuLeftAdapter;
import cn.torrabex.adapter.ZnMenuRightAdapter;
import cn.torrabex.adapter.ZnSelAdapter;
import cn.torrabex.bean.FunctionBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZwMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private TextView mTvSelNum;
    private RecyclerView mRvSelItem;
    private RecyclerView mRvZnLeft;
    private RecyclerView mRvZnRight;
    FunctionBean functionBean;
    ZnMenuLeftAdapter leftAdapter;
    ZnSelAdapter znSelAdapter;
    ZnMenuRightAdapter rightAdapter;
    List<FunctionBean.JsonBean.Fl2listBean> dataList;
    /**
     * Sent as the result code when the right header button confirms, not used as a request code in
     * this class.
     */
    public static final int REQUESTCOZWMENU = 102;
    /**
     * Number of picked items, shown as "(n)"; it starts at the size of the incoming zwList and
     * moves by one per toggle.
     */
    int allCount = 0;
    /**
     * Index of the parent category currently shown on the right; 0 matches the first category that
     * initLeftAdapter shows.
     */
    int p = 0;
    /**
     * zwList and idList are kept in step: each pick adds a name and its id, and each unpick
     * removes both.
     */
    ArrayList<String> zwList = new ArrayList<>();
    ArrayList<Integer> idList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zw_menu);
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            zwList = bundle.getStringArrayList("zwList");
            idList = bundle.getIntegerArrayList("idList");
            // When extras exist, both "zwList" and "idList" are expected to be present, because
            // size() is called on zwList directly.
            allCount = zwList.size();
            mTvSelNum.setText("(" + allCount + ")");
        }
        netData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvSelNum = (TextView) findViewById(R.id.tv_sel_num);
        mRvSelItem = (RecyclerView) findViewById(R.id.rv_sel_item);
        mRvZnLeft = (RecyclerView) findViewById(R.id.rv_zn_left);
        mRvZnRight = (RecyclerView) findViewById(R.id.rv_zn_right);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");
        mTvName.setText("职位分类");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("idList", idList);
                bundle.putStringArrayList("zwList", zwList);
                intent.putExtras(bundle);
                setResult(REQUESTCOZWMENU, intent);
                finish(); }
                break;
        }
    }

    private void netData() {
        OkHttpUtils
                .get()
                .url("https://www.jobboard.example/jobApi/getFunction.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "职位分类" + response);
                        functionBean = new Gson().fromJson(response, FunctionBean.class);
                        // Only a state of "OK" leads to building the lists; any other state leaves
                        // both RecyclerViews empty.
                        if (functionBean.getState().equals("OK")) {
                            //初始化左侧数据
                            for (int i = 0; i < functionBean.getJson().size(); i++) {
                                for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                                    for (int o = 0; o < idList.size(); o++) {
                                        if (functionBean.getJson().get(i).getFl2list().get(j).getId() == idList.get(o)) {
                                            functionBean.getJson().get(i).setCheckXZ(true);
                                        }
                                    }

                                }
                            }
                            initLeftAdapter();
                        }
                    }
                });
    }

    private void initLeftAdapter() {
        // One dataList instance is shared with every right adapter; a left tap clears it before
        // initRightAdapter refills it, so it holds only one parent's children.
        dataList = new ArrayList<>();
        leftAdapter = new ZnMenuLeftAdapter(this, functionBean);
        mRvZnLeft.setAdapter(leftAdapter);
        mRvZnLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                leftAdapter.setDefSelect(position);
                dataList.clear();
                initRightAdapter(position);
                // p is updated so that the unmark check in the right click handler looks at the
                // category now shown.
                p = position;
            }
        });
        initRightAdapter(0);
    }

    private void initRightAdapter(int pos) {
        // The children added here are the same objects held in functionBean, so setIscheck on a
        // dataList item is also seen when the handler later scans functionBean.getJson().get(p).
        dataList.addAll(functionBean.getJson().get(pos).getFl2list());
        for (int i = 0; i < idList.size(); i++) {
            for (int j = 0; j < dataList.size(); j++) {
                if (idList.get(i) == dataList.get(j).getId()) {
                    dataList.get(j).setIscheck(true);
                }
            }
        }
        rightAdapter = new ZnMenuRightAdapter(this, dataList);
        mRvZnRight.setAdapter(rightAdapter);
        mRvZnRight.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Toggle: a checked item is unchecked and its name and id are removed from the
                // lists, while an unchecked one is checked and appended; for example, allCount 2
                // becomes 3 and the label reads "(3)".
                if (dataList.get(position).isIscheck()) {
                    if (allCount > 0) {
                        allCount--;
                        dataList.get(position).setIscheck(false);
                        mTvSelNum.setText("(" + allCount + ")");
                        if (zwList.size() != 0) {
                            for (int i = 0; i < zwList.size(); i++) {
                                if (zwList.get(i).equals(dataList.get(position).getFl2name())) {
                                    zwList.remove(i);
                                }
                            }
                            for (int i = 0; i < idList.size(); i++) {
                                if (idList.get(i) == dataList.get(position).getId()) {
                                    idList.remove(i);
                                }
                            }
                        }

                    }
                } else {
                    allCount++;
                    dataList.get(position).setIscheck(true);
                    mTvSelNum.setText("(" + allCount + ")");
                    zwList.add(dataList.get(position).getFl2name());
                    idList.add(dataList.get(position).getId());
                }
                rightAdapter.notifyDataSetChanged();

                // This pass only sets parent marks to true; clearing a mark is left to the check
                // that follows, and only for the category at p.
                for (int i = 0; i < functionBean.getJson().size(); i++) {
                    for (int j = 0; j < functionBean.getJson().get(i).getFl2list().size(); j++) {
                        for (int o = 0; o < idList.size(); o++) {
                            if (functionBean.getJson().get(i).getFl2list().get(j).getId() == idList.get(o)) {
                                functionBean.getJson().get(i).setCheckXZ(true);
                            }
                        }

                    }
                }


                // clear the left-side mark when nothing in the current category is checked
                List<Integer> list_2 = new ArrayList<>();
                for (int y = 0; y < functionBean.getJson().get(p).getFl2list().size(); y++) {
                    if (functionBean.getJson().get(p).getFl2list().get(y).isIscheck() == false) {
                        list_2.add(functionBean.getJson().get(p).getFl2list().get(y).getId());
                    }
                }
                // The count equals the list size only when every child is unchecked, for example 4
                // of 4, so the parent's mark is cleared.
                if (list_2.size() == functionBean.getJson().get(p).getFl2list().size()) {
                    functionBean.getJson().get(p).setCheckXZ(false);
                }
                leftAdapter.notifyDataSetChanged();
            }
        });
        initSelAdapter();
    }

    private void initSelAdapter() {

    }



}
