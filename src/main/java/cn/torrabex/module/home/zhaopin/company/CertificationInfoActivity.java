/*
 * Runs a company certification screen: it loads any existing certification record, shows its
 * review status, lets the user enter the legal representative's name, ID number and registration
 * number, attach two license photos, and submit them. onCreate reads company profile fields from
 * the intent. When qymc is absent it calls readAuthentication, which fills the form and sets the
 * status display from the record, or falls back to data() for the company name alone. Each photo
 * goes from onClick (which sets typ) through viewInit, the camera or gallery, onActivityResult and
 * uploadLicense, which stores the returned file name for submitZjxx. When qymc was passed in,
 * submitZjxx posts the company profile through companyinfo before submitAuthentication; otherwise
 * it calls submitAuthentication directly.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.AuthenticationBean;
import cn.torrabex.bean.CompanyinfoBean;
import cn.torrabex.module.home.zhaopin.job.CameraActivity;
import cn.torrabex.utils.ColView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CertificationInfoActivity extends AppCompatActivity {

    /**
     * Has the same value, 7, as the request code used when asking for storage permission from the
     * gallery option in viewInit.
     */
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;

    /**
     * These views are injected by ButterKnife.bind in onCreate and must not be touched before that
     * call.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_center)
    ImageView mIvCenter;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.vv_left)
    View mVvLeft;
    @BindView(R.id.iv_right_yuan)
    ImageView mIvRightYuan;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.vv_right)
    View mVvRight;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_yingye_zhiyao)
    TextView mTvYingyeZhiyao;
    @BindView(R.id.tv_shzt)
    TextView mTvShzt;
    @BindView(R.id.et_zjxx_yyzzmc)
    TextView mEtZjxxYyzzmc;
    @BindView(R.id.ll_yyzz_pic)
    LinearLayout mLlYyzzPic;
    @BindView(R.id.iv_yyzz_pic)
    ImageView mIvYyzzPic;
    @BindView(R.id.et_fr_sfid)
    EditText mEtFrSfid;
    @BindView(R.id.ll_fr_pic)
    LinearLayout mLlFrPic;
    @BindView(R.id.iv_frsc_yyzz_pic)
    ImageView mIvFrscYyzzPic;
    @BindView(R.id.tv_submit_zjxx)
    TextView mTvSubmitZjxx;
    @BindView(R.id.rl_data)
    RelativeLayout mRlData;
    @BindView(R.id.rl_state)
    RelativeLayout mRlState;
    @BindView(R.id.et_fr_name)
    EditText mEtFrName;
    @BindView(R.id.tv_zhuyi_shixiang)
    TextView mTvZhuyiShixiang;
    @BindView(R.id.et_qyzch)
    EditText mEtQyzch;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.rl_shenhe_wancheng)
    RelativeLayout mRlShenheWancheng;
    @BindView(R.id.tv_gongsi_name)
    TextView mTvGongsiName;

    /**
     * Company profile values copied from intent extras in onCreate; companyinfo sends them on
     * unchanged to the profile edit endpoint.
     */
    String Website;
    String city;
    String detailed;
    String email;
    /**
     * Defaults to 0 when the extra is missing; the value 2 makes readAuthentication show the
     * name-change notice instead of applying any review-state display.
     */
    int gongsi_mg_type;
    /**
     * Company name chosen in readAuthentication; the completed-review branch masks it for display.
     */
    String gsName;
    String gs_name;
    String hyly;
    String lxdh;
    String lxr;
    String province;
    String qygm;
    String qyjc;
    String qyjs;
    String qymc;
    String qyxz;
    /**
     * Presence flags checked by submitZjxx: an empty string means that photo has not been provided
     * yet. They become "0" and "1" when an upload response arrives or when an existing record is
     * loaded.
     */
    String license = "";
    String asLicense = "";
    /**
     * Read once, when the activity object is constructed, from shared preferences under "userId",
     * and sent with every request.
     */
    private String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Used both as the permission request code and as the request code for CameraActivity; the
     * camera result is recognised by resultCode 101, not by this value.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_info);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);


        mTvName.setText("认证信息");

        gongsi_mg_type = getIntent().getIntExtra("gongsi_mg_type", 0);
        qymc = getIntent().getStringExtra("qymc");
        qyjc = getIntent().getStringExtra("qyjc");
        hyly = getIntent().getStringExtra("hyly");
        qyxz = getIntent().getStringExtra("qyxz");
        qygm = getIntent().getStringExtra("qygm");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        detailed = getIntent().getStringExtra("detailed");
        lxr = getIntent().getStringExtra("lxr");
        lxdh = getIntent().getStringExtra("lxdh");
        email = getIntent().getStringExtra("email");
        qyjs = getIntent().getStringExtra("qyjs");
        Website = getIntent().getStringExtra("Website");


        // A non-null qymc means the caller supplied an edited company profile: the server record
        // is not fetched, and submission will save the profile first through companyinfo.
        if (qymc != null) {
            mProgress.setVisibility(View.GONE);
            mTvZhuyiShixiang.setText("改变公司名称，请重新提交审核");
        } else {
            readAuthentication();
        }


        // Prefills the license-name field with the company name that was passed in.
        if (qymc != null) {
            mEtZjxxYyzzmc.setText(qymc);
        }


    }

    /**
     * Posts the uid, parses the reply with Gson into AuthenticationBean, and uses only the first
     * record of its list. The progress bar shown here is hidden in both callbacks.
     */
    private void readAuthentication() {
        mProgress.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .addParams("uid", uid)
                .url("https://www.pincaitong.example/jobApi/authentication/read.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        AuthenticationBean authenticationBean = new Gson().fromJson(response, AuthenticationBean.class);
                        // A non-empty list means a certification record already exists, so the
                        // form is filled from it; an empty list goes to the branch that loads just
                        // the company name.
                        if (authenticationBean.getJson().size() != 0) {

                        // The choice depends on whether qygm was passed in: if so, the name comes
                        // from the qymc extra; otherwise it comes from the record's gsname.
                        if (qygm != null) {
                            gsName = qymc;
                        } else {
                            gsName = authenticationBean.getJson().get(0).getGsname();
                        }
                        mEtZjxxYyzzmc.setText(gsName);



                            String frName = authenticationBean.getJson().get(0).getFrname();
                            String frSfid = authenticationBean.getJson().get(0).getFridcard();
                            String zznum = authenticationBean.getJson().get(0).getUOCCnum();
                            // The stored image references go into the same fields that submitZjxx
                            // sends. A resubmission without new photos therefore sends the values
                            // loaded here.
                            imgtypeLicense = authenticationBean.getJson().get(0).getColumn1();
                            imgtypeAsLicense = authenticationBean.getJson().get(0).getColumn2();
                            // Marking both photos as present lets validation pass without
                            // uploading them again.
                            license = "0";
                            asLicense = "1";
                            mEtFrName.setText(frName);
                            mEtFrSfid.setText(frSfid);
                            mEtQyzch.setText(zznum);
                            Picasso.with(CertificationInfoActivity.this).load(imgtypeLicense).into(mIvYyzzPic);
                            Picasso.with(CertificationInfoActivity.this).load(imgtypeAsLicense).into(mIvFrscYyzzPic);
                            // With management type 2 only the notice is set. The state checks
                            // below are skipped, so the icons, lock and masked panel are left as
                            // they are.
                            if (gongsi_mg_type==2){
                                mTvZhuyiShixiang.setText("改变公司名称，请重新提交审核");
                            }else {

                            // State 0 (pending review): hides the submit button, disables the form
                            // area through ColView, and disables both picture containers so
                            // tapping them does not open the picker.
                            if (authenticationBean.getJson().get(0).getState() == 0) {
                                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                                mIvRight.setImageResource(R.mipmap.icon_yuandain);
                                mTvShzt.setText("审核中");
                                mTvZhuyiShixiang.setText("审核中，请等待...");
                                mTvSubmitZjxx.setVisibility(View.GONE);
                                ColView colView = new ColView();
                                colView.setDisAble(mRlData);
                                mLlYyzzPic.setEnabled(false);
                                mLlFrPic.setEnabled(false);
                            }
                            // State 2 (rejected): shows the form and state areas again so the user
                            // can correct and resubmit.
                            if (authenticationBean.getJson().get(0).getState() == 2) {

                                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                                mIvCenter.setImageResource(R.mipmap.icon_yuandain);
                                mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                                mTvShzt.setText("审核失败");
                                mRlData.setVisibility(View.VISIBLE);
                                mRlState.setVisibility(View.VISIBLE);
                                mRlShenheWancheng.setVisibility(View.GONE);
                                mTvZhuyiShixiang.setText("审核失败，请重新提交审核");
                            }

                            // State 1 (completed): hides the form and shows the completion panel
                            // with masked values.
                            if (authenticationBean.getJson().get(0).getState() == 1) {
                                mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                                mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                                mIvRight.setImageResource(R.mipmap.icon_yuandain);
                                mTvShzt.setText("审核完成");
                                mRlData.setVisibility(View.GONE);
                                mRlState.setVisibility(View.GONE);
                                mRlShenheWancheng.setVisibility(View.VISIBLE);
                                // Keeps only the first and last characters around nine asterisks,
                                // e.g. "91310000X" becomes "9*********X"; a one-character value
                                // "A" becomes "A*********A". zznum must be non-null and non-empty
                                // here.
                                int num_m = zznum.length();
                                String ss = zznum.substring(0, 1);
                                String ss1 = zznum.substring(num_m - 1, num_m);
                                mTvYingyeZhiyao.setText(ss + "*********" + ss1);


                                // Same masking for the company name, with seven asterisks:
                                // "AcmeLtd" becomes "A*******d". gsName must be non-empty.
                                int num_n = gsName.length();
                                String n1 = gsName.substring(0, 1);
                                String n2 = gsName.substring(num_n - 1, num_n);
                                mTvGongsiName.setText(n1 + "*******" + n2);
                            }
                            }
                        } else {
                            // No record yet: sets the status icons, then fetches the company name
                            // through data(), which hides the progress bar again.
                            mIvLeft.setImageResource(R.mipmap.icon_bai_yuan);
                            mIvCenter.setImageResource(R.mipmap.icon_yuandain);
                            mIvRight.setImageResource(R.mipmap.icon_bai_yuan);
                            mTvShzt.setText("审核中");
                            data();
                        }
                    }

                });
    }

    /**
     * Loads the company profile for this uid and copies the first entry's company name into the
     * license-name field; an empty list leaves the field unchanged and an error only hides the
     * progress bar.
     */
    private void data() {
        OkHttpUtils.post()
                .addParams("uid", uid)
                .url("https://www.pincaitong.example/jobApi/companyinfo/Read.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        CompanyinfoBean companyinfoBean = new Gson().fromJson(response, CompanyinfoBean.class);
                        if (companyinfoBean.getJson().size() != 0) {
                            mEtZjxxYyzzmc.setText(companyinfoBean.getJson().get(0).getGsmc());
                        }

                    }
                });
    }

    /**
     * ButterKnife routes all listed views here. Only back, the two picture containers and submit
     * have cases, so taps on the other listed views do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_left, R.id.ll_center, R.id.ll_right, R.id.ll_yyzz_pic, R.id.ll_fr_pic, R.id.tv_submit_zjxx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // typ must be set before viewInit because the asynchronous image result later reads it
            // to choose the preview and upload slot: "0" is the business license and "1" is the
            // hand-held license photo.
            case R.id.ll_yyzz_pic:
                typ = "0";
                viewInit();
                break;
            case R.id.ll_fr_pic:
                typ = "1";
                viewInit();
                break;
            case R.id.tv_submit_zjxx:
                submitZjxx();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first one that is empty, then
     * stops. The company name itself is not checked.
     */
    private void submitZjxx() {
        String sjxxGsmc = mEtZjxxYyzzmc.getText().toString();
        String frName = mEtFrName.getText().toString();
        String frSfid = mEtFrSfid.getText().toString();
        String qyzch = mEtQyzch.getText().toString();

        if (TextUtils.isEmpty(frName)) {
            ToastUtils.show(this, "请先填写法人姓名");
        } else if (TextUtils.isEmpty(frSfid)) {
            ToastUtils.show(this, "请先填写法人身份证号");
        } else if (TextUtils.isEmpty(qyzch)) {
            ToastUtils.show(this, "请先填写企业注册号");
        } else if (TextUtils.isEmpty(license)) {
            ToastUtils.show(this, "请先上传营业执照图片");
        } else if (TextUtils.isEmpty(asLicense)) {
            ToastUtils.show(this, "请先上传法人手持营业执照图片");
        } else {

            // Chooses between saving the passed-in profile first and submitting the certification
            // directly. In both cases the two image fields hold either the uploaded file names or
            // the values loaded from the existing record.
            if (qymc != null) {
                companyinfo(uid, sjxxGsmc, frName, frSfid, qyzch, imgtypeLicense, imgtypeAsLicense);
            } else {
                submitAuthentication(uid, sjxxGsmc, frName, frSfid, qyzch, imgtypeLicense, imgtypeAsLicense);
            }
        }
    }

    /**
     * The uid put into the map is the field, which holds the same value as the parameter. The
     * certification request follows only when the profile save returns state "OK"; any other reply
     * ends silently.
     */
    private void companyinfo(final String uid,final String sjxxGsmc,final String frName,final String frSfid,final String qyzch,
                             final String imgtypeLicense, final String imgtypeAsLicense) {
        mProgress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", this.uid);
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
        // Optional fields are omitted when empty; all other values are put as they are, including
        // nulls from missing extras.
        if (!TextUtils.isEmpty(qyjs)) {
            map.put("qyjs", qyjs);
        }
        if (!TextUtils.isEmpty(Website)) {
            map.put("Website", Website);
        }
        OkHttpUtils.post()
                .params(map)
                .url("https://www.pincaitong.example/jobApi/companyinfo/Edit.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mProgress.setVisibility(View.GONE);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        mProgress.setVisibility(View.GONE);
                        JSONObject json = JSON.parseObject(response);
                        String state = json.getString("state");
                        if (state.equals("OK")) {
                            submitAuthentication(uid, sjxxGsmc, frName, frSfid, qyzch, imgtypeLicense, imgtypeAsLicense);
                        }
                    }
                });
    }

    /**
     * 提交认证（公司入驻）
     */
    private void submitAuthentication(String uid, String gsname, String frname, String fridcard, String tyjgdmzh, String yyzzzp, String scyyzz) {
        // Maps the form onto the server's field names: the registration number goes under
        // tyjgdmzh, the license image under yyzzzp and the hand-held image under scyyzz.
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
                .url("https://www.pincaitong.example/jobApi/authentication/edit.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject json = JSON.parseObject(response);
                        String state = json.getString("state");
                        // On "OK" it closes the business center screen if it is open, then shows a
                        // dialog whose button finishes this activity; other replies and network
                        // errors show nothing.
                        if (state.equals("OK")) {
                            if (BusinessCenterActivity.instance != null) BusinessCenterActivity.instance.finish();//公司中心未打开时为 null
                            new CommomDialog(CertificationInfoActivity.this, R.style.dialog, "已提交审核，请等待", new CommomDialog.OnCloseListener() {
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




    /**
     * typ is shared by the picker flow. uploadLicense captures it as a parameter, so its response
     * writes to the slot chosen when the upload started, while the previews in onActivityResult
     * and saveImageToServer read the field when the result arrives.
     */
    String imgtypeLicense, imgtypeAsLicense,typ = "";
    /**
     *进入拍照界面
     */
    public void viewInit() {
        // Shows a three-option sheet: take a photo, choose from the gallery, or cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(CertificationInfoActivity.this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView takePhotoTV = (TextView) layout.findViewById(R.id.photograph);
        TextView choosePhotoTV = (TextView) layout.findViewById(R.id.photo);
        TextView cancelTV = (TextView) layout.findViewById(R.id.cancel);
        takePhotoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path goes through getPermissions, which either asks for permissions
                // or opens CameraActivity.
                getPermissions();
                dialog.dismiss();
            }
        });
        choosePhotoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission it explains why and requests it with code 7, but the
                // gallery is not opened in this branch; choosePhoto runs only when permission is
                // already granted.
                if (ContextCompat.checkSelfPermission(CertificationInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    new CommomDialog(CertificationInfoActivity.this, R.style.dialog, "聘才通需要访问您的[储存]权限以便于您上传营业执照。", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                ActivityCompat.requestPermissions(CertificationInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("权限申请").show();

                } else {
                    choosePhoto();
                }
                // The picker sheet closes in both branches, whatever the permission result.
                dialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 动态申请权限
     */
    private void getPermissions() {
        // Below API 23 permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of storage, audio or camera is missing, the user sees an explanation and
            // all three are requested together.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                new CommomDialog(this, R.style.dialog, "聘才通需要访问您的[储存]权限、[录制]权限、[相机]权限以便于您上传头像。", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            ActivityCompat.requestPermissions(CertificationInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("权限申请").show();
            } else {//已获权
                // CameraActivity reports back with resultCode 101 and a "path" extra, which
                // onActivityResult handles regardless of the request code.
                startActivityForResult(new Intent(CertificationInfoActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
            }
        } else {
            startActivityForResult(new Intent(CertificationInfoActivity.this, CameraActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    /**
     * 相册获取图片
     */
    private void choosePhoto() {
        // Opens the system image picker; onActivityResult handles its result under request code 2.
        Intent intentAlbum = new Intent(Intent.ACTION_PICK);
        intentAlbum.setType("image/*");
        startActivityForResult(intentAlbum, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 compresses the fixed file from readpic, and only when external storage is
        // mounted.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {//拍照返回
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            // Tiny compresses the file asynchronously. The callback ignores isSuccess and relies
            // on saveImageToServer returning early when no output file was produced.
            Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    saveImageToServer(bitmap, outfile);
                }
            });
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {//相册返回
            try {
                Uri selectImage = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(selectImage).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        saveImageToServer(bitmap, outfile);
                    }
                });
            } catch (Exception e) {

            }
        }

        // Checked separately from the request-code branches: the camera screen returns the image
        // path, which is previewed and uploaded without going through Tiny.
        if (resultCode == 101) {
            if (data!=null){
                String path = data.getStringExtra("path");
                if (typ.equals("0")){
                    mIvYyzzPic.setImageBitmap(BitmapFactory.decodeFile(path));
                }
                if (typ.equals("1")){
                    mIvFrscYyzzPic.setImageBitmap(BitmapFactory.decodeFile(path));
                }
                String base64 = imageToBase64(path);
                uploadLicense(typ,base64,"jpg");
            }
        }
    }

    /**
     * Builds a fixed path in a subfolder of the public Pictures directory; the file is expected to
     * exist when request code 1 returns.
     */
    private String readpic() {
        String iPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "pincaitong" + "/" + "UserIcon.png";
        return iPath;
    }

    /**
     * A null outfile means compression produced no file, so nothing is shown or uploaded.
     * Otherwise the compressor's bitmap is previewed and the output file is encoded, always
     * labelled "jpg".
     */
    private void saveImageToServer(Bitmap bitmap, String outfile) {
        if (outfile == null) {
            return;
        }
        File file = new File(outfile);
        if (typ.equals("0")){
            mIvYyzzPic.setImageBitmap(bitmap);
        }
        if (typ.equals("1")){
            mIvFrscYyzzPic.setImageBitmap(bitmap);
        }
        String base64 = imageToBase64(outfile);
        uploadLicense(typ,base64,"jpg");
    }

    /**
     * 将本地图片文件转换成Base64位编码
     */
    public static String imageToBase64(String path) {
        // Returns null for a null or empty path and for any read error. Otherwise it reads the
        // whole file, sizing the buffer from available() with a single read call, and encodes it.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // Base64 turns every 3 bytes into 4 characters, so a 1000-byte file gives ceil(1000/3)*4 =
        // 1336 characters. NO_WRAP is not among the flags, so the output also contains line
        // breaks.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    /**
     * 上传图片
     */
    private void uploadLicense(final String typ,String base64cont,String imgtype) {
        // Posts the slot code, the Base64 content and the image type. Network errors are ignored,
        // which leaves the slot's presence flag unchanged; if it was still empty, validation keeps
        // blocking submission.
        Map<String, String> map = new HashMap<>();
        map.put("typ", typ);
        map.put("base64cont", base64cont);
        map.put("imgtype", imgtype);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.pincaitong.example/jobApi/authentication/upload.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject json = JSON.parseObject(response);
                        String img = json.getString("image");
                        if(typ.equals("0")){
                            license = "0";
                            // Keeps only the text after the last slash of the returned path, e.g.
                            // "a/b/c.jpg" becomes "c.jpg". With no slash, lastIndexOf returns -1
                            // and the whole string is kept.
                            imgtypeLicense = img.substring(img.lastIndexOf("/") + 1, img.length());
                        }
                        if(typ.equals("1")){
                            asLicense = "1";
                            imgtypeAsLicense = img.substring(img.lastIndexOf("/") + 1, img.length());
                        }
                    }
                });
    }
}
