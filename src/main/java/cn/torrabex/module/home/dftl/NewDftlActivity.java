/*
 * Hosts two pages in a ViewPager linked to a TabLayout: DftlScFragment at index 0 and DftlFragment
 * at index 1. If the stored userId is empty, it opens index 1 directly. Otherwise it posts the
 * stored user name and picks index 0 or 1 depending on whether the returned sclist has entries.
 * The search bar opens DftlSearchActivity.
 */
package cn.torrabex.module.home.dftl;

import android.content.Intent;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.DftlListBean;
import cn.torrabex.fragment.dftl.DftlFragment;
import cn.torrabex.fragment.dftl.DftlScFragment;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewDftlActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * fragments and titles are parallel lists: the same index gives a page and its tab title, so
     * they must be added in pairs.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Both values are read when the activity object is constructed, before onCreate runs.
     */
    String userId = SharedPreferenceUtil.getStringData("userId");
    String uname = SharedPreferenceUtil.getStringData("userName");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dftl);
        ButterKnife.bind(this);
        data();
    }

    private void data() {

        // The order of these adds fixes the indices that info() passes to setCurrentItem.
        fragments.add(new DftlScFragment());
        titles.add("我的收藏");
        fragments.add(new DftlFragment());
        titles.add("地方条例");
        info();
    }

    private void info() {

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances from the list rather than creating a fragment per
                // call.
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
        // The tabs are created from getPageTitle, so this call comes after the adapter is set.
        tabLayout.setupWithViewPager(viewPager);

        // With an empty userId no request is made, and the pager opens on index 1.
        if (userId.equals("")){
            viewPager.setCurrentItem(1);
        }else{
            Map<String, String> map = new HashMap<>();
            map.put("username", uname);
            OkHttpUtils.post().url("https://www.dataportal.example/app/newdata/dftl/tlareaV2.ashx").params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure no page is selected, so the pager stays on the page it already
                    // shows.
                    Log.e("waa", "地方条例：" + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("waa", "地方条例：" + response);
                    DftlListBean dftlListBean = new Gson().fromJson(response, DftlListBean.class);
                    // An empty sclist selects index 1; any entries select index 0.
                    if (dftlListBean.getSclist().size() == 0) {
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }

                }
            });
        }


        viewPager.setOffscreenPageLimit(0);

    }

    @OnClick({R.id.iv_back, R.id.rl_sousuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the search screen; this activity stays open underneath it.
            case R.id.rl_sousuo:
                startActivity(new Intent(this, DftlSearchActivity.class));
                break;
        }
    }
}
