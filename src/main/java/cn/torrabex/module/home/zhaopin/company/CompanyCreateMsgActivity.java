/*
 * Drives a three-step company registration and verification screen: step one edits the company's
 * basic profile, step two enters licence and legal-representative details with two photos, and
 * step three shows the review status. On creation it loads the city list, the saved profile and
 * the saved verification record over HTTP in parallel, and each response fills both an editable
 * form and a read-only copy. The review state and header title from the launching intent choose
 * the first panel shown. The step indicator's click handlers move between panels only when the
 * loaded beans allow it. Photos come from the camera or the gallery; each is compressed,
 * Base64-encoded and uploaded, and the returned file names are sent with the verification form.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.Manifest;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.AuthenticationBean;
import cn.torrabex.bean.CityBean;
import cn.torrabex.bean.CompanyinfoBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.module.home.zhaopin.job.CameraActivity;
import cn.torrabex.module.home.zhaopin.job.IndustryFieldActivity;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 企业中心编辑信息
 */
public class CompanyCreateMsgActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private ImageView mIvLeft;
    private LinearLayout mLlLeft;
    private ImageView mIvCenter;
    private LinearLayout mLlCenter;
    private ImageView mIvRight;
    /**
     * Status caption beside the step indicator; set to the in-review or review-complete text each
     * time a panel is switched.
     */
    private TextView mTvShzt;
    private LinearLayout mLlRight;
    private EditText mEtYyzzmc;
    private EditText mEtGsjc;
    private TextView mTvAddHyly;
    private TextView mTvAddQyxz;
    private TextView mTvAddQygm;
    private TextView mTvAddCity;
    private EditText mEtGsxxAddress;
    private EditText mEtZplxrName;
    private EditText mEtZplxrPhoneNum;
    private TextView mTvAddQyms;
    private EditText mEtQyHome;
    private TextView mTvNextZjxx;
    private LinearLayout mLlWyzr;
    /**
     * Declared and cast as a TextView even though its id and prefix suggest an input; it shows the
     * company name for step two and is prefilled from the profile rather than typed.
     */
    private TextView mEtZjxxYyzzmc;
    private EditText mEtFrName;
    private EditText mEtFrSfid;
    private EditText mEtQyzch;
    private ImageView mIvYyzzPic;
    private LinearLayout mLlYyzzPic;
    private ImageView mIvFrscYyzzPic;
    private LinearLayout mLlFrPic;
    private TextView mTvPreviousGsJbxx;
    private TextView mTvSubmitZjxx;
    /**
     * Step-two panel for licence details; the step-one panels are mLlWyzr (editable) and
     * mLlShowWyzr (read-only), and step three is mLlShIng, so exactly one of the four is made
     * visible at a time.
     */
    private LinearLayout mLlZjxx;
    private TextView mTvZjxxYyzzmc;
    private TextView mTvFrName;
    private TextView mTvFrSfid;
    private TextView mTvQyzch;
    private ImageView mIvShowYyzz;
    private ImageView mIvShowFrscYyzz;
    private TextView mTvShState;
    private TextView mTvEditJbxx;
    private TextView mTvEditZjxx;
    private LinearLayout mLlEditMsg;
    /**
     * Step-three panel, shown while verification is under review or after it.
     */
    private LinearLayout mLlShIng;
    private TextView mTvShowYyzzmc;
    private TextView mTvShowGsjc;
    private TextView mTvShowHyly;
    private TextView mTvShowQyxz;
    private TextView mTvShowQygm;
    private TextView mTvShowCity;
    private TextView mTvShowAddress;
    private TextView mTvShowZplxrName;
    private TextView mTvShowZplxrPhoneNum;
    private TextView mTvShowQyms;
    private TextView mTvShowQyHome;
    private LinearLayout mLlShowWyzr;
    private ProgressBar mProgress;
    private EditText mEtZplxrEmail;
    private TextView mTvShowZplxrEmail;
    /**
     * The section with id ll_sh_sczj; it is hidden only on the review-complete paths (state "4").
     */
    private LinearLayout mLlSczj;
    private RelativeLayout mRlQzzt;
    private TextView mTvAddQzzt;
    /**
     * Request codes for the four picker activities; onActivityResult switches on them to know
     * which extra to read and which text view to fill.
     */
    private static final int REQUECT_CODE_COMPANY_LY = 101; //所属领域 101接收
    private static final int REQUECT_CODE_COMPANY_XZ = 108; //企业性质 108接收
    private static final int REQUECT_CODE_COMPANY_GM = 109; //企业规模 109接收
    private static final int REQUECT_CODE_COMPANY_MS = 200; //企业描述 200接收
    /**
     * Extras of the launching intent; showView reads "topName" and "state" from it.
     */
    Bundle bundle;//数据包
    /**
     * Province/city wheel picker; stays null until getCity's response arrives and initOptionPicker
     * builds it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Second wheel level: for each province index i, the list of city names of
     * cityBean.getJson().get(i), in the same order as the first level.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * User id read once when the activity object is constructed; every request here sends it as
     * "uid".
     */
    private String uid = SharedPreferenceUtil.getStringData("userId");
    private LayoutInflater inflater;
    private TextView takePhotoTV;
    private TextView choosePhotoTV;
    private TextView cancelTV;
    private View layout;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Request code for the storage permission asked before opening the gallery;
     * onRequestPermissionsResult opens the gallery when it is granted.
     */
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * Province and city sent with the profile; filled either by the loaded profile or by a picker
     * selection, so they may hold the saved values if the picker is never used.
     */
    String province = "";
    String city = "";
    /**
     * Company description sent as "qyjs"; it is only set from the description editor's result, and
     * companyinfo leaves it out of the request while it is empty.
     */
    String qyjs = "";
    /**
     * Filled from the industry picker result; addCompanyMsg reads the industry from mTvAddHyly
     * through a local of the same name, not from this field.
     */
    String hyly = "";
    String gsxz = "";
    String gsgm = "";
    String topName;//头部名称
    /**
     * Review state from the intent: empty, "1", "2", "3" or "4"; showView, opeanLeft, opeanCenter,
     * opeanRight and previous all branch on it.
     */
    String state;//审核状态
    /**
     * Which photo slot is being captured: "0" for the business licence, "1" for the legal
     * representative holding the licence. It is set before the photo dialog opens and read again
     * when the image comes back and when it is uploaded.
     */
    String typ = "";
    /**
     * Non-empty once a business-licence image exists, either uploaded here or loaded by setTxt;
     * submitZjxx refuses to submit while it is empty.
     */
    String license = "";
    String asLicense = "";
    /**
     * Used both as the permission request code for camera, audio and storage and as the request
     * code for CameraActivity, so onRequestPermissionsResult and onActivityResult both test for
     * it.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * File name of the business-licence image as returned by the upload; setTxt first sets it from
     * the saved record and Picasso loads that value.
     */
    String imgtypeLicense;//营业执照文件名
    String imgtypeAsLicense;//法人手持营业执照文件名
    /**
     * Province/city data from getCity; kept because the picker callback indexes into it by the
     * selected positions.
     */
    CityBean cityBean;
    /**
     * Saved verification record; null until readAuthentication responds, and the step-three click
     * is ignored until then.
     */
    AuthenticationBean bean;
    /**
     * Saved company profile; null until readcompanyinfo responds, and the step-two and step-three
     * clicks are ignored until then.
     */
    CompanyinfoBean companyinfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_create_msg);
        // initView must run first: the three requests below fill views it looks up, and showView
        // inside it picks the panel before any data arrives.
        initView();
        getCity();
        readcompanyinfo(uid);
        // These requests are asynchronous and their order of completion is not fixed; each
        // response touches only its own bean and views.
        readAuthentication(uid);
    }

    /**
     * Binds every view, registers this activity as the click listener for all clickable ones, then
     * applies the intent-driven panel choice.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mLlLeft = (LinearLayout) findViewById(R.id.ll_left);
        mLlLeft.setOnClickListener(this);
        mIvCenter = (ImageView) findViewById(R.id.iv_center);
        mLlCenter = (LinearLayout) findViewById(R.id.ll_center);
        mLlCenter.setOnClickListener(this);
        mIvRight = (ImageView) findViewById(R.id.iv_right_yuan);
        mTvShzt = (TextView) findViewById(R.id.tv_shzt);
        mLlRight = (LinearLayout) findViewById(R.id.ll_right);
        mLlRight.setOnClickListener(this);
        mEtYyzzmc = (EditText) findViewById(R.id.et_yyzzmc);
        mEtGsjc = (EditText) findViewById(R.id.et_gsjc);
        mTvAddHyly = (TextView) findViewById(R.id.tv_add_hyly);
        mTvAddHyly.setOnClickListener(this);
        mTvAddQyxz = (TextView) findViewById(R.id.tv_add_qyxz);
        mTvAddQyxz.setOnClickListener(this);
        mTvAddQygm = (TextView) findViewById(R.id.tv_add_qygm);
        mTvAddQygm.setOnClickListener(this);
        mTvAddCity = (TextView) findViewById(R.id.tv_add_city);
        mTvAddCity.setOnClickListener(this);
        mEtGsxxAddress = (EditText) findViewById(R.id.et_gsxx_address);
        mEtZplxrName = (EditText) findViewById(R.id.et_zplxr_name);
        mEtZplxrPhoneNum = (EditText) findViewById(R.id.et_zplxr_phone_num);
        mTvAddQyms = (TextView) findViewById(R.id.tv_add_qyms);
        mTvAddQyms.setOnClickListener(this);
        mEtQyHome = (EditText) findViewById(R.id.et_qy_home);
        mTvNextZjxx = (TextView) findViewById(R.id.tv_next_zjxx);
        mTvNextZjxx.setOnClickListener(this);
        mLlWyzr = (LinearLayout) findViewById(R.id.ll_wyzr);
        mEtZjxxYyzzmc = (TextView) findViewById(R.id.et_zjxx_yyzzmc);
        mEtFrName = (EditText) findViewById(R.id.et_fr_name);
        mEtFrSfid = (EditText) findViewById(R.id.et_fr_sfid);
        mEtQyzch = (EditText) findViewById(R.id.et_qyzch);
        mIvYyzzPic = (ImageView) findViewById(R.id.iv_yyzz_pic);
        mLlYyzzPic = (LinearLayout) findViewById(R.id.ll_yyzz_pic);
        mLlYyzzPic.setOnClickListener(this);
        mIvFrscYyzzPic = (ImageView) findViewById(R.id.iv_frsc_yyzz_pic);
        mLlFrPic = (LinearLayout) findViewById(R.id.ll_fr_pic);
        mLlFrPic.setOnClickListener(this);
        mTvPreviousGsJbxx = (TextView) findViewById(R.id.tv_previous_gs_jbxx);
        mTvPreviousGsJbxx.setOnClickListener(this);
        mTvSubmitZjxx = (TextView) findViewById(R.id.tv_submit_zjxx);
        mTvSubmitZjxx.setOnClickListener(this);
        mLlZjxx = (LinearLayout) findViewById(R.id.ll_zjxx);
        mTvZjxxYyzzmc = (TextView) findViewById(R.id.tv_zjxx_yyzzmc);
        mTvFrName = (TextView) findViewById(R.id.tv_fr_name);
        mTvFrSfid = (TextView) findViewById(R.id.tv_fr_sfid);
        mTvQyzch = (TextView) findViewById(R.id.tv_qyzch);
        mIvShowYyzz = (ImageView) findViewById(R.id.iv_show_yyzz);
        mIvShowFrscYyzz = (ImageView) findViewById(R.id.iv_show_frsc_yyzz);
        mTvShState = (TextView) findViewById(R.id.tv_sh_state);
        mTvEditJbxx = (TextView) findViewById(R.id.tv_edit_jbxx);
        mTvEditJbxx.setOnClickListener(this);
        mTvEditZjxx = (TextView) findViewById(R.id.tv_edit_zjxx);
        mTvEditZjxx.setOnClickListener(this);
        mLlEditMsg = (LinearLayout) findViewById(R.id.ll_edit_msg);
        mLlShIng = (LinearLayout) findViewById(R.id.ll_sh_ing);
        mTvShowYyzzmc = (TextView) findViewById(R.id.tv_show_yyzzmc);
        mTvShowGsjc = (TextView) findViewById(R.id.tv_show_gsjc);
        mTvShowHyly = (TextView) findViewById(R.id.tv_show_hyly);
        mTvShowQyxz = (TextView) findViewById(R.id.tv_show_qyxz);
        mTvShowQygm = (TextView) findViewById(R.id.tv_show_qygm);
        mTvShowCity = (TextView) findViewById(R.id.tv_show_city);
        mTvShowAddress = (TextView) findViewById(R.id.tv_show_address);
        mTvShowZplxrName = (TextView) findViewById(R.id.tv_show_zplxr_name);
        mTvShowZplxrPhoneNum = (TextView) findViewById(R.id.tv_show_zplxr_phone_num);
        mTvShowQyms = (TextView) findViewById(R.id.tv_show_qyms);
        mTvShowQyHome = (TextView) findViewById(R.id.tv_show_qy_home);
        mLlShowWyzr = (LinearLayout) findViewById(R.id.ll_show_wyzr);
        mLlShowWyzr.setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mEtZplxrEmail = (EditText) findViewById(R.id.et_zplxr_email);
        // The read-only company-size text also routes to onClick, but its id has no case in the
        // switch, so clicking it does nothing.
        mTvShowQygm.setOnClickListener(this);
        mTvShowZplxrEmail = (TextView) findViewById(R.id.tv_show_zplxr_email);
        mLlSczj = (LinearLayout) findViewById(R.id.ll_sh_sczj);
        // Called last so every view the panel choice touches is already bound.
        showView();
    }

    /**
     * 头部显示名称   审核状态不同展示界面不同
     */
    private void showView() {
        // When the intent has no extras, nothing here runs and the layout's default visibilities
        // stay.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            topName = bundle.getString("topName");
            state = bundle.getString("state");
            mTvName.setText(topName);
            // Empty or null state counts as never reviewed and shows the editable step-one form;
            // any state that matches none of the branches below leaves the layout unchanged.
            if (TextUtils.isEmpty(state)) { //未审核  第1步
                mLlWyzr.setVisibility(View.VISIBLE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核中");
                // The label "下一步" (next step) tells companyinfo's response handler to move on to
                // step two after saving.
                mTvNextZjxx.setText("下一步");
            } else if (state.equals("1") && topName.equals("企业中心")) {  //基本信息  通过  第1步
                mLlWyzr.setVisibility(View.VISIBLE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核中");
                mTvNextZjxx.setText("下一步");
            } else if (state.equals("2") && topName.equals("企业中心")) { //基本信息 未通过  第1步
                mLlWyzr.setVisibility(View.VISIBLE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核中");
                mTvNextZjxx.setText("下一步");
            } else if (state.equals("3") && topName.equals("企业中心")) { //基本信息 审核中  第1步
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.VISIBLE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核中");
            } else if (state.equals("4") && topName.equals("企业中心")) { //基本信息 审核完成  第1步
                mLlWyzr.setVisibility(View.VISIBLE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核完成");
                mTvNextZjxx.setText("保存");
            } else if (state.equals("2") && topName.equals("认证信息")) {//证件信息 不通过  第2步
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.VISIBLE);
                mLlShIng.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_yuandain);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核中");
            } else if (state.equals("3") && topName.equals("认证信息")) {//证件信息 审核中  第3步
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_yuandain);
                mTvShzt.setText("审核中");
                mTvShState.setText("审核中，请等待...");
            } else if (state.equals("4") && topName.equals("认证信息")) {//证件信息 审核完成   第2步
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.VISIBLE);
                mLlShIng.setVisibility(View.GONE);
                mLlSczj.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_yuandain);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核完成");
            }
        }
    }

    /**
     * Single click handler for the page and for the photo-source dialog; the dialog's three ids
     * only exist in the inflated dialog layout, so their cases run only after viewInit has created
     * dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_left:
            case R.id.tv_edit_jbxx:
            case R.id.ll_show_wyzr:
                opeanLeft();
                break;
            case R.id.ll_center:
            case R.id.tv_edit_zjxx:
                // Step two needs the profile response; until it arrives the click is silently
                // ignored.
                if (companyinfoBean != null) {
                    opeanCenter();
                }
                break;
            case R.id.ll_right:
                // Step three needs both responses for the same reason.
                if (companyinfoBean != null && bean != null) {
                    opeanRight();
                }
                break;
            case R.id.tv_add_hyly:
                Intent intent = new Intent(CompanyCreateMsgActivity.this, IndustryFieldActivity.class);
                // Passes the saved industries to the picker with "^" separators turned into
                // commas, e.g. "IT^Finance" becomes "IT,Finance"; with no saved profile the picker
                // opens empty.
                if (companyinfoBean != null && companyinfoBean.getJson().size() != 0) {
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getSshy())) {
                        Bundle bundle = new Bundle(); //创建包裹
                        bundle.putString("companyly", companyinfoBean.getJson().get(0).getSshy().replace("^", ","));  //在包裹中装带的数据
                        intent.putExtras(bundle);
                    }
                }
                // The result comes back in onActivityResult under REQUECT_CODE_COMPANY_LY as the
                // "hyly" extra.
                startActivityForResult(intent, REQUECT_CODE_COMPANY_LY);
                break;
            case R.id.tv_add_qyxz:
                Intent intent2 = new Intent(CompanyCreateMsgActivity.this, CompanyFatureActivity.class);
                startActivityForResult(intent2, REQUECT_CODE_COMPANY_XZ);
                break;
            case R.id.tv_add_qygm: {
                Intent intent3 = new Intent(CompanyCreateMsgActivity.this, CompanyScaleActivity.class);
                startActivityForResult(intent3, REQUECT_CODE_COMPANY_GM);
            }
            break;
            case R.id.tv_add_city:
                // The picker exists only after the city list has loaded; if it has not, this click
                // only starts another load, and a later click shows the picker.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }
                break;
            case R.id.tv_add_qyms: {
                Intent intent1 = new Intent(CompanyCreateMsgActivity.this, CompanyMsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("actTxt", "企业描述");
                // The saved description is passed as "dataTxt" so the editor opens with it;
                // "actTxt" carries the editor's title.
                if (companyinfoBean != null && companyinfoBean.getJson().size() != 0) {
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsjj())) {
                        bundle.putString("dataTxt", companyinfoBean.getJson().get(0).getGsjj());
                    }
                }
                intent1.putExtras(bundle);
                startActivityForResult(intent1, REQUECT_CODE_COMPANY_MS);
            }
            break;
            // Validates and saves step one; what happens after a successful save depends on this
            // button's label.
            case R.id.tv_next_zjxx: //下一步  保存
                addCompanyMsg();
                break;
            case R.id.ll_fr_pic:
                // Record which slot the photo is for before the dialog opens, because the chosen
                // image is applied and uploaded later from callbacks that read typ.
                typ = "1";
                viewInit();
                break;
            case R.id.ll_yyzz_pic:
                typ = "0";
                viewInit();
                break;
            case R.id.tv_previous_gs_jbxx: //上一步，回到企业基本信息
                previous();
                break;
            case R.id.tv_submit_zjxx: //提交审核
                submitZjxx();
                break;

            // Camera: getPermissions either starts CameraActivity or asks for the missing
            // permissions; the dialog is closed either way.
            case R.id.photograph:
                getPermissions();
                dialog.dismiss();
                break;
            case R.id.photo:
                // Gallery: only storage permission is checked; if it is missing the request goes
                // out and onRequestPermissionsResult opens the gallery once granted.
                if (ContextCompat.checkSelfPermission(CompanyCreateMsgActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CompanyCreateMsgActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_ADD_CASE_CALL_PHONE2);
                } else {
                    choosePhoto();
                }
                dialog.dismiss();
                break;
            case R.id.cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows step one: read-only while under review (state "3"), editable otherwise. It calls
     * equals on state, so it relies on state having been set from the intent.
     */
    private void opeanLeft() {
        if (state.equals("3")) {
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.VISIBLE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_yuandain);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
            mTvShzt.setText("审核中");
        } else if (state.equals("4")) {
            mLlWyzr.setVisibility(View.VISIBLE);
            mLlShowWyzr.setVisibility(View.GONE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.GONE);
            mLlSczj.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_yuandain);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
            mTvShzt.setText("审核完成");
        } else {
            mLlWyzr.setVisibility(View.VISIBLE);
            mLlShowWyzr.setVisibility(View.GONE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_yuandain);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
            mTvShzt.setText("审核中");
        }
    }

    /***************************************************
     * 企业基本信息点为第二步   企业证件信息
       ****************************************************/
    private void opeanCenter() {
        // For empty state and "1", step two opens only when a profile exists; otherwise a toast
        // asks for the basic info first.
        if (TextUtils.isEmpty(state)) { //未审核
            if (companyinfoBean.getJson().size() == 0) {
                ToastUtils.show(CompanyCreateMsgActivity.this, "请先填写基本信息");
            } else {
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.VISIBLE);
                mLlShIng.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_yuandain);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核中");
                // Prefills the licence name from the saved company name so the user does not
                // retype it.
                mEtZjxxYyzzmc.setText(companyinfoBean.getJson().get(0).getGsmc());//默认公司名称营业执照上公司名称
            }
        } else if (state.equals("1")) { //通过
            if (companyinfoBean.getJson().size() == 0) {
                ToastUtils.show(CompanyCreateMsgActivity.this, "请先填写基本信息");
            } else {
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.VISIBLE);
                mLlShIng.setVisibility(View.GONE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_yuandain);
                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                mTvShzt.setText("审核中");
                mEtZjxxYyzzmc.setText(companyinfoBean.getJson().get(0).getGsmc());
            }
        } else if (state.equals("2")) { //未通过
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.GONE);
            mLlZjxx.setVisibility(View.VISIBLE);
            mLlShIng.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
            mIvCenter.setImageResource(R.mipmap.icon_yuandain);
            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
            mTvShzt.setText("审核中");
            mEtZjxxYyzzmc.setText(companyinfoBean.getJson().get(0).getGsmc());
        } else if (state.equals("3")) { //审核中
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.GONE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.VISIBLE);
            mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_yuandain);
            mTvShzt.setText("审核中");
            // While under review, clicking step two lands on the step-three panel with a waiting
            // toast.
            ToastUtils.show(CompanyCreateMsgActivity.this, "审核中，请等待...");
        } else if (state.equals("4")) { //审核完成
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.GONE);
            mLlZjxx.setVisibility(View.VISIBLE);
            mLlShIng.setVisibility(View.GONE);
            mLlSczj.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
            mIvCenter.setImageResource(R.mipmap.icon_yuandain);
            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
            mTvShzt.setText("审核完成");
        }
    }

    /***************************************************
     * 点击第三步
     ****************************************************/
    private void opeanRight() {
        // With no review yet, both the profile and the verification record must exist before step
        // three is shown.
        if (TextUtils.isEmpty(state)) {
            if (companyinfoBean.getJson().size() == 0) {
                ToastUtils.show(CompanyCreateMsgActivity.this, "请先填写基本信息");
            } else if (bean.getJson().size() == 0) {
                ToastUtils.show(CompanyCreateMsgActivity.this, "请先填写证件信息");
            } else {
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.VISIBLE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_yuandain);
                mTvShzt.setText("审核中");
            }
        } else if (state.equals("1")) { //通过
            if (companyinfoBean.getJson().size() == 0) {
                ToastUtils.show(CompanyCreateMsgActivity.this, "请先添加基本信息");
            } else {
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.VISIBLE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_yuandain);
                mTvShzt.setText("审核中");
            }
        } else if (state.equals("2")) { //未通过
            // For a rejected state only the verification record is required.
            if (bean.getJson().size() == 0) {
                ToastUtils.show(CompanyCreateMsgActivity.this, "请先添加证件信息");
            } else {
                mLlWyzr.setVisibility(View.GONE);
                mLlShowWyzr.setVisibility(View.GONE);
                mLlZjxx.setVisibility(View.GONE);
                mLlShIng.setVisibility(View.VISIBLE);
                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                mIvRight.setImageResource(R.mipmap.icon_yuandain);
                mTvShzt.setText("审核中");
            }
        } else if (state.equals("3")) {//审核中
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.GONE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.VISIBLE);
            mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_yuandain);
            mTvShzt.setText("审核中");
        } else if (state.equals("4")) { //审核完成
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.GONE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.VISIBLE);
            mLlSczj.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_yuandain);
            mTvShzt.setText("审核完成");
        }
    }

    /***************************************************
     * 点击上一步 回到企业基本信息界面
     ****************************************************/
    private void previous() {
        // Back from step two: both branches show the read-only profile with step one highlighted,
        // and only the "3" branch also resets the status caption.
        if (state.equals("3")) {
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.VISIBLE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_yuandain);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
            mTvShzt.setText("审核中");
        } else {
            mLlWyzr.setVisibility(View.GONE);
            mLlShowWyzr.setVisibility(View.VISIBLE);
            mLlZjxx.setVisibility(View.GONE);
            mLlShIng.setVisibility(View.GONE);
            mIvLeft.setImageResource(R.mipmap.icon_yuandain);
            mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
        }
    }
    /**
     * Validates step two in order (legal name, ID number, registration number, licence image,
     * hand-held image) and stops at the first empty one with a toast. The company name is not
     * checked because it is prefilled.
     */
    private void submitZjxx() {
        String sjxxGsmc = mEtZjxxYyzzmc.getText().toString();
        String frName = mEtFrName.getText().toString();
        String frSfid = mEtFrSfid.getText().toString();
        String qyzch = mEtQyzch.getText().toString();
        if (TextUtils.isEmpty(frName)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请先填写法人姓名");
        } else if (TextUtils.isEmpty(frSfid)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请先填写法人身份证号");
        } else if (TextUtils.isEmpty(qyzch)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请先填写企业注册号");
        } else if (TextUtils.isEmpty(license)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请先上传营业执照图片");
        } else if (TextUtils.isEmpty(asLicense)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请先上传法人手持营业执照图片");
        } else {
            // Sends the uploaded file names, not the images; they come from uploadLicense or from
            // the saved record.
            submitAuthentication(uid, sjxxGsmc, frName, frSfid, qyzch, imgtypeLicense, imgtypeAsLicense);
        }
    }

    /************************************************************************
     * ******************************保存企业基本信息*******************************
     ************************************************************************/
    private void addCompanyMsg() {
        // Reads all step-one values straight from the views, so text filled by the loaders or the
        // pickers is what gets sent.
        String qyjc = mEtGsjc.getText().toString();
        String qymc = mEtYyzzmc.getText().toString();
        String hyly = mTvAddHyly.getText().toString();
        String qyxz = mTvAddQyxz.getText().toString();
        String qygm = mTvAddQygm.getText().toString();
        String dd = mTvAddCity.getText().toString();
        String detailed = mEtGsxxAddress.getText().toString();
        String lxr = mEtZplxrName.getText().toString();
        String lxdh = mEtZplxrPhoneNum.getText().toString();
        String email = mEtZplxrEmail.getText().toString();
        String Website = mEtQyHome.getText().toString();
        // Presence checks come first in form order; the phone and e-mail format checks run only
        // after every required field is filled. The website is optional.
        if (TextUtils.isEmpty(qymc)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写营业执照上公司名称");
        } else if (TextUtils.isEmpty(qyjc)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写公司简称");
        } else if (TextUtils.isEmpty(hyly)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写行业领域");
        } else if (TextUtils.isEmpty(qyxz)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写企业性质");
        } else if (TextUtils.isEmpty(qygm)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写企业规模");
        } else if (TextUtils.isEmpty(dd)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写公司所在省市");
        } else if (TextUtils.isEmpty(detailed)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写公司详细地址");
        } else if (TextUtils.isEmpty(lxr)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写招聘联系人姓名");
        } else if (TextUtils.isEmpty(lxdh)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写招聘联系人电话");
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "请添写招聘联系邮箱");
        } else if (!isPhoneNumberValid(lxdh)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "手机格式不正确");
        } else if (!isEmail(email)) {
            ToastUtils.show(CompanyCreateMsgActivity.this, "邮箱格式不正确");
        } else {
            // Industries are shown with "/" but stored with "^", so "IT/Finance" is sent as
            // "IT^Finance".
            companyinfo(uid, qymc, qyjc, hyly.replaceAll("/","^"), qyxz, qygm, province, city, detailed, lxr, lxdh, email, qyjs, Website);
        }
    }
    /***************************************************
     *保存基本企业信息
     ****************************************************/
    private void companyinfo(String uid, String qymc, String qyjc, String hyly, String qyxz, String qygm, String province, String city, String detailed, String lxr, String lxdh, String email, String qyjs, String Website) {
        // Form parameters for the profile edit endpoint; the required fields are always sent, the
        // description and website only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("qymc", qymc);
        map.put("qyjc", qyjc);
        map.put("hyly", hyly);
        map.put("qyxz", qyxz);
        map.put("qygm", qygm);
        map.put("province", province);
        map.put("city", city);
        map.put("detailed", detailed);
        map.put("lxr", lxr);
        map.put("lxdh", lxdh);
        map.put("email", email);
        if (!TextUtils.isEmpty(qyjs)) {
            map.put("qyjs", qyjs);
        }
        if (!TextUtils.isEmpty(Website)) {
            map.put("Website", Website);
        }
        // The post runs asynchronously; both callbacks touch views, which OkHttpUtils callbacks do
        // on the main thread.
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/companyinfo/Edit.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(CompanyCreateMsgActivity.this, "保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response must be JSON with a "state" field; only "OK" counts as
                        // success, anything else shows the save-failed toast.
                        if (JSON.parseObject(response).getString("state").equals("OK")) {
                            // First-time flow: after the profile is saved, advance to step two and
                            // prefill its company name with the name just saved.
                            if (mTvNextZjxx.getText().toString().equals("下一步")) {
                                mLlZjxx.setVisibility(View.VISIBLE);
                                mLlWyzr.setVisibility(View.GONE);
                                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                                mIvCenter.setImageResource(R.mipmap.icon_yuandain);
                                mEtZjxxYyzzmc.setText(qymc);//默认公司名称营业执照上公司名称
                            }
                            // Edit flow for a completed review: confirm with a dialog and close
                            // the screen when it is dismissed.
                            if (mTvNextZjxx.getText().toString().equals("保存")) {
                                new CommomDialog(CompanyCreateMsgActivity.this, R.style.dialog, "保存成功", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        finish();
                                        dialog.dismiss();
                                    }
                                }).setTitle("提示").show();
                            }
                        } else {
                            ToastUtils.show(CompanyCreateMsgActivity.this, "保存失败");
                        }
                    }
                });
    }

    /***************************************************
     * 读取基本企业信息
     ****************************************************/
    private void readcompanyinfo(String uid) {
        // The progress bar is hidden again only in onResponse.
        mProgress.setVisibility(View.VISIBLE);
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
                        mProgress.setVisibility(View.GONE);
                        // The response is expected to carry a "json" array; only its first element
                        // is used.
                        companyinfoBean = new Gson().fromJson(response, CompanyinfoBean.class);
                        // An empty array means no profile yet, so the form keeps its blank state.
                        if (companyinfoBean.getJson().size() != 0) {
                            String gsmc = companyinfoBean.getJson().get(0).getGsmc();
                            String gsjc = companyinfoBean.getJson().get(0).getGsbc();
                            String hyly = companyinfoBean.getJson().get(0).getSshy();
                            String qyxz = companyinfoBean.getJson().get(0).getQyxz();
                            String qygm = companyinfoBean.getJson().get(0).getGsgm();
                            province = companyinfoBean.getJson().get(0).getProvince();
                            city = companyinfoBean.getJson().get(0).getCity();
                            String xxaddress = companyinfoBean.getJson().get(0).getXxdz();
                            String lxr = companyinfoBean.getJson().get(0).getLxr();
                            String lxrPhone = companyinfoBean.getJson().get(0).getLxdh1();
                            String lxyx = companyinfoBean.getJson().get(0).getLxyx();
                            String gsjj = companyinfoBean.getJson().get(0).getGsjj();
                            String gswz = companyinfoBean.getJson().get(0).getGswz();
                            if (!TextUtils.isEmpty(gsmc)) {
                                mEtYyzzmc.setText(gsmc);
                                // Moves the cursor to the end of the loaded name; for "ABC" the
                                // selection is index 3.
                                mEtYyzzmc.setSelection(gsmc.length());
                                mTvShowYyzzmc.setText(gsmc);
                            }
                            if (!TextUtils.isEmpty(gsjc)) {
                                mEtGsjc.setText(gsjc);
                                mTvShowGsjc.setText(gsjc);
                            }
                            if (!TextUtils.isEmpty(hyly)) {
                                // Stored industries use "^" separators and are shown with "/", so
                                // "IT^Finance" appears as "IT/Finance"; addCompanyMsg reverses
                                // this on save.
                                mTvAddHyly.setText(hyly.replace("^", "/"));
                                mTvShowHyly.setText(hyly.replace("^", "/"));
                            }
                            if (!TextUtils.isEmpty(qyxz)) {
                                mTvAddQyxz.setText(qyxz);
                                mTvShowQyxz.setText(qyxz);
                            }
                            if (!TextUtils.isEmpty(qygm)) {
                                mTvAddQygm.setText(qygm);
                                mTvShowQygm.setText(qygm);
                            }
                            // Also sets the province and city fields, so saving without reopening
                            // the picker resends the loaded pair.
                            if (!TextUtils.isEmpty(province)) {
                                mTvAddCity.setText(province + city);
                                mTvShowCity.setText(province + city);
                            }
                            if (!TextUtils.isEmpty(xxaddress)) {
                                mEtGsxxAddress.setText(xxaddress);
                                mTvShowAddress.setText(xxaddress);
                            }
                            if (!TextUtils.isEmpty(lxr)) {
                                mEtZplxrName.setText(lxr);
                                mTvShowZplxrName.setText(lxr);
                            }
                            if (!TextUtils.isEmpty(lxrPhone)) {
                                mEtZplxrPhoneNum.setText(lxrPhone);
                                mTvShowZplxrPhoneNum.setText(lxrPhone);
                            }
                            if (!TextUtils.isEmpty(lxyx)) {
                                mEtZplxrEmail.setText(lxyx);
                                mTvShowZplxrEmail.setText(lxyx);
                            }
                            if (!TextUtils.isEmpty(gsjj)) {
                                mTvAddQyms.setText(gsjj);
                                mTvShowQyms.setText(gsjj);
                            }
                            if (!TextUtils.isEmpty(gswz)) {
                                mEtQyHome.setText(gswz);
                                mTvShowQyHome.setText(gswz);
                            }
                        }
                    }
                });
    }

    /***************************************************
     * 保存
     ****************************************************/
    private void submitAuthentication(String uid, String gsname, String frname, String fridcard, String tyjgdmzh, String yyzzzp, String scyyzz) {
        // Parameters for the verification edit endpoint; yyzzzp and scyyzz are the image file
        // names returned by the uploads.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("gsname", gsname);
        map.put("frname", frname);
        map.put("fridcard", fridcard);
        map.put("tyjgdmzh", tyjgdmzh);
        map.put("yyzzzp", yyzzzp);
        map.put("scyyzz", scyyzz);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/authentication/edit.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a "state" of "OK" reacts: a dialog confirms the submission and
                        // closes the screen when dismissed; other responses and errors are silent.
                        if (JSON.parseObject(response).getString("state").equals("OK")) {
                            new CommomDialog(CompanyCreateMsgActivity.this, R.style.dialog, "已提交审核，请等待", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    finish();
                                    dialog.dismiss();
                                }
                            }).setTitle("提示").show();
                        }
                    }
                });
    }

    /***************************************************
     * 读取证件信息
     ****************************************************/
    private void readAuthentication(String uid) {
        // Runs in parallel with readcompanyinfo and shares the same progress bar, so whichever
        // responds first hides it.
        mProgress.setVisibility(View.VISIBLE);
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
                        mProgress.setVisibility(View.GONE);
                        // Parsed the same way as the profile: a "json" array whose first entry is
                        // the saved verification record.
                        bean = new Gson().fromJson(response, AuthenticationBean.class);
                        if (bean.getJson().size() != 0) {
                            setTxt();
                        }
                    }
                });
    }

    /***************************************************
     * 显示证件信息及审核状态
     ****************************************************/
    private void setTxt() {
        // Copies the first verification entry into both the editable step-two fields and the
        // read-only step-three copies.
        String gsName = bean.getJson().get(0).getGsname();
        String frName = bean.getJson().get(0).getFrname();
        String frSfid = bean.getJson().get(0).getFridcard();
        String zznum = bean.getJson().get(0).getUOCCnum();
        // Column1 and Column2 hold the two image references; they are used both as Picasso sources
        // here and as the names resent on submit.
        imgtypeLicense = bean.getJson().get(0).getColumn1();
        imgtypeAsLicense = bean.getJson().get(0).getColumn2();
        // Marks both images as present so submitZjxx accepts the saved record without new uploads.
        license = "0";
        asLicense = "1";
        mEtZjxxYyzzmc.setText(gsName);
        mTvZjxxYyzzmc.setText(gsName);
        mEtFrName.setText(frName);
        mTvFrName.setText(frName);
        mEtFrSfid.setText(frSfid);
        mTvFrSfid.setText(frSfid);
        mEtQyzch.setText(zznum);
        mTvQyzch.setText(zznum);
        Picasso.with(this).load(imgtypeLicense).into(mIvYyzzPic);
        Picasso.with(this).load(imgtypeLicense).into(mIvShowYyzz);
        Picasso.with(this).load(imgtypeAsLicense).into(mIvFrscYyzzPic);
        Picasso.with(this).load(imgtypeAsLicense).into(mIvShowFrscYyzz);
        // A record state of 0 shows the waiting message; any other value hides it.
        if (bean.getJson().get(0).getState() == 0) {
            mTvShState.setVisibility(View.VISIBLE);
            mTvShState.setText("审核中，请等待...");
        } else {
            mTvShState.setVisibility(View.GONE);
        }
    }

    /**
     * 验证邮箱地址的合法性
     *
     * @param email 要验证的邮箱地址
     * @return 符合返回true，否则返回false
     */
    private boolean isEmail(String email) {
        String check = "^[a-z0-9A-Z]([-|_.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * Matches the whole input against either a mobile pattern or a landline pattern; matches()
     * requires the full string to match.
     */
    private static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        // Mobile branch: a prefix from the 13, 14, 15, 17 or 18 groups, each with its own allowed
        // third character, then eight more digits, eleven characters in all, e.g. "13812345678".
        // Landline branch: "0", an area code, an optional "-" and seven or eight digits, e.g.
        // "0101234567".
        String expression = "^((13[0-9])|(15[^4,\\D])|(14[0,1-9])|(18[0,1-9])|(17[0,1-9]))\\d{8}$||^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /***************************************************
     * 地区
     ****************************************************/
    private void getCity() {
        // Fetches the province/city tree; its success builds options2Items and then the picker,
        // and a failure leaves pvOptions null so the city click retries.
        OkHttpUtils.get()
                .url("https://www.jobsite.example/jobApi/getCity.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(CompanyCreateMsgActivity.this, "城市列表加载失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        cityBean = new Gson().fromJson(response, CityBean.class);
                        // Cleared first so a repeated load does not append a second copy of every
                        // province's cities.
                        options2Items.clear();
                        for (int i = 0; i < cityBean.getJson().size(); i++) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            for (int j = 0; j < cityBean.getJson().get(i).getCs().size(); j++) {
                                // Takes each city's "cs" name; for province i with cities A and B,
                                // options2Items.get(i) becomes [A, B].
                                arrayList.add(cityBean.getJson().get(i).getCs().get(j).getCs());
                            }
                            // Adding in province order keeps options2Items index-aligned with
                            // cityBean.getJson(), which the picker's two levels rely on.
                            options2Items.add(arrayList);
                        }
                        //初始化options
                        initOptionPicker();
                    }
                });
    }

    /**
     * Builds the two-level picker from the loaded province list and options2Items; its select
     * callback sets the city text and the province and city fields used on save.
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(CompanyCreateMsgActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The province name is read from the selected city entry's "sf" value, not from
                // the first-level item; e.g. options1 0 and options2 1 use the second city of the
                // first province.
                String address = cityBean.getJson().get(options1).getCs().get(options2).getSf() + cityBean.getJson().get(options1).getCs().get(options2).getCs();
                mTvAddCity.setText(address);
                province = cityBean.getJson().get(options1).getCs().get(options2).getSf(); //省份
                city = cityBean.getJson().get(options1).getCs().get(options2).getCs();  //地级市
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
        // The first level is the province objects themselves, so their display text comes from how
        // the picker renders those beans.
        pvOptions.setPicker(cityBean.getJson(), options2Items);//二级选择器
    }
    /**
     * Builds and shows a fresh photo-source dialog on every call and stores it in dialog, which
     * the dialog's button cases in onClick dismiss.
     */
    public void viewInit() {
        builder = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.dialog_select_photo, null);
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();
        takePhotoTV = (TextView) layout.findViewById(R.id.photograph);
        choosePhotoTV = (TextView) layout.findViewById(R.id.photo);
        cancelTV = (TextView) layout.findViewById(R.id.cancel);
        // The three buttons report to this activity's onClick, which switches on their ids.
        takePhotoTV.setOnClickListener(this);
        choosePhotoTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }
    /***********************************
     * 调取自己写的相机
     *************************/
    private void getPermissions() {
        // On Android 6.0 and later the three permissions are checked at runtime; earlier versions
        // grant them at install, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // CameraActivity reports back with result code 101 and a "path" extra, handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
            } else {
                // The order storage, audio, camera matters: onRequestPermissionsResult reads the
                // results by those positions.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                        GET_PERMISSION_REQUEST);
            }
        }
       else {
            startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    /**
     * 打开相册
     */
    private void choosePhoto() {
        // Opens a system image picker; the chosen image returns under request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Handles both permission prompts raised here: storage for the gallery and the three camera
     * permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The gallery opens only when the first (storage) result is granted; a denial does
            // nothing.
            case MY_ADD_CASE_CALL_PHONE2: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                }
            }
        }
        // Counts denials among the three camera permissions; with three results of granted,
        // granted, denied, size becomes 1 and a toast points to the settings instead of opening
        // the camera.
        if (requestCode == GET_PERMISSION_REQUEST) {
            int size = 0;
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                if (!writeGranted) {
                    size++;
                }
                // Positions 1 and 2 are the audio and camera results, matching the order of the
                // request array.
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录音权限
                if (!recordPermissionGranted) {
                    size++;
                }
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//相机权限
                if (!cameraPermissionGranted) {
                    size++;
                }
                if (size == 0) {
                    startActivityForResult(new Intent(this, CameraActivity.class), GET_PERMISSION_REQUEST);
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Handles picker text results, compressed camera or gallery images, and CameraActivity
     * results; the switch and the ifs below are independent, so a code is handled wherever it
     * matches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUECT_CODE_COMPANY_LY:// 101
                if (data != null) {
                    // Each picker result overwrites its text view only when the returned value is
                    // non-empty; a null data intent, such as after back is pressed, leaves the
                    // view unchanged.
                    hyly = data.getStringExtra("hyly");
                    if (!TextUtils.isEmpty(hyly)) {
                        mTvAddHyly.setText(hyly);
                    }
                }
                break;
            case REQUECT_CODE_COMPANY_XZ: //108
                if (data != null) {
                    gsxz = data.getStringExtra("gsxz");
                    if (!TextUtils.isEmpty(gsxz)) {
                        mTvAddQyxz.setText(gsxz);
                    }
                }
                break;
            case REQUECT_CODE_COMPANY_GM: //109
                if (data != null) {
                    gsgm = data.getStringExtra("gsgm");
                    if (!TextUtils.isEmpty(gsgm)) {
                        mTvAddQygm.setText(gsgm);
                    }
                }
                break;
            case REQUECT_CODE_COMPANY_MS: //200
                if (data != null) {
                    // The description result is applied even when empty, so a blank result clears
                    // both qyjs and the text view.
                    qyjs = data.getStringExtra("dataTxt");
                    mTvAddQyms.setText(qyjs);
                }
                break;
        }
        // For request code 1 the image is read from the fixed path returned by readpic, and
        // nothing happens unless external storage is mounted.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {        // 拍照后压缩相片
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            // Default compression options; the callback receives the compressed bitmap and output
            // file, and outfile is null when compression fails.
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {  // 相册选择照片后压缩相片
            // For the gallery path the picked Uri is compressed the same way; exceptions from
            // setting up the compression are swallowed, which leaves the slot unchanged.
            try {
                Uri selectedImage = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(selectedImage).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        saveImageToServer(bitmap, outfile);
                    }
                });
            } catch (Exception ignored) {
            }
        }
        // Result code 101 here comes from CameraActivity and is unrelated to request code 101 used
        // for the industry picker.
        if (requestCode == GET_PERMISSION_REQUEST && resultCode == 101 && data != null) { //相机照片回调
            String path = data.getStringExtra("path");
            // The preview goes to the slot chosen by typ, so typ must still hold the value set
            // when the dialog opened.
            if (typ.equals("0")) {
                mIvYyzzPic.setImageBitmap(BitmapFactory.decodeFile(path));
            }
            if (typ.equals("1")) {
                mIvFrscYyzzPic.setImageBitmap(BitmapFactory.decodeFile(path));
            }
            String base64;
            // The camera file is uploaded uncompressed, always labelled "jpg".
            base64 = imageToBase64(path);
            uploadLicense(typ, base64, "jpg");
        }
    }

    // 拍照得到压缩相片存放地址
    private String readpic() {
        // Fixed image path under the public Pictures directory, in a "jobsite" folder with the
        // name "UserIcon.png".
        String filePath = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/jobsite/UserIcon.png";
        return filePath;
    }

    // 保存压缩相片到服务器
    private void saveImageToServer(Bitmap bitmap, String outfile) {
        // A null output means compression failed, so there is nothing to preview or upload.
        if (outfile == null) {
            return;
        }
        new File(outfile);
        // The bitmap preview goes to the licence slot for "0" and the hand-held slot for "1";
        // other values skip the preview but still upload.
        if (typ.equals("0")) {
            mIvYyzzPic.setImageBitmap(bitmap);
        }
        if (typ.equals("1")) {
            mIvFrscYyzzPic.setImageBitmap(bitmap);
        }
        String base64;
        base64 = imageToBase64(outfile);
        uploadLicense(typ, base64, "jpg");
    }

    /**
     * Reads the file at path into memory and returns it Base64-encoded, or null for an empty path
     * or any read error.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        // result stays null when the read fails, which is what the caller then uploads as the
        // content.
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字节数组
            data = new byte[is.available()];
            //将所有的字节写入此数组
            is.read(data);
            //用Base64对字节数组进行编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    // The stream is closed in finally so it is released even when reading or
                    // encoding throws.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /******************************************************************************
     *********************************证件图片上传********************************************
     *******************************************************************************/
    private void uploadLicense(final String typ, String base64cont, String imgtype) {
        // Upload parameters: the slot code ("0" or "1"), the Base64 content and the image type.
        Map<String, String> map = new HashMap<>();
        map.put("typ", typ);
        map.put("base64cont", base64cont);
        map.put("imgtype", imgtype);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/authentication/upload.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server answers with JSON holding an "image" path; only the part
                        // after the last "/" is kept, so "up/2/abc.jpg" gives "abc.jpg".
                        String img = JSON.parseObject(response).getString("image");
                        if (typ.equals("0")) {
                            license = "0";
                            // The final parameter typ, not the field, picks the slot, so a later
                            // photo for the other slot cannot redirect this result; the flag marks
                            // the image present for submitZjxx.
                            imgtypeLicense = img.substring(img.lastIndexOf("/") + 1, img.length());
                        }
                        if (typ.equals("1")) {
                            asLicense = "1";
                            imgtypeAsLicense = img.substring(img.lastIndexOf("/") + 1, img.length());
                        }
                    }
                });
    }
}
