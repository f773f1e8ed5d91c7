/*
 * Acts as a short-lived dispatcher. It reads a JSON string from the "jiguang" intent extra, parses
 * it with Gson into a ReceiverBean, and uses the bean's pdt value to pick which screen to open,
 * sometimes adding a flag, an id or a URL. Afterwards it finishes itself, so it does not stay in
 * the back stack. If the extra is missing, it closes without opening anything.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.torrabex.R;
import cn.torrabex.bean.ReceiverBean;
import cn.torrabex.module.home.zhaopin.company.BusinessCenterActivity;
import cn.torrabex.module.home.zhaopin.company.CertificationInfoActivity;
import cn.torrabex.module.home.zhaopin.company.ResumeMangerActivity;
import cn.torrabex.module.home.zhaopin.company.WorkManagementActivity;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;

public class ReceiverActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Runs the dispatch right after the layout is set. Both branches of jiguang() end in
        // finish(), so the layout is shown only until the activity closes.
        jiguang();
    }

    private void jiguang() {
        String jiguang_json = getIntent().getStringExtra("jiguang");



        Log.e("waa","推送："+jiguang_json);
        // Without the extra there is nothing to route, so the activity just closes.
        if (jiguang_json==null){
            finish();
        }else {
            //不为空，进行解析并跳转
            ReceiverBean receiverBean = new Gson().fromJson(jiguang_json, ReceiverBean.class);
            // Concatenating with an empty string turns pdt into text whatever its declared type,
            // so a numeric 3 and a string "3" both match below. A null pdt becomes "null" and
            // matches no branch.
            String pdt=""+receiverBean.getPdt();
            // The checks are separate ifs rather than else-ifs, but every value is distinct, so at
            // most one branch starts an activity. A value outside "0" to "16" opens nothing and
            // only finishes.
            if (pdt.equals("1")) {
                //购买工牌
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, BusinessCenterActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("2")) {
                //购买企业员工
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, BusinessCenterActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("3")) {
                //认证失败
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, CertificationInfoActivity.class);
                // Codes 3 and 4 both open CertificationInfoActivity and differ only in this type=2
                // extra.
                intent.putExtra("type",2);
                startActivity(intent);
            }
            if (pdt.equals("4")) {
                //认证成功
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, CertificationInfoActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("5")) {
                //企业审核成功
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, WorkManagementActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("6")) {
                //企业审核失败
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, WorkManagementActivity.class);
                // Codes 5 and 6 open the same screen and differ only by tuisong_type=2.
                intent.putExtra("tuisong_type",2);
                startActivity(intent);
            }
            if (pdt.equals("7")) {
                //查看简历(个人)
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, ResumeMangerActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("8")) {
                //个人邀请面试
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, ResumeMangerActivity.class);
                // Codes 8 and 9 build the same intent with ms_type=2, while code 7 opens the same
                // screen without it.
                intent.putExtra("ms_type",2);
                startActivity(intent);
            }
            if (pdt.equals("9")) {
                //个人简历审核失败
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, ResumeMangerActivity.class);
                intent.putExtra("ms_type",2);
                startActivity(intent);
            }
            if (pdt.equals("10")) {
                //个人修改简历成功
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, MyResumeListActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("11")) {
                //个人投递简历
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, ZPhomeActivity.class);
                // Codes 11 and 14 both open ZPhomeActivity with tuisong_type=2.
                intent.putExtra("tuisong_type",2);
                startActivity(intent);
            }
            if (pdt.equals("12")) {
                //查看谁看过我
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, WhoHasSeenMeActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("13")) {
                //个人投递简历(圈糕)
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, CompanyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("stype", "company");
                // The bean's id is handed over as qyuid together with stype "company". Codes 13
                // and 15 build identical intents.
                bundle.putString("qyuid", receiverBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
            if (pdt.equals("14")) {
                //用户投递简历
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, ZPhomeActivity.class);
                intent.putExtra("tuisong_type",2);
                startActivity(intent);
            }
            if (pdt.equals("15")) {
                //用户点赞企业
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, CompanyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("stype", "company");
                bundle.putString("qyuid", receiverBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
            if (pdt.equals("16")) {
                //面试邀请
                Log.e("waa","pdt:"+receiverBean.getPdt());
                Intent intent = new Intent(this, InterviewInvitationActivity.class);
                startActivity(intent);
            }
            if (pdt.equals("0")) {
                //通用消息
                Intent intent = new Intent(this, ReceiverWebViewActivity.class);
                // The bean's supplement field is forwarded as the "url" extra, and
                // ReceiverWebViewActivity loads it only when it is an http or https address.
                intent.putExtra("url",receiverBean.getSupplement());
                startActivity(intent);
            }
            // Finishing here, after startActivity, removes this dispatcher, so going back from the
            // opened screen does not return to it.
            finish();
        }
    }
}
