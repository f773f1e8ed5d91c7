/*
 * Shows a form for one résumé's job-intention entry, prefills it from the server, lets the user
 * pick values in a city picker or in separate child activities, and posts the result back.
 * onCreate builds the views, then starts two independent requests: readEssentialInfo fills labels
 * and the net* code fields, and getCity builds the two-level city picker. Child screens return
 * through onActivityResult, which updates the visible label and, for some rows, the code field
 * sent to the server. The save button runs startAct, which checks four required values before
 * editJobintention posts them and, when the server answers with state OK, finishes with result
 * code REQUCESTCODE_JOB_INTENT.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import builder.OptionsPickerBuilder;

import cn.torrabex.R;
import cn.torrabex.bean.BasicInformationBean;
import cn.torrabex.bean.CityBean;
import cn.torrabex.bean.MoneyBean;
import cn.torrabex.impl.OnOptionsSelectChangeListener;
import cn.torrabex.impl.OnOptionsSelectListener;
import cn.torrabex.myview.OptionsPickerView;
import cn.torrabex.myview.Pickers;
import cn.torrabex.utils.KeyBoardUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description 编辑 添加求职意向
 */
public class AddEditJobintentionActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Used as the result code (not a request code) in setResult after a successful save, together
     * with the extra data=ok, so the opening screen sees this value rather than RESULT_OK.
     */
    private static final int REQUCESTCODE_JOB_INTENT = 0x1F4;

    /**
     * Null until a city response arrives and initOptionPicker runs; the rl_gzdd click tests it to
     * decide between showing the picker and fetching the cities again.
     */
    private OptionsPickerView pvOptions;

    /**
     * Second picker column: entry i holds the city names of province i of cityBean.getJson(), so
     * both lists must keep the same order for the picker's indexes to map back into cityBean.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private List<Pickers> list = new ArrayList<>();

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private TextView mTvAddGzdd;
    private RelativeLayout mRlGzdd;
    private TextView mTvAddZwfl;
    private RelativeLayout mRlZwfl;
    private EditText mEtZwmc;
    private TextView mEtXz;
    private RelativeLayout mRlXz;
    private TextView mTvAddGzlx;
    private RelativeLayout mRlGzlx;
    private TextView mTvAddHyly;
    private RelativeLayout mRlHyly;
    private TextView mTvAddDgsj;
    private RelativeLayout mRlDgsj;
    private TextView mTvAddZwpj;
    private RelativeLayout mRlZwpj;
    private EditText mTvAddGrbq;
    /**
     * Read once when the activity object is constructed; both values go into the prefill request
     * and the save request, so a change to the stored values only takes effect for a new activity
     * instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    String bh = SharedPreferenceUtil.getStringData("jlbh");

    /**
     * Kept from the last city response so the picker's select callback can turn wheel indexes back
     * into a city id and name.
     */
    CityBean cityBean;
    /**
     * Location code sent as dd; set either from the prefill (getQwcsdq) or by the picker as
     * c_<id>_<name>. While empty, startAct refuses to save.
     */
    String netCity;
    String netZnFl1;
    /**
     * Function code sent as zn; it comes from the prefill's getQwzwfl_gsh or from the znfl2 extra
     * of FunctionActivity, and is passed back into FunctionActivity as zn. While empty, startAct
     * refuses to save.
     */
    String netZnFl2;
    /**
     * Industry code sent as hyly; left out of the request when empty.
     */
    String netHyly;
    /**
     * dgsj and gzlx store the child results, but startAct sends the label text instead, so a
     * prefilled label is saved even when these fields stay null.
     */
    String dgsj;
    /**
     * Full evaluation text sent as zwpj; its label only shows a character count, so this field is
     * the sole holder of the text.
     */
    String zwpj;
    String gzlx;
    private String money;
    private static final int REQUECT_CODE_ZN = 100;
    private static final int REQUECT_CODE_HY = 101;
    private static final int REQUECT_CODE_PJ = 105;
    private static final int REQUECT_CODE_MONEY = 110;
    private static final int REQUECT_CODE_WORK_TYPE = 120;
    private static final int REQUECT_CODE_TIME = 121;
    MoneyBean moneyBean;
    BasicInformationBean informationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_jobintention);
        initView();
        // The prefill and the city fetch run in parallel; neither waits for the other, and the
        // form can be used before either returns.
        readEssentialInfo(uid, bh);
        getCity();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvAddGzdd = (TextView) findViewById(R.id.tv_add_gzdd);
        mRlGzdd = (RelativeLayout) findViewById(R.id.rl_gzdd);
        mRlGzdd.setOnClickListener(this);
        mTvAddZwfl = (TextView) findViewById(R.id.tv_add_zwfl);
        mRlZwfl = (RelativeLayout) findViewById(R.id.rl_zwfl);
        mRlZwfl.setOnClickListener(this);
        mEtZwmc = (EditText) findViewById(R.id.et_zwmc);
        mEtZwmc.setOnClickListener(this);
        mEtXz = (TextView) findViewById(R.id.et_xz);
        mRlXz = (RelativeLayout) findViewById(R.id.rl_xz);
        mRlXz.setOnClickListener(this);
        mTvAddGzlx = (TextView) findViewById(R.id.tv_add_gzlx);
        mRlGzlx = (RelativeLayout) findViewById(R.id.rl_gzlx);
        mRlGzlx.setOnClickListener(this);
        mTvAddHyly = (TextView) findViewById(R.id.tv_add_hyly);
        mRlHyly = (RelativeLayout) findViewById(R.id.rl_hyly);
        mRlHyly.setOnClickListener(this);
        mTvAddDgsj = (TextView) findViewById(R.id.tv_add_dgsj);
        mRlDgsj = (RelativeLayout) findViewById(R.id.rl_dgsj);
        mRlDgsj.setOnClickListener(this);
        mTvAddZwpj = (TextView) findViewById(R.id.tv_add_zwpj);
        mRlZwpj = (RelativeLayout) findViewById(R.id.rl_zwpj);
        mRlZwpj.setOnClickListener(this);
        mTvAddGrbq = (EditText) findViewById(R.id.tv_add_grbq);
        mTvAddGrbq.setOnClickListener(this);
        mTvName.setText("编辑求职意向");
        mTvRight.setVisibility(View.VISIBLE);
        // Both text inputs start non-focusable, so no keyboard appears on entry and a tap reaches
        // onClick instead of focusing; the et_zwmc and tv_add_grbq cases then make one of them
        // focusable and the other not.
        mTvAddGrbq.setFocusable(false);
        mTvAddGrbq.setFocusableInTouchMode(false);
        mEtZwmc.setFocusable(false);
        mEtZwmc.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //保存按钮
            case R.id.tv_right:
                startAct();
                break;
            //工作地点
            case R.id.rl_gzdd:
                // The picker exists only after a successful city response; a tap before then
                // starts a fresh fetch, and because initOptionPicker builds the picker without
                // showing it, a further tap is needed to open it.
                closeKeys();
                KeyBoardUtils.closeKeybord(mEtZwmc, this);
                KeyBoardUtils.closeKeybord(mTvAddGrbq, this);
                if (pvOptions != null) {
                    pvOptions.show();
                } else {
                    getCity();
                }
                break;
            //职能分类
            case R.id.rl_zwfl:
                Intent functionIntent = new Intent(this, FunctionActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current function code so the child screen receives the existing
                // choice; it is null while nothing has been chosen or prefilled.
                bundle.putString("zn", netZnFl2);
                functionIntent.putExtras(bundle);
                startActivityForResult(functionIntent, REQUECT_CODE_ZN);
                break;
            //职位名称
            case R.id.et_zwmc:
                KeyBoardUtils.openKeybord(mEtZwmc, this);
                // requestFocus only takes effect once the field is focusable again; the tag field
                // is then made non-focusable so at most one of the two inputs holds focus.
                mEtZwmc.setFocusableInTouchMode(true);
                mEtZwmc.setFocusable(true);
                mEtZwmc.requestFocus();

                mTvAddGrbq.setFocusable(false);
                mTvAddGrbq.setFocusableInTouchMode(false);
                break;
            //薪资
            case R.id.rl_xz:
                Intent moenyIntent = new Intent(this, MoneySelectActivity.class);
                startActivityForResult(moenyIntent, REQUECT_CODE_MONEY);
                break;
            //工作类型
            case R.id.rl_gzlx:
                Intent gzTypeIntent = new Intent(this, WorkTypeActivity.class);
                startActivityForResult(gzTypeIntent, REQUECT_CODE_WORK_TYPE);
                break;
            //行业领域
            case R.id.rl_hyly:
                Intent hylyIntent = new Intent(this, IndustryFieldActivity.class);
                startActivityForResult(hylyIntent, REQUECT_CODE_HY);
                break;
            //到岗时间
            case R.id.rl_dgsj:
                Intent dgsjIntent = new Intent(this, StartWorkTimeActivity.class);
                startActivityForResult(dgsjIntent, REQUECT_CODE_TIME);
                break;
            //职位评价
            case R.id.rl_zwpj:
                Intent intent = new Intent(this, WorkDescriptionActivity.class);
                // The existing text is passed only when present, so otherwise the child screen
                // gets no workDescrip extra.
                if (!TextUtils.isEmpty(zwpj)) {
                    intent.putExtra("workDescrip", zwpj);
                }
                startActivityForResult(intent, REQUECT_CODE_PJ);
                break;
            //个人标签
            case R.id.tv_add_grbq:
                // Same steps as the et_zwmc case with the two fields' roles swapped.
                KeyBoardUtils.openKeybord(mTvAddGrbq, this);
                mTvAddGrbq.setFocusableInTouchMode(true);
                mTvAddGrbq.setFocusable(true);
                mTvAddGrbq.requestFocus();

                mEtZwmc.setFocusable(false);
                mEtZwmc.setFocusableInTouchMode(false);
                break;
        }
    }

    private void closeKeys() {
        KeyBoardUtils.closeKeybord(mEtZwmc, this);
        KeyBoardUtils.closeKeybord(mTvAddGrbq, this);
    }

    /**
     * @Description  获取城市
     */
    private void getCity() {
        // A failed request only shows a toast; pvOptions stays null, so the next rl_gzdd tap tries
        // again.
        OkHttpUtils.get()
                .url("https://www.jobportal.example/jobApi/getCity.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(AddEditJobintentionActivity.this, "城市列表加载失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        cityBean = new Gson().fromJson(response, CityBean.class);
                        // Cleared before rebuilding so a repeated fetch replaces the second column
                        // instead of appending a duplicate set of city lists.
                        options2Items.clear();
                        for (int i = 0; i < cityBean.getJson().size(); i++) {
                            ArrayList<String> strings = new ArrayList<>();
                            for (int j = 0; j < cityBean.getJson().get(i).getCs().size(); j++) {
                                strings.add(cityBean.getJson().get(i).getCs().get(j).getCs());
                            }
                            options2Items.add(strings);
                        }
                        //选项选择器
                        initOptionPicker();
                    }
                });
    }

    /**
     * @Description 城市弹框
     */
    private void initOptionPicker() {
        //选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the province and options2 the city within it, the same
                // positions options2Items was built from; for example a city with id 12 named
                // Hangzhou sets netCity to c_12_Hangzhou.
                String address = cityBean.getJson().get(options1).getCs().get(options2).getCs();
                mTvAddGzdd.setText(address);
                netCity = "c_" + cityBean.getJson().get(options1).getCs().get(options2).getId() + "_" + cityBean.getJson().get(options1).getCs().get(options2).getCs();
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
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // Province objects from cityBean feed the first column and options2Items the second; the
        // wheels start on the first province's second city because of setSelectOptions(0, 1)
        // above.
        pvOptions.setPicker(cityBean.getJson(), options2Items);
    }

    /**
     * @Description  校验必填项后保存求职意向并返回
     */
    private void startAct() {
        // Checks run in this order and stop at the first gap with a single toast: location code,
        // function code, position text, salary text. Only when all four are non-empty is the
        // request sent.
        if (TextUtils.isEmpty(netCity)) {
            ToastUtils.show(this, "请添加期望工作地");
        } else if (TextUtils.isEmpty(netZnFl2)) {
            ToastUtils.show(this, "请添加职能");
        } else if (TextUtils.isEmpty(mEtZwmc.getText().toString())) {
            ToastUtils.show(this, "请添加期望职位");
        } else if (TextUtils.isEmpty(mEtXz.getText().toString())) {
            ToastUtils.show(this, "请添加期望薪资");
        } else {
            // Salary, work type, start time and tag are read from the visible labels, while
            // location, function and industry are sent from the code fields, since those labels
            // hold display names.
            editJobintention(uid, bh, mEtXz.getText().toString(), netCity, netZnFl2, mEtZwmc.getText().toString(),
                    netHyly, mTvAddGrbq.getText().toString(), zwpj, mTvAddDgsj.getText().toString(),
                    mTvAddGzlx.getText().toString());
        }
    }

    /**
     * @Description  编辑求职意向
     */
    private void editJobintention(String uid, String bh, String qwxz, String dd,
                                  String zn, String zw, String hyly, String gebq, String zwpj, String dgsj, String gzlx) {
        // uid, bh and the four required values are always put; the five optional ones are added
        // only when non-empty, so an empty value is left out of the request rather than sent
        // blank.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        map.put("qwxz", qwxz);
        map.put("dd", dd);
        map.put("zn", zn);
        map.put("zw", zw);
        if (!TextUtils.isEmpty(hyly)) {
            map.put("hyly", hyly);
        }
        if (!TextUtils.isEmpty(gebq)) {
            map.put("gebq", gebq);
        }
        if (!TextUtils.isEmpty(zwpj)) {
            map.put("zwpj", zwpj);
        }
        if (!TextUtils.isEmpty(dgsj)) {
            map.put("dgsj", dgsj);
        }
        if (!TextUtils.isEmpty(gzlx)) {
            map.put("gzlx", gzlx);
        }
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobportal.example/jobApi/resume/editJobintention.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(AddEditJobintentionActivity.this, "保存失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Anything other than state OK, including a missing state key, counts as
                        // failure and keeps the screen open with the user's input intact.
                        if (!"OK".equals(JSON.parseObject(response).getString("state"))) {
                            ToastUtils.show(AddEditJobintentionActivity.this, "保存失败，请重试");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("data", "ok");
                        // finish only runs on this success path, so the opening screen receives
                        // data=ok only after the server accepted the save.
                        setResult(REQUCESTCODE_JOB_INTENT, intent);
                        finish();
                    }
                });
    }

    /**
     * @Description 获取基本信息
     */
    private void readEssentialInfo(String uid, String bh) {
        // Asks the server for the current résumé values keyed by uid and bh; the error callback
        // does nothing, so a failed request leaves the form as it was.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bh", bh);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.jobportal.example/jobApi/resume/readEssentialInfo.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        informationBean = new Gson().fromJson(response, BasicInformationBean.class);
                        // Only the first element of the json list is read; each value overwrites
                        // its label and code only when non-empty, so a blank server value leaves
                        // whatever is already shown.
                        if (informationBean.getState().equals("OK")) {
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getQwcsdq_gsh())) {
                                //工作地点
                                mTvAddGzdd.setText(informationBean.getJson().get(0).getQwcsdq_gsh());
                                // The label shows the _gsh display text while netCity takes the
                                // plain code, which is what save sends as dd.
                                netCity = informationBean.getJson().get(0).getQwcsdq();
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getQwcszw())) {
                                //职能分类
                                mTvAddZwfl.setText(informationBean.getJson().get(0).getQwcszw());
                                // Label and code come from different getters here: getQwcszw for
                                // the text and getQwzwfl_gsh for the zn code.
                                netZnFl2 = informationBean.getJson().get(0).getQwzwfl_gsh();
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getQwzw())) {
                                //职位名称
                                mEtZwmc.setText(informationBean.getJson().get(0).getQwzw());
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getQwxz())) {
                                //薪资
                                mEtXz.setText(informationBean.getJson().get(0).getQwxz());
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getQwgzxz())) {
                                //工作性质
                                mTvAddGzlx.setText(informationBean.getJson().get(0).getQwgzxz());
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getQwhyly_gsh())) {
                                //行业领域
                                mTvAddHyly.setText(informationBean.getJson().get(0).getQwhyly_gsh());
                                netHyly = informationBean.getJson().get(0).getQwhyly().toString();
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getDgsj())) {
                                //到岗时间
                                mTvAddDgsj.setText(informationBean.getJson().get(0).getDgsj());
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getZwpj())) {
                                //职位评价
                                mTvAddZwpj.setText("已填写"+informationBean.getJson().get(0).getZwpj().length()+"字");
                                // The label shows only the character count of the text; the text
                                // itself is kept in zwpj so it can be resent and handed to
                                // WorkDescriptionActivity.
                                zwpj = informationBean.getJson().get(0).getZwpj().toString();
                            }
                            if (!TextUtils.isEmpty(informationBean.getJson().get(0).getGrbq())) {
                                //个人标签
                                mTvAddGrbq.setText(informationBean.getJson().get(0).getGrbq());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by request code alone; resultCode is never checked, so any non-null returned
        // Intent is applied whatever result code the child set.
        switch (requestCode) {
            //职能分类 返回
            case REQUECT_CODE_ZN:
                if (data != null) {
                    String result = data.getStringExtra("result");
                    netZnFl1 = data.getStringExtra("znfl1");
                    // netZnFl2 is replaced even when the extra is absent, which leaves it null so
                    // the next save asks for the function again, while the label changes only when
                    // result is non-empty.
                    netZnFl2 = data.getStringExtra("znfl2");
                    if (!TextUtils.isEmpty(result)) {
                        mTvAddZwfl.setText(data.getStringExtra("result"));
                    }
                }
                break;
            //行业领域 返回
            case REQUECT_CODE_HY:
                if (data != null) {
                    String hyly = data.getStringExtra("hyly");
                    // As with the function code, netHyly follows the extra even when it is absent,
                    // and the label changes only for a non-empty hyly.
                    netHyly = data.getStringExtra("netHyly");
                    if (!TextUtils.isEmpty(hyly)) {
                        mTvAddHyly.setText(hyly);
                    }
                }
                break;
            //职位评价 返回
            case REQUECT_CODE_PJ:
                if (data != null) {
                    zwpj = data.getStringExtra("nr");
                    // The count comes from the child's txtLenght extra, not from zwpj.length();
                    // for example nr of 30 characters with txtLenght 30 shows 已填写30字, while an
                    // empty nr blanks the label and clears zwpj.
                    String txtLength = data.getStringExtra("txtLenght");
                    if (!TextUtils.isEmpty(zwpj)) {
                        mTvAddZwpj.setText("已填写" + txtLength + "字");
                    } else {
                        mTvAddZwpj.setText("");
                    }
                }
                break;
            //薪资弹窗
            case REQUECT_CODE_MONEY:
                if (data != null) {
                    // The salary label is the only place save reads the salary from; an empty
                    // money extra leaves the earlier salary shown.
                    money = data.getStringExtra("money");
                    if (!TextUtils.isEmpty(money)) {
                        mEtXz.setText(money);
                    }
                }
                break;
            //工作类型 返回
            case REQUECT_CODE_WORK_TYPE:
                if (data != null) {
                    // The field follows the extra, but save reads the label, which changes only
                    // for a non-empty value.
                    gzlx = data.getStringExtra("gzlx");
                    if (!TextUtils.isEmpty(gzlx)) {
                        mTvAddGzlx.setText(gzlx);
                    }
                }
                break;
            //到岗时间 返回
            case REQUECT_CODE_TIME:
                if (data != null) {
                    // Same pattern as the work type: dgsj follows the extra, while save reads the
                    // label, which is updated only for a non-empty value.
                    dgsj = data.getStringExtra("dgsj");
                    if (!TextUtils.isEmpty(dgsj)) {
                        mTvAddDgsj.setText(dgsj);
                    }
                }
                break;
        }
    }


}
