/*
 * Shows one interview's details. It reads an interview id and a second id from the launching
 * intent, posts both to a details endpoint, and fills the header and detail views from the first
 * record of the parsed response. The parsed response is kept in a field that the click handler
 * reads to choose between cancelling the interview and opening SendInvitationActivity. Cancelling
 * asks for confirmation in a dialog, posts to a cancel endpoint, then reloads the details.
 * onResume also reloads them, so the screen refreshes whenever it comes back to the front.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.bean.CancelInterviewBean;
import cn.torrabex.bean.DetailsInterviewBean;
import cn.torrabex.module.home.zhaopin.company.SendInvitationActivity;
import cn.torrabex.myview.CircleImageView;
import cn.torrabex.utils.CircleTransform;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 面试详情
 */

public class DetailsInterviewActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    /**
     * Interview record id from the "id" extra. It is sent as "id" to both the details and cancel
     * endpoints, and passed to SendInvitationActivity under "misnshi_id".
     */
    String id;
    /**
     * Latest parsed details response, written in the network callback. It stays null until the
     * first response arrives, and both interview buttons do nothing while it is null.
     */
    DetailsInterviewBean bean;
    private TextView mTvAddMszw;
    private TextView mTvMssj;
    private TextView mTvMsdd;
    private TextView mTvLxr;
    private TextView mTvLxdh;
    private TextView mTvZysx;
    /**
     * Taken from the "qzid" extra and posted to the details endpoint under the "uid" key.
     */
    String qzid;

    /**
     * Read from preferences once, when the activity instance is created.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * ButterKnife.bind in onCreate fills these annotated fields; the m-prefixed views above are
     * looked up by hand in initView instead.
     */
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.tv_xingming)
    TextView mTvXingming;
    @BindView(R.id.tv_nianling)
    TextView tvNianling;
    @BindView(R.id.tv_gongzuo_jingyan)
    TextView tvGongzuoJingyan;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_qvxiao_mianshi)
    TextView tvQvxiaoMianshi;
    @BindView(R.id.tv_xiugai_mianshi)
    TextView tvXiugaiMianshi;
    @BindView(R.id.rl_kanjianli)
    RelativeLayout rlKanjianli;
    @BindView(R.id.tv_mianshi_zhuangtai)
    TextView tvMianshiZhuangtai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_interview);
        // Binding runs before initView, so initView's setOnClickListener(this) on the back arrow
        // replaces the debounced listener the binding attached there.
        ButterKnife.bind(this);
        initView();
        // Without extras no request is made here, but onResume still calls netData, with both ids
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", null);
            qzid = bundle.getString("qzid", null);
            netData(id, qzid);
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAddMszw = (TextView) findViewById(R.id.tv_add_mszw);
        mTvMssj = (TextView) findViewById(R.id.tv_mssj);
        mTvMsdd = (TextView) findViewById(R.id.tv_msdd);
        mTvLxr = (TextView) findViewById(R.id.tv_lxr);
        mTvLxdh = (TextView) findViewById(R.id.tv_lxdh);
        mTvZysx = (TextView) findViewById(R.id.tv_zysx);
        // Only the title is set here; the detail texts keep their layout values until a details
        // response fills them.
        mTvName.setText("面试详情");
    }

    /**
     * Called by the binding's debounced listeners and, for the back arrow, by the listener set in
     * initView. Both the back arrow and the rl_kanjianli row just close the screen.
     */
    @Override
    @OnClick({R.id.tv_qvxiao_mianshi, R.id.tv_xiugai_mianshi, R.id.rl_kanjianli,R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_kanjianli:
                this.finish();
                break;
            case R.id.tv_qvxiao_mianshi:
                if (bean != null) {
                    //请求到了数据
                    if (bean.getState().equals("OK")) {
                        if (bean.getJson().get(0).getMsyqcl() == 3) {
                            Toast.makeText(this, "您已取消面试", Toast.LENGTH_SHORT).show();
                        } else {
                            qvxiao_mianshi();
                        }
                    }
                }
                break;
            case R.id.tv_xiugai_mianshi:
                if (bean != null) {
                    //请求到了数据
                    if (bean.getState().equals("OK")) {
                        // With status 3, the invitation screen gets only name, job name, jlbh and
                        // the record id. Otherwise it also gets the interview id and every current
                        // interview field (place, date, time parts, contact, phone, notes).
                        if (bean.getJson().get(0).getMsyqcl() == 3) {
                            Intent intent1 = new Intent(DetailsInterviewActivity.this, SendInvitationActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("name", bean.getJson().get(0).getQzxm());
                            bundle1.putString("jobName", bean.getJson().get(0).getZwmc());
                            bundle1.putString("jlbh", bean.getJson().get(0).getJlbh());
                            bundle1.putString("id", bean.getJson().get(0).getId() + "");
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                        } else {
                            Intent intent = new Intent(DetailsInterviewActivity.this, SendInvitationActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", bean.getJson().get(0).getQzxm());
                            bundle.putString("jobName", bean.getJson().get(0).getZwmc());
                            bundle.putString("jlbh", bean.getJson().get(0).getJlbh());
                            bundle.putString("id", bean.getJson().get(0).getId() + "");
                            // The key is spelled "misnshi_id"; whatever reads this extra has to
                            // use the same spelling.
                            bundle.putString("misnshi_id", id);
                            bundle.putString("mianshi_zhiwei", bean.getJson().get(0).getZwmc());
                            bundle.putString("mianshi_zhiwei_bianhao", bean.getJson().get(0).getZwbh());
                            bundle.putString("mianshi_didian", bean.getJson().get(0).getMsdd());
                            bundle.putString("mianshi_riqi", bean.getJson().get(0).getMssj());
                            bundle.putString("mianshi_shijian", bean.getJson().get(0).getJidian());
                            bundle.putString("mianshi_shihou", bean.getJson().get(0).getSxw());
                            bundle.putString("mianshi_lianxiren", bean.getJson().get(0).getLxr());
                            bundle.putString("mianshi_lianxi_dianhua", bean.getJson().get(0).getLxdh());
                            bundle.putString("mianshi_beizhu", bean.getJson().get(0).getZysx());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only a confirmed dialog sends the cancel request; closing it without confirming changes
     * nothing.
     */
    private void qvxiao_mianshi() {
        new CommomDialog(DetailsInterviewActivity.this, R.style.dialog,
                "您确定要取消面试？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    Map<String, String> map = new HashMap<String, String>();
                    // The cancel request carries only the interview id.
                    map.put("id", id);
                    OkHttpUtils.post()
                            .params(map)
                            .url("https://www.jobboard.example/jobApi/setCancelInterview.ashx")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // The reload happens only when the server answers "OK", so the
                                    // status label changes from fresh data.
                                    CancelInterviewBean cancelInterviewBean = new Gson().fromJson(response, CancelInterviewBean.class);
                                    if (cancelInterviewBean.getState().equals("OK")) {
                                        // The callback's int parameter is also named id and hides
                                        // the field, so the field is reached through
                                        // DetailsInterviewActivity.this.id.
                                        netData(DetailsInterviewActivity.this.id, qzid);
                                    }
                                }
                            });

                }
            }
        }).setTitle("提示").show();
    }

    /**
     * The second parameter is posted as "uid", and callers pass qzid. The response replaces bean
     * and, when its state is "OK", sets every detail view from its first record.
     */
    private void netData(String id, String uid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("uid", uid);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobboard.example/jobApi/getDetails.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // bean is replaced even when the state is not "OK", so later clicks act on
                        // the newest answer.
                        bean = new Gson().fromJson(response, DetailsInterviewBean.class);

                        //请求到了数据
                        if (bean.getState().equals("OK")) {
                            // The avatar path from the response is appended to a fixed host and
                            // cropped to a circle; a failed load falls back to the default head
                            // photo.
                            Picasso.with(DetailsInterviewActivity.this)
                                    .load("http://job.jobboard.example" + bean.getJson().get(0).getTx())
                                    .transform(new CircleTransform())
                                    .error(R.mipmap.ic_head_photo_default)
                                    .into(ivTouxiang);
                            mTvXingming.setText(bean.getJson().get(0).getQzxm());
                            // The age gets the 岁 suffix, e.g. 25 is shown as "25岁".
                            tvNianling.setText(bean.getJson().get(0).getQznl() + "岁");
                            tvGongzuoJingyan.setText(bean.getJson().get(0).getQzjy());
                            tvXueli.setText(bean.getJson().get(0).getQzxl());
                            mTvAddMszw.setText(bean.getJson().get(0).getZwmc());
                            // Each status code from 0 to 3 picks its own label, and any other
                            // value leaves the label as it was. Code 3 also relabels the modify
                            // button as a re-invite action.
                            if (bean.getJson().get(0).getMsyqcl() == 0) {
                                tvMianshiZhuangtai.setText("待处理");
                            }
                            if (bean.getJson().get(0).getMsyqcl() == 1) {
                                tvMianshiZhuangtai.setText("已接受");
                            }
                            if (bean.getJson().get(0).getMsyqcl() == 2) {
                                tvMianshiZhuangtai.setText("未接受");
                            }
                            if (bean.getJson().get(0).getMsyqcl() == 3) {
                                tvMianshiZhuangtai.setText("已取消面试");
                                tvXiugaiMianshi.setText("重新邀请面试");
                            }
                            mTvAddMszw.setText(bean.getJson().get(0).getZwmc());
                            // Three parts joined by two spaces each: parts A, B and C display as
                            // "A  B  C".
                            mTvMssj.setText(bean.getJson().get(0).getMssj() + "  " +
                                    bean.getJson().get(0).getSxw() + "  " +
                                    bean.getJson().get(0).getJidian());
                            mTvMsdd.setText(bean.getJson().get(0).getMsdd());
                            mTvLxr.setText(bean.getJson().get(0).getLxr());
                            mTvLxdh.setText(bean.getJson().get(0).getLxdh());
                            String zysx = bean.getJson().get(0).getZysx();
                            // Empty notes leave the view's existing text in place instead of
                            // clearing it.
                            if (!TextUtils.isEmpty(zysx)) {
                                mTvZysx.setText(zysx);
                            }
                        }
                    }
                });
    }

    /**
     * Runs after onCreate and every time the screen returns to the front, e.g. after
     * SendInvitationActivity closes. Each time, the details are fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        netData(id,qzid);
    }
}
