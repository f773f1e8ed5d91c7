/*
 * Shows the job seeker's profile page, loading the default resume on creation to fill the header
 * avatar and title and to store its number in shared preferences. Row clicks either open related
 * screens directly or first check through readResumeList that at least one resume exists. The
 * identity row posts sf 1, then reads the authentication record and replaces the host activity
 * with a certification or company screen chosen by its state. Returning from the
 * personal-information screen with data reloads the header, and the ButterKnife bindings are
 * released in onDestroyView.
 */
package cn.torrabex.fragment.zp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torrabex.MainActivity;
import cn.torrabex.R;
import cn.torrabex.bean.AuthenticationBean;
import cn.torrabex.bean.DefaultResumeBean;
import cn.torrabex.bean.ResumeListBean;
import cn.torrabex.module.home.zhaopin.company.BossHomeActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyCertificationActivity;
import cn.torrabex.module.home.zhaopin.company.RzCompanyInfoActivity;
import cn.torrabex.module.home.zhaopin.job.ApplyForRecordActivity;
import cn.torrabex.module.home.zhaopin.job.InterviewInvitationActivity;
import cn.torrabex.module.home.zhaopin.job.MyResumeActivity;
import cn.torrabex.module.home.zhaopin.job.MyResumeListActivity;
import cn.torrabex.module.home.zhaopin.job.PersonalInformationActivity;
import cn.torrabex.module.home.zhaopin.job.WhoHasSeenMeActivity;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PersonalFragment extends Fragment {
    @BindView(R.id.tv_personal_jianli)
    TextView mTvPersonalJianli;
    @BindView(R.id.iv_personal_head)
    CircleImageView mIvPersonalHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.rl_wyzr)
    RelativeLayout mRlWyzr;
    @BindView(R.id.rl_msyq)
    RelativeLayout mRlMsyq;
    @BindView(R.id.rl_wdjl)
    RelativeLayout mRlWdjl;
    @BindView(R.id.rl_sqjl)
    RelativeLayout mRlSqjl;
    @BindView(R.id.rl_skgw)
    RelativeLayout mRlSkgw;
    @BindView(R.id.rl_back_home)
    RelativeLayout mRlBackHome;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    /**
     * Request code that lets onActivityResult recognise the return from
     * PersonalInformationActivity.
     */
    private static final int REQUESTCODEPERSONALMSG = 111;
    Unbinder unbinder;
    /**
     * User id read once in onCreateView from shared preferences and reused by every request here.
     */
    String uid;
    ResumeListBean resumeListBean;
    DefaultResumeBean defaultResumeBean;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, null);
        uid = SharedPreferenceUtil.getStringData("userId");
        // Binding happens before readDefaultResume so its callback can reach the bound views; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        readDefaultResume(uid);
        return view;
    }

    /**
     * One handler for all clickable areas. The avatar and both header areas go through
     * readResumeList, while the other rows start activities directly.
     */
    @OnClick({R.id.rl_wyzr, R.id.rl_msyq, R.id.rl_wdjl, R.id.rl_sqjl,R.id.collapsing_toolbar_layout, R.id.rl_skgw, R.id.linearLayout,R.id.iv_personal_head,R.id.rl_back_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wyzr:
                // Always sends sf 1; the screen that follows is decided by readAuthentication once
                // the server answers.
                changeSf(uid,"1");
                break;
            case R.id.rl_msyq:
                Intent msyqintent = new Intent(getContext(), InterviewInvitationActivity.class);
                startActivity(msyqintent);
                break;
            case R.id.rl_wdjl:
                Intent wdjlintent = new Intent(getContext(), MyResumeListActivity.class);
                startActivity(wdjlintent);
                break;
            case R.id.rl_sqjl:
                Intent sqjlintent = new Intent(getContext(), ApplyForRecordActivity.class);
                startActivity(sqjlintent);
                break;
            case R.id.rl_skgw:
                Intent skgwintent = new Intent(getContext(), WhoHasSeenMeActivity.class);
                startActivity(skgwintent);
                break;
            case R.id.iv_personal_head:
                readResumeList(uid,"head");
                break;
            case R.id.rl_back_home:
                Intent jdxintent = new Intent(getContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so
                // MainActivity becomes the only one left.
                jdxintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(jdxintent);
                break;
            case R.id.collapsing_toolbar_layout:
                readResumeList(uid,"resume");
                break;
            case R.id.linearLayout:
                readResumeList(uid,"resume");
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's resume list and uses only its size. Zero shows a prompt toast; otherwise
     * onclick selects the screen, and any tag other than head or resume opens nothing.
     */
    private void readResumeList(String uid,final String onclick) {
        OkHttpUtils
                .post()
                .addParams("uid",uid)
                .url("https://www.recruit-portal.example/jobApi/resume/readResumeList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        resumeListBean = new Gson().fromJson(response, ResumeListBean.class);
                        if(resumeListBean.getJson().size() == 0){
                            ToastUtils.show(getContext(),"请先创建简历");
                        }else{
                            if(onclick.equals("head")){
                                Intent intentpersonal = new Intent(getContext(), PersonalInformationActivity.class);
                                // Started for a result so onActivityResult can reload the header
                                // after editing.
                                startActivityForResult(intentpersonal, REQUESTCODEPERSONALMSG);
                            }else if(onclick.equals("resume")){
                                Intent intentresume = new Intent(getContext(), MyResumeActivity.class);
                                startActivity(intentresume);
                            }
                        }

                    }
                });
    }

    /**
     * Loads the default resume; an empty json list leaves the header untouched.
     */
    private void readDefaultResume(String uid) {
        OkHttpUtils
                .post()
                .addParams("uid",uid)
                .url("https://www.recruit-portal.example/jobApi/resume/readDefaultResume.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        defaultResumeBean = new Gson().fromJson(response, DefaultResumeBean.class);
                        if(defaultResumeBean.getJson().size() != 0){
                            String jlbh = defaultResumeBean.getJson().get(0).getJlbh();
                            // The resume number is saved before the view check, so it is stored
                            // even after the view has been destroyed.
                            SharedPreferenceUtil.SaveData("jlbh",jlbh);
                            // After unbind the bound fields are null, and a detached fragment has
                            // no context, so drawing stops here in either case.
                            if(mCollapsingToolbarLayout == null || getContext() == null){
                                return;
                            }
                            String imgUrl = defaultResumeBean.getJson().get(0).getTx();
                            // An empty or null avatar URL keeps whatever image the layout already
                            // shows.
                            if(!TextUtils.isEmpty(imgUrl)){
                                Picasso.with(getContext())
                                        .load(imgUrl)
                                        .into(mIvPersonalHead);
                            }
                            String name = defaultResumeBean.getJson().get(0).getXm();
                            // Both title colours are white so the name shows in the same colour
                            // whether the toolbar is expanded or collapsed.
                            mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
                            mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
                            mCollapsingToolbarLayout.setTitle(name);
                        }
                    }
                });
    }

    /**
     * 切换身份
     * @param uid
     * @param sf
     */
    private void changeSf(String uid, String sf) {
        // Posts the new identity value for the user. Any response, whatever its content, moves on
        // to readAuthentication with the same uid, while a failed request does nothing.
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("sf",sf);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.recruit-portal.example/jobApi/ediidentity.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        readAuthentication(uid);
                    }
                });
    }

    AuthenticationBean authenticationBean;
    /**
     * Reads the authentication record and leaves the job-seeker screens; every branch that starts
     * an activity also finishes the host activity.
     */
    private void readAuthentication(String uid) {
        OkHttpUtils
                .post()
                .addParams("uid",uid)
                .url("https://www.recruit-portal.example/jobApi/authentication/read.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        authenticationBean = new Gson().fromJson(response, AuthenticationBean.class);
                        // No record at all opens CompanyCertificationActivity.
                        if(authenticationBean.getJson().size() == 0){
                            Intent intent = new Intent(getContext(), CompanyCertificationActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }else{
                            // Only the first record's state is used: 0 and 1 both open
                            // BossHomeActivity, and 2 opens RzCompanyInfoActivity with a state
                            // string in the bundle. Any other value starts nothing and keeps the
                            // current activity.
                            int state = authenticationBean.getJson().get(0).getState();
                            if(state == 0){
                                Intent intent = new Intent(getContext(), BossHomeActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }else if(state == 1){
                                Intent intent = new Intent(getContext(), BossHomeActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }else if(state == 2){
                                Intent intent = new Intent(getContext(), RzCompanyInfoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("state","未认证");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUESTCODEPERSONALMSG:
                // A null data intent, as when the user backs out without the screen setting a
                // result, skips the reload.
                if(data != null){
                    readDefaultResume(uid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which callbacks still in flight see null
        // fields; readDefaultResume checks for this before drawing.
        unbinder.unbind();
    }
}
