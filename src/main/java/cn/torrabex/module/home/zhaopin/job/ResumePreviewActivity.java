/*
 * Shows a read-only preview of one resume. The screen first binds its views, then sends separate
 * POST requests to the resume read endpoints, each carrying the user id and resume number taken
 * from shared preferences. Each response is parsed with Gson inside its own callback. The
 * basic-information reply fills the header text views and the avatar, and every list section
 * builds an adapter from its parsed bean and attaches it to its RecyclerView. The requests are not
 * chained, so callbacks can arrive in any order, and each one writes only its own bean, adapter
 * and view fields.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.EducationAdapter;
import cn.torrabex.adapter.ProjectAdapter;
import cn.torrabex.adapter.SchoolDutiesAdapter;
import cn.torrabex.adapter.SchoolHonorsAdapter;
import cn.torrabex.adapter.SkillSpeechAdapter;
import cn.torrabex.adapter.WorkExperienceAdapter;
import cn.torrabex.bean.BasicInformationBean;
import cn.torrabex.bean.EducationExperienceBean;
import cn.torrabex.bean.ProjectBean;
import cn.torrabex.bean.SchoolDutiesBean;
import cn.torrabex.bean.SchoolHonorsBean;
import cn.torrabex.bean.SkillSpeechBean;
import cn.torrabex.bean.WorkExperienceBean;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.utils.BirthdayToAgeUtil;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 简历预览
 */
