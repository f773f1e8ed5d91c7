/*
 * Runs the company-side form for publishing a new job post or editing an existing one, then
 * submits it to the job server. onCreate wires the views, starts a one-off background parse of the
 * bundled province/city/district data through mHandler, and fetches the education list that builds
 * the education picker. When the launching Intent carries a post number, the stored post is
 * fetched and copied into the form by setText. Most choice fields are filled by child screens that
 * report back through onActivityResult. The release button runs operation, which validates the
 * form and passes every value to addRecruitment for the POST.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.EducationBean;
import cn.torrabex.bean.JsonBean;
import cn.torrabex.bean.RecruitmenBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.module.home.zhaopin.job.MoneySelectActivity;
import cn.torrabex.module.home.zhaopin.job.WorkDescriptionActivity;
import cn.torrabex.module.home.zhaopin.job.WorkYearsActivity;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.GetJsonDataUtil;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 企业端（发布职位     / 修改职位）
 */
public class PostAJobActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView mIvBack;
    private TextView mTvName;
    private EditText mEtJobName;
    private EditText mEtJobAdress;
    private EditText mEtJobPeople;
    private EditText mEtContact;
    private EditText mEtPhone;
    private EditText mEtEmail;
    private EditText mEtShowTime;
    private EditText mEtSkill;
    private EditText mEtForeignLanguage;
    private TextView mTvTitleFor;
    private TextView mTvJobZn;
    private TextView mTvGrzczz;
    private TextView mTvJobMoney;
    private TextView mTvJobEducation;
    private TextView mTvJobYears;
    private TextView mTvJobDescribe;
    private TextView mTvJobCity;
    private TextView mTvWelfare;
    private TextView tvRelease;
    /**
     * The worker thread that parses the region data; the null check in the MSG_LOAD_DATA branch
     * means at most one is started per activity instance, even if that message is sent again.
     */
    private Thread thread;
    /**
     * Message codes for mHandler: LOAD_DATA starts the parse, while the worker posts LOAD_SUCCESS
     * after the lists are built and parseData posts LOAD_FAILED when parsing throws.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set only by MSG_LOAD_SUCCESS and read by the city-picker click. Because it is static, the
     * value is shared by every instance of this activity and stays true for the rest of the
     * process once set.
     */
    private static boolean isLoaded = false;
    /**
     * Request codes for startActivityForResult; each one pairs with a case in onActivityResult, so
     * the values must stay distinct.
     */
    private static final int REQUECT_CODE_COMPANY_ZN = 100;
    private static final int REQUECT_CODE_WORK_DES = 101;
    private static final int REQUECT_CODE_MONEY = 110;
    private static final int REQUECT_CODE_WORK_YEAR = 130;
    private static final int REQUECT_CODE_WELFARE = 220;
    private static final int REQUECT_CODE_LEVEL = 221;
    private static final int REQUECT_CODE_GRZCZZ = 222;
    /**
     * Null until the education request succeeds and initEducation runs, so an earlier tap on the
     * education row does nothing.
     */
    private OptionsPickerView mEducation;
    String jobType;
    String workDescrip;
    String welfare;
    String money;
    Bundle bundle;
    /**
     * Post number of the record being edited. It stays empty when creating a post; when non-empty
     * it turns on edit mode in initView and is sent as "bh" by addRecruitment.
     */
    String zwbh = "";
    /**
     * Read from SharedPreferences when the activity object is constructed, before onCreate runs,
     * and used for both the load request and the submit request.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Three parallel lists for the city picker, filled on the worker thread: options2Items.get(p)
     * holds the city names of province p, and options3Items.get(p).get(c) holds the districts of
     * city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Region parts chosen in the picker or loaded from a stored post; they are sent unchanged on
     * submit and stay null if neither source set them.
     */
    String province;
    String city;
    String county;
    String workyears;
    String level;
    String personalAdv;
    /**
     * Category values that are sent as zwfl1 and zwfl2. They come from the launch extras, from a
     * loaded post, or from the result of CompanyFunctionActivity.
     */
    String netZnFl1;
    String netZnFl2;
    String zn;
    RecruitmenBean recruitmenBean;
    EducationBean educationBean;

    /**
     * The no-argument Handler binds to the Looper of the thread running the field initialiser,
     * which is the main thread here. So messages sent from the worker are handled on the main
     * thread, and that is where isLoaded is set.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // Posted by initJsonData only after all three option lists are filled, so the
                // picker opened after this point reads complete data.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // Nothing is done, so isLoaded keeps its earlier value and taps on the city row
                // are still ignored if it was never set.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * initView must run before the other steps because it binds the views that the asynchronous
     * callbacks started here (the region parse, the education fetch, and the post load from
     * initView) later write into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_ajob);
        initView();
        //开启子线程来加载数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        getEducation();

    }

    /**
     * Binds each view and registers this activity as its click listener. It then reads the launch
     * extras to pick the title and the mode. Finally it makes every EditText non-focusable, so the
     * first tap on one arrives in onClick, which then gives focus to that single field.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mEtJobName = findViewById(R.id.et_job_name);
        mEtJobName.setOnClickListener(this);
        mTvJobZn = findViewById(R.id.tv_job_zn);
        mTvJobZn.setOnClickListener(this);
        mEtJobAdress = findViewById(R.id.et_job_adress);
        mEtJobAdress.setOnClickListener(this);
        mTvJobMoney = findViewById(R.id.tv_job_money);
        mTvJobMoney.setOnClickListener(this);
        mTvJobEducation = findViewById(R.id.tv_job_education);
        mTvJobEducation.setOnClickListener(this);
        mTvJobYears = findViewById(R.id.tv_job_years);
        mTvJobYears.setOnClickListener(this);
        mTvJobDescribe = findViewById(R.id.tv_job_describe);
        mTvJobDescribe.setOnClickListener(this);
        mTvWelfare = findViewById(R.id.tv_welfare);
        mTvWelfare.setOnClickListener(this);
        mEtJobPeople = findViewById(R.id.et_job_people);
        mEtJobPeople.setOnClickListener(this);
        mEtContact = findViewById(R.id.et_contact);
        mEtContact.setOnClickListener(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPhone.setOnClickListener(this);
        // Phone-style input type, so the keyboard opened for this field shows a dialpad.
        mEtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtEmail = findViewById(R.id.et_email);
        mEtEmail.setOnClickListener(this);
        mEtShowTime = findViewById(R.id.et_show_time);
        mEtShowTime.setOnClickListener(this);
        mEtSkill = findViewById(R.id.et_skill);
        mEtSkill.setOnClickListener(this);
        mEtForeignLanguage = findViewById(R.id.et_foreign_language);
        mEtForeignLanguage.setOnClickListener(this);
        mTvTitleFor = findViewById(R.id.tv_title_for);
        mTvTitleFor.setOnClickListener(this);
        mTvGrzczz = findViewById(R.id.tv_grzczz);
        mTvGrzczz.setOnClickListener(this);
        tvRelease = findViewById(R.id.tv_release);
        tvRelease.setOnClickListener(this);
        mTvJobCity = findViewById(R.id.tv_job_city);
        mTvJobCity.setOnClickListener(this);
        // Expected extras are "jobtype", "zwbh" and "netZnFl1"; without a bundle the form starts
        // empty in create mode with the layout's default title.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            jobType = bundle.getString("jobtype");
            zwbh = bundle.getString("zwbh");
            if (!TextUtils.isEmpty(jobType)) {
                mTvName.setText("发布"+jobType+"职位");
            }
            // This check runs after the jobtype one, so when both extras are present the edit
            // title replaces the publish title.
            if (!TextUtils.isEmpty(zwbh)) {
                mTvName.setText("修改职位信息");
                readRecruitment(uid,zwbh);
            }
            // May be replaced later by setText when the stored post arrives, or by the category
            // picker result.
            netZnFl1 = bundle.getString("netZnFl1");
        }
        // Covers all nine EditTexts; a field left focusable here would take focus on the first tap
        // without going through the focus-switching cases in onClick.
        mEtJobName.setFocusable(false);
        mEtJobName.setFocusableInTouchMode(false);
        mEtJobPeople.setFocusable(false);
        mEtJobPeople.setFocusableInTouchMode(false);
        mEtContact.setFocusable(false);
        mEtContact.setFocusableInTouchMode(false);
        mEtPhone.setFocusable(false);
        mEtPhone.setFocusableInTouchMode(false);
        mEtEmail.setFocusable(false);
        mEtEmail.setFocusableInTouchMode(false);
        mEtShowTime.setFocusable(false);
        mEtShowTime.setFocusableInTouchMode(false);
        mEtSkill.setFocusable(false);
        mEtSkill.setFocusableInTouchMode(false);
        mEtForeignLanguage.setFocusable(false);
        mEtForeignLanguage.setFocusableInTouchMode(false);
        mEtJobAdress.setFocusable(false);
        mEtJobAdress.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        // Taps fall into three groups. Rows backed by a child screen close the keyboard and start
        // it for a result, passing the current value when there is one. The education and city
        // rows open an in-place picker. EditText taps move focus and the keyboard to the tapped
        // field.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_job_zn:
                closeKeyboard();
                // Sends the current netZnFl2 under "zn"; the reply is handled in the
                // REQUECT_CODE_COMPANY_ZN case.
                Intent intent = new Intent(PostAJobActivity.this, CompanyFunctionActivity.class);
                // This local bundle hides the field of the same name inside this case only.
                Bundle bundle = new Bundle();
                bundle.putString("zn", netZnFl2);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUECT_CODE_COMPANY_ZN);
                break;
            case R.id.tv_job_money:
                closeKeyboard();
                Intent intent1 = new Intent(PostAJobActivity.this, MoneySelectActivity.class);
                // The current amount is passed only when the row already shows text; otherwise the
                // child screen starts with no extras.
                if (!TextUtils.isEmpty(mTvJobMoney.getText().toString())) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("money", mTvJobMoney.getText().toString());
                    intent1.putExtras(bundle1);
                }
                startActivityForResult(intent1, REQUECT_CODE_MONEY);
                break;
            case R.id.tv_job_describe:
                closeKeyboard();
                Intent intent2 = new Intent(PostAJobActivity.this, WorkDescriptionActivity.class);
                // The row shows only a character-count summary, so the full text stored in
                // workDescrip is what is handed to the editor.
                if (!TextUtils.isEmpty(mTvJobDescribe.getText().toString())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("workDescrip", workDescrip);
                    intent2.putExtras(bundle2);
                }
                startActivityForResult(intent2, REQUECT_CODE_WORK_DES);
                break;
            case R.id.tv_welfare:
                closeKeyboard();
                Intent intent3 = new Intent(PostAJobActivity.this, WelfareActivity.class);
                if (!TextUtils.isEmpty(mTvWelfare.getText().toString())) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("welfare", mTvWelfare.getText().toString());
                    intent3.putExtras(bundle3);
                }
                startActivityForResult(intent3, REQUECT_CODE_WELFARE);
                break;
            case R.id.tv_job_education:
                closeKeyboard();
                if (mEducation != null) {
                    mEducation.show();
                }
                break;
            case R.id.tv_job_city:
                closeKeyboard();
                // Taps before the background parse reports success are ignored without any
                // message.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.tv_job_years:
                closeKeyboard();
                Intent intent4 = new Intent(PostAJobActivity.this, WorkYearsActivity.class);
                if (!TextUtils.isEmpty(mTvJobYears.getText().toString())) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("years", mTvJobYears.getText().toString());
                    intent4.putExtras(bundle4);
                }
                startActivityForResult(intent4, REQUECT_CODE_WORK_YEAR);
                break;
            case R.id.tv_title_for:
                closeKeyboard();
                Intent intent5 = new Intent(PostAJobActivity.this, LevelRequirementsActivity.class);
                // Uses the level field rather than the row text; level is assigned only in
                // onActivityResult, so the value passed is whatever the child screen last
                // returned.
                if (!TextUtils.isEmpty(level)) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("level", level);
                    intent5.putExtras(bundle5);
                }
                startActivityForResult(intent5, REQUECT_CODE_LEVEL);
                break;
            case R.id.tv_grzczz:
                closeKeyboard();
                Intent intent6 = new Intent(PostAJobActivity.this, ReadPersonalAdvantageActivity.class);
                if (!TextUtils.isEmpty(personalAdv)) {
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("personalAdv", personalAdv);
                    intent6.putExtras(bundle6);
                }
                startActivityForResult(intent6, REQUECT_CODE_GRZCZZ);
                break;
            // Hides the keyboard first so it does not stay open over a validation toast or the
            // result dialog.
            case R.id.tv_release:
                closeKeyboard();
                operation();
                break;
            // Each of the nine EditText cases follows the same pattern. It opens the keyboard on
            // the tapped field, makes that field focusable and requests focus, then makes the
            // other eight non-focusable so only one field can hold focus. A new text field has to
            // be added to every case and to initView.
            case R.id.et_job_name:
                KeyBoardUtils.openKeybord(mEtJobName,PostAJobActivity.this);
                mEtJobName.setFocusableInTouchMode(true);
                mEtJobName.setFocusable(true);
                mEtJobName.requestFocus();
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_job_people:
                KeyBoardUtils.openKeybord(mEtJobPeople,PostAJobActivity.this);
                mEtJobPeople.setFocusableInTouchMode(true);
                mEtJobPeople.setFocusable(true);
                mEtJobPeople.requestFocus();
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_contact:
                KeyBoardUtils.openKeybord(mEtContact,PostAJobActivity.this);
                mEtContact.setFocusableInTouchMode(true);
                mEtContact.setFocusable(true);
                mEtContact.requestFocus();
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_phone:
                KeyBoardUtils.openKeybord(mEtPhone,PostAJobActivity.this);
                mEtPhone.setFocusableInTouchMode(true);
                mEtPhone.setFocusable(true);
                mEtPhone.requestFocus();
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_email:
                KeyBoardUtils.openKeybord(mEtEmail,PostAJobActivity.this);
                mEtEmail.setFocusableInTouchMode(true);
                mEtEmail.setFocusable(true);
                mEtEmail.requestFocus();
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_show_time:
                KeyBoardUtils.openKeybord(mEtShowTime,PostAJobActivity.this);
                mEtShowTime.setFocusableInTouchMode(true);
                mEtShowTime.setFocusable(true);
                mEtShowTime.requestFocus();
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_skill:
                KeyBoardUtils.openKeybord(mEtSkill,PostAJobActivity.this);
                mEtSkill.setFocusableInTouchMode(true);
                mEtSkill.setFocusable(true);
                mEtSkill.requestFocus();
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_foreign_language:
                KeyBoardUtils.openKeybord(mEtForeignLanguage,PostAJobActivity.this);
                mEtForeignLanguage.setFocusableInTouchMode(true);
                mEtForeignLanguage.setFocusable(true);
                mEtForeignLanguage.requestFocus();
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtJobAdress.setFocusable(false);
                mEtJobAdress.setFocusableInTouchMode(false);
                break;
            case R.id.et_job_adress:
                KeyBoardUtils.openKeybord(mEtJobAdress,PostAJobActivity.this);
                mEtJobAdress.setFocusableInTouchMode(true);
                mEtJobAdress.setFocusable(true);
                mEtJobAdress.requestFocus();
                mEtJobPeople.setFocusable(false);
                mEtJobPeople.setFocusableInTouchMode(false);
                mEtContact.setFocusable(false);
                mEtContact.setFocusableInTouchMode(false);
                mEtPhone.setFocusable(false);
                mEtPhone.setFocusableInTouchMode(false);
                mEtEmail.setFocusable(false);
                mEtEmail.setFocusableInTouchMode(false);
                mEtShowTime.setFocusable(false);
                mEtShowTime.setFocusableInTouchMode(false);
                mEtSkill.setFocusable(false);
                mEtSkill.setFocusableInTouchMode(false);
                mEtForeignLanguage.setFocusable(false);
                mEtForeignLanguage.setFocusableInTouchMode(false);
                mEtJobName.setFocusable(false);
                mEtJobName.setFocusableInTouchMode(false);
                break;
        }
    }

    /**
     * Hides the keyboard for each of the nine EditTexts, since any of them may be the one
     * currently holding it.
     */
    private void closeKeyboard() {
        KeyBoardUtils.closeKeybord(mEtJobName,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtJobAdress,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtJobPeople,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtContact,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtPhone,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtEmail,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtShowTime,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtSkill,PostAJobActivity.this);
        KeyBoardUtils.closeKeybord(mEtForeignLanguage,PostAJobActivity.this);
    }

    //读取招聘数据
    private void readRecruitment(String uid,String bh){
        // Posts uid and the post number as form fields. The error callback is empty, so a failed
        // load leaves the form as initView set it. On success Gson maps the body into
        // recruitmenBean and setText copies it into the views.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post().params(map).url("https://www.jobportal.example/jobApi/recruitment/getPosition.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                recruitmenBean = gson.fromJson(response, RecruitmenBean.class);
                setText();
            }
        });
    }

    /**
     * Copies each non-empty field of the loaded post into its view or backing field. An empty
     * field leaves the view unchanged. Finally the release button label is replaced.
     */
    private void setText(){
        String zwmc = recruitmenBean.getZwmc();
        String zwlb = recruitmenBean.getZwfl2();
        String zwlb1 = recruitmenBean.getZwfl1();
        String province = recruitmenBean.getProvince();
        String city = recruitmenBean.getCity();
        String qx = recruitmenBean.getQx();
        String lxdz = recruitmenBean.getLxdz();
        String gzdy = recruitmenBean.getGzdy();
        String xl = recruitmenBean.getXl();
        String gzjy = recruitmenBean.getGzjy();
        String zwms = recruitmenBean.getZwms();
        String gsfl = recruitmenBean.getGsfl();
        String zprs = recruitmenBean.getZprs();
        String lxr = recruitmenBean.getLxr();
        String lxdh = recruitmenBean.getLxdh();
        String lxyx = recruitmenBean.getLxyx();
        String fbsc = recruitmenBean.getFbsc();
        String zyyq = recruitmenBean.getZyyq();
        String wyyq = recruitmenBean.getWyyq();
        String zc = recruitmenBean.getZc();
        String grzczz = recruitmenBean.getGrzczz();
        String gzxz = recruitmenBean.getGzxz();

        if (!TextUtils.isEmpty(zwmc)) {
            mEtJobName.setText(zwmc);
        }

        // netZnFl2 is set together with the label so that resubmitting the post sends the stored
        // category even if the picker is never opened.
        if (!TextUtils.isEmpty(zwlb)) {
            netZnFl2 = zwlb;
            mTvJobZn.setText(zwlb);
        }

        // The non-short-circuit & still requires all three parts to be non-empty. For example,
        // province "P", city "C" and district "D" first show "PCD" in the city row.
        if (!TextUtils.isEmpty(province) & !TextUtils.isEmpty(city) & !TextUtils.isEmpty(qx)) {
            this.province = province;
            this.city = city;
            this.county = qx;
            mTvJobCity.setText(province+city+qx);
        }
        // This check reads the fields, not the locals, so it also fires when the city and district
        // were set earlier by the picker. In the example above the row ends up showing "CD", while
        // province is still kept for submission.
        if(!TextUtils.isEmpty(this.city) & !TextUtils.isEmpty(this.county)){
            mTvJobCity.setText(this.city+this.county);
        }

        if (!TextUtils.isEmpty(lxdz)) {
            mEtJobAdress.setText(lxdz);
        }

        if (!TextUtils.isEmpty(gzdy)) {
            mTvJobMoney.setText(gzdy);
        }

        if (!TextUtils.isEmpty(xl)) {
            mTvJobEducation.setText(xl);
        }

        if (!TextUtils.isEmpty(gzjy)) {
            mTvJobYears.setText(gzjy);
        }

        // The full text goes into workDescrip, and the row shows only the length; a 120-character
        // description displays the count 120 inside the Chinese summary text.
        if (!TextUtils.isEmpty(zwms)) {
            workDescrip = zwms;
            mTvJobDescribe.setText("已填写"+zwms.length() + "个字");
        }

        if (!TextUtils.isEmpty(gsfl)) {
            mTvWelfare.setText(gsfl);
        }

        if (!TextUtils.isEmpty(zprs)) {
            mEtJobPeople.setText(zprs);
        }

        if (!TextUtils.isEmpty(lxr)) {
            mEtContact.setText(lxr);
        }

        if (!TextUtils.isEmpty(lxdh)) {
            mEtPhone.setText(lxdh);
        }

        if (!TextUtils.isEmpty(lxyx)) {
            mEtEmail.setText(lxyx);
        }

        if (!TextUtils.isEmpty(fbsc)) {
            mEtShowTime.setText(fbsc);
        }

        if (!TextUtils.isEmpty(zyyq)) {
            mEtSkill.setText(zyyq);
        }

        if (!TextUtils.isEmpty(wyyq)) {
            mEtForeignLanguage.setText(wyyq);
        }

        if (!TextUtils.isEmpty(zc)) {
            mTvTitleFor.setText(zc);
        }

        if (!TextUtils.isEmpty(grzczz)) {
            mTvGrzczz.setText(grzczz);
        }

        // Reset to an empty string when the record has none, which makes addRecruitment leave
        // zwfl1 out of the request.
        if (!TextUtils.isEmpty(zwlb1)) {
            netZnFl1 = zwlb1;
        }else{
            netZnFl1 = "";
        }

        // Overrides any jobtype extra, so a resubmitted post keeps the value stored on the server.
        if (!TextUtils.isEmpty(gzxz)) {
            jobType = gzxz;
        }
        tvRelease.setText("提交并审核");
    }

    /**
     * Checks twelve required fields in a fixed order and shows a toast only for the first empty
     * one. Education, years, skill, foreign language, title and the grzczz row are not checked.
     * Phone and e-mail format checks run only after every required field is present.
     */
    private void operation() {

        if (TextUtils.isEmpty(mEtJobName.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加职位名称");
        } else if (TextUtils.isEmpty(mTvJobZn.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加职位类别");
        } else if (TextUtils.isEmpty(mTvJobCity.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加工作城市");
        } else if (TextUtils.isEmpty(mEtJobAdress.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加详细地址");
        } else if (TextUtils.isEmpty(mTvJobMoney.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加月薪范围");
        } else if (TextUtils.isEmpty(mTvJobDescribe.getText().toString())) {
            // This row holds the summary text, not the description itself; workDescrip is what
            // gets sent.
            ToastUtils.show(PostAJobActivity.this, "请添加职位描述");
        } else if (TextUtils.isEmpty(mTvWelfare.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加福利待遇");
        } else if (TextUtils.isEmpty(mEtJobPeople.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加招聘人数");
        } else if (TextUtils.isEmpty(mEtContact.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加联系人");
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加联系电话");
        } else if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加邮箱地址");
        } else if (TextUtils.isEmpty(mEtShowTime.getText().toString())) {
            ToastUtils.show(PostAJobActivity.this, "请添加发布时长");
        } else {
            // The phone is checked before the e-mail, so at most one format toast appears per tap.
            String phoneNum = mEtPhone.getText().toString();
            String email = mEtEmail.getText().toString();
            if (!isPhoneNumberValid(phoneNum)) {
                ToastUtils.show(PostAJobActivity.this, "手机号格式不正确");
            } else if (!isEmail(email)) {
                ToastUtils.show(PostAJobActivity.this, "邮箱格式不正确");
            } else {
                // Every argument is a String passed by position, so the order here must match the
                // parameter list of addRecruitment exactly; swapping two values would still
                // compile and would send them under the wrong keys.
                addRecruitment(uid, zwbh, mEtJobName.getText().toString(), netZnFl1, netZnFl2, jobType, province, city,
                        county, mEtJobAdress.getText().toString(), mTvJobMoney.getText().toString(),
                        mTvJobEducation.getText().toString(), mTvJobYears.getText().toString(), workDescrip,
                        mEtSkill.getText().toString(), mEtForeignLanguage.getText().toString(), mTvTitleFor.getText().toString(),
                        mTvGrzczz.getText().toString(),mTvWelfare.getText().toString(), mEtContact.getText().toString(),
                        mEtPhone.getText().toString(), mEtEmail.getText().toString(), mEtJobPeople.getText().toString(), mEtShowTime.getText().toString());
            }
        }
    }

    /**
     * Builds the form parameters for the post. bh, zwfl1, jnyq, wyyq, zcyq and grzczz are added
     * only when non-empty, and every other key is always put, even if its value is null. A
     * response whose "state" is "OK" shows a confirmation dialog that closes the activity.
     */
    private void addRecruitment(String uid,String bh ,String zwmc,String zwfl1,String zwfl2,String gzxz,String province,String city,String qx
            ,String xxdz ,String yxfw,String xl,String gznx,String zwms,String jnyq,String wyyq,String zcyq,
                                String grzczz,String zwld,String lxrxm,String lxrdh,String lxyx,String zprs,String fbsc){
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The post number is present only in edit mode, so a new post is sent without a "bh" key.
        if(!TextUtils.isEmpty(bh)){
            map.put("bh", bh);
        }
        map.put("zwmc", zwmc);
        if(!TextUtils.isEmpty(zwfl1)){
            map.put("zwfl1", zwfl1);
        }
        map.put("zwfl2", zwfl2);
        map.put("gzxz", gzxz);
        map.put("province", province);
        map.put("city", city);
        map.put("qx", qx);
        map.put("xxdz", xxdz);
        map.put("yxfw", yxfw);
        map.put("xl", xl);
        map.put("gznx", gznx);
        map.put("zwms", zwms);
        if(!TextUtils.isEmpty(jnyq)){
            map.put("jnyq", jnyq);
        }
        if(!TextUtils.isEmpty(wyyq)){
            map.put("wyyq", wyyq);
        }
        if(!TextUtils.isEmpty(zcyq)){
            map.put("zcyq", zcyq);
        }
        if(!TextUtils.isEmpty(grzczz)){
            map.put("grzczz", grzczz);
        }
        map.put("zwld", zwld);
        map.put("lxrxm", lxrxm);
        map.put("lxrdh", lxrdh);
        map.put("lxyx", lxyx);
        map.put("zprs", zprs);
        map.put("fbsc", fbsc);
        // The contact name and phone are saved before the request is made, so they persist even
        // when the submission then fails.
        SharedPreferenceUtil.SaveData("zplxr",lxrxm);
        SharedPreferenceUtil.SaveData("zplxdh",lxrdh);
        OkHttpUtils.post().params(map).url("https://www.jobportal.example/jobApi/recruitment/Position.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(PostAJobActivity.this, "提交失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Anything other than the exact string "OK" in the state field is treated as a
                // failure, and the form stays open for another attempt.
                if (!JSON.parseObject(response).getString("state").equals("OK")) {
                    ToastUtils.show(PostAJobActivity.this, "提交失败，请重试");
                    return;
                }
                // The close listener finishes the activity whichever button was pressed, because
                // the confirm flag is not checked.
                new CommomDialog(PostAJobActivity.this, R.style.dialog, "职位已保存，等待审核", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        finish();
                    }
                }).setTitle("提示").setNegativeButton("返回").setNegativeButton("完成").show();
            }
        });
    }


    /**
     * Runs on the worker thread started by mHandler. It reads the province data file, parses it
     * with parseData, and builds the three picker lists. It then posts MSG_LOAD_SUCCESS so the
     * main thread can enable the city picker.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(PostAJobActivity.this, "province.json");
        //获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // 用Json中的数据, 填充本地地址数据

        options1Items = jsonBean;

        // For example, a province with cities X and Y, where X has districts a, b and Y has
        // district c, adds ["X","Y"] to options2Items and [["a","b"],["c"]] to options3Items,
        // keeping the same index as the province.
        for (int i = 0; i < jsonBean.size(); i++) { // 遍历省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）


            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//省的城市列表数据（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市

                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The districts are copied into a new list, so later changes to that list do not
                // reach the parsed JsonBean.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Sent even when parseData has already posted MSG_LOAD_FAILED, so the picker then opens
        // with whichever provinces were parsed before the error.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }


    /**
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. Any exception
     * stops the loop, posts MSG_LOAD_FAILED and returns the entries parsed so far; input that is
     * not an array returns an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Builds a fresh three-level picker on each call over the lists from initJsonData. When the
     * user confirms, the province, city and district names are written to the fields and shown
     * joined with no separator.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(PostAJobActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx;
                // Each level falls back to an empty string when its list is empty. For example,
                // indices (0, 1, 2) give the name of province 0, city 1 of that province, and
                // district 2 of that city.
                if (options1Items.size() > 0) {
                    opt1tx = options1Items.get(options1).getPickerViewText();
                } else {
                    opt1tx = "";
                }
                String opt2tx;
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    opt2tx = options2Items.get(options1).get(options2);
                } else {
                    opt2tx = "";
                }

                String s;
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    s = options3Items.get(options1).get(options2).get(options3);
                } else {
                    s = "";
                }

                // These fields are what operation sends on submit, so the picker selection
                // replaces any values loaded from a stored post.
                province = opt1tx;
                city = opt2tx;
                county = s;
                String tx = opt1tx + opt2tx + s;
                mTvJobCity.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();


        // The lists must keep the same nesting and order that initJsonData built, or the indices
        // the picker reports will point to the wrong names.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * GETs the education list. The error callback is empty, so on failure mEducation stays null
     * and the education row does nothing. On success the body is mapped to educationBean and the
     * picker is built.
     */
    private void getEducation() {
        OkHttpUtils.get().
                url("https://www.jobportal.example/jobApi/getEducation.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        educationBean = gson.fromJson(response, EducationBean.class);
                        initEducation();
                    }
                });
    }

    /**
     * Builds the single-column education picker from the first list inside educationBean.
     * setSelectOptions(0, 1) sets the initial position, and the change listener is empty, so only
     * a confirmed selection updates the row.
     */
    private void initEducation() {

        mEducation = new OptionsPickerBuilder(PostAJobActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The picker index maps directly into the same first list that was given to
                // setPicker, so both must keep the same order.
                String education = educationBean.getJson().get(0).get(options1).getXl();
                mTvJobEducation.setText(education);
            }
        })

                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.DKGRAY)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        mEducation.setPicker(educationBean.getJson().get(0));

    }

    /**
     * resultCode is not checked; each case relies only on whether data is null. The cases store
     * the returned value in its backing field and show it, keeping the previous text when the
     * returned value is empty, except where noted below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUECT_CODE_COMPANY_ZN:
                if (data != null) {
                    // Both category fields are replaced even when the label result is empty, so
                    // they can change while the row keeps its old text.
                    zn = data.getStringExtra("result");
                    netZnFl2 = data.getStringExtra("znfl2");
                    netZnFl1 = data.getStringExtra("znfl1");
                    if (!TextUtils.isEmpty(zn)) {
                        mTvJobZn.setText(zn);
                    }
                }
                break;
            case REQUECT_CODE_WORK_DES:
                // When the editor returns empty text, the row is cleared to its hint, so operation
                // will then stop at the description check.
                if (data != null) {
                    workDescrip = data.getStringExtra("nr");
                    if (!TextUtils.isEmpty(workDescrip)) {
                        mTvJobDescribe.setText("已添加" + workDescrip.length() + "个字");
                    } else {
                        mTvJobDescribe.setText("");
                        mTvJobDescribe.setHint("请填写工作描述");
                    }
                }
                break;
            case REQUECT_CODE_WELFARE:
                // Here it is a null Intent that clears the row, while non-null data with an empty
                // value leaves the previous text in place.
                if (data != null) {
                    welfare = data.getStringExtra("welfare");
                    if (!TextUtils.isEmpty(welfare)) {
                        mTvWelfare.setText(welfare);
                    }
                } else {
                    mTvWelfare.setText("");
                    mTvWelfare.setHint("请填写福利待遇");
                }
                break;
            case REQUECT_CODE_MONEY:
                if (data != null) {
                    money = data.getStringExtra("money");
                    if (!TextUtils.isEmpty(money)) {
                        mTvJobMoney.setText(money);
                    }
                }
                break;
            case REQUECT_CODE_WORK_YEAR:
                if (data != null) {
                    workyears = data.getStringExtra("workyears");
                    if (!TextUtils.isEmpty(workyears)) {
                        mTvJobYears.setText(workyears);
                    }
                }
                break;
            case REQUECT_CODE_LEVEL:
                if (data != null) {
                    level = data.getStringExtra("level");
                    if (!TextUtils.isEmpty(level)) {
                        mTvTitleFor.setText(level);
                    }
                }
                break;
            case REQUECT_CODE_GRZCZZ:
                if (data != null) {
                    personalAdv = data.getStringExtra("personalAdv");
                    if (!TextUtils.isEmpty(personalAdv)) {
                        mTvGrzczz.setText(personalAdv);
                    }
                }
                break;
        }
    }

    private boolean isEmail(String email) {
        String check = "^[a-z0-9A-Z]([-|_.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 验证手机号码
     *
     * @param n 手机号码
     * @return 是否为合法手机号
     */
    public static boolean isMobileNum(String n) {
        // Matches exactly eleven digits beginning with 1 followed by 3, 5, 7 or 8; "13812345678"
        // matches, and empty or null input returns false.
        String num = "[1][3578]\\d{9}";
        if (TextUtils.isEmpty(n)) {
            return false;
        } else {
            return n.matches(num);
        }
    }

    /**
     * 验证座机号码
     *
     * @param str 电话号码
     * @return 是否为合法座机号
     */
    public static boolean IsTelephone(String str) {
        // Pattern.matches requires the whole string to match. "010-12345678" matches: a leading 0,
        // then 10, an optional dash, then eight digits.
        String regex = "^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$";
        return Pattern.matches(regex, str);

    }

    /**
     * Tests the whole input against the combined expression, with mobile forms on the left and
     * landline forms on the right. For example, "13912345678" matches the mobile part (13, one
     * digit, then eight more), and "0755-1234567" matches the landline part (0, three digits, a
     * dash, then seven digits).
     */
    private static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        // 手机号或座机号
        String expression = "^((13[0-9])|(15[^4,\\D])|(14[0,1-9])|(18[0,1-9])|(17[0,1-9]))\\d{8}$||^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$";
        CharSequence inputStr = phoneNumber;
/**
 *
 * 创建一个可编译的正则表达式对象
 */
        Pattern pattern = Pattern.compile(expression);
/**
 *
 * 判断是否完全与模式匹配
 */
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

}
