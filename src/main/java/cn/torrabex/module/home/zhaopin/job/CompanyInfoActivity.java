/*
 * Shows one company's profile and its open positions, given a company id and a starting tab in the
 * intent extras. onCreate binds the views, picks the tab from the "stype" extra, and then sends
 * two independent POST requests with the same id. One request fills the header, the contact rows
 * and three web sections; the other fills the job list. They can finish in either order, because
 * each writes only its own bean field and its own views. The two tab labels switch between the
 * info panel and the list, and tapping a job opens its detail screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torrabex.R;
import cn.torrabex.adapter.CompanyNowJobAdapter;
import cn.torrabex.bean.CompanyMsgBean;
import cn.torrabex.bean.CompanyPositionListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;

import okhttp3.Call;

/**
 * 企业信息
 */
public class CompanyInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private AppBarLayout mAppBar;
    private CollapsingToolbarLayout mCollapseToolbar;
    private Toolbar mToolbar;
    private TextView mYvCompanyName;
    private TextView mTvGslx;
    private TextView mTvCompanyNum;
    private TextView mTvCompanyLy;
    private TextView mTvCompanyInfo;
    private View mVvCompanyInfo;
    private TextView mTvAllJob;
    private View mVvAllJob;
    private TextView mTvLxr;
    private LinearLayout mLlLxr;
    private TextView mTvLxdh;
    private LinearLayout mLlLxdh;
    private TextView mTvLxyx;
    private LinearLayout mLlLxyx;
    private TextView mTvLxdz;
    private LinearLayout mLlLxdz;
    private RecyclerView mRvAllJob;
    private LinearLayout mLlQyxx;
    private TextView mTvQyjsHtml;
    private TextView mTvBghjHtml;
    private LinearLayout mLlBghj;
    private TextView mTvGsxmHtml;
    private LinearLayout mLlBgsxm;
    /**
     * These four views are filled by ButterKnife.bind in onCreate and the rest by initView; both
     * must run before any request callback writes to them.
     */
    @BindView(R.id.ll_qyjj)
    LinearLayout mLlQyjj;
    @BindView(R.id.wb_qyjj)
    WebView wbQyjj;
    @BindView(R.id.wb_bghj)
    WebView wbBghj;
    @BindView(R.id.wb_gsxm)
    WebView wbGsxm;
    /**
     * qyuid comes from the "qyuid" extra and stays null if the intent carries no extras; it is
     * sent with both requests and passed on when a job is opened.
     */
    String qyuid, stype;
    CompanyMsgBean companyMsgBean;
    /**
     * Set when the position list arrives; the job click listener reads it by adapter position, so
     * it must hold the list the current adapter was built from.
     */
    CompanyPositionListBean companyPositionListBean;
    CompanyNowJobAdapter companyNowJobAdapter;
    Handler handler;
    /**
     * Opens the source URL on the calling thread and decodes the stream into a drawable. Any
     * exception while opening or decoding returns null, and so does a stream that decodes to no
     * drawable.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable;
            URL url;
            try {
                url = new URL(source);
                drawable = Drawable.createFromStream(url.openStream(), "img");    //打开输入流
            } catch (Exception e) {
                return null;
            }
            if (drawable == null) {
                return null;
            }
            // A drawable has empty bounds by default, so it would draw nothing; here it takes its
            // intrinsic size, for example 120 by 80 for a 120x80 image.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());//调整图片的尺寸
            return drawable;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before initView, since both look up views in
        // it.
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        initView();
        // With no extras, qyuid and stype both stay null. An stype other than "company" or "job"
        // leaves the tabs as the layout defines them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qyuid = bundle.getString("qyuid");
            stype = bundle.getString("stype");
            if ("company".equals(stype)) {
                mVvCompanyInfo.setVisibility(View.VISIBLE);
                mVvAllJob.setVisibility(View.GONE);
                mLlQyxx.setVisibility(View.VISIBLE);
                mRvAllJob.setVisibility(View.GONE);
                mTvCompanyInfo.setTextColor(getResources().getColor(R.color.top_lan));
                mTvAllJob.setTextColor(getResources().getColor(R.color.san));
            } else if ("job".equals(stype)) {
                mVvCompanyInfo.setVisibility(View.GONE);
                mVvAllJob.setVisibility(View.VISIBLE);
                mLlQyxx.setVisibility(View.GONE);
                mRvAllJob.setVisibility(View.VISIBLE);
                mTvCompanyInfo.setTextColor(getResources().getColor(R.color.san));
                mTvAllJob.setTextColor(getResources().getColor(R.color.top_lan));
            }
        }
        handler = new Handler();
        // Both requests start here with the same qyuid, even when it is null.
        netData(qyuid);
        getCompanyPositionList(qyuid);
    }

    /**
     * Looks up the views that carry no annotation and routes both tab labels to onClick; the
     * toolbar's navigation icon finishes the activity.
     */
    private void initView() {
        mYvCompanyName = (TextView) findViewById(R.id.yv_company_name);
        mTvGslx = (TextView) findViewById(R.id.tv_gslx);
        mTvCompanyNum = (TextView) findViewById(R.id.tv_company_num);
        mTvCompanyLy = (TextView) findViewById(R.id.tv_company_ly);
        mTvCompanyInfo = (TextView) findViewById(R.id.tv_company_info);
        mTvCompanyInfo.setOnClickListener(this);
        mVvCompanyInfo = (View) findViewById(R.id.vv_company_info);
        mTvAllJob = (TextView) findViewById(R.id.tv_all_job);
        mTvAllJob.setOnClickListener(this);
        mVvAllJob = (View) findViewById(R.id.vv_all_job);
        mTvLxr = (TextView) findViewById(R.id.tv_lxr);
        mLlLxr = (LinearLayout) findViewById(R.id.ll_lxr);
        mTvLxdh = (TextView) findViewById(R.id.tv_lxdh);
        mLlLxdh = (LinearLayout) findViewById(R.id.ll_lxdh);
        mTvLxyx = (TextView) findViewById(R.id.tv_lxyx);
        mLlLxyx = (LinearLayout) findViewById(R.id.ll_lxyx);
        mTvLxdz = (TextView) findViewById(R.id.tv_lxdz);
        mLlLxdz = (LinearLayout) findViewById(R.id.ll_lxdz);
        mTvQyjsHtml = (TextView) findViewById(R.id.tv_qyjs_html);
        mTvBghjHtml = (TextView) findViewById(R.id.tv_bghj_html);
        mLlBghj = (LinearLayout) findViewById(R.id.ll_bghj);
        mTvGsxmHtml = (TextView) findViewById(R.id.tv_gsxm_html);
        mLlBgsxm = (LinearLayout) findViewById(R.id.ll_bgsxm);
        mRvAllJob = (RecyclerView) findViewById(R.id.rv_all_job);
        mLlQyxx = (LinearLayout) findViewById(R.id.ll_qyxx);
        mCollapseToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mAppBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // These are the same two states set by the stype branches in onCreate. The chosen tab gets
        // its marker view shown and the top_lan color; the other tab gets the san color, and its
        // marker and panel are hidden.
        switch (v.getId()) {
            case R.id.tv_company_info:
                mVvCompanyInfo.setVisibility(View.VISIBLE);
                mVvAllJob.setVisibility(View.GONE);
                mLlQyxx.setVisibility(View.VISIBLE);
                mRvAllJob.setVisibility(View.GONE);
                mTvCompanyInfo.setTextColor(getResources().getColor(R.color.top_lan));
                mTvAllJob.setTextColor(getResources().getColor(R.color.san));
                break;
            case R.id.tv_all_job:
                mVvCompanyInfo.setVisibility(View.GONE);
                mVvAllJob.setVisibility(View.VISIBLE);
                mLlQyxx.setVisibility(View.GONE);
                mRvAllJob.setVisibility(View.VISIBLE);
                mTvCompanyInfo.setTextColor(getResources().getColor(R.color.san));
                mTvAllJob.setTextColor(getResources().getColor(R.color.top_lan));
                break;
            default:
                break;
        }
    }

    //获取企业信息
    private void netData(String qyuid) {
        Log.e("waa", "qyuid:" + qyuid);
        OkHttpUtils.post()
                .addParams("qyuid", qyuid)
                .url("https://www.jobsite.example/jobApi/getCompanyInfo.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Prints the body in slices of 3000 characters, with the start offset in
                        // the tag. For a body of 7000 characters the tags are waa0, waa3000 and
                        // waa6000, and the last slice holds characters 6000 to 6999.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {//分段打印json字符串
                                if (i + 3000 < response.length())
                                    Log.e("waa" + i, response.substring(i, i + 3000));
                                else
                                    Log.e("waa" + i, response.substring(i, response.length()));
                            }

                        } else {
                            Log.e("waa", "企业信息:" + response);
                        }
                        companyMsgBean = new Gson().fromJson(response, CompanyMsgBean.class);
                        // The views are filled only for an "OK" state with a non-empty list. Each
                        // value is read from its own fixed index (0 to 3, then 7 to 13), so the
                        // server must return the elements in that order.
                        if (companyMsgBean.getState().equals("OK")&&companyMsgBean.getJson().size()!=0) {
                            mYvCompanyName.setText(companyMsgBean.getJson().get(0).getGsmc());
                            mTvGslx.setText(companyMsgBean.getJson().get(1).getQyxz());
                            mTvCompanyNum.setText(companyMsgBean.getJson().get(2).getGsgm());
                            // Parts in this value are joined by ^ and are shown joined by /
                            // instead, so "A^B" becomes "A/B".
                            mTvCompanyLy.setText(companyMsgBean.getJson().get(3).getSshy().replace("^", "/"));
                            mTvLxr.setText(companyMsgBean.getJson().get(8).getLxr());
                            mTvLxdh.setText(companyMsgBean.getJson().get(9).getLxdh1());
                            mTvLxyx.setText(companyMsgBean.getJson().get(10).getLxyx());
                            mTvLxdz.setText(companyMsgBean.getJson().get(7).getXxdz());
                            // A new listener is added on each successful response. Each listener
                            // keeps its own cached scroll range and title state.
                            mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                @Override
                                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                    // The range is read once, on the first callback, and reused
                                    // after that.
                                    if (scrollRange == -1) {
                                        scrollRange = appBarLayout.getTotalScrollRange();
                                    }
                                    // verticalOffset runs from 0 when the bar is expanded to minus
                                    // the range when it is fully collapsed. With a range of 400,
                                    // an offset of -400 sums to 0 and the company name becomes the
                                    // title.
                                    if (scrollRange + verticalOffset == 0) {
                                        mCollapseToolbar.setTitle(companyMsgBean.getJson().get(0).getGsmc());//完全折叠时显示公司名称
                                        isShow = true;
                                    } else if (isShow) {
                                        mCollapseToolbar.setTitle(" ");//设置title不显示
                                        isShow = false;
                                    }
                                }

                                boolean isShow = true;
                                int scrollRange = -1;
                            });
                            // The values at indexes 11 to 13 are loaded as URLs, not rendered as
                            // markup. Each one goes into its WebView with JavaScript enabled, and
                            // an empty or null value hides its section instead.
                            String gsjjHtml = companyMsgBean.getJson().get(11).getGsjj();
                            if (!TextUtils.isEmpty(gsjjHtml)) {
                                mLlQyjj.setVisibility(View.VISIBLE);
                                WebSettings s = wbQyjj.getSettings();
                                s.setJavaScriptEnabled(true);
                                wbQyjj.loadUrl(gsjjHtml);
                            } else {
                                mLlQyjj.setVisibility(View.GONE);
                            }
                            String bbhjHtml = companyMsgBean.getJson().get(12).getBghj();
                            if (TextUtils.isEmpty(bbhjHtml)) {
                                mLlBghj.setVisibility(View.GONE);
                            } else {
                                mLlBghj.setVisibility(View.VISIBLE);
                                WebSettings s = wbBghj.getSettings();
                                s.setJavaScriptEnabled(true);
                                wbBghj.loadUrl(bbhjHtml);
                            }
                            String gsxmHtml = companyMsgBean.getJson().get(13).getGsxm();
                            if (TextUtils.isEmpty(gsxmHtml)) {
                                mLlBgsxm.setVisibility(View.GONE);
                            } else {
                                mLlBgsxm.setVisibility(View.VISIBLE);
                                WebSettings s = wbGsxm.getSettings();
                                s.setJavaScriptEnabled(true);
                                // This view also lets scripts open windows, bypasses the cache and
                                // enables DOM storage. Its WebViewClient keeps navigation inside
                                // the view, and it gets a WebChromeClient for browser-side
                                // callbacks.
                                wbGsxm.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        /*设置支持多窗口*/
                                wbGsxm.getSettings().setSupportMultipleWindows(true);
                                wbGsxm.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
                                wbGsxm.getSettings().setJavaScriptEnabled(true);
                                wbGsxm.getSettings().setDomStorageEnabled(true);
                                wbGsxm.setWebViewClient(new WebViewClient());
                                wbGsxm.setWebChromeClient(new WebChromeClient());
                                wbGsxm.loadUrl(gsxmHtml);
                            }
                        }
                    }
                });
    }


    //获取企业在招职位列表
    private void getCompanyPositionList(String qyuid) {
        OkHttpUtils.post()
                .addParams("qyuid", qyuid)
                .url("https://www.jobsite.example/jobApi/getCompanyPositionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        companyPositionListBean = new Gson().fromJson(response, CompanyPositionListBean.class);
                        // Only an "OK" state builds the adapter; a later successful response would
                        // build a new adapter over the old one.
                        if (companyPositionListBean.getState().equals("OK")) {
                            initAdapter();
                        }
                    }
                });

    }

    /**
     * The adapter receives the whole bean. The positions it reports on clicks index
     * companyPositionListBean.getJson(), so its rows must follow that list's order.
     */
    private void initAdapter() {
        companyNowJobAdapter = new CompanyNowJobAdapter(this, companyPositionListBean);
        mRvAllJob.setAdapter(companyNowJobAdapter);
        mRvAllJob.setLayoutManager(new LinearLayoutManager(this));
        companyNowJobAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Opens the detail screen with the job's number under "bh" and the company id
                // under "qyuid".
                Intent intent = new Intent(CompanyInfoActivity.this, PositionInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bh", companyPositionListBean.getJson().get(position).getZwbh());
                bundle.putString("qyuid", qyuid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

}
