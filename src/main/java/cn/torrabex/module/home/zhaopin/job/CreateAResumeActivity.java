/*
 * Walks the user through four resume sections, one panel at a time on a single screen, and posts
 * each section to its own server endpoint as the user moves forward. Each next-button handler
 * reads its section's views, shows a toast for the first empty required field, and otherwise swaps
 * panels and fires that section's POST; the POST's error callback swaps back. Pickers for city,
 * highest education and dates, plus child activities started for a result, fill the read-only text
 * views, and boolean flags record which view a shared picker or request code should write to. City
 * and education lists are fetched at start-up and become option pickers when they arrive. The
 * resume number from the launching intent goes with every request, and a successful final save
 * opens ZPhomeActivity and finishes this screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.CityBean;
import cn.torrabex.bean.EducationBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.module.home.zhaopin.company.CompanyMsActivity;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 创建简历
 */
public class CreateAResumeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes for onActivityResult. REQUECT_CODE_ZN and REQUECT_CODE_COMPANY_MS each serve
     * two fields, which are told apart by the isZn/isZwfl and isGzms/isZwpj flags set just before
     * the child activity is started.
     */
    private static final int REQUECT_CODE_ZN = 100;
    private static final int REQUECT_CODE_HY = 101;
    private static final int REQUECT_CODE_MONEY = 110;
    private static final int REQUECT_CODE_COMPANY_MS = 200;
    private ImageView mIvBack;
    /**
     * One date picker shared by six date fields; the six date flags below say which field its
     * callback fills.
     */
    private CustomDatePicker mDatePicker;
    /**
     * User id read from SharedPreferences in onCreate and sent as uid in every save request.
     */
    private String uid;
    private TextView mTvName;
    private ImageView mIvJbxx;
    private LinearLayout mLlJbxx;
    private ImageView mIvJyjl;
    private LinearLayout mLlJyjl;
    private ImageView mIvGzjl;
    private LinearLayout mLlGzjl;
    private ImageView mIvQzyx;
    private LinearLayout mLlQzyx;
    private EditText mEtName;
    private TextView mTvAddXb;
    private LayoutInflater inflater;
    private View layout;
    private AlertDialog.Builder builder;
    /**
     * The gender dialog currently on screen; viewInit replaces it on every tap, and the
     * tv_up/tv_down cases in onClick dismiss it.
     */
    private AlertDialog dialog;
    private TextView mTvUp;
    private TextView mTvDown;
    private TextView mTvJzd;
    private TextView mTvAddCsrq;
    private TextView mTvAddGzsj;
    private LinearLayout mLlShowJbxx;
    private TextView mTvAddZgxl;
    private EditText mEtSchool;
    private TextView mTvAddRxsj;
    private TextView mTvAddBysj;
    private EditText mEtZy;
    private LinearLayout mLlShowJyjl;
    private EditText mEtGsmc;
    private TextView mTvAddKssj;
    private TextView mTvAddJssj;
    private TextView mTvAddZn;
    private EditText mEtZwmc;
    private TextView mTvAddGzms;
    private EditText mEtHy;
    private EditText mEtBm;
    private LinearLayout mLlShowGzjl;
    private TextView mTvAddQwgzd;
    private TextView mTvAddZwfl;
    private EditText mEtQwZwmc;
    private TextView mTvAddQwyx;
    private TextView mTvAddHyly;
    private LinearLayout mLlShowQzyx;
    private ProgressBar mProgress;
    /**
     * Parsed city list. The city picker's selection callback indexes getJson() with the picker
     * positions, so it must be the same object the picker was built from.
     */
    private CityBean cityBean;
    private EducationBean educationBean;
    private OptionsPickerView pvOptions;
    /**
     * Second picker level: entry i holds the city names of province i in cityBean, in the same
     * order, rebuilt on every city fetch.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Education picker; stays null until getEducation succeeds, so tapping the education field
     * does nothing before then.
     */
    private OptionsPickerView mEducation;
    /**
     * The click that opens mDatePicker sets exactly one of these true and the other five false;
     * onTimeSelected writes the picked date into the view whose flag is set.
     */
    private boolean isWorkDate, isBirthDate, isStartschool, isEndschool, isStartworktime, isEndworktime;
    private TextView mTvPhone;
    private TextView mTvSaveResume;
    private EditText mEtQxdz;
    private EditText mEtMqsr;
    private TextView mTvNextJyjl;
    private TextView mTvPreviousJbxx;
    private TextView mTvNextGzjl;
    private TextView mTvPreviousJyjl;
    private TextView mTvNextQzyx;
    private TextView mTvPreviousGzjl;
    /**
     * Which of mTvJzd and mTvAddQwgzd the shared city picker writes its text into; set by the
     * click that opens it.
     */
    private boolean isjzd, isqwgzd;
    private boolean isZn;
    private boolean isZwfl;
    private boolean isGzms;
    private boolean isZwpj;
    private TextView mTvAddZwpj;
    /**
     * Values sent to the server in place of the displayed text: netDd from the city picker,
     * netZnFl1/netZnFl2 from the FunctionActivity result, netHyly from the IndustryFieldActivity
     * result.
     */
    String netDd, netZnFl1, netZnFl2, netHyly;
    /**
     * A field initializer, so it is read from SharedPreferences when the activity object is
     * constructed, before onCreate; nextJyjl checks this value, not the tv_phone text.
     */
    String phone = SharedPreferenceUtil.getStringData("userPhone");
    /**
     * zn1 and zn2 come from the FunctionActivity result; addWork sends them as zwfl1 and zwfl2,
     * and saveResume stores zn2 under resumeName.
     */
    String zn1;
    String zn2;
    String zwpj;
    /**
     * Text returned by CompanyMsActivity. It is passed back as dataTxt so a second visit opens
     * with the earlier text.
     */
    String workDescrip;
    /**
     * Province name with the 省 suffix and city name from the last confirmed city-picker selection;
     * addNetData sends them as jzd_sf and jzd_cs.
     */
    String province;
    String city;
    Bundle bundle;
    String topName;
    /**
     * Resume number from the launching intent's jlnum extra. Every section sends it as bh; it
     * stays null when the intent has no extras.
     */
    String jlbh;

    /**
     * Reads the user id before building views, then starts the city and education fetches, which
     * finish asynchronously and build their pickers later. The date picker is built synchronously,
     * so date fields work at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_aresume);
        uid = SharedPreferenceUtil.getStringData("userId");
        initView();
        //初始化城市数据
        getCity();
        //初始化最高学历数据
        getEducation();
        //日期选择器
        initDatePicker();
    }


    /**
     * Binds every view and makes this activity the click listener of each tappable one, so all
     * taps land in the onClick switch. The extras are read last: topName labels the screen, and
     * the stored phone is shown only when extras exist.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mIvJbxx = (ImageView) findViewById(R.id.iv_jbxx);
        mLlJbxx = (LinearLayout) findViewById(R.id.ll_jbxx);
        mLlJbxx.setOnClickListener(this);
        mIvJyjl = (ImageView) findViewById(R.id.iv_jyjl);
        mLlJyjl = (LinearLayout) findViewById(R.id.ll_jyjl);
        mLlJyjl.setOnClickListener(this);
        mIvGzjl = (ImageView) findViewById(R.id.iv_gzjl);
        mLlGzjl = (LinearLayout) findViewById(R.id.ll_gzjl);
        mLlGzjl.setOnClickListener(this);
        mIvQzyx = (ImageView) findViewById(R.id.iv_qzyx);
        mLlQzyx = (LinearLayout) findViewById(R.id.ll_qzyx);
        mLlQzyx.setOnClickListener(this);
        //基本信息数据
        mEtName = (EditText) findViewById(R.id.et_name);
        mTvAddXb = (TextView) findViewById(R.id.tv_add_xb);
        mTvAddXb.setOnClickListener(this);
        mTvJzd = (TextView) findViewById(R.id.tv_jzd);
        mTvJzd.setOnClickListener(this);
        mTvAddCsrq = (TextView) findViewById(R.id.tv_add_csrq);
        mTvAddCsrq.setOnClickListener(this);
        mTvAddGzsj = (TextView) findViewById(R.id.tv_add_gzsj);
        mTvAddGzsj.setOnClickListener(this);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mEtQxdz = (EditText) findViewById(R.id.et_qxdz);
        mEtMqsr = (EditText) findViewById(R.id.et_mqsr);
        mTvNextJyjl = (TextView) findViewById(R.id.tv_next_jyjl);
        mTvNextJyjl.setOnClickListener(this);

        //教育经历数据
        mLlShowJbxx = (LinearLayout) findViewById(R.id.ll_show_jbxx);
        mTvAddZgxl = (TextView) findViewById(R.id.tv_add_zgxl);
        mTvAddZgxl.setOnClickListener(this);
        mEtSchool = (EditText) findViewById(R.id.et_school);
        mTvAddRxsj = (TextView) findViewById(R.id.tv_add_rxsj);
        mTvAddRxsj.setOnClickListener(this);
        mTvAddBysj = (TextView) findViewById(R.id.tv_add_bysj);
        mTvAddBysj.setOnClickListener(this);
        mEtZy = (EditText) findViewById(R.id.et_zy);
        mTvPreviousJbxx = (TextView) findViewById(R.id.tv_previous_jbxx);
        mTvPreviousJbxx.setOnClickListener(this);
        mTvNextGzjl = (TextView) findViewById(R.id.tv_next_gzjl);
        mTvNextGzjl.setOnClickListener(this);

        //工作经历数据
        mLlShowJyjl = (LinearLayout) findViewById(R.id.ll_show_jyjl);
        mEtGsmc = (EditText) findViewById(R.id.et_gsmc);
        mTvAddKssj = (TextView) findViewById(R.id.tv_add_kssj);
        mTvAddKssj.setOnClickListener(this);
        mTvAddJssj = (TextView) findViewById(R.id.tv_add_jssj);
        mTvAddJssj.setOnClickListener(this);
        mTvAddZn = (TextView) findViewById(R.id.tv_add_zn);
        mTvAddZn.setOnClickListener(this);
        mEtZwmc = (EditText) findViewById(R.id.et_zwmc);
        mTvAddGzms = (TextView) findViewById(R.id.tv_add_gzms);
        mTvAddGzms.setOnClickListener(this);
        mEtHy = (EditText) findViewById(R.id.et_hy);
        mEtBm = (EditText) findViewById(R.id.et_bm);
        mTvPreviousJyjl = (TextView) findViewById(R.id.tv_previous_jyjl);
        mTvPreviousJyjl.setOnClickListener(this);
        mTvNextQzyx = (TextView) findViewById(R.id.tv_next_qzyx);
        mTvNextQzyx.setOnClickListener(this);

        //求职意向数据
        mLlShowGzjl = (LinearLayout) findViewById(R.id.ll_show_gzjl);
        mTvAddQwgzd = (TextView) findViewById(R.id.tv_add_qwgzd);
        mTvAddQwgzd.setOnClickListener(this);
        mTvAddZwfl = (TextView) findViewById(R.id.tv_add_zwfl);
        mTvAddZwfl.setOnClickListener(this);
        mEtQwZwmc = (EditText) findViewById(R.id.et_qw_zwmc);
        mTvAddQwyx = (TextView) findViewById(R.id.tv_add_qwyx);
        mTvAddQwyx.setOnClickListener(this);
        mTvAddHyly = (TextView) findViewById(R.id.tv_add_hyly);
        mTvAddHyly.setOnClickListener(this);
        mTvAddZwpj = (TextView) findViewById(R.id.tv_add_zwpj);
        mTvAddZwpj.setOnClickListener(this);

        mTvPreviousGzjl = (TextView) findViewById(R.id.tv_previous_gzjl);
        mTvPreviousGzjl.setOnClickListener(this);
        mTvSaveResume = (TextView) findViewById(R.id.tv_save_resume);
        mTvSaveResume.setOnClickListener(this);

        mLlShowQzyx = (LinearLayout) findViewById(R.id.ll_show_qzyx);
        mProgress = (ProgressBar) findViewById(R.id.progress);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            topName = bundle.getString("topName");
            jlbh = bundle.getString("jlnum");
            mTvName.setText(topName);
            mTvPhone.setText(phone);
        }
    }

    /**
     * Dispatches taps by view id. Date fields reset all six date flags before showing mDatePicker
     * so only one view gets the result, and the two city fields do the same with isjzd and
     * isqwgzd. Previous buttons only swap panels and step icons back, with no request, while next
     * buttons and the save button run the validating handlers.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_xb:
                viewInit();
                break;
            // tv_up and tv_down belong to the dialog built in viewInit, which registers this
            // activity as their listener; dialog is that same dialog.
            case R.id.tv_up:
                mTvAddXb.setText("男");
                dialog.dismiss();
                break;
            case R.id.tv_down:
                mTvAddXb.setText("女");
                dialog.dismiss();
                break;
            case R.id.tv_jzd:
                isjzd = true;
                isqwgzd = false;
                // When the city list has not loaded, this fetches it again. On success the picker
                // is built but not shown, so the user has to tap once more.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }
                break;
            case R.id.tv_add_csrq:
                isWorkDate = false;
                isBirthDate = true;
                isStartschool = false;
                isEndschool = false;
                isStartworktime = false;
                isEndworktime = false;
                // With no birth date yet, the picker opens twenty years back from today.
                // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded: the
                // fifth day of the third month in year Y gives the string (Y-20)-3-5.
                if (TextUtils.isEmpty(mTvAddCsrq.getText().toString())) {
                    //当前日期往前推20年
                    Calendar now = Calendar.getInstance();
                    int birthYear = now.get(Calendar.YEAR) - 20;
                    String birthDay = birthYear + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
                    mDatePicker.show(birthDay);
                } else {
                    mDatePicker.show(mTvAddCsrq.getText().toString());
                }
                break;
            case R.id.tv_add_gzsj:
                isWorkDate = true;
                isBirthDate = false;
                isStartschool = false;
                isEndschool = false;
                isStartworktime = false;
                isEndworktime = false;
                // An empty field opens the picker on today's date; the pattern ends with a space,
                // so the string passed to show carries a trailing blank. A filled field reopens on
                // the date it already shows.
                if (TextUtils.isEmpty(mTvAddGzsj.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddGzsj.getText().toString());
                }
                break;
            case R.id.tv_next_jyjl:
                nextJyjl();
                break;
            case R.id.tv_add_zgxl:
                // Does nothing until getEducation has built the picker.
                if (mEducation != null) {
                    mEducation.show();
                }
                break;
            case R.id.tv_add_rxsj:
                isWorkDate = false;
                isBirthDate = false;
                isStartschool = true;
                isEndschool = false;
                isStartworktime = false;
                isEndworktime = false;
                if (TextUtils.isEmpty(mTvAddRxsj.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddRxsj.getText().toString());
                }
                break;
            case R.id.tv_add_bysj:
                isWorkDate = false;
                isBirthDate = false;
                isStartschool = false;
                isEndschool = true;
                isStartworktime = false;
                isEndworktime = false;
                if (TextUtils.isEmpty(mTvAddBysj.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddBysj.getText().toString());
                }
                break;
            // Goes back one step by swapping the two step icons and the two panels; the values
            // already typed stay in their views.
            case R.id.tv_previous_jbxx:
                mIvJbxx.setImageResource(R.mipmap.icon_yuandain);
                mIvJyjl.setImageResource(R.mipmap.icon_bai_yuan);
                mLlShowJbxx.setVisibility(View.VISIBLE);
                mLlShowJyjl.setVisibility(View.GONE);
                break;
            case R.id.tv_add_kssj:
                isWorkDate = false;
                isBirthDate = false;
                isStartschool = false;
                isEndschool = false;
                isStartworktime = true;
                isEndworktime = false;
                if (TextUtils.isEmpty(mTvAddKssj.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddKssj.getText().toString());
                }
                break;
            case R.id.tv_add_jssj:
                isWorkDate = false;
                isBirthDate = false;
                isStartschool = false;
                isEndschool = false;
                isStartworktime = false;
                isEndworktime = true;
                if (TextUtils.isEmpty(mTvAddJssj.getText().toString())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mTvAddJssj.getText().toString());
                }
                break;
            // This field and tv_add_zwfl both open FunctionActivity with the same request code;
            // isZn and isZwfl tell onActivityResult which text view to fill.
            case R.id.tv_add_zn:
                isZn = true;
                isZwfl = false;
                intent = new Intent(CreateAResumeActivity.this, FunctionActivity.class);
                startActivityForResult(intent, REQUECT_CODE_ZN);
                break;
            case R.id.tv_add_gzms:
                isGzms = true;
                isZwpj = false;
                intent = new Intent(CreateAResumeActivity.this, CompanyMsActivity.class);
                // A local bundle, separate from the field of the same name. actTxt gives the child
                // screen its label and dataTxt carries any earlier text.
                Bundle bundle = new Bundle();
                bundle.putString("actTxt", "工作描述");
                if (!TextUtils.isEmpty(workDescrip)) {
                    bundle.putString("dataTxt", workDescrip);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUECT_CODE_COMPANY_MS);
                break;
            case R.id.tv_next_gzjl:
                nextGzjl();
                break;
            case R.id.tv_previous_jyjl:
                mIvJyjl.setImageResource(R.mipmap.icon_yuandain);
                mIvGzjl.setImageResource(R.mipmap.icon_bai_yuan);
                mLlShowJyjl.setVisibility(View.VISIBLE);
                mLlShowGzjl.setVisibility(View.GONE);
                break;
            case R.id.tv_next_qzyx:
                nextQzyx();
                break;
            case R.id.tv_add_qwgzd:
                isjzd = false;
                isqwgzd = true;
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }
                break;
            case R.id.tv_add_zwfl:
                isZn = false;
                isZwfl = true;
                intent = new Intent(CreateAResumeActivity.this, FunctionActivity.class);
                startActivityForResult(intent, REQUECT_CODE_ZN);
                break;
            // The salary choice comes back under REQUECT_CODE_MONEY as the money extra.
            case R.id.tv_add_qwyx:
                intent = new Intent(CreateAResumeActivity.this, MoneySelectActivity.class);
                startActivityForResult(intent, REQUECT_CODE_MONEY);
                break;
            // The industry choice comes back under REQUECT_CODE_HY with display text plus a
            // separate netHyly value for the server.
            case R.id.tv_add_hyly:
                intent = new Intent(CreateAResumeActivity.this, IndustryFieldActivity.class);
                startActivityForResult(intent, REQUECT_CODE_HY);
                break;
            case R.id.tv_add_zwpj:
                isGzms = false;
                isZwpj = true;
                intent = new Intent(CreateAResumeActivity.this, CompanyMsActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("actTxt", "自我评价");
                if (!TextUtils.isEmpty(zwpj)) {
                    bundle1.putString("dataTxt", zwpj);
                }
                intent.putExtras(bundle1);
                startActivityForResult(intent, REQUECT_CODE_COMPANY_MS);
                break;
            case R.id.tv_previous_gzjl:
                mIvGzjl.setImageResource(R.mipmap.icon_yuandain);
                mIvQzyx.setImageResource(R.mipmap.icon_bai_yuan);
                mLlShowGzjl.setVisibility(View.VISIBLE);
                mLlShowQzyx.setVisibility(View.GONE);
                break;
            case R.id.tv_save_resume:
                saveResume();
                break;
        }
    }

    /**
     * Checks the basic fields in order and toasts only the first empty one. Email is optional, but
     * when filled it must pass isEmail or nothing is sent. On success the panels switch to
     * education at once, before the server answers, and addNetData's error callback switches them
     * back.
     */
    private void nextJyjl() {
        String name = mEtName.getText().toString();
        String xb = mTvAddXb.getText().toString();
        String jzd = mTvJzd.getText().toString();
        String csrq = mTvAddCsrq.getText().toString();
        String gzsj = mTvAddGzsj.getText().toString();
        String qxdz = mEtQxdz.getText().toString();
        String mqsr = mEtMqsr.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写姓名");
        } else if (TextUtils.isEmpty(xb)) {
            ToastUtils.show(CreateAResumeActivity.this, "请选择性别");
        } else if (TextUtils.isEmpty(jzd)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写居住地");
        } else if (TextUtils.isEmpty(csrq)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写出生日期");
        } else if (TextUtils.isEmpty(gzsj)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写工作时间");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写电话号码");
        } else if (!TextUtils.isEmpty(qxdz)) {
            if (!isEmail(qxdz)) {
                ToastUtils.show(CreateAResumeActivity.this, "邮箱格式不正确");
            } else {
                // province and city hold whichever city-picker selection was confirmed last, from
                // either city field.
                addNetData(name, xb, csrq, gzsj, phone, qxdz, province, city, mqsr);
                mIvJbxx.setImageResource(R.mipmap.icon_bai_yuan);
                mIvJyjl.setImageResource(R.mipmap.icon_yuandain);
                mLlShowJbxx.setVisibility(View.GONE);
                mLlShowJyjl.setVisibility(View.VISIBLE);
            }
        } else {
            addNetData(name, xb, csrq, gzsj, phone, qxdz, province, city, mqsr);
            mLlShowJbxx.setVisibility(View.GONE);
            mLlShowJyjl.setVisibility(View.VISIBLE);
            mIvJbxx.setImageResource(R.mipmap.icon_bai_yuan);
            mIvJyjl.setImageResource(R.mipmap.icon_yuandain);
        }
    }

    /**
     * Validates the education step in field order. When all five are filled it moves to the work
     * step and posts the record with jyjlid "0". time turns each date's dashes into slashes and
     * joins the two with a dash, so yyyy-MM-dd and yyyy-MM-dd become yyyy/MM/dd-yyyy/MM/dd.
     */
    private void nextGzjl() {
        String zgxl = mTvAddZgxl.getText().toString();
        String school = mEtSchool.getText().toString();
        String rxsj = mTvAddRxsj.getText().toString();
        String bysj = mTvAddBysj.getText().toString();
        String zy = mEtZy.getText().toString();
        String time = rxsj.replaceAll("-", "/") + "-" + bysj.replaceAll("-", "/");
        if (TextUtils.isEmpty(zgxl)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写最高学历");
        } else if (TextUtils.isEmpty(school)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写学校名称");
        } else if (TextUtils.isEmpty(rxsj)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写入学时间");
        } else if (TextUtils.isEmpty(bysj)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写毕业时间");
        } else if (TextUtils.isEmpty(zy)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写专业");
        } else {
            mLlShowGzjl.setVisibility(View.VISIBLE);
            mLlShowJyjl.setVisibility(View.GONE);
            mIvJyjl.setImageResource(R.mipmap.icon_bai_yuan);
            mIvGzjl.setImageResource(R.mipmap.icon_yuandain);
            // The panel switch runs before the request, and addEditEducation's error callback
            // undoes it.
            addEditEducation(uid, jlbh, "0", time, school, zgxl, zy);
        }

    }

    /**
     * Validates the work step; industry and department may be empty. The shown function text is
     * only checked for emptiness, while the request carries zn1 and zn2 from the last
     * FunctionActivity result, whichever field started it.
     */
    private void nextQzyx() {
        String gsmc = mEtGsmc.getText().toString();
        String kssj = mTvAddKssj.getText().toString();
        String jssj = mTvAddJssj.getText().toString();
        String zn = mTvAddZn.getText().toString();
        String zwmc = mEtZwmc.getText().toString();
        String gzms = mTvAddGzms.getText().toString();
        String hy = mEtHy.getText().toString();
        String bm = mEtBm.getText().toString();
        if (TextUtils.isEmpty(gsmc)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写公司名称");
        } else if (TextUtils.isEmpty(kssj)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写开始时间");
        } else if (TextUtils.isEmpty(jssj)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写结束时间");
        } else if (TextUtils.isEmpty(zn)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写职能");
        } else if (TextUtils.isEmpty(zwmc)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写职位名称");
        } else if (TextUtils.isEmpty(gzms)) {
            ToastUtils.show(CreateAResumeActivity.this, "请填写工作描述");
        } else {
            mIvGzjl.setImageResource(R.mipmap.icon_bai_yuan);
            mIvQzyx.setImageResource(R.mipmap.icon_yuandain);
            mLlShowGzjl.setVisibility(View.GONE);
            mLlShowQzyx.setVisibility(View.VISIBLE);
            // The panels switch before the request; addWork's error callback returns to the work
            // panel.
            addWork(uid, jlbh, kssj, jssj, gsmc, zn1, zn2, zwmc, gzms, hy, bm);
        }
    }

    /**
     * Validates the job-intention step, then stores zn2 as resumeName and posts the intention. The
     * display texts are only checked for emptiness. The request sends the salary text, the typed
     * job title and self-evaluation text, plus netDd, netZnFl2 and netHyly kept from the pickers;
     * these hold the latest result from either field that shares a picker or request code.
     */
    private void saveResume() {
        String qwgzd = mTvAddQwgzd.getText().toString();
        String zwfl = mTvAddZwfl.getText().toString();
        String qwzwmc = mEtQwZwmc.getText().toString();
        String qwyx = mTvAddQwyx.getText().toString();
        String hyly = mTvAddHyly.getText().toString();

        if (TextUtils.isEmpty(qwgzd)) {
            ToastUtils.show(CreateAResumeActivity.this, "请添加期望工作地");
        } else if (TextUtils.isEmpty(zwfl)) {
            ToastUtils.show(CreateAResumeActivity.this, "请添加职位分类");
        } else if (TextUtils.isEmpty(qwzwmc)) {
            ToastUtils.show(CreateAResumeActivity.this, "请添加职位名称");
        } else if (TextUtils.isEmpty(qwyx)) {
            ToastUtils.show(CreateAResumeActivity.this, "请添加期望月薪");
        } else if (TextUtils.isEmpty(hyly)) {
            ToastUtils.show(CreateAResumeActivity.this, "请添加行业领域");
        } else {
            SharedPreferenceUtil.SaveData("resumeName", zn2);
            addWorkIntent(uid, jlbh, qwyx, netDd, netZnFl2, qwzwmc, netHyly, zwpj);
        }
    }


    /**
     * 基本信息
     * xm    简历姓名
     * xb    简历性别
     * csrq    简历出生日期
     * cjgzsj    参加工作时间
     * phone    手机号码
     * yx    电子邮箱，可为空
     * jzd_sf    居住地省份
     * jzd_cs    居住地城市
     * mqnsr    目前年薪，可为空
     */
    private void addNetData(String xm, String xb, String csrq, String cjgzsj, String phone, String yx, String jzd_sf, String jzd_cs, String mqnsr) {

        // Builds the form for the basic-information endpoint. The yx and mqnsr keys are left out
        // when their values are empty instead of being sent blank; all other keys are always put.
        String url = "https://www.jobsite.example/jobApi/resume/editEssentialInfo.ashx";
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", jlbh);
        map.put("xm", xm);
        map.put("xb", xb);
        map.put("csrq", csrq);
        map.put("cjgzsj", cjgzsj);
        map.put("phone", phone);
        if (!TextUtils.isEmpty(yx)) {
            map.put("yx", yx);
        }
        map.put("jzd_sf", jzd_sf);
        map.put("jzd_cs", jzd_cs);
        if (!TextUtils.isEmpty(mqnsr)) {
            map.put("mqnsr", mqnsr);
        }
        // A network failure toasts and restores the basic panel and icons; success re-applies the
        // switch nextJyjl already made.
        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(CreateAResumeActivity.this, "保存失败，请重试");
                mIvJbxx.setImageResource(R.mipmap.icon_yuandain);
                mIvJyjl.setImageResource(R.mipmap.icon_bai_yuan);
                mLlShowJbxx.setVisibility(View.VISIBLE);
                mLlShowJyjl.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // state is read from the JSON body with fastjson; any value other than OK leaves
                // the panels as nextJyjl set them.
                String state = JSON.parseObject(response).getString("state");
                if (state.equals("OK")) {
                    mLlShowJbxx.setVisibility(View.GONE);
                    mLlShowJyjl.setVisibility(View.VISIBLE);
                    mIvJbxx.setImageResource(R.mipmap.icon_bai_yuan);
                    mIvJyjl.setImageResource(R.mipmap.icon_yuandain);
                }
            }
        });
    }


    /**
     * 教育经历
     * uid
     * bh    简历编号
     * jyjlid 教育经历id，新增传"0"
     * time    入学时间-毕业时间，日期以/分隔
     * xx    学校名称
     * xlxw    学历学位
     * zy    专业
     */
    private void addEditEducation(String uid, String bh, String jyjlid, String time, String xx, String xlxw, String zy) {
        // Posts one education record; nextGzjl passes jyjlid "0", which the doc comment marks as a
        // new entry. All seven keys are sent unconditionally.
        String url = "https://www.jobsite.example/jobApi/resume/editEducation.ashx";
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("jyjlid", jyjlid);
        map.put("time", time);
        map.put("xx", xx);
        map.put("xlxw", xlxw);
        map.put("zy", zy);
        OkHttpUtils.post().params(map).url(url).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error shows a toast and returns to the education panel and its
                        // icon.
                        ToastUtils.show(CreateAResumeActivity.this, "保存失败，请重试");
                        mIvJyjl.setImageResource(R.mipmap.icon_yuandain);
                        mIvGzjl.setImageResource(R.mipmap.icon_bai_yuan);
                        mLlShowJyjl.setVisibility(View.VISIBLE);
                        mLlShowGzjl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // OK repeats the switch to the work panel that nextGzjl made; other states
                        // change nothing.
                        String state = JSON.parseObject(response).getString("state");
                        if (state.equals("OK")) {
                            mLlShowGzjl.setVisibility(View.VISIBLE);
                            mLlShowJyjl.setVisibility(View.GONE);
                            mIvJyjl.setImageResource(R.mipmap.icon_bai_yuan);
                            mIvGzjl.setImageResource(R.mipmap.icon_yuandain);
                        }
                    }
                });
    }

    /**
     * 工作经历
     * uid
     * bh    简历编号
     * starttime    开始时间
     * endtime    结束时间
     * gsmc    公司名称
     * zwmc    职位名称
     * gzms    工作描述
     * zwfl1    职位分类1（岗位类型）
     * zwfl2    职位分类2（职能）
     * hyly    行业领域
     * bm    所在部门
     */
    private void addWork(String uid, String bh, String starttime, String endtime, String gsmc, String zwfl1, String zwfl2, String zwmc, String gzms, String hyly, String bm) {
        // Posts one work record. Dates are the picker texts as shown, and zwfl1/zwfl2 are the
        // FunctionActivity values, not the displayed function text.
        String url = "https://www.jobsite.example/jobApi/resume/editWork.ashx";
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        map.put("gsmc", gsmc);
        map.put("zwmc", zwmc);
        map.put("gzms", gzms);
        map.put("zwfl1", zwfl1);
        map.put("zwfl2", zwfl2);
        // The emptiness checks read mEtHy and mEtBm directly; nextQzyx passes the same views' text
        // as hyly and bm, so both agree.
        if (!TextUtils.isEmpty(mEtHy.getText().toString())) {
            map.put("hyly", hyly);
        }
        if (!TextUtils.isEmpty(mEtBm.getText().toString())) {
            map.put("bm", bm);
        }
        OkHttpUtils.post().params(map).url(url).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error shows a toast and returns to the work panel, undoing the
                        // switch made in nextQzyx.
                        ToastUtils.show(CreateAResumeActivity.this, "保存失败，请重试");
                        mIvGzjl.setImageResource(R.mipmap.icon_yuandain);
                        mIvQzyx.setImageResource(R.mipmap.icon_bai_yuan);
                        mLlShowGzjl.setVisibility(View.VISIBLE);
                        mLlShowQzyx.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String state = JSON.parseObject(response).getString("state");
                        if (state.equals("OK")) {
                            mIvGzjl.setImageResource(R.mipmap.icon_bai_yuan);
                            mIvQzyx.setImageResource(R.mipmap.icon_yuandain);
                            mLlShowGzjl.setVisibility(View.GONE);
                            mLlShowQzyx.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * 求职意向
     * uid
     * bh    简历编号
     * qwxz    期望月薪
     * dd    期望工作地点，格式为c_城市id_城市名
     * zn    职能id
     * zw    职位名称
     * hyly    行业领域
     * zwpj    自我评价，可为空
     */
    private void addWorkIntent(String uid, String bh, String qwxz, String dd, String zn, String zw, String hyly, String zwpj) {
        // Posts the job intention; zwpj is omitted when empty. It is the last step: an OK state
        // stores zn2 as resumeName, opens ZPhomeActivity and finishes this screen so back does not
        // return here.
        String url = "https://www.jobsite.example/jobApi/resume/editJobintention.ashx";
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("qwxz", qwxz);
        map.put("dd", dd);
        map.put("zn", zn);
        map.put("zw", zw);
        map.put("hyly", hyly);
        if (!TextUtils.isEmpty(zwpj)) {
            map.put("zwpj", zwpj);
        }
        OkHttpUtils.post().params(map).url(url).build()
                .execute(new StringCallback() {
                    // onError does nothing, so after a failed request the user stays on the
                    // intention panel and can press save again.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String state = JSON.parseObject(response).getString("state");
                        if (state.equals("OK")) {
                            SharedPreferenceUtil.SaveData("resumeName", zn2);
                            Intent intent = new Intent(CreateAResumeActivity.this, ZPhomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    //获取并解析城市数据
    private void getCity() {
        // Fetches the city list, parses it with Gson into cityBean and copies each province's city
        // names into options2Items, then builds pvOptions anew. Clearing options2Items first stops
        // a second fetch from onClick from appending lists again.
        String url = "https://www.jobsite.example/jobApi/getCity.ashx";

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(CreateAResumeActivity.this, "城市列表加载失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                cityBean = new Gson().fromJson(response, CityBean.class);
                options2Items.clear();
                // Example: provinces A with cities a1 and a2, and B with b1, give options2Items
                // [[a1, a2], [b1]], index-aligned with cityBean.getJson().
                for (int i = 0; i < cityBean.getJson().size(); i++) {//遍历省份
                    ArrayList<String> cityList = new ArrayList<>();
                    for (int c = 0; c < cityBean.getJson().get(i).getCs().size(); c++) {//遍历城市
                        String cityName = cityBean.getJson().get(i).getCs().get(c).getCs();
                        cityList.add(cityName);
                    }
                    options2Items.add(cityList);
                }
                initOptionPicker();
            }
        });

    }

    //教育
    private void getEducation() {
        // Fetches education levels. A failure is silent and leaves mEducation null.
        String url = "https://www.jobsite.example/jobApi/getEducation.ashx";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // initEducation must run after educationBean is set, which is why it is called
                // only here.
                educationBean = new Gson().fromJson(response, EducationBean.class);
                initEducation();
            }
        });
    }

    //初始化时间控件
    private void initDatePicker() {
        // The selectable range runs from the fixed start parsed by str2Long to the moment the
        // picker is built. The callback writes the formatted date to every view whose flag is set;
        // onClick makes sure only one is.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(CreateAResumeActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (isWorkDate) {
                    mTvAddGzsj.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isBirthDate) {
                    mTvAddCsrq.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isStartschool) {
                    mTvAddRxsj.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isEndschool) {
                    mTvAddBysj.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isStartworktime) {
                    mTvAddKssj.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isEndworktime) {
                    mTvAddJssj.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }

            @Override
            public void onDeleteSelected() {

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);//禁止点击外部取消
        mDatePicker.setCanShowPreciseTime(false);//不显示时分秒
        mDatePicker.setScrollLoop(false);//不循环滚动
        mDatePicker.setCanShowAnim(false);//不显示展开动画
    }


    //初始化省市区控件
    private void initOptionPicker() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(CreateAResumeActivity.this, new OnOptionsSelectListener() {
            // Runs on confirm with province and city positions. The text is the province name plus
            // 省 plus the city name, written to mTvJzd or mTvAddQwgzd as the flags say. province,
            // city and netDd update on every confirm, whichever view opened the picker. netDd is
            // c_, the city id, _ and the city name: id 12 with city name N gives c_12_N.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cityBean.getJson().get(options1).getSf() + "省" + cityBean.getJson().get(options1).getCs().get(options2).getCs();
                if (isjzd) {
                    mTvJzd.setText(tx);
                }
                if (isqwgzd) {
                    mTvAddQwgzd.setText(tx);
                }
                //居住地省份和城市
                province = cityBean.getJson().get(options1).getSf() + "省";
                city = cityBean.getJson().get(options1).getCs().get(options2).getCs();
                //提交给接口的地点
                netDd = "c_" + cityBean.getJson().get(options1).getCs().get(options2).getId() + "_"
                        + cityBean.getJson().get(options1).getCs().get(options2).getCs();

            }
        }).setTitleText("").setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.DKGRAY)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("省", "", "区")
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // setPicker pairs cityBean's province list with options2Items. The two must line up,
        // because the callback indexes cityBean with the same options1 and options2 positions the
        // picker shows.
        pvOptions.setPicker(cityBean.getJson(), options2Items);//添加数据源

    }

    //性别选择框
    private void viewInit() {
        // Builds a fresh gender dialog on every tap from dialog_two_txt, inflated without a parent
        // as the dialog's content. The dialog is shown first, then its two text views are looked
        // up, labelled and given this activity as listener; their taps reach onClick, which writes
        // the choice into mTvAddXb and dismisses the dialog stored here.
        builder = new AlertDialog.Builder(CreateAResumeActivity.this);
        //指定一个自定义View对象
        //获取布局文件管理器
        inflater = getLayoutInflater();
        //使用inflater将自定义的布局加载出来
        layout = inflater.inflate(R.layout.dialog_two_txt, null);
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();
        mTvUp = (TextView) layout.findViewById(R.id.tv_up);
        mTvDown = (TextView) layout.findViewById(R.id.tv_down);
        mTvUp.setText("男");
        mTvDown.setText("女");
        mTvDown.setOnClickListener(this);
        mTvUp.setOnClickListener(this);
    }

    /**
     * Builds the education picker from only the first inner list of educationBean.getJson(). The
     * callback uses options1 as an index into that same first list, so both must stay in step.
     */
    private void initEducation() {
        //条件选择器
        mEducation = new OptionsPickerBuilder(CreateAResumeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = educationBean.getJson().get(0).get(options1).getXl();
                mTvAddZgxl.setText(tx);

            }
        }).setTitleText("").setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.DKGRAY)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "区")
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        mEducation.setPicker(educationBean.getJson().get(0));//添加数据源

    }

    private boolean isEmail(String email) {
        String check = "^[a-z0-9A-Z]([-|_.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * Handles the four request codes without checking resultCode; a child that returns no data
     * leaves everything untouched because of the null checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUECT_CODE_ZN:
                // zn2, zn1, netZnFl1 and netZnFl2 are overwritten on every return from
                // FunctionActivity, whichever field opened it.
                if (data != null) {
                    zn2 = data.getStringExtra("result");
                    zn1 = data.getStringExtra("zn");
                    netZnFl1 = data.getStringExtra("znfl1");
                    netZnFl2 = data.getStringExtra("znfl2");
                    // Only the displayed text is guarded by the emptiness check; the server values
                    // above are stored even when result is empty.
                    if (!TextUtils.isEmpty(zn2)) {
                        if (isZn) {
                            mTvAddZn.setText(data.getStringExtra("result"));
                        }
                        if (isZwfl) {
                            mTvAddZwfl.setText(data.getStringExtra("result"));
                        }
                    }
                }
                break;
            case REQUECT_CODE_HY:
                if (data != null) {
                    String hyly = data.getStringExtra("hyly");
                    // netHyly is kept for addWorkIntent even when the display text is empty.
                    netHyly = data.getStringExtra("netHyly");
                    if (!TextUtils.isEmpty(hyly)) {
                        mTvAddHyly.setText(hyly);
                    }
                }

                break;
            case REQUECT_CODE_MONEY:
                if (data != null) {
                    String money = data.getStringExtra("money");
                    if (!TextUtils.isEmpty(money)) {
                        mTvAddQwyx.setText(money);
                    }
                }

                break;
            // The text editor result goes to the work description or the self-evaluation, as
            // isGzms and isZwpj say. A missing dataTxt sets the stored value to null and clears
            // the shown text.
            case REQUECT_CODE_COMPANY_MS:
                if (data != null) {
                    if (isGzms) {
                        workDescrip = data.getStringExtra("dataTxt");
                        mTvAddGzms.setText(workDescrip);
                    }
                    if (isZwpj) {
                        zwpj = data.getStringExtra("dataTxt");
                        mTvAddZwpj.setText(zwpj);
                    }
                }
                break;
        }
    }
}
