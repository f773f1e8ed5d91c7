/*
 * Shows a paged, two-column grid of records loaded from a remote service and lets the user narrow
 * it with many filters held in fields of this activity. onCreate starts separate requests for each
 * set of filter options: a three-level category tree with a flat list of shortcuts into it, file
 * formats, keywords, and three key/value condition groups. Each response builds a RecyclerView
 * whose single-select click handler stores the choice, sets page to "1" and listAdapter to null,
 * and calls hxsl. hxsl fetches the total count into jg_num and then calls netData, which fetches
 * one page and either replaces or extends the grid. Pull-up loading raises page and calls netData
 * directly until the shown item count reaches jg_num. Tapping a record opens HxImgView over a flat
 * list of every image from every loaded record.
 */
package cn.torrabex.module.home.hx;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.DoorModelClassify1Adapter;
import cn.torrabex.adapter.DoorModelClassify2Adapter;
import cn.torrabex.adapter.DoorModelClassify3Adapter;
import cn.torrabex.adapter.DoorModelDefaultClassifyAdapter;
import cn.torrabex.adapter.DoorModelFileFormat2Adapter;
import cn.torrabex.adapter.DoorModelFileFormatAdapter;
import cn.torrabex.adapter.DoorModelKeyWordAdapter;
import cn.torrabex.adapter.DoorModelListAdapter;
import cn.torrabex.adapter.DoorModelPublicConditionsAdapter;
import cn.torrabex.adapter.DoorModelPublicConditionsDatailAdapter;
import cn.torrabex.adapter.JingGuanPaixvAdapter;
import cn.torrabex.bean.DoorModelClassBean;
import cn.torrabex.bean.DoorModelFileFormatBean;
import cn.torrabex.bean.DoorModelKeyWordBean;
import cn.torrabex.bean.DoorModelListBean;
import cn.torrabex.bean.DoorModelPublicConditionsBean;
import cn.torrabex.bean.HxImgShowBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.hxbd.HxbdSearchActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.HxImgView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * All filter state lives in plain fields that hxsl and netData read when they build their
 * requests. A new filter needs its field, an entry in both request builders, and a reset in the
 * handlers that clear it. Every handler and network callback runs on the main thread, so these
 * fields are not guarded against concurrent access.
 */
