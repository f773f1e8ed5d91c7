/*
 * Runs a keyword search screen that first asks the server which result categories match, then
 * loads the chosen category's results into one shared content list. The first query comes from the
 * launching intent's "keys" extra, and later queries come from the search button. The overview
 * response fills a horizontal tab row and at once loads the first tab's content. Each category has
 * its own request method, adapter and bean, but all of them share the fields keys, page, x, type
 * and state, so a tab switch or a new search resets paging to 1 before calling showContent.
 * Picture categories add later pages through a delayed load-more listener and build preview lists
 * for full-screen viewers; the two text categories fetch a single list and open detail screens.
 */
package cn.torrabex.module.home.sousuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.torrabex.R;
import cn.torrabex.adapter.HomeSousuoAdapter;
import cn.torrabex.adapter.HomeSousuoTypesAdapter;
import cn.torrabex.adapter.SousuoGjpmAdapter;
import cn.torrabex.adapter.SousuoHxAdapter;
import cn.torrabex.adapter.SousuoJzbxAdapter;
import cn.torrabex.adapter.SousuoSUAdapter;
import cn.torrabex.adapter.SousuoTlAdapter;
import cn.torrabex.bean.AllSousuoBean;
import cn.torrabex.bean.GjpmImgShowBean;
import cn.torrabex.bean.JzbxImgBean;
import cn.torrabex.bean.JzbxImgInfo;
import cn.torrabex.bean.SousuoGjpmBean;
import cn.torrabex.bean.SousuoHxBean;
import cn.torrabex.bean.SousuoSUBean;
import cn.torrabex.bean.SuImgShowBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.dftl.CstlitemActicity;
import cn.torrabex.module.home.jzgf.GfjianjieActivity;
import cn.torrabex.myview.GjpmImgView;
import cn.torrabex.myview.JzbxImagePreview;
import cn.torrabex.myview.SuImageShowView;
import cn.torrabex.utils.RecordsDao;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;

/**
 * Activity that keeps all of the search state in its fields. The injected views are null until
 * ButterKnife.bind runs in onCreate.
 */
