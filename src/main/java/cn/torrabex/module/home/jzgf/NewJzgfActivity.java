/*
 * Builds a tabbed pager of fragments from a server list. When the activity is created, it posts
 * the stored user id to a list endpoint. On response it fills two parallel lists: one fixed 收藏/常用
 * page comes first, then one page per parsed entry, each given its name as the "zymc" argument.
 * Only then does it attach an adapter that reads those lists and link the tab strip to the pager.
 * The back icon finishes the screen and the search bar opens JzgfSearchActivity.
 */
package cn.torrabex.module.home.jzgf;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.JzgfNewBean;
import cn.torrabex.fragment.jzgf.ScGfFragment;
import cn.torrabex.fragment.jzgf.ZyGfFragment;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewJzgfActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * fragments and titles are parallel: titles at index i is the tab label of fragments at index
     * i, and the adapter reads both by the same position, so they must always grow together.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Read once when the activity object is constructed, before onCreate runs, so a later change
     * to the stored value is not picked up by this screen.
     */
    String userId = SharedPreferenceUtil.getStringData("userId");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_jzgf);
        ButterKnife.bind(this);

        data();
    }

    /**
     * Each call appends to fragments and titles without clearing them first, so the pages depend
     * on this running once per activity.
     */
    private void data() {
        OkHttpUtils.post().url("https://www.app-server.example/app/newdata/norm/zylist_v2.ashx")
                .addParams("userId", userId)
                .tag(this).build().execute(new StringCallback() {
            // A failed request adds nothing and never calls info(), so the pager stays without an
            // adapter and no tabs appear.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The fixed page is added before the response is parsed so it always sits at
                // position 0; with two entries in the response the tabs read 收藏/常用, first entry,
                // second entry.
                Bundle bundle = new Bundle();
                bundle.putString("zymc", "收藏/常用");
                ScGfFragment scGfFragment = new ScGfFragment();
                scGfFragment.setArguments(bundle);
                fragments.add(scGfFragment);
                titles.add("收藏/常用");
                JzgfNewBean jzgfNewBean = new Gson().fromJson(response, JzgfNewBean.class);
                for (int i = 0; i < jzgfNewBean.getGfzy().size(); i++) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("zymc", jzgfNewBean.getGfzy().get(i).getZymc());
                    ZyGfFragment zyGfFragment = new ZyGfFragment();
                    zyGfFragment.setArguments(bundle2);
                    fragments.add(zyGfFragment);
                    titles.add(jzgfNewBean.getGfzy().get(i).getZymc());
                }
                // Called only after both lists are complete, because the adapter's getCount and
                // getPageTitle read them directly.
                info();
            }
        });
    }

    private void info() {
        // getItem returns the instances already held in the list instead of creating new ones, so
        // each page keeps the arguments set above.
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
        // The tabs are built from getPageTitle, which is why titles must have an entry for every
        // fragment.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // ViewPager treats a limit below 1 as its default of 1, so the neighbouring page is still
        // kept alive.
        viewPager.setOffscreenPageLimit(0);
    }

    @OnClick({R.id.iv_back, R.id.rl_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sousuo:
                startActivity(new Intent(this, JzgfSearchActivity.class));
                break;
            default:
                break;
        }
    }

}
