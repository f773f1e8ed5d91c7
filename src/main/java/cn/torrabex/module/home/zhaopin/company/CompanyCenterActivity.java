/*
 * Shows and edits a company profile for the user whose id is in shared preferences. On create it
 * wires the views, posts that id to the read endpoint to prefill the form, and fetches the city
 * list to build a two-level province/city picker. Industry, type, scale and description are chosen
 * in child screens started for result, and the returned strings are written back in
 * onActivityResult. The text fields start unfocusable, and a tap makes only the tapped one
 * editable. The next button checks the required fields and posts the whole form, and a success
 * dialog closes the screen.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.AuthenticationBean;
import cn.torrabex.bean.CityBean;
import cn.torrabex.bean.CompanyinfoBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.module.home.zhaopin.job.IndustryFieldActivity;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CompanyCenterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes that tell apart the four child screens in onActivityResult. Each must stay
     * distinct, or one screen's result would fill another field.
     */
    private static final int REQUECT_CODE_COMPANY_LY = 101;
    private static final int REQUECT_CODE_COMPANY_XZ = 108;
    private static final int REQUECT_CODE_COMPANY_GM = 109;
    private static final int REQUECT_CODE_COMPANY_MS = 200;
    private ImageView mIvBack;
    private TextView mTvName;
    private EditText mEtYyzzmc;  //营业执照名称
    private EditText mEtQyjc;    //企业简称
    private TextView mTvAddQyxz;
    private TextView mTvAddQygm;
    private TextView mTvAddQydz;
    private EditText mTvAddXxdz;
    private EditText mEtZplxr;
    private EditText mEtLxrPhone;
    private EditText mEtLxrEmail;
    private TextView mTvAddQyms;
    private EditText mEtQyHome;
    private TextView mTvHyly,mTvNext;
    /**
     * Read once, when the activity object is constructed and before onCreate runs. Both the read
     * request and the save request send this same value.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    CityBean cityBean;
    /**
     * Filled either from the loaded profile or from the picker, then sent on save. Province is
     * left out of the request while empty, but city is always sent, so an untouched form sends an
     * empty city.
     */
    String province="",city="";
    private OptionsPickerView pvOptions;
    /**
     * Second picker column: one inner list of city names per province, in the same order as
     * cityBean.getJson(), so a province index also indexes this list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ProgressBar progress;
    /**
     * Null until the read response arrives. The description and industry clicks check for null
     * first, so tapping them early just opens an empty child screen.
     */
    CompanyinfoBean companyinfoBean;
    AuthenticationBean bean;
    /**
     * gsms holds the description text that is sent as qyjs on save. It is set by the loaded
     * profile or by the description screen, and it stays null if neither supplies it.
     */
    private String gsgm,gsms,gsly,gsxz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_center);
        initView();
        readcompanyinfo(uid);
        getCity();
    }

    /**
     * Finds every view, registers this activity as the click listener for all tappable ones, and
     * sets the screen title.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);

        mEtYyzzmc = (EditText) findViewById(R.id.et_yyzzmc);
        mEtYyzzmc.setOnClickListener(this);
        mEtQyjc = (EditText) findViewById(R.id.et_qyjc);
        mEtQyjc.setOnClickListener(this);
        mTvAddQyxz = (TextView) findViewById(R.id.tv_add_qyxz);
        mTvAddQyxz.setOnClickListener(this);
        mTvAddQygm = (TextView) findViewById(R.id.tv_add_qygm);
        mTvAddQygm.setOnClickListener(this);
        mTvAddQydz = (TextView) findViewById(R.id.tv_add_qydz);
        mTvAddQydz.setOnClickListener(this);
        mTvAddXxdz = (EditText) findViewById(R.id.tv_add_xxdz);
        mTvAddXxdz.setOnClickListener(this);
        mEtZplxr = (EditText) findViewById(R.id.et_zplxr);
        mEtZplxr.setOnClickListener(this);
        mEtLxrPhone = (EditText) findViewById(R.id.et_lxr_phone);
        mEtLxrPhone.setOnClickListener(this);
        mEtLxrEmail = (EditText) findViewById(R.id.et_lxr_email);
        mEtLxrEmail.setOnClickListener(this);
        mTvAddQyms = (TextView) findViewById(R.id.tv_add_qyms);
        mTvAddQyms.setOnClickListener(this);
        mEtQyHome = (EditText) findViewById(R.id.et_qy_home);
        mEtQyHome.setOnClickListener(this);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        mTvNext.setOnClickListener(this);
        mTvHyly = (TextView) findViewById(R.id.tv_hyly);
        mTvHyly.setOnClickListener(this);

        progress = (ProgressBar) findViewById(R.id.progress);
        mTvName.setText("企业中心");

        // All seven text fields start unfocusable, so the first tap raises a click instead of
        // opening the keyboard. The matching onClick case then makes just that field editable.
        mEtYyzzmc.setFocusable(false);
        mEtYyzzmc.setFocusableInTouchMode(false);
        mEtQyjc.setFocusable(false);
        mEtQyjc.setFocusableInTouchMode(false);
        mEtZplxr.setFocusable(false);
        mEtZplxr.setFocusableInTouchMode(false);
        mEtLxrPhone.setFocusable(false);
        mEtLxrPhone.setFocusableInTouchMode(false);
        mEtLxrEmail.setFocusable(false);
        mEtLxrEmail.setFocusableInTouchMode(false);
        mTvAddXxdz.setFocusable(false);
        mTvAddXxdz.setFocusableInTouchMode(false);
        mEtQyHome.setFocusable(false);
        mEtQyHome.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each field case makes the tapped field focusable, requests focus on it, and turns
            // off the other six. This keeps at most one field editable at a time. Adding an eighth
            // field means touching every one of these cases and initView.
            case R.id.et_lxr_email:
                mEtLxrEmail.setFocusableInTouchMode(true);
                mEtLxrEmail.setFocusable(true);
                mEtLxrEmail.requestFocus();
                mEtQyjc.setFocusable(false);
                mEtQyjc.setFocusableInTouchMode(false);
                mEtZplxr.setFocusable(false);
                mEtZplxr.setFocusableInTouchMode(false);
                mEtLxrPhone.setFocusable(false);
                mEtLxrPhone.setFocusableInTouchMode(false);
                mEtYyzzmc.setFocusable(false);
                mEtYyzzmc.setFocusableInTouchMode(false);
                mTvAddXxdz.setFocusable(false);
                mTvAddXxdz.setFocusableInTouchMode(false);
                mEtQyHome.setFocusable(false);
                mEtQyHome.setFocusableInTouchMode(false);
                break;
            case R.id.et_lxr_phone:
                mEtLxrPhone.setFocusableInTouchMode(true);
                mEtLxrPhone.setFocusable(true);
                mEtLxrPhone.requestFocus();
                mEtQyjc.setFocusable(false);
                mEtQyjc.setFocusableInTouchMode(false);
                mEtZplxr.setFocusable(false);
                mEtZplxr.setFocusableInTouchMode(false);
                mEtYyzzmc.setFocusable(false);
                mEtYyzzmc.setFocusableInTouchMode(false);
                mEtLxrEmail.setFocusable(false);
                mEtLxrEmail.setFocusableInTouchMode(false);
                mTvAddXxdz.setFocusable(false);
                mTvAddXxdz.setFocusableInTouchMode(false);
                mEtQyHome.setFocusable(false);
                mEtQyHome.setFocusableInTouchMode(false);
                break;
            case R.id.et_qy_home:
                mEtQyHome.setFocusableInTouchMode(true);
                mEtQyHome.setFocusable(true);
                mEtQyHome.requestFocus();
                mEtQyjc.setFocusable(false);
                mEtQyjc.setFocusableInTouchMode(false);
                mEtZplxr.setFocusable(false);
                mEtZplxr.setFocusableInTouchMode(false);
                mEtLxrPhone.setFocusable(false);
                mEtLxrPhone.setFocusableInTouchMode(false);
                mEtYyzzmc.setFocusable(false);
                mEtYyzzmc.setFocusableInTouchMode(false);
                mTvAddXxdz.setFocusable(false);
                mTvAddXxdz.setFocusableInTouchMode(false);
                mEtLxrEmail.setFocusable(false);
                mEtLxrEmail.setFocusableInTouchMode(false);
                break;
            case R.id.et_qyjc:
                mEtQyjc.setFocusableInTouchMode(true);
                mEtQyjc.setFocusable(true);
                mEtQyjc.requestFocus();
                mEtYyzzmc.setFocusable(false);
                mEtYyzzmc.setFocusableInTouchMode(false);
                mEtZplxr.setFocusable(false);
                mEtZplxr.setFocusableInTouchMode(false);
                mEtLxrPhone.setFocusable(false);
                mEtLxrPhone.setFocusableInTouchMode(false);
                mEtLxrEmail.setFocusable(false);
                mEtLxrEmail.setFocusableInTouchMode(false);
                mTvAddXxdz.setFocusable(false);
                mTvAddXxdz.setFocusableInTouchMode(false);
                mEtQyHome.setFocusable(false);
                mEtQyHome.setFocusableInTouchMode(false);
                break;
            case R.id.et_yyzzmc:
                mEtYyzzmc.setFocusableInTouchMode(true);
                mEtYyzzmc.setFocusable(true);
                mEtYyzzmc.requestFocus();
                mEtQyjc.setFocusable(false);
                mEtQyjc.setFocusableInTouchMode(false);
                mEtZplxr.setFocusable(false);
                mEtZplxr.setFocusableInTouchMode(false);
                mEtLxrPhone.setFocusable(false);
                mEtLxrPhone.setFocusableInTouchMode(false);
                mEtLxrEmail.setFocusable(false);
                mEtLxrEmail.setFocusableInTouchMode(false);
                mTvAddXxdz.setFocusable(false);
                mTvAddXxdz.setFocusableInTouchMode(false);
                mEtQyHome.setFocusable(false);
                mEtQyHome.setFocusableInTouchMode(false);
                break;
            case R.id.et_zplxr:
                mEtZplxr.setFocusableInTouchMode(true);
                mEtZplxr.setFocusable(true);
                mEtZplxr.requestFocus();
                mEtQyjc.setFocusable(false);
                mEtQyjc.setFocusableInTouchMode(false);
                mEtYyzzmc.setFocusable(false);
                mEtYyzzmc.setFocusableInTouchMode(false);
                mEtLxrPhone.setFocusable(false);
                mEtLxrPhone.setFocusableInTouchMode(false);
                mEtLxrEmail.setFocusable(false);
                mEtLxrEmail.setFocusableInTouchMode(false);
                mTvAddXxdz.setFocusable(false);
                mTvAddXxdz.setFocusableInTouchMode(false);
                mEtQyHome.setFocusable(false);
                mEtQyHome.setFocusableInTouchMode(false);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_add_qydz:
                // The keyboard is closed for every field, since any one of them may hold focus
                // when the picker opens.
                KeyBoardUtils.closeKeybord(mEtQyjc, this);
                KeyBoardUtils.closeKeybord(mEtYyzzmc, this);
                KeyBoardUtils.closeKeybord(mTvAddXxdz, this);
                KeyBoardUtils.closeKeybord(mEtZplxr, this);
                KeyBoardUtils.closeKeybord(mEtLxrPhone, this);
                KeyBoardUtils.closeKeybord(mEtLxrEmail, this);
                KeyBoardUtils.closeKeybord(mEtQyHome, this);
                // pvOptions is only built once getCity's response has arrived. If it is still
                // null, the list is fetched again, and the picker is built but not shown, so the
                // user has to tap again.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }
                break;
            case R.id.tv_add_qygm:
                Intent intent1 = new Intent(this, CompanyScaleActivity.class);
                startActivityForResult(intent1, REQUECT_CODE_COMPANY_GM);
                break;
            case R.id.tv_add_qyms:
                Intent intent2 = new Intent(this, CompanyDescribeActivity.class);
                // The existing description is passed only when the profile has loaded, has at
                // least one entry, and that entry's gsjj is not empty.
                if (companyinfoBean != null && companyinfoBean.getJson().size() != 0
                        && !TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsjj())){
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("companyDescribe",companyinfoBean.getJson().get(0).getGsjj());
                    intent2.putExtras(bundle1);
                }
                startActivityForResult(intent2,REQUECT_CODE_COMPANY_MS);
                break;
            case R.id.tv_add_qyxz:
                Intent intent3 = new Intent(this, CompanyFatureActivity.class);
                startActivityForResult(intent3, REQUECT_CODE_COMPANY_XZ);
                break;
            case R.id.tv_add_xxdz:
                mTvAddXxdz.setFocusableInTouchMode(true);
                mTvAddXxdz.setFocusable(true);
                mTvAddXxdz.requestFocus();
                mEtQyjc.setFocusable(false);
                mEtQyjc.setFocusableInTouchMode(false);
                mEtYyzzmc.setFocusable(false);
                mEtYyzzmc.setFocusableInTouchMode(false);
                mEtLxrPhone.setFocusable(false);
                mEtLxrPhone.setFocusableInTouchMode(false);
                mEtLxrEmail.setFocusable(false);
                mEtLxrEmail.setFocusableInTouchMode(false);
                mEtZplxr.setFocusable(false);
                mEtZplxr.setFocusableInTouchMode(false);
                mEtQyHome.setFocusable(false);
                mEtQyHome.setFocusableInTouchMode(false);
                break;
            case R.id.tv_hyly:
                Intent intent4 = new Intent(this, IndustryFieldActivity.class);
                if (companyinfoBean != null && companyinfoBean.getJson().size() != 0
                        && !TextUtils.isEmpty(companyinfoBean.getJson().get(0).getSshy())){
                    Bundle bundle = new Bundle();
                    // The stored industry list is separated by '^', and the child screen receives
                    // it with commas instead. For example, "A^B" is passed as "A,B".
                    bundle.putString("companyly",companyinfoBean.getJson().get(0).getSshy().replace("^",","));
                    intent4.putExtras(bundle);
                }
                startActivityForResult(intent4, REQUECT_CODE_COMPANY_LY);
                break;
            case R.id.tv_next:
                // Required fields are checked in screen order. The first empty one shows a toast
                // and returns before anything is sent. Email, website and description are not
                // checked.
                if (TextUtils.isEmpty(mEtYyzzmc.getText().toString())) {
                    ToastUtils.show(this, "请先填写营业执照上企业名称");
                    return;
                }
                if (TextUtils.isEmpty(mEtQyjc.getText().toString())) {
                    ToastUtils.show(this, "请先填写企业简称");
                    return;
                }
                if (TextUtils.isEmpty(mTvHyly.getText().toString())) {
                    ToastUtils.show(this, "请先填写行业领域");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddQyxz.getText().toString())) {
                    ToastUtils.show(this, "请先填写企业性质");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddQygm.getText().toString())) {
                    ToastUtils.show(this, "请先填写企业规模");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddQydz.getText().toString())) {
                    ToastUtils.show(this, "请先填写企业所在城市");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddXxdz.getText().toString())) {
                    ToastUtils.show(this, "请先填写公司详细地址");
                    return;
                }
                if (TextUtils.isEmpty(mEtZplxr.getText().toString())) {
                    ToastUtils.show(this, "请先填写招聘联系人");
                    return;
                }
                if (TextUtils.isEmpty(mEtLxrPhone.getText().toString())) {
                    ToastUtils.show(this, "请先填写联系电话");
                    return;
                }
                // The display uses '/' between industries, as set in readcompanyinfo, and the
                // server form uses '^'. For example, a loaded "A^B" is shown as "A/B" and sent
                // back as "A^B".
                String hyly = mTvHyly.getText().toString().replace("/","^");
                // Province and city come from the fields set by the picker or the loaded profile,
                // not from the mTvAddQydz text. gsms may still be null here.
                editCompanyinfo(
                        uid,
                        mEtYyzzmc.getText().toString(),
                        mEtQyjc.getText().toString(),
                        hyly,
                        mTvAddQyxz.getText().toString(),
                        mTvAddQygm.getText().toString(),
                        province,
                        city,
                        mTvAddXxdz.getText().toString(),
                        mEtZplxr.getText().toString(),
                        mEtLxrPhone.getText().toString(),
                        mEtLxrEmail.getText().toString(),
                        gsms,
                        mEtQyHome.getText().toString()
                );
                break;
        }

    }

    /**
     * Builds the form parameters and posts them asynchronously. Province, qyjs and Website are
     * added only when non-empty. The other keys are always present, even an empty email, so the
     * server receives blank values for them.
     */
    private void editCompanyinfo(String uid, String qymc, String qyjc, String hyly, String qyxz, String qygm, String province, String city, String detailed, String lxr, String lxdh, String email, String qyjs, String Website) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("qymc", qymc);
        map.put("qyjc", qyjc);
        map.put("hyly", hyly);
        map.put("qyxz", qyxz);
        map.put("qygm", qygm);
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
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
        RequestCall call = OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobportal.example/jobApi/companyinfo/Edit.ashx")
                .build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(CompanyCenterActivity.this, "保存失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // The response is expected to be a JSON object with a "state" key. Only the exact
                // string "OK" counts as success, and any other value shows the failure toast.
                JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                if (state.equals("OK")) {
                    // The dialog's close listener finishes the activity and dismisses the dialog
                    // whatever the confirm flag is, so every exit from the dialog leaves the
                    // screen.
                    new CommomDialog(CompanyCenterActivity.this, R.style.dialog, "保存成功", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            CompanyCenterActivity.this.finish();
                            dialog.dismiss();
                        }
                    }).setTitle("提示").show();
                } else {
                    ToastUtils.show(CompanyCenterActivity.this, "保存失败");
                }
            }
        });
    }

    /**
     * 查看企业信息
     *
     * @param uid
     */
    private void readcompanyinfo(String uid) {
        // The progress bar is shown before the request and hidden only in onResponse.
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils
                .post()
                .addParams("uid", uid)
                .url("https://www.jobportal.example/jobApi/companyinfo/Read.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progress.setVisibility(View.GONE);
                        // Only the first element of the parsed json list is used, and an empty
                        // list leaves the form as the layout defines it. Each field is overwritten
                        // only when its server value is non-empty, so blanks never clear text.
                        companyinfoBean = new Gson().fromJson(response, CompanyinfoBean.class);
                        if (companyinfoBean.getJson().size() != 0) {
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsmc())) {
                                mEtYyzzmc.setText(companyinfoBean.getJson().get(0).getGsmc());
                                // Places the cursor after the last character of the loaded company
                                // name.
                                mEtYyzzmc.setSelection(companyinfoBean.getJson().get(0).getGsmc().length()); //将光标移至文字末尾
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsbc())) {
                                mEtQyjc.setText(companyinfoBean.getJson().get(0).getGsbc());
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getSshy())) {
                                mTvHyly.setText(companyinfoBean.getJson().get(0).getSshy().replace("^","/"));
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getQyxz())) {
                                mTvAddQyxz.setText(companyinfoBean.getJson().get(0).getQyxz());
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsgm())) {
                                mTvAddQygm.setText(companyinfoBean.getJson().get(0).getGsgm());
                            }
                            // The location label and the province/city fields are filled only when
                            // the province is present. This lets a save made without reopening the
                            // picker resend the stored values. The label is plain concatenation:
                            // province "P" and city "C" give "PC".
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getProvince())) {
                                mTvAddQydz.setText(companyinfoBean.getJson().get(0).getProvince()+companyinfoBean.getJson().get(0).getCity());
                                province = companyinfoBean.getJson().get(0).getProvince();
                                city = companyinfoBean.getJson().get(0).getCity();
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getXxdz())) {
                                mTvAddXxdz.setText(companyinfoBean.getJson().get(0).getXxdz());
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getLxr())) {
                                mEtZplxr.setText(companyinfoBean.getJson().get(0).getLxr());
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getLxdh1())) {
                                mEtLxrPhone.setText(companyinfoBean.getJson().get(0).getLxdh1());
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getLxyx())) {
                                mEtLxrEmail.setText(companyinfoBean.getJson().get(0).getLxyx());
                            }
                            // gsms is set here so that saving without opening the description
                            // screen still sends the existing text. The label shows only the
                            // character count, so a 120-character description shows 120.
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsjj())) {
                                gsms = companyinfoBean.getJson().get(0).getGsjj();
                                mTvAddQyms.setText("已填写" + (companyinfoBean.getJson().get(0).getGsjj()).length() + "个字");
                            }
                            if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGswz())) {
                                mEtQyHome.setText(companyinfoBean.getJson().get(0).getGswz());
                            }
                        }
                    }
                });
    }

    /**
     * 查看企业认证信息
     *
     * @param uid
     */
    private void readAuthentication(String uid) {
        OkHttpUtils
                .post()
                .addParams("uid", uid)
                .url("https://www.jobportal.example/jobApi/authentication/read.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        bean = new Gson().fromJson(response, AuthenticationBean.class);
                        if (bean.getJson().size() != 0) {
                            Intent intent = new Intent(CompanyCenterActivity.this, AuditActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("act", "CompanyCenterActivity");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            //直接跳转到认证信息界面   企业认证（雇主认证）
                            Intent intent = new Intent(CompanyCenterActivity.this, RzCompanyInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("companyName",mEtYyzzmc.getText().toString());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });

    }

    //获取城市
    private void getCity() {
        RequestCall call = OkHttpUtils
                .get()
                .url("https://www.jobportal.example/jobApi/getCity.ashx")
                .build();
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(CompanyCenterActivity.this, "城市列表加载失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                cityBean = new Gson().fromJson(response, CityBean.class);
                // The list is cleared first so that a retry from the location tap does not append
                // a second copy of every province's cities.
                options2Items.clear();
                // For each province, collects its city names in order. For example, two provinces
                // with three cities and one city give [[c1,c2,c3],[c4]].
                for (int i = 0; i < cityBean.getJson().size(); i++) {
                    //该省的城市列表（第二级）
                    ArrayList<String> cs = new ArrayList<>();
                    for (int j = 0; j < cityBean.getJson().get(i).getCs().size(); j++) {
                        cs.add(cityBean.getJson().get(i).getCs().get(j).getCs());
                    }
                    options2Items.add(cs);
                }
                initOptionPicker();
            }
        });
    }

    /**
     * Must run only after cityBean and options2Items are filled. The select callback maps the
     * chosen indices straight back into cityBean, so both lists have to describe the same
     * provinces in the same order.
     */
    private void initOptionPicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, with sf "X" and city name "Y", the label becomes "X省Y", province
                // becomes "X省" and city becomes "Y".
                String address = cityBean.getJson().get(options1).getSf() + "省" + cityBean.getJson().get(options1).getCs().get(options2).getCs();
                mTvAddQydz.setText(address);
                province = (cityBean.getJson().get(options1).getSf()) +"省";
                city = cityBean.getJson().get(options1).getCs().get(options2).getCs();
            }
        }).setTitleText("")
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
                .setLabels("省", "", "区")
                .setOutSideColor(0x0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();

        // First column: the province beans. Second column: options2Items, aligned by index with
        // those beans.
        pvOptions.setPicker(cityBean.getJson(), options2Items);//二级选择器：省、市
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUECT_CODE_COMPANY_LY:
                if (data != null) {
                    // The industry string is shown exactly as returned. It is converted from '/'
                    // to '^' only when the form is submitted.
                    gsly = data.getStringExtra("hyly");
                    if (!TextUtils.isEmpty(gsly)) {
                        mTvHyly.setText(gsly);
                    }
                }
                break;
            case REQUECT_CODE_COMPANY_XZ:
                if (data != null) {
                    gsxz = data.getStringExtra("gsxz");
                    if (!TextUtils.isEmpty(gsxz)) {
                        mTvAddQyxz.setText(gsxz);
                    }
                }
                break;
            case REQUECT_CODE_COMPANY_GM:
                if (data != null) {
                    gsgm = data.getStringExtra("gsgm");
                    if (!TextUtils.isEmpty(gsgm)) {
                        mTvAddQygm.setText(gsgm);
                    }
                }
                break;
            case REQUECT_CODE_COMPANY_MS:
                // Unlike the other three cases, there is no emptiness check here. Any returned
                // intent replaces gsms and rewrites the label from the "txtLenght" extra.
                if (data != null){
                    gsms = data.getStringExtra("nr");
                    String txtLenght = data.getStringExtra("txtLenght");
                    mTvAddQyms.setText("已填写"+txtLenght+"个字");
                }
                break;
        }
    }
}
