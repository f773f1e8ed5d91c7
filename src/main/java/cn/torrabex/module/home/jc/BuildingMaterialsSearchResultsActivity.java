/*
 * Runs three keyword searches one after another and shows one tab for each search that returned
 * data. Each search is a POST to the same endpoint with the same parameters except "t" (1, 2, 3).
 * Each step appends its result to its own list and then starts the next step from its callback, on
 * success and on error alike, so one failed request does not stop the chain. After the third step,
 * info() builds the tabs. It adds a fragment and a title only for lists that are not empty, in the
 * fixed order list_al, list_cp, list_sj.
 */
package cn.torrabex.module.home.jc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.fragment.jc.sousuo.JcSearchCaseFragment;
import cn.torrabex.fragment.jc.sousuo.JcSearchGoodsFragment;
import cn.torrabex.fragment.jc.sousuo.JcSearchMerchantsFragment;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 *
 * 搜索结果
 */
public class BuildingMaterialsSearchResultsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Keyword read from the "keys" extra and sent as parameter "s" in all three requests; it is
     * null if the extra was not supplied.
     */
    String keys;
    /**
     * Filled by the t=1 response; only its size is read, to decide whether jcSearchCaseFragment
     * gets a tab.
     */
    List<BuildingMaterialsDataBean.ContBean.AnliBean.AnliDataBean> list_al=new ArrayList<>();
    JcSearchCaseFragment jcSearchCaseFragment=new JcSearchCaseFragment();

    List<BuildingMaterialsDataBean.ContBean.CpBean.DataBean> list_cp=new ArrayList<>();
    JcSearchGoodsFragment jcSearchGoodsFragment=new JcSearchGoodsFragment();

    List<BuildingMaterialsDataBean.ContBean.ClsBean.DataBeanX> list_sj=new ArrayList<>();
    JcSearchMerchantsFragment jcSearchMerchantsFragment=new JcSearchMerchantsFragment();

    /**
     * fragments and titles are parallel lists: the adapter reads both by the same position, so
     * info() must always add to them in pairs.
     */
    List<Fragment> fragments=new ArrayList<>();
   List<String>titles=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_materials_search_results);
        ButterKnife.bind(this);
        tvName .setText("搜索结果");
        keys=getIntent().getStringExtra("keys");
        data();

    }

    /**
     * Starts the chain only; chanpin(), shangjai() and info() are each called from the previous
     * request's callback.
     */
    private void data() {
        anli();

    }

    private void anli() {
        // "t" is the only parameter that differs between the three steps; "p" is fixed at the
        // first page, and "l", "d" and "f" are fixed at "0".
        Map<String, String> map = new HashMap<>();
        map.put("t", "1");//方式为1
        map.put("p", "1");
        map.put("s", keys);
        map.put("l", "0");
        map.put("d", "0");
        map.put("f", "0");
        // The JSONObject is built only for the log line; the request sends the map as form
        // parameters.
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://api.materials-search.example/app/newdata/product/homePage.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "搜索案例--" + e + "--");
                        // On failure, list_al stays empty and the chain moves on, so the first tab
                        // is simply left out.
                        chanpin();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "搜索页案例：**" + response+"**");
                          // All three steps parse into the same bean type but read different
                          // branches: getAnli() here, getCp() and getCls() in the next two steps.
                          BuildingMaterialsDataBean dataBean=new Gson().fromJson(response,BuildingMaterialsDataBean.class);
                         list_al.addAll(dataBean.getCont().getAnli().getData());
                        chanpin();
                    }

                });

    }
    /**
     * Second step (t=2): appends to list_cp, then calls shangjai() on success or error.
     */
    private void chanpin(){
         Map<String, String> map = new HashMap<>();
        map.put("t", "2");//方式为2
        map.put("p", "1");
        map.put("s", keys);
        map.put("l", "0");
        map.put("d", "0");
        map.put("f", "0");
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://api.materials-search.example/app/newdata/product/homePage.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "产品--" + e + "--");
                        shangjai();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "搜索页产品：**" + response+"**");
                             BuildingMaterialsDataBean dataBean=new Gson().fromJson(response,BuildingMaterialsDataBean.class);
                             list_cp.addAll(dataBean.getCont().getCp().getData());

                             shangjai();
                    }

                });
    }

    /**
     * Third step (t=3): appends to list_sj, then calls info() on success or error.
     */
    private void shangjai(){
        Map<String, String> map = new HashMap<>();
        map.put("t", "3");//方式为3
        map.put("p", "1");
        map.put("s", keys);
        map.put("l", "0");
        map.put("d", "0");
        map.put("f", "0");
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://api.materials-search.example/app/newdata/product/homePage.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "厂家--" + e + "--");
                        info();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "搜索页商家：**" + response+"**");
                             BuildingMaterialsDataBean dataBean=new Gson().fromJson(response,BuildingMaterialsDataBean.class);
                            list_sj.addAll(dataBean.getCont().getCls().getData());

                            info();



                    }

                });

    }

    /**
     * Example: list_al empty, list_cp with 5 items, list_sj with 2 items gives fragments [goods,
     * merchants] and titles ["产品", "商家"], so position 0 is the goods tab. If all three are empty,
     * getCount() returns 0 and no tabs appear. Each fragment gets the keyword through sousuo(keys)
     * before it is shown.
     */
    private void info(){
        if (list_al.size()>0){//判断案例是否有值
            jcSearchCaseFragment.sousuo(keys);
            fragments.add(jcSearchCaseFragment);
            titles.add("案例");
        }
        if (list_cp.size()>0){
            fragments.add(jcSearchGoodsFragment);
            titles.add("产品");
            jcSearchGoodsFragment.sousuo(keys);
        }
        if (list_sj.size()>0){
            jcSearchMerchantsFragment.sousuo(keys);
            fragments.add(jcSearchMerchantsFragment);
            titles.add("商家");
        }
            // getItem returns the fragment instances created with the activity rather than new
            // ones, so the keyword set by sousuo stays on them.
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);

                }
                @Override
                public int getCount() {
                    return fragments.size();
                }
                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    super.destroyItem(container, position, object);
                }
                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });
            tabLayout.setupWithViewPager(viewPager);
            // Keeps up to two pages on each side of the current one alive; with at most three
            // tabs, every page stays created.
            viewPager.setOffscreenPageLimit(2);


    }



    /**
     * The back icon closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:

        }
    }

}
