/*
 * Collects one work-experience entry for a résumé, either blank or pre-filled from the server, and
 * posts it back. onCreate wires the views, then starts two independent asynchronous loads: reaWork
 * fills the form from the saved list, and getCity builds the location picker. Taps go through
 * onClick, which opens a month picker, a province/city picker, the keyboard, or a child screen.
 * Child screens report back through onActivityResult into the labels and net* fields. startAct
 * checks that every required label is non-empty before addWork posts the form, and a reply whose
 * state is "OK" ends the screen with a result.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.CityBean;
import cn.torrabex.bean.WorkExperienceBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.module.home.zhaopin.company.CompanyFatureActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyScaleActivity;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.myview.Pickers;
import cn.torrabex.myview.SlideButton;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Single click listener for every tappable view; only one screen-wide field set holds the form, so
 * the date callback, result handler and submit all read and write the same fields.
 */
public class AddEditWorkActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mTvName,mTvRight;
    private ImageView mIvBack;
    private RelativeLayout mRlStart;
    private RelativeLayout mRlEnd;
    private RelativeLayout mRlZwfl;
    private RelativeLayout mRlGsgm;
    private RelativeLayout mRlGsxz;
    private RelativeLayout mRlGzlx;
    private TextView mTvAddEndTime;
    private TextView mTvAddGsgm;
    private TextView mTvAddGsxz;
    private TextView mTvAddZwfl;
    private TextView mTvAddTime;
    private TextView mTvAddGzdd;
    private TextView mTvAddHyly;
    private TextView mTvAddGzms;
    private RelativeLayout mRlGzdd;
    private SlideButton mWsBtn;
    private CustomDatePicker mDatePicker;
    /**
     * Tells the shared month picker's callback which label to fill; onClick sets exactly one of
     * the pair to true before showing the picker.
     */
    private boolean isStart,isEnd;
    /**
     * Kept as "yyyy-MM" after a pick, or taken from the server string when editing; used to reopen
     * the picker at the current value.
     */
    String startTime;
    String endTime;
    private EditText mEtGs;
    private EditText mEtZwmc;
    private EditText mTvAddBm;
    private TextView mEtXz;
    private RelativeLayout mRlXz;
    /**
     * Values sent to the server that can differ from the visible label text; province is only set
     * by the location picker, so editing a loaded entry without re-picking leaves it null and
     * addWork omits it.
     */
    String netProvince;
    String netCity,netZnFl1,netZnFl2,netHyly,netGsxz,netGsgm;
    private RelativeLayout mRlZhyly;
    private RelativeLayout mRlGzms;
    /**
     * Request codes only distinguish which child screen returned in onActivityResult; their
     * numbers carry no meaning beyond being distinct.
     */
    private static final int REQUECT_CODE_ZN = 100;
    private static final int REQUECT_CODE_MS = 102;
    private static final int REQUECT_CODE_HY = 101;
    /**
     * Used as the result code, not a request code, when a save succeeds.
     */
    private static final int REQUCESTCODE_JOB_JY = 501;
    private static final int REQUECT_CODE_XZ = 108;
    private static final int REQUECT_CODE_GM = 109;
    private static final int REQUECT_CODE_MONEY = 110;
    /**
     * Both identifiers are read once when the activity object is created, so a change in
     * preferences later is not seen by this screen.
     */
    String uid= SharedPreferenceUtil.getStringData("userId");
    String bh= SharedPreferenceUtil.getStringData("jlbh");
    private OptionsPickerView pvOptions;
    private List<Pickers> list=new ArrayList<>();
    private CityBean cityBean;
    /**
     * Second picker column: one list of city names per province, index-aligned with
     * cityBean.getJson().
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String money;
    String workDescrip;
    Bundle bundle;
    private WorkExperienceBean workExperienceBean;
    /**
     * Identifier of the entry being edited; it stays at its initial "0" unless reaWork finds a
     * bundle and a matching entry, and it is sent as-is in addWork.
     */
    String gzjyid="0";
    /**
     * Index into the server list chosen by the caller through the "pos" extra.
     */
    int pos;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_work);
        initView();
        // Must be read before the readWork reply arrives, because the callback uses it to decide
        // whether to pre-fill; a null bundle means nothing is pre-filled.
        bundle = getIntent().getExtras();
        // Both requests are asynchronous and run in parallel, so the form may be pre-filled before
        // or after the city picker exists.
        reaWork(uid,bh);
        initDatePicker();
        getCity();

    }

    private void initView() {
        mIvBack = ((ImageView) findViewById(R.id.iv_back));
        mIvBack.setOnClickListener(this);
        mTvName = ((TextView) findViewById(R.id.tv_name));
        mTvRight = ((TextView) findViewById(R.id.tv_right));
        mTvRight.setOnClickListener(this);
        mTvAddTime = ((TextView) findViewById(R.id.tv_add_time));
        mTvAddTime.setOnClickListener(this);
        mRlStart = ((RelativeLayout) findViewById(R.id.rl_start));
        mTvAddEndTime = ((TextView) findViewById(R.id.tv_add_end_time));
        mRlEnd = ((RelativeLayout) findViewById(R.id.rl_end));
        mRlEnd.setOnClickListener(this);
        mEtGs = ((EditText) findViewById(R.id.et_gs));
        mEtGs.setOnClickListener(this);
        mTvAddHyly = ((TextView) findViewById(R.id.tv_add_hyly));
        mRlZhyly = ((RelativeLayout) findViewById(R.id.rl_zhyly));
        mRlZhyly.setOnClickListener(this);
        mTvAddZwfl = ((TextView) findViewById(R.id.tv_add_zwfl));
        mRlZwfl = ((RelativeLayout) findViewById(R.id.rl_zwfl));
        mRlZwfl.setOnClickListener(this);
        mEtZwmc = ((EditText) findViewById(R.id.et_zwmc));
        mEtZwmc.setOnClickListener(this);
        mTvAddGzdd = ((TextView) findViewById(R.id.tv_add_gzdd));
        mRlGzdd = ((RelativeLayout) findViewById(R.id.rl_gzdd));
        mRlGzdd.setOnClickListener(this);
        mEtXz = ((TextView) findViewById(R.id.et_xz));
        mTvAddGzms = ((TextView) findViewById(R.id.tv_add_gzms));
        mRlGzms = ((RelativeLayout) findViewById(R.id.rl_gzms));
        mRlGzms.setOnClickListener(this);
        mTvAddBm = ((EditText) findViewById(R.id.tv_add_bm));
        mTvAddGsgm = ((TextView) findViewById(R.id.tv_add_gsgm));
        mRlGsgm = ((RelativeLayout) findViewById(R.id.rl_gsgm));
        mRlGsgm.setOnClickListener(this);
        mTvAddGsxz = ((TextView) findViewById(R.id.tv_add_gsxz));
        mRlGsxz = ((RelativeLayout) findViewById(R.id.rl_gsxz));
        mRlGsxz.setOnClickListener(this);
        mWsBtn = ((SlideButton) findViewById(R.id.ws_btn));
        mWsBtn.setOnClickListener(this);
        mRlGzlx = ((RelativeLayout) findViewById(R.id.rl_gzlx));
        mTvAddBm.setOnClickListener(this);
        mRlXz = ((RelativeLayout) findViewById(R.id.rl_xz));
        mRlXz.setOnClickListener(this);
        mTvName.setText("\u6dfb\u52a0/\u7f16\u8f91\u5de5\u4f5c\u7ecf\u9a8c");
        mTvRight.setVisibility(View.VISIBLE);
        // The three text fields start unfocusable so a tap reaches onClick instead of focusing
        // directly; onClick then enables focus only on the tapped one.
        noFocuse();
    }


    @Override
    public void onClick(View view) {
        // Resets every edit field to unfocusable on any tap, so only the branch for a tapped
        // EditText turns focus back on for that single field.
        noFocuse();
        switch (view.getId()){
            case R.id.iv_back:
                closeKeyBoard();
                finish();
                break;
            case R.id.tv_right:
                 startAct();
                break;
            case R.id.rl_end:
                closeKeyBoard();
                // The picker callback checks these flags to decide whether the selection goes to
                // the end label or the start label.
                isStart=false;
                isEnd=true;
                // An empty label opens the picker at today; otherwise it reopens at the stored
                // value, padded to a full date when it holds only year and month.
                if(TextUtils.isEmpty(mTvAddEndTime.getText().toString())){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                }else{
                    if(endTime.length()==10){
                        mDatePicker.show(endTime);
                    }
                    // A stored "2020-05" (7 characters) becomes "2020-05-01" so the picker gets a
                    // day; values of any other length than 7 or 10 open no picker.
                    if(endTime.length()==7){
                        mDatePicker.show(endTime+"-01");
                    }

                }
                break;
                case R.id.rl_zwfl:
                    Intent intent=new Intent(this,FunctionActivity.class);
                    startActivityForResult(intent,REQUECT_CODE_ZN);
                    noFocuse();
                    break;
            case R.id.tv_add_time:
                closeKeyBoard();
                isStart=true;
                isEnd=false;
                if(TextUtils.isEmpty(mTvAddTime.getText().toString())){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    mDatePicker.show(sdf.format(date));
                }else {
                    if(startTime.length()==10){
                        mDatePicker.show(startTime);
                    }
                    if(startTime.length()==7){
                        mDatePicker.show(startTime+"-01");
                    }

                }
                break;
            case R.id.et_zwmc:
                // Opens the keyboard for this field and makes it the only focusable one, so the
                // other two can't take focus from it.
                KeyBoardUtils.openKeybord(mEtZwmc,this);
                mEtZwmc.setFocusableInTouchMode(true);
                mEtZwmc.setFocusable(true);
                mEtZwmc.requestFocus();
                mEtGs.setFocusable(false);
                mEtGs.setFocusableInTouchMode(false);
                mTvAddBm.setFocusable(false);
                mTvAddBm.setFocusableInTouchMode(false);
                break;
                case R.id.et_gs:
                    KeyBoardUtils.openKeybord(mEtGs,this);
                    mEtGs.setFocusableInTouchMode(true);
                    mEtGs.setFocusable(true);
                    mEtGs.requestFocus();
                    mEtZwmc.setFocusable(false);
                    mEtZwmc.setFocusableInTouchMode(false);
                    mTvAddBm.setFocusable(false);
                    mTvAddBm.setFocusableInTouchMode(false);
                    break;
            case R.id.tv_add_bm:
                KeyBoardUtils.openKeybord(mTvAddBm,this);
                mTvAddBm.setFocusableInTouchMode(true);
                mTvAddBm.setFocusable(true);
                mTvAddBm.requestFocus();
                mEtZwmc.setFocusable(false);
                mEtZwmc.setFocusableInTouchMode(false);
                mEtGs.setFocusable(false);
                mEtGs.setFocusableInTouchMode(false);
                break;
                case R.id.rl_zhyly:
                    Intent intent1=new Intent(this,IndustryFieldActivity.class);
                    startActivityForResult(intent1,REQUECT_CODE_HY);
                    break;
                case R.id.rl_gzms:
                    Intent intent2=new Intent(this,WorkDescriptionActivity.class);
                    // Passes the existing description so the child screen can show it for editing;
                    // on first entry no extra is sent.
                    if(!TextUtils.isEmpty(workDescrip)){
                    intent2.putExtra("workDescrip",workDescrip);}
                    startActivityForResult(intent2,REQUECT_CODE_MS);
                    break;
            case R.id.rl_gsxz:
                Intent intent3=new Intent(this,CompanyFatureActivity.class);
                startActivityForResult(intent3,REQUECT_CODE_XZ);
                break;
            case R.id.rl_gsgm:
                Intent intent4=new Intent(this,CompanyScaleActivity.class);
                startActivityForResult(intent4,REQUECT_CODE_GM);
                break;
                case R.id.rl_xz:
                    Intent intent5=new Intent(this,MoneySelectActivity.class);
                    startActivityForResult(intent5,REQUECT_CODE_MONEY);
                    break;
                case R.id.rl_gzdd:
                    closeKeyBoard();
                    // The picker only exists after the city list has loaded; tapping before then
                    // re-requests the list instead of showing anything.
                    if(pvOptions!=null){
                        pvOptions.show();
                    }else{
                        getCity();
                    }
                    break;

        }
    }

    /**
     * Hides the keyboard from all three fields, since whichever of them last had it open is not
     * tracked.
     */
    private void closeKeyBoard() {
        KeyBoardUtils.closeKeybord(mEtGs,this);
        KeyBoardUtils.closeKeybord(mEtZwmc,this);
        KeyBoardUtils.closeKeybord(mTvAddBm,this);
    }

    private void noFocuse() {
        mEtGs.setFocusable(false);
        mEtGs.setFocusableInTouchMode(false);
        mEtZwmc.setFocusable(false);
        mEtZwmc.setFocusableInTouchMode(false);
        mTvAddBm.setFocusable(false);
        mTvAddBm.setFocusableInTouchMode(false);
    }
    /**
     * Sets up the month picker used for the start and end time.
     */
    private void initDatePicker() {

        // Picker range runs from this fixed start date to the moment the picker is built; the end
        // bound is not refreshed while the screen stays open.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The label and the stored value use different separators: a pick shown as
                // "2021/07" is stored as "2021-07", which is the form the onClick branches pad to
                // "2021-07-01".
                if(isStart){
                    String time = DateFormatUtils.long2Str(timestamp, false);
                // Takes characters 0–3 as the year and 5–6 as the month of the formatted
                // timestamp, skipping the separator at index 4.
                String year=time.substring(0,4);
                String month=time.substring(5,7);
                startTime=year+"-"+month;
                mTvAddTime.setText(year+"/"+month);}
                if(isEnd){
                    String time = DateFormatUtils.long2Str(timestamp, false);
                    String year=time.substring(0,4);
                    String month=time.substring(5,7);
                    endTime=year+"-"+month;
                    mTvAddEndTime.setText(year+"/"+month);
                }

            }

            @Override
            public void onDeleteSelected() {

            }
        }, beginTimestamp, endTimestamp);
        // Day and time columns are hidden, so the picker works at month granularity even though it
        // is shown with a full date.
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setCanShowPreciseDay(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }
    /**
     * Checks the required fields, then submits the work experience and closes.
     */
    private void startAct() {
        // Checks run in order and stop at the first empty label, so the user sees one message per
        // tap; department, company scale and company type are not required.
        if(TextUtils.isEmpty(mTvAddTime.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u5f00\u59cb\u65f6\u95f4");
        }else if(TextUtils.isEmpty(mTvAddEndTime.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u7ed3\u675f\u65f6\u95f4");
        }else if(TextUtils.isEmpty(mEtGs.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u516c\u53f8\u540d\u79f0");
        } else if (TextUtils.isEmpty(mTvAddHyly.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u884c\u4e1a\u9886\u57df");
        }  else if (TextUtils.isEmpty(mTvAddZwfl.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u804c\u4f4d\u5206\u7c7b");
        } else if (TextUtils.isEmpty(mEtZwmc.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u804c\u4f4d\u540d\u79f0");
        }  else if (TextUtils.isEmpty(mTvAddGzdd.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u5de5\u4f5c\u5730\u70b9");
        } else if (TextUtils.isEmpty(mEtXz.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u85aa\u8d44");
        } else if (TextUtils.isEmpty(mTvAddGzms.getText().toString())){
            ToastUtils.show(AddEditWorkActivity.this,"\u8bf7\u586b\u5199\u5de5\u4f5c\u63cf\u8ff0");
        } else{
            // Sends the label text for the dates, so values picked here go out as "yyyy/MM" while
            // values loaded from the server go out as they were received; the job category uses
            // the net* values rather than its label.
            addWork(uid,bh,mTvAddTime.getText().toString(),mTvAddEndTime.getText().toString(),mEtGs.getText().toString()
                   ,netZnFl1,netZnFl2,mTvAddHyly.getText().toString(),mEtZwmc.getText().toString(),mTvAddGsgm.getText().toString(),
                    mTvAddBm.getText().toString(),mTvAddGsxz.getText().toString(),netProvince,netCity,mEtXz.getText().toString(),workDescrip,  "\u5168\u804c",gzjyid);
        }

    }
    /**
     * Sends the work experience to the server; optional fields are only sent when filled.
     */
    private void addWork(String uid, String bh, String starttime, String endtime,
                         String gsmc, String zwfl1, String zwfl2, String hyly,
                         String zwmc, String gsgm, String bm, String gsxz,
                         String province, String city, String xzdy, String gzms,
                         String gzxz, String gzjyid) {
        // Raw map; OkHttpUtils sends each entry as a form parameter.
        Map map=new HashMap();
        map.put("uid",uid);
        map.put("bh",bh);
        map.put("starttime",starttime);
        map.put("endtime",endtime);
        map.put("gsmc",gsmc);
        // Optional fields are left out of the map when empty rather than sent blank; zwfl1 is only
        // set when the category screen returns, so an edited entry without a new category omits
        // it.
        if(!TextUtils.isEmpty(zwfl1)){
            map.put("zwfl1",zwfl1);

        }
        map.put("zwfl2",zwfl2);
        map.put("hyly",hyly);
        map.put("zwmc",zwmc);
        if(!TextUtils.isEmpty(gsgm)){
            map.put("gsgm",gsgm);
        }
        if(!TextUtils.isEmpty(bm)){
            map.put("bm",bm);
        }
        if(!TextUtils.isEmpty(gsxz)){
            map.put("gsxz",gsxz);
        }
        if(!TextUtils.isEmpty(province)){
            map.put("province",province);
        }
        map.put("city",city);
        map.put("xzdy",xzdy);
        map.put("gzms",gzms);
        map.put("gzxz",gzxz);
        map.put("gzjyid",gzjyid);
        // Runs asynchronously; the callbacks are delivered back on the main thread, which is why
        // they can touch views and finish the activity.
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/editWork.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(AddEditWorkActivity.this,"\u4fdd\u5b58\u5931\u8d25");
            }
            @Override
            public void onResponse(String response, int id) {
                // Any reply without state "OK" shows the failure toast and keeps the screen open
                // so the user can retry.
                if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                    ToastUtils.show(AddEditWorkActivity.this,"\u4fdd\u5b58\u5931\u8d25");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("data","Ok");
                // The caller can detect a save from this result code plus the "data" extra.
                setResult(REQUCESTCODE_JOB_JY,intent);
                finish();
            }
        });


    }
    /**
     * Builds the province/city picker for the work location.
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                // The second index picks a city within the chosen province; the label and netCity
                // both get the city name, and netProvince comes from the same city entry's own
                // province field.
                String address=cityBean.getJson().get(options1).getCs().get(options2).getCs();
                mTvAddGzdd.setText(address);
                netCity=cityBean.getJson().get(options1).getCs().get(options2).getCs();
                netProvince=cityBean.getJson().get(options1).getCs().get(options2).getSf();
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
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("\u7701", "", "\u533a")
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .build();
        // Column two is index-aligned with the provinces, so options2Items must be rebuilt from
        // the same cityBean before this call.
        pvOptions.setPicker(cityBean.getJson(),options2Items);
    }
    /**
     * Loads the city list and fills the second picker column with each province's cities.
     */
    private void getCity() {
        // Called from onCreate and again from the location tap when the picker isn't ready; each
        // success replaces the picker.
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getCity.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(AddEditWorkActivity.this,"\u7f51\u7edc\u5f02\u5e38");
            }

            @Override
            public void onResponse(String response, int id) {
                cityBean = new Gson().fromJson(response, CityBean.class);
                // Cleared first so a repeated load does not append a second copy of every
                // province's cities.
                options2Items.clear();
                        for (int i = 0; i < cityBean.getJson().size(); i++){
                            ArrayList<String> cityList = new ArrayList<>();
                            // Collects the city names of province i in server order, giving column
                            // two the same indices as cityBean's city list used in
                            // onOptionsSelect.
                            for (int h=0;h<cityBean.getJson().get(i).getCs().size();h++){
                                cityList.add(cityBean.getJson().get(i).getCs().get(h).getCs());
                            }
                            options2Items.add(cityList);

                        }

                        // Building the picker last ensures it sees the complete city lists.
                        initOptionPicker();
            }
        });
    }
    /**
     * Reads the saved work experiences and fills the form with the one at "pos".
     */
    private void reaWork(String uid,String bh) {
        Map map=new HashMap();
        map.put("uid",uid);
        map.put("bh",bh);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readWork.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // An empty list or a missing bundle leaves the form blank, which is the add case.
                workExperienceBean = new Gson().fromJson(response, WorkExperienceBean.class);
                Log.e("waa","\u8bfb\u53d6\u5de5\u4f5c\u7ecf\u5386"+response);
                if(workExperienceBean.getJson().size()!=0){
                    if(bundle!=null){
                        // getInt returns 0 when the bundle has no "pos" key, so the first entry is
                        // loaded in that case.
                        pos = bundle.getInt("pos");
                        gzjyid=workExperienceBean.getJson().get(pos).getId()+"";
                        // gzsj holds start and end time joined by one separator character
                        String time = workExperienceBean.getJson().get(pos).getGzsj();
                        // Splits the stored range at its midpoint, assuming both halves have equal
                        // length: "2019/03-2020/05" has length 15, so the start is characters 0–6,
                        // "2019/03", giving "2019-03".
                        startTime = time.substring(0, time.length() / 2).replace("/", "-");
                        // The end skips the one separator at index 7 and takes characters 8–14,
                        // "2020/05", giving "2020-05"; these 7-character values reopen the picker
                        // padded with "-01".
                        endTime = time.substring(time.length() / 2 + 1, time.length()).replace("/", "-");
                        mTvAddTime.setText(startTime);
                        mTvAddEndTime.setText(endTime);
                        String company = workExperienceBean.getJson().get(pos).getGsmc();
                        mEtGs.setText(company);
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getHyly())){
                            mTvAddHyly.setText(workExperienceBean.getJson().get(pos).getHyly());
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getZwfl2())){
                            mTvAddZwfl.setText(workExperienceBean.getJson().get(pos).getZwfl2());
                            // The job category from the server also fills netZnFl2, so
                            // resubmitting without re-picking still sends it.
                            netZnFl2=workExperienceBean.getJson().get(pos).getZwfl2();
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getSrzw())){
                            mEtZwmc.setText(workExperienceBean.getJson().get(pos).getSrzw());
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getGzdd())){
                            mTvAddGzdd.setText(workExperienceBean.getJson().get(pos).getGzdd());
                            // The loaded location fills only netCity; netProvince stays unset
                            // until the location picker is used.
                            netCity=workExperienceBean.getJson().get(pos).getGzdd();
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getSqyx())){
                            mEtXz.setText(workExperienceBean.getJson().get(pos).getSqyx());
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getZzms())){
                            workDescrip = workExperienceBean.getJson().get(pos).getZzms();
                            // The description itself goes to workDescrip for submit and for the
                            // description screen; the label shows only its character count.
                            mTvAddGzms.setText("\u5df2\u586b\u5199"+  workExperienceBean.getJson().get(pos).getZzms().length()+"\u4e2a\u5b57");
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getSsbm())){
                            mTvAddBm.setText(workExperienceBean.getJson().get(pos).getSsbm());
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getGsxz())){
                            mTvAddGsxz.setText(workExperienceBean.getJson().get(pos).getGsxz());
                        }
                        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(pos).getGsgm())){
                            mTvAddGsgm.setText(workExperienceBean.getJson().get(pos).getGsgm());
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      // Each branch runs only when the child returned data; backing out without data leaves the
      // form unchanged, and resultCode is not checked.
      if(requestCode==REQUECT_CODE_HY&&data!=null){
          String hyly=data.getStringExtra("hyly");
          netHyly=(data.getStringExtra("hyly"));
          if(!TextUtils.isEmpty(hyly)){
              mTvAddHyly.setText(hyly);
          }
      }if (requestCode==REQUECT_CODE_ZN&&data!=null){
        String result=data.getStringExtra("result");
        data.getStringExtra("zn");
        netZnFl1=data.getStringExtra("zn");
        netZnFl2=data.getStringExtra("result");
        if(!TextUtils.isEmpty(result)){
            mTvAddZwfl.setText(data.getStringExtra("result"));
        }
       }if(requestCode==REQUECT_CODE_MS&&data!=null){
        // A cleared description also clears the label, so startAct then rejects the form as
        // missing a description.
        workDescrip = data.getStringExtra("nr");
        String txtLength=data.getStringExtra("txtLenght");
        if(!TextUtils.isEmpty(workDescrip)){
            // The count shown comes from the child's "txtLenght" extra rather than being measured
            // here.
            mTvAddGzms.setText("\u5df2\u586b\u5199"+txtLength+"\u5b57");
        }else{
            mTvAddGzms.setText("");}
      }if (requestCode==REQUECT_CODE_XZ&&data!=null){
          String gsxz=data.getStringExtra("gsxz");
          netGsxz=data.getStringExtra("netGsxz");
          if(!TextUtils.isEmpty(gsxz)){
              mTvAddGsxz.setText(gsxz);
          }
      }if (requestCode==REQUECT_CODE_GM&&data!=null){
          String gsgm=data.getStringExtra("gsgm");
          netGsgm=data.getStringExtra("netGsgm");
          if(!TextUtils.isEmpty(gsgm)){
              mTvAddGsgm.setText(gsgm);
          }
      }if(requestCode==REQUECT_CODE_MONEY&&data!=null){
          // The chosen salary is written into the salary label, which is what startAct checks and
          // sends.
          money=data.getStringExtra("money");
          if(!TextUtils.isEmpty(money)){
              mEtXz.setText(money);
          }
      }
    }
}
