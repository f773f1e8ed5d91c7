/*
 * Shows a company detail screen with a header, a follow button and a row of tabbed pages. onCreate
 * reads the id and gsmc extras, then data() posts cid and uid to the company info endpoint. The
 * reply fills the header: cover, logo, name, the llcs text and the follow button. For each menu
 * entry whose name matches one of seven known labels, it adds a fragment and a matching title, and
 * info() then hands both lists to the pager and tab layout. Tapping follow posts add or del based
 * on is_guanzhu and flips that state on success, or asks for a login when uid is empty.
 */
package cn.torrabex.module.home.yxpp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.BeandDataBean;
import cn.torrabex.bean.GuanzhuBean;
import cn.torrabex.fragment.yxpp.EnterpriseHonorFragment;
import cn.torrabex.fragment.yxpp.InformationFragment;
import cn.torrabex.fragment.yxpp.IntroductionFragment;
import cn.torrabex.fragment.yxpp.PartnersFragment;
import cn.torrabex.fragment.yxpp.ProjectCaseFragment;
import cn.torrabex.fragment.yxpp.RecruitmentFragment;
import cn.torrabex.fragment.yxpp.TeamFragment;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

//品牌中心
public class BrandDataActivity extends AppCompatActivity {
    /**
     * Both come from the starting Intent; id is sent as cid and gsid in the requests, and id and
     * gsmc are copied into the arguments of every tab fragment.
     */
    String gsmc,id;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_fengmiantu)
    ImageView ivFengmiantu;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_liulanliang)
    TextView tvLiulanliang;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.rl_guanzhu)
    RelativeLayout rlGuanzhu;
    /**
     * fragments and titles are parallel lists: entry i of one belongs with entry i of the other,
     * because the adapter reads both by the same position, so they must always be appended
     * together.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Holds the isgz value from the info reply and stays null until that reply arrives; "0" means
     * the button shows 关注 and the next tap sends add, while any other value sends del.
     */
    String is_guanzhu;
    /**
     * Read once when the activity is constructed and read again in onResume, so a login finished
     * on another screen is picked up before the next tap.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_data);
        // Binding has to follow setContentView, or the annotated view fields would have no views
        // to bind to.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        gsmc = intent.getStringExtra("gsmc");
        Log.e("waa", "cid："+id);

        // The request is asynchronous, so the header and pager stay empty until onResponse runs.
        data();
    }

    private void data() {
        Map<String, String> map = new HashMap<>();
        map.put("cid",id);
        map.put("uid",uid);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.buildportal.example/app/newdata/Company/companyInfo.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--品牌详情："+e);
                    }

                    @Override
                    public void onResponse(String response, int ide) {
                        // The reply can arrive after the user has left the screen; Glide refuses
                        // loads for a destroyed activity, so the callback stops before touching
                        // any view.
                        if (isDestroyed()) {
                            return;
                        }
                        Log.e("waa", "**品牌详情："+response);

                        BeandDataBean beandDataBean = new Gson().fromJson(response, BeandDataBean.class);
                        // The server gives image paths relative to the site; an empty toppic
                        // collapses the cover and moves the logo, and otherwise the host is
                        // prefixed before loading.
                        if (beandDataBean.getToppic().equals("")){
                            title_yangshi();
                        }else {
                            Glide.with(BrandDataActivity.this).load("https://www.buildportal.example"+beandDataBean.getToppic()).into(ivFengmiantu);
                        }
                        Glide.with(BrandDataActivity.this).load("https://www.buildportal.example"+beandDataBean.getLogo1()).into(ivLogo);

                        tvName.setText(beandDataBean.getGsmc());
                           tvLiulanliang.setText(beandDataBean.getLlcs());

                        is_guanzhu = beandDataBean.getIsgz();
                        // Uses the same "0" versus other test as guanzhu(), so the label shown
                        // always matches the action the next tap will send.
                        if (beandDataBean.getIsgz().equals("0")){
                            tvGuanzhu.setText("关注");
                            tvGuanzhu.setTextColor(Color.parseColor("#FFFFFF"));
                            rlGuanzhu.setBackgroundResource(R.drawable.guanzhu);
                        }else {
                            tvGuanzhu.setText("已关注");
                            tvGuanzhu.setTextColor(Color.parseColor("#CCCCCC"));
                            rlGuanzhu.setBackgroundResource(R.drawable.zxkt_fl_item);
                        }
                        // Tabs follow the order of the server menu, not a fixed order. For
                        // example, a menu of 资讯, 简介 and an unknown name gives two tabs, 资讯 then
                        // 简介, and the unknown name is skipped. A name that appears twice gives two
                        // tabs.
                        for (int i=0;i<beandDataBean.getMenu().size();i++){
                            if (beandDataBean.getMenu().get(i).getMenu_name().equals("简介")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",id);
                                bundle.putString("gsmc",gsmc);
                                IntroductionFragment introductionFragment = new IntroductionFragment();
                                introductionFragment.setArguments(bundle);
                                fragments.add(introductionFragment);
                                titles.add("简介");
                            }
                            if (beandDataBean.getMenu().get(i).getMenu_name().equals("项目案例")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",id);
                                bundle.putString("gsmc",gsmc);
                                ProjectCaseFragment projectCaseFragment = new ProjectCaseFragment();
                                projectCaseFragment.setArguments(bundle);
                                fragments.add(projectCaseFragment);
                                titles.add("项目案例");
                            }
                            if (beandDataBean.getMenu().get(i).getMenu_name().equals("主创团队")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",id);
                                bundle.putString("gsmc",gsmc);
                                TeamFragment teamFragment = new TeamFragment();
                                teamFragment.setArguments(bundle);
                                fragments.add(teamFragment);
                                titles.add("主创团队");
                            }
                            if (beandDataBean.getMenu().get(i).getMenu_name().equals("招聘")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",id);
                                bundle.putString("gsmc",gsmc);
                                RecruitmentFragment recruitmentFragment = new RecruitmentFragment();
                                recruitmentFragment.setArguments(bundle);
                                fragments.add(recruitmentFragment);
                                titles.add("招聘");
                            }
                            if (beandDataBean.getMenu().get(i).getMenu_name().equals("资讯")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",id);
                                bundle.putString("gsmc",gsmc);
                                InformationFragment informationFragment = new InformationFragment();
                                informationFragment.setArguments(bundle);
                                fragments.add(informationFragment);
                                titles.add("资讯");
                            }
                            if (beandDataBean.getMenu().get(i).getMenu_name().equals("合作伙伴")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",id);
                                bundle.putString("gsmc",gsmc);
                                PartnersFragment partnersFragment = new PartnersFragment();
                                partnersFragment.setArguments(bundle);
                                fragments.add(partnersFragment);
                                titles.add("合作伙伴");
                            }
                            if (beandDataBean.getMenu().get(i).getMenu_name().equals("企业荣誉")){
                                Bundle bundle = new Bundle();
                                bundle.putString("id",id);
                                bundle.putString("gsmc",gsmc);
                                EnterpriseHonorFragment enterpriseHonorFragment = new EnterpriseHonorFragment();
                                enterpriseHonorFragment.setArguments(bundle);
                                fragments.add(enterpriseHonorFragment);
                                titles.add("企业荣誉");
                            }
                        }
                        //信息
                        info();
                    }
                });
    }

    // Hides the cover image and moves the logo down when there is no cover picture
    private void title_yangshi() {
        // A height of 0 takes the cover image out of the layout without removing the view.
        ViewGroup.LayoutParams para = ivFengmiantu.getLayoutParams();
        para.height=0;
        ivFengmiantu.setLayoutParams(para);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlLogo.getLayoutParams();
        // setMargins takes pixels, so the 40 offset changes in physical size with screen density.
        lp.setMargins(0,40,0,0);
        rlLogo.setLayoutParams(lp);

    }

    private void info() {
        // The adapter is set only after both lists are filled. getItem returns the stored fragment
        // instance rather than creating a new one, so the arguments set in data() are the ones
        // used.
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
                // Only delegates, so the base class still removes pages that fall outside the
                // offscreen limit.
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Index into titles, which lines up with fragments because both lists grew in
                // step.
                return titles.get(position);
            }
        });
        // Builds one tab per page from getPageTitle and keeps the selected tab and the current
        // page in sync both ways.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs keep their
        // state when the user swipes between them.
        viewPager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.iv_back, R.id.rl_guanzhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_guanzhu:
                // A null or empty uid opens a login prompt; confirming dismisses it and opens
                // LoginActivity, and no follow request is sent either way.
                if (TextUtils.isEmpty(uid)) {
                    new CommomDialog(BrandDataActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(BrandDataActivity.this, LoginActivity.class));

                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    // Runs only with a non-empty uid, so the follow request always carries the
                    // stored user id.
                    guanzhu();
                }
                break;
        }
    }

    private void guanzhu() {
        Map<String, String> map = new HashMap<>();
        map.put("gsid",id);
        map.put("uid",uid);

        // A tap before the info reply arrives does nothing, since the action to send is not yet
        // known.
        if (is_guanzhu == null) {
            return;
        }
        // With is_guanzhu "0" the request is add; with "1" or any other value it is del.
        if (is_guanzhu.equals("0")){
            map.put("type","add");
        }else {
            map.put("type","del");
        }

        // The JSON object is built only for the log line; the request sends map as form
        // parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.buildportal.example/APP/newdata/Company/setGsGz.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--设计单位关注："+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**设计单位关注："+response);
                        GuanzhuBean guanzhuBean = new Gson().fromJson(response, GuanzhuBean.class);
                        // Only a state of "success" changes anything. The local flag and styling
                        // are flipped to mirror the action, with no fresh info request, so an
                        // is_guanzhu of "1" becomes "0" and shows 关注.
                        if (guanzhuBean.getState().equals("success")){
                            if (is_guanzhu.equals("1")){
                                is_guanzhu = "0";
                                tvGuanzhu.setText("关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#FFFFFF"));
                                rlGuanzhu.setBackgroundResource(R.drawable.guanzhu);

                            }else {
                                is_guanzhu = "1";
                                tvGuanzhu.setText("已关注");
                                tvGuanzhu.setTextColor(Color.parseColor("#CCCCCC"));
                                rlGuanzhu.setBackgroundResource(R.drawable.zxkt_fl_item);
                            }
                        }else {
                            // Any other state leaves is_guanzhu and the button as they were, so
                            // the next tap sends the same action again.
                            Toast.makeText(BrandDataActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes uid after a possible login; is_guanzhu is not fetched again, so the button
        // keeps the state from the first reply until the next tap succeeds.
        uid = SharedPreferenceUtil.getStringData("userId");
    }
}
