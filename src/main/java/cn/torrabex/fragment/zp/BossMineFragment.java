/*
 * Shows an employer's profile screen and routes each tapped row to the matching recruitment
 * screen, depending on what the server reports about the user's company. Every action posts the
 * user id read at construction to a server endpoint, parses the JSON reply with Gson, and decides
 * which activity to start or which toast to show. Company-related rows go through a chain: the
 * company-info lookup runs first, and only when it finds a company does it run the certification
 * lookup. The recruitment row changes the user's identity and then reads the user's resume list.
 * All callbacks return early once the fragment has no context, and failed requests do nothing.
 */
package cn.torrabex.fragment.zp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.MainActivity;
import cn.torrabex.R;
import cn.torrabex.bean.AuthenticationBean;
import cn.torrabex.bean.CompanyinfoBean;
import cn.torrabex.bean.ResumeListBean;
import cn.torrabex.module.home.zhaopin.company.BusinessCenterActivity;
import cn.torrabex.module.home.zhaopin.company.CertificationInfoActivity;
import cn.torrabex.module.home.zhaopin.company.ResumeMangerActivity;
import cn.torrabex.module.home.zhaopin.company.SelectJobTypeActivity;
import cn.torrabex.module.home.zhaopin.company.WorkManagementActivity;
import cn.torrabex.module.home.zhaopin.job.MyResumeListActivity;
import cn.torrabex.module.home.zhaopin.job.ZPhomeActivity;
import cn.torrabex.utils.CommomDialogB;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * One listener object serves every clickable row, so routing depends only on the view id in
 * onClick.
 */
public class BossMineFragment extends Fragment implements View.OnClickListener {


    /**
     * Read once in the constructor and posted by every request; a later change to the stored user
     * id is not seen by this instance.
     */
    String uid;
    private RelativeLayout mRlCertificationMsg;
    private RelativeLayout mRlWorkManagement;
    private RelativeLayout mRlCompanyCenter;
    private RelativeLayout mRlResumeManagement;
    private RelativeLayout mRlRecruitment;
    private RelativeLayout mRlBackHome;

    /**
     * Overwritten by each resume-list response; nothing else in this class reads it.
     */
    ResumeListBean resumeListBean;
    private View view;
    /**
     * Set to "0", "1" or "2" just before the certification lookup; the callback reads its own
     * final parameter of the same name, not this field.
     */
    String clickType = "";
    private ImageView mIvPersonalHead;
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private RelativeLayout mReReleaseWork;
    private ImageView mIvPersonJlType;
    private TextView mTvPersonalJianli;
    private LinearLayout mLinearLayout;

    public BossMineFragment() {
        uid = SharedPreferenceUtil.getStringData("userId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The company lookup below uses an empty action tag, so at startup it matches neither tag
        // and only sets the toolbar title when a company exists.
        View view = inflater.inflate(R.layout.fragment_boss_mine, null);
        initView(view);

        actAuditAct(uid, "");
        return view;
    }

    private void initView(View v) {
        mIvPersonJlType = (ImageView) v.findViewById(R.id.iv_person_jl_type);

        mTvPersonalJianli = (TextView) v.findViewById(R.id.tv_personal_jianli);
        mLinearLayout = (LinearLayout) v.findViewById(R.id.linearLayout);
        mIvPersonalHead = (ImageView) v.findViewById(R.id.iv_personal_head);
        mToolbar = (Toolbar) v.findViewById(R.id.toolbar);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) v.findViewById(R.id.collapsing_toolbar_layout);
        mAppBarLayout = (AppBarLayout) v.findViewById(R.id.app_bar_layout);

        // Both colors are set so the company-name title stays white whether the app bar is
        // expanded or collapsed.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);

        // Adding a row needs both a listener registration here and a matching case in onClick; a
        // row without a case does nothing when tapped.
        mRlCompanyCenter = (RelativeLayout) v.findViewById(R.id.rl_company_center);
        mRlCompanyCenter.setOnClickListener(this);
        mRlCertificationMsg = (RelativeLayout) v.findViewById(R.id.rl_certification_msg);
        mRlCertificationMsg.setOnClickListener(this);
        mReReleaseWork = (RelativeLayout) v.findViewById(R.id.re_release_work);
        mReReleaseWork.setOnClickListener(this);
        mRlWorkManagement = (RelativeLayout) v.findViewById(R.id.rl_work_management);
        mRlWorkManagement.setOnClickListener(this);
        mRlResumeManagement = (RelativeLayout) v.findViewById(R.id.rl_resume_management);
        mRlResumeManagement.setOnClickListener(this);
        mRlRecruitment = (RelativeLayout) v.findViewById(R.id.rl_recruitment);
        mRlRecruitment.setOnClickListener(this);
        mRlBackHome = (RelativeLayout) v.findViewById(R.id.rl_back_home);
        mRlBackHome.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Job posting, job management and resume management go straight to the certification
        // lookup with codes "0", "1" and "2". Certification and company center first pass through
        // the company lookup.
        switch (v.getId()) {
            case R.id.re_release_work:
                clickType = "0";
                actSelectJobTypeAct(uid, clickType);
                break;
            case R.id.rl_back_home:
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                break;

            // The "onclick" tag makes a found company lead to the certification lookup with
            // "opeanAct". With no company, the user gets a toast asking them to complete company
            // info.
            case R.id.rl_certification_msg:
                actAuditAct(uid, "onclick");

                break;

            // With no company this opens the business center directly. Otherwise the certification
            // lookup decides, and in that branch it also always opens the business center.
            case R.id.rl_company_center:
                actAuditAct(uid, "cilckCompanyCenter");
                break;

            case R.id.rl_recruitment:
                // Passes "0" as the new identity value; the resume-list check follows only after
                // the identity request succeeds.
                changeSf(uid, "0");
                break;

            case R.id.rl_resume_management:
                clickType = "2";
                actSelectJobTypeAct(uid, clickType);
                break;

            case R.id.rl_work_management:
                clickType = "1";
                actSelectJobTypeAct(uid, clickType);
                break;

        }
    }

