/*
 * Shows one collection task, fetched from CollectInfo using the intent's zlid, zlbh and zjlx plus
 * the stored user id, then lays out its status, requirements, optional house-type fields and
 * reference images. getData stores the parsed record in data and calls show, which fills the task
 * views, so show runs again after every refresh. The bottom area depends on who is viewing: the
 * publisher gets an end-collection link and a submission count, and anyone else gets an accept
 * button. Accepting or ending goes through task, which calls getData again on success so status
 * and buttons follow the server.
 */
package cn.torrabex.module.home.hx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.torrabex.R;
import cn.torrabex.adapter.HxZjrwImageAdapter;
import cn.torrabex.bean.SetFileBean;
import cn.torrabex.bean.ZhengjiDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 征集任务详情：任务要求、参考图片（可下载），接受任务；发布者可结束征集
 * 视图由 ZhengjiDataActivity_ViewBinding 绑定
 */
public class ZhengjiDataActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvName;
    TextView tvBiaoti;
    TextView tvBh;
    TextView tvZhengjiZhuangtai;
    TextView tvZhengjiShijian;
    TextView tvXiaziaCankao;
    RecyclerView rvRenwuImage;
    Button butBaoming;
    TextView tvZzqy;
    LinearLayout llHxRwxq;
    LinearLayout llQitaRwxq;
    LinearLayout llCkbz;
    ProgressBar progress;
    TextView tvPmlx;
    LinearLayout llPmlx;
    TextView tvXmcs;
    LinearLayout llXmcs;
    TextView tvHs;
    LinearLayout llHs;
    TextView tvMk;
    LinearLayout llMk;
    TextView tvJs;
    LinearLayout llJs;
    TextView tvDymj;
    LinearLayout llDymj;
    TextView tvBzcmj;
    LinearLayout llBzcmj;
    TextView tvZmj;
    LinearLayout llZmj;
    TextView tvZjyq;
    TextView tvZjlx;
    TextView tvZjwj;
    LinearLayout llZjyq;
    LinearLayout llZjZt;
    RelativeLayout rl_jszj_tgsl;
    TextView tvJszj;
    TextView tvTgsl;

    /**
     * zlid, zlbh and zjlx come straight from the intent and identify the task in both the detail
     * request and the accept/end requests.
     */
    String zlid;
    String zlbh;
    String zjlx;
    /**
     * An empty user id means not logged in: the accept click checks for "" to decide whether to
     * ask for login.
     */
    String userId = "";
    /**
     * Stays null until the first response with code 0, so any click handler reading it must check
     * for null first.
     */
    ZhengjiDataBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengji_data);
        ButterKnife.bind(this);
        tvName.setText("征集详情");
        zlid = getIntent().getStringExtra("zlid");
        zlbh = getIntent().getStringExtra("zlbh");
        zjlx = getIntent().getStringExtra("zjlx");
        userId = SharedPreferenceUtil.getStringData("userId");
        getData();
    }

    //任务数据
    private void getData() {
        // The spinner is hidden again in both callbacks, so a failed request leaves the previous
        // content and shows no message.
        progress.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("https://api.archdata.example/API_System/api_Android/archData/task/CollectInfo.ashx")
                .addParams("zlid", "" + zlid)
                .addParams("zlbh", "" + zlbh)
                .addParams("zjlx", "" + zjlx)
                .addParams("uid", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                progress.setVisibility(View.GONE);
                ZhengjiDataBean bean = new Gson().fromJson(response, ZhengjiDataBean.class);
                // Only code 0 replaces data and redraws; any other code just toasts the server's
                // msg and keeps the old record.
                if (bean.getCode() == 0) {
                    data = bean.getData();
                    show();
                } else {
                    Toast.makeText(ZhengjiDataActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void show() {
        tvBiaoti.setText(data.getBt());
        tvBh.setText("编号：" + data.getRwbh());
        tvZhengjiShijian.setText("发布时间：" + data.getFbsj());
        // Review state wins over task state: shzt "0" with rwzt "2" still reads 审核中, and only shzt
        // "1" lets rwzt "2" show 已结束.
        if (!"1".equals(data.getShzt())) {
            tvZhengjiZhuangtai.setText("审核中");
        } else if ("2".equals(data.getRwzt())) {
            tvZhengjiZhuangtai.setText("已结束");
        } else {
            tvZhengjiZhuangtai.setText("征集中");
        }
        tvZjlx.setText(data.getZjlx());
        tvZjwj.setText(data.getZjwj());
        tvZjyq.setText(data.getZjyq());
        // The requirement row is hidden when zjyq is null or empty, the same rule showItem applies
        // to the other detail rows.
        llZjyq.setVisibility(TextUtils.isEmpty(data.getZjyq()) ? View.GONE : View.VISIBLE);
        showItem(llHs, tvHs, data.getHs());
        showItem(llMk, tvMk, data.getMk());
        showItem(llJs, tvJs, data.getJs());
        showItem(llDymj, tvDymj, data.getDymj());
        showItem(llPmlx, tvPmlx, data.getPmlx());
        showItem(llXmcs, tvXmcs, data.getXmcs());
        showItem(llBzcmj, tvBzcmj, data.getBzcmj());
        showItem(llZmj, tvZmj, data.getZmj());
        // Accepts both the code "hx" and the label 户型 as a house-type task; anything else,
        // including null, shows the other-details block instead.
        boolean hx = "hx".equals(data.getZjlx()) || "户型".equals(data.getZjlx());
        llHxRwxq.setVisibility(hx ? View.VISIBLE : View.GONE);
        llQitaRwxq.setVisibility(hx ? View.GONE : View.VISIBLE);
        //发布者本人：结束征集、投稿数量；其他用户：接受任务
        if (userId.equals(data.getFbruid())) {
            butBaoming.setVisibility(View.GONE);
            rl_jszj_tgsl.setVisibility(View.VISIBLE);
            // Once the task has ended (rwzt "2") the end-collection link disappears, leaving only
            // the submission count.
            tvJszj.setVisibility("2".equals(data.getRwzt()) ? View.GONE : View.VISIBLE);
            tvTgsl.setText("投稿数量：" + data.getTgtgnum());
        } else {
            rl_jszj_tgsl.setVisibility(View.GONE);
            butBaoming.setVisibility(View.VISIBLE);
            // zjzt "1" means this user already accepted: the button is disabled and relabelled so
            // the accept request cannot be sent twice from here.
            butBaoming.setEnabled(!"1".equals(data.getZjzt()));
            butBaoming.setText("1".equals(data.getZjzt()) ? "已接受任务" : "接受任务");
        }
        // The reference-image section shows only when ylt has at least one entry; a null list
        // skips the adapter setup below as well.
        llCkbz.setVisibility(data.getYlt() == null || data.getYlt().isEmpty() ? View.GONE : View.VISIBLE);
        if (data.getYlt() != null) {
            rvRenwuImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            HxZjrwImageAdapter adapter = new HxZjrwImageAdapter(this, data.getYlt());
            adapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    // Tapping a thumbnail opens the full-screen preview starting at that
                    // thumbnail's position.
                    cankao(position);
                }
            });
            rvRenwuImage.setAdapter(adapter);
        }
    }

    /**
     * Hides the row when the value is null or empty but still sets the text, so a later refresh
     * with a value shows it again.
     */
    private void showItem(LinearLayout ll, TextView tv, String value) {
        ll.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        tv.setText(value);
    }

    //参考图片：大图浏览，可保存
    private void cankao(int index) {
        // Rebuilds the preview list from every ylt entry, turning each relative bigimg and
        // smallimg path into a full URL on the image host.
        List<ImageInfo> list = new ArrayList<>();
        for (ZhengjiDataBean.DataBean.YltBean ylt : data.getYlt()) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl("https://img.example" + ylt.getBigimg());
            info.setThumbnailUrl("https://img.example" + ylt.getSmallimg());
            list.add(info);
        }
        // index picks the starting image, and the download button lets the user save any image
        // from the preview.
        ImagePreview.getInstance().setContext(this).setIndex(index).setImageInfoList(list).setShowDownButton(true).start();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xiazia_cankao:
                // The download-reference link opens the preview at the first image, and does
                // nothing until data has loaded with a non-empty image list.
                if (data != null && data.getYlt() != null && !data.getYlt().isEmpty()) {
                    cankao(0);
                }
                break;
            case R.id.but_baoming:
                if (userId.equals("")) {
                    // The dialog only dismisses and opens the login screen on confirm; cancelling
                    // leaves it to its own handling.
                    new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(ZhengjiDataActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    task("https://api.archdata.example/API_System//api_Android/archData/task/TaskAccept.ashx");
                }
                break;
            case R.id.tv_js_zj:
                // Ending the collection uses the same request shape as accepting, only the
                // endpoint differs.
                task("https://api.archdata.example/API_System/api_Android/archData/task/CollectEnd.ashx");
                break;
            default:
                break;
        }
    }

    //接受任务、结束征集：成功后重新读取任务
    private void task(String url) {
        // Sends only uid, zlid and zlbh; zjlx is not part of the accept or end requests.
        OkHttpUtils.post().url(url)
                .addParams("uid", userId)
                .addParams("zlid", "" + zlid)
                .addParams("zlbh", "" + zlbh)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                SetFileBean bean = new Gson().fromJson(response, SetFileBean.class);
                // The server's msg is shown whatever the outcome, and error 0 triggers a full
                // reload so status, button state and counts are recomputed by show.
                Toast.makeText(ZhengjiDataActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getError() == 0) {
                    getData();
                }
            }
        });
    }
}
