/*
 * Builds the screen for sending an interview invitation, or for editing one when the extras carry
 * a non-empty misnshi_id. onCreate copies the extras into fields and views, starts a position-list
 * request that fills two parallel lists, and builds the date picker. The position dialog and the
 * time-slot dialog write zwbh, time and upOrDown, which send() reads later. send() checks the form
 * fields in a fixed order and then the phone format, and only then calls setInvitation. On a reply
 * whose state is "OK", setInvitation returns pos as the activity result and finishes.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.DialogRvAdapter;
import cn.torrabex.bean.RecruitmentListBean;
import cn.torrabex.bean.SendInterviewInviteBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.CustomDatePicker;
import cn.torrabex.utils.DateFormatUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

// 发送面试邀请
public class SendInvitationActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private TextView mTvAddMszw;
    private TextView mTvMsDate;
    private TextView mTvMsTime;
    /**
     * Built once in initDatePicker, which onCreate calls. The date row's click handler calls show
     * on it directly.
     */
    private CustomDatePicker mDatePicker;
    private EditText mEtLxr;
    private EditText mEtLxdh;
    private EditText mEtZysx;

    private TextView mEtMsName;
    private TextView mTvSendMs;
    private TextView mTvName;
    private TextView mTvJiuShi;
    private TextView mTvShiShiyi;
    private TextView mTvShiyiShier;
    private TextView mTvShisiShiwu;
    private TextView mTvShiwuShiliu;
    private TextView mTvShiliuShiqi;
    private TextView mTvShiqiShiba;
    private TextView mTvCancle;
    private TextView mTvOk;

    /**
     * Slot label such as "9:00 - 10:00". Only the hour-range cases in onClick set it, or
     * mianshi_shijian in edit mode. send() will not post while it is empty.
     */
    private String time;


    String jobName;
    String name;
    /**
     * Decides the request form in send(). If it is non-empty, the request carries this id with
     * blank jlbh and zwbh. If it is empty, id goes as "0" together with jlbh and zwbh.
     */
    String id;
    String jlbh;
    /**
     * Position number sent with the invitation. The position dialog sets it from zwbhList at the
     * tapped index, and edit mode sets it from mianshi_zhiwei_bianhao.
     */
    String zwbh;

    /**
     * Half-day label, "上午" or "下午", set together with time. send() needs both to be non-empty.
     */
    private String upOrDown;
    private LayoutInflater inflater;
    private android.app.AlertDialog.Builder builder;
    private android.app.AlertDialog dialog;
    private View layout;
    private RecyclerView mRvDialog;
    private DialogRvAdapter dialogRvAdapter;
    private View inflate;
    /**
     * Time-slot dialog. selectTime replaces it on every call, and onClick dismisses whichever
     * instance is current.
     */
    private Dialog bottomDialog;
    RecruitmentListBean bean;
    /**
     * Empty means no jobName arrived, so tapping the position row opens the picker. "1" keeps the
     * row fixed to jobName.
     */
    String state = "";
    /**
     * Read once, when the activity object is constructed. It is sent as uid in both the
     * position-list and invitation requests.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * zwList and zwbhList are filled in the same loop, so index i in one matches index i in the
     * other. The position dialog depends on that pairing.
     */
    List<String> zwList = new ArrayList<>();
    List<String> zwbhList = new ArrayList<>();
    /**
     * Saved contact name and phone, read at construction. initView uses them only to prefill the
     * contact fields when they are non-empty.
     */
    private String zplxr = SharedPreferenceUtil.getStringData("zplxr");
    private String zplxdh = SharedPreferenceUtil.getStringData("zplxdh");
    private RelativeLayout mRlMszw;
    private EditText mTvMsdd;
    String misnshi_id;

    String mianshi_zhiwei;
    String mianshi_didian;
    String mianshi_riqi;
    String mianshi_shijian;
    String mianshi_lianxiren;
    String mianshi_lianxi_dianhua;
    String mianshi_beizhu;

    String mianshi_zhiwei_bianhao;
    String mianshi_shihou;
    /**
     * Not used on this screen beyond being handed back in the result bundle after a successful
     * send.
     */
    String pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_invitation);
        Bundle bundle = getIntent().getExtras();
        // Must run before the bundle block, because that block writes text into the views initView
        // looks up.
        initView();
        if (bundle != null) {

            name = bundle.getString("name");
            jobName = bundle.getString("jobName");
            id = bundle.getString("id");
            jlbh = bundle.getString("jlbh");

            pos = bundle.getString("pos");
            // Default title. The edit-mode branch below replaces it.
            mTvName.setText("邀请面试");

            mEtMsName.setText(name);
            // A supplied job name is shown and locks the position row. Without one, the row stays
            // tappable so a position can be picked.
            if (TextUtils.isEmpty(jobName)) {
                state = "";
            } else {
                state = "1";
                mTvAddMszw.setText(jobName);
            }


            misnshi_id = bundle.getString("misnshi_id");
            mianshi_zhiwei = bundle.getString("mianshi_zhiwei");
            mianshi_didian = bundle.getString("mianshi_didian");
            mianshi_riqi = bundle.getString("mianshi_riqi");
            mianshi_shijian = bundle.getString("mianshi_shijian");
            mianshi_lianxiren = bundle.getString("mianshi_lianxiren");
            mianshi_lianxi_dianhua = bundle.getString("mianshi_lianxi_dianhua");
            mianshi_beizhu = bundle.getString("mianshi_beizhu");
            mianshi_zhiwei_bianhao = bundle.getString("mianshi_zhiwei_bianhao");
            mianshi_shihou = bundle.getString("mianshi_shihou");
            Log.e("waa", "misnshi_id:" + misnshi_id);
            // Edit mode: every form field is refilled from the extras, overwriting today's date
            // and the saved contact defaults set in initView.
            if (!TextUtils.isEmpty(misnshi_id)) {

                mTvName.setText("修改面试");
                mEtMsName.setText(name);
                mTvAddMszw.setText(mianshi_zhiwei);
                mTvMsdd.setText(mianshi_didian);
                mTvMsDate.setText(mianshi_riqi);
                mTvMsTime.setText(mianshi_shijian);
                mEtLxr.setText(mianshi_lianxiren);
                mEtLxdh.setText(mianshi_lianxi_dianhua);
                mEtZysx.setText(mianshi_beizhu);
                // Copying these back into the fields lets send() pass its time check without
                // re-picking a slot, and reuses the earlier position number.
                time = mianshi_shijian;
                zwbh = mianshi_zhiwei_bianhao;
                upOrDown = mianshi_shihou;

            }
        }
        // Sends t as "0". The empty s and page are left out of the request entirely, because
        // recruitmentList adds only non-empty values.
        recruitmentList(uid, "0", "", "");
        initDatePicker();

    }


    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAddMszw = (TextView) findViewById(R.id.tv_add_mszw);
        mTvAddMszw.setOnClickListener(this);
        mTvMsDate = (TextView) findViewById(R.id.tv_ms_date);
        mTvMsDate.setOnClickListener(this);
        mTvMsTime = (TextView) findViewById(R.id.tv_ms_time);
        mTvMsTime.setOnClickListener(this);
        mEtLxr = (EditText) findViewById(R.id.et_lxr);
        mEtLxdh = (EditText) findViewById(R.id.et_lxdh);
        mEtZysx = (EditText) findViewById(R.id.et_zysx);
        // Today's date is the default, e.g. "2024-05-01" style yyyy-MM-dd. Edit mode may overwrite
        // it later in onCreate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        mTvMsDate.setText(sdf.format(date));
        mEtMsName = (TextView) findViewById(R.id.et_ms_name);
        mTvMsdd = (EditText) findViewById(R.id.tv_msdd);
        mTvSendMs = (TextView) findViewById(R.id.tv_send_ms);
        mTvSendMs.setOnClickListener(this);

        if (!TextUtils.isEmpty(zplxr)) {
            mEtLxr.setText(zplxr);
        }
        if (!TextUtils.isEmpty(zplxdh)) {
            mEtLxdh.setText(zplxdh);
        }

    }

    @Override
    public void onClick(View v) {
        // Handles taps both from this layout and from the time-slot dialog, because selectTime
        // registers this activity as the listener for the dialog's views.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_mszw:
                //判断传过来的数据中是否包含面试职位
                if (TextUtils.isEmpty(state)) {
                    //添加面试职位
                    viewMszw();
                }

                break;
            case R.id.tv_ms_date:
                // Opens the picker at today if the label is empty, otherwise at the date already
                // shown.
                if (TextUtils.isEmpty(mTvMsDate.getText().toString())) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = new Date(System.currentTimeMillis());
                    //默认显示今天
                    mDatePicker.show(simpleDateFormat.format(date));
                } else {
                    mDatePicker.show(mTvMsDate.getText().toString());
                }

                break;
            case R.id.tv_ms_time:
                //弹出选择面试时间
                selectTime();
                break;
            // Cancel and OK in the time dialog only close it. time and upOrDown keep whatever they
            // held before.
            case R.id.tv_cancle:
                bottomDialog.dismiss();
                break;
            case R.id.tv_ok:
                bottomDialog.dismiss();
                break;
            // Each hour-range case sets the visible label and also time and upOrDown. For example,
            // this tap yields time "9:00 - 10:00" and upOrDown "上午", which send() then passes as
            // jidian and sxw.
            case R.id.tv_jiu_shi:
                bottomDialog.dismiss();
                mTvMsTime.setText("9:00 - 10:00");
                upOrDown = "上午";
                time = "9:00 - 10:00";
                break;
            case R.id.tv_pm_ok:
                bottomDialog.dismiss();
                break;
            case R.id.tv_pm_cancle:
                bottomDialog.dismiss();
                break;
            case R.id.tv_shi_shiyi:
                bottomDialog.dismiss();
                mTvMsTime.setText("10:00 - 11:00");
                upOrDown = "上午";
                time = "10:00 - 11:00";
                break;
            case R.id.tv_shiyi_shier:
                bottomDialog.dismiss();
                mTvMsTime.setText("11:00 - 12:00");
                upOrDown = "上午";
                time = "11:00 - 12:00";
                break;
            case R.id.tv_shisi_shiwu:
                bottomDialog.dismiss();
                mTvMsTime.setText("14:00 - 15:00");
                upOrDown = "下午";
                time = "14:00 - 15:00";
                break;
            case R.id.tv_shiwu_shiliu:
                bottomDialog.dismiss();
                mTvMsTime.setText("15:00 - 16:00");
                upOrDown = "下午";
                time = "15:00 - 16:00";
                break;
            case R.id.tv_shiliu_shiqi:
                bottomDialog.dismiss();
                mTvMsTime.setText("16:00 - 17:00");
                upOrDown = "下午";
                time = "16:00 - 17:00";
                break;
            case R.id.tv_shiqi_shiba:
                bottomDialog.dismiss();
                mTvMsTime.setText("17:00 - 18:00");
                upOrDown = "下午";
                time = "17:00 - 18:00";
                break;
            // These half-hour cases change only the label. send() reads time and upOrDown, which
            // these cases leave as they were.
            case R.id.tv_pm_yi:
                bottomDialog.dismiss();
                mTvMsTime.setText("13:00");
                break;
            case R.id.tv_pm_yisan:
                bottomDialog.dismiss();
                mTvMsTime.setText("13:30");
                break;
            case R.id.tv_pm_er:
                bottomDialog.dismiss();
                mTvMsTime.setText("14:00");
                break;
            case R.id.tv_pm_ersan:
                bottomDialog.dismiss();
                mTvMsTime.setText("14:30");
                break;
            case R.id.tv_pm_san:
                bottomDialog.dismiss();
                mTvMsTime.setText("15:00");
                break;
            case R.id.tv_pm_sansan:
                bottomDialog.dismiss();
                mTvMsTime.setText("15:30");
                break;

            case R.id.tv_pm_si:
                bottomDialog.dismiss();
                mTvMsTime.setText("16:00");
                break;
            case R.id.tv_pm_sisan:
                bottomDialog.dismiss();
                mTvMsTime.setText("16:30");
                break;
            case R.id.tv_pm_wu:
                bottomDialog.dismiss();
                mTvMsTime.setText("17:00");
                break;
            case R.id.tv_pm_wusan:
                bottomDialog.dismiss();
                mTvMsTime.setText("17:30");
                break;
            case R.id.tv_send_ms:
                //点击发送面试邀请
                send();
                break;

        }
    }


    /*
     *
     * 职位列表
     * */
    private void recruitmentList(String uid, String t, String s, String page) {
        // Each optional value goes into the form only when it is non-empty. For example, ("u",
        // "0", "", "") posts just uid and t.
        Map map = new HashMap<>();
        map.put("uid", uid);
        if (!TextUtils.isEmpty(t)) map.put("t", t);
        if (!TextUtils.isEmpty(s)) map.put("s", s);
        if (!TextUtils.isEmpty(page)) map.put("page", page);
        // onError is empty. A failed request leaves both lists empty, so the position dialog would
        // show no rows.
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/recruitment/PositionList.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The parsed entries are appended, not replacing earlier ones. The name and number
                // of each entry go to the same index in the two lists.
                bean = new Gson().fromJson(response, RecruitmentListBean.class);
                for (int i = 0; i < bean.getJson().size(); i++) {
                    zwList.add(bean.getJson().get(i).getZwmc());
                    zwbhList.add(bean.getJson().get(i).getZwbh());
                }
            }
        });
    }

    /*
     *
     * 选择时间
     * */
    private void selectTime() {
        // A fresh dialog and view are built on each call. The slot views are re-bound so their
        // taps reach onClick.
        bottomDialog = new Dialog(this, R.style.MyDialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_ms_time, null);
        mTvJiuShi = (TextView) inflate.findViewById(R.id.tv_jiu_shi);
        mTvShiShiyi = (TextView) inflate.findViewById(R.id.tv_shi_shiyi);
        mTvShiyiShier = (TextView) inflate.findViewById(R.id.tv_shiyi_shier);
        mTvShisiShiwu = (TextView) inflate.findViewById(R.id.tv_shisi_shiwu);
        mTvShiwuShiliu = (TextView) inflate.findViewById(R.id.tv_shiwu_shiliu);
        mTvShiliuShiqi = (TextView) inflate.findViewById(R.id.tv_shiliu_shiqi);
        mTvShiqiShiba = (TextView) inflate.findViewById(R.id.tv_shiqi_shiba);
        mTvCancle = (TextView) inflate.findViewById(R.id.tv_cancle);
        mTvOk = (TextView) inflate.findViewById(R.id.tv_ok);
        mTvJiuShi.setOnClickListener(this);
        mTvShiShiyi.setOnClickListener(this);
        mTvShiyiShier.setOnClickListener(this);
        mTvShisiShiwu.setOnClickListener(this);
        mTvShiwuShiliu.setOnClickListener(this);
        mTvShiliuShiqi.setOnClickListener(this);
        mTvShiqiShiba.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        bottomDialog.setContentView(inflate);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT. The sheet spans the
        // full width at the bottom and is as tall as its content.
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);
        bottomDialog.show();
    }

    /**
     * 选择面试日期
     */
    private void initDatePicker() {

        // Selectable range runs from the current moment to 3000-12-12, so past dates cannot be
        // picked.
        long beginTimestamp = System.currentTimeMillis();
        long endTimestamp = DateFormatUtils.str2Long("3000-12-12", false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The picked timestamp is turned back into text by DateFormatUtils.long2Str. That
                // text is what send() later posts as mssj.
                mTvMsDate.setText(DateFormatUtils.long2Str(timestamp, false));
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

    /*
     *   添加面试职位
     *
     *   */
    private void viewMszw() {


        // The dialog is shown first and then filled. The adapter reads zwList as it is at this
        // moment.
        builder = new android.app.AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.dialog_recycler, null);
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();

        mRvDialog = (RecyclerView) layout.findViewById(R.id.rv_dialog);
        dialogRvAdapter = new DialogRvAdapter(this, zwList);
        mRvDialog.setAdapter(dialogRvAdapter);
        mRvDialog.setLayoutManager(new LinearLayoutManager(this));
        dialogRvAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The same position indexes both parallel lists. For example, tapping row 2 shows
                // zwList[2] and stores zwbhList[2] as zwbh.
                mTvAddMszw.setText(zwList.get(position));
                dialog.dismiss();
                zwbh = zwbhList.get(position);
            }
        });
    }


    /*
     *   点击发送面试
     *   1、判断上面面试地址 联系人 联系电话 是否已填写 未填写不能发送 填写完毕发送成功后弹出Toast
     *   2、判断传过来的id是否为空 如果id不为空 就用id去请求接口 id为空就用jlbh去请求
     *
     **/
    private void send() {


        // Checks run in a fixed order: address, contact, phone, then time slot. Only the first
        // missing item is reported, one toast per tap.
        if (TextUtils.isEmpty(this.mTvMsdd.getText().toString())) {

            ToastUtils.show(SendInvitationActivity.this, "请先填写面试地点");

        } else if (TextUtils.isEmpty(this.mEtLxr.getText().toString())) {

            ToastUtils.show(SendInvitationActivity.this, "请先填写联系人");

        } else if (TextUtils.isEmpty(this.mEtLxdh.getText().toString())) {

            ToastUtils.show(SendInvitationActivity.this, "请先填写联系电话");

        } else if (TextUtils.isEmpty(time) || TextUtils.isEmpty(upOrDown)) {

            ToastUtils.show(SendInvitationActivity.this, "请先选择面试时间");

        } else {

            // Used as the notes when the notes field is left blank.
            String zysx = "如有纸质版简历请带上";

            String phoneNume = this.mEtLxdh.getText().toString();
            if (!TextUtils.isEmpty(this.mEtZysx.getText().toString())) {
                zysx = this.mEtZysx.getText().toString();
            }


            // A failed format check only shows a toast. No request is made.
            if (!isPhoneNumberValid(phoneNume)) {
                ToastUtils.show(SendInvitationActivity.this, "联系电话格式不正确");
            } else {
                // Example: with id empty and jlbh "J1", the call posts id "0", jlbh "J1" and the
                // current zwbh. With id "7", it posts id "7" with jlbh and zwbh both "".
                if (TextUtils.isEmpty(id)) {
                    setInvitation(uid, "0", jlbh, this.mTvMsDate.getText().toString(), upOrDown, time, this.mTvMsdd.getText().toString(), mEtLxr.getText().toString(), mEtLxdh.getText().toString(), zysx, zwbh);
                } else {
                    setInvitation(uid, id, "", this.mTvMsDate.getText().toString(), upOrDown, time, this.mTvMsdd.getText().toString(), mEtLxr.getText().toString(), mEtLxdh.getText().toString(), zysx, "");
                }
            }

        }


    }

    /*
     *
     * 面试邀请
     * */
    private void setInvitation(String uid, String id, String jlbh, String mssj, String sxw, String jidian, String msdd, String lxr, String lxdh, String zysx, String zwbh) {

        // Every argument goes into the form, including empty ones.
        Log.e("zzh","id:"+id);
        Map map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("jlbh", jlbh);
        map.put("mssj", mssj);
        map.put("sxw", sxw);
        map.put("jidian", jidian);
        map.put("msdd", msdd);
        map.put("lxr", lxr);
        map.put("lxdh", lxdh);
        map.put("zysx", zysx);
        map.put("zwbh", zwbh);
        // The JSONObject is built only to log the parameters. The request itself posts the map as
        // form fields.
        JSONObject json = new JSONObject(map);
        Log.e("waa","请求参数："+json);
        // onError is empty, so a network failure gives no feedback and the screen stays open.
        OkHttpUtils.post().params(map).url("https://www.jobsite.example/jobApi/setInvitation.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                SendInterviewInviteBean sendInterviewInviteBean = new Gson().fromJson(response, SendInterviewInviteBean.class);
                // Any state other than "OK" leads to the failure toast.
                if (sendInterviewInviteBean.getState().equals("OK")) {
                    Log.e("waa", "发送面试邀请:" + response);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("pos", pos);
                    intent.putExtras(bundle);
                    // 设置结果，并进行传送
                    setResult(REQUESTCODE_MSYQ, intent);
                    finish();
                    ToastUtils.show(SendInvitationActivity.this, "已发送面试邀请");
                } else {
                    ToastUtils.show(SendInvitationActivity.this, "已发失败，请重试");
                }
            }
        });
    }

    /**
     * 判断手机号码
     */
    public static boolean isMobileNum(String number) {

        // Requires exactly 11 digits: a 1, then one of 3, 5, 7 or 8, then nine more digits. For
        // example, "13812345678" passes. Empty input returns false without running the pattern.
        String num = "[1][3578]\\d{9}";
        return TextUtils.isEmpty(number) ? false : number.matches(num);
    }

    /**
     * 判断是否是固定电话
     */
    public static boolean IsTelephone(String str) {
        // Requires a leading 0, then "10", "2x-" or any three digits, then an optional hyphen,
        // then 7 or 8 digits. For example, "010-12345678" passes as 0, 10, hyphen and 8 digits.
        String regex = "^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$";
        return Pattern.matches(regex, str);
    }

    //校验手机号或固定电话
    private static boolean isPhoneNumberValid(String phoneNumber) {
        boolean isValid = false;
        // Accepts either a mobile form (13, 15 with the third digit not 4, 14, 17 or 18, then 8
        // more digits) or the same landline form as IsTelephone. For example, "15912345678"
        // passes, while "15412345678" fails the mobile branch.
        String expression = "^((13[0-9])|(15[^4,\\D])|(14[0,1-9])|(18[0,1-9])|(17[0,1-9]))\\d{8}$||^0(10|2[0-5789]-|\\d{3})-?\\d{7,8}$";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);

        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }


    /**
     * Passed as the result code to setResult when an invitation succeeds.
     */
    private static final int REQUESTCODE_MSYQ = 666;

}
