/*
 * Shows and edits an employer's company profile. On creation it fetches the stored record for the
 * user id and fills the form. It also loads the province/city list for a two-level picker and
 * watches the licence-name field. The bottom button's text (保存, 下一步 or 编辑) acts as the screen's
 * mode: the review status and name edits set it, and the click handler and addCompanyMsg read it
 * to unlock the form, post the edit, or forward every value to CertificationInfoActivity. Picker
 * and sub-screen results are written back into the labels and into the province, city and qyjs
 * fields that submission later reads.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.CityBean;
import cn.torrabex.bean.CompanyinfoBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.module.home.zhaopin.job.IndustryFieldActivity;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.utils.ColView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

//企业信息
public class BusinessCenterActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the most recently created instance, so other code can reach the running
     * screen; nothing in this class resets it.
     */
    public static BusinessCenterActivity instance = null;
    @BindView(R.id.tv_shzt)
    TextView mTvShzt;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.vv_left)
    View mVvLeft;
    @BindView(R.id.iv_center)
    ImageView mIvCenter;
    @BindView(R.id.vv_right)
    View mVvRight;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.et_gsjc)
    EditText mEtGsjc;
    @BindView(R.id.et_yyzzmc)
    EditText mEtYyzzmc;
    @BindView(R.id.tv_add_hyly)
    TextView mTvAddHyly;
    @BindView(R.id.tv_add_qyxz)
    TextView mTvAddQyxz;
    @BindView(R.id.tv_add_qygm)
    TextView mTvAddQygm;
    @BindView(R.id.tv_add_city)
    TextView mTvAddCity;
    @BindView(R.id.et_gsxx_address)
    EditText mEtGsxxAddress;
    @BindView(R.id.et_zplxr_name)
    EditText mEtZplxrName;
    @BindView(R.id.et_zplxr_phone_num)
    EditText mEtZplxrPhoneNum;
    @BindView(R.id.et_zplxr_email)
    EditText mEtZplxrEmail;
    @BindView(R.id.tv_zhuyi_shixiang)
    TextView mTvZhuyiShixiang;
    @BindView(R.id.tv_next_zjxx)
    TextView mTvNextZjxx;
    @BindView(R.id.tv_add_qyms)
    TextView mTvAddQyms;
    @BindView(R.id.et_qy_home)
    EditText mEtQyHome;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.rl_data)
    RelativeLayout mRlData;
    @BindView(R.id.iv_right_yuan)
    ImageView mIvRightYuan;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.ll_wyzr)
    LinearLayout mLlWyzr;


    /**
     * Request codes that onActivityResult switches on to tell which selector screen returned; 101
     * is used for IndustryFieldActivity.
     */
    private static final int REQUECT_CODE_COMPANY_LY = 101;//企业领域=行业领域
    private static final int REQUECT_CODE_COMPANY_XZ = 108;//企业性质
    private static final int REQUECT_CODE_COMPANY_GM = 109;//企业规模
    private static final int REQUECT_CODE_COMPANY_MS = 200;//企业描述


    /**
     * Read once, when the activity object is constructed, from shared preferences under "userId";
     * both the read and the edit requests send it as uid.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * province and city hold the chosen location apart from the label text, because the label
     * joins them with no separator. They are filled by data() or the picker and sent as separate
     * values on save and certification.
     */
    String province = "";
    String city = "";
    /**
     * Description returned by CompanyMsActivity; data() shows the stored description on the label
     * but does not copy it here, and companyinfo leaves the qyjs parameter out while this is
     * empty.
     */
    String qyjs = "";
    /**
     * Last values returned by the selector screens; on submission addCompanyMsg reads the label
     * texts instead, and its local hyly hides this field.
     */
    String hyly = "";
    String gsxz = "";
    String gsgm = "";
    /**
     * Company name from the server record, kept to restore the name field's cursor position after
     * loading.
     */
    String gsmc = "";
    private OptionsPickerView pvOptions;
    /**
     * One list of city names per province, in the same index order as cityBean.getJson(), so
     * picker index options1 picks both the province entry and its list; rebuilt on every
     * successful getCity.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    CityBean cityBean;
    CompanyinfoBean companyinfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_center);
        // Binding must come before data() and getCity(), since their callbacks write to the bound
        // views.
        ButterKnife.bind(this);
        instance = this;
        mTvName.setText("企业信息");
        data();
        getCity();
        // The watcher is attached before the async read returns, so filling the name field from
        // the response also fires it.
        gs_name();
    }

    /**
     * 营业执照名称监听
     */
    private void gs_name() {
        // Only afterTextChanged does anything; it switches the button between the direct-save path
        // and the certification path.
        mEtYyzzmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only once a stored record exists; with no record the button keeps its
                // earlier text. A name different from the stored one, e.g. stored "A公司" typed as
                // "A公司2", gives 下一步, which forces re-certification; typing the exact stored name
                // back gives 保存 again.
                if (companyinfoBean != null && companyinfoBean.getJson().size() != 0) {
                    if (!companyinfoBean.getJson().get(0).getGsmc().equals(s.toString())) {
                        mTvNextZjxx.setText("下一步");
                    } else {
                        mTvNextZjxx.setText("保存");
                    }
                }

            }
        });
    }

    private void data() {

        // Posts uid to the read endpoint and parses the reply with Gson; only the first element of
        // the json list is used to fill the form.
        OkHttpUtils.post().addParams("uid", uid)
                .url("https://www.jobsite.example/jobApi/companyinfo/Read.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the spinner is hidden; the form stays empty and the button keeps
                // its layout text.
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                // Assigns the field gsmc, but the following local hyly hides the field of the same
                // name.
                companyinfoBean = new Gson().fromJson(response, CompanyinfoBean.class);
                if (companyinfoBean.getJson().size() != 0) {
                    gsmc = companyinfoBean.getJson().get(0).getGsmc();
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
                        mEtYyzzmc.setSelection(gsmc.length());
                    }
                    if (!TextUtils.isEmpty(gsjc)) {
                        mEtGsjc.setText(gsjc);
                    }
                    if (!TextUtils.isEmpty(hyly)) {
                        // Industries are stored with ^ between entries and shown with /; for
                        // example "IT^金融" displays as "IT/金融", and the save path turns / back into
                        // ^.
                        mTvAddHyly.setText(hyly.replace("^", "/"));
                    }
                    if (!TextUtils.isEmpty(qyxz)) {
                        mTvAddQyxz.setText(qyxz);
                    }
                    if (!TextUtils.isEmpty(qygm)) {
                        mTvAddQygm.setText(qygm);
                    }
                    if (!TextUtils.isEmpty(province)) {
                        // The label shows province and city run together; the separate fields set
                        // just above are what get submitted.
                        mTvAddCity.setText(province + city);
                    }
                    if (!TextUtils.isEmpty(xxaddress)) {
                        mEtGsxxAddress.setText(xxaddress);
                    }

                    if (!TextUtils.isEmpty(lxr)) {
                        mEtZplxrName.setText(lxr);
                    }
                    if (!TextUtils.isEmpty(lxrPhone)) {
                        mEtZplxrPhoneNum.setText(lxrPhone);
                    }
                    if (!TextUtils.isEmpty(lxyx)) {
                        mEtZplxrEmail.setText(lxyx);
                    }
                    if (!TextUtils.isEmpty(gsjj)) {
                        mTvAddQyms.setText(gsjj);
                    }
                    if (!TextUtils.isEmpty(gswz)) {
                        mEtQyHome.setText(gswz);
                    }
                    // Default for any existing record; the status branches below may replace it.
                    mTvNextZjxx.setText("保存");
                    // Status 0 (under review): the button is hidden and the form is locked. The
                    // selector labels are disabled one by one so their click handlers cannot open
                    // pickers.
                    if (companyinfoBean.getJson().get(0).getShzt() == 0) {
                        mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                        mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                        mIvRightYuan.setImageResource(R.mipmap.icon_bai_yuan);
                        mTvShzt.setText("审核中");
                        mTvZhuyiShixiang.setText("企业信息审核中");
                        mTvNextZjxx.setVisibility(View.GONE);
                        new ColView().setDisAble(mRlData);
                        mTvAddCity.setEnabled(false);
                        mTvAddHyly.setEnabled(false);
                        mTvAddQygm.setEnabled(false);
                        mTvAddQyms.setEnabled(false);
                        mTvAddQyxz.setEnabled(false);
                    }
                    // Status 1 (approved): the ll_wyzr row is shown and the form is locked behind
                    // the 编辑 button; pressing it unlocks the form in onClick.
                    if (companyinfoBean.getJson().get(0).getShzt() == 1) {
                        mLlWyzr.setVisibility(View.VISIBLE);
                        mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                        mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                        mIvRightYuan.setImageResource(R.mipmap.icon_bai_yuan);
                        mTvShzt.setText("审核完成");
                        mTvNextZjxx.setText("编辑");
                        mTvZhuyiShixiang.setText("已审核成功");
                        new ColView().setDisAble(mRlData);
                        mTvAddCity.setEnabled(false);
                        mTvAddHyly.setEnabled(false);
                        mTvAddQygm.setEnabled(false);
                        mTvAddQyms.setEnabled(false);
                        mTvAddQyxz.setEnabled(false);
                    }
                    // Status 2 (failed): the form stays editable and the button saves directly.
                    // Any other status value leaves only the default 保存 set above.
                    if (companyinfoBean.getJson().get(0).getShzt() == 2) {
                        mLlWyzr.setVisibility(View.VISIBLE);
                        mIvLeft.setImageResource(R.mipmap.icon_yuandain);
                        mIvCenter.setImageResource(R.mipmap.icon_bai_yuan);
                        mIvRightYuan.setImageResource(R.mipmap.icon_bai_yuan);
                        mTvShzt.setText("审核失败");
                        mTvNextZjxx.setText("保存");
                        mTvZhuyiShixiang.setText("审核失败");
                    }
                }
            }
        });

    }


    /**
     * One handler for every clickable item; the selector rows start sub-screens whose results come
     * back in onActivityResult under the matching request code.
     */
    @OnClick({R.id.iv_back, R.id.tv_add_city, R.id.tv_add_hyly, R.id.tv_add_qygm, R.id.tv_add_qyms, R.id.tv_add_qyxz, R.id.tv_next_zjxx, R.id.ll_center, R.id.ll_left, R.id.ll_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                this.finish();
                break;
            case R.id.tv_add_city://城市选择
                // The picker exists only after a successful city load. Otherwise the list is
                // fetched again; that builds the picker without showing it, so a second tap is
                // needed.
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }
                break;
            case R.id.tv_add_hyly://行业领域
                Intent intent = new Intent(this, IndustryFieldActivity.class);
                // Preselects industries from the stored record, not from the current label,
                // converting ^ separators to commas for IndustryFieldActivity.
                if (companyinfoBean != null && companyinfoBean.getJson().size() != 0) {
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getSshy())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("companyly", companyinfoBean.getJson().get(0).getSshy().replace("^", ","));
                        intent.putExtras(bundle);
                    }

                }

                startActivityForResult(intent, REQUECT_CODE_COMPANY_LY);
                break;
            case R.id.tv_add_qyxz://企业性质
                Intent intent_gongsi = new Intent(this, CompanyFatureActivity.class);
                startActivityForResult(intent_gongsi, REQUECT_CODE_COMPANY_XZ);
                break;
            case R.id.tv_add_qygm://企业规模
                Intent intent_qygm = new Intent(this, CompanyScaleActivity.class);
                startActivityForResult(intent_qygm, REQUECT_CODE_COMPANY_GM);
                break;
            case R.id.tv_add_qyms://企业描述
                Intent intent_qyms = new Intent(this, CompanyMsActivity.class);
                Bundle bd2 = new Bundle();
                bd2.putString("actTxt", "企业描述");
                // Sends the current description so the editor opens with it; an empty label sends
                // only the screen title.
                if (!TextUtils.isEmpty(mTvAddQyms.getText().toString())) {
                    bd2.putString("dataTxt", mTvAddQyms.getText().toString());
                }
                intent_qyms.putExtras(bd2);
                startActivityForResult(intent_qyms, REQUECT_CODE_COMPANY_MS);
                break;
            case R.id.tv_next_zjxx://企业信息
                // 编辑 only unlocks the form and switches to 保存 without a request; any other text
                // goes to addCompanyMsg, which branches again on 保存 or 下一步.
                if (mTvNextZjxx.getText().equals("编辑")) {
                    new ColView().setAvailable(mRlData);
                    mTvAddCity.setEnabled(true);
                    mTvAddHyly.setEnabled(true);
                    mTvAddQygm.setEnabled(true);
                    mTvAddQyms.setEnabled(true);
                    mTvAddQyxz.setEnabled(true);
                    mTvNextZjxx.setText("保存");
                } else {

                    addCompanyMsg();
                }

                break;
        }
    }

    /**
     * 公司名称修改提示弹窗
     */
    private void gongsi_mc_xiugai_dialog() {

    }

    /**
     * 添加企业信息
     */
    private void addCompanyMsg() {
        // All values are read from the views at click time; they are final so the dialog callback
        // below can capture them.
        final String qyjc = mEtGsjc.getText().toString();
        final String qymc = mEtYyzzmc.getText().toString();
        final String hyly = mTvAddHyly.getText().toString();
        final String qyxz = mTvAddQyxz.getText().toString();
        final String qygm = mTvAddQygm.getText().toString();
        final String dd = mTvAddCity.getText().toString();
        final String detailed = mEtGsxxAddress.getText().toString();
        final String lxr = mEtZplxrName.getText().toString();
        final String lxdh = mEtZplxrPhoneNum.getText().toString();
        final String email = mEtZplxrEmail.getText().toString();
        final String Website = mEtQyHome.getText().toString();
        // Checks run in order and only the first failure is toasted. Company name through email
        // are required; description and website are optional. Format checks come after all
        // emptiness checks.
        if (TextUtils.isEmpty(qymc)) {
            ToastUtils.show(this, "请添写营业执照上公司名称");
        } else if (TextUtils.isEmpty(qyjc)) {
            ToastUtils.show(this, "请添写公司简称");
        } else if (TextUtils.isEmpty(hyly)) {
            ToastUtils.show(this, "请添写行业领域");
        } else if (TextUtils.isEmpty(qyxz)) {
            ToastUtils.show(this, "请添写企业性质");
        } else if (TextUtils.isEmpty(qygm)) {
            ToastUtils.show(this, "请添写企业规模");
        } else if (TextUtils.isEmpty(dd)) {
            ToastUtils.show(this, "请添写公司所在省市");
        } else if (TextUtils.isEmpty(detailed)) {
            ToastUtils.show(this, "请添写公司详细地址");
        } else if (TextUtils.isEmpty(lxr)) {
            ToastUtils.show(this, "请添写招聘联系人姓名");
        } else if (TextUtils.isEmpty(lxdh)) {
            ToastUtils.show(this, "请添写招聘联系人电话");
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.show(this, "请添写招聘联系邮箱");
        } else if (!isPhoneNumberValid(lxdh)) {
            ToastUtils.show(this, "手机格式不正确");
        } else if (!isEmail(email)) {
            ToastUtils.show(this, "邮箱格式不正确");
        } else {
            // 保存 posts straight to the edit endpoint, turning the displayed / separators back into
            // ^.
            if (mTvNextZjxx.getText().equals("保存")) {
                companyinfo(uid, qymc, qyjc, hyly.replaceAll("/", "^"), qyxz, qygm, province, city, detailed, lxr, lxdh, email, qyjs, Website);
            }
            // 下一步 forwards every value to CertificationInfoActivity. There are three cases: no
            // record bean, an empty record list, or an existing record.
            if (mTvNextZjxx.getText().equals("下一步")) {
                if (companyinfoBean != null) {
                    if (companyinfoBean.getJson().size() != 0) {
                        // An approved or failed record whose stored name differs from the typed
                        // one first asks for confirmation; only a confirm opens the certification
                        // screen. Otherwise this branch does nothing.
                        if ((companyinfoBean.getJson().get(0).getShzt() == 1 || companyinfoBean.getJson().get(0).getShzt() == 2) && !companyinfoBean.getJson().get(0).getGsmc().equals(mEtYyzzmc.getText().toString())) {
                            new CommomDialog(BusinessCenterActivity.this, R.style.dialog, "公司名称修改需要重新提交企业认证信息", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        Intent intent = new Intent(BusinessCenterActivity.this, CertificationInfoActivity.class);
                                        intent.putExtra("qymc", qymc);
                                        intent.putExtra("qyjc", qyjc);
                                        // Industry is passed in its displayed form, with /
                                        // separators, unlike the save path.
                                        intent.putExtra("hyly", hyly);
                                        intent.putExtra("qyxz", qyxz);
                                        intent.putExtra("qygm", qygm);
                                        intent.putExtra("province", province);
                                        intent.putExtra("city", city);
                                        intent.putExtra("detailed", detailed);
                                        intent.putExtra("lxr", lxr);
                                        intent.putExtra("lxdh", lxdh);
                                        intent.putExtra("email", email);
                                        intent.putExtra("qyjs", qyjs);
                                        intent.putExtra("Website", Website);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }

                                }
                            }).setTitle("提示").show();
                        }
                    } else {
                        // The server returned no record, so the profile is new and goes to
                        // certification without a prompt.
                        Intent intent = new Intent(this, CertificationInfoActivity.class);
                        intent.putExtra("qymc", qymc);
                        intent.putExtra("qyjc", qyjc);
                        intent.putExtra("hyly", hyly);
                        intent.putExtra("qyxz", qyxz);
                        intent.putExtra("qygm", qygm);
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("detailed", detailed);
                        intent.putExtra("lxr", lxr);
                        intent.putExtra("lxdh", lxdh);
                        intent.putExtra("email", email);
                        intent.putExtra("qyjs", qyjs);
                        intent.putExtra("Website", Website);
                        startActivity(intent);
                    }
                } else {
                    // The read request has not yet returned, so nothing can be compared; the
                    // values are forwarded as for a new profile.
                    Intent intent = new Intent(this, CertificationInfoActivity.class);
                    intent.putExtra("qymc", qymc);
                    intent.putExtra("qyjc", qyjc);
                    intent.putExtra("hyly", hyly);
                    intent.putExtra("qyxz", qyxz);
                    intent.putExtra("qygm", qygm);
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("detailed", detailed);
                    intent.putExtra("lxr", lxr);
                    intent.putExtra("lxdh", lxdh);
                    intent.putExtra("email", email);
                    intent.putExtra("qyjs", qyjs);
                    intent.putExtra("Website", Website);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Sends the form as POST parameters. Required values are always put, even if empty;
     * description and website are added only when non-empty.
     */
    private void companyinfo(String uid, String qymc, String qyjc, String hyly, String qyxz, String qygm, String province, String city, String detailed, String lxr, String lxdh, String email, String qyjs, String Website) {

        // The spinner is hidden again in both callbacks.
        mProgress.setVisibility(View.VISIBLE);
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

        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.jobsite.example/jobApi/companyinfo/Edit.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mProgress.setVisibility(View.GONE);
                ToastUtils.show(BusinessCenterActivity.this, "保存失败");
            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                // Success means the reply JSON has state equal to "OK". The confirmation dialog
                // appears only if the button still reads 保存, and its callback finishes the
                // activity whether or not the user confirms.
                if (JSON.parseObject(response).getString("state").equals("OK")) {
                    if (mTvNextZjxx.getText().toString().equals("保存")) {
                        new CommomDialog(BusinessCenterActivity.this, R.style.dialog, "保存成功", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                BusinessCenterActivity.this.finish();
                                dialog.dismiss();

                            }
                        }).setTitle("提示").show();

                    }

                } else {
                    ToastUtils.show(BusinessCenterActivity.this, "保存失败");
                }
            }
        });

    }

    private void getCity() {
        // Fetches the province/city list with GET. Each province's cs list is walked and each
        // entry's cs name is collected; a province with cities X and Y yields ["X","Y"] at that
        // province's index.
        OkHttpUtils.get().url("https://www.jobsite.example/jobApi/getCity.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(BusinessCenterActivity.this, "城市列表加载失败，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                cityBean = new Gson().fromJson(response, CityBean.class);
                // Cleared first so a reload from the city tap does not append a second copy of
                // every province's list.
                options2Items.clear();
                for (int i = 0; i < cityBean.getJson().size(); i++) {
                    ArrayList<String> lv1 = new ArrayList<>();
                    for (int j = 0; j < cityBean.getJson().get(i).getCs().size(); j++) {
                        lv1.add(cityBean.getJson().get(i).getCs().get(j).getCs());
                    }
                    options2Items.add(lv1);
                }

                // The picker is rebuilt after each successful load, replacing any earlier one.
                initOptionPicker();
            }
        });
    }

    /**
     * Needs cityBean and options2Items already filled; it is called only from the city-list
     * response.
     */
    private void initOptionPicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String address = cityBean.getJson().get(options1).getCs().get(options2).getSf() + cityBean.getJson().get(options1).getCs().get(options2).getCs();
                // options1 indexes the province and options2 the city within it. Both the label
                // and the province field take sf from the selected city entry rather than from the
                // province level.
                mTvAddCity.setText(address);
                province = cityBean.getJson().get(options1).getCs().get(options2).getSf();
                city = cityBean.getJson().get(options1).getCs().get(options2).getCs();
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "", "区")
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        // The first level is the province entries and the second the parallel city-name lists; no
        // third level is supplied.
        pvOptions.setPicker(cityBean.getJson(), options2Items);//二级选择器
    }

    /**
     * 邮箱验证
     *
     * @param email
     * @return
     */
    private boolean isEmail(String email) {
        String check = "^[a-z0-9A-Z]([-|_.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 电话号码验证
     *
     * @param phoneNumber
     * @return
     */
    private static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;

        // The mobile branch takes 13, 15 (not 154), 14, 18 or 17 plus one digit, then 8 digits,
        // e.g. "13812345678". The landline branch takes 0, then 10, 2x followed by a hyphen, or
        // any three digits, then an optional hyphen and 7–8 digits, e.g. "010-12345678".
        String expression = "^((13[0-9])|(15[^4,\\D])|(14[0,1-9])|(18[0,1-9])|(17[0,1-9]))\\d{8}$||^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$";

        CharSequence inputStr = phoneNumber;

        Pattern pattern = Pattern.compile(expression);

        Matcher matcher = pattern.matcher(inputStr);

        // matches() requires the whole string to fit one branch; a partial match is not enough.
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * resultCode is not checked; any returned intent with a non-empty extra updates the label,
     * while a closed screen with no intent leaves everything as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUECT_CODE_COMPANY_LY:
                if (data != null) {
                    // Sets the field hyly; submission still reads the label text set next.
                    hyly = data.getStringExtra("hyly");
                    if (!TextUtils.isEmpty(hyly)) {
                        mTvAddHyly.setText(hyly);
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
                if (data != null) {
                    // Unlike the other cases, the value is taken even if empty, which clears the
                    // label; this field is what companyinfo sends as qyjs.
                    qyjs = data.getStringExtra("dataTxt");
                    mTvAddQyms.setText(qyjs);
                }
                break;
        }
    }
}