public class DoorModelActivity extends AppCompatActivity {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.rv_ggtj)
    RecyclerView rvGgtj;
    @BindView(R.id.rv_bslp)
    RecyclerView rvBslp;
    /**
     * This is the container bound to ll_bslp. The dcgc handlers hide it while a dcgc group is open
     * and show it again when that group is deselected.
     */
    @BindView(R.id.ll_bslp)
    LinearLayout llDslp;
    @BindView(R.id.rv_dcgc)
    RecyclerView rvDcgc;
    @BindView(R.id.ll_dcgc)
    LinearLayout llDcgc;
    @BindView(R.id.rv_gjz)
    RecyclerView rvGjz;
    @BindView(R.id.rv_wjgs)
    RecyclerView rvWjgs;
    @BindView(R.id.rv_moren_fenlei)
    RecyclerView rvMorenFenlei;
    @BindView(R.id.rv_fenlei_1)
    RecyclerView rvFenlei1;
    @BindView(R.id.rv_fenlei_2)
    RecyclerView rvFenlei2;
    @BindView(R.id.rv_fenlei_3)
    RecyclerView rvFenlei3;

    @BindView(R.id.rv_paixv)
    RecyclerView rvPaixv;
    @BindView(R.id.tv_paixv)
    TextView tvPaixv;
    @BindView(R.id.ll_paixv)
    LinearLayout llPaixv;
    @BindView(R.id.ll_paixv_heibanjing)
    LinearLayout llPaixvHeibanjing;
    @BindView(R.id.rl_paixv_heibeijing)
    RelativeLayout rlPaixvHeibeijing;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_woyao_zhengji)
    LinearLayout llWoyaoZhengji;
    @BindView(R.id.rv_wenjian_geshi)
    RecyclerView rvWenjianGeshi;
    @BindView(R.id.ll_wangyou_shangchuan)
    LinearLayout llWangyouShangchuan;
    @BindView(R.id.iv_wangyou_shangchuan)
    ImageView ivWangyouShangchuan;
    @BindView(R.id.ll_dcgc_mx)
    LinearLayout llDcgcMx;
    @BindView(R.id.rv_dcgc_mx)
    RecyclerView rvDcgcMx;
    @BindView(R.id.tv_dcgc_mx)
    TextView tvDcgcMx;
    @BindView(R.id.rv_ggtj_mx)
    RecyclerView rvGgtjmx;
    @BindView(R.id.ll_ggtj_mx)
    LinearLayout llGgtjMx;
    @BindView(R.id.tv_ggtj_mx)
    TextView tvGgtjMx;
    @BindView(R.id.ll_bslp_mx)
    LinearLayout llBslpMx;
    @BindView(R.id.rv_bslp_mx)
    RecyclerView rvBslpMx;
    @BindView(R.id.tv_bslp_mx)
    TextView tvBslpMx;
    @BindView(R.id.tv_ziliao_num)
    TextView tvZiliaoNum;
    @BindView(R.id.tv_ziliao_leixing)
    TextView tvZiliaoLeixing;

    DoorModelClassify1Adapter classify1Adapter;
    DoorModelClassify2Adapter classify2Adapter;
    DoorModelClassify3Adapter classify3Adapter;
    DoorModelDefaultClassifyAdapter defaultClassifyAdapter;
    DoorModelFileFormat2Adapter fileFormat2Adapter;
    DoorModelFileFormatAdapter fileFormatAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    /**
     * num only seeds the counter. page holds the current page as a string because it goes straight
     * into the request map. x receives the parsed next page number in loadMore. All three start at
     * 1.
     */
    int num=1;
    String page=""+num;
    int x = Integer.parseInt(page);
    /**
     * Each default entry points into the category tree through fl1id, fl2id and its own id. The
     * other three lists back the cascading grids. The level-2 and level-3 lists are refilled in
     * place with clear and addAll, so the adapters built on them keep a valid list reference.
     */
    List<DoorModelClassBean.DataBean.MrJzlxBean> list_moren_leixing=new ArrayList<>();
    List<DoorModelClassBean.DataBean.FjJzlxBean> list_fenji_1_leixing =new ArrayList<>();
    List<DoorModelClassBean.DataBean.FjJzlxBean.Fl2listBean> list_fenji_2_leixing =new ArrayList<>();
    List<DoorModelClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_3_leixing =new ArrayList<>();
    //一级分类名称 二级分类名称 三级分类名称 默认分类
    String fl_1="";
    String fl_2="";
    String fl_3="";
    String mrfl="";
    String px="";
    /**
     * yxzl and yhzj follow the same 1/2 scheme. The dialog leaves at most one of the four flags at
     * 2. The header toggles for vip and wysc clear only each other.
     */
    int vip=1;  //  1为未选 2为选中
    int wysc=1; //  1为未选 2为选中
    int yxzl=1;
    int yhzj=1;
    /**
     * Both file-format adapters are built on this one list, so a selection flag set through either
     * view shows in both once each adapter is notified.
     */
    List<DoorModelFileFormatBean.DataBean.WjgsBean> list_wjge=new ArrayList<>();
    String wjgs="";
    String gjz="";
    //已加载的户型数据
    List<DoorModelListBean.DataBean.HxlistBean> imgDataBeans =new ArrayList<>();
    DoorModelListAdapter listAdapter;
    //排序条件
    String px_mrpx="";
    String px_fbsj="";
    String px_mk="";
    String px_js="";
    String px_mj="";
    String px_xj="";
    String px_gzd="";

    /**
     * Each pair takes its key from the chosen group and its value from the chosen detail entry.
     * When both are non-empty, the request gets one parameter named by the key.
     */
    String ggtj_key="";
    String ggtj_value="";
    String bslp_key="";
    String bslp_value="";
    String dcgc_key="";
    String dcgc_value="";
    /**
     * Total number of matching records as reported by the count request. It is refreshed before
     * every page-1 list request, and loadMore compares the adapter's item count against it to
     * decide whether more pages exist.
     */
    int jg_num;
    /**
     * Read from shared preferences in onCreate and read again before the collection entry opens.
     * netData sends uid only when userId is non-empty.
     */
    String userId;
    String uname;

    /**
     * The option loaders and hxsl all start asynchronous requests. The first, unfiltered list page
     * can therefore arrive before or after the filter option grids are built; nothing waits on
     * anything else.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_model);
        // Binding has to come before every call below, because each of them writes to bound views
        // such as refresh, the recycler views and the section containers.
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        uname = SharedPreferenceUtil.getStringData("userName");
        userId = SharedPreferenceUtil.getStringData("userId");

        leixing();
        // This only registers the load-more listener. No page beyond the first is requested until
        // the user pulls up.
        loadMore();
        paixv();
        wenjiangeshi();
        gjz();

        bslp();
        dcgc();
        ggtj();

        // At this point every filter field is still empty and page is "1", so the first count and
        // list requests are unfiltered.
        hxsl();
}
    /**
     * Disables pull-down refresh and registers the pull-up handler. The handler waits, then either
     * ends the load, marks the list complete, or requests the next page with the current filters.
     */
    private void loadMore() {
    // 禁用下拉刷新
    refresh.setEnableRefresh(false);
    //加载更多
    refresh.setOnLoadMoreListener(new OnLoadMoreListener() {             //上拉加载
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The decision runs 2000 ms after the pull, so the loading footer stays visible for at
            // least that long even when there is nothing more to load.
            refresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // listAdapter is null from the moment a filter changes until the page-1
                    // response builds a new adapter. A pull in that window just ends without a
                    // request, which keeps netData from trying to append to a missing adapter.
                    if (listAdapter == null) {
                        refreshLayout.finishLoadMore();
                    } else if (listAdapter.getItemCount()>=jg_num ) {
                        refresh.finishLoadMoreWithNoMoreData();     //没有数据改变状态
                    } else {
                        // Example: page "2" parses to 2, x becomes 3 and page becomes "3" before
                        // netData reads it.
                        x = Integer.parseInt(page) + 1;//筛选后 page 回到 1，从它往后翻
                        page = ""+x;
                        netData();
                        // The footer is closed as soon as the request starts, not when the
                        // response arrives. The new records appear later through
                        // listAdapter.loadData.
                        refreshLayout.finishLoadMore();   //有数据判断加载结束
                    }
                }
            }, 2000);
        }
    });
}
    /**
     * Builds the sort overlay from seven fixed labels. Choosing one sets the matching sort field
     * and restarts the query from page 1.
     */
    private void paixv() {
        // Declared final so the click listener can read the labels to set the header text and pick
        // the branch.
        final List<String> list_paixv=new ArrayList<>();
        list_paixv.add("默认排序");
        list_paixv.add("发布时间");
        list_paixv.add("面宽");
        list_paixv.add("进深");
        list_paixv.add("面积");
        list_paixv.add("星级");
        list_paixv.add("关注度");

        rvPaixv.setLayoutManager(new LinearLayoutManager(this));
        final JingGuanPaixvAdapter paixvAdapter = new JingGuanPaixvAdapter(this, list_paixv);
        rvPaixv.setAdapter(paixvAdapter);
        paixvAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //类型 mrpx fbsj mk js mj sj
                rlPaixvHeibeijing.setVisibility(View.GONE);
                tvPaixv.setText(list_paixv.get(position));
                tvPaixv.setTextColor(Color.parseColor("#62b7f6"));
                // Exactly one label matches, and px() runs before the flag is set so the previous
                // sort is dropped. The first label sets px_mrpx, which neither request builder
                // reads, so choosing it sends no sort parameter at all.
                if (list_paixv.get(position).equals("默认排序")){
                    px();
                    px_mrpx= "1";
                }
                if (list_paixv.get(position).equals("发布时间")){
                    px();
                    px_fbsj= "1";
                }
                if (list_paixv.get(position).equals("面宽")){
                    px();
                    px_mk= "1";
                }
                if (list_paixv.get(position).equals("进深")){
                    px();
                    px_js= "1";
                }
                if (list_paixv.get(position).equals("面积")){
                    px();
                    px_mj= "1";
                }
                if (list_paixv.get(position).equals("星级")){
                    px();
                    px_xj= "1";
                }
                if (list_paixv.get(position).equals("关注度")){
                    px();
                    px_gzd= "1";
                }
                // Page 1 with a null adapter makes the next list response replace the grid instead
                // of appending to it. hxsl also refreshes jg_num for the new sort.
                page="1";
                listAdapter=null;
                hxsl();
            }
        });
    }

    /**
     * Clears all seven sort fields. The sort handler calls this before marking the single active
     * one.
     */
    private void px() {
        px_mrpx= "";
        px_fbsj= "";
        px_mk= "";
        px_js= "";
        px_mj= "";
        px_xj= "";
        px_gzd= "";
    }
    /**
     * Fetches the category tree with a GET. On success it fills the default-shortcut list and the
     * level-1 list, then builds their grids. The lists are only appended to, which is why the
     * reload handlers clear them before calling this again.
     */
    private void leixing() {
        //请求接口
        OkHttpUtils.get()
                .url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getScreen/getJzlx.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged. The category grids stay empty and no
                        // error view is shown.
                        Log.e("waa","户型类型："+e);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        //超过3000分段打印Log
                        if (response.length()>3000){

                            // Splits long responses into 3000-character pieces for logging.
                            // Example: a 7000-character response logs under the tags waa0, waa3000
                            // and waa6000, holding characters 0–3000, 3000–6000 and 6000–7000.
                            for (int i=0;i<response.length();i=i+3000){

                                if (i+3000<response.length()){
                                    Log.e("waa"+i,response.substring(i,i+3000));
                                }else{
                                    Log.e("waa"+i,response.substring(i,response.length()));
                                }
                            }
                        }else{
                            Log.e("waa","户型类型:"+response);
                        }

                        Gson gson=new Gson();
                        DoorModelClassBean classBean = gson.fromJson(response, DoorModelClassBean.class);
                        // A state of 0 means success. Any other state shows the server message and
                        // builds no grids.
                        if (classBean.getState()==0){
                            // moren_fenlei has to run before fenji_fenlei. The level-2 and level-3
                            // click handlers call defaultClassifyAdapter, which only moren_fenlei
                            // creates.
                            list_moren_leixing.addAll(classBean.getData().getMr_jzlx());
                            moren_fenlei();
                            list_fenji_1_leixing.addAll(classBean.getData().getFj_jzlx());
                            fenji_fenlei();


                        }else{
                            Toast.makeText(DoorModelActivity.this, ""+classBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the three cascading category grids, three columns each. The level-2 list starts with
     * the children of the first level-1 entry, and the level-3 list with the children of the first
     * level-2 entry. This method is called again from moren_fenlei, which clears the level-2 and
     * level-3 lists first so the seeding here does not add duplicates.
     */
    private void fenji_fenlei() {
        rvFenlei1.setLayoutManager(new GridLayoutManager(this, 3));
        classify1Adapter = new DoorModelClassify1Adapter(this, list_fenji_1_leixing);
        rvFenlei1.setAdapter(classify1Adapter);

        classify1Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting the level-1 entry clears all three names. The level-2 and level-3
                // grids keep showing that entry's children.
                if (list_fenji_1_leixing.get(position).isB() ==true) {       //判断是否选中
                    list_fenji_1_leixing.get(position).setB(false);
                    fl_1= "";
                    fl_2= "";
                    fl_3= "";
                    classify1Adapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    hxsl();
                } else if (list_fenji_1_leixing.get(position).isB() == false) {       //判断是否选中
                    // Single select: every flag is cleared before the tapped entry is marked, so
                    // at most one level-1 entry is highlighted.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);                         //先把全部设置未选中
                    }
                    list_fenji_1_leixing.get(position).setB(true);                     //选中这一个
                    classify1Adapter.notifyDataSetChanged();
                    // Choosing a level-1 entry drops any lower-level choice. Only fl_1 filters
                    // until a level-2 or level-3 entry is picked.
                    fl_1 =list_fenji_1_leixing.get(position).getFl1name();          //选择这一个分类名称
                    fl_2= "";
                    fl_3= "";
                    //当我们选择了一级分类的时候，这个时候的二级分类的名字就已经随着变化了
                    list_fenji_2_leixing.clear();
                    list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(position).getFl2list());
                    for(int i=0;i<list_fenji_2_leixing.size();i++)
                    {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    // classify2Adapter is assigned further down in this method. A click can only
                    // arrive after the method has returned, so the adapter exists by the time this
                    // runs.
                    classify2Adapter.notifyDataSetChanged();
                    //当我们选择了一级分类的时候，这个时候的三级分类的名字就已经随着变化了
                    list_fenji_3_leixing.clear();
                    // The level-3 list is seeded from the first level-2 child. When the chosen
                    // entry has no level-2 children, the level-3 grid stays empty.
                    if(list_fenji_2_leixing.size()>0)
                    {
                        if(list_fenji_2_leixing.get(0).getFl3list().size()>0)
                        {
                            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
                            for(int i=0;i<list_fenji_3_leixing.size();i++)
                            {
                                list_fenji_3_leixing.get(i).setB(false);
                            }
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    hxsl();
                }
            }
        });

        //===============================二级=============================

        if (list_fenji_1_leixing.size()>0){
           list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(0).getFl2list());
        }
        rvFenlei2.setLayoutManager(new GridLayoutManager(this, 3));
        classify2Adapter = new DoorModelClassify2Adapter(this, list_fenji_2_leixing);
        rvFenlei2.setAdapter(classify2Adapter);
        classify2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting a level-2 entry clears fl_2 and fl_3 and keeps fl_1, so the filter
                // falls back to level 1 alone.
                if (list_fenji_2_leixing.get(position).isB() ==true) {       //判断是否选中
                    list_fenji_2_leixing.get(position).setB(false);
                    fl_2= "";
                    classify2Adapter.notifyDataSetChanged();
                    fl_3="";
                    classify3Adapter.notifyDataSetChanged();
                    defaultClassifyAdapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    hxsl();
                } else if (list_fenji_2_leixing.get(position).isB() == false) {       //判断是否选中
                    // Single select inside level 2. fl_1 is left as chosen, since a level-2 entry
                    // is always shown under the current level-1 choice.
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);                         //先把全部设置未选中
                    }
                    list_fenji_2_leixing.get(position).setB(true);                     //选中这一个
                    classify2Adapter.notifyDataSetChanged();
                    fl_2 = list_fenji_2_leixing.get(position).getFl2name();          //选择这一个分类名称
                    //当我们选择了二级分类的时候，这个时候的三级分类的名字就已经随着变化了
                    list_fenji_3_leixing.clear();
                    if(list_fenji_2_leixing.get(position).getFl3list().size()>0)
                    {
                        list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(position).getFl3list());
                        for(int i=0;i<list_fenji_3_leixing.size();i++)
                        {
                            list_fenji_3_leixing.get(i).setB(false);
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    hxsl();

                }
            }
        });
        //================================三级==============================

        if (list_fenji_2_leixing.size()>0){
           list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
        }
        rvFenlei3.setLayoutManager(new GridLayoutManager(this, 3));
        classify3Adapter = new DoorModelClassify3Adapter(this, list_fenji_3_leixing);
        rvFenlei3.setAdapter(classify3Adapter);

        classify3Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting a level-3 entry clears fl_3 and unmarks every default shortcut,
                // since each shortcut stands for one level-3 entry.
                if (list_fenji_3_leixing.get(position).isB() ==true) {       //判断是否选中
                    list_fenji_3_leixing.get(position).setB(false);
                    fl_3= "";
                    classify3Adapter.notifyDataSetChanged();
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);                         //先把全部设置未选中
                        defaultClassifyAdapter.notifyDataSetChanged();
                    }
                    page = "1";
                    listAdapter = null;
                    hxsl();
                } else if (list_fenji_3_leixing.get(position).isB() == false) {       //判断是否选中
                    for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                        list_fenji_3_leixing.get(i).setB(false);                         //先把全部设置未选中
                    }
                    list_fenji_3_leixing.get(position).setB(true);                     //选中这一个
                    classify3Adapter.notifyDataSetChanged();
                    fl_3 = list_fenji_3_leixing.get(position).getFl3name();          //选择这一个分类名称
                    //同步选中对应的默认分类
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        if (list_moren_leixing.get(i).getFl1id()==list_fenji_3_leixing.get(position).getFl1id()){
                            if (list_moren_leixing.get(i).getFl2id()==list_fenji_3_leixing.get(position).getFl2id()){
                                if (list_moren_leixing.get(i).getId()==list_fenji_3_leixing.get(position).getFl3id()){
                                    list_moren_leixing.get(i).setB(true);
                                    defaultClassifyAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    page = "1";
                    listAdapter = null;
                    hxsl();
                }
            }
        });
    }

    /**
     * Builds the horizontal shortcut strip. Each shortcut sets all three category levels at once
     * by walking the tree to the entry its ids point at.
     */
    private void moren_fenlei() {
        rvMorenFenlei.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        defaultClassifyAdapter = new DoorModelDefaultClassifyAdapter(this, list_moren_leixing);
        rvMorenFenlei.setAdapter(defaultClassifyAdapter);
        defaultClassifyAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting a shortcut resets the whole tree and rebuilds the three grids from
                // scratch, then clears every category name and refetches.
                if (list_moren_leixing.get(position).isB() == true) {      //判断是否选中
                    list_moren_leixing.get(position).setB(false);        //取消当前的选中
                    defaultClassifyAdapter.notifyDataSetChanged();//刷新此适配器
                    // The triple loop walks the level-1 tree instead of the level-2 and level-3
                    // lists. Those lists hold references to the same bean objects, so clearing the
                    // flags in the tree also clears what the grids show.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);                         //先把全部设置未选中
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g=0;g<list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size();g++){
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }
                    // Both lists are emptied before fenji_fenlei reseeds them, which avoids
                    // duplicate entries. The rebuild also creates new adapters, so the grids go
                    // back to the first level-1 entry's children.
                    list_fenji_2_leixing.clear();
                    list_fenji_3_leixing.clear();
                    fenji_fenlei();
                    mrfl = "";
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";
                    page = "1";
                    listAdapter = null;
                    hxsl();
                } else if (list_moren_leixing.get(position).isB() == false) {      //判断是否选中
                    // Only the tapped shortcut stays marked. The tree flags are then cleared so
                    // the walk below starts from a blank state.
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);        //把其他的都设置成未选中
                    }
                    list_moren_leixing.get(position).setB(true);        //把当前的设置成选中
                    defaultClassifyAdapter.notifyDataSetChanged();//刷新此适配器
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);                         //先把全部设置未选中
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g=0;g<list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size();g++){
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }
                    //按默认分类选中对应的一二三级分类
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        if (list_fenji_1_leixing.get(i).getFl1id()==list_moren_leixing.get(position).getFl1id()){
                            list_fenji_1_leixing.get(i).setB(true);
                            fl_1=list_fenji_1_leixing.get(i).getFl1name();          //选择这一个分类名称
                            fl_2= "";
                            fl_3= "";
                            classify1Adapter.notifyDataSetChanged();
                            list_fenji_2_leixing.clear();
                            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(i).getFl2list());
                            classify2Adapter.notifyDataSetChanged();
                            for (int j =0;j<list_fenji_2_leixing.size();j++){
                                if (list_fenji_2_leixing.get(j).getFl2id()==list_moren_leixing.get(position).getFl2id()){
                                    list_fenji_2_leixing.get(j).setB(true);
                                    fl_2=list_fenji_2_leixing.get(j).getFl2name();          //选择这一个分类名称
                                    classify2Adapter.notifyDataSetChanged();
                                    list_fenji_3_leixing.clear();
                                    list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(j).getFl3list());
                                    classify3Adapter.notifyDataSetChanged();
                                    for (int g = 0; g < list_fenji_3_leixing.size(); g++) {
                                        if (list_fenji_3_leixing.get(g).getFl3id() == list_moren_leixing.get(position).getId()) {
                                            list_fenji_3_leixing.get(g).setB(true);
                                            fl_3=list_fenji_3_leixing.get(g).getFl3name();          //选择这一个分类名称
                                            classify2Adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // mrfl is taken from the shortcut itself, while the three category names come
                    // from the tree walk above.
                    mrfl = list_moren_leixing.get(position).getFl3();//添加选择后的条件
                    page = "1";
                    listAdapter = null;
                    hxsl();
                }
            }
        });
    }

    /**
     * Posts a request with the single parameter a=1 for the file-format list. On success it builds
     * both views over the same list; on failure the response is only logged.
     */
    private void wenjiangeshi() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");

        OkHttpUtils.post().url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getScreen/getWjgs.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","文件格式："+e);
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("waa","文件格式："+response);
                Gson gson=new Gson();
                DoorModelFileFormatBean fileFormatBean = gson.fromJson(response, DoorModelFileFormatBean.class);
                if (fileFormatBean.getState()==0){
                    list_wjge.addAll(fileFormatBean.getData().getWjgs());
                    // The top strip is built before the drawer grid. Each click handler notifies
                    // both adapters, and both exist before the user can tap either view.
                    wjgs_dingbu();
                    wjgs_chouti();
                }else
                {
                    Toast.makeText(DoorModelActivity.this, ""+fileFormatBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void wjgs_dingbu() {
        // A horizontal layout manager with vertical scrolling turned off, so the strip only ever
        // scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //返回false：不能上下滚动

                return false;
            }
        };
        rvWenjianGeshi.setLayoutManager(linearLayoutManager);
        fileFormatAdapter = new DoorModelFileFormatAdapter(this, list_wjge);
        rvWenjianGeshi.setAdapter(fileFormatAdapter);
        fileFormatAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Tapping the selected format deselects it and clears wjgs. Both adapters are
                // notified so the strip and the drawer grid stay in step.
                if (list_wjge.get(position).isB() ==true){      //判断是否选中
                    list_wjge.get(position).setB(false);
                    wjgs="";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    page="1";
                    listAdapter=null;
                    hxsl();
                }else if (list_wjge.get(position).isB() == false){      //判断是否选中
                    // Single select over the shared list. Since both adapters read the same beans,
                    // the new highlight shows in both views.
                    for (int i=0;i<list_wjge.size();i++){
                        list_wjge.get(i).setB(false);                         //先把全部设置未选中
                    }
                    list_wjge.get(position).setB(true);                     //选中这一个
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    wjgs = ""+list_wjge.get(position).getWjgsname();

                    page="1";
                    listAdapter=null;
                    hxsl();
                }
            }
        });
    }

    /**
     * Shows the same format list as a three-column grid in the drawer. Its handler behaves like
     * the top strip's, so a choice made in either view replaces the other.
     */
    private void wjgs_chouti() {

        rvWjgs.setLayoutManager(new GridLayoutManager(this, 3));
        fileFormat2Adapter = new DoorModelFileFormat2Adapter(this, list_wjge);
        rvWjgs.setAdapter(fileFormat2Adapter);
        fileFormat2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_wjge.get(position).isB() ==true){      //判断是否选中
                    list_wjge.get(position).setB(false);
                    wjgs="";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    page="1";
                    listAdapter=null;
                    hxsl();
                }else if (list_wjge.get(position).isB() == false){      //判断是否选中
                    for (int i=0;i<list_wjge.size();i++){
                        list_wjge.get(i).setB(false);                         //先把全部设置未选中
                    }
                    list_wjge.get(position).setB(true);                     //选中这一个
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    wjgs = list_wjge.get(position).getWjgsname();

                    page="1";
                    listAdapter=null;
                    hxsl();
                }
            }
        });
    }

    /**
     * Loads the keyword list with the same a=1 request. The list and its adapter are local to the
     * callback, so only the click listener keeps them. A single selected keyword name is stored in
     * gjz.
     */
    public void gjz() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");

        OkHttpUtils.post().url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getScreen/getGjz.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","关键字："+e);
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("waa","关键字："+response);
                Gson gson=new Gson();
                DoorModelKeyWordBean keyWordBean = gson.fromJson(response, DoorModelKeyWordBean.class);
                // On success the list, its grid and its single-select handler are created
                // together. On failure the server message is shown and the keyword grid stays
                // empty.
                if (keyWordBean.getState()==0){
                    final List<DoorModelKeyWordBean.DataBean.GjzBean> list_gjz=new ArrayList<>();
                    list_gjz.addAll(keyWordBean.getData().getGjz());
                    rvGjz.setLayoutManager(new GridLayoutManager(DoorModelActivity.this, 3));
                    final DoorModelKeyWordAdapter keyWordAdapter = new DoorModelKeyWordAdapter(DoorModelActivity.this, list_gjz);
                    rvGjz.setAdapter(keyWordAdapter);
                    keyWordAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            if (list_gjz.get(position).isB() ==true){      //判断是否选中
                                list_gjz.get(position).setB(false);
                                gjz="";
                                keyWordAdapter.notifyDataSetChanged();
                                page="1";
                                listAdapter = null;
                                hxsl();
                            }else if (list_gjz.get(position).isB() == false){      //判断是否选中
                                for (int i=0;i<list_gjz.size();i++){
                                    list_gjz.get(i).setB(false);                         //先把全部设置未选中
                                }
                                list_gjz.get(position).setB(true);                     //选中这一个
                                keyWordAdapter.notifyDataSetChanged();
                                gjz = list_gjz.get(position).getGjzname();
                                page="1";
                                listAdapter = null;
                                hxsl();
                            }
                        }
                    });
                }else
                {
                    Toast.makeText(DoorModelActivity.this, ""+keyWordBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Loads one two-level condition group. Tapping a group shows that group's detail entries in a
     * second grid and hides the dcgc section. Tapping a detail entry sets bslp_key from the group
     * and bslp_value from the entry.
     */
    private void bslp() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");

        OkHttpUtils.post().url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getScreen/getBslp.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","别墅联排："+e);
            }

            @Override
            public void onResponse(String response, int id) {
                // Logs in 2500-character pieces. Example: a 6000-character response logs under the
                // tags waa0, waa2500 and waa5000, holding characters 0–2500, 2500–5000 and
                // 5000–6000.
                if (response.length()>2500){
                    for (int i=0;i<response.length();i=i+2500){
                        if (i+2500<response.length()){
                            Log.e("waa"+i,"别墅联排："+response.substring(i, i+2500));
                        }else{
                            Log.e("waa"+i,"别墅联排："+response.substring(i, response.length()));
                        }
                    }
                }else{
                    Log.e("waa","别墅联排："+response);
                }
                Gson gson=new Gson();
                DoorModelPublicConditionsBean bslpBean = gson.fromJson(response, DoorModelPublicConditionsBean.class);
                if (bslpBean.getState()==0){
                    final List<DoorModelPublicConditionsBean.DataBean> list_bslp=new ArrayList<>();
                    list_bslp.addAll(bslpBean.getData());
                    rvBslp.setLayoutManager(new GridLayoutManager(DoorModelActivity.this, 3));
                    final DoorModelPublicConditionsAdapter bslpAdapter = new DoorModelPublicConditionsAdapter(DoorModelActivity.this, list_bslp);
                    rvBslp.setAdapter(bslpAdapter);
                    bslpAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(final int position) {
                            // Deselecting the group hides its details, shows the dcgc section
                            // again, clears the pair and refetches.
                            if (list_bslp.get(position).isB() ==true){      //判断是否选中
                                list_bslp.get(position).setB(false);
                                bslpAdapter.notifyDataSetChanged();
                                llBslpMx.setVisibility(View.GONE);
                                llDcgc.setVisibility(View.VISIBLE);
                                bslp_key="";
                                bslp_value="";
                                page="1";
                                listAdapter = null;
                                hxsl();
                            }else if (list_bslp.get(position).isB() == false){      //判断是否选中
                                for (int i=0;i<list_bslp.size();i++){
                                    list_bslp.get(i).setB(false);//先把全部设置未选中
                                }
                                list_bslp.get(position).setB(true);                     //选中这一个
                                bslpAdapter.notifyDataSetChanged();
                                // The dcgc section is hidden while a group here is open, so only
                                // one of the two groups can be edited at a time.
                                llDcgc.setVisibility(View.GONE);
                                // Child flags are cleared in every group, so a group that is
                                // reopened starts with no detail highlighted.
                                for (int i=0;i<list_bslp.size();i++){
                                    for (int j=0;j<list_bslp.get(i).getList().size();j++){
                                        list_bslp.get(i).getList().get(j).setB(false);
                                    }
                                }
                                llBslpMx.setVisibility(View.VISIBLE);
                                tvBslpMx.setText(list_bslp.get(position).getName());
                                // A new detail list and adapter are created on each group tap. The
                                // detail listener closes over this list and over the group
                                // position.
                                final List<DoorModelPublicConditionsBean.DataBean.ListBean> list_bslp_mx=new ArrayList<>();
                                list_bslp_mx.addAll(list_bslp.get(position).getList());
                                final DoorModelPublicConditionsDatailAdapter datailAdapter = new DoorModelPublicConditionsDatailAdapter(DoorModelActivity.this, list_bslp_mx);
                                rvBslpMx.setLayoutManager(new GridLayoutManager(DoorModelActivity.this, 3));
                                rvBslpMx.setAdapter(datailAdapter);
                                datailAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position2) {
                                        if (list_bslp_mx.get(position2).isB() ==true){      //判断是否选中
                                            list_bslp_mx.get(position2).setB(false);
                                            datailAdapter.notifyDataSetChanged();
                                            bslp_key="";
                                            bslp_value="";
                                            page="1";
                                            listAdapter = null;
                                            hxsl();
                                        }else if (list_bslp_mx.get(position2).isB() == false){      //判断是否选中
                                            for (int i=0;i<list_bslp_mx.size();i++){
                                                list_bslp_mx.get(i).setB(false);                         //先把全部设置未选中
                                            }
                                            list_bslp_mx.get(position2).setB(true);                     //选中这一个
                                            datailAdapter.notifyDataSetChanged();
                                            // Example: a group whose key is k and a detail entry
                                            // whose value is v make both request builders add the
                                            // parameter k=v.
                                            bslp_key=list_bslp.get(position).getKey();
                                            bslp_value=list_bslp_mx.get(position2).getValue();

                                            page="1";
                                            listAdapter = null;
                                            hxsl();
                                        }

                                    }
                                });
                            }
                        }
                    });

                }else{
                    Toast.makeText(DoorModelActivity.this, ""+bslpBean.getMsg(), Toast.LENGTH_SHORT).show();                }
            }
        });

    }
    /**
     * Mirrors bslp for the dcgc group. Opening a group here hides llDslp, the bslp section, and
     * deselecting it shows that section again.
     */
    private void dcgc() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");

        OkHttpUtils.post().url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getScreen/getDcgc.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","多层高层："+e);
            }

            @Override
            public void onResponse(String response, int id) {
                if (response.length()>2500){
                    for (int i=0;i<response.length();i=i+2500){
                        if (i+2500<response.length()){
                            Log.e("waa"+i,"多层高层："+response.substring(i, i+2500));
                        }else{
                            Log.e("waa"+i,"多层高层："+response.substring(i, response.length()));
                        }
                    }
                }else{
                    Log.e("waa","多层高层："+response);
                }
                Gson gson=new Gson();
                DoorModelPublicConditionsBean dcgcBean = gson.fromJson(response, DoorModelPublicConditionsBean.class);
                if (dcgcBean.getState()==0){
                    final List<DoorModelPublicConditionsBean.DataBean> list_dcgc=new ArrayList<>();
                    list_dcgc.addAll(dcgcBean.getData());
                    rvDcgc.setLayoutManager(new GridLayoutManager(DoorModelActivity.this, 3));
                    final DoorModelPublicConditionsAdapter dcgcAdapter = new DoorModelPublicConditionsAdapter(DoorModelActivity.this, list_dcgc);
                    rvDcgc.setAdapter(dcgcAdapter);
                    dcgcAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(final int position) {
                            if (list_dcgc.get(position).isB() ==true){      //判断是否选中
                                list_dcgc.get(position).setB(false);
                                dcgcAdapter.notifyDataSetChanged();
                                llDcgcMx.setVisibility(View.GONE);
                                dcgc_key="";
                                dcgc_value="";
                                llDslp.setVisibility(View.VISIBLE);

                                page="1";
                                listAdapter = null;
                                hxsl();
                            }else if (list_dcgc.get(position).isB() == false){      //判断是否选中
                                for (int i=0;i<list_dcgc.size();i++){
                                    list_dcgc.get(i).setB(false);                         //先把全部设置未选中
                                }
                                list_dcgc.get(position).setB(true);                     //选中这一个
                                // Hiding llDslp here and llDcgc in bslp keeps the two groups from
                                // being open at the same time.
                                dcgcAdapter.notifyDataSetChanged();
                                llDslp.setVisibility(View.GONE);
                                for (int i=0;i<list_dcgc.size();i++){
                                    for (int j=0;j<list_dcgc.get(i).getList().size();j++){
                                        list_dcgc.get(i).getList().get(j).setB(false);
                                    }
                                }
                                llDcgcMx.setVisibility(View.VISIBLE);
                                tvDcgcMx.setText(list_dcgc.get(position).getName());
                                final List<DoorModelPublicConditionsBean.DataBean.ListBean> list_dcgc_mx=new ArrayList<>();
                                list_dcgc_mx.addAll(list_dcgc.get(position).getList());
                                final DoorModelPublicConditionsDatailAdapter datailAdapter = new DoorModelPublicConditionsDatailAdapter(DoorModelActivity.this, list_dcgc_mx);
                                rvDcgcMx.setLayoutManager(new GridLayoutManager(DoorModelActivity.this, 3));
                                rvDcgcMx.setAdapter(datailAdapter);
                                datailAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position2) {
                                        if (list_dcgc_mx.get(position2).isB() ==true){      //判断是否选中
                                            list_dcgc_mx.get(position2).setB(false);
                                            datailAdapter.notifyDataSetChanged();
                                            dcgc_key="";
                                            dcgc_value="";
                                            page="1";
                                            listAdapter = null;
                                            hxsl();
                                        }else if (list_dcgc_mx.get(position2).isB() == false){      //判断是否选中
                                            for (int i=0;i<list_dcgc_mx.size();i++){
                                                list_dcgc_mx.get(i).setB(false);                         //先把全部设置未选中
                                            }
                                            list_dcgc_mx.get(position2).setB(true);                     //选中这一个
                                            datailAdapter.notifyDataSetChanged();
                                            // The group index comes from the outer final position
                                            // and the detail index from position2. Together they
                                            // select the key and value sent as one parameter.
                                            dcgc_key=list_dcgc.get(position).getKey();
                                            dcgc_value=list_dcgc_mx.get(position2).getValue();

                                            page="1";
                                            listAdapter = null;
                                            hxsl();
                                        }

                                    }
                                });
                            }
                        }
                    });

                }else
                {
                    Toast.makeText(DoorModelActivity.this, ""+dcgcBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Loads the third condition group with the same two-level pattern. Unlike bslp and dcgc,
     * opening a group here hides no other section, so this pair can be combined with either of the
     * other two.
     */
    private void ggtj() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");

        OkHttpUtils.post().url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getScreen/getGgtj.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","公共条件："+e);            }

            @Override
            public void onResponse(String response, int id) {
                if (response.length()>2500){
                    for (int i=0;i<response.length();i=i+2500){
                        if (i+2500<response.length()){
                            Log.e("waa"+i,"公共条件："+response.substring(i, i+2500));
                        }else{
                            Log.e("waa"+i,"公共条件："+response.substring(i, response.length()));
                        }
                    }
                }else{
                    Log.e("waa","公共条件："+response);
                }
                Gson gson=new Gson();
                DoorModelPublicConditionsBean publicConditionsBean = gson.fromJson(response, DoorModelPublicConditionsBean.class);

                if (publicConditionsBean.getState()==0){
                    final List<DoorModelPublicConditionsBean.DataBean> list_ggtj=new ArrayList<>();
                    list_ggtj.addAll(publicConditionsBean.getData());
                    rvGgtj.setLayoutManager(new GridLayoutManager(DoorModelActivity.this, 3));
                    final DoorModelPublicConditionsAdapter publicConditionsAdapter = new DoorModelPublicConditionsAdapter(DoorModelActivity.this, list_ggtj);
                    rvGgtj.setAdapter(publicConditionsAdapter);
                    publicConditionsAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(final int position) {
                            if (list_ggtj.get(position).isB() ==true){      //判断是否选中
                                list_ggtj.get(position).setB(false);
                                publicConditionsAdapter.notifyDataSetChanged();
                                // Deselecting the group hides its detail row and clears ggtj_key
                                // and ggtj_value before refetching.
                                llGgtjMx.setVisibility(View.GONE);

                                ggtj_key="";
                                ggtj_value="";
                                page="1";
                                listAdapter = null;
                                hxsl();
                            }else if (list_ggtj.get(position).isB() == false){      //判断是否选中
                                for (int i=0;i<list_ggtj.size();i++){
                                    list_ggtj.get(i).setB(false);                         //先把全部设置未选中
                                }
                                list_ggtj.get(position).setB(true);                     //选中这一个
                                publicConditionsAdapter.notifyDataSetChanged();
                                // As in the other groups, every child flag is reset so the detail
                                // grid opens with nothing selected.
                                for (int i=0;i<list_ggtj.size();i++){
                                    for (int j=0;j<list_ggtj.get(i).getList().size();j++){
                                        list_ggtj.get(i).getList().get(j).setB(false);
                                    }
                                }
                                llGgtjMx.setVisibility(View.VISIBLE);
                                tvGgtjMx.setText(list_ggtj.get(position).getName());
                                final List<DoorModelPublicConditionsBean.DataBean.ListBean> list_mx=new ArrayList<>();
                                list_mx.addAll(list_ggtj.get(position).getList());
                                final DoorModelPublicConditionsDatailAdapter datailAdapter = new DoorModelPublicConditionsDatailAdapter(DoorModelActivity.this, list_mx);

                                rvGgtjmx.setLayoutManager(new GridLayoutManager(DoorModelActivity.this, 3));
                                rvGgtjmx.setAdapter(datailAdapter);
                                datailAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position2) {
                                        if (list_mx.get(position2).isB() ==true){      //判断是否选中
                                            list_mx.get(position2).setB(false);
                                            datailAdapter.notifyDataSetChanged();
                                            ggtj_key="";
                                            ggtj_value="";
                                            page="1";
                                            listAdapter = null;
                                            hxsl();
                                        }else if (list_mx.get(position2).isB() == false){      //判断是否选中
                                            for (int i=0;i<list_mx.size();i++){
                                                list_mx.get(i).setB(false);                         //先把全部设置未选中
                                            }
                                            list_mx.get(position2).setB(true);                     //选中这一个
                                            datailAdapter.notifyDataSetChanged();
                                            ggtj_key=list_ggtj.get(position).getKey();
                                            ggtj_value=list_mx.get(position2).getValue();

                                            page="1";
                                            listAdapter = null;
                                            hxsl();
                                        }

                                    }
                                });
                            }
                        }
                    });
                }else{
                    Toast.makeText(DoorModelActivity.this, ""+publicConditionsBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Builds the filter map, posts it to the count endpoint and, on success, stores the total in
     * jg_num and calls netData for the page named in page. Every filter handler and both reload
     * paths go through here rather than calling netData directly.
     */
    private void hxsl() {
        // Clears the no-more-data state that loadMore may have set under the previous filters, so
        // pulling up works again.
        refresh.setNoMoreData(false);//筛选变了，可以再往后翻
        Map<String, String> map = new HashMap<>();
        // Empty names are left out of the map, so the server only sees the filters that are
        // actually set.
        if (fl_1.equals("")){
        }else{
            map.put("fl1",fl_1);
        }
        if (fl_2.equals("")){
        }else{
            map.put("fl2",fl_2);
        }
        if (fl_3.equals("")){
        }else{
            map.put("fl3",fl_3);
        }
        if (gjz.equals("")){
        }else{
            map.put("gjz",gjz);
        }
        if (wjgs.equals("")){
        }else{
            map.put("wjgs",wjgs);
        }

        // Each active sort adds its own key with the value "0". Since px() keeps at most one flag
        // set, at most one sort key is sent.
        if (px_fbsj.equals("1")) {
            map.put("fbsj","0");
        }

        if (px_mk.equals("1")) {
            map.put("mk","0");
        }

        if (px_js.equals("1")) {
            map.put("js","0");
        }

        if (px_mj.equals("1")) {
            map.put("mj","0");
        }
        if (px_xj.equals("1")) {
            map.put("sj","0");
        }
        if (px_gzd.equals("1")) {
            map.put("gzd","0");
        }
        //资料类型
        if (vip!=1||wysc!=1||yxzl!=1||yhzj!=1){
            if (vip==2){
                map.put("datatype","1");
            }
            if (wysc==2){
                map.put("datatype","2");

            }
            if (yxzl==2){
                map.put("datatype","3");
            }
            if (yhzj==2){
                map.put("datatype","4");

            }
        }

        if (ggtj_key!=""&&ggtj_value!=""){
            map.put(ggtj_key,ggtj_value);
        }

        if (bslp_key!=""&&bslp_value!=""){
            map.put(bslp_key,bslp_value);
        }

        if (dcgc_key!=""&&dcgc_value!=""){
            map.put(dcgc_key,dcgc_value);
        }
        // Every caller sets page to "1" before calling here, and at startup it is already "1", so
        // the count always goes with a first-page query.
        map.put("page", page);
        map.put("uid", userId);
        // The JSONObject is built only to log the parameters. The request itself uses the map.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数："+json);

        OkHttpUtils.post().url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getDataNum.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa","户型数量："+e);
                // On failure the network-error view is shown and the spinner hidden. Tapping that
                // view starts the delayed full reload in onClick.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa","户型数量："+response);
                Gson gson=new Gson();
                JingguanNumBean numBean = gson.fromJson(response, JingguanNumBean.class);
                // jg_num is stored before netData runs, so loadMore compares against the total for
                // the current filters. Any other state shows the message and skips the list
                // request.
                if (numBean.getState()==0){

                    jg_num=numBean.getData().getDatanum();
                    netData();
                }else{
                    Toast.makeText(DoorModelActivity.this, ""+numBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Requests one page of records with the current filters. For page "1" it replaces the grid's
     * adapter; for later pages it appends. It then rebuilds the flat image list and the click
     * handler from every loaded record.
     */
    private void netData() {
        recyclerView.setVisibility(View.VISIBLE);
        // The spinner stays visible until the success branch or onError hides it. A non-zero state
        // hides neither.
        progress.setVisibility(View.VISIBLE);
        Map map = new HashMap<>();

        if (fl_1.equals("")){
        }else{
            map.put("fl1",fl_1);
        }
        if (fl_2.equals("")){
        }else{
            map.put("fl2",fl_2);
        }
        if (fl_3.equals("")){
        }else{
            map.put("fl3",fl_3);
        }
        if (gjz.equals("")){
        }else{
            map.put("gjz",gjz);
        }
        if (wjgs.equals("")){
        }else{
            map.put("wjgs",wjgs);
        }

        // The list request uses these sort keys, each sent with the value "0" when its flag is
        // "1".
        if (px_fbsj.equals("1")) {
            map.put("fbsj","0");
        }

        if (px_mk.equals("1")) {
            map.put("mkpx","0");
        }

        if (px_js.equals("1")) {
            map.put("jspx","0");
        }

        if (px_mj.equals("1")) {
            map.put("mjpx","0");
        }
        if (px_xj.equals("1")) {
            map.put("sjpx","0");
        }
        if (px_gzd.equals("1")) {
            map.put("gzd","0");
        }


        //资料类型
        if (vip!=1||wysc!=1||yxzl!=1||yhzj!=1){
            if (vip==2){
                map.put("datatype","1");
            }
            if (wysc==2){
                map.put("datatype","2");
            }
            if (yxzl==2){
                map.put("datatype","3");
            }
            if (yhzj==2){
                map.put("datatype","4");
            }
        }
        if (ggtj_key!=""&&ggtj_value!=""){
            map.put(ggtj_key,ggtj_value);
        }

        if (bslp_key!=""&&bslp_value!=""){
            map.put(bslp_key,bslp_value);
        }

        if (dcgc_key!=""&&dcgc_value!=""){
            map.put(dcgc_key,dcgc_value);
        }
        // uid is left out for a signed-out user, whose stored id is empty.
        if (userId.equals("")){
        }else{
            map.put("uid",userId);
        }

        map.put("page", page);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数："+json);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.host.example/API_System/api_Android/archData/ad_HuXing/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa","--户型列表--"+e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (response.length()>3000){

                            for (int i=0;i<response.length();i=i+3000){

                                if (i+3000<response.length()){
                                    Log.e("waa"+i,"户型列表："+response.substring(i,i+3000));
                                }else{
                                    Log.e("waa"+i,"户型列表："+response.substring(i,response.length()));
                                }
                            }
                        }else{
                            Log.e("waa","户型列表："+response);
                        }
                        Gson gson = new Gson();
                        DoorModelListBean doorModelListBean = gson.fromJson(response, DoorModelListBean.class);
                        if (doorModelListBean.getState()==0) {
                            // Holds only the records of this page. Page 1 builds the adapter from
                            // it, and later pages pass it to loadData.
                            final List<DoorModelListBean.DataBean.HxlistBean> list_hx = new ArrayList<>();
                            list_hx.addAll(doorModelListBean.getData().getHxlist());
                            progress.setVisibility(View.GONE);
                            networkErrorView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (page.equals("1") && progress != null && recyclerView != null) {
                                progress.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            //刷新数据
                            if (doorModelListBean.getData() != null) {
                                // loadMore requests a later page only while listAdapter is
                                // non-null, and this call appends the new records to it.
                                if (!page.equals("1")) {    //page！=1表示滑动下来的加载更多
                                    listAdapter.loadData(list_hx);  //追加数据
                                }
                                // A first-page response starts a new result set, so earlier
                                // records are dropped before this page's records are added.
                                if (page.equals("1")){      //page==1表示再次单条件搜索
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_hx);
                                // One bean is created per image, not per record. Example: records
                                // with 3 and 2 images give 5 beans, with positions "1/3", "2/3",
                                // "3/3", "1/2", "2/2" and TopNum values 1, 1, 1, 2, 2.
                                final List<HxImgShowBean> imageInfoList = new ArrayList<>();
                                for (int i = 0;i<imgDataBeans.size();i++) {
                                    for (int j=0;j<imgDataBeans.get(i).getBigImgs().size();j++) {
                                HxImgShowBean hxImgShowBean = new HxImgShowBean();
                                hxImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));//原图
                                hxImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));//缩略图
                                // Each bean carries jg_num as a string, so every image knows the
                                // total number of records under the current filters.
                                hxImgShowBean.setAllData(""+jg_num);
                                hxImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                hxImgShowBean.setTitle(imgDataBeans.get(i).getZlname());
                                hxImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                hxImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                hxImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                hxImgShowBean.setM_id(""+imgDataBeans.get(i).getId());
                                hxImgShowBean.setXmid(""+imgDataBeans.get(i).getXmid());
                                hxImgShowBean.setMk(""+imgDataBeans.get(i).getMk());
                                hxImgShowBean.setJs(""+imgDataBeans.get(i).getJs());
                                hxImgShowBean.setMs(""+imgDataBeans.get(i).getMs());
                                hxImgShowBean.setLx(""+imgDataBeans.get(i).getLx());
                                hxImgShowBean.setJzfg(""+imgDataBeans.get(i).getJzfg());
                                hxImgShowBean.setZjzt(""+imgDataBeans.get(i).getZjzt());
                                hxImgShowBean.setIszj(""+imgDataBeans.get(i).getIszj());
                                hxImgShowBean.setTgtgnum(""+imgDataBeans.get(i).getTgtgnum());
                                hxImgShowBean.setBigImageList(imgDataBeans.get(i).getBigImgs());//原图
                                hxImgShowBean.setDownSHow((j+1)   + "/" + imgDataBeans.get(i).getBigImgs().size());//当前张数/总张数
                                hxImgShowBean.setTopNum(i+1);
                                // Each bean gets a copy of the current page and every filter field
                                // as they were when this response arrived.
                                hxImgShowBean.setPage(page);
                                hxImgShowBean.setFl_1(fl_1);
                                hxImgShowBean.setFl_2(fl_2);
                                hxImgShowBean.setFl_3(fl_3);
                                hxImgShowBean.setVip(""+vip);
                                hxImgShowBean.setWysc(""+wysc);

                                hxImgShowBean.setGjz(gjz);
                                hxImgShowBean.setWjgs(wjgs);

                                hxImgShowBean.setPx_fbsj(px_fbsj);
                                hxImgShowBean.setPx_gzd(px_gzd);
                                hxImgShowBean.setPx_js(px_js);
                                hxImgShowBean.setPx_mj(px_mj);
                                hxImgShowBean.setPx_mk(px_mk);
                                hxImgShowBean.setPx_xj(px_xj);

                                hxImgShowBean.setGgtj_key(ggtj_key);
                                hxImgShowBean.setGgtj_value(ggtj_value);
                                hxImgShowBean.setBslp_key(bslp_key);
                                hxImgShowBean.setBslp_value(bslp_value);
                                hxImgShowBean.setDcgc_key(dcgc_key);
                                hxImgShowBean.setDcgc_value(dcgc_value);

                                imageInfoList.add(hxImgShowBean);
                            }
                                }
                                // One id per record, in the same order as imgDataBeans, so an
                                // adapter position also indexes this list.
                                final List<String> idList = new ArrayList<>();
                                for (int i = 0;i<imgDataBeans.size();i++) {
                                    String imgId = "" + imgDataBeans.get(i).getId();
                                    idList.add(imgId);
                                }
                                // Only a first-page response installs a new adapter: two staggered
                                // columns, no gap handling and no item animator. Later pages reuse
                                // the adapter created here.
                                if (page.equals("1")) {
                                    listAdapter = new DoorModelListAdapter(DoorModelActivity.this, list_hx);
                                    final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }

                                // The listener is set again after every response, so it closes
                                // over the newest imageInfoList and idList, which now include the
                                // records just added.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {
                                        // The image index is the number of images in all earlier
                                        // records. Example: tapping position 1 when record 0 has 3
                                        // images gives startIndex 3, the first image of record 1.
                                        int startIndex = 0;
                                        for (int k = 0; k < position; k++) {
                                            startIndex += imgDataBeans.get(k).getBigImgs().size();
                                        }
                                        HxImgView.getInstance()
                                                .setContext(DoorModelActivity.this)
                                                .setIndex(startIndex)
                                                .setImgRid(idList.get(position))
                                                .setImageInfoList(imageInfoList)  //图片详情集合
                                                .setShowDownButton(true)   //是否显示下载按钮
                                                .setLoadStrategy(HxImgView.LoadStrategy.AlwaysOrigin)    //大图查看默认加载策略
                                                .setFolderName("BigImageViewDownload")    //保存的文件夹名
                                                .setScaleLevel(1, 2, 3)    //点击切换缩放等级
                                                .setZoomTransitionDuration(300)  //动画时长
                                                .setShowCloseButton(true)    //是否显示关闭按钮
                                                .setEnableDragClose(true)    //拖动图片关闭
                                                .setEnableClickClose(true)       //点击关闭
                                                .start();
                                    }
                                });
                            }
                        }
                        else {
                            Toast.makeText(DoorModelActivity.this, ""+ doorModelListBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Handles the bound header, drawer, overlay and status views. Every filter change here resets
     * page and listAdapter before calling hxsl, just like the grid handlers.
     */
    @OnClick({R.id.iv_back, R.id.ll_paixv, R.id.iv_chouti, R.id.ll_vip, R.id.ll_paixv_heibanjing,
            R.id.ll_wangyou_shangchuan,R.id.zl_leiixng,R.id.rl_sousuo,
            R.id.ll_woyao_zhengji,R.id.network_error_view,R.id.empty_view})

    public void onClick(View view) {
        switch (view.getId()){
            // Clears the option lists because their loaders only append, then reloads the
            // category, format and keyword options and the list. The three condition groups are
            // not reloaded on this path.
            case R.id.empty_view:
                list_moren_leixing.clear();
                list_fenji_1_leixing.clear();
                list_fenji_2_leixing.clear();
                list_fenji_3_leixing.clear();
                list_wjge.clear();

                leixing();
                // Registers a new load-more listener, replacing the current one. paixv also builds
                // a new sort adapter.
                loadMore();
                paixv();
                wenjiangeshi();
                gjz();

                hxsl();
                break;
            case R.id.rl_sousuo:
                startActivity(new Intent(DoorModelActivity.this,HxbdSearchActivity.class));
                break;
            case R.id.zl_leiixng:
                dialog_zllx();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chouti:
                // The drawer opens from the end edge, where the filter grids sit.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.ll_paixv:
                // Toggles the sort overlay. Tapping its backdrop or choosing a sort closes it
                // again.
                if (rlPaixvHeibeijing.getVisibility()==View.VISIBLE){
                    rlPaixvHeibeijing.setVisibility(View.GONE);
                }else{
                    rlPaixvHeibeijing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_paixv_heibanjing:
                rlPaixvHeibeijing.setVisibility(View.GONE);
                break;
            // Selecting vip turns off wysc and resets its icon. yxzl and yhzj are left unchanged.
            // Either toggle direction refetches from page 1.
            case R.id.ll_vip:
                if (vip==1){
                    vip=2;
                    ivVip.setImageResource(R.mipmap.icon_zhifuyixuan);
                    wysc=1;
                    ivWangyouShangchuan.setImageResource(R.mipmap.yuan);
                }else{
                    vip=1;
                    ivVip.setImageResource(R.mipmap.yuan);
                }

                page="1";
                listAdapter = null;
                hxsl();
                break;
            // Mirrors the vip toggle: selecting this turns vip off, and deselecting it touches
            // only its own flag and icon.
            case R.id.ll_wangyou_shangchuan:
                if (wysc==1){
                    wysc=2;
                    ivWangyouShangchuan.setImageResource(R.mipmap.icon_zhifuyixuan);
                    vip=1;
                    ivVip.setImageResource(R.mipmap.yuan);
                }else{
                    wysc=1;
                    ivWangyouShangchuan.setImageResource(R.mipmap.yuan);
                }

                page="1";
                listAdapter = null;
                hxsl();
                break;
            case R.id.ll_woyao_zhengji:
                // The stored user is read again because a sign-in may have happened since
                // onCreate.
                uname = SharedPreferenceUtil.getStringData("userName");
                userId = SharedPreferenceUtil.getStringData("userId");
                // A signed-out user sees a prompt instead. Confirming dismisses it and opens the
                // login screen. The return leaves the method just as the break below would.
                if (userId.equals("")){
                    //判断是否需要登录
                    new CommomDialog(this, R.style.dialog, "请先登录！",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        startActivity(new Intent(DoorModelActivity.this,LoginActivity.class));
                                    }
                                }
                            }).setTitle("提示").show();
                    return;
                }else{
                    // The extra passes the type label to the collection screen.
                    Intent intent = new Intent(this, MyZhengjiActivity.class);
                    intent.putExtra("type", "户型");
                    startActivity(intent);
                }
                break;
            case R.id.network_error_view:
                // Shows the spinner, waits 1500 ms on a worker thread, then switches back with
                // runOnUiThread, since the reload touches views and adapters. Unlike the
                // empty-view path, this one also reloads the three condition groups, and it keeps
                // the existing load-more listener.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    list_moren_leixing.clear();
                                    list_fenji_1_leixing.clear();
                                    list_fenji_2_leixing.clear();
                                    list_fenji_3_leixing.clear();
                                    list_wjge.clear();

                                    leixing();
                                    paixv();
                                    wenjiangeshi();
                                    gjz();

                                    bslp();
                                    dcgc();
                                    ggtj();

                                    hxsl();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }
    /**
     * Shows the data-type picker. Each of its five rows sets the four flags so that at most one is
     * 2, updates the header label, refetches from page 1 and closes the dialog.
     */
    private void dialog_zllx() {
        final Dialog dialog = new Dialog(this, R.style.MyDiaLogBackground);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_hx_zllx, null);
        final LinearLayout ll_quanbu_leixing = (LinearLayout) view.findViewById(R.id.ll_quanbu_leixing);
        final LinearLayout ll_vip = (LinearLayout) view.findViewById(R.id.ll_vip);
        final LinearLayout ll_wangyou_shangchuan = (LinearLayout) view.findViewById(R.id.ll_wangyou_shangchuan);
        final LinearLayout ll_youxuan_ziliao = (LinearLayout) view.findViewById(R.id.ll_youxuan_ziliao);
        final LinearLayout ll_yonghu_zhengji = (LinearLayout) view.findViewById(R.id.ll_yonghu_zhengji);

        final ImageView iv_quanbu_leixing = (ImageView) view.findViewById(R.id.iv_quanbu_leixing);
        final ImageView iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
        final ImageView iv_wangyou_shangchuan = (ImageView) view.findViewById(R.id.iv_wangyou_shangchuan);
        final ImageView iv_youxuan_ziliao = (ImageView) view.findViewById(R.id.iv_youxuan_ziliao);
        final ImageView iv_yonghu_zhengji = (ImageView) view.findViewById(R.id.iv_yonghu_zhengji);
        //======================1未选，2已选===============================
        if (vip==2){
            iv_vip.setImageResource(R.mipmap.icon_zhifuyixuan);
        }
        if (wysc==2){
            iv_wangyou_shangchuan.setImageResource(R.mipmap.icon_zhifuyixuan);
        }
        if (yxzl==2){
            iv_youxuan_ziliao.setImageResource(R.mipmap.icon_zhifuyixuan);
        }
        if (yhzj==2){
            iv_yonghu_zhengji.setImageResource(R.mipmap.icon_zhifuyixuan);
        }
        // Choosing all types sets every flag back to 1, so both request builders skip datatype.
        ll_quanbu_leixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_quanbu_leixing.setImageResource(R.mipmap.icon_zhifuyixuan);
                iv_vip.setImageResource(R.mipmap.yuan);
                iv_wangyou_shangchuan.setImageResource(R.mipmap.yuan);
                iv_youxuan_ziliao.setImageResource(R.mipmap.yuan);
                iv_yonghu_zhengji.setImageResource(R.mipmap.yuan);

                tvZiliaoLeixing.setText("全部资料");
                vip=1;
                wysc=1;
                yxzl=1;
                yhzj=1;
                page="1";
                listAdapter=null;
                hxsl();

                dialog.dismiss();
            }
        });
        // Unlike the header toggle, this row sets yxzl and yhzj to 1 as well, so vip is the only
        // type left selected.
        ll_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_quanbu_leixing.setImageResource(R.mipmap.yuan);
                iv_vip.setImageResource(R.mipmap.icon_zhifuyixuan);
                iv_wangyou_shangchuan.setImageResource(R.mipmap.yuan);
                iv_youxuan_ziliao.setImageResource(R.mipmap.yuan);
                iv_yonghu_zhengji.setImageResource(R.mipmap.yuan);
                tvZiliaoLeixing.setText("vip");

                vip=2;
                wysc=1;
                yxzl=1;
                yhzj=1;
                page="1";
                listAdapter=null;
                hxsl();

                dialog.dismiss();
            }
        });
        ll_wangyou_shangchuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_quanbu_leixing.setImageResource(R.mipmap.yuan);
                iv_vip.setImageResource(R.mipmap.yuan);
                iv_wangyou_shangchuan.setImageResource(R.mipmap.icon_zhifuyixuan);
                iv_youxuan_ziliao.setImageResource(R.mipmap.yuan);
                iv_yonghu_zhengji.setImageResource(R.mipmap.yuan);
                tvZiliaoLeixing.setText("网友上传");

                vip=1;
                wysc=2;
                yxzl=1;
                yhzj=1;
                page="1";
                listAdapter=null;
                hxsl();

                dialog.dismiss();
            }
        });
        ll_youxuan_ziliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_quanbu_leixing.setImageResource(R.mipmap.yuan);
                iv_vip.setImageResource(R.mipmap.yuan);
                iv_wangyou_shangchuan.setImageResource(R.mipmap.yuan);
                iv_youxuan_ziliao.setImageResource(R.mipmap.icon_zhifuyixuan);
                iv_yonghu_zhengji.setImageResource(R.mipmap.yuan);
                tvZiliaoLeixing.setText("优选资料");

                vip=1;
                wysc=1;
                yxzl=2;
                yhzj=1;

                page="1";
                listAdapter=null;
                hxsl();

                dialog.dismiss();
            }
        });
        ll_yonghu_zhengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_quanbu_leixing.setImageResource(R.mipmap.yuan);
                iv_vip.setImageResource(R.mipmap.yuan);
                iv_wangyou_shangchuan.setImageResource(R.mipmap.yuan);
                iv_youxuan_ziliao.setImageResource(R.mipmap.yuan);
                iv_yonghu_zhengji.setImageResource(R.mipmap.icon_zhifuyixuan);
                tvZiliaoLeixing.setText("用户征集");

                vip=1;
                wysc=1;
                yxzl=1;
                yhzj=2;
                page="1";
                listAdapter=null;
                hxsl();

                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // A colour value of 0 is fully transparent, so only the inflated layout is drawn around
        // the rows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        WindowManager m = getWindowManager();
        Display defaultDisplay = m.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: on a display 1080 pixels wide the dialog is 702 pixels wide, since 1080 × 0.65
        // = 702 after the cast to int.
        lp.width = (int) (defaultDisplay.getWidth() * 0.65);//宽度为屏幕宽度的65%
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * The back key closes the open drawer first, then the sort overlay, and only then finishes the
     * activity. Returning true means the default back handling never runs for this key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The drawer panel is looked up by id on each key press instead of through a bound
            // field, and its visibility decides whether the drawer is treated as open.
            RelativeLayout rl_start_drawer = (RelativeLayout) this.findViewById(R.id.start_drawer);
            RelativeLayout rl_paixv_heibeijing = (RelativeLayout) this.findViewById(R.id.rl_paixv_heibeijing);
            if(rl_start_drawer.getVisibility() == View.VISIBLE)
            {
                drawerLayout.closeDrawer(rl_start_drawer);
                Log.e("waa","隐藏滑动菜单");
            }else if(rl_paixv_heibeijing.getVisibility() == View.VISIBLE){
                rlPaixvHeibeijing.setVisibility(View.GONE);
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
