/*
 * Shows one user's resume as a page of sections, each fetched separately from the resume service
 * and refreshed as the user edits it in other screens. The user id and resume number come from
 * shared preferences when the instance is built. Every read method posts both as form fields,
 * parses the reply with Gson into its bean field, and then switches that section between its list
 * and its empty placeholder. onCreate wires up the views and starts all ten reads, and onResume
 * repeats them, so on a fresh launch each read is sent twice and the later reply sets the section.
 * onClick checks the bean fields to choose between an add screen and a list screen, and
 * onActivityResult reloads only the section whose request code came back with a data Intent.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.CertificateAwardsAdapter;
import cn.torrabex.adapter.EducationAdapter;
import cn.torrabex.adapter.OtherAdapter;
import cn.torrabex.adapter.ProjectAdapter;
import cn.torrabex.adapter.SchoolDutiesAdapter;
import cn.torrabex.adapter.SchoolHonorsAdapter;
import cn.torrabex.adapter.SkillSpeechAdapter;
import cn.torrabex.adapter.TrainingExperienceAdapter;
import cn.torrabex.adapter.WorkExperienceAdapter;
import cn.torrabex.bean.BasicInformationBean;
import cn.torrabex.bean.CertificateAwardsBean;
import cn.torrabex.bean.EducationExperienceBean;
import cn.torrabex.bean.OtherBean;
import cn.torrabex.bean.ProjectBean;
import cn.torrabex.bean.SchoolDutiesBean;
import cn.torrabex.bean.SchoolHonorsBean;
import cn.torrabex.bean.SkillSpeechBean;
import cn.torrabex.bean.TrainingExperienceBean;
import cn.torrabex.bean.WorkExperienceBean;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.utils.BirthdayToAgeUtil;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 页面 我的简历
 */
