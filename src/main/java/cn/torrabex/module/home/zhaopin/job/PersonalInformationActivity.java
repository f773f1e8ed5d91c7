package cn.torrabex.module.home.zhaopin.job;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.BasicInformationBean;
import cn.torrabex.bean.CityBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import org.json.JSONObject;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the click listener for every tappable row and for the three buttons of the avatar
 * dialog, so a single switch in onClick routes all taps.
 */
public class PersonalInformationActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private EditText mEtAddName;
    private ImageView mIvMan;
    private TextView mTvMan;
    private LinearLayout mLlMan;
    private ImageView mIvWoman;
    private TextView mTvWoman;
    private LinearLayout mLlWoman;
    private TextView mTvAddBirthday;
    private RelativeLayout mRlBirthday;
    private EditText mEtAddPhonenum;
    private TextView mTvAddQzzt;
    private TextView mTvAddStartWorkTime;
    private RelativeLayout mRlStartWorkTime;
    private TextView mTvAddJzd;
    private RelativeLayout mRlJzd;
    private EditText mEtAddEmail;
    private EditText mEtAddMqnsr;
    private TextView mTvAddHjszd;
    private RelativeLayout mRlHjszd;
    private TextView mTvHyzk;
    private TextView mTvAddHyzk;
    private TextView mTvAddZzmm;
    private RelativeLayout mRlHyzk;
    private RelativeLayout mRlZzmm;
    private RelativeLayout mRlQzzt;
    /**
     * Gender value sent on save, either 男 or 女. initView sets it to 男 so it is never null, and it
     * is then replaced by the loaded record or by taps on the two gender rows.
     */
    private String gender;
    /**
     * These three fields keep the last value returned by the matching child screen, but startAct
     * reads its values from the text views, not from these fields.
     */
    private String qzzt;
    /**
     * Request codes for the child screens. onActivityResult compares against them to decide which
     * text view to fill.
     */
    private static final int REQUECT_CODE_ZZMM = 119;
    private String zzmm;
    private static final int REQUECT_CODE_WORK_STATE = 121;
    /**
     * Used as the result code this screen hands back to its caller, both on back and after a
     * successful save.
     */
    private static final int REQUESTCODEPERSONALMSG = 111;
    private static final int REQUECT_CODE_WORK_HYZK = 180;
    private String hyzk;
    /**
     * Holds the last parsed read response. Only the first record of its list is used.
     */
    BasicInformationBean basicInformationBean;
    /**
     * Set as a pair before the shared date picker is shown. The picker callback writes the date
     * into whichever field has its flag set to true.
     */
    private boolean isBirthDate;
    private boolean isStartTime;
    private AlertDialog.Builder builder;
    private LayoutInflater inflater;
    private View layout;
    private TextView choosePhotoTV;
    private TextView takePhotoTV;
    private TextView cancelTV;
    private AlertDialog dialog;
    private CustomDatePicker mDatePicker;
    private CircleImageView mIvPersonalHead;
    private static final int MY_ADD_CASE_CALL_PHONE = 6;//点击拍照时，如果无法获得权限时的返回标识
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;//点击选择照片时，如果无法获得权限时的返回标识
    /**
     * Serves two purposes: it is the code for the three-permission request, and it is the request
     * code used to start CameraActivity.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Set as a pair with isHjd before the shared city picker is shown, so onOptionsSelect knows
     * whether to fill the current-residence field or the household field.
     */
    private boolean isJzd;

    /**
     * City list parsed in getCity. It is null until the first successful response arrives, and
     * initOptionPicker reads it.
     */
    CityBean cityBean;
    private boolean isHjd;
    /**
     * Stays empty until an avatar is picked. It then holds a non-empty marker, is cleared again if
     * the upload request errors, and is returned to the caller under the key editHeadPic.
     */
    String editHeadPic = "";
    /**
     * Read from shared preferences when the activity is constructed. These two values identify the
     * user and the resume in every request this screen sends.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");
    /**
     * Null until the city list arrives. The two location rows show it when it exists and otherwise
     * start a new fetch.
     */
    private OptionsPickerView pvOptions;
    /**
     * Second picker column: one inner list of city names per province, in the same order as
     * cityBean.getJson(), so indices line up with the first column.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        // Views must be bound before the read request starts, because its callback writes straight
        // into them.
        initView();
        readEssentialInfo(uid,bh);
        // Starts the city fetch. The picker is built only when the response arrives, not here.
        getCity();
        initDatePicker();
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mIvPersonalHead = findViewById(R.id.iv_personal_head);
        mIvPersonalHead.setOnClickListener(this);
        mEtAddName = findViewById(R.id.et_add_name);
        mEtAddName.setOnClickListener(this);
        mIvMan = findViewById(R.id.iv_man);
        mTvMan = findViewById(R.id.tv_man);
        mLlMan = findViewById(R.id.ll_man);
        mLlMan.setOnClickListener(this);
        mIvWoman = findViewById(R.id.iv_woman);
        mTvWoman = findViewById(R.id.tv_woman);
        mLlWoman = findViewById(R.id.ll_woman);
        mLlWoman.setOnClickListener(this);
        mTvAddBirthday = findViewById(R.id.tv_add_birthday);
        mRlBirthday = findViewById(R.id.rl_birthday);
        mRlBirthday.setOnClickListener(this);
        mEtAddPhonenum = findViewById(R.id.et_add_phonenum);
        mEtAddPhonenum.setOnClickListener(this);
        mTvAddStartWorkTime = findViewById(R.id.tv_add_start_work_time);
        mRlStartWorkTime = findViewById(R.id.rl_start_work_time);
        mRlStartWorkTime.setOnClickListener(this);
        mTvAddJzd = findViewById(R.id.tv_add_jzd);
        mRlJzd = findViewById(R.id.rl_jzd);
        mRlJzd.setOnClickListener(this);
        mEtAddEmail = findViewById(R.id.et_add_email);
        mEtAddEmail.setOnClickListener(this);
        mEtAddMqnsr = findViewById(R.id.et_add_mqnsr);
        mEtAddMqnsr.setOnClickListener(this);
        mTvAddHjszd = findViewById(R.id.tv_add_hjszd);
        mRlHjszd = findViewById(R.id.rl_hjszd);
        mRlHjszd.setOnClickListener(this);
        mTvHyzk = findViewById(R.id.tv_hyzk);
        mTvAddHyzk = findViewById(R.id.tv_add_hyzk);
        mRlHyzk = findViewById(R.id.rl_hyzk);
        mRlHyzk.setOnClickListener(this);
        mTvAddZzmm = findViewById(R.id.tv_add_zzmm);
        mRlZzmm = findViewById(R.id.rl_zzmm);
        mRlZzmm.setOnClickListener(this);
        mTvAddQzzt = findViewById(R.id.tv_add_qzzt);
        mRlQzzt = findViewById(R.id.rl_qzzt);
        mRlQzzt.setOnClickListener(this);

        // Male is pre-selected to match the default gender value, so a save without a gender tap
        // still sends a value.
        mTvName.setText("个人信息");
        mTvRight.setVisibility(View.VISIBLE);
        mIvMan.setImageResource(R.mipmap.man_sel);
        mTvMan.setTextColor(getResources().getColor(R.color.san));
        gender = "男";

        // The four text inputs start unfocusable, so a first tap only triggers onClick. onClick
        // then makes the tapped field focusable, which keeps exactly one of the four editable at a
        // time.
        mEtAddName.setFocusable(false);
        mEtAddName.setFocusableInTouchMode(false);
        mEtAddPhonenum.setFocusable(false);
        mEtAddPhonenum.setFocusableInTouchMode(false);
        mEtAddEmail.setFocusable(false);
        mEtAddEmail.setFocusableInTouchMode(false);
        mEtAddMqnsr.setFocusable(false);
        mEtAddMqnsr.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Cancel belongs to the avatar dialog layout. The dialog field is assigned in
            // viewInit, which runs before any of the dialog's buttons can be tapped.
            case R.id.cancel:
                dialog.dismiss();
                break;
            // Gives focus to email and removes focusability from the other three inputs. The three
            // cases below follow the same pattern for their own field.
            case R.id.et_add_email:
                mEtAddEmail.setFocusableInTouchMode(true);
                mEtAddEmail.setFocusable(true);
                mEtAddEmail.requestFocus();

                mEtAddPhonenum.setFocusable(false);
                mEtAddPhonenum.setFocusableInTouchMode(false);
                mEtAddName.setFocusable(false);
                mEtAddName.setFocusableInTouchMode(false);
                mEtAddMqnsr.setFocusable(false);
                mEtAddMqnsr.setFocusableInTouchMode(false);
                break;
            case R.id.et_add_mqnsr:
                mEtAddMqnsr.setFocusableInTouchMode(true);
                mEtAddMqnsr.setFocusable(true);
                mEtAddMqnsr.requestFocus();

                mEtAddPhonenum.setFocusable(false);
                mEtAddPhonenum.setFocusableInTouchMode(false);
                mEtAddName.setFocusable(false);
                mEtAddName.setFocusableInTouchMode(false);
                mEtAddEmail.setFocusable(false);
                mEtAddEmail.setFocusableInTouchMode(false);

                break;
            case R.id.et_add_name:
                mEtAddName.setFocusableInTouchMode(true);
                mEtAddName.setFocusable(true);
                mEtAddName.requestFocus();

                mEtAddPhonenum.setFocusable(false);
                mEtAddPhonenum.setFocusableInTouchMode(false);
                mEtAddEmail.setFocusable(false);
                mEtAddEmail.setFocusableInTouchMode(false);
                mEtAddMqnsr.setFocusable(false);
                mEtAddMqnsr.setFocusableInTouchMode(false);
                break;
            case R.id.et_add_phonenum:
                mEtAddPhonenum.setFocusableInTouchMode(true);
                mEtAddPhonenum.setFocusable(true);
                mEtAddPhonenum.requestFocus();

                mEtAddName.setFocusable(false);
                mEtAddName.setFocusableInTouchMode(false);
                mEtAddEmail.setFocusable(false);
                mEtAddEmail.setFocusableInTouchMode(false);
                mEtAddMqnsr.setFocusable(false);
                mEtAddMqnsr.setFocusableInTouchMode(false);
                break;
            // Returns the avatar marker even without saving, so the caller can tell that the
            // avatar changed.
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("editHeadPic",editHeadPic);
                setResult(REQUESTCODEPERSONALMSG,intent);
                finish();
                break;
            case R.id.iv_personal_head:
                // Opens the camera, gallery and cancel choice dialog. Its buttons route back into
                // this switch.
                viewInit();
                break;
            // Swaps both icons and both label colours so only one gender row looks selected, then
            // records the choice.
            case R.id.ll_man:
                mIvMan.setImageResource(R.mipmap.man_sel);
                mTvMan.setTextColor(getResources().getColor(R.color.san));

                mIvWoman.setImageResource(R.mipmap.woman);
                mTvWoman.setTextColor(getResources().getColor(R.color.basi));
                gender = "男";
                break;
            case R.id.ll_woman:
                mIvMan.setImageResource(R.mipmap.man);
                mTvMan.setTextColor(getResources().getColor(R.color.basi));

                mIvWoman.setImageResource(R.mipmap.woman_sel);
                mTvWoman.setTextColor(getResources().getColor(R.color.san));
                gender = "女";
                break;
            // The gallery path checks only storage permission. If it is missing, a rationale
            // dialog asks first, and confirming requests it with MY_ADD_CASE_CALL_PHONE2; the
            // gallery then opens from onRequestPermissionsResult once the permission is granted.
            case R.id.photo:
                if (ContextCompat.checkSelfPermission(PersonalInformationActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    new CommomDialog(PersonalInformationActivity.this, R.style.dialog, "Jobsite需要访问您的[储存]权限以便于您上传头像。", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                ActivityCompat.requestPermissions(PersonalInformationActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_ADD_CASE_CALL_PHONE2);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("权限申请").show();
                } else {
                    choosePhoto();
                }
                // Here dialog is the activity's avatar dialog field. Inside the anonymous listener
                // above, the parameter of the same name refers to the rationale dialog instead.
                // The avatar dialog closes in both branches.
                dialog.dismiss();
                break;
            case R.id.photograph://拍照
                //先申请权限
                getPermissions();
                dialog.dismiss();
                break;
            case R.id.rl_birthday:
                // The keyboard is closed first so it does not cover the picker that slides in.
                closeKeyBroad();
                isBirthDate = true;
                isStartTime = false;
                // With no birth date yet, the picker opens 20 years before today. Calendar.MONTH
                // counts from zero, hence the +1. For example, day 5 of month 3 in year Y gives
                // "(Y−20)-3-5", with no zero padding.
                if (TextUtils.isEmpty(mTvAddBirthday.getText().toString())) {
                    Calendar now = Calendar.getInstance();
                    int birthYear = now.get(Calendar.YEAR)-20;
                    String birthDay = birthYear+"-"+(now.get(Calendar.MONTH)+1)+"-"+now.get(Calendar.DAY_OF_MONTH);
                    mDatePicker.show(birthDay);
                } else {
                    mDatePicker.show(mTvAddBirthday.getText().toString());
                }
                break;
            case R.id.rl_hjszd:
                closeKeyBroad();
                isJzd = false;
                isHjd = true;
                // If the city list has not loaded yet, this tap only starts a new fetch and does
                // not show the picker. The flags stay set, so a later selection still fills this
                // field.
                if (pvOptions!=null)
                    pvOptions.show();
                else
                    getCity();
                break;
            case R.id.rl_hyzk:
                Intent intent1 = new Intent(PersonalInformationActivity.this,MaritalStatusActivity.class);
                startActivityForResult(intent1,REQUECT_CODE_WORK_HYZK);
                break;
            case R.id.rl_jzd:
                closeKeyBroad();
                isJzd = true;
                isHjd = false;
                if (pvOptions!=null)
                    pvOptions.show();
                else
                    getCity();
                break;
            case R.id.rl_qzzt: {
                // Reuses the intent variable declared in the back case, because a local declared
                // in a switch body is in scope for every case that follows it.
                intent = new Intent(PersonalInformationActivity.this,FindWorkStateActivity.class);
                startActivityForResult(intent,REQUECT_CODE_WORK_STATE);
                break;
            }
            case R.id.rl_start_work_time:
                closeKeyBroad();
                isBirthDate = false;
                isStartTime = true;
                if (TextUtils.isEmpty(mTvAddStartWorkTime.getText().toString())) {
                    // With no start date yet, the picker opens at today's date.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    String currentTime = simpleDateFormat.format(date);
                    mDatePicker.show(currentTime);
                } else {
                    mDatePicker.show(mTvAddStartWorkTime.getText().toString());
                }
                break;
            case R.id.rl_zzmm:
                Intent intent2 = new Intent(PersonalInformationActivity.this,PoliticsStatusActivity.class);
                startActivityForResult(intent2,REQUECT_CODE_ZZMM);
                break;
            case R.id.tv_right:
                startAct();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeyBroad() {
        // Any of the four inputs may hold focus, so the keyboard is closed against each one.
        KeyBoardUtils.closeKeybord(mEtAddName,this);
        KeyBoardUtils.closeKeybord(mEtAddPhonenum,this);
        KeyBoardUtils.closeKeybord(mEtAddEmail,this);
        KeyBoardUtils.closeKeybord(mEtAddMqnsr,this);
    }

    /**
     * 添加个人基本信息
     */
    private void startAct() {
        // Required fields are checked in the order name, birth date, phone, job-search state,
        // start date, current residence. Only the first empty one gets a toast, and nothing is
        // sent. Marital status, email, income, household location and political status are
        // optional.
        if (TextUtils.isEmpty(mEtAddName.getText().toString())) {
            ToastUtils.show(this,"请填写姓名！");
        } else if (TextUtils.isEmpty(mTvAddBirthday.getText().toString())){
            ToastUtils.show(this,"请填写出生日期！");
        } else if (TextUtils.isEmpty(mEtAddPhonenum.getText().toString())){
            ToastUtils.show(this,"请填写手机号码！");
        } else if (TextUtils.isEmpty(mTvAddQzzt.getText().toString())){
            ToastUtils.show(this,"请填写求职状态！");
        } else if (TextUtils.isEmpty(mTvAddStartWorkTime.getText().toString())){
            ToastUtils.show(this,"请填写开始工作时间！");
        } else if (TextUtils.isEmpty(mTvAddJzd.getText().toString())){
            ToastUtils.show(this,"请填写现居住地！");
        } else {
            String name = mEtAddName.getText().toString();
            String birthDay = mTvAddBirthday.getText().toString();
            String hyzk = mTvAddHyzk.getText().toString();
            String startWorkTime = mTvAddStartWorkTime.getText().toString();
            String phone = mEtAddPhonenum.getText().toString();
            String qzzt = mTvAddQzzt.getText().toString();
            String email = mEtAddEmail.getText().toString();
            String jzd = mTvAddJzd.getText().toString();
            String jzProvince = "";
            String jzCity = "";
            // If the text contains a comma, the province is everything before the first comma and
            // the city is everything after it, so "A,B" gives "A" and "B". Otherwise the split
            // falls just after the first 省, keeping 省 with the province, so "A省B" gives "A省" and
            // "B". If neither is present, indexOf returns −1, the province becomes "" and the city
            // is the whole text.
            if (!TextUtils.isEmpty(jzd)) {
                boolean status = jzd.contains(",");
                if (status) {
                    jzProvince = jzd.substring(0, jzd.indexOf(","));
                    jzCity = jzd.substring(jzd.indexOf(",") + 1, jzd.length());
                } else {
                    jzProvince = jzd.substring(0, jzd.indexOf("省") + 1);
                    jzCity = jzd.substring(jzd.indexOf("省") + 1, jzd.length());
                }
            }
            String hjProvince = "";
            String hjCity = "";
            // The household location is split with the same comma-or-省 rule, but only when it is
            // filled in; otherwise both parts stay empty.
            if (!TextUtils.isEmpty(mTvAddHjszd.getText().toString())) {
                String hj = mTvAddHjszd.getText().toString();
                boolean status = hj.contains(",");
                if (status) {
                    hjProvince = hj.substring(0, hj.indexOf(","));
                    hjCity = hj.substring(hj.indexOf(",") + 1, hj.length());
                } else {
                    hjProvince = hj.substring(0, hj.indexOf("省") + 1);
                    hjCity = hj.substring(hj.indexOf("省") + 1, hj.length());
                }
            }
            String zzmm = mTvAddZzmm.getText().toString();
            // Strips the 万元 unit that readEssentialInfo appends for display, so "12万元" is sent as
            // "12".
            String mqnsr = mEtAddMqnsr.getText().toString().replace("万元", "");
            editEssentialInfo(uid,bh,name, gender,birthDay,hyzk,startWorkTime, phone,qzzt,email, jzProvince,jzCity,hjProvince,hjCity,zzmm,mqnsr);
        }

    }

    /**
     * 读取用户基本信息
     * @param uid
     * @param bh
     */
    private void readEssentialInfo(String uid, String bh) {
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("bh",bh);
        // Posts uid and bh. The response is parsed into the record bean.
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/readEssentialInfo.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                basicInformationBean = new Gson().fromJson(response, BasicInformationBean.class);
                // Views are filled only when the state is "OK" and the list has at least one
                // entry, and only entry 0 is read.
                if (basicInformationBean.getState().equals("OK")){
                    if (basicInformationBean.getJson().size()!=0) {
                        String imgUrl = basicInformationBean.getJson().get(0).getTx();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // The avatar is loaded with Picasso only when an image address is
                            // present, so the placeholder stays otherwise.
                            Picasso.with(PersonalInformationActivity.this).load(imgUrl).into(mIvPersonalHead);
                        }
                        mEtAddName.setText(basicInformationBean.getJson().get(0).getXm());
                        // Only the exact value 男 selects male. Any other value, including an empty
                        // one, selects female.
                        if (basicInformationBean.getJson().get(0).getXb().equals("男")) {
                            mIvMan.setImageResource(R.mipmap.woman);
                            mTvWoman.setTextColor(getResources().getColor(R.color.basi));

                            mIvMan.setImageResource(R.mipmap.man_sel);
                            mTvMan.setTextColor(getResources().getColor(R.color.san));
                            gender = "男";
                        } else {
                            mIvMan.setImageResource(R.mipmap.man);
                            mTvMan.setTextColor(getResources().getColor(R.color.basi));

                            mIvWoman.setImageResource(R.mipmap.woman_sel);
                            mTvWoman.setTextColor(getResources().getColor(R.color.san));
                            gender = "女";
                        }
                        mTvAddBirthday.setText(basicInformationBean.getJson().get(0).getCsrq());
                        mEtAddPhonenum.setText(basicInformationBean.getJson().get(0).getDh());
                        mTvAddQzzt.setText(basicInformationBean.getJson().get(0).getQzzt());
                        mTvAddStartWorkTime.setText(basicInformationBean.getJson().get(0).getCjgznf());
                        mTvAddJzd.setText(basicInformationBean.getJson().get(0).getXjd());
                        mEtAddEmail.setText(basicInformationBean.getJson().get(0).getDzyj());
                        // The income is shown with the 万元 unit, which startAct removes again
                        // before saving.
                        mEtAddMqnsr.setText(basicInformationBean.getJson().get(0).getMqnsr()+"万元");
                        mTvAddHjszd.setText(basicInformationBean.getJson().get(0).getHjszd());
                        mTvAddHyzk.setText(basicInformationBean.getJson().get(0).getHyzk());
                        mTvAddZzmm.setText(basicInformationBean.getJson().get(0).getZzmm());
                    }
                }
            }
        });
    }

    /**
     * 修改个人信息
     * @param uid
     * @param bh
     * @param xm
     * @param xb
     * @param csrq
     * @param hyzk
     * @param ksgznf
     * @param phone
     * @param qzzt
     * @param yx
     * @param jzd_sf
     * @param jzd_cs
     * @param hjszd_sf
     * @param zzmm
     * @param mqnsr
     */
    private void editEssentialInfo(String uid, String bh, String xm, String xb, String csrq, String hyzk, String ksgznf, String phone, String qzzt, String yx, String jzd_sf, String jzd_cs, String hjszd_sf, String hjszd_cs, String zzmm, String mqnsr) {
        // Keys the server always expects are always put. Optional ones are added only when
        // non-empty, so empty optional fields are not sent at all. Household province and city
        // travel together, gated on the province alone.
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("bh",bh);
        map.put("xm",xm);
        map.put("xb",xb);
        map.put("csrq",csrq);
        if (!TextUtils.isEmpty(hyzk)) {
            map.put("hyzk",hyzk);
        }
        map.put("ksgznf",ksgznf);
        map.put("phone",phone);
        map.put("qzzt",qzzt);
        if (!TextUtils.isEmpty(yx)) {
            map.put("yx",yx);
        }
        map.put("jzd_sf",jzd_sf);
        map.put("jzd_cs",jzd_cs);

        if (!TextUtils.isEmpty(hjszd_sf)) {
            map.put("hjszd_sf",hjszd_sf);
            map.put("hjszd_cs",hjszd_cs);
        }
        if (!TextUtils.isEmpty(zzmm)) {
            map.put("zzmm",zzmm);
        }
        if (!TextUtils.isEmpty(mqnsr)) {
            map.put("mqnsr",mqnsr);
        }

        // This JSON object is built only for the log line. The request itself sends the map as
        // form parameters.
        JSONObject parems = new JSONObject(map);
        Log.e("waa", "请求参数："+parems);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/editEssentialInfo.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), "个人信息保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "提交个人信息："+response);
                boolean ok;
                try {
                    // Success requires a body that parses as JSON with state "OK". optString
                    // returns "" for a missing key, and a parse failure is also treated as
                    // failure, so a non-JSON reply shows the failure toast.
                    ok = "OK".equals(new JSONObject(response).optString("state"));
                } catch (Exception e) {
                    ok = false;
                }
                if (!ok) {
                    Toast.makeText(getApplicationContext(), "个人信息保存失败", Toast.LENGTH_SHORT).show();
                } else {
                    // On success the screen returns the same result as the back button, so the
                    // caller receives the avatar marker either way.
                    Intent intent = new Intent();
                    intent.putExtra("editHeadPic",editHeadPic);
                    setResult(REQUESTCODEPERSONALMSG,intent);
                    finish();
                }
            }
        });
    }

    private void initDatePicker() {
        // Selectable dates run from 1970-05-01 up to now, so a date in the future cannot be
        // picked.
        long beginTimestamp = DateFormatUtils.str2Long("1970-05-01", false);
        long endTimestamp = System.currentTimeMillis();

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Both flags are checked independently. onClick always sets one of them true and
                // the other false, so only one field is written.
                if (isBirthDate) {
                    mTvAddBirthday.setText(DateFormatUtils.long2Str(timestamp, false));
                }
                if (isStartTime) {
                    mTvAddStartWorkTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }

            @Override
            public void onDeleteSelected() {

            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 配置城市选择器
     */
    private void initOptionPicker() {
        // The picker is built from the current cityBean, so it must run only after getCity has
        // parsed a response.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The text is the province name, then 省, then the city name, which is the form
                // startAct later splits after 省. For example, province A and city B give "A省B".
                String address = cityBean.getJson().get(options1).getSf() + "省"+ cityBean.getJson().get(options1).getCs().get(options2).getCs();
                if (isJzd) {
                    mTvAddJzd.setText(address);
                }
                if (isHjd) {
                    mTvAddHjszd.setText(address);
                }
            }
        })
                .setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.DKGRAY)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "", "区")
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Column one is the province list and column two is options2Items. Both come from the same
        // cityBean and share its order, so the indices match.
        pvOptions.setPicker(cityBean.getJson(), options2Items);//二级选择器
    }

    private void getCity() {
        // Fetches the province/city list with a GET. On success it rebuilds the second column and
        // then builds the picker. On failure it shows a toast, and the next location tap tries
        // again.
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getCity.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(PersonalInformationActivity.this, "城市列表加载失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                cityBean = new Gson().fromJson(response, CityBean.class);
                // Cleared first so a repeated fetch replaces the city lists instead of appending
                // duplicates.
                options2Items.clear();
                for (int i=0;i<cityBean.getJson().size();i++) {
                    ArrayList<String> cs = new ArrayList<>();
                    for (int j=0;j<cityBean.getJson().get(i).getCs().size();j++) {
                        String csJson = cityBean.getJson().get(i).getCs().get(j).getCs();
                        cs.add(csJson);
                    }
                    options2Items.add(cs);
                }
                initOptionPicker();
            }
        });
    }

    /**
     * Builds and shows a new dialog from a custom layout on every tap and replaces the dialog
     * field. The photograph, photo and cancel buttons all route to onClick.
     */
    public void viewInit() {
        builder = new AlertDialog.Builder(this);
        inflater=getLayoutInflater();
        //通过这种方法取得我们自己定义好的那个自定义样式的布局
        layout=inflater.inflate(R.layout.dialog_select_photo, null);
        //把这个布局设置进对话框中
        builder.setView(layout);
        dialog=builder.create();
        dialog.show();
        takePhotoTV=layout.findViewById(R.id.photograph);
        choosePhotoTV=layout.findViewById(R.id.photo);
        cancelTV=layout.findViewById(R.id.cancel);


        takePhotoTV.setOnClickListener(this);
        choosePhotoTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);

    }

    /**
     * 点击拍照时先判断是否有相机和存储权限，如果有，则跳转到拍照界面进行拍照，如果没有，则申请权限，然后返回onRequestPermissionsResult接着执行
     */
    private void getPermissions() {
        // From API 23 on, storage, audio and camera must be granted at runtime before the camera
        // screen opens. On older versions the screen opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                // The image this screen returns is handled by the resultCode 101 branch of
                // onActivityResult, not by a request-code check.
                startActivityForResult(new Intent(PersonalInformationActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
            } else {
                new CommomDialog(this, R.style.dialog, "Jobsite需要访问您的[储存]权限、[录制]权限、[相机]权限以便于您上传头像。", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The permissions are requested in the order storage, audio, camera.
                            // onRequestPermissionsResult reads grantResults by index in that same
                            // order.
                            ActivityCompat.requestPermissions(PersonalInformationActivity.this,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("权限申请").show();
            }
        } else {
            startActivityForResult(new Intent(PersonalInformationActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    /**
     * 调用系统相机拍照，保存为图片文件夹下的UserIcon.png
     *
     * @throws IOException
     */
    private void takePhoto() throws IOException {
        // Asks the system camera to write its photo into UserIcon.png inside the app's folder
        // under the public Pictures directory.
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createFileIfNeed("UserIcon.png");

        Uri uri;

        // Plain file URIs are used up to API 23. Above that, a FileProvider content URI is used,
        // because newer platforms reject file URIs shared with other apps. The authority given
        // must match a provider declared with that name.
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, "cn.torrabex.FileProvider", file);
        }
        //拍照得到的图片存入uri里面
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //录像质量(0<=<=1)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Request code 1 matches the camera branch of onActivityResult, which reads the same path
        // back through readpic.
        startActivityForResult(intent, 1);
    }

    /**
     * 创建图片文件夹及文件
     *
     * @param fileName
     * @return
     * @throws IOException
     */
    private File createFileIfNeed(String fileName) throws IOException {
        //Picture
        String file =Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath()+"/jobsite";

        // Creates the folder and then the file only when they are missing. An existing
        // UserIcon.png is reused, and the camera writes over it.
        File fileJA = new File(file);
        if(!fileJA.exists()){
            fileJA.mkdirs();
        }
        File myFile = new File(file,fileName);
        if(!myFile.exists())
            myFile.createNewFile();
        return myFile;
    }

    /**
     * 从系统相册中选择相片
     */
    private void choosePhoto() {
        // Request code 2 matches the gallery branch of onActivityResult, which reads the picked
        // image URI from the returned intent.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code for the system-camera path. When granted it calls takePhoto;
        // when denied it shows a toast.
        if (requestCode == MY_ADD_CASE_CALL_PHONE) {//点击拍照时，判断是否有权限，如果没有则不能跳转到拍照界面
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    takePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "拒绝了你的请求", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {//点击选择照片时，判断是否有权限，如果没有则不能跳转到选择照片界面
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            }
        }

        // Counts how many of the three permissions were denied, reading indices 0, 1 and 2 in
        // request order. The camera screen opens only when that count is zero; otherwise the user
        // is told to enable the permissions in settings.
        if (requestCode == GET_PERMISSION_REQUEST) {//返回为100时的操作
            int size = 0;
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                if (!writeGranted) {
                    size++;
                }
                //录音权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!recordPermissionGranted) {
                    size++;
                }
                //相机权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!cameraPermissionGranted) {
                    size++;
                }
                if (size == 0) {
                    startActivityForResult(new Intent(PersonalInformationActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * 处理拍照、相册及各选择页面的返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancelled counts as a photo. External storage must be mounted,
        // because the photo is read back from the fixed path that readpic returns before
        // compression.
        if (requestCode==1&&resultCode!=RESULT_CANCELED)//用相机拍照
        {
            if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                return;
            //压缩图片
            Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
            // Tiny compresses the photo to a file and passes the bitmap and output path to
            // saveImageToServer, which handles the failure case itself.
            Tiny.getInstance().source(readpic()).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    saveImageToServer(bitmap,outfile);
                }
            });

        }
        else if(requestCode==2&&resultCode==RESULT_OK)//用相册选择
        {
            // The gallery result must be OK and carry data. Its URI is compressed the same way,
            // and any exception during the setup is swallowed, so nothing is shown.
            if(data!=null){
                try{
                    Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                    Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(selectedImage).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                        @Override
                        public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                            saveImageToServer(bitmap,outfile);
                        }
                    });
                }catch (Exception ignored) {
                }
            }
        }
        // These three checks look only at the request code and whether data is present, not at the
        // result code. An empty extra leaves the current text in place.
        if (requestCode == REQUECT_CODE_ZZMM && data != null) {
            zzmm = data.getStringExtra("zzmm");
            if (!TextUtils.isEmpty(zzmm)) {
                mTvAddZzmm.setText(zzmm);
            }

        }
        if (requestCode == REQUECT_CODE_WORK_STATE && data != null) {
            qzzt = data.getStringExtra("qzzt");
            if (!TextUtils.isEmpty(qzzt)) {
                mTvAddQzzt.setText(qzzt);
            }
        }
        if (requestCode == REQUECT_CODE_WORK_HYZK && data != null) {
            hyzk = data.getStringExtra("hyzk");
            if (!TextUtils.isEmpty(hyzk)) {
                mTvAddHyzk.setText(hyzk);
            }
        }
        // This branch matches result code 101 under any request code. The path extra points to the
        // image from CameraActivity, which is shown, Base64-encoded and uploaded, and the avatar
        // marker is set.
        if (resultCode == 101 && data != null) {
            String path = data.getStringExtra("path");
            mIvPersonalHead.setImageBitmap(BitmapFactory.decodeFile(path));
            String base64 = imageToBase64(path);
            editHeadPic = "已经编辑头像";
            uploadImg(uid,bh,base64,"jpg");
        }
    }

    /**
     * Returns the same path that createFileIfNeed builds for UserIcon.png, so the camera branch
     * compresses the file the camera just wrote.
     */
    private String readpic(){
        String file = Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath()+"/jobsite/UserIcon.png";
        return file;
    }

    /**
     * 显示头像并上传至服务器
     *
     * @param
     */
    private void saveImageToServer(final Bitmap bitmap, String outfile) {
        // The compression callback may deliver no output path or no bitmap. In that case only a
        // toast is shown and nothing is uploaded.
        if (TextUtils.isEmpty(outfile) || bitmap == null) {
            Toast.makeText(this, "图片处理失败", Toast.LENGTH_SHORT).show();
            return;
        }
        new File(outfile);
        // Shows the compressed bitmap straight away, then uploads the compressed file's bytes as
        // Base64 with the type jpg.
        mIvPersonalHead.setImageBitmap(bitmap);
        String base64 = imageToBase64(outfile);
        uploadImg(uid,bh,base64,"jpg");
        editHeadPic = "已经编辑头像";
    }

    /**
     * 将图片转换成Base64编码
     *
     * @param imgFile 待处理图片
     * @return
     */
    public static String imageToBase64(String imgFile) {
        // 编码后的字符串
        String encodedString = null;
        // Returns null for an empty path. A read error also returns null, because encodedString is
        // never assigned. The finally block closes the stream on both the success and error paths.
        if (TextUtils.isEmpty(imgFile))
            return null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imgFile);
            // Reads the whole file in one read call into a buffer sized by available(), then
            // encodes that buffer.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            encodedString = Base64.encodeToString(bytes, Base64.NO_CLOSE);
            return encodedString;
        } catch (Exception e) {
           e.printStackTrace();
        }
        finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return encodedString;
    }

    /**
     * 上传用户头像图片
     * @param uid
     * @param bh
     * @param base64cont
     * @param imgtype
     */
    private void uploadImg(String uid,String bh,String base64cont,String imgtype) {
        // This request names the resume id jlbh, while the read and edit requests send the same
        // value as bh.
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("jlbh",bh);
        map.put("base64cont",base64cont);
        map.put("imgtype",imgtype);
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/resume/uploadImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Clearing the marker on error means back or save will tell the caller the avatar
                // was not changed. A successful response is not inspected.
                editHeadPic = "";
                Toast.makeText(getApplicationContext(), "头像上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * 校验手机号
     * @param number
     * @return
     */
    public static boolean isMobile(String number) {
        String num = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9中的一个，"\\d{9}"代表后面是9位数字
        // Null or empty input returns false before any matching is tried.
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            // matches() must cover the whole string, so the number needs exactly 11 digits:
            // 13812345678 passes, while 12812345678 fails on its second digit and 138123456789
            // fails on its length.
            return number.matches(num);
        }
    }
}
