/*
 * Runs a job search screen that switches between two panels: rl_sousuo shows the search history
 * and rl_caidan shows the results. A query comes from the keyboard's search action or a tapped
 * history tag. It is saved through RecordsDao, and getPositionList then posts it with the current
 * filter fields to the server, parses the JSON with Gson and shows the items in a JobAdapter list.
 * All filter state lives in activity fields. The city picker and the filter screen return new
 * values through onActivityResult, which rewrites those fields and searches again. Pull-to-refresh
 * resets page to 1, and load-more increments page until the adapter holds the server's total
 * count.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.JobAdapter;
import cn.torrabex.adapter.LiShiSousuoAdapter;
import cn.torrabex.bean.PositionListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.RecordsDao;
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

public class JobSearchActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mTvCancle,mTvArea,mTvScreen,mTvSearchCompany,mTvSearchJob;
    private EditText mEtContent;
    private ImageView mIvDel,mIvDelHistory;
    private LinearLayout mLlCity;
    /**
     * History as shown in the flow layout, newest first; LiShiSousuoAdapter keeps this same list
     * instance, so it is refilled in place rather than replaced.
     */
    private List<String> searchRecordsList;
    /**
     * History in the order RecordsDao returns it; reversedList copies it backwards into
     * searchRecordsList.
     */
    private List<String> tempList;
    private RecordsDao recordsDao;
    private RelativeLayout mRlLishi,mRlScreen,mRlMenu,mEmptyView,mRlSousuo,mRlCaidan;
    JobAdapter jobAdapter;
    private FlowLayout mFlow;
    LiShiSousuoAdapter liShiSousuoAdapter;
    private RecyclerView mRvContent;
    private ProgressBar mProgress;
    /**
     * Label shown in mTvArea and handed to the city picker; it is replaced by the picker's "city"
     * result.
     */
    String city="";
    //地区
    String dd="q__全国";
    //搜索标题
    String t="职位";
    //更新时间
    String gxsj="";
    /**
     * Day count sent as "gxsj"; an empty string means no limit, so the parameter is left out.
     */
    String netGxsj="";
    //学历要求
    String xlyq="";
    //要求范围
    String yxfw="";
    //工作年限
    String gznx="";
    //来源
    String netLy="";
    String ly="";
    //公司性质
    String gsxz="";
    //公司规模
    String gsgm="";
    //工种类型
    String gzlx="";
    //职位类别
    String zwld="";
    String netZw="";
    ArrayList<String> zwList=new ArrayList<>();
    ArrayList<Integer> idList=new ArrayList<>();
    //搜索内容
    String sousuotxt="";
    /**
     * One-based page number sent as "p"; any new search sets it to 1, so the response replaces the
     * list instead of appending to it.
     */
    int page=1;
    private SmartRefreshLayout mRefresh;
    /**
     * Results collected across pages; the adapter is built on this same list, so items appended
     * later show up after notifyDataSetChanged.
     */
    List<PositionListBean.JsonBean> dataList=new ArrayList<>();
    /**
     * Latest parsed response; its getDataall total decides when load-more stops.
     */
    PositionListBean positionListBean;
    /**
     * These codes equal the literals 100 and 101 that onClick passes to startActivityForResult and
     * that onActivityResult switches on.
     */
    public static final int REQUESTCODECITY =100;
    public static final int REQUESTCODEMENU =101;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_search);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).init();
        // initView must run first because initData binds the history adapter to mFlow, and
        // refreshLayout attaches listeners to mRefresh.
        initView();
        initData();
        refreshLayout();
    }

    private void initView() {

        mTvArea = (TextView) findViewById(R.id.tv_area);
        mLlCity = (LinearLayout) findViewById(R.id.ll_city);
        mLlCity.setOnClickListener(this);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvCancle = (TextView) findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);
        mIvDel = (ImageView) findViewById(R.id.iv_del);
        mIvDel.setOnClickListener(this);
        mIvDelHistory = (ImageView) findViewById(R.id.iv_del_history);
        mIvDelHistory.setOnClickListener(this);
        mRlLishi = (RelativeLayout) findViewById(R.id.rl_lishi);
        mTvSearchJob = (TextView) findViewById(R.id.tv_search_job);
        mTvSearchJob.setOnClickListener(this);
        mTvSearchCompany = (TextView) findViewById(R.id.tv_search_company);
        mTvSearchCompany.setOnClickListener(this);
        mTvScreen = (TextView) findViewById(R.id.tv_screen);
        mRlScreen = (RelativeLayout) findViewById(R.id.rl_screen);
        mRlScreen.setOnClickListener(this);
        mRlMenu = (RelativeLayout) findViewById(R.id.rl_menu);
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        mFlow = (FlowLayout) findViewById(R.id.flow);
        mEmptyView = (RelativeLayout) findViewById(R.id.empty_view);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mRlSousuo = (RelativeLayout) findViewById(R.id.rl_sousuo);
        mRlCaidan = (RelativeLayout) findViewById(R.id.rl_caidan);
        // The screen opens on the history panel; the results panel is shown once a search starts.
        mRlCaidan.setVisibility(View.GONE);
        mRlSousuo.setVisibility(View.VISIBLE);

        //软件盘回车按钮
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes only the search action; any other IME action returns
                // false and is handled by the default behaviour.
                boolean flag=false;
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    sousuotxt = mEtContent.getText().toString();
                    // An empty query shows a toast and is neither recorded nor searched.
                    if (TextUtils.isEmpty(sousuotxt)){
                        ToastUtils.show(JobSearchActivity.this,"请输入要查找的内容");
                    }else {
                        //添加数据
                        String str = mEtContent.getText().toString();
                        // The query is stored before the search runs; reversedList then rebuilds
                        // the displayed history from tempList.
                        recordsDao.addRecords(str);
                        //刷新数据源
                        reversedList();
                        mRlCaidan.setVisibility(View.VISIBLE);
                        mRlSousuo.setVisibility(View.GONE);
                        page=1;
                        // Every call in this class passes "" as the fifth argument zw, so
                        // getPositionList never adds a "zw" parameter.
                        getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                    }
                    flag=true;
                }
                return flag;
            }
        });
        mRlLishi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_del:
                //清空输入框内容,回到历史记录界面
                checkRecordsSize();
                mEtContent.setText("");
                mEtContent.setHint("请输入职位或公司");
                checkRecordsSize();
                mRlCaidan.setVisibility(View.GONE);
                mRlSousuo.setVisibility(View.VISIBLE);
                liShiSousuoAdapter.notifyDataChanged();
                break;
            case R.id.iv_del_history:
                //删除所有数据,重新加载到searchRecordsList中去
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                liShiSousuoAdapter.notifyDataChanged();
                mRlCaidan.setVisibility(View.GONE);
                mRlSousuo.setVisibility(View.VISIBLE);
                mEtContent.setHint("请输入职位或公司");
                break;
            // Switching tabs repeats the current query and filters with the other search type,
            // starting again at page 1.
            case R.id.tv_search_job:
               //按职位搜索
                page=1;
                // The active tab gets the san colour and the other tab gets liu.
                mTvSearchCompany.setTextColor(getResources().getColor(R.color.liu));
                mTvSearchJob.setTextColor(getResources().getColor(R.color.san));
                t="职位";
                getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                break;
            case R.id.tv_search_company:
                //按公司搜索
                page=1;
                mTvSearchJob.setTextColor(getResources().getColor(R.color.liu));
                mTvSearchCompany.setTextColor(getResources().getColor(R.color.san));
                t="公司";
                getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                break;
            case R.id.rl_screen:
                //跳转到筛选界面
               page=1;
                Intent intent2=new Intent(JobSearchActivity.this,JobSelMenuActivity.class);
                Bundle bundle=new Bundle();
                //更新时间
                if (netGxsj.equals("3")){
                    gxsj="近三天";
                }else if (netGxsj.equals("7")){
                    gxsj="近一周";
                }else if (netGxsj.equals("14")){
                    gxsj="近两周";
                }else if (netGxsj.equals("30")){
                    gxsj="近一个月";
                }else if (netGxsj.equals("60")){
                    gxsj="近两个月";
                }else if (netGxsj.equals("90")){
                    gxsj="近三个月";
                }else if (netGxsj.equals("180")){
                    gxsj="近六个月";
                }else if (netGxsj.equals("356")){
                    gxsj="近一年";
                }else if (netGxsj.equals("")){
                    gxsj="不限";
                }
                bundle.putString("gxsj",gxsj);
                //学历要求
                bundle.putString("xlyq",xlyq);
                bundle.putString("yxfw",yxfw);
                bundle.putString("gznx",gznx);
                bundle.putString("ly",ly);
                bundle.putString("gsxz",gsxz);
                bundle.putString("gsgm",gsgm);
                bundle.putString("gzlx",gzlx);
                bundle.putString("zwld",zwld);
                intent2.putExtras(bundle);
                // The result is handled in case 101 of onActivityResult.
                startActivityForResult(intent2,101);
                break;
            case R.id.ll_city:
                //跳转到城市选择界面
                page=1;
                Intent intent3=new Intent(JobSearchActivity.this,CitypickerActivity.class);
                Bundle bundle1=new Bundle();
                bundle1.putString("city",city);
                intent3.putExtras(bundle1);
                // The result is handled in case 100 of onActivityResult, which reads "dd" and
                // "city".
                startActivityForResult(intent3,100);
                break;

        }

    }
    /**
     * Both listeners wait 2000 ms on the layout's handler before acting. finishRefresh and
     * finishLoadMore are called right after the request is started, not when its response arrives.
     */
    private void refreshLayout() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                        mRefresh.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData has
                        // switched it off.
                        mRefresh.setNoMoreData(false);
                    }
                },2000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       // No search response has arrived yet, so there is nothing to page through
                       // and the footer is simply closed.
                       if (jobAdapter==null||positionListBean==null){
                           mRefresh.finishLoadMore();
                       }else if (jobAdapter.getItemCount()>=positionListBean.getDataall()){
                           mRefresh.finishLoadMoreWithNoMoreData();
                       }else{
                           page++;
                           getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                           mRefresh.finishLoadMore();
                       }
                    }
                },2000);
            }
        });

    }

    /**
     * Runs from onCreate and again from onResume; each call creates new history lists, a new
     * RecordsDao and a new flow adapter with its click listener.
     */
    private void initData() {
        recordsDao = new RecordsDao(this);
        //历史数据源
        searchRecordsList = new ArrayList<>();
        //临时数据源
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        // If RecordsDao returns [a, b, c], the flow shows c, b, a.
        reversedList();
        checkRecordsSize();
        liShiSousuoAdapter = new LiShiSousuoAdapter(this,searchRecordsList);
        mFlow.setAdapter(liShiSousuoAdapter);
        liShiSousuoAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // position indexes searchRecordsList, the reversed list that was given to the
                // adapter.
                sousuotxt = searchRecordsList.get(position);
                // The tapped query is stored again, then reversedList rebuilds the list from
                // tempList before the adapter is notified.
                recordsDao.addRecords(sousuotxt);
                reversedList();
                liShiSousuoAdapter.notifyDataChanged();
                mRlCaidan.setVisibility(View.VISIBLE);
                mRlSousuo.setVisibility(View.GONE);
                page=1;
                getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
            }
        });
    }

    private void checkRecordsSize() {
        if (searchRecordsList.size() == 0) {
        }
    }

    /**
     * 倒序显示搜索历史记录数据
     */
    private void reversedList() {
        //复制一份用来装倒序的数据(反转)
        searchRecordsList.clear();
        // Walks tempList from its last index down to 0, so the last stored record is added first.
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
    /**
     * Builds the form parameters for one page of results. t, s, dd and p are always sent even when
     * empty, while every other filter is sent only when non-empty, so an empty field means no
     * constraint.
     */
    private void getPositionList(String t,String s,String dd,String ly,String zw,String gxsj,String yxfw,String gsxz,String gznx,String xlyq,String gsgm,String gzlx,String zwld,String p){
        Map<String,String> map=new HashMap<>();
        map.put("t",t);
        map.put("s",s);
        map.put("dd",dd);
        //下面的根据是否有数据做插入
        if (!TextUtils.isEmpty(ly)){
            map.put("ly",ly);
        }
        if (!TextUtils.isEmpty(zw)){
            map.put("zw",zw);
        }
        if (!TextUtils.isEmpty(gxsj)){
            map.put("gxsj",gxsj);
        }
        if (!TextUtils.isEmpty(yxfw)){
            map.put("yxfw",yxfw);
        }
        if (!TextUtils.isEmpty(gsxz)){
            map.put("gsxz",gsxz);
        }
        if (!TextUtils.isEmpty(gznx)){
            map.put("gznx",gznx);
        }
        if (!TextUtils.isEmpty(xlyq)){
            map.put("xlyq",xlyq);
        }
        if (!TextUtils.isEmpty(gsgm)){
            map.put("gsgm",gsgm);
        }
        if (!TextUtils.isEmpty(gzlx)){
            map.put("gzlx",gzlx);
        }
        if (!TextUtils.isEmpty(zwld)){
            map.put("zwld",zwld);
        }
        map.put("p",p);
        // The full-screen progress bar is shown only for page 1; later pages rely on the refresh
        // footer.
        if (p.equals("1")){
           mProgress.setVisibility(View.VISIBLE);
        }
        //组装参数完毕,开始请求
        OkHttpUtils.post().params(map)
               .url("https://www.jobsite.example/jobApi/getPositionList.ashx").build().execute(new StringCallback() {
           @Override
           public void onError(Call call, Exception e, int id) {
               mProgress.setVisibility(View.GONE);
               ToastUtils.show(JobSearchActivity.this,"网络请求失败");
           }

           @Override
           public void onResponse(String response, int id) {
               positionListBean = new Gson().fromJson(response, PositionListBean.class);
               // The empty view follows only the size of this response's json list.
               if (positionListBean.getJson().size()==0){
                   mEmptyView.setVisibility(View.VISIBLE);
               }else {
                   mEmptyView.setVisibility(View.GONE);
               }
               // Page 1 replaces the accumulated results, and later pages append to them.
               if (p.equals("1")){
                   dataList.clear();
               }
               dataList.addAll(positionListBean.getJson());
               // Page 1 builds a fresh adapter and layout manager over dataList. Later pages only
               // notify the existing adapter, which exists because a page-1 response must have
               // arrived before load-more increments page.
               if (p.equals("1")){
                   //第一次加载,直接显示
                   mProgress.setVisibility(View.GONE);
                   jobAdapter = new JobAdapter(JobSearchActivity.this, dataList);
                   mRvContent.setAdapter(jobAdapter);
                   mRvContent.setLayoutManager(new LinearLayoutManager(JobSearchActivity.this));
               }else {
                   jobAdapter.notifyDataSetChanged();
               }
               //点击事件
               jobAdapter.setOnClick(new IMyonclickListener() {
                   @Override
                   public void setOnclickListener(int position) {
                       Intent intent1=new Intent(JobSearchActivity.this,PositionInformationActivity.class);
                       Bundle bundle=new Bundle();
                       // qyuid is turned into a string by concatenating it with "" before it is
                       // passed to the detail screen.
                       bundle.putString("qyuid",dataList.get(position).getQyuid()+"");
                       bundle.putString("bh",dataList.get(position).getZwbh());
                       intent1.putExtras(bundle);
                       startActivity(intent1);
                   }
               });
           }
       });
    }


    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first start initData runs twice. Each
        // resume reloads the history from RecordsDao.
        super.onResume();
        mEtContent.addTextChangedListener(new EditChangedListener());
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 100:
                if (data!=null){
                    // dd is the value sent to the server and city is the label shown; the search
                    // reuses page, which was set to 1 when the picker opened.
                    dd = data.getStringExtra("dd");
                    city = data.getStringExtra("city");
                    mTvArea.setText(city);
                    getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                }
                break;
            case 101:
                if (data!=null){
                    //更新时间:
                    String time = data.getStringExtra("gxsj");
                    if (time.equals("不限")){
                        netGxsj ="";
                    }else if (time.equals("近三天")){
                        netGxsj ="3";
                    }else if (time.equals("近一周")){
                        netGxsj ="7";
                    } else if (time.equals("近两周")){
                        netGxsj ="14";
                    }else if (time.equals("近一个月")){
                        netGxsj ="30";
                    }else if (time.equals("近两个月")){
                        netGxsj ="60";
                    }else if (time.equals("近三个月")){
                        netGxsj ="90";
                    }else if (time.equals("近六个月")){
                        netGxsj ="180";
                    }else if (time.equals("近一年")){
                        netGxsj ="356";
                    }
                    //学历要求
                    String strXlyq = data.getStringExtra("xlyq");
                    if (strXlyq.equals("不限")){
                       xlyq ="";
                    }else{
                        xlyq =strXlyq;
                    }
                    //要求范围
                    String strYxfw = data.getStringExtra("yxfw");
                    if (strYxfw.equals("不限")){
                        yxfw ="";
                    }else{
                        yxfw =strYxfw;
                    }
                    //工作年限
                    String strGznx = data.getStringExtra("gznx");
                    if (strGznx.equals("不限")){
                        gznx ="";
                    }else{
                        gznx =strGznx;
                    }
                    //来源
                    String strLy = data.getStringExtra("ly");
                    String lyId = data.getStringExtra("lyId");
                    // ly is set only when the label is neither empty nor "不限". netLy joins the id
                    // and label with an underscore, so id "5" and label "abc" give "5_abc".
                    if (!strLy.equals("")&&!strLy.equals("不限")){
                        ly =strLy;
                        netLy =lyId+"_"+strLy;
                    }else {
                        ly ="";
                    }
                    //公司性质
                    String strGsxz = data.getStringExtra("gsxz");
                    if (strGsxz.equals("不限")){
                        gsxz ="";
                    }else{
                        gsxz =strGsxz;
                    }
                    //公司规模
                    String strGsgm = data.getStringExtra("gsgm");
                    if (strGsgm.equals("不限")){
                        gsgm ="";
                    }else{
                        gsgm =strGsgm;
                    }
                    //工种类型
                    String strGzlx = data.getStringExtra("gzlx");
                    if (strGzlx.equals("不限")){
                        gzlx ="";
                    }else{
                        gzlx =strGzlx;
                    }
                    //职业类型
                    String strZwld = data.getStringExtra("zwld");
                    if (strZwld.equals("不限")){
                        zwld ="";
                    }else{
                        zwld =strZwld;
                    }
                    // Runs the search again with the updated filters, reusing page as set when the
                    // filter screen opened.
                    getPositionList(t,sousuotxt,dd,ly,"",netGxsj,yxfw,gsxz,gznx,xlyq,gsgm,gzlx,zwld,page+"");
                }
                break;
        }
    }

    /**
     * Keeps the clear button in step with the query box: it is shown only while the box holds
     * text, and is checked after each change.
     */
    class EditChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length()==0){
                mIvDel.setVisibility(View.GONE);
            }else{
                mIvDel.setVisibility(View.VISIBLE);

            }
        }
    }
}
