/*
 * Screen where a user builds and submits a collection task. On create it posts to TaskData.ashx
 * and uses the parsed result to show or hide five category rows and to fill a horizontal list of
 * file types for the category named by the "type" extra. Tapping a category row changes type and
 * reruns zhengji_yangshi, which sets the highlighted icon, the visible input rows and the zjlx
 * code. Picked images live in selectList and are shown in a three-column grid. Submitting uploads
 * each image on its own, stores each returned filename at that image's index, and after the last
 * success calls shangchuan, which validates the form, builds a parameter map and posts it to
 * TaskSave.ashx.
 */
package cn.torrabex.module.home.hx;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.ZhengjiLeixingAdapter;
import cn.torrabex.adapter.ZhengjiPmlxAdapter;
import cn.torrabex.adapter.ZhengjiXmcsAdapter;
import cn.torrabex.adapter.ZhengjiYvlantuAdapter;
import cn.torrabex.bean.SetFileBean;
import cn.torrabex.bean.ZhengjiGetDataBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.module.mine.MyCollectActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Holds the views bound by ButterKnife and the form state that the network callbacks and click
 * handlers read and write.
 */
public class MyZhengjiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_hx)
    ImageView ivHx;
    @BindView(R.id.ll_hx)
    LinearLayout llHx;
    @BindView(R.id.iv_wg)
    ImageView ivWg;
    @BindView(R.id.ll_wg)
    LinearLayout llWg;
    @BindView(R.id.ll_jg)
    LinearLayout llJg;
    @BindView(R.id.iv_gjpm)
    ImageView ivGjpm;
    @BindView(R.id.ll_gjpm)
    LinearLayout llGjpm;
    @BindView(R.id.iv_gh)
    ImageView ivGh;
    @BindView(R.id.ll_gh)
    LinearLayout llGh;
    @BindView(R.id.iv_jg)
    ImageView ivJg;
    @BindView(R.id.ll_hs)
    LinearLayout llHs;
    @BindView(R.id.ll_mk)
    LinearLayout llMk;
    @BindView(R.id.ll_js)
    LinearLayout llJs;
    @BindView(R.id.ll_dymj)
    LinearLayout llDymj;
    @BindView(R.id.ll_pmlx)
    LinearLayout llPmlx;
    @BindView(R.id.ll_xmcs)
    LinearLayout llXmcs;
    @BindView(R.id.ll_bzcmj)
    LinearLayout llBzcmj;
    @BindView(R.id.ll_zmj)
    LinearLayout llZmj;
    @BindView(R.id.tv_xmcs)
    TextView tvXmcs;
    @BindView(R.id.tv_pmlx)
    TextView tvPmlx;
    @BindView(R.id.et_zjyq)
    EditText etZjyq;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.but_add_pic)
    Button butAddPic;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.but_tjsh)
    Button butTjsh;
    @BindView(R.id.et_biaoti)
    EditText etBiaoti;
    @BindView(R.id.et_hs)
    EditText etHs;
    @BindView(R.id.et_mk)
    EditText etMk;
    @BindView(R.id.et_js)
    EditText etJs;
    @BindView(R.id.et_dymj)
    EditText etDymj;
    @BindView(R.id.et_bzcmj)
    EditText etBzcmj;
    @BindView(R.id.et_zmj)
    EditText etZmj;
    @BindView(R.id.rv_wenjian_leixing)
    RecyclerView rvWenjianLenxing;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Request code for the storage permission request in myPermission.
     */
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * Upper bound on images per pick passed to PictureSelector; in the three-column grid this is
     * at most 6 / 3 = 2 rows.
     */
    private static final int MAX_SELECT_COUNT = 6;

    /**
     * Images currently chosen, in display order; the upload loop writes each returned filename to
     * the str_path slot with the same index, so this order becomes the order in ylt.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Parsed TaskData response; it stays null until getdata's onResponse runs, which is why
     * zhengji_yangshi and both picker dialogs check it before reading.
     */
    ZhengjiGetDataBean getDataBean;
    /**
     * An empty userId makes shangchuan show the login prompt instead of posting; shangchuan reads
     * both values again at submit time.
     */
    String userId = "";
    String uname = "";

    /**
     * Category name from the "type" intent extra, later replaced by category row taps. The extra
     * must be present, because zhengji_yangshi calls type.equals on it.
     */
    String type;
    /**
     * Name of the selected file type. zhengji_yangshi sets it to the first entry, and taps in the
     * file-type list change it. shangchuan refuses to submit while it is empty.
     */
    String zjwj = "";
    /**
     * Category code (hx, wg, gjpm, gh or jg) set by zhengji_yangshi and sent as the zjlx
     * parameter; it also decides which optional fields shangchuan adds.
     */
    String zjlx;

    /**
     * Values picked in the pmlx and xmcs dialogs; each is sent only when non-empty and only for
     * the gjpm category.
     */
    String pmlx = "";
    String xmcs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhengji);
        ButterKnife.bind(this);
        tvName.setText("我要征集");
        userId = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");

        // The permission request is asynchronous, so the steps below run without waiting for the
        // user's answer.
        myPermission();

        // Read before getdata so the category is known when the response handler calls
        // zhengji_yangshi.
        type = getIntent().getStringExtra("type");

        // Hides the agreement checkbox and its link; shangchuan does not read cbXieyi.
        tvXieyi.setVisibility(View.GONE);
        cbXieyi.setVisibility(View.GONE);

        getdata();
    }

    //获取页面数据
    private void getdata() {
        // The spinner stays visible until one of the two callbacks hides it.
        progress.setVisibility(View.VISIBLE);

        // POST with no parameters; the callbacks below update the views and getDataBean.
        OkHttpUtils
                .post()
                .url("https://api.archdata.example/API_System/api_Android/archData/task/TaskData.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the spinner is hidden. getDataBean stays null, the category rows
                // keep their layout visibility, and the picker dialogs open with empty lists.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "征集获取数据：" + response);
                progress.setVisibility(View.GONE);
                // The response must be a JSON object matching ZhengjiGetDataBean, because getError
                // is read on the result right away.
                getDataBean = new Gson().fromJson(response, ZhengjiGetDataBean.class);

                // error 0 means success. Any other value shows the server msg and leaves the rows
                // as laid out.
                if (getDataBean.getError() == 0) {

                    // The data list is positional: indices 0 to 4 drive the hx, wg, jg, gh and
                    // gjpm rows in that order. show == 1 makes a row visible and any other value
                    // hides it, so the list must hold at least five entries.
                    if (getDataBean.getData().get(0).getShow() == 1) llHx.setVisibility(View.VISIBLE);
                    else llHx.setVisibility(View.GONE);

                    if (getDataBean.getData().get(1).getShow() == 1) llWg.setVisibility(View.VISIBLE);
                    else llWg.setVisibility(View.GONE);

                    if (getDataBean.getData().get(2).getShow() == 1) llJg.setVisibility(View.VISIBLE);
                    else llJg.setVisibility(View.GONE);

                    if (getDataBean.getData().get(3).getShow() == 1) llGh.setVisibility(View.VISIBLE);
                    else llGh.setVisibility(View.GONE);

                    if (getDataBean.getData().get(4).getShow() == 1) llGjpm.setVisibility(View.VISIBLE);
                    else llGjpm.setVisibility(View.GONE);

                    // Runs only after getDataBean is set, so the file-type list is built on the
                    // first load.
                    zhengji_yangshi();

                } else {
                    Toast.makeText(MyZhengjiActivity.this, "" + getDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Rebuilds the file-type list for the current type and restyles the form; it runs on the first
     * load and on each category row tap.
     */
    private void zhengji_yangshi() {
        //所有征集样式
        if (getDataBean != null && getDataBean.getError() == 0) {

            // Collects the file types of every data entry whose name equals type; if several
            // entries match, their lists are joined in entry order.
            final List<ZhengjiGetDataBean.DataBean.FiletypeBean> list_class = new ArrayList<>();

            for (int i = 0; i < getDataBean.getData().size(); i++) {

                // Clears the selected flag on every file type of every entry, not only the
                // matching one, so a selection left from an earlier category is not carried into
                // the new list.
                for (int j = 0; j < getDataBean.getData().get(i).getFiletype().size(); j++) {
                    getDataBean.getData().get(i).getFiletype().get(j).setBo(false);
                }

                if (getDataBean.getData().get(i).getName().equals(type)) {
                    list_class.addAll(getDataBean.getData().get(i).getFiletype());
                }
            }

            // Precondition: at least one file type must match type, or get(0) throws
            // IndexOutOfBoundsException. The first type starts selected and its name replaces
            // zjwj, so zjwj never keeps a name from the previous category.
            list_class.get(0).setBo(true);
            zjwj = list_class.get(0).getName();

            //征集类型属性
            rvWenjianLenxing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // A new adapter is created on each call and replaces the old one.
            final ZhengjiLeixingAdapter adapter = new ZhengjiLeixingAdapter(this, list_class);
            rvWenjianLenxing.setAdapter(adapter);
            // Single choice: all flags are cleared, the tapped one is set, the list is redrawn and
            // zjwj is updated. Example: with three types and a tap at position 2, the flags become
            // false, false, true and zjwj takes the third name.
            adapter.zhengjileixing(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    for (int i = 0; i < list_class.size(); i++) {
                        list_class.get(i).setBo(false);
                    }
                    list_class.get(position).setBo(true);
                    adapter.notifyDataSetChanged();
                    zjwj = list_class.get(position).getName();
                }
            });
        }
        //设置样式
        if (type.equals("户型")) {
            // Each branch first resets all five icons to the unselected image and then marks its
            // own, so only the matching category shows as selected.
            zhengjileixing_all_false();
            ivHx.setImageResource(R.mipmap.icon_zhifuyixuan);
            // hx shows the hs, mk, js and dymj rows and hides the other four, matching the
            // EditTexts shangchuan reads for hx.
            llHs.setVisibility(View.VISIBLE);
            llMk.setVisibility(View.VISIBLE);
            llJs.setVisibility(View.VISIBLE);
            llDymj.setVisibility(View.VISIBLE);

            llBzcmj.setVisibility(View.GONE);
            llZmj.setVisibility(View.GONE);
            llPmlx.setVisibility(View.GONE);
            llXmcs.setVisibility(View.GONE);

            // Only zjlx decides what is sent, so text left in a row that a category switch hides
            // is sent only if the new category also uses that field.
            zjlx = "hx";
        }
        // wg, gh and jg hide all eight optional rows, and shangchuan sends no optional field
        // except zjyq for them.
        if (type.equals("外观")) {
            zhengjileixing_all_false();
            ivWg.setImageResource(R.mipmap.icon_zhifuyixuan);
            llHs.setVisibility(View.GONE);
            llMk.setVisibility(View.GONE);
            llJs.setVisibility(View.GONE);
            llDymj.setVisibility(View.GONE);

            llBzcmj.setVisibility(View.GONE);
            llZmj.setVisibility(View.GONE);
            llPmlx.setVisibility(View.GONE);
            llXmcs.setVisibility(View.GONE);

            zjlx = "wg";
        }
        if (type.equals("公建平面")) {
            zhengjileixing_all_false();
            ivGjpm.setImageResource(R.mipmap.icon_zhifuyixuan);
            llHs.setVisibility(View.GONE);
            // gjpm shows mk, js, bzcmj, zmj, pmlx and xmcs and hides hs and dymj, matching the
            // fields shangchuan sends for gjpm.
            llMk.setVisibility(View.VISIBLE);
            llJs.setVisibility(View.VISIBLE);
            llDymj.setVisibility(View.GONE);

            llBzcmj.setVisibility(View.VISIBLE);
            llZmj.setVisibility(View.VISIBLE);
            llPmlx.setVisibility(View.VISIBLE);
            llXmcs.setVisibility(View.VISIBLE);

            zjlx = "gjpm";
        }
        if (type.equals("规划")) {
            zhengjileixing_all_false();
            ivGh.setImageResource(R.mipmap.icon_zhifuyixuan);
            llHs.setVisibility(View.GONE);
            llMk.setVisibility(View.GONE);
            llJs.setVisibility(View.GONE);
            llDymj.setVisibility(View.GONE);

            llBzcmj.setVisibility(View.GONE);
            llZmj.setVisibility(View.GONE);
            llPmlx.setVisibility(View.GONE);
            llXmcs.setVisibility(View.GONE);

            zjlx = "gh";
        }
        if (type.equals("景观")) {
            zhengjileixing_all_false();
            ivJg.setImageResource(R.mipmap.icon_zhifuyixuan);
            llHs.setVisibility(View.GONE);
            llMk.setVisibility(View.GONE);
            llJs.setVisibility(View.GONE);
            llDymj.setVisibility(View.GONE);

            llBzcmj.setVisibility(View.GONE);
            llZmj.setVisibility(View.GONE);
            llPmlx.setVisibility(View.GONE);
            llXmcs.setVisibility(View.GONE);

            zjlx = "jg";
        }
    }

    //要加权限打开权限
    public void myPermission() {
        // Requests WRITE_EXTERNAL_STORAGE with request code MY_ADD_CASE_CALL_PHONE2 (7) on every
        // onCreate.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_ADD_CASE_CALL_PHONE2);
    }

    /**
     * One ButterKnife handler for all eleven listed views, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.but_tjsh, R.id.ll_hx, R.id.ll_wg, R.id.ll_gjpm, R.id.ll_gh, R.id.ll_jg, R.id.ll_pmlx, R.id.ll_xmcs, R.id.tv_xieyi, R.id.but_add_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.but_add_pic:
                // Opens the image picker for 1 to 6 images with no camera, crop or compression.
                // Passing selectList preselects the current images. The result comes back to
                // onActivityResult under request code 188.
                PictureSelector.create(MyZhengjiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_SELECT_COUNT)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true).isCamera(false).isZoomAnim(true)
                        .enableCrop(false)
                        .compress(false)
                        .selectionMedia(selectList)
                        .forResult(188);
                break;
            case R.id.but_tjsh:
                if (selectList.size() == 0) {
                    Toast.makeText(MyZhengjiActivity.this, "请上传预览图", Toast.LENGTH_SHORT).show();
                }

                // str_path has one slot per image, and each callback writes to the slot of its own
                // index finalI, so the path order follows selectList even when responses arrive
                // out of order. list_jishu only counts successes. Example: three uploads answered
                // in the order 2, 0, 1 fill slots 2, 0, 1, and the third arrival calls shangchuan.
                final String[] str_path = new String[selectList.size()];
                final List<String> list_jishu = new ArrayList<>();

                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(selectList.get(i).getPath());
                    final int finalI = i;
                    // Each image goes to UploadImg.ashx as form field picturePath, one request per
                    // image.
                    OkHttpUtils
                            .post()
                            .addFile("picturePath", file.getName(), file)
                            .url("https://api.archdata.example/API_System/api_Android/archData/task/UploadImg.ashx")
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed upload only logs. It adds nothing to list_jishu, so the
                            // count never reaches the total and this tap does not reach
                            // shangchuan.
                            Log.e("waa", "--上传文件：" + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("waa", "**上传文件：" + response);
                            SetFileBean setFileBean = new Gson().fromJson(response, SetFileBean.class);
                            // error 0 stores the returned filename. Any other value shows msg and,
                            // like a failure, is not counted.
                            if (setFileBean.getError() == 0) {
                                str_path[finalI] = setFileBean.getFilename();
                                list_jishu.add("0");
                                if (list_jishu.size() == selectList.size())
                                    shangchuan(str_path); //所有文件都上传完了在提交
                            } else {
                                Toast.makeText(MyZhengjiActivity.this, "" + setFileBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                break;
            // Each category row sets type to its literal name and reruns zhengji_yangshi, which
            // also resets zjwj to the first file type of that category.
            case R.id.ll_hx:
                type = "户型";
                zhengji_yangshi();
                break;
            case R.id.ll_wg:
                type = "外观";
                zhengji_yangshi();
                break;
            case R.id.ll_jg:
                type = "景观";
                zhengji_yangshi();
                break;
            case R.id.ll_gjpm:
                type = "公建平面";
                zhengji_yangshi();
                break;
            case R.id.ll_gh:
                type = "规划";
                zhengji_yangshi();
                break;
            // Both pickers fill their lists from data entry 4, the entry that controls the gjpm
            // row.
            case R.id.ll_pmlx:
                pmlx_dialog();
                break;
            case R.id.ll_xmcs:
                xmcs_dialog();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(MyZhengjiActivity.this, ZhengjiXieyiActivity.class));
                break;
        }
    }

    //提交数据
    private void shangchuan(String[] str_path) {

        // Reads the login state again at submit time instead of using the values cached in
        // onCreate.
        userId = SharedPreferenceUtil.getStringData("userId");
        uname = SharedPreferenceUtil.getStringData("userName");

        Map<String, String> map = new HashMap<>();
        StringBuilder sb = new StringBuilder();


        // Joins the uploaded filenames with ';' and no trailing separator; for example a, b, c
        // becomes a;b;c.
        for(int i=0;i<str_path.length;i++){
            if (i > 0) sb.append(";");
            sb.append(str_path[i]);
        }
        // The checks run in order: images present, logged in, zjwj set, title non-empty. The first
        // one that fails shows a message, and no request is sent.
        if (selectList.size() == 0) {
            Toast.makeText(MyZhengjiActivity.this, "请上传预览图", Toast.LENGTH_SHORT).show();
        } else {
            map.put("ylt", sb.toString());

            if (userId.equals("")) {
                // Confirming opens LoginActivity and the form stays as it is. A later submit tap
                // runs the upload loop again from the start.
                new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            startActivity(new Intent(MyZhengjiActivity.this, LoginActivity.class));
                        }
                    }
                }).setTitle("提示").show();
            } else {
                // When the request is sent, the map always holds ylt, uid, zjlx, zjwj and bt; the
                // other keys are optional.
                map.put("uid", userId);
                map.put("zjlx", zjlx);
                if (zjwj.equals("")) {
                    Toast.makeText(MyZhengjiActivity.this, "请选择文件类型", Toast.LENGTH_SHORT).show();
                } else {
                    map.put("zjwj", zjwj);

                    if (TextUtils.isEmpty(etBiaoti.getText().toString())) {
                        Toast.makeText(MyZhengjiActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                    } else {
                        map.put("bt", etBiaoti.getText().toString());

                        // zjyq is optional and sent for every category.
                        if (!TextUtils.isEmpty(etZjyq.getText().toString())) {
                            map.put("zjyq", etZjyq.getText().toString());
                        }

                        // hx adds hs, mk, js and dymj, each only when its field is non-empty.
                        if (zjlx.equals("hx")) {
                            if (!TextUtils.isEmpty(etHs.getText().toString())) {
                                map.put("hs", etHs.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etMk.getText().toString())) {
                                map.put("mk", etMk.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etJs.getText().toString())) {
                                map.put("js", etJs.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etDymj.getText().toString())) {
                                map.put("dymj", etDymj.getText().toString());
                            }
                        }
                        // gjpm adds pmlx and xmcs from the dialogs, plus mk, js, bzcmj and zmj. mk
                        // and js use the same EditTexts as hx.
                        if (zjlx.equals("gjpm")) {
                            if (!pmlx.equals("")) {
                                map.put("pmlx", pmlx);
                            }
                            if (!xmcs.equals("")) {
                                map.put("xmcs", xmcs);
                            }
                            if (!TextUtils.isEmpty(etMk.getText().toString())) {
                                map.put("mk", etMk.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etJs.getText().toString())) {
                                map.put("js", etJs.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etBzcmj.getText().toString())) {
                                map.put("bzcmj", etBzcmj.getText().toString());
                            }
                            if (!TextUtils.isEmpty(etZmj.getText().toString())) {
                                map.put("zmj", etZmj.getText().toString());
                            }
                        }

                        // The JSONObject is built only for the log line; the request sends map as
                        // form parameters.
                        JSONObject json=new JSONObject(map);
                        Log.e("waa", "请求参数：" + json);

                        OkHttpUtils
                                .post()
                                .params(map)
                                .url("https://api.archdata.example/API_System/api_Android/archData/task/TaskSave.ashx")
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("waa", "--提交征集任务" + e);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("waa", "**提交征集任务" + response);
                                SetFileBean setFileBean3 = new Gson().fromJson(response, SetFileBean.class);
                                // On success all eight text fields and the images are cleared, the
                                // grid is rebuilt empty and the success dialog opens. zjwj, pmlx,
                                // xmcs and the tvPmlx and tvXmcs labels keep their values.
                                if (setFileBean3.getError() == 0) {

                                    //提交成功后删除提交的数据
                                    etBiaoti.setText("");
                                    etBzcmj.setText("");
                                    etDymj.setText("");
                                    etHs.setText("");
                                    etJs.setText("");
                                    etMk.setText("");
                                    etZjyq.setText("");
                                    etZmj.setText("");

                                    selectList.clear();
                                    // The new adapter gets its own empty list rather than
                                    // selectList; the next pick passes selectList to loadAdapter
                                    // again.
                                    List<LocalMedia> list = new ArrayList<>();
                                    loadAdapter(list);

                                    tjcg_dialog();
                                } else {
                                    Toast.makeText(MyZhengjiActivity.this, "" + setFileBean3.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    //提交成功提示弹窗
    private void tjcg_dialog() {

        final Dialog dialog = new Dialog(MyZhengjiActivity.this, R.style.MyDiaLogBackground);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.dialog_zj_tijiao, null);
        TextView tv_qvxiao = (TextView) view.findViewById(R.id.tv_qvxiao);
        TextView tv_queding = (TextView) view.findViewById(R.id.tv_queding);

        // Both buttons finish this activity; only the confirm button opens MyCollectActivity
        // first.
        tv_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyZhengjiActivity.this, MyCollectActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);//点击加载框外,加载框不会dismiss
        dialog.setCancelable(true);//点击返回键,加载框会dismiss
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 75% of the display width, truncated by the cast: 1080 px gives 810, and 1079 px
        // gives (int) 809.25 = 809.
        lp.width = (int) (d.getWidth() * 0.75);
        window.setAttributes(lp);
        dialog.show();
    }

    private void pmlx_dialog() {

        final Dialog dialog = new Dialog(MyZhengjiActivity.this, R.style.MyDiaLogBackground);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_zj_pmlx, null);
        RecyclerView rv_pmlx = (RecyclerView) view.findViewById(R.id.rv_pmlx);
        // If getDataBean is null or carries an error, the list stays empty and the dialog shows no
        // options.
        final List<ZhengjiGetDataBean.DataBean.PmlxBean> list_pmlx = new ArrayList<>();
        if (getDataBean != null && getDataBean.getError() == 0) {
            list_pmlx.addAll(getDataBean.getData().get(4).getPmlx());
        }

        rv_pmlx.setLayoutManager(new LinearLayoutManager(this));
        final ZhengjiPmlxAdapter pmlxAdapter = new ZhengjiPmlxAdapter(this, list_pmlx);
        rv_pmlx.setAdapter(pmlxAdapter);
        // A tap marks only that option, shows its lxname in tvPmlx, stores it in pmlx and closes
        // the dialog. The flags are set on the objects held by getDataBean, so they keep their
        // values when the dialog is opened again.
        pmlxAdapter.zhengji_pmlx(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                for (int i = 0; i < list_pmlx.size(); i++) {
                    list_pmlx.get(i).setB(false);
                }
                list_pmlx.get(position).setB(true);
                pmlxAdapter.notifyDataSetChanged();
                tvPmlx.setText(list_pmlx.get(position).getLxname());
                pmlx = list_pmlx.get(position).getLxname();
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);//点击加载框外,加载框会dismiss
        dialog.setCancelable(true);//点击返回键,加载框会dismiss
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.75);
        window.setAttributes(lp);
        dialog.show();
    }

    private void xmcs_dialog() {

        final Dialog dialog = new Dialog(MyZhengjiActivity.this, R.style.MyDiaLogBackground);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_zj_xmcs, null);
        RecyclerView rv_xmcs = (RecyclerView) view.findViewById(R.id.rv_xmcs);

        final List<ZhengjiGetDataBean.DataBean.LcsBean> list_xmcs = new ArrayList<>();
        if (getDataBean != null && getDataBean.getError() == 0) {
            // Same pattern as pmlx_dialog, but using getLcs of entry 4; the value shown and stored
            // is getCs.
            list_xmcs.addAll(getDataBean.getData().get(4).getLcs());
        }

        rv_xmcs.setLayoutManager(new LinearLayoutManager(this));
        final ZhengjiXmcsAdapter xmcsAdapter = new ZhengjiXmcsAdapter(this, list_xmcs);
        rv_xmcs.setAdapter(xmcsAdapter);
        // The registration method on this adapter is also named zhengji_pmlx.
        xmcsAdapter.zhengji_pmlx(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                for (int i = 0; i < list_xmcs.size(); i++) {
                    list_xmcs.get(i).setB(false);
                }
                list_xmcs.get(position).setB(true);
                xmcsAdapter.notifyDataSetChanged();
                tvXmcs.setText(list_xmcs.get(position).getCs());
                xmcs = list_xmcs.get(position).getCs();
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);//点击加载框外,加载框会dismiss
        dialog.setCancelable(true);//点击返回键,加载框会dismiss
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.75);
        window.setAttributes(lp);
        dialog.show();
    }

    //所有征集类型图片重置
    private void zhengjileixing_all_false() {
        // Puts the unselected image on all five category icons before one branch of
        // zhengji_yangshi marks its own.
        ivHx.setImageResource(R.mipmap.yuan);
        ivWg.setImageResource(R.mipmap.yuan);
        ivGjpm.setImageResource(R.mipmap.yuan);
        ivGh.setImageResource(R.mipmap.yuan);
        ivJg.setImageResource(R.mipmap.yuan);
    }

    //活动回调区域
    @SuppressLint("LongLogTag")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 188 is handled, so a cancelled pick leaves selectList
        // and the grid unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        Log.e("waa", "" + images.size());
                        // An empty result also changes nothing. A non-empty result replaces
                        // selectList as a whole rather than adding to it, then rebuilds the grid.
                        if (images.size() > 0) {
                            selectList.clear();
                            selectList.addAll(images);
                            loadAdapter(selectList);
                            Log.e("waa", "" + selectList.get(0).getPath());
                        }
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a fresh three-column grid with vertical scrolling turned off and a new adapter over
     * paths; each call replaces the previous adapter.
     */
    private void loadAdapter(List<LocalMedia> paths) {

        GridLayoutManager layoutManager = new GridLayoutManager(MyZhengjiActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPic.setLayoutManager(layoutManager);
        final ZhengjiYvlantuAdapter yvlantuAdapter = new ZhengjiYvlantuAdapter(MyZhengjiActivity.this, paths);
        rvPic.setAdapter(yvlantuAdapter);

        // Callback codes: parentPos 1 removes the image at childPos, and parentPos 2 moves that
        // image to the front while keeping the others in order. Both change selectList and then
        // refresh this adapter.
        yvlantuAdapter.zhengji_tu(new IOnclickListener() {
            @Override
            public void setonClilk(int parentPos, int childPos) {
                // After a removal, if the first image was the one removed, the path of the new
                // first image is logged.
                if (parentPos == 1) {
                    selectList.remove(childPos);
                    yvlantuAdapter.notifyDataSetChanged();
                    if(selectList.size() >= 1){
                        if (childPos == 0) {
                            int i = selectList.get(0).getPath().lastIndexOf('/');
                            int j = selectList.get(0).getPath().lastIndexOf('.');
                            Log.e("waa", "主图path：" + selectList.get(0).getPath());
                        }
                    }
                }
                // Example: with A, B, C and childPos 2, list_zt is [C], list_qt is [A, B], and
                // selectList becomes C, A, B. The upload order, and so the order of names in ylt,
                // follows.
                if (parentPos == 2) {
                    List<LocalMedia> list_zt = new ArrayList<>();
                    list_zt.add(selectList.get(childPos));
                    selectList.remove(childPos);
                    List<LocalMedia> list_qt = new ArrayList<>();
                    list_qt.addAll(selectList);
                    List<LocalMedia> list_total = new ArrayList<>();
                    selectList.clear();
                    selectList.addAll(list_zt);
                    selectList.addAll(list_qt);
                    yvlantuAdapter.notifyDataSetChanged();
                    int i = selectList.get(0).getPath().lastIndexOf('/');
                    int j = selectList.get(0).getPath().lastIndexOf('.');
                    Log.e("waa", "主图path：" + selectList.get(0).getPath());
                }
            }
        });
    }
}
