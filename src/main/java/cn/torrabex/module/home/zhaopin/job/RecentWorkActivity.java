package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Form for one recent-work entry of the resume numbered jlbh. It collects the fields, checks them,
 * and posts them. Once the server accepts, it opens WorkIntentionActivity for the same resume.
 */
public class RecentWorkActivity extends AppCompatActivity implements View.OnClickListener {
    private ScrollView mLlZjyfgz;
    private TextView mTvGs;
    private EditText mEtGs;

    private TextView mTvGsStartTime;
    private TextView mEtGsStartTime;

    private TextView mTvGsEndTime;
    private TextView mEtGsEndTime;
    private TextView mTvZn;
    private TextView mEtZn;
    private TextView mTvZw;
    private EditText mEtZw;
    private TextView mTvGzms;
    private TextView mEtGzms;
    private TextView mTvHy;
    private EditText mEtHy;
    private TextView mTvBm;
    private EditText mEtBm;
    private TextView mTvNextWork;
    /**
     * The two request codes tell the results apart in onActivityResult: 100 returns the function
     * choice, 101 the work description.
     */
    private static final int REQUECT_CODE_ZN = 100;
    private static final int REQUECT_CODE_MS = 101;
    /**
     * Full description text. The field itself shows only a character count, so this is what is
     * submitted and what is handed back to the editor.
     */
    String workDescrip;
    /**
     * zn2 comes from the "result" extra and is shown in the field and sent as zwfl2. zn1 comes
     * from the "zn" extra and is sent as zwfl1. Both stay null until FunctionActivity returns
     * data.
     */
    String zn2;
    String zn1;
    String uid;
    String jlbh;
    private boolean isStartworktime;
    private boolean isEndworktime;
    private CustomDatePicker mDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_work);
        initView();
        // Must run after initView, since the listeners attach to the fields found there.
        onViewFocus();
        initDatePicker();
        uid = SharedPreferenceUtil.getStringData("userId");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras jlbh stays null. It is forwarded unchanged as "bh" and again to the
            // next screen.
            jlbh = bundle.getString("jlbh");
        }
    }

    private void initView() {
        mTvGs = (TextView) findViewById(R.id.tv_gs);
        mEtGs = (EditText)findViewById( R.id.et_gs);
        mEtGs.setOnClickListener(this);
        mTvGsStartTime = (TextView) findViewById(R.id.tv_gs_start_time);
        mEtGsStartTime = (TextView)findViewById(R.id.et_gs_start_time);
        mEtGsStartTime.setOnClickListener(this);
        mTvGsEndTime = (TextView) findViewById(R.id.tv_gs_end_time);
        mEtGsEndTime = (TextView)findViewById( R.id.et_gs_end_time);
        mEtGsEndTime.setOnClickListener(this);
        mTvZn = (TextView) findViewById(R.id.tv_zn);
        mEtZn = (TextView)findViewById( R.id.et_zn);
        mEtZn.setOnClickListener(this);
        mTvZw = (TextView) findViewById(R.id.tv_zw);
        mEtZw = (EditText) findViewById(R.id.et_zw);
        mEtZw.setOnClickListener(this);
        mTvGzms = (TextView) findViewById(R.id.tv_gzms);
        mEtGzms = (TextView)findViewById( R.id.et_gzms);
        mEtGzms.setOnClickListener(this);
        mTvHy = (TextView) findViewById(R.id.tv_hy);
        mEtHy = (EditText)findViewById( R.id.et_hy);
        mEtHy.setOnClickListener(this);
        mTvBm = (TextView) findViewById(R.id.tv_bm);
        mEtBm = (EditText)findViewById( R.id.et_bm);
        mEtBm.setOnClickListener(this);
        mTvNextWork = (TextView) findViewById(R.id.tv_next_work);
        mTvNextWork.setOnClickListener(this);
        mLlZjyfgz = (ScrollView)findViewById( R.id.ll_zjyfgz);
    }

    @Override
    public void onClick(View v) {
        // Every case follows one pattern. All other fields are made non-focusable, then the tapped
        // field is made focusable and asked for focus. This keeps exactly one focused field, so
        // the onViewFocus listeners highlight its label and settle the labels of the rest. A field
        // added to the form has to be switched off in every case here.
        switch (v.getId()) {
            case R.id.et_gs:
                mEtGsStartTime.setFocusableInTouchMode(false);
                mEtGsStartTime.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(false);
                mEtGsEndTime.setFocusable(false);
                mEtZn.setFocusableInTouchMode(false);
                mEtZn.setFocusable(false);
                mEtZw.setFocusableInTouchMode(false);
                mEtZw.setFocusable(false);
                mEtGzms.setFocusableInTouchMode(false);
                mEtGzms.setFocusable(false);
                mEtHy.setFocusableInTouchMode(false);
                mEtHy.setFocusable(false);
                mEtBm.setFocusableInTouchMode(false);
                mEtBm.setFocusable(false);
                mEtGs.setFocusableInTouchMode(true);
                mEtGs.setFocusable(true);
                mEtGs.requestFocus();
                break;
            case R.id.et_gs_start_time:
                mEtGs.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(false);
                mEtGsEndTime.setFocusable(false);
                mEtZn.setFocusableInTouchMode(false);
                mEtZn.setFocusable(false);
                mEtZw.setFocusableInTouchMode(false);
                mEtZw.setFocusable(false);
                mEtGzms.setFocusableInTouchMode(false);
                mEtGzms.setFocusable(false);
                mEtHy.setFocusableInTouchMode(false);
                mEtHy.setFocusable(false);
                mEtBm.setFocusableInTouchMode(false);
                mEtBm.setFocusable(false);
                mEtGsStartTime.setFocusableInTouchMode(true);
                mEtGsStartTime.setFocusable(true);
                mEtGsStartTime.requestFocus();
                // Set both flags before the picker opens, because its callback reads them to pick
                // the field it fills. After any time tap exactly one of them is true.
                isStartworktime = true;
                isEndworktime = false;
                // "开始时间" is the text the field shows while no start date is chosen. The picker
                // then opens on today as "yyyy-MM-dd " with a trailing space. Otherwise it reopens
                // on the date already chosen, in the form long2Str wrote it.
                if (mEtGsStartTime.getText().toString().equals("开始时间")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mEtGsStartTime.getText().toString());
                }
                break;
            case R.id.et_gs_end_time:
                mEtGs.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtGsStartTime.setFocusableInTouchMode(false);
                mEtGsStartTime.setFocusable(false);
                mEtZn.setFocusableInTouchMode(false);
                mEtZn.setFocusable(false);
                mEtZw.setFocusableInTouchMode(false);
                mEtZw.setFocusable(false);
                mEtGzms.setFocusableInTouchMode(false);
                mEtGzms.setFocusable(false);
                mEtHy.setFocusableInTouchMode(false);
                mEtHy.setFocusable(false);
                mEtBm.setFocusableInTouchMode(false);
                mEtBm.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(true);
                mEtGsEndTime.setFocusable(true);
                mEtGsEndTime.requestFocus();
                isStartworktime = false;
                isEndworktime = true;
                // Same rule for the end field, whose unset text is "结束时间".
                if (mEtGsEndTime.getText().toString().equals("结束时间")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                } else {
                    mDatePicker.show(mEtGsEndTime.getText().toString());
                }
                break;
            case R.id.et_zn:
                mEtGsStartTime.setFocusableInTouchMode(false);
                mEtGsStartTime.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(false);
                mEtGsEndTime.setFocusable(false);
                mEtGs.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtZw.setFocusableInTouchMode(false);
                mEtZw.setFocusable(false);
                mEtGzms.setFocusableInTouchMode(false);
                mEtGzms.setFocusable(false);
                mEtHy.setFocusableInTouchMode(false);
                mEtHy.setFocusable(false);
                mEtBm.setFocusableInTouchMode(false);
                mEtBm.setFocusable(false);
                mEtZn.setFocusableInTouchMode(true);
                mEtZn.setFocusable(true);
                mEtZn.requestFocus();
                // The choice comes back in onActivityResult under REQUECT_CODE_ZN.
                Intent intent = new Intent( RecentWorkActivity.this,FunctionActivity.class);
                startActivityForResult(intent, REQUECT_CODE_ZN);
                break;
            case R.id.et_gzms:
                mEtGsStartTime.setFocusableInTouchMode(false);
                mEtGsStartTime.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(false);
                mEtGsEndTime.setFocusable(false);
                mEtGs.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtZw.setFocusableInTouchMode(false);
                mEtZw.setFocusable(false);
                mEtZn.setFocusableInTouchMode(false);
                mEtZn.setFocusable(false);
                mEtHy.setFocusableInTouchMode(false);
                mEtHy.setFocusable(false);
                mEtBm.setFocusableInTouchMode(false);
                mEtBm.setFocusable(false);
                mEtGzms.setFocusableInTouchMode(true);
                mEtGzms.setFocusable(true);
                mEtGzms.requestFocus();
                Intent intent2 = new Intent(RecentWorkActivity.this, WorkDescriptionActivity.class);
                // Any earlier description is handed back so the editor starts from it. On the
                // first visit no extra is sent.
                if (! TextUtils.isEmpty(workDescrip)){
                    intent2.putExtra("workDescrip",workDescrip);
                }
                startActivityForResult(intent2, REQUECT_CODE_MS);
                break;
            case R.id.et_zw:
                mEtGsStartTime.setFocusableInTouchMode(false);
                mEtGsStartTime.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(false);
                mEtGsEndTime.setFocusable(false);
                mEtGs.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtZn.setFocusableInTouchMode(false);
                mEtZn.setFocusable(false);
                mEtGzms.setFocusableInTouchMode(false);
                mEtGzms.setFocusable(false);
                mEtHy.setFocusableInTouchMode(false);
                mEtHy.setFocusable(false);
                mEtBm.setFocusableInTouchMode(false);
                mEtBm.setFocusable(false);
                mEtZw.setFocusableInTouchMode(true);
                mEtZw.setFocusable(true);
                mEtZw.requestFocus();
                break;
            case R.id.et_hy:
                mEtGsStartTime.setFocusableInTouchMode(false);
                mEtGsStartTime.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(false);
                mEtGsEndTime.setFocusable(false);
                mEtGs.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtZn.setFocusableInTouchMode(false);
                mEtZn.setFocusable(false);
                mEtZw.setFocusableInTouchMode(false);
                mEtZw.setFocusable( false);
                mEtGzms.setFocusableInTouchMode(false);
                mEtGzms.setFocusable(false);
                mEtBm.setFocusableInTouchMode(false);
                mEtBm.setFocusable(false);
                mEtHy.setFocusableInTouchMode(true);
                mEtHy.setFocusable(true);
                mEtHy.requestFocus();
                break;
            case R.id.et_bm:
                mEtGsStartTime.setFocusableInTouchMode(false);
                mEtGsStartTime.setFocusable(false);
                mEtGsEndTime.setFocusableInTouchMode(false);
                mEtGsEndTime.setFocusable(false);
                mEtGs.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtZn.setFocusableInTouchMode(false);
                mEtZn.setFocusable(false);
                mEtZw.setFocusableInTouchMode(false);
                mEtZw.setFocusable( false);
                mEtGzms.setFocusableInTouchMode(false);
                mEtGzms.setFocusable(false);
                mEtHy.setFocusableInTouchMode(false);
                mEtHy.setFocusable(false);
                mEtBm.setFocusableInTouchMode(true);
                mEtBm.setFocusable(true);
                mEtBm.requestFocus();
                break;
            case R.id.tv_next_work:

                // Checks run in form order and stop at the first gap, so only one toast shows at a
                // time. mEtHy and mEtBm are never checked, which makes them optional.
                if (TextUtils.isEmpty(mEtGs.getText().toString())) {
                    ToastUtils.show(this,"请填写公司名称!");
                    break;
                }
                // The time and function fields are picker-filled, so their unset state is their
                // placeholder text rather than an empty string. These strings must match what the
                // fields show before a choice is made.
                if (mEtGsStartTime.getText().toString().equals("开始时间")) {
                    ToastUtils.show(this, "请填写开始时间!");
                    break;
                }
                if (mEtGsEndTime.getText().toString().equals("结束时间")) {
                    ToastUtils.show(this, "请填写结束时间！");
                    break;
                }
                if (mEtZn.getText().toString().equals("职能")) {
                    ToastUtils.show( this,"请填写职能！");
                    break;
                }
                if (TextUtils.isEmpty(mEtZw.getText().toString())) {
                    ToastUtils.show(this,"请填写职位！");
                    break;
                }
                // Both tests are needed. A cleared description leaves the field text as "" rather
                // than "工作描述", and only the empty workDescrip catches that case.
                if (mEtGzms.getText().toString().equals("工作描述") || TextUtils.isEmpty(workDescrip)) {
                    ToastUtils.show(this,"请填写工作描述！");
                    break;
                }
                addWork(uid,jlbh,mEtGsStartTime.getText().toString(), mEtGsEndTime.getText().toString(),mEtGs.getText().toString(),zn1, zn2,mEtZw.getText().toString(),workDescrip, mEtHy.getText().toString(),mEtBm.getText().toString());
                break;
        }
    }
    /**
     * 完善最近工作
     */

    private void addWork(String uid, final String bh, String starttime, String endtime, String gsmc,String zwfl1, String zwfl2, String zwmc,String gzms,String hyly,String bm) {
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("bh",bh);
        map.put("starttime",starttime);
        map.put("endtime",endtime);
        map.put("gsmc",gsmc);
        map.put("zwmc",zwmc);
        map.put("gzms",gzms);
        map.put("zwfl1",zwfl1);
        map.put("zwfl2",zwfl2);
        // hyly and bm are added only when their fields hold text, so the server gets no key rather
        // than an empty value. The field read here is the same text passed in from onClick.
        if (! TextUtils.isEmpty(mEtHy.getText().toString())){
            map.put("hyly",hyly);
        };
        if ( ! TextUtils.isEmpty(mEtBm.getText().toString())){
            map.put("bm",bm);
        }
        OkHttpUtils.post()
                .params(map)
                .url("https://api.example/jobApi/resume/editWork.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Only state "OK" moves on. Any other answer leaves the user on this form
                        // with no message.
                        if (jsonObject.getString("state").equals("OK")){
                            Intent intent = new Intent(RecentWorkActivity.this, WorkIntentionActivity.class);
                            Bundle bundle = new Bundle();
                            // The same resume number is passed on so the next step works on the
                            // same resume.
                            bundle.putString("jlbh",bh);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
    }

    private void initDatePicker() {
        // Selectable dates run from 1970-05-01 to the moment the picker is built. endTimestamp is
        // fixed then and does not advance while the screen stays open.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The flags decide which field receives the date. The text color changes from the
                // placeholder look to a filled value.
                if (isStartworktime) {
                    mEtGsStartTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    mEtGsStartTime.setTextColor(getResources().getColor(R.color.san));
                    mTvGsStartTime.setTextColor(getResources().getColor(R.color.basi));
                }
                if (isEndworktime) {
                    mEtGsEndTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    mEtGsEndTime.setTextColor(getResources().getColor(R.color.san));
                    mTvGsEndTime.setTextColor(getResources().getColor(R.color.basi));
                }

            }

            @Override
            public void onDeleteSelected() {
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);
        // Date only, without time of day. long2Str is also called with false, so the field text
        // matches the date-only string passed to show.
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    private void onViewFocus() {
        // Each listener below follows one rule. On focus the label shows in top_lan. On blur the
        // label is hidden while the field counts as empty, and otherwise stays visible in basi.
        mEtGs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvGs.setVisibility(View.VISIBLE);
                    mTvGs.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (TextUtils.isEmpty(mEtGs.getText().toString())) {
                        mTvGs.setVisibility(View.GONE);
                    } else {
                        mTvGs.setVisibility(View.VISIBLE);
                        mTvGs.setTextColor(getResources().getColor(R.color.basi));
                    }
                }

            }
        });

        mEtGsStartTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvGsStartTime.setVisibility(View.VISIBLE);
                    mTvGsStartTime.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (mEtGsStartTime.getText().equals("开始时间")) {
                        mTvGsStartTime.setVisibility(View.GONE);
                    } else {
                        mTvGsStartTime.setVisibility(View.VISIBLE);
                        mTvGsStartTime.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtGsEndTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvGsEndTime.setVisibility(View.VISIBLE);
                    mTvGsEndTime.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (mEtGsEndTime.getText().equals("结束时间")) {
                        mTvGsEndTime.setVisibility(View.GONE);
                    } else {
                        mTvGsEndTime.setVisibility(View.VISIBLE);
                        mTvGsEndTime.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtZn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvZn.setVisibility(View.VISIBLE);
                    mTvZn.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    // For the function field, "empty" means it still shows "职能".
                    if (mEtZn.getText().toString().equals("职能")) {
                        mTvZn.setVisibility(View.GONE);
                    } else {
                        mTvZn.setVisibility(View.VISIBLE);
                        mTvZn.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtZw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvZw.setVisibility(View.VISIBLE);
                    mTvZw.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (TextUtils.isEmpty(mEtZw.getText().toString())) {
                        mTvZw.setVisibility(View.GONE);
                    } else {
                        mTvZw.setVisibility(View.VISIBLE);
                        mTvZw.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtGzms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvGzms.setVisibility(View.VISIBLE);
                    mTvGzms.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    // For the description field, "empty" means it still shows "工作描述".
                    if (mEtGzms.getText().toString().equals("工作描述")) {
                        mTvGzms.setVisibility(View.GONE);
                    } else {
                        mTvGzms.setVisibility(View.VISIBLE);
                        mTvGzms.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtHy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvHy.setVisibility(View.VISIBLE);
                    mTvHy.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (TextUtils.isEmpty(mEtHy.getText().toString())) {
                        mTvHy.setVisibility(View.GONE);
                    } else {
                        mTvHy.setVisibility(View.VISIBLE);
                        mTvHy.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
        mEtBm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mTvBm.setVisibility(View.VISIBLE);
                    mTvBm.setTextColor(getResources().getColor(R.color.top_lan));
                } else {
                    if (TextUtils.isEmpty(mEtBm.getText().toString())) {
                        mTvBm.setVisibility(View.GONE);
                    } else {
                        mTvBm.setVisibility(View.VISIBLE);
                        mTvBm.setTextColor(getResources().getColor(R.color.basi));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUECT_CODE_ZN) {
            if (data != null) {
               // Both values are replaced whenever data comes back, even with empty extras. The
               // field text changes only when zn2 has text.
               zn2 = data.getStringExtra("result");
               zn1 = data.getStringExtra("zn");
                if (! TextUtils.isEmpty(zn2)){
                    mEtZn.setText(data.getStringExtra("result"));
                    mEtZn.setTextColor( getResources().getColor(R.color.san));
                    mTvZn.setVisibility(View.VISIBLE);
                    mTvZn.setTextColor(getResources().getColor(R.color.basi));
                }
            }
        }
        if (requestCode == REQUECT_CODE_MS) {
            if (data != null) {
                workDescrip = data.getStringExtra("nr");
                String txtLenght = data.getStringExtra("txtLenght");
                if ( ! TextUtils.isEmpty(workDescrip)){
                    // The field shows a count rather than the text. For example, txtLenght "120"
                    // gives "已填写120字", and the text itself stays in workDescrip.
                    mEtGzms.setText("已填写"+txtLenght+"字");
                    mEtGzms.setTextColor(getResources().getColor(R.color.san));
                    mTvGzms.setVisibility(View.VISIBLE);
                    mTvGzms.setTextColor(getResources().getColor(R.color.basi));
                }else {
                    mEtGzms.setTextColor( getResources().getColor(R.color.jiue));
                    // Cleared with a hint instead of placeholder text. That is why the submit
                    // check relies on workDescrip being empty.
                    mEtGzms.setText("");
                    mEtGzms.setHint("工作描述");
                    mTvGzms.setVisibility(View.GONE);
                }
            }else {
                // With no data returned the field is reset the same way, but workDescrip keeps its
                // earlier value.
                mEtGzms.setTextColor( getResources().getColor(R.color.jiue));
                mEtGzms.setText("");
                mEtGzms.setHint("工作描述");
                mTvGzms.setVisibility(View.GONE);
            }
        }
    }
}