    //切换身份
    private void changeSf(final String uid, String sf) {
        // Both values go in the form body. On success the callback moves on to readResumeList
        // without inspecting the reply.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("sf", sf);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/ediidentity.ashx")
                .build()
                .execute(new StringCallback() {
                    // A failed request is silently dropped, so the user stays on this screen with
                    // no feedback.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "变更身份：" + response);
                        //跳转到新建简历，或者简历列表
                        readResumeList(uid);
                    }
                });
    }

    //简历列表查询
    private void readResumeList(String uid) {
        OkHttpUtils.post()
                .addParams("uid", uid)
                .url("https://www.jobsite.example/jobApi/resume/readResumeList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply can arrive after the fragment is detached; without a context,
                        // building intents and dialogs here would fail.
                        if (getContext() == null) {
                            return;
                        }
                        Log.e("waa", "读取简历列表" + response);
                        resumeListBean = new Gson().fromJson(response, ResumeListBean.class);
                        String state = resumeListBean.getState();
                        // Any state other than "OK" ends the flow with nothing shown.
                        if (state.equals("OK")) {
                            //没有简历记录，提醒你创建简历
                            if (resumeListBean.getJson().size() == 0) {
                                // An empty resume list asks whether to create one. If a resume
                                // exists, the job-seeker home opens and the host activity is
                                // finished.
                                new CommomDialogB(getContext(), R.style.dialog, "您还未创建简历，是否去创建简历？", new CommomDialogB.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // The job-seeker home starts before the resume list,
                                            // so the list sits on top and Back returns to that
                                            // home. Finishing the host keeps Back from coming back
                                            // to the employer screens.
                                            Intent intent = new Intent(getContext(), ZPhomeActivity.class);
                                            startActivity(intent);
                                            Intent inte = new Intent(getContext(), MyResumeListActivity.class);//去新建简历
                                            startActivity(inte);
                                            getActivity().finish();
                                            dialog.dismiss();
                                        } else {
                                            // Declining opens the job-seeker home without
                                            // finishing the host activity, so Back still returns
                                            // here.
                                            Intent intent = new Intent(getContext(), ZPhomeActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            } else {
                                Intent intent = new Intent(getContext(), ZPhomeActivity.class);//有简历直接去找工作
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }
                    }
                });
    }

    /**
     * Each field holds the parsed reply of the latest certification or company lookup, replaced on
     * every response.
     */
    AuthenticationBean authenticationBean;
    CompanyinfoBean companyinfoBean;

    //查看公司名称
    private void actAuditAct(String uid, final String onClick) {
        OkHttpUtils.post()
                .addParams("uid", uid)
                .url("https://www.jobsite.example/jobApi/companyinfo/Read.ashx")
                .build()
                .execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (getContext() == null) {
                    return;
                }
                companyinfoBean = new Gson().fromJson(response, CompanyinfoBean.class);
                // Only the first company entry is used; its name becomes the collapsing toolbar's
                // title before any navigation.
                if (companyinfoBean.getJson().size() != 0) {
                    String companyName= companyinfoBean.getJson().get(0).getGsmc();
                    mCollapsingToolbarLayout.setTitle(companyName);
                    // The company-center tag is passed on unchanged, but the certification tag is
                    // renamed to "opeanAct", which the certification callback checks for.
                    if (onClick.equals("onclick")) {
                        actSelectJobTypeAct(uid, "opeanAct");
                    } else if (onClick.equals("cilckCompanyCenter")) {
                        actSelectJobTypeAct(uid, "cilckCompanyCenter");
                    }

                } else {
                    // Without a company record, company center opens the business center
                    // immediately and skips the certification lookup.
                    if (onClick.equals("cilckCompanyCenter")) {
                        Intent intent = new Intent(getContext(), BusinessCenterActivity.class);//公司中心
                        startActivity(intent);
                    } else if (onClick.equals("onclick")) {
                        ToastUtils.show(getContext(), "请先完善企业信息");
                    }

                }
            }
        });
    }


    /**
     * The code decides the result from the certification list: whether it is empty and the state
     * of its first entry. The three numeric codes each open one management screen once that state
     * is nonzero.
     */
    private void actSelectJobTypeAct(String uid, final String clickType) {
        OkHttpUtils.post()
                .addParams("uid", uid)
                .url("https://www.jobsite.example/jobApi/authentication/read.ashx")
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getContext() == null) {
                            return;
                        }
                        Log.e("waa", "企业认证信息" + response);
                        authenticationBean = new Gson().fromJson(response, AuthenticationBean.class);
                        // Company center opens the business center in all three outcomes: no
                        // record, state 0, or any other state.
                        if (clickType.equals("cilckCompanyCenter")) {//打开公司中心
                            if (authenticationBean.getJson().size() == 0) {
                                //没认证信息  去完善
                                Intent intent = new Intent(getContext(), BusinessCenterActivity.class);//公司中心
                                startActivity(intent);
                            } else if (authenticationBean.getJson().get(0).getState() == 0) {//认证审核中
                                Intent intent = new Intent(getContext(), BusinessCenterActivity.class);//公司中心
                                startActivity(intent);
                                if (clickType.equals("0")) {
                                    ToastUtils.show(getContext(), "企业信息正在审核...");
                                } else if (clickType.equals("2")) {
                                    ToastUtils.show(getContext(), "企业信息正在审核...");
                                } else if (clickType.equals("1")) {
                                    ToastUtils.show(getContext(), "企业信息正在审核...");
                                }
                            } else {
                                Intent intent = new Intent(getContext(), BusinessCenterActivity.class);//公司中心
                                startActivity(intent);
                            }
                        } else {
                            // With no certification record, "opeanAct" opens the certification
                            // screen. Any other code shows a toast asking the user to submit
                            // certification first, and the blocks below are skipped because they
                            // need a record.
                            if (authenticationBean.getJson().size() == 0) {
                                //没认证信息  去认证
                                if (clickType.equals("opeanAct")) {
                                    Intent intent = new Intent(getContext(), CertificationInfoActivity.class);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(getContext(), "请先提交企业认证");
                                }
                            }

                            // Both state branches open the same certification screen, so for
                            // "opeanAct" with a record the state makes no difference.
                            if (clickType.equals("opeanAct")) {//打开证件资料页面
                                if (authenticationBean.getJson().size() != 0) {
                                    if (authenticationBean.getJson().get(0).getState() == 0) {
                                        Intent intent = new Intent(getContext(), CertificationInfoActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getContext(), CertificationInfoActivity.class);
                                        startActivity(intent);
                                    }

                                }
                            }


                            // Example: code "1" with state 2 opens work management, while code "1"
                            // with state 0 shows the pending-review toast instead. "opeanAct"
                            // matches none of the codes here, so it only gets the certification
                            // screen above.
                            if (authenticationBean.getJson().size() != 0) {
                                if (authenticationBean.getJson().get(0).getState() != 0) {
                                    if (clickType.equals("0")) {
                                        Intent intent = new Intent(getContext(), SelectJobTypeActivity.class);
                                        startActivity(intent);
                                    }
                                    if (clickType.equals("1")) {
                                        Intent intent = new Intent(getContext(), WorkManagementActivity.class);
                                        startActivity(intent);
                                    }
                                    if (clickType.equals("2")) {
                                        Intent intent = new Intent(getContext(), ResumeMangerActivity.class);
                                        startActivity(intent);
                                    }
                                }

                                // State 0 blocks all three management screens and shows the same
                                // review-pending message for each code.
                                if (authenticationBean.getJson().get(0).getState() == 0) {
                                    if (clickType.equals("0")) {
                                        ToastUtils.show(getContext(), "企业信息正在审核...");
                                    } else if (clickType.equals("2")) {
                                        ToastUtils.show(getContext(), "企业信息正在审核...");
                                    } else if (clickType.equals("1")) {
                                        ToastUtils.show(getContext(), "企业信息正在审核...");
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
