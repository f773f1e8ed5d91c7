/*
 * Shows the details of one job position identified by the bh extra. It lets the current user apply
 * for the position or, when arriving from an interview invitation, accept or reject the interview.
 * onCreate reads the extras, picks which button row is visible from act and state, then calls
 * getPositionInfo, which fills the views from the first record of the parsed response. The HTML
 * description is rendered on a background thread through imgGetter and handed back through
 * handler, so handler must exist before the request starts. onClick routes taps to the company
 * page, to setApply1, or to setAccept/setRefuse, and poorDay turns the update time into a relative
 * label.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.PositionInfoBean;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 展示职位详情界面
 */

public class PositionInformationActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvJobName;
    private TextView mTvUpdataTime;
    private TextView mTvMonthMoney;
    private TextView mTvPeopleNum;
    private TextView mTvXl;
    private TextView mTvGzjy;
    private TextView mTvAddress;
    private LinearLayout mLlOne;
    private TextView mTvHtmlContent;
    private TextView mTvLxr;
    private LinearLayout mLlLxr;
    private TextView mTvLxdh;
    private LinearLayout mLlLxdh;
    private TextView mTvLxyx;
    private LinearLayout mLlLxyx;
    private TextView mTvLxdz;
    private LinearLayout mLlLxdz;
    private LinearLayout mLlGszzzw;
    private RelativeLayout mRlOpeanCompany;
    private ProgressBar mProgress;
    private TextView mTvFldy;
    private TextView mTvTd;
    /**
     * Position number from the bh extra; it is the key sent by getPositionInfo and the bhlist
     * value sent by setApply1.
     */
    String bh;
    /**
     * Holds the last parsed detail response; it stays null until getPositionInfo gets a response.
     */
    PositionInfoBean bean;
    /**
     * Any non-empty act hides the apply label and its row in onCreate, so the screen offers no
     * apply action.
     */
    String act;
    String state;
    /**
     * Sent as the id parameter by setAccept and setRefuse.
     */
    String zwid;
    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the UI thread; the
     * HTML rendering in getPositionInfo depends on this.
     */
    Handler handler;
    /**
     * Company id passed unchanged to CompanyInfoActivity by both company entries.
     */
    String qyuid;
    private TextView mTvJjms;
    private TextView mTvTyms;
    /**
     * Accept/reject row; it is shown and hidden opposite to mRlLjtd.
     */
    private LinearLayout mRlTyJj;
    /**
     * Row holding the apply label mTvTd.
     */
    private RelativeLayout mRlLjtd;
    //当前登录用户的id
    String uid = SharedPreferenceUtil.getStringData("userId");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_information);
        // initView must run before the extras are handled, because that code changes the
        // visibility and text of the views it looks up.
        initView();
        // Must be created before getPositionInfo is called below, since the HTML rendering posts
        // its result to it.
        handler =new Handler();
        //接收传过来的bh值
        Bundle bundle =getIntent().getExtras();
        // Without extras no request is made and every view keeps its layout default.
        if (bundle != null) {
            bh =bundle.getString("bh");
            qyuid =bundle.getString("qyuid");
            act =bundle.getString("act");
            state =bundle.getString("state");
            zwid=bundle.getString("zwid");
            if (!TextUtils.isEmpty(act)){
                mTvTd.setVisibility(View.GONE);
                mRlLjtd.setVisibility(View.GONE);
            }

            // '未处理' (not yet handled) shows the accept/reject row. The other two matched values
            // show the apply row with the state text as its label. Any other value leaves the
            // layout defaults.
            if (!TextUtils.isEmpty(state)){
                if (state.equals("未处理")){
                    mRlLjtd.setVisibility(View.GONE);
                    mRlTyJj.setVisibility(View.VISIBLE);
                }else if (state.equals("已接受面试")){
                    mRlLjtd.setVisibility(View.VISIBLE);
                    mRlTyJj.setVisibility(View.GONE);
                    mTvTd.setText("已接受面试");
                }else if (state.equals("已拒接面试")){
                    mRlLjtd.setVisibility(View.VISIBLE);
                    mRlTyJj.setVisibility(View.GONE);
                    mTvTd.setText("已拒接面试");
                }
            }
            // The details are requested whatever act and state hold, as long as extras exist.
            getPositionInfo(bh);
        }

    }

    /**
     * Looks up every view once. It registers this activity as the click listener for back, both
     * company entries, the apply label and the accept/reject buttons, which are the ids handled in
     * onClick.
     */
    private void initView() {

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvJobName = (TextView) findViewById(R.id.tv_job_name);
        mTvUpdataTime = (TextView) findViewById(R.id.tv_updata_time);
        mTvMonthMoney = (TextView) findViewById(R.id.tv_month_money);
        mTvPeopleNum = (TextView) findViewById(R.id.tv_people_num);
        mTvXl = (TextView) findViewById(R.id.tv_xl);
        mTvGzjy = (TextView) findViewById(R.id.tv_gzjy);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mLlOne = (LinearLayout) findViewById(R.id.ll_one);
        mTvHtmlContent = (TextView) findViewById(R.id.tv_html_content);
        mTvLxr = (TextView) findViewById(R.id.tv_lxr);
        mLlLxr = (LinearLayout) findViewById(R.id.ll_lxr);
        mTvLxdh = (TextView) findViewById(R.id.tv_lxdh);
        mLlLxdh = (LinearLayout) findViewById(R.id.ll_lxdh);
        mTvLxyx = (TextView) findViewById(R.id.tv_lxyx);
        mLlLxyx = (LinearLayout) findViewById(R.id.ll_lxyx);
        mTvLxdz = (TextView) findViewById(R.id.tv_lxdz);
        mLlLxdz = (LinearLayout) findViewById(R.id.ll_lxdz);
        mLlGszzzw = (LinearLayout) findViewById(R.id.ll_gszzzw);
        mLlGszzzw.setOnClickListener(this);
        mRlOpeanCompany = (RelativeLayout) findViewById(R.id.rl_opean_company);
        mRlOpeanCompany.setOnClickListener(this);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTvFldy = (TextView) findViewById(R.id.tv_fldy);
        mTvTd = (TextView) findViewById(R.id.tv_td);
        mTvTd.setOnClickListener(this);
        mRlLjtd = (RelativeLayout) findViewById(R.id.rl_litd);
        mTvName.setText("职位详情");
        //添加接受拒绝按钮
        mTvJjms = (TextView) findViewById(R.id.tv_jjms);
        mTvJjms.setOnClickListener(this);
        mTvTyms = (TextView) findViewById(R.id.tv_tyms);
        mTvTyms.setOnClickListener(this);

        mRlTyJj=(LinearLayout) findViewById(R.id.rl_ty_jj);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both company entries open CompanyInfoActivity with the same qyuid and differ only in
            // the stype extra: 'job' here, 'company' in the next case.
            case R.id.ll_gszzzw:
                Intent intent = new Intent(this,CompanyInfoActivity.class);
                Bundle bundle =new Bundle();
                bundle.putString("stype","job");
                bundle.putString("qyuid",qyuid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case  R.id.rl_opean_company: //此处点击后，应该是进入企业信息页面
                Intent intent1 = new Intent(this,CompanyInfoActivity.class);
                Bundle bundle1 =new Bundle();
                bundle1.putString("stype","company");
                bundle1.putString("qyuid",qyuid);
                intent1.putExtras(bundle1);
                startActivity(intent1);

                break;

            // The screen switches to the handled state and the toast appears before the request
            // finishes. setRefuse's onError swaps the rows back, so the user can choose again.
            case R.id.tv_jjms: //拒绝面试
                mRlLjtd.setVisibility(View.VISIBLE);
                mRlTyJj.setVisibility(View.GONE);
                mTvTd.setText("已拒绝面试");
                setRefuse(uid,zwid);
                ToastUtils.show(this,"已拒绝面试邀请");
                break;

            // Same order as rejecting: the views change first, then setAccept sends the request,
            // and its onError restores the accept/reject row.
            case R.id.tv_tyms:  //同意面试
                mRlLjtd.setVisibility(View.VISIBLE);
                mRlTyJj.setVisibility(View.GONE);
                mTvTd.setText("已接受面试");
                setAccept(uid,zwid);
                ToastUtils.show(this,"已接受面试邀请");
                break;
            case R.id.tv_td:
                //检测是否已经投递过该职位
                if (!mTvTd.getText().equals("已投递")){
                    setApply1(bh,uid);
                }
                break;
        }
    }

    /**
     * 拒绝面试发送
     * @param uid
     * @param id
     */
    private void setRefuse(String uid,String id) {
        // Posts the user id and position id. The response body is ignored, so only a transport
        // error changes the screen.
        Map<String,String> map =new HashMap<>();
        map.put("uid",uid);
        map.put("id",id);
        OkHttpUtils.post().params(map)
                .url("https://www.jobsite.example/jobApi/setRefuse.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Brings back the accept/reject row so the choice can be made again.
                        mRlLjtd.setVisibility(View.GONE);
                        mRlTyJj.setVisibility(View.VISIBLE);
                        ToastUtils.show(PositionInformationActivity.this,"拒绝面试失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int i) {

                    }
                });
    }private void setAccept(String uid,String id) {
        // Same request shape as setRefuse, with the accept endpoint. A successful response is
        // ignored.
        Map<String,String> map =new HashMap<>();
        map.put("uid",uid);
        map.put("id",id);
        OkHttpUtils.post().params(map)
                .url("https://www.jobsite.example/jobApi/setAccept.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRlLjtd.setVisibility(View.GONE);
                        mRlTyJj.setVisibility(View.VISIBLE);
                        ToastUtils.show(PositionInformationActivity.this,"接受面试失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int i) {

                    }
                });
    }

    /**
     * 投递简历
     */
    private void setApply1(String bhlist, String uid) {
        // bhlist carries the single position number passed from onClick.
        Map<String, String> params = new HashMap<String, String>();
        params.put("bhlist", bhlist);
        params.put("uid", uid);
        Log.e("waa","bhlist:"+bhlist);
        OkHttpUtils.post()
                .params(params)
                .url("https://www.jobsite.example/jobApi/setApply1.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport errors are only logged and the user sees no message.
                Log.e("waa","--投递简历："+e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa","***投递简历："+response);
                //解析返回的json并显示
                JSONObject jsonObject = JSON.parseObject(response);
                String state = jsonObject.getString("state");
                // On OK the label changes to applied, which also stops later taps in onClick from
                // sending again.
                if (state.equals("OK")) {
                    ToastUtils.show(PositionInformationActivity.this, "投递成功");
                    mTvTd.setText("已投递");
                }
                if (state.equals("error")) {
                    String explain = jsonObject.getString("explain");
                    // Only this exact explain text opens the confirm dialog that offers to write a
                    // resume. Any other error explanation gives no feedback.
                    if (explain.equals("该字符串未被识别为有效的 DateTime。")) {
                        new CommomDialog(PositionInformationActivity.this, R.style.dialog, "暂无简历，是否去编写简历？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Confirm opens MyResumeListActivity; either choice closes the
                                // dialog.
                                if (confirm) {
                                    //跳转到我的简历界面
                                    Intent intent = new Intent(PositionInformationActivity.this, MyResumeListActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
                    }

                }

            }
        });
    }

    /**
     * 获取职位信息详情的OkHttp请求
     *
     */
    private void getPositionInfo(String bh) {
        // The progress bar is shown before the request and hidden first in both callbacks.
        mProgress.setVisibility(View.VISIBLE);
        Log.e("waa","bh:"+bh);
        OkHttpUtils.post()
                .addParams("bh",bh)
                .url("https://www.jobsite.example/jobApi/getPositionInfo.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mProgress.setVisibility(View.GONE);
                ToastUtils.show(PositionInformationActivity.this, "获取职位信息失败");
            }

            @Override
            public void onResponse(String response, int id) {
                mProgress.setVisibility(View.GONE);
                // Gson maps the whole body onto PositionInfoBean. Views are filled only when state
                // is OK and the json list is non-empty, and only the first entry is used.
                bean = new Gson().fromJson(response, PositionInfoBean.class);
                //解析json中的数据并显示
                Log.e("waa","获取职位信息详情:"+response);
                //获取状态码
                if (bean.getState().equals("OK")) {
                    if (bean.getJson().size()>0){
                        mTvJobName.setText(bean.getJson().get(0).getZwmc());   //职位名称
                        mTvMonthMoney.setText(bean.getJson().get(0).getGzdy());  //工资大约
                        mTvPeopleNum.setText("招"+bean.getJson().get(0).getZprs()+"人"); //招聘人数
                        mTvXl.setText(bean.getJson().get(0).getXl());   //学历
                        mTvAddress.setText(bean.getJson().get(0).getProvince()+"·"+bean.getJson().get(0).getCity()+"·"+bean.getJson().get(0).getQx()); //获取地区
                        //是否已经投递
                        String td = bean.getJson().get(0).getTd(); //已经投递为0
                        if (td.equals("0")){
                            mTvTd.setText("已投递");
                        }

                        //加一个判断联系人如果没有则隐藏控件
                        if (TextUtils.isEmpty( bean.getJson().get(0).getLxr())){
                            mLlLxr.setVisibility(View.GONE);  //隐藏联系人的控件
                        }else{
                            mLlLxr.setVisibility(View.VISIBLE);
                            mTvLxr.setText(bean.getJson().get(0).getLxr());   //联系人
                        }
                        mTvLxdh.setText(bean.getJson().get(0).getLxdh()); //联系电话
                        mTvLxyx.setText(bean.getJson().get(0).getLxyx()); //联系邮箱
                        mTvLxdz.setText(bean.getJson().get(0).getLxdz1()); //联系地址
                        //公司分类标签的展示
                        if (TextUtils.isEmpty(bean.getJson().get(0).getGsfl())) {
                            mTvFldy.setVisibility(View.GONE);  //隐藏
                        } else {
                            mTvFldy.setVisibility(View.VISIBLE);
                            mTvFldy.setText(bean.getJson().get(0).getGsfl());
                        }
                        // gxsj must contain a space between the date and the time, because poorDay
                        // cuts the date part at the first space.
                        String gxsj = bean.getJson().get(0).getGxsj();
                        mTvUpdataTime.setText(poorDay(gxsj));  //计算更新时间

                        String htmlContent = bean.getJson().get(0).getZwms();
                        //异步加载
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Spanned text = Html.fromHtml(htmlContent, imgGetter, null);
                                // Views may only be touched on the UI thread, so the rendered text
                                // goes back through handler.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTvHtmlContent.setText(text);  //职位内容
                                    }
                                });
                            }
                        }).start();

                    }



                }
            }
        });
    }

    /**
     * Called by Html.fromHtml once for each img tag, with the tag's src as source.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            try {
                url = new URL(source);
                // Downloads the whole image on the calling thread. Any exception, such as a
                // malformed source or a failed connection, gives null for that image.
                drawable = Drawable.createFromStream(url.openStream(), "img");
            } catch (Exception e) {
                return null;
            }
            if (drawable == null) {
                return null;
            }
            // Html draws the image at the drawable's bounds. Without setBounds they stay empty and
            // the image would not appear; here it uses the image's natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    /**
     * 根据更新时间计算显示的相对日期
     * @param gxsj 更新时间
     */
    private String poorDay(String gxsj) {
        // Expects gxsj as a four-digit year, a one- or two-digit month and day separated by '/',
        // then a space and a time. Same month: a gap of 0 to 3 days gives a relative word.
        // Previous month of the same year: month-end tables apply. Other cases in the same year
        // show month/day, and other years show the full date part.
        String txtContent = "";   //最后显示的时间

        //得到当前时间的年月日时分秒
        Calendar c2 = Calendar.getInstance();
        int year = c2.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to compare it with the month text.
        int month = c2.get(Calendar.MONTH) + 1;
        int day = c2.get(Calendar.DAY_OF_MONTH);
        int hour = c2.get(Calendar.HOUR_OF_DAY);
        int minute = c2.get(Calendar.MINUTE);
        int second = c2.get(Calendar.SECOND);
        //具体接口报文日期已有的年月日
        String gxsj_yrd_d = gxsj.substring(0, gxsj.indexOf(" "));

        String date = gxsj_yrd_d;   //原始的时间
        // Fixed positions rely on a four-digit year followed by '/': the month runs from index 5
        // to the last '/'.
        String str_year = gxsj.substring(0, 4);       //获取年
        String str_month = gxsj.substring(5, gxsj.lastIndexOf("/"));   //获取月
        // From index 5 to the end of the date part; for 'YYYY/5/7' this is '5/7'.
        String str_date = gxsj.substring(5, date.length());  //获取月和日
        String str_day = "";
        // The day's start index follows from the length. 8 is 'YYYY/M/d' (index 7). 9 is
        // 'YYYY/M/dd' (index 7) or 'YYYY/MM/d' (index 8), told apart by the month length. 10 is
        // 'YYYY/MM/dd' (index 8). Other lengths leave str_day empty, and parseInt then throws
        // NumberFormatException in the same-month branch.
        if (date.length() == 9){
            if (str_month.length()==1){
                str_day = gxsj.substring(7, date.length());
            }else{
                str_day = gxsj.substring(8, date.length());
            }
        }else if (date.length() == 10){
                str_day = gxsj.substring(8, date.length());
        }else if (date.length() == 8){
            str_day = gxsj.substring(7, date.length());
        }

        // A different year skips every relative label and shows the full date part.
        if (year == Integer.parseInt(str_year)) {  //判断是否是当年
            int j = month - Integer.parseInt(str_month);
            if (j == 0) {          //判断是否是同个月
                // Example: today is day 9 and the update day is 7, so kk is 2 and the label is
                // '前天' (day before yesterday). Gaps above 3, or negative gaps, fall to month/day.
                int kk = day - Integer.parseInt(str_day);
                if (kk == 0) {
                    txtContent = "今天";
                } else if (kk == 1) {
                    txtContent = "昨天";
                } else if (kk == 2) {
                    txtContent = "前天";
                }else if (kk == 3) {
                    txtContent = "3天前";
                }  else {
                    txtContent = str_date;
                }
            } else if (j == 1){    //再判断是否是上月
                    // These months have 31 days. Example: updated on day 30 of month 5 and today
                    // is day 2 of month 6, a gap of 3 days, so the label is '3天前' (3 days ago).
                    if (str_month.equals("1") || str_month.equals("3") || str_month.equals("5") || str_month.equals("7") || str_month.equals("8") || str_month.equals("10") || str_month.equals("12")) {  //31天
                        if (str_day.equals("31")) {  //刚好全部都有31天
                            if (day == 1)
                                txtContent = "昨天";
                            else if (day == 2)
                                txtContent = "前天";
                            else if (day == 3)
                                txtContent = "3天前";
                            else {
                                txtContent = str_date;
                            }
                        }else if (str_day.equals("30")) {    //用来区别最后一天
                            if (day == 1)
                                txtContent = "前天";
                            else if (day == 2)
                                txtContent = "3天前";
                            else {
                                txtContent = str_date;
                            }
                        }else if (str_day.equals("29")) {
                            if (day == 1)
                                txtContent = "3天前";
                            else {
                                txtContent = str_date;
                            }
                        }else {
                            txtContent = str_date;
                        }
                    } else {
                        // All other months, February included, are counted as 30 days, so each
                        // case here sits one day below its counterpart in the 31-day table.
                        if (str_day.equals("30")) {  //其余月份按30天计算
                            if (day == 1)
                                txtContent = "昨天";
                            else if (day == 2)
                                txtContent = "前天";
                            else if (day == 3)
                                txtContent = "3天前";
                            else {
                                txtContent = str_date;
                            }
                        }else if (str_day.equals("29")) {  //用来区别最后一天
                            if (day == 1)
                                txtContent = "前天";
                            else if (day == 2)
                                txtContent = "3天前";
                            else {
                                txtContent = str_date;
                            }
                        }else if (str_day.equals("28")) {
                            if (day == 1)
                                txtContent = "3天前";
                            else {
                                txtContent = str_date;
                            }
                        }else {
                            txtContent = str_date;
                        }
                    }
            } else {
                // Two or more months back in the same year shows month/day.
                txtContent = str_date;
            }
        }else{
                txtContent = date;   //最后显示的时间
        }
        return  txtContent;
    }

}
