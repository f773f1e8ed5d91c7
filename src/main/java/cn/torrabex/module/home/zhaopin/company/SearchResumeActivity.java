/*
 * Searches resumes for a company user. A search screen shows past queries as tags, and a query
 * from the keyboard, the search button or a tapped tag hides that screen, shows the results area
 * and posts the query with the filter fields to the resume-list endpoint. Filter state lives in
 * fields that the city picker and filter menu results update, and every request reads them.
 * Pull-to-refresh refetches page 1, load-more fetches the next page, and each non-empty response
 * either replaces or extends dataList.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.BossResumeListAdapter;
import cn.torrabex.adapter.LiShiSousuoAdapter;
import cn.torrabex.bean.CompanyResumeListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.job.CitypickerActivity;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.RecordsDao;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchResumeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private EditText mEtSousuo;
    private RelativeLayout mRlSearchTop;
    private ImageView mIvDel;
    private RelativeLayout mRlLishi;
    private FlowLayout mFlow;
    private TextView mTvCity;
    private RelativeLayout mRlCity;
    private TextView mTvScreen;
    private RelativeLayout mRlScreen;
    private TextView mTvZwfl;
    private RelativeLayout mRlZwfl;
    private RelativeLayout mRlMenu;
    private RecyclerView mRvResume;
    private SmartRefreshLayout mSmartResfesh;
    private RecordsDao recordsDao;
    /**
     * Reversed copy of tempList that the history adapter displays; the adapter keeps this same
     * list object, so it is only cleared and refilled in place, never reassigned.
     */
    private List<String> searchRecordsList;
    /**
     * Records in the order RecordsDao returns them, filled once in initData; reversedList turns
     * this order into the displayed one.
     */
    private List<String> tempList;
    LiShiSousuoAdapter liShiSousuoAdapter;
    //点击查询，之后相关操作
    private RelativeLayout mRlSearchContent;
    private RelativeLayout mRlContent;
    private RelativeLayout mEmptyView;
    private LinearLayout mLlContent;
    private TextView mTvSousuo;

    /**
     * Empty means no city filter; set from the city picker result and sent as the gc parameter.
     */
    String city="";
    String dd = "q__全国";
    /**
     * gxsj holds the label passed to the filter menu and netGxsj the day count sent as gxrq;
     * rl_screen and onActivityResult convert between them.
     */
    String gxsj = "";
    String netGxsj="";
    String xlyq = "";
    String yxfw = "";
    String gznx = "";
    String gzzt = "";
    String gzlx = "";
    String netZw = "";

    ArrayList<String> zwList = new ArrayList<>();
    ArrayList<Integer> idList = new ArrayList<>();
    CompanyResumeListBean bean;
    String provice = "";

    /**
     * Rows accumulated across pages; a new adapter is built over this list after each non-empty
     * response.
     */
    List<CompanyResumeListBean.JsonBean> dataList = new ArrayList<>();
    String sousuotxt = "";
    /**
     * Page number sent as p; when it is 1, the response replaces dataList instead of extending it.
     */
    int page = 1;
    BossResumeListAdapter adapter;

    public static final int REQUESTCODECITY = 100;
    public static final int REQUESTCODEMENU = 101;
    //用户Id
    String qyuid = SharedPreferenceUtil.getStringData("userId");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_resume);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        // initView must run first, because initData binds the history adapter to mFlow and
        // refreshLayout installs listeners on mSmartResfesh.
        initView();
        initData();
        refreshLayout();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mEtSousuo = (EditText) findViewById(R.id.et_sousuo);
        //搜索键
        mTvSousuo = (TextView) findViewById(R.id.tv_sousuo);
        mTvSousuo.setOnClickListener(this);
        mRlSearchTop = (RelativeLayout) findViewById(R.id.rl_search_top);
        //清空历史搜索键
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
        mRlLishi = (RelativeLayout) findViewById(R.id.rl_lishi);
        //历史搜索表格
        mFlow = (FlowLayout) findViewById(R.id.flow);

        mTvCity = (TextView) findViewById(R.id.tv_city);
        //选择城市
        mRlCity = (RelativeLayout) findViewById(R.id.rl_city);
        mRlCity.setOnClickListener(this);
        mTvScreen = (TextView) findViewById(R.id.tv_screen);
        //筛选
        mRlScreen = (RelativeLayout) findViewById(R.id.rl_screen);
        mRlScreen.setOnClickListener(this);
        mTvZwfl = (TextView) findViewById(R.id.tv_zwfl);
        //职位分类
        mRlZwfl = (RelativeLayout) findViewById(R.id.rl_zwfl);
        mRlZwfl.setOnClickListener(this);
        //菜单推荐列表
        mRlMenu = (RelativeLayout) findViewById(R.id.rl_menu);
        mRvResume = (RecyclerView) findViewById(R.id.rv_resume);
        mSmartResfesh = (SmartRefreshLayout) findViewById(R.id.smart_resfesh);
        //空页面
        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);

        //搜索界面
        mRlSearchContent = (RelativeLayout) findViewById(R.id.rl_search_content);
        //内容界面
        mRlContent = (RelativeLayout) findViewById(R.id.rl_content);
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        //初始显示搜索界面，隐藏内容界面
        mEmptyView.setVisibility(View.GONE);
        mRlSearchContent.setVisibility(View.VISIBLE);
        mRlContent.setVisibility(View.GONE);
        //搜索功能
        mEtSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    sousuotxt = mEtSousuo.getText().toString().trim();
                    if (TextUtils.isEmpty(sousuotxt)) {
                        ToastUtils.show(SearchResumeActivity.this, "请输入要查找的条件");
                    } else {
                        // The query is stored before the history is rebuilt, and page is reset so
                        // the response replaces earlier results.
                        recordsDao.addRecords(sousuotxt);
                        reversedList();
                        mRlSearchContent.setVisibility(View.GONE);
                        mRlContent.setVisibility(View.VISIBLE);
                        page = 1;
                        netData(qyuid, sousuotxt,netGxsj, xlyq, gznx, "", city, yxfw, gzzt,  ""+page);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    private void refreshLayout(){
        // The runnables below read the sousuotxt field when they run, so a refresh repeats
        // whatever text the latest search stored.
        sousuotxt = mEtSousuo.getText().toString();
        mSmartResfesh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // After the 2 s delay the request is sent, and finishRefresh is called right after
                // sending rather than on the response; clearing the no-more-data flag lets
                // load-more work again.
                mSmartResfesh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        netData(qyuid, sousuotxt,netGxsj, xlyq, gznx, "", city, yxfw, gzzt,  ""+page);
                        mSmartResfesh.finishRefresh();
                        mSmartResfesh.setNoMoreData(false);
                    }
                }, 2000);
            }
        });
        mSmartResfesh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mSmartResfesh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Relies on bean and adapter set by an earlier non-empty response.
                        // Example: a total of "25" with 20 rows loaded fetches page 2, while 25
                        // rows loaded stops further loading.
                        if (adapter.getItemCount() >= Integer.parseInt(bean.getTotal())) {
                            mSmartResfesh.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            netData(qyuid, sousuotxt,netGxsj, xlyq, gznx, "", city, yxfw, gzzt,  ""+page);
                            mSmartResfesh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del:
                // Clearing tempList and then reversing empties searchRecordsList, the adapter's
                // list, before the stored records are deleted and the tags redrawn.
                tempList.clear();
                reversedList();

                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                break;
            //选择城市
            case R.id.rl_city:
                Intent intent1 =new Intent(SearchResumeActivity.this,CitypickerActivity.class);
                Bundle bundle1 =new Bundle();
                // The current city is passed so the picker can show it; its result comes back in
                // onActivityResult under REQUESTCODECITY.
                bundle1.putString("city",city);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1,REQUESTCODECITY);
                break;
            //筛选
            case R.id.rl_screen:
                // Resetting page here makes the fetch that runs when the menu returns start at
                // page 1 and replace dataList.
                page=1;
                Intent intent2 = new Intent(SearchResumeActivity.this,CompanyMenuActivity.class);
                Bundle bundle2 = new Bundle();
                // Converts the day count back to the menu's label, e.g. netGxsj "7" becomes "近一周";
                // a value not listed leaves gxsj as it was.
                if(netGxsj.equals("3")){
                    gxsj="近三天";
                }else if(netGxsj.equals("7")){
                    gxsj="近一周";
                }else if(netGxsj.equals("14")){
                    gxsj="近两周";
                }else if(netGxsj.equals("30")){
                    gxsj="近一个月";
                }else if(netGxsj.equals("60")){
                    gxsj="近两个月";
                }else if(netGxsj.equals("90")){
                    gxsj="近三个月";
                }else if(netGxsj.equals("180")){
                    gxsj="近六个月";
                }else if(netGxsj.equals("356")){
                    gxsj="近一年";
                }else if(netGxsj.equals("")){
                    gxsj="不限";
                }
                bundle2.putString("gxsj",gxsj);
                bundle2.putString("xlyq",xlyq);
                bundle2.putString("yxfw",yxfw);
                bundle2.putString("gznx",gznx);
                bundle2.putString("gzzt",gzzt);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2,REQUESTCODEMENU);
                break;
            //搜索键
            case R.id.tv_sousuo:
                // Same flow as the keyboard search action in initView.
                sousuotxt = mEtSousuo.getText().toString().trim();
                if (TextUtils.isEmpty(sousuotxt)) {
                    ToastUtils.show(SearchResumeActivity.this, "请输入要查找的条件");
                } else {
                    recordsDao.addRecords(sousuotxt);
                    reversedList();
                    mRlSearchContent.setVisibility(View.GONE);
                    mRlContent.setVisibility(View.VISIBLE);
                    page = 1;
                    netData(qyuid, sousuotxt,netGxsj, xlyq, gznx, "", city, yxfw, gzzt,  ""+page);
                }
                break;
            default:
                break;
        }
    }
    private void initData() {
        recordsDao = new RecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        // Stored records are copied once and then shown in reverse order through reversedList.
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        checkRecordsSize();
        liShiSousuoAdapter = new LiShiSousuoAdapter(this, searchRecordsList);
        mFlow.setAdapter(liShiSousuoAdapter);
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int postion) {
                // A tapped tag runs the search directly, without putting its text into mEtSousuo.
                String name = searchRecordsList.get(postion);
                sousuotxt = name;
                page = 1;
                recordsDao.addRecords(name);
                reversedList();
                mRlSearchContent.setVisibility(View.GONE);
                mRlContent.setVisibility(View.VISIBLE);
                netData(qyuid, name,netGxsj, xlyq, gznx, "", city, yxfw, gzzt,  ""+page);
            }
        });
    }
    /**
     * 逆序列表数据，记录数据由旧-->新改变成由新-->旧
     */
    private void reversedList() {
        searchRecordsList.clear();
        // Example: tempList [a, b, c] yields searchRecordsList [c, b, a].
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    /**
     * 检查搜索话题记录列表的长度
     */
    private void checkRecordsSize() {
        if (searchRecordsList.size() == 0) {

        }
    }
    //网络请求
    private void netData(String uid, String gwmc, String gxrq, String xl, String gznx, String gp, String gc, String qwxz, String dqgzzt, String p) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("gwmc", gwmc);
        map.put("gxrq", gxrq);
        map.put("xl", xl);
        map.put("gznx", gznx);
        map.put("gp", gp);
        map.put("gc", gc);
        map.put("qwxz", qwxz);
        map.put("dqgzzt", dqgzzt);
        map.put("p", p);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/getResumeList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "简历搜索"+response);
                        bean = new Gson().fromJson(response, CompanyResumeListBean.class);
                        // An empty json list shows the empty view and leaves dataList unchanged;
                        // otherwise page "1" clears dataList before the new rows are appended.
                        if(bean.getJson().size()==0){
                            mRlSearchContent.setVisibility(View.GONE);
                            mRlContent.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        }else{
                            if(p.equals("1")){
                                dataList.clear();
                            }
                            dataList.addAll(bean.getJson());
                            mEmptyView.setVisibility(View.GONE);
                            mRlSearchContent.setVisibility(View.GONE);
                            mRlContent.setVisibility(View.VISIBLE);
                            mLlContent.setVisibility(View.VISIBLE);
                            // A new adapter and layout manager are set on each non-empty response,
                            // so the list redraws from the combined dataList and the click
                            // listener is attached again.
                            adapter = new BossResumeListAdapter(SearchResumeActivity.this, dataList);
                            mRvResume.setAdapter(adapter);
                            mRvResume.setLayoutManager(new LinearLayoutManager(SearchResumeActivity.this));
                            adapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int postion) {
                                    // postion indexes dataList, which the adapter displays, so the
                                    // detail screen gets that row's jlbh and uid.
                                    Intent intent =new Intent(SearchResumeActivity.this,ResumePositionActivity.class);
                                    Bundle bundle =new Bundle();
                                    //传一个Jlbh，一个用户Uid
                                    bundle.putString("jlbh",dataList.get(postion).getJlbh());
                                    bundle.putString("jobUid",dataList.get(postion).getUid()+"");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODECITY:
                // A null result leaves city unchanged, and no fetch is made here, so a new city
                // only applies to the next request.
                if (data!=null){
                    dd=data.getStringExtra("dd");
                    city=data.getStringExtra("city");
                    mTvCity.setText(city);
                }
                break;
            case REQUESTCODEMENU:
                if(data!=null){
                    String time = data.getStringExtra("gxsj");
                    // Maps the menu's label to the day count sent as gxrq, e.g. "近两周" becomes "14"
                    // and "不限" becomes empty; an unlisted label keeps the previous netGxsj. This
                    // extra and those read below must be present, since equals is called on them.
                    if(time.equals("不限")){
                        netGxsj="";
                    }else if(time.equals("近三天")){
                        netGxsj="3";
                    }else if(time.equals("近一周")){
                        netGxsj="7";
                    }else if(time.equals("近两周")){
                        netGxsj="14";
                    }else if(time.equals("近一个月")){
                        netGxsj="30";
                    }else if(time.equals("近两个月")){
                        netGxsj="60";
                    }else if(time.equals("近三个月")){
                        netGxsj="90";
                    }else if(time.equals("近六个月")){
                        netGxsj="180";
                    }else if(time.equals("近一年")){
                        netGxsj="356";
                    }

                    String strXlyq = data.getStringExtra("xlyq");
                    // "不限" is turned into an empty string so this filter is sent blank.
                    if (strXlyq.equals("不限")) {
                        xlyq = "";
                    } else {
                        xlyq = strXlyq;
                    }
                    String strYxfw = data.getStringExtra("yxfw");
                    if (strYxfw.equals("不限")) {
                        yxfw = "";
                    } else {
                        yxfw = strYxfw;
                    }
                    String strGznx = data.getStringExtra("gznx");
                    if (strGznx.equals("不限")) {
                        gznx = "";
                    } else {
                        gznx = strGznx;
                    }
                    gzzt = data.getStringExtra("gzzt");
                    // The new filters apply at once, using the current untrimmed text and page,
                    // which rl_screen reset to 1.
                    sousuotxt = mEtSousuo.getText().toString();
                    netData(qyuid, sousuotxt, netGxsj, xlyq, gznx, "", city, yxfw, gzzt, "" + page);
                }
                break;
            default:
                break;
        }
    }
}