public class MyResumeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * View references, each filled by findViewById in initView; using any of them before initView
     * runs would hit null.
     */
    private ImageView mIvBack;
    private CircleImageView mCiv;
    private TextView mTvEditName;
    private ImageView mIvEdit;
    private TextView mTvDian;
    private TextView mTvAge;
    private TextView mTvDian1;
    private TextView mTvEducationBackground;
    private TextView mTvAddZn;
    private TextView mTvAddGzdd;
    private TextView mTvAddQwxz;
    /**
     * readEssentialInfo shows exactly one of these two: the filled intention block when any
     * intention field has text, the placeholder otherwise.
     */
    private LinearLayout mLlTypeQzyx;
    private LinearLayout mLlTypeNoQzyx;
    private RelativeLayout mRlAddQzyx;
    private RelativeLayout mRlAddGzjy;
    /**
     * Filled by reaWork with a WorkExperienceAdapter; its placeholder mLlTypeNoGzjy is shown
     * instead when the reply holds no entries.
     */
    private RecyclerView mRvGzjy;
    /**
     * Shown when readEssentialInfo sends its request and hidden in that request's onResponse; the
     * other nine reads never touch it.
     */
    private ProgressBar mProgress;
    private TextView mTvTypeXmjy;
    private LinearLayout mLlTypeNoXmjy;
    private RelativeLayout mRlAddXmjy;
    private RecyclerView mRvXmjy;
    private TextView mTvTypeJyjl;
    private LinearLayout mLlTypeNoJyjl;
    private RelativeLayout mRlAddJyjl;
    private RecyclerView mRvJyjl;
    private TextView mTvTypeXnry;
    private RelativeLayout mRlAddXnry;
    private RecyclerView mRvXnry;
    private TextView mTvTypeXnzw;
    private RelativeLayout mRlAddXnzw;
    private RecyclerView mRvXnzw;
    private RelativeLayout mRlAddJnyy;
    private RecyclerView mRvJnyy;
    private RelativeLayout mRlAddZsjx;
    private RecyclerView mRvZsjx;
    private RelativeLayout mRlAddPxjl;
    private RecyclerView mRvPxjl;
    private RelativeLayout mRlAddOther;
    private RecyclerView mRvOther;
    private TextView mTvGzjy;
    private LinearLayout mLlTypeNoGzjy;
    /**
     * Request codes 500 to 509, one per section. onActivityResult maps each code back to the one
     * read method that refreshes that section, so a new section needs its own distinct code in
     * both places.
     */
    private static final int REQUCESTCODE_JOB_INTENT = 500;//求职意向
    private static final int REQUCESTCODE_JOB_JY = 501;//工作经验
    private static final int REQUCESTCODE_JOB_XM = 502;//项目经验
    private static final int REQUCESTCODE_SCHOOL = 503;//教育经历
    private static final int REQUCESTCODE_SCHOOLHONORS = 504;//校内荣誉
    private static final int REQUCESTCODE_SCHOOLDUTIES = 505;//校内职务
    private static final int REQUCESTCODE_SKILLSPEECH = 506;//技能与语言
    private static final int REQUCESTCODE_ZSJX = 507;//证书及奖项
    private static final int REQUCESTCODE_PXJL = 508;//培训经历
    private static final int REQUCESTCODE_OTHER = 509;//其他
    private ImageView mIvRight;
    private TextView mTvName;
    /**
     * Looked up in initView alongside the app bar; only the collapsing layout is configured there.
     */
    Toolbar mToolbar;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    AppBarLayout mAppBarLayout;
    /**
     * Field initializers run when the activity object is constructed, before onCreate, so these
     * values are read once per instance; a later change to the stored "jlbh" or "userId" is seen
     * only by a new instance. The same "jlbh" key is reused as the extra key when opening the
     * preview.
     */
    String bh = SharedPreferenceUtil.getStringData("jlbh");//简历编号
    String uid = SharedPreferenceUtil.getStringData("userId");//用户id
    /**
     * Each bean stays null until its first successful reply and is replaced in full by every later
     * reply. onClick reads these beans to choose between the add and list screens, and treats null
     * the same as an empty list.
     */
    BasicInformationBean informationBean;//个人基本信息实体类
    WorkExperienceBean workExperienceBean;//工作经验实体类
    ProjectBean projectBean;//项目经验实体类
    EducationExperienceBean educationBean;//教育经历实体类
    SchoolHonorsBean schoolHonorsBean;//校内荣誉实体类
    SchoolDutiesBean schoolDutiesBean;//校内职务实体类
    SkillSpeechBean skillSpeechBean;//技能语言实体类
    CertificateAwardsBean certificateAwardsBean;//证书奖项实体类
    TrainingExperienceBean trainingExperienceBean;//培训经历实体类
    OtherBean otherBean;//其他实体类
    /**
     * Adapters are rebuilt from the fresh bean on every non-empty reply rather than updated in
     * place, so each adapter matches the bean it was built from.
     */
    WorkExperienceAdapter workExperienceAdapter;
    ProjectAdapter projectAdapter;
    EducationAdapter educationAdapter;
    SchoolHonorsAdapter schoolHonorsAdapter;
    SchoolDutiesAdapter schoolDutiesAdapter;
    SkillSpeechAdapter skillSpeechAdapter;
    CertificateAwardsAdapter certificateAwardsAdapter;
    TrainingExperienceAdapter trainingExperienceAdapter;
    OtherAdapter otherAdapter;

    /**
     * Builds the page and starts all ten section reads. The reads are asynchronous, so the method
     * returns before any section is filled, and each section fills in whenever its own reply
     * arrives, in no fixed order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume);
        // initView has to come after setContentView, which supplies the views it looks up, and
        // before the reads, because readEssentialInfo shows mProgress as soon as it is called.
        initView();
        // Tints the status bar with the top_lan colour resource.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        //联网读取个人基本信息
        readEssentialInfo(uid, bh);
        //展示工作经验
        reaWork(uid, bh);
        //展示项目经验
        readProject(uid, bh);
        //展示教育经历
        readEducation(uid, bh);
        //展示校内荣誉
        readSchoolHonors(uid, bh);
        //展示校内职务
        readSchoolDuties(uid, bh);
        //展示技能语言
        readSkillSpeech(uid, bh);
        //展示证书奖项
        readCertificateAwards(uid, bh);
        //展示培训经历
        readTrainingExperience(uid, bh);
        //展示其他
        readOther(uid, bh);
    }

    /**
     * Looks up every view and registers this activity as the click listener for the back arrow,
     * the preview icon, the name, the edit icon, the avatar, every add row and the four
     * placeholders that have an add action. It then configures the collapsing toolbar's title. The
     * honours, duties and later sections have no placeholder here, so their add rows are their
     * only entry point.
     */
    private void initView() {
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvRight.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvEditName = (TextView) findViewById(R.id.tv_edit_name);
        mTvEditName.setOnClickListener(this);
        mIvEdit = (ImageView) findViewById(R.id.iv_edit);
        mIvEdit.setOnClickListener(this);
        mCiv = (CircleImageView) findViewById(R.id.civ);
        mCiv.setOnClickListener(this);
        mTvGzjy = (TextView) findViewById(R.id.tv_gzjy);
        mTvDian = (TextView) findViewById(R.id.tv_dian);
        mTvAge = (TextView) findViewById(R.id.tv_age);
        mTvDian1 = (TextView) findViewById(R.id.tv_dian1);
        mTvEducationBackground = (TextView) findViewById(R.id.tv_education_background);
        mTvAddZn = (TextView) findViewById(R.id.tv_add_zn);
        mTvAddGzdd = (TextView) findViewById(R.id.tv_add_gzdd);
        mTvAddQwxz = (TextView) findViewById(R.id.tv_add_qwxz);
        mLlTypeQzyx = (LinearLayout) findViewById(R.id.ll_type_qzyx);
        mLlTypeNoQzyx = (LinearLayout) findViewById(R.id.ll_type_no_qzyx);
        mLlTypeNoQzyx.setOnClickListener(this);
        mLlTypeNoGzjy = (LinearLayout) findViewById(R.id.ll_type_no_gzjy);
        mLlTypeNoGzjy.setOnClickListener(this);
        mRvGzjy = (RecyclerView) findViewById(R.id.rv_gzjy);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvTypeXmjy = (TextView) findViewById(R.id.tv_type_xmjy);
        mLlTypeNoXmjy = (LinearLayout) findViewById(R.id.ll_type_no_xmjy);
        mLlTypeNoXmjy.setOnClickListener(this);
        mRvXmjy = (RecyclerView) findViewById(R.id.rv_xmjy);
        mTvTypeJyjl = (TextView) findViewById(R.id.tv_type_jyjl);
        mLlTypeNoJyjl = (LinearLayout) findViewById(R.id.ll_type_no_jyjl);
        mLlTypeNoJyjl.setOnClickListener(this);
        mRvJyjl = (RecyclerView) findViewById(R.id.rv_jyjl);
        mTvTypeXnry = (TextView) findViewById(R.id.tv_type_xnry);
        mRvXnry = (RecyclerView) findViewById(R.id.rv_xnry);
        mTvTypeXnzw = (TextView) findViewById(R.id.tv_type_xnzw);
        mRvXnzw = (RecyclerView) findViewById(R.id.rv_xnzw);
        mRvJnyy = (RecyclerView) findViewById(R.id.rv_jnyy);
        mRvZsjx = (RecyclerView) findViewById(R.id.rv_zsjx);
        mRvPxjl = (RecyclerView) findViewById(R.id.rv_pxjl);
        mRvOther = (RecyclerView) findViewById(R.id.rv_other);
        mRlAddQzyx = (RelativeLayout) findViewById(R.id.rl_add_qzyx);
        mRlAddQzyx.setOnClickListener(this);
        mRlAddGzjy = (RelativeLayout) findViewById(R.id.rl_add_gzjy);
        mRlAddGzjy.setOnClickListener(this);
        mRlAddXmjy = (RelativeLayout) findViewById(R.id.rl_add_xmjy);
        mRlAddXmjy.setOnClickListener(this);
        mRlAddJyjl = (RelativeLayout) findViewById(R.id.rl_add_jyjl);
        mRlAddJyjl.setOnClickListener(this);
        mRlAddXnry = (RelativeLayout) findViewById(R.id.rl_add_xnry);
        mRlAddXnry.setOnClickListener(this);
        mRlAddXnzw = (RelativeLayout) findViewById(R.id.rl_add_xnzw);
        mRlAddXnzw.setOnClickListener(this);
        mRlAddJnyy = (RelativeLayout) findViewById(R.id.rl_add_jnyy);
        mRlAddJnyy.setOnClickListener(this);
        mRlAddZsjx = (RelativeLayout) findViewById(R.id.rl_add_zsjx);
        mRlAddZsjx.setOnClickListener(this);
        mRlAddPxjl = (RelativeLayout) findViewById(R.id.rl_add_pxjl);
        mRlAddOther = (RelativeLayout) findViewById(R.id.rl_add_other);
        mRlAddOther.setOnClickListener(this);
        mRlAddPxjl.setOnClickListener(this);
        //Toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        //设置标题文字颜色
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setTitle("我的简历");
        //设置收缩时标题的位置
        mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        //设置展开时标题的位置
        mCollapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        // mTvName carries the same title text as the collapsing layout.
        mTvName.setText("我的简历");
        // The right-hand icon is made visible here; clicking it opens the resume preview.
        mIvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the clicked view's id. Screens opened with startActivityForResult come back
     * through onActivityResult, while those opened with plain startActivity depend on onResume's
     * full reload to show their changes.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The name text, the edit icon and the avatar all open the same personal-information
            // screen. Its edits show up through onResume, which re-reads the basic information.
            case R.id.tv_edit_name:
                //编辑姓名
                intent = new Intent(this, PersonalInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_edit:
                //编辑基本信息
                intent = new Intent(this, PersonalInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.civ:
                //修改个人头像
                intent = new Intent(this, PersonalInformationActivity.class);
                startActivity(intent);
                break;
            // The add row and the empty-state placeholder for the job intention open the same
            // editor under REQUCESTCODE_JOB_INTENT. onActivityResult answers that code with
            // readEssentialInfo, because the intention fields arrive in the basic-information
            // reply.
            case R.id.rl_add_qzyx:
                //添加或编辑求职意向
                intent = new Intent(this, AddEditJobintentionActivity.class);
                startActivityForResult(intent, REQUCESTCODE_JOB_INTENT);
                break;
            case R.id.ll_type_no_qzyx:
                //添加或编辑求职意向
                intent = new Intent(this, AddEditJobintentionActivity.class);
                startActivityForResult(intent, REQUCESTCODE_JOB_INTENT);
                break;
            case R.id.rl_add_gzjy:
                //添加或编辑工作经验
                if (workExperienceBean == null || workExperienceBean.getJson().size() == 0) {
                    intent = new Intent(this, AddEditWorkActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_JOB_JY);
                } else {
                    intent = new Intent(this, WorkExperienceListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_JOB_JY);
                }
                break;
            case R.id.rl_add_xmjy:
                //添加或编辑项目经验
                if (projectBean == null || projectBean.getJson().size() == 0) {
                    intent = new Intent(this, AddEditProjectActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_JOB_XM);
                } else {
                    intent = new Intent(this, ProjectListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_JOB_XM);
                }
                break;
            case R.id.rl_add_jyjl:
                //添加或编辑教育经历
                if (educationBean == null || educationBean.getExplain().size() == 0) {
                    intent = new Intent(this, AddEditEducationActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SCHOOL);
                } else {
                    intent = new Intent(this, EducationListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SCHOOL);
                }
                break;
            case R.id.rl_add_xnry:
                //添加或编辑校内荣誉
                if (schoolHonorsBean == null || schoolHonorsBean.getExplain().size() == 0) {
                    intent = new Intent(this, AddEditSchoolHonorsActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SCHOOLHONORS);
                } else {
                    intent = new Intent(this, SchoolHonorsListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SCHOOLHONORS);
                }
                break;
            case R.id.rl_add_xnzw:
                //添加或编辑校内职务
                if (schoolDutiesBean == null || schoolDutiesBean.getJson().size() == 0) {
                    intent = new Intent(this, AddEditSchoolDutiesActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SCHOOLDUTIES);
                } else {
                    intent = new Intent(this, SchoolDutiesListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SCHOOLDUTIES);
                }
                break;
            case R.id.rl_add_jnyy:
                //添加或编辑技能与语言
                if (skillSpeechBean == null || skillSpeechBean.getJson().size() == 0) {
                    intent = new Intent(this, AddSkillSpeechActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SKILLSPEECH);
                } else {
                    intent = new Intent(this, SkillSpeechListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_SKILLSPEECH);
                }
                break;
            case R.id.rl_add_zsjx:
                //添加或编辑证书及奖项
                if (certificateAwardsBean == null || certificateAwardsBean.getJson().size() == 0) {
                    intent = new Intent(this, AddEditCertificateprizeActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_ZSJX);
                } else {
                    intent = new Intent(this, CertificateprizeListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_ZSJX);
                }
                break;
            case R.id.rl_add_pxjl:
                //添加或编辑培训经历
                if (trainingExperienceBean == null || trainingExperienceBean.getJson().size() == 0) {
                    intent = new Intent(this, AddTrainingExperienceActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_PXJL);
                } else {
                    intent = new Intent(this, TrainingExperienceListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_PXJL);
                }
                break;
            case R.id.rl_add_other:
                //添加或编辑其他
                if (otherBean == null || otherBean.getJson().size() == 0) {
                    intent = new Intent(this, AddOtherActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_OTHER);
                } else {
                    intent = new Intent(this, OtherListActivity.class);
                    startActivityForResult(intent, REQUCESTCODE_OTHER);
                }
                break;
            // reaWork makes this placeholder visible only after a reply with no entries, so it
            // goes straight to the add screen without checking the bean.
            case R.id.ll_type_no_gzjy:
                //添加或编辑工作经验
                intent = new Intent(this, AddEditWorkActivity.class);
                startActivityForResult(intent, REQUCESTCODE_JOB_JY);
                break;
            case R.id.ll_type_no_xmjy:
                //添加或编辑项目经验
                intent = new Intent(this, AddEditProjectActivity.class);
                startActivityForResult(intent, REQUCESTCODE_JOB_XM);
                break;
            case R.id.ll_type_no_jyjl:
                //添加或编辑教育经历
                intent = new Intent(this, AddEditEducationActivity.class);
                startActivityForResult(intent, REQUCESTCODE_SCHOOL);
                break;
            // The preview receives the resume number under the key "jlbh", the same key it was
            // read from in shared preferences. It is opened without a request code, so only
            // onResume refreshes this page when the preview closes.
            case R.id.iv_right:
                //查看预览简历
                intent = new Intent(this, ResumePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jlbh", bh);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Every view registered in initView has its own case, so this branch runs only if
            // another view is given this listener without a matching case, and then it closes the
            // screen.
            default:
                finish();
                break;
        }

    }

    /**
     * 联网读取个人基本信息
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readEssentialInfo(String uid, String bh) {
        // Shown synchronously, before the request is sent; onResponse hides it once the reply
        // arrives.
        mProgress.setVisibility(View.VISIBLE);
        // uid and bh travel as POST form fields; every read in this class sends the same two.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        // Sent asynchronously. onCreate and onResume call this and the nine other reads back to
        // back, so replies can arrive in any order, and each callback touches only its own
        // section's views and bean.
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readEssentialInfo.ashx").build().execute(new StringCallback() {
            // Empty: a failed request leaves the page and informationBean exactly as they were,
            // including the values from any earlier reply.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                // Each reply is parsed into a new bean that replaces the previous one.
                informationBean = new Gson().fromJson(response, BasicInformationBean.class);
                // Only a reply whose state is "OK" and whose list has at least one entry updates
                // the page. Only the first entry is read, and any later entries are ignored.
                if (informationBean.getState().equals("OK") && informationBean.getJson().size() != 0) {
                    String name = informationBean.getJson().get(0).getXm();//姓名
                    String url = informationBean.getJson().get(0).getTx();//头像
                    String startWorkTime = informationBean.getJson().get(0).getCjgznf();//参加工作年份
                    String birthday = informationBean.getJson().get(0).getCsrq();//出生日期
                    String xl = informationBean.getJson().get(0).getZgxl();//最高学历
                    String zn = informationBean.getJson().get(0).getQwcszw();//职能
                    String gzd = informationBean.getJson().get(0).getQwcsdq_gsh();//工作地点
                    String qwxz = informationBean.getJson().get(0).getQwxz();//求职性质
                    // Each text is set only when its value is non-empty, so a blank value keeps
                    // whatever the view already showed, from the layout or from an earlier reply.
                    if (!TextUtils.isEmpty(name)) {
                        mTvEditName.setText(name);
                    }
                    if (!TextUtils.isEmpty(startWorkTime)) {
                        // The start-of-work value goes through the same BirthdayToAge call as the
                        // birth date, and the number it returns is followed by 年工作经验.
                        mTvGzjy.setText(BirthdayToAgeUtil.BirthdayToAge(startWorkTime) + "年工作经验");
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        mTvAge.setText(BirthdayToAgeUtil.BirthdayToAge(birthday) + "岁");
                    }
                    if (!TextUtils.isEmpty(xl)) {
                        mTvEducationBackground.setText(xl);
                    }
                    // The intention block is shown if at least one of the three fields has text.
                    // If only zn is filled, for example, the block is shown, zn appears, and the
                    // other two views get the blank values. The placeholder replaces the block
                    // only when all three are empty.
                    if (TextUtils.isEmpty(zn) && TextUtils.isEmpty(gzd) && TextUtils.isEmpty(qwxz)) {
                        mLlTypeQzyx.setVisibility(View.GONE);
                        mLlTypeNoQzyx.setVisibility(View.VISIBLE);
                    } else {
                        mLlTypeQzyx.setVisibility(View.VISIBLE);
                        mLlTypeNoQzyx.setVisibility(View.GONE);
                        mTvAddZn.setText(zn);
                        mTvAddGzdd.setText(gzd);
                        mTvAddQwxz.setText(qwxz);
                    }
                    // Picasso loads the avatar asynchronously into the circle view; with no URL
                    // the view keeps its current image.
                    if (!TextUtils.isEmpty(url)) {
                        //头像不为空，进行加载头像
                        Picasso.with(MyResumeActivity.this).load(url).into(mCiv);
                    }
                }
            }
        });
    }

    /**
     * 工作经验
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void reaWork(String uid, String bh) {
        // Unlike readEssentialInfo, this read has no progress indicator and does not check the
        // reply's state field; an entry count above zero is enough to show the list.
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readWork.ashx").build().execute(new StringCallback() {
            // As in every read method here, a failed request changes nothing: the previous bean,
            // adapter and visibility all stay.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                workExperienceBean = new Gson().fromJson(response, WorkExperienceBean.class);
                if (workExperienceBean.getJson().size() != 0) {
                    // The list and its placeholder are always switched together, so exactly one of
                    // them is visible after each reply.
                    mLlTypeNoGzjy.setVisibility(View.GONE);
                    mRvGzjy.setVisibility(View.VISIBLE);
                    // A new adapter is built from the new bean each time. The RecyclerView draws
                    // once both the adapter and the layout manager are set, so the order of these
                    // two calls doesn't matter.
                    workExperienceAdapter = new WorkExperienceAdapter(MyResumeActivity.this, workExperienceBean);
                    mRvGzjy.setAdapter(workExperienceAdapter);
                    mRvGzjy.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mLlTypeNoGzjy.setVisibility(View.VISIBLE);
                    mRvGzjy.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 项目经历
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readProject(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readProject.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                projectBean = new Gson().fromJson(response, ProjectBean.class);
                // Same pattern as reaWork: if there are entries, mRvXmjy is shown with a fresh
                // ProjectAdapter and mLlTypeNoXmjy is hidden; an empty list does the reverse.
                if (projectBean.getJson().size() != 0) {
                    mRvXmjy.setVisibility(View.VISIBLE);
                    mLlTypeNoXmjy.setVisibility(View.GONE);
                    projectAdapter = new ProjectAdapter(MyResumeActivity.this, projectBean);
                    mRvXmjy.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                    mRvXmjy.setAdapter(projectAdapter);
                } else {
                    mRvXmjy.setVisibility(View.GONE);
                    mLlTypeNoXmjy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 教育经历
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readEducation(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readEducation.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                educationBean = new Gson().fromJson(response, EducationExperienceBean.class);
                // The entries for this section come from getExplain(), not getJson(), and
                // onClick's add-or-list check for education uses the same list.
                if (educationBean.getExplain().size() != 0) {
                    mRvJyjl.setVisibility(View.VISIBLE);
                    mLlTypeNoJyjl.setVisibility(View.GONE);
                    educationAdapter = new EducationAdapter(MyResumeActivity.this, educationBean);
                    mRvJyjl.setAdapter(educationAdapter);
                    mRvJyjl.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mRvJyjl.setVisibility(View.GONE);
                    mLlTypeNoJyjl.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 校内荣誉
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readSchoolHonors(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readSchoolHonors.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                schoolHonorsBean = new Gson().fromJson(response, SchoolHonorsBean.class);
                // This section and the five reads after it have no placeholder. With no entries
                // the list is just hidden, and the add row is left as it is.
                if (schoolHonorsBean.getExplain().size() != 0) {
                    mRvXnry.setVisibility(View.VISIBLE);
                    schoolHonorsAdapter = new SchoolHonorsAdapter(MyResumeActivity.this, schoolHonorsBean);
                    mRvXnry.setAdapter(schoolHonorsAdapter);
                    mRvXnry.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mRvXnry.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 校内职务
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readSchoolDuties(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readSchoolDuties.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                schoolDutiesBean = new Gson().fromJson(response, SchoolDutiesBean.class);
                // Checks getJson(), while the honours read above checks getExplain(); in each case
                // the accessor matches the one onClick uses for the same section.
                if (schoolDutiesBean.getJson().size() != 0) {
                    mRvXnzw.setVisibility(View.VISIBLE);
                    schoolDutiesAdapter = new SchoolDutiesAdapter(MyResumeActivity.this, schoolDutiesBean);
                    mRvXnzw.setAdapter(schoolDutiesAdapter);
                    mRvXnzw.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mRvXnzw.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 技能与语言
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readSkillSpeech(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readSkillSpeech.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                skillSpeechBean = new Gson().fromJson(response, SkillSpeechBean.class);
                // If there are entries, a fresh SkillSpeechAdapter fills mRvJnyy; if there are
                // none, the list is hidden.
                if (skillSpeechBean.getJson().size() != 0) {
                    mRvJnyy.setVisibility(View.VISIBLE);
                    skillSpeechAdapter = new SkillSpeechAdapter(MyResumeActivity.this, skillSpeechBean);
                    mRvJnyy.setAdapter(skillSpeechAdapter);
                    mRvJnyy.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mRvJnyy.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 证书奖项
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readCertificateAwards(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readCertificateAwards.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                certificateAwardsBean = new Gson().fromJson(response, CertificateAwardsBean.class);
                // If there are entries, a fresh CertificateAwardsAdapter fills mRvZsjx; if there
                // are none, the list is hidden.
                if (certificateAwardsBean.getJson().size() != 0) {
                    mRvZsjx.setVisibility(View.VISIBLE);
                    certificateAwardsAdapter = new CertificateAwardsAdapter(MyResumeActivity.this, certificateAwardsBean);
                    mRvZsjx.setAdapter(certificateAwardsAdapter);
                    mRvZsjx.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mRvZsjx.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 培训经历
     *
     * @param uid 用户id
     * @param bh  简历编号
     */
    private void readTrainingExperience(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readTrainingExperience.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                trainingExperienceBean = new Gson().fromJson(response, TrainingExperienceBean.class);
                // If there are entries, a fresh TrainingExperienceAdapter fills mRvPxjl; if there
                // are none, the list is hidden.
                if (trainingExperienceBean.getJson().size() != 0) {
                    mRvPxjl.setVisibility(View.VISIBLE);
                    trainingExperienceAdapter = new TrainingExperienceAdapter(MyResumeActivity.this, trainingExperienceBean);
                    mRvPxjl.setAdapter(trainingExperienceAdapter);
                    mRvPxjl.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mRvPxjl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 其他
     * @param uid 用户id
     * @param bh 简历编号
     */
    private void readOther(String uid, String bh) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("bh", bh);
        OkHttpUtils.post().params(params).url("https://www.resume-service.example/jobApi/resume/readOther.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                otherBean = new Gson().fromJson(response, OtherBean.class);
                // If there are entries, a fresh OtherAdapter fills mRvOther; if there are none,
                // the list is hidden and the add row stays as it is.
                if (otherBean.getJson().size() != 0) {
                    mRvOther.setVisibility(View.VISIBLE);
                    otherAdapter = new OtherAdapter(MyResumeActivity.this, otherBean);
                    mRvOther.setAdapter(otherAdapter);
                    mRvOther.setLayoutManager(new LinearLayoutManager(MyResumeActivity.this));
                } else {
                    mRvOther.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs after onCreate on first display and again whenever this screen returns to the
     * foreground, including after any child screen closes, so every section is re-read each time.
     * On a fresh launch this repeats the ten reads that onCreate has just started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //联网读取个人基本信息
        readEssentialInfo(uid, bh);
        //联网读取工作经历
        reaWork(uid, bh);
        //联网读取项目经历
        readProject(uid, bh);
        //联网读取教育经历
        readEducation(uid, bh);
        //展示校内荣誉
        readSchoolHonors(uid, bh);
        //展示校内职务
        readSchoolDuties(uid, bh);
        //展示技能语言
        readSkillSpeech(uid, bh);
        //展示证书奖项
        readCertificateAwards(uid, bh);
        //展示培训经历
        readTrainingExperience(uid, bh);
        //展示其他
        readOther(uid, bh);
    }

    /**
     * Refreshes only the section tied to requestCode, and only when the child returned a data
     * Intent; resultCode is not checked. A child that closes without setting one yields null data
     * and no reload here. Android calls this before onResume, which then re-reads every section
     * anyway.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Job intention changes come back through the basic-information read, which holds the
            // intention fields.
            case REQUCESTCODE_JOB_INTENT:
                if (data != null) {
                    readEssentialInfo(uid, bh);
                }
                break;
            case REQUCESTCODE_JOB_JY:
                if (data != null) {
                    reaWork(uid, bh);
                }
                break;
            case REQUCESTCODE_JOB_XM:
                if (data != null) {
                    readProject(uid, bh);
                }
                break;
            case REQUCESTCODE_SCHOOL:
                if (data != null) {
                    readEducation(uid, bh);
                }
                break;
            case REQUCESTCODE_SCHOOLHONORS:
                if (data != null) {
                    readSchoolHonors(uid, bh);
                }
                break;
            case REQUCESTCODE_SCHOOLDUTIES:
                if (data != null) {
                    readSchoolDuties(uid, bh);
                }
                break;
            case REQUCESTCODE_SKILLSPEECH:
                if (data != null) {
                    readSkillSpeech(uid, bh);
                }
                break;
            case REQUCESTCODE_ZSJX:
                if (data != null) {
                    readCertificateAwards(uid, bh);
                }
                break;
            case REQUCESTCODE_PXJL:
                if (data != null) {
                    readTrainingExperience(uid, bh);
                }
                break;
            case REQUCESTCODE_OTHER:
                if (data != null) {
                    readOther(uid, bh);
                }
                break;
            // Request codes other than 500 to 509 need no refresh here.
            default:
                break;
        }
    }
}
