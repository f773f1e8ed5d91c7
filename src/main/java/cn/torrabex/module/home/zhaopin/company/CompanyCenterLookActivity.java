/*
 * Shows a read-only view of the signed-in user's company profile. onCreate binds the layout's
 * views, then posts the stored user id to a company-info service. The response string is parsed
 * with Gson into CompanyinfoBean, and the first record's non-empty fields are copied into the text
 * views. The progress bar is shown before the request and hidden once a response arrives. Tapping
 * the back image closes the screen.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.CompanyinfoBean;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CompanyCenterLookActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read once when the instance is constructed, from the shared-preference key "userId", before
     * onCreate runs; it is sent unchanged as the "uid" form parameter.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mEtYyzzmc;
    private TextView mEtQyjc;
    private TextView mTvAddQyxz;
    private TextView mTvAddQygm;
    private TextView mTvAddQydz;
    private TextView mEtZplxr;
    private TextView mEtLxrPhone;
    private TextView mEtLxrEmail;
    private TextView mEtQyHome;
    /**
     * Holds the most recently parsed response; it is assigned only inside onResponse.
     */
    CompanyinfoBean companyinfoBean;
    private ProgressBar mProgress;
    private TextView mTvAddXxdz;
    private TextView mTvHyly;
    private TextView mTvAddQyms;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_center_look);
        // initView must run first because readcompanyinfo shows mProgress at once, and the
        // callback writes into views that are looked up only in initView.
        initView();
        readcompanyinfo(uid);


    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mEtYyzzmc = (TextView) findViewById(R.id.et_yyzzmc);
        mEtQyjc = (TextView) findViewById(R.id.et_qyjc);
        mTvHyly = (TextView) findViewById(R.id.tv_hyly);

        mTvAddQyxz = (TextView) findViewById(R.id.tv_add_qyxz);
        mTvAddQygm = (TextView) findViewById(R.id.tv_add_qygm);
        mTvAddQydz = (TextView) findViewById(R.id.tv_add_qydz);
        mTvAddXxdz = (TextView) findViewById(R.id.tv_add_xxdz);


        mEtZplxr = (TextView) findViewById(R.id.et_zplxr);
        mEtLxrPhone = (TextView) findViewById(R.id.et_lxr_phone);
        mEtLxrEmail = (TextView) findViewById(R.id.et_lxr_email);
        mTvAddQyms = (TextView) findViewById(R.id.tv_add_qyms);
        mEtQyHome = (TextView) findViewById(R.id.et_qy_home);
        mProgress = (ProgressBar) findViewById(R.id.progress);


        // The header title comes from code rather than from the layout, so this layout can be
        // shared by other screens.
        mTvName.setText("企业中心");
        mIvBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Only iv_back is registered with this listener, so a click on any other view would fall
        // through the switch and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                CompanyCenterLookActivity.this.finish();
                break;
        }

    }

    /**
     * 读取
     */
    private void readcompanyinfo(String uid) {
        mProgress.setVisibility(View.VISIBLE);
        // The request sends a single form field; the body is consumed as a plain string, and all
        // parsing happens in onResponse.
        OkHttpUtils.post().addParams("uid", uid).url("https://www.jobsite.example/jobApi/companyinfo/Read.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                // The whole body is deserialized, but only element 0 of getJson() is ever read
                // below.
                companyinfoBean = new Gson().fromJson(response, CompanyinfoBean.class);
                // An empty list skips every assignment, so the views keep their layout defaults.
                // The same holds field by field: each view is set only when its value is
                // non-empty.
                if (companyinfoBean.getJson().size() != 0) {
                    //营业许可证名称
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsmc())) {
                        mEtYyzzmc.setText(companyinfoBean.getJson().get(0).getGsmc());
                    }

                    //企业简称
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsbc())) {
                        mEtQyjc.setText(companyinfoBean.getJson().get(0).getGsbc());
                    }

                    //所属行业
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getSshy())) {
                        // Every caret becomes a slash, so an industry value like "IT^Software" is
                        // shown as "IT/Software".
                        mTvHyly.setText(companyinfoBean.getJson().get(0).getSshy().replace("^", "/"));
                    }
                    //企业性质
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getQyxz())) {
                        mTvAddQyxz.setText(companyinfoBean.getJson().get(0).getQyxz());
                    }
                    //企业规模
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsgm())) {
                        mTvAddQygm.setText(companyinfoBean.getJson().get(0).getGsgm());
                    }
                    //工商注册地址
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getProvince())) {
                        // Only the province is checked. The city is appended with no separator, so
                        // "Guangdong" and "Shenzhen" display as "GuangdongShenzhen".
                        mTvAddQydz.setText(companyinfoBean.getJson().get(0).getProvince() + companyinfoBean.getJson().get(0).getCity());
                    }
                    //详细地址
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getXxdz())) {
                        mTvAddXxdz.setText(companyinfoBean.getJson().get(0).getXxdz());
                    }

                    //招聘联系人
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getLxr())) {
                        mEtZplxr.setText(companyinfoBean.getJson().get(0).getLxr());
                    }

                    //联系电话
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getLxdh1())) {
                        mEtLxrPhone.setText(companyinfoBean.getJson().get(0).getLxdh1());
                    }
                    //联系邮箱
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getLxyx())) {
                        mEtLxrEmail.setText(companyinfoBean.getJson().get(0).getLxyx());

                    }
                    //企业描述
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGsjj())) {
                        // The description itself is not shown, only its length in UTF-16 units; a
                        // 120-character description displays as "已填写120个字".
                        mTvAddQyms.setText("已填写" + companyinfoBean.getJson().get(0).getGsjj().length() + "个字");
                    }

                    //公司网址
                    if (!TextUtils.isEmpty(companyinfoBean.getJson().get(0).getGswz())) {
                        mEtQyHome.setText(companyinfoBean.getJson().get(0).getGswz());
                    }

                }
            }
        });
    }


}