public class HomeSousuoActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    /**
     * Index in allSousuoBean's datalist of the block shown by the text categories. It is set in
     * sousuoTlorGf, starts at 0, and keeps its old value when no block matches.
     */
    int pos;
    private RecordsDao recordsDao;
    /**
     * Search history in the reverse order of tempList, rebuilt by reversedList.
     */
    private List<String> searchRecordsList;
    /**
     * Records read once from RecordsDao in addData; reversedList reads from this list.
     */
    private List<String> tempList;
    /**
     * Last category overview parsed from allsearch.ashx. Both sousuoAll and sousuoTlorGf replace
     * it, and tab clicks read it to find each tab's data type.
     */
    AllSousuoBean allSousuoBean;
    HomeSousuoTypesAdapter homeSousuoTypesAdapter;
    /**
     * Keyword that showContent passes to every category request. It is set from the intent extra
     * or from the trimmed search box text.
     */
    String keys;
    /**
     * Keyword of the last picture-category response handled. Each response compares its own
     * keyword with this one to set state, then stores its own.
     */
    String strKeys;
    /**
     * Category currently shown, such as "户型". It selects both the request made by showContent and
     * the load-more listener installed by refreshLayout.
     */
    String type;
    HomeSousuoAdapter homeSousuoAdapter;
    SousuoJzbxAdapter sousuoJzbxAdapter;
    JzbxImgBean jzbxImgBean;
    /**
     * Preview entries for the rendering viewer. They build up across pages, so the tapped position
     * indexes everything loaded so far.
     */
    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();

    /**
     * imageInfoList and imageRidsInfoList receive the same ImageInfo objects in the same order,
     * and both are handed to ImagePreview.
     */
    final List<ImageInfo> imageInfoList = new ArrayList<>();
    final List<ImageInfo> imageRidsInfoList = new ArrayList<>();
    SousuoHxAdapter sousuoHxAdapter;
    SousuoHxBean sousuoHxBean;
    /**
     * One entry per large image of each SU result, so an item with three images adds three
     * entries.
     */
    final List<SuImgShowBean> imgSuInfoList = new ArrayList<>();
    /**
     * One SU result id per item, in item order, kept apart from the per-image list above.
     */
    final List<String> imgSUIdList = new ArrayList<>();
    SousuoSUBean sousuoSUBean;
    SousuoSUAdapter sousuoSUAdapter;
    SousuoGjpmAdapter sousuoGjpmAdapter;
    SousuoGjpmBean sousuoGjpmBean;
    /**
     * Per-image preview entries for the 公建平面 category; an item with n images adds n entries.
     */
    final List<GjpmImgShowBean> imgGjInfoList = new ArrayList<>();
    /**
     * One 公建平面 result id per item, in item order.
     */
    final List<String> imgGjpmIdList = new ArrayList<>();
    SousuoTlAdapter sousuoTlAdapter;
    /**
     * Read from preferences when the activity object is constructed, before onCreate runs, so a
     * user name saved later is not seen by this instance. It is sent as "uname" with three of the
     * category requests.
     */
    String uname= SharedPreferenceUtil.getStringData("userName");
    /**
     * Set to 1 when the response being handled belongs to a different keyword than the previous
     * one, otherwise 0. It is recomputed at the top of each picture-category response and decides
     * whether the preview lists are emptied.
     */
    int state=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        setContentView(R.layout.activity_home_sousuo);
        ButterKnife.bind(this);
        Bundle bundle=getIntent().getExtras();
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.white))
                .init();
        StatusUtil.setSystemStatus(this,true,true);
        // strKeys starts equal to keys, so the first picture response for the opening query counts
        // as the same keyword (state 0).
        if (bundle!=null){
            keys=bundle.getString("keys");
            etSousuo.setText(keys);
            strKeys=keys;
        }
        // The overview request is asynchronous, so onCreate goes straight on to load the history
        // and attach the text filter.
        sousuoAll(keys,"");
        addData();
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs stringFilter on every edit of the search box.
                String el = etSousuo.getText().toString();
                String str = stringFilter(el.toString());
                // The box is rewritten only when filtering changed something. setText fires
                // onTextChanged again, but on that second pass the text is already clean, so this
                // comparison ends the loop. setSelection then moves the cursor to the end of the
                // cleaned text.
                if (!el.equals(str)) {
                    etSousuo.setText(str);
                    etSousuo.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //限制特殊字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Removes every character that is not an ASCII letter, an ASCII digit or in the CJK range
        // U+4E00 to U+9FA5, then trims the result. For example, "a b-中!" becomes "ab中". Spaces are
        // removed as well, and an empty input gives an empty string.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
    /**
     * Back closes the screen. Search runs only when the box holds non-blank text.
     */
    @OnClick({R.id.iv_back, R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sousuo:
                if (TextUtils.isEmpty(etSousuo.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入要查找的条件");
                } else {
                    // keys takes the trimmed text and is used by later category requests. The
                    // untrimmed text is stored in history and sent to the overview request.
                    keys = etSousuo.getText().toString().trim();
                    String record = etSousuo.getText().toString();
                    // recordsDao was created in addData during onCreate, so it exists before any
                    // click can reach this line.
                    recordsDao.addRecords(record);
                    reversedList();
                    // Resets paging to page "1" and clears the no-more-data flag, so pull-up
                    // loading works again after an earlier result set reached its end.
                    x=1;
                    page=""+x;
                    refresh.setNoMoreData(false);
                    sousuoAll(etSousuo.getText().toString(), "");
                }
                break;
        }
    }
    private void reversedList() {
        // Fills searchRecordsList from tempList back to front; for example, [a, b, c] gives [c, b,
        // a]. Clearing first stops repeated calls from stacking copies.
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }
    /**
     * 初始化数据
     */
    private void addData() {
        // Creates the history store and both lists, then builds the reversed view. onViewClicked
        // depends on recordsDao and searchRecordsList, so this must run before any search click.
        recordsDao = new RecordsDao(this);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
    }
    /**
     * Page counters. Fields initialize in textual order: num gives page "1", and x is parsed from
     * page as 1. Load-more increments x, and page holds its string form for the requests.
     */
    int num=1;
    String page=""+num;
    int x=Integer.parseInt(page);
    private void refreshLayout() {
        // Pull-down refresh is turned off; only pull-up loading is used.
        refresh.setEnableRefresh(false);//是否启用下拉刷新功能
        //上拉加载
        if (type.equals("建筑表现")){
            refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Waits 2000 ms, then compares the rows already in the adapter with the
                    // server's allCount string. At or above that count the footer shows no more
                    // data; otherwise x and page move up and showContent requests the next page.
                    // For example, with allCount "45" and 40 rows, x goes from 2 to 3 and page
                    // becomes "3".
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (sousuoJzbxAdapter.getItemCount() >= Integer.parseInt(jzbxImgBean.getAllCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                x++;
                                page = "" + x;
                                showContent(type);
                                // finishLoadMore runs right after the request is sent, not when
                                // its answer arrives, so the footer closes while new rows may
                                // still be on the way.
                                refresh.finishLoadMore();
                            }
                        }
                    }, 2000);
                }
            });
        }
        if (type.equals("户型")){
            refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Same delayed check as above, using the 户型 adapter and the total from
                            // its bean.
                            if (sousuoHxAdapter.getItemCount() >= Integer.parseInt(sousuoHxBean.getAllCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                x++;
                                page = "" + x;
                                showContent(type);
                                refresh.finishLoadMore();
                            }
                        }
                    }, 2000);
                }
            });
        }
        if (type.equals("SU模型")){
            refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Same delayed check, using the SU adapter and the total from its
                            // bean.
                            if (sousuoSUAdapter.getItemCount() >= Integer.parseInt(sousuoSUBean.getAllCount())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                x++;
                                page = "" + x;
                                showContent(type);
                                refresh.finishLoadMore();
                            }
                        }
                    }, 2000);
                }
            });
        }
        if (type.equals("公建平面")){
            refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Here allCount is already a number in the bean, so it is compared
                            // without parsing.
                            if (sousuoGjpmAdapter.getItemCount() >= sousuoGjpmBean.getAllCount()) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                x++;
                                page = "" + x;
                                showContent(type);
                                refresh.finishLoadMore();
                            }
                        }
                    }, 2000);
                }
            });
        }
    }
    /*请求网络获取全局搜索数据*/
    public void sousuoAll(final String keys, final String types) {
        // Hides the content and empty views behind the progress bar, then posts keys to the
        // overview endpoint.
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        rvContent.setVisibility(View.GONE);
        OkHttpUtils
                .post()
                .addParams("keys", keys)
                .url("https://www.buildsearch.example/app/newdata/search/allsearch.ashx") /*全局搜索*/
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa","全局搜索"+response);
                        progressView.setVisibility(View.GONE);
                        allSousuoBean=new Gson().fromJson(response,AllSousuoBean.class);
                        // No categories at all: the empty view replaces both the tabs and the
                        // content.
                        if (allSousuoBean.getDatalist().size()==0){
                            emptyView.setVisibility(View.VISIBLE);
                            rvType.setVisibility(View.GONE);
                            rvContent.setVisibility(View.GONE);
                        }else {
                            rvType.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                            // The first category's type is saved under "sousuoTypes"; tab taps
                            // overwrite it and onDestroy clears it.
                            SharedPreferenceUtil.SaveData("sousuoTypes",allSousuoBean.getDatalist().get(0).getDatatype());
                            showTypes();
                            // type must be set before showContent and refreshLayout, because both
                            // branch on it. The first tab's content is loaded with the current
                            // page value.
                            type=allSousuoBean.getDatalist().get(0).getDatatype();
                            showContent(type);
                            refreshLayout();
                        }
                    }
                });
    }
    /*展示顶部tag*/
    private void showTypes() {
        // Builds the horizontal tab row from the overview. Tapping a tab stores its type, redraws
        // the tabs, resets paging to page 1, clears the no-more-data flag, and then loads that
        // category and its load-more listener.
        homeSousuoTypesAdapter=new HomeSousuoTypesAdapter(this,allSousuoBean);
        rvType.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvType.setAdapter(homeSousuoTypesAdapter);
        homeSousuoTypesAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                SharedPreferenceUtil.SaveData("sousuoTypes",allSousuoBean.getDatalist().get(position).getDatatype());
                homeSousuoTypesAdapter.notifyDataSetChanged();
                // Paging must reset before showContent, otherwise the new tab would start at the
                // page reached in the old one.
                x=1;
                page=""+x;
                refresh.setNoMoreData(false);
                type=allSousuoBean.getDatalist().get(position).getDatatype();
                showContent(type);
                refreshLayout();
            }
        });
    }
    /*tags类型对应不同的内容展示*/
    private void showContent(String types) {
        // Dispatches on the type string. Picture categories get the field keys and the current
        // page, and three of them also get uname. The two text categories go to sousuoTlorGf with
        // no page. A type that matches none of these makes no request.
        if (types.equals("建筑表现")) {
            sousuoJzbx(keys,page);
        }
        if (types.equals("户型")) {
            sousuoHx(keys,page,uname);
        }
        if (types.equals("SU模型")){
            sousuoSU(keys,page,uname);
        }
        if (types.equals("公建平面")) {
            sousuoGjpm(keys,page,uname);
        }
        if (types.equals("建筑规范") || types.equals("地方条例")) {
            sousuoTlorGf(keys,types);
        }
    }

    /*请求网络获取户型数据*/
    private void sousuoHx(final String keys, final String page, String uname) {
        // Only page 1 shows the progress bar and hides the list, so later pages append without
        // blanking the rows being scrolled.
        if (page.equals("1")){
            progressView.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        }
        Map<String,String> map=new HashMap<>();
        map.put("keys",keys);
        map.put("page",page);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.buildsearch.example/app/newdata/search/hxmore.ashx") /*户型*/
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page 1 shows the empty view; a failed later page only hides the
                        // progress bar and keeps the rows already loaded.
                        progressView.setVisibility(View.GONE);
                        if (page.equals("1")){
                            emptyView.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // A new keyword sets state to 1 and becomes strKeys; a repeated keyword
                        // sets state to 0.
                        if (keys.equals(strKeys)){
                            state=0;
                        }else {
                            state=1;
                            strKeys=keys;
                        }
                        if (page.equals("1")){
                            progressView.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        // fastjson reads allCount before the Gson parse; getIntValue gives 0 when
                        // the key is missing, which is treated as no results.
                        int count= JSON.parseObject(response).getIntValue("allCount");
                        if (count==0){
                            emptyView.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        }else {
                            sousuoHxBean=new Gson().fromJson(response,SousuoHxBean.class);
                            // Page "1" builds a new adapter on a two-column grid, and later pages
                            // append through loadData on the existing adapter.
                            if (page.equals("1")){
                                sousuoHxAdapter=new SousuoHxAdapter(HomeSousuoActivity.this,sousuoHxBean);
                                rvContent.setLayoutManager(new GridLayoutManager(HomeSousuoActivity.this,2));
                                rvContent.setAdapter(sousuoHxAdapter);
                            }
                            if (!page.equals("1")){
                                sousuoHxAdapter.loadData(sousuoHxBean.getImgData());
                            }
                            // The preview lists are emptied for page 1 or a new keyword, then
                            // extended with this page's items, so they grow page by page in the
                            // same order as the appended rows.
                            if (state==1 || page.equals("1")){
                                imageInfoList.clear();
                                imageRidsInfoList.clear();
                            }
                            for (int i=0;i<sousuoHxBean.getImgData().size();i++){
                                ImageInfo imageInfo=new ImageInfo();
                                imageInfo.setImageRid(sousuoHxBean.getImgData().get(i).getR_id());
                                // The original and thumbnail URLs are both the admin path plus the
                                // item's pic path, so the viewer loads the same file either way.
                                imageInfo.setOriginUrl("https://www.buildsearch.example/admin/"+(sousuoHxBean.getImgData().get(i).getPic()));
                                imageInfo.setThumbnailUrl("https://www.buildsearch.example/admin/"+(sousuoHxBean.getImgData().get(i).getPic()));
                                imageInfo.setTitle(sousuoHxBean.getImgData().get(i).getTit());
                                imageInfo.setZlbh(sousuoHxBean.getImgData().get(i).getR_no());
                                imageInfo.setSj(sousuoHxBean.getImgData().get(i).getJe());
                                imageInfo.setSslp(sousuoHxBean.getImgData().get(i).getR_sslp());
                                imageInfo.setIsSc(sousuoHxBean.getImgData().get(i).getIsSC());
                                // Each entry also carries the total count and the keyword it was
                                // found with.
                                imageInfo.setAllData(sousuoHxBean.getAllCount());
                                imageInfo.setKeys(keys);
                                imageRidsInfoList.add(imageInfo);
                                imageInfoList.add(imageInfo);
                            }
                            // The listener is set again on every response. It reads the shared
                            // lists when tapped, so it sees the entries from every page loaded so
                            // far.
                            sousuoHxAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Opens the viewer at the tapped position. It always loads
                                    // originals, saves downloads in "BigImageViewDownload", and
                                    // zooms through levels 1 to 3 with a 300 ms transition.
                                    ImagePreview.getInstance()
                                            .setContext(HomeSousuoActivity.this)
                                            // 设置从第几张开始看（索引从0开始）
                                            .setIndex(position)
                                            .setImageInfoList(imageInfoList)
                                            .setImageInfoListRid(imageRidsInfoList)
                                            .setShowDownButton(true)
                                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                            .setFolderName("BigImageViewDownload")
                                            .setScaleLevel(1, 2, 3)
                                            .setZoomTransitionDuration(300)
                                            // 是否显示“关闭”按钮
                                            .setShowCloseButton(true)
                                            // 是否开启下拉关闭功能
                                            .setEnableDragClose(true)
                                            // 是否开启点击图片关闭功能
                                            .setEnableClickClose(true)
                                            .start(); // 启动
                                }
                            });
                        }
                    }
                });
    }

    /*请求网络获取建筑表现数据*/
    private void sousuoJzbx(final String keys, final String page) {
        // The 建筑表现 request sends only keys and page, with no uname.
        if (page.equals("1")){
            progressView.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        }
        Map<String,String> map=new HashMap<>();
        map.put("keys",keys);
        map.put("page",page);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.buildsearch.example/app/newdata/search/xgtmore.ashx") /*建筑表现*/
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the other picture categories, any failure here, even on a later
                        // page, shows the empty view and hides the list.
                        emptyView.setVisibility(View.VISIBLE);
                        rvContent.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (keys.equals(strKeys)){
                            state=0;
                        }else {
                            state=1;
                            strKeys=keys;
                        }
                        if (page.equals("1")){
                            progressView.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        // An empty body means no results. Returning here skips the parse and
                        // leaves the adapter and preview list as they were.
                        if (response.equals("")){
                            emptyView.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                            return;
                        }
                        jzbxImgBean=new Gson().fromJson(response,JzbxImgBean.class);
                        if (page.equals("1")){
                            // Page "1" lays results out in a two-column vertical staggered grid;
                            // later pages append through loadData.
                            sousuoJzbxAdapter=new SousuoJzbxAdapter(HomeSousuoActivity.this,jzbxImgBean);
                            rvContent.setLayoutManager(new StaggeredGridLayoutManager(2,
                                    StaggeredGridLayoutManager.VERTICAL));
                            rvContent.setAdapter(sousuoJzbxAdapter);
                        }
                        if (!page.equals("1")){
                            sousuoJzbxAdapter.loadData(jzbxImgBean.getImgData());
                        }
                        // Cleared on page 1 or a new keyword, then extended, following the same
                        // rule as the 户型 lists.
                        if (state==1 || page.equals("1")){
                            imgInfoList.clear();
                        }
                        for (int i = 0; i < jzbxImgBean.getImgData().size(); i++) {
                            JzbxImgInfo info = new JzbxImgInfo();
                            info.setOriginUrl("https://www.buildsearch.example/admin/"+(jzbxImgBean.getImgData().get(i).getBigImg()));
                            info.setThumbnailUrl("https://www.buildsearch.example/admin/"+(jzbxImgBean.getImgData().get(i).getBigImg()));
                            info.setTitle(jzbxImgBean.getImgData().get(i).getFilename());
                            info.setId(jzbxImgBean.getImgData().get(i).getId());
                            info.setCtId(jzbxImgBean.getImgData().get(i).getCtid());
                            info.setAllData(jzbxImgBean.getAllCount());
                            // Each entry records the page and keyword it came from.
                            info.setPage(page);
                            info.setKeys(keys);
                            imgInfoList.add(info);
                        }
                        sousuoJzbxAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Opens the rendering viewer at the tapped position over every
                                // entry collected so far.
                                JzbxImagePreview.getInstance()
                                        .setContext(HomeSousuoActivity.this)
                                        // 设置从第几张开始看（索引从0开始）
                                        .setIndex(position)
                                        .setImageInfoList(imgInfoList)
                                        .setShowDownButton(true)
                                        .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                                        .setFolderName("BigImageViewDownload")
                                        .setScaleLevel(1, 2, 3)
                                        .setZoomTransitionDuration(300)
                                        // 是否显示“关闭”按钮
                                        .setShowCloseButton(true)
                                        // 是否开启下拉关闭功能
                                        .setEnableDragClose(true)
                                        // 是否开启点击图片关闭功能
                                        .setEnableClickClose(true)
                                        .start(); // 启动
                            }
                        });
                    }
                });
    }
    /*请求网络获取SU数据*/
    private void sousuoSU(final String keys, final String page, String uname) {
        // The SU request sends keys, page and uname; only page 1 shows the progress bar.
        if (page.equals("1")){
            progressView.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        }
        Map<String,String> map=new HashMap<>();
        map.put("keys",keys);
        map.put("page",page);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.buildsearch.example/app/newdata/search/sumore.ashx") /*SU模型*/
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page 1 shows the empty view; later failures keep the loaded
                        // rows.
                        progressView.setVisibility(View.GONE);
                        if (page.equals("1")){
                            emptyView.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (keys.equals(strKeys)){
                            state=0;
                        }else {
                            state=1;
                            strKeys=keys;
                        }
                        if (page.equals("1")){
                            progressView.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        // allCount is read as a string here and compared with "0" to detect no
                        // results.
                        if (JSON.parseObject(response).getString("allCount").equals("0")){
                            emptyView.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        }else {
                            sousuoSUBean = new Gson().fromJson(response, SousuoSUBean.class);
                            if (page.equals("1")){
                                sousuoSUAdapter=new SousuoSUAdapter(HomeSousuoActivity.this,sousuoSUBean);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                                        StaggeredGridLayoutManager.VERTICAL);
                                // GAP_HANDLING_NONE together with a null item animator keeps the
                                // staggered columns from rearranging or animating when pages are
                                // appended.
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                rvContent.setLayoutManager(layoutManager);
                                //关闭item动画
                                rvContent.setItemAnimator(null);
                                rvContent.setAdapter(sousuoSUAdapter);
                            }
                            if (!page.equals("1")){
                                sousuoSUAdapter.loadData(sousuoSUBean.getImgData());
                            }
                            // Both SU lists are reset together for page 1 or a new keyword, so
                            // each page's images and ids stay in step.
                            if (state==1 || page.equals("1")){
                                imgSuInfoList.clear();
                                imgSUIdList.clear();
                            }

                            // Flattens the results into one entry per large image. downShow gives
                            // the image's place within its item; for example, the 2nd of 3 images
                            // gets "2/3". topNum is (page-1)*20+i+1, so item i=4 on page "3" gets
                            // 45, counting 20 items per page.
                            for (int i = 0; i< sousuoSUBean.getImgData().size(); i++){
                                for (int j=0;j<sousuoSUBean.getImgData().get(i).getBigImgs().size();j++){
                                    SuImgShowBean showBean=new SuImgShowBean();
                                    // SU image paths are appended to the site root, not to the
                                    // admin path used by the 户型 and 建筑表现 categories.
                                    showBean.setOriginUrl("https://www.buildsearch.example"+ sousuoSUBean.getImgData().get(i).getBigImgs().get(j));
                                    showBean.setThumbnailUrl("https://www.buildsearch.example"+ sousuoSUBean.getImgData().get(i).getBigImgs().get(j));
                                    showBean.setAllData(sousuoSUBean.getAllCount());
                                    showBean.setMoney(sousuoSUBean.getImgData().get(i).getM_je());
                                    showBean.setTitle(sousuoSUBean.getImgData().get(i).getM_name());
                                    showBean.setZlbh(sousuoSUBean.getImgData().get(i).getM_no());
                                    showBean.setIsSc(sousuoSUBean.getImgData().get(i).getIsSC());
                                    showBean.setM_id(sousuoSUBean.getImgData().get(i).getM_id());
                                    showBean.setDownSHow((j+1)+"/"+ sousuoSUBean.getImgData().get(i).getBigImgs().size());
                                    showBean.setTopNum((Integer.parseInt(page)-1)*20+i+1);
                                    showBean.setKeys(keys);
                                    showBean.setPage(page);
                                    imgSuInfoList.add(showBean);
                                }
                            }

                            // Collects one id per item after the images, keeping the item order of
                            // this page.
                            for (int i=0;i< sousuoSUBean.getImgData().size();i++){
                                String imgId = sousuoSUBean.getImgData().get(i).getM_id();
                                imgSUIdList.add(imgId);
                            }
                            // The SU adapter takes its click listener through onClickList rather
                            // than setOnMyClick.
                            sousuoSUAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The tapped position is used both as the start index into the
                                    // per-image list and as the index into the per-item id list.
                                    SuImageShowView.getInstance()
                                            .setContext(HomeSousuoActivity.this)
                                            // 设置从第几张开始看（索引从0开始）
                                            .setIndex(position)
                                            .setImgRid(imgSUIdList.get(position))
                                            .setImageInfoList(imgSuInfoList)
                                            .setShowDownButton(true)
                                            .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                            .setFolderName("BigImageViewDownload")
                                            .setScaleLevel(1, 2, 3)
                                            .setZoomTransitionDuration(300)
                                            // 是否显示“关闭”按钮
                                            .setShowCloseButton(true)
                                            // 是否开启下拉关闭功能
                                            .setEnableDragClose(true)
                                            // 是否开启点击图片关闭功能
                                            .setEnableClickClose(true)
                                            .start(); // 启动
                                }
                            });
                        }
                    }
                });
    }
    /*请求网络获取公建平面数据*/
    private void sousuoGjpm(final String keys, final String page, String uname) {
        // The 公建平面 request sends keys, page and uname; only page 1 shows the progress bar.
        if (page.equals("1")){
            progressView.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        }
        Map<String,String> map=new HashMap<>();
        map.put("keys",keys);
        map.put("page",page);
        map.put("uname",uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.buildsearch.example/app/newdata/search/gjpmmore.ashx") /*公建平面*/
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page 1 shows the empty view; later failures keep the loaded
                        // rows.
                        progressView.setVisibility(View.GONE);
                        if (page.equals("1")){
                            emptyView.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (keys.equals(strKeys)){
                            state=0;
                        }else {
                            state=1;
                            strKeys=keys;
                        }
                        if (page.equals("1")){
                            progressView.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        // allCount is read as a number; 0, or a missing key, shows the empty view.
                        int count= JSON.parseObject(response).getIntValue("allCount");
                        if (count==0){
                            emptyView.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        }else {
                            sousuoGjpmBean = new Gson().fromJson(response, SousuoGjpmBean.class);
                            if (page.equals("1")){
                                // Page "1" builds a new adapter on a two-column grid; later pages
                                // append through loadData.
                                sousuoGjpmAdapter=new SousuoGjpmAdapter(HomeSousuoActivity.this,sousuoGjpmBean);
                                rvContent.setLayoutManager(new GridLayoutManager(HomeSousuoActivity.this,2));
                                rvContent.setAdapter(sousuoGjpmAdapter);
                            }
                            if (!page.equals("1")){
                                sousuoGjpmAdapter.loadData(sousuoGjpmBean.getImgData());
                            }
                            // The id list and the image list are reset together for page 1 or a
                            // new keyword.
                            if (state==1 || page.equals("1")){
                                imgGjInfoList.clear();
                                imgGjpmIdList.clear();
                            }
                            // Ids are collected one per item before the images are flattened. The
                            // images use the same "j/size" label and 20-per-page topNum formula as
                            // the SU branch.
                            for (int i=0;i< sousuoGjpmBean.getImgData().size();i++){
                                String imgId = sousuoGjpmBean.getImgData().get(i).getG_id();
                                imgGjpmIdList.add(imgId);
                            }
                            for (int i = 0; i< sousuoGjpmBean.getImgData().size(); i++){
                                for (int j=0;j<sousuoGjpmBean.getImgData().get(i).getBigImgs().size();j++){
                                    GjpmImgShowBean showBean=new GjpmImgShowBean();
                                    showBean.setOriginUrl("https://www.buildsearch.example"+ sousuoGjpmBean.getImgData().get(i).getBigImgs().get(j));
                                    showBean.setThumbnailUrl("https://www.buildsearch.example"+ sousuoGjpmBean.getImgData().get(i).getBigImgs().get(j));
                                    // The bean's numeric allCount becomes a string through
                                    // concatenation with "".
                                    showBean.setAllData(sousuoGjpmBean.getAllCount()+"");
                                    showBean.setMoney(sousuoGjpmBean.getImgData().get(i).getG_je());
                                    showBean.setTitle(sousuoGjpmBean.getImgData().get(i).getG_name());
                                    showBean.setZlbh(sousuoGjpmBean.getImgData().get(i).getG_no());
                                    showBean.setIsSc(sousuoGjpmBean.getImgData().get(i).getIsSC());
                                    showBean.setM_id(sousuoGjpmBean.getImgData().get(i).getG_id());
                                    showBean.setDownSHow((j+1)+"/"+ sousuoGjpmBean.getImgData().get(i).getBigImgs().size());
                                    showBean.setTopNum((Integer.parseInt(page)-1)*20+i+1);
                                    showBean.setPage(page);
                                    showBean.setKeys(keys);
                                    // The remaining descriptive fields of each entry are all set
                                    // to empty strings.
                                    showBean.setFl2("");
                                    showBean.setFl3("");
                                    showBean.setPmlx("");
                                    showBean.setGjz("");
                                    showBean.setCs("");
                                    showBean.setMk("");
                                    showBean.setJs("");
                                    showBean.setBzcmj("");
                                    showBean.setZmj("");
                                    showBean.setDy("");
                                    showBean.setSslp("");
                                    imgGjInfoList.add(showBean);
                                }
                            }

                            sousuoGjpmAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Opens the 公建平面 viewer with the tapped position as both the
                                    // image index and the index into the item ids.
                                    GjpmImgView.getInstance()
                                            .setContext(HomeSousuoActivity.this)
                                            // 设置从第几张开始看（索引从0开始）
                                            .setIndex(position)
                                            .setImgRid(imgGjpmIdList.get(position))
                                            .setImageInfoList(imgGjInfoList)
                                            .setShowDownButton(true)
                                            .setLoadStrategy(GjpmImgView.LoadStrategy.AlwaysOrigin)
                                            .setFolderName("BigImageViewDownload")
                                            .setScaleLevel(1, 2, 3)
                                            .setZoomTransitionDuration(300)
                                            // 是否显示“关闭”按钮
                                            .setShowCloseButton(true)
                                            // 是否开启下拉关闭功能
                                            .setEnableDragClose(true)
                                            // 是否开启点击图片关闭功能
                                            .setEnableClickClose(true)
                                            .start(); // 启动
                                }
                            });
                        }
                    }
                });
    }
    /*请求网络获取建筑规范或地方条例数据*/
    private void sousuoTlorGf(final String keys, final String types) {
        // Marks no more data first, so pull-up loading shows the end for these text categories,
        // which have no paging. It then posts the overview query again and shows the block of the
        // requested type.
        progressView.setVisibility(View.VISIBLE);
        rvContent.setVisibility(View.GONE);
        refresh.finishLoadMoreWithNoMoreData();
        OkHttpUtils
                .post()
                .addParams("keys", keys)
                .url("https://www.buildsearch.example/app/newdata/search/allsearch.ashx") /*全局搜索 ,返回建筑规范和地方条例数据*/
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the empty view is shown; the list is already hidden by the
                        // lines above.
                        progressView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        progressView.setVisibility(View.GONE);
                        rvContent.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        allSousuoBean=new Gson().fromJson(response,AllSousuoBean.class);
                        // Scans every block. If several match, the last one wins; if none match,
                        // pos keeps its previous value.
                        for (int i=0;i<allSousuoBean.getDatalist().size();i++){
                            if (allSousuoBean.getDatalist().get(i).getDatatype().equals(types)){
                                pos=i;
                            }
                        }
                        // The adapter gets the whole overview, the block index and the type, and
                        // is shown as a vertical list.
                        sousuoTlAdapter=new SousuoTlAdapter(HomeSousuoActivity.this,allSousuoBean,pos,types);
                        rvContent.setLayoutManager(new LinearLayoutManager(HomeSousuoActivity.this,LinearLayoutManager.VERTICAL,false));
                        rvContent.setAdapter(sousuoTlAdapter);
                        // finalPos takes a copy of pos for the click listener, so a later call
                        // that changes pos does not redirect taps on this list.
                        final int finalPos = pos;
                        sousuoTlAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Each type opens its own detail screen with the title and id of
                                // the tapped row in the chosen block. The extra keys differ:
                                // "title" and "tlid" for 地方条例, "gfname" and "gfid" for 建筑规范.
                                if (types.equals("地方条例")){
                                    Intent intent=new Intent(HomeSousuoActivity.this, CstlitemActicity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("title",allSousuoBean.getDatalist().get(finalPos).getData().get(position).getTitle());
                                    bundle.putString("tlid",allSousuoBean.getDatalist().get(finalPos).getData().get(position).getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                if (types.equals("建筑规范")){
                                    Intent intent=new Intent(HomeSousuoActivity.this, GfjianjieActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("gfname",allSousuoBean.getDatalist().get(finalPos).getData().get(position).getTitle());
                                    bundle.putString("gfid",allSousuoBean.getDatalist().get(finalPos).getData().get(position).getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }
    /**
     * Resets "sousuoTypes" to an empty string when the screen is destroyed, so the value saved by
     * sousuoAll and by tab taps lasts only as long as this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferenceUtil.SaveData("sousuoTypes","");
    }
}