public class ResumePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View fields are filled once by initView; the network callbacks write into them, so they must
     * be bound before any read is started.
     */
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    private CircleImageView mCiv;
    private TextView mTvResumeName;
    private TextView mTvResumeGender;
    private TextView mTvResumeGzjy;
    private TextView mTvResumePhone;
    private TextView mTvResumeQzzt;
    private TextView mTvResumeJzd;
    private RecyclerView mRvGzjy;
    private RecyclerView mRvJyjl;
    private TextView mTvResumeZn;
    private TextView mTvResumeZw;
    private TextView mTvResumeGzd;
    private TextView mTvResumeHy;
    private TextView mTvResumeQwxz;
    private TextView mTvResumeGzlx;
    private RecyclerView mRvXmjy;
    private RecyclerView mRvSkill;
    private RecyclerView mRvXnry;
    private RecyclerView mRvXnzw;
    private ImageView mIvBack;
    private TextView mTvName;
    /**
     * uid and bh are read from shared preferences when the activity object is constructed, before
     * onCreate, and every request on this screen sends these same two values.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    /**
     * Holds the most recent basic-information response; the callback replaces it on each reply.
     */
    BasicInformationBean informationBean;
    WorkExperienceAdapter workExperienceAdapter;
    WorkExperienceBean workExperienceBean;
    EducationExperienceBean educationExperienceBean;
    ProjectAdapter projectAdapter;
    ProjectBean projectBean;
    SkillSpeechAdapter skillSpeechAdapter;
    SkillSpeechBean skillSpeechBean;
    SchoolHonorsAdapter schoolHonorsAdapter;
    SchoolHonorsBean schoolHonorsBean;
    SchoolDutiesAdapter schoolDutiesAdapter;
    SchoolDutiesBean schoolDutiesBean;

    /**
     * initView runs before the reads because every callback writes straight into the bound views.
     * The reads are sent one after another without waiting for replies, so sections can fill in
     * any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_preview);
        initView();
        readEssentialInfo(uid, bh);
        readWork(uid, bh);
        readWork(uid, bh);
        readProject(uid, bh);
        readEducation(uid, bh);
        readSkillSpeech(uid, bh);
        readSchoolHonors(uid, bh);
        readSchoolDuties(uid, bh);
    }

    /**
     * Binds every view and sets the title text; the back image is the only click target registered
     * here. No RecyclerView gets a layout manager here, because each read callback sets its own.
     */
    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        mCiv = (CircleImageView) findViewById(R.id.civ);
        mTvResumeName = (TextView) findViewById(R.id.tv_resume_name);
        mTvResumeGender = (TextView) findViewById(R.id.tv_resume_gender);
        mTvResumeGzjy = (TextView) findViewById(R.id.tv_resume_gzjy);
        mTvResumePhone = (TextView) findViewById(R.id.tv_resume_phone);
        mTvResumeQzzt = (TextView) findViewById(R.id.tv_resume_qzzt);
        mTvResumeJzd = (TextView) findViewById(R.id.tv_resume_jzd);
        mRvGzjy = (RecyclerView) findViewById(R.id.rv_gzjy);
        mRvJyjl = (RecyclerView) findViewById(R.id.rv_jyjl);
        mTvResumeZn = (TextView) findViewById(R.id.tv_resume_zn);
        mTvResumeZw = (TextView) findViewById(R.id.tv_resume_zw);
        mTvResumeGzd = (TextView) findViewById(R.id.tv_resume_gzd);
        mTvResumeHy = (TextView) findViewById(R.id.tv_resume_hy);
        mTvResumeQwxz = (TextView) findViewById(R.id.tv_resume_qwxz);
        mTvResumeGzlx = (TextView) findViewById(R.id.tv_resume_gzlx);
        mRvXmjy = (RecyclerView) findViewById(R.id.rv_xmjy);
        mRvSkill = (RecyclerView) findViewById(R.id.rv_skill);
        mRvXnry = (RecyclerView) findViewById(R.id.rv_xnry);
        mRvXnzw = (RecyclerView) findViewById(R.id.rv_xnzw);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvName.setText("简历预览");
    }

    /**
     * Only the back image's id is handled, and it closes the screen; clicks from any other view
     * fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends uid and bh as form parameters under the keys "uid" and "bh"; the reply fills the
     * header and the expected-job text views.
     */
    private void readEssentialInfo(String uid, String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readEssentialInfo.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Only a reply whose state equals "OK" touches the views; with any other
                        // state the views keep their layout defaults.
                        informationBean = new Gson().fromJson(response, BasicInformationBean.class);
                        if (informationBean.getState().equals("OK")) {
                            // Every header field is read from the first element of the json list,
                            // and the avatar URL tx is read from that element too.
                            String tx = informationBean.getJson().get(0).getTx();
                            // A null or empty tx skips Picasso, so the avatar keeps whatever image
                            // the layout gives it.
                            if(!TextUtils.isEmpty(tx)){
                                Picasso.with(ResumePreviewActivity.this).load(tx).into(mCiv);
                            }
                            mTvResumeName.setText(informationBean.getJson().get(0).getXm());
                            // Builds one line from the gender, a "|", the age, "岁", and then the
                            // raw birth date. For example, gender "男", birth date "1998-01-01" and
                            // a computed age of 25 give "男|25岁1998-01-01". The age is whatever
                            // BirthdayToAgeUtil returns for getCsrq.
                            mTvResumeGender.setText(informationBean.getJson().get(0).getXb() +
                                    "|" + BirthdayToAgeUtil.BirthdayToAge(informationBean.getJson().get(0).getCsrq()) + "岁" +
                                    informationBean.getJson().get(0).getCsrq());
                            // Uses the same age helper on getCjgznf, so the number shown is the
                            // span that BirthdayToAgeUtil derives from that value, followed by
                            // "年工作经验".
                            mTvResumeGzjy.setText(BirthdayToAgeUtil.BirthdayToAge(informationBean.getJson().get(0).getCjgznf()) + "年工作经验");
                            mTvResumePhone.setText(informationBean.getJson().get(0).getDh());
                            mTvResumeQzzt.setText(informationBean.getJson().get(0).getQzzt());
                            // Strips every comma from the location value before showing it, so
                            // "a,b,c" is shown as "abc".
                            mTvResumeJzd.setText(informationBean.getJson().get(0).getXjd().replace(",",""));
                            // The remaining expected-job fields are copied to their text views
                            // unchanged.
                            mTvResumeZn.setText(informationBean.getJson().get(0).getQwcszw());
                            mTvResumeZw.setText(informationBean.getJson().get(0).getQwzw());
                            mTvResumeGzd.setText(informationBean.getJson().get(0).getQwcsdq_gsh());
                            mTvResumeHy.setText(informationBean.getJson().get(0).getQwhyly_gsh());
                            mTvResumeQwxz.setText(informationBean.getJson().get(0).getQwxz());
                            mTvResumeGzlx.setText(informationBean.getJson().get(0).getQwgzxz());
                        }
                    }
                });
    }

    /**
     * Posts the same uid and bh to the work endpoint. Each reply replaces both the bean and the
     * adapter rather than updating an existing one.
     */
    private void readWork(String uid, String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readWork.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        workExperienceBean = new Gson().fromJson(response, WorkExperienceBean.class);
                        // The adapter is given the whole parsed bean, not a list, so the number of
                        // rows depends on how WorkExperienceAdapter reads that bean.
                        workExperienceAdapter = new WorkExperienceAdapter(ResumePreviewActivity.this, workExperienceBean);
                        mRvGzjy.setAdapter(workExperienceAdapter);
                        // The layout manager is set after the adapter. Both must be set before the
                        // RecyclerView can lay out rows.
                        mRvGzjy.setLayoutManager(new LinearLayoutManager(ResumePreviewActivity.this));
                    }
                });
    }

    /**
     * Same request shape for education. Here the adapter is a local variable, so unlike the other
     * sections no field keeps a reference to it.
     */
    private void readEducation(String uid, String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readEducation.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The parsed education bean is stored in a field, and the new adapter is
                        // built from it.
                        educationExperienceBean = new Gson().fromJson(response, EducationExperienceBean.class);
                        EducationAdapter educationAdapter = new EducationAdapter(ResumePreviewActivity.this, educationExperienceBean);
                        mRvJyjl.setAdapter(educationAdapter);
                        mRvJyjl.setLayoutManager(new LinearLayoutManager(ResumePreviewActivity.this));
                    }
                });
    }

    /**
     * Fetches project entries and rebuilds the project list's bean and adapter on every reply.
     */
    private void readProject(String uid, String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readProject.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        projectBean = new Gson().fromJson(response, ProjectBean.class);
                        projectAdapter = new ProjectAdapter(ResumePreviewActivity.this, projectBean);
                        mRvXmjy.setAdapter(projectAdapter);
                        mRvXmjy.setLayoutManager(new LinearLayoutManager(ResumePreviewActivity.this));
                    }
                });
    }

    /**
     * Fetches skill entries with the same parameters and attaches a fresh SkillSpeechAdapter built
     * from the whole parsed bean.
     */
    private void readSkillSpeech(final String uid, final String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readSkillSpeech.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        skillSpeechBean = new Gson().fromJson(response, SkillSpeechBean.class);

                        skillSpeechAdapter = new SkillSpeechAdapter(ResumePreviewActivity.this, skillSpeechBean);
                        mRvSkill.setAdapter(skillSpeechAdapter);
                        mRvSkill.setLayoutManager(new LinearLayoutManager(ResumePreviewActivity.this));
                    }

                });
    }

    /**
     * Fetches school honours and attaches a new SchoolHonorsAdapter built from the whole parsed
     * bean.
     */
    private void readSchoolHonors(String uid, String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readSchoolHonors.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        schoolHonorsBean = new Gson().fromJson(response, SchoolHonorsBean.class);
                        schoolHonorsAdapter = new SchoolHonorsAdapter(ResumePreviewActivity.this, schoolHonorsBean);
                        mRvXnry.setAdapter(schoolHonorsAdapter);
                        mRvXnry.setLayoutManager(new LinearLayoutManager(ResumePreviewActivity.this));
                    }
                });
    }

    /**
     * Fetches school duties from the same endpoint that the duties list screen uses, and attaches
     * a SchoolDutiesAdapter to the last RecyclerView.
     */
    private void readSchoolDuties(String uid, String bh) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readSchoolDuties.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        schoolDutiesBean = new Gson().fromJson(response, SchoolDutiesBean.class);
                        schoolDutiesAdapter = new SchoolDutiesAdapter(ResumePreviewActivity.this, schoolDutiesBean);
                        mRvXnzw.setAdapter(schoolDutiesAdapter);
                        mRvXnzw.setLayoutManager(new LinearLayoutManager(ResumePreviewActivity.this));
                    }
                });
    }
}
