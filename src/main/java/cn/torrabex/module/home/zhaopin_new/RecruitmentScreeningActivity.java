/*
 * Shows a two-level pick list loaded from the server: top-level entries (list_zy) and their child
 * entries (list_zy_mx), each drawn in a three-column grid, and returns the names the user marked.
 * onCreate first parses the comma-joined names saved by a previous confirm into zyfl1/zyfl2, then
 * calls data(), so the response handler can re-mark those names once the lists arrive. Selection
 * lives in each bean's B flag. The second grid shows only list_zy_xuanze, which holds the children
 * whose getFl1id equals the ID of a marked top-level entry. Confirm writes the marked names back
 * to shared preferences and puts them in the result Intent.
 */
package cn.torrabex.module.home.zhaopin_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.ZpProfessional2Adapter;
import cn.torrabex.adapter.ZpProfessionalAdapter;
import cn.torrabex.bean.ZpCsBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//招聘 - 筛选列表
public class RecruitmentScreeningActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_zhuanye)
    RecyclerView rvZhuanye;
    @BindView(R.id.ll_zhuanye_mingxi)
    LinearLayout llZhuanyeMingxi;
    @BindView(R.id.rv_zhuanye_mingxi)
    RecyclerView rvZhuanyeMingxi;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.network_error_view) // 网络出错  界面
            RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;  // 加载圆圈

    ZpProfessionalAdapter zpProfessionalAdapter; // 专业
    ZpProfessional2Adapter zpProfessional2Adapter; // 专业明细

    List<ZpCsBean.LyBean> list_ly = new ArrayList<>();
    List<ZpCsBean.Zyfl1Bean> list_zy = new ArrayList<>(); // 专业
    List<ZpCsBean.Zyfl2Bean> list_zy_mx = new ArrayList<>(); // 专业明细
    /**
     * Holds the same objects as list_zy_mx, not copies, so toggling a flag in the second grid also
     * changes the matching entry in list_zy_mx.
     */
    List<ZpCsBean.Zyfl2Bean> list_zy_xuanze = new ArrayList<>(); // 选择后的 专业明细

    /**
     * Read while the object is constructed; each value is a comma-joined list of names written by
     * the confirm branch of onClick, or "" after a confirm with nothing marked.
     */
    String s_zyfl1 = SharedPreferenceUtil.getStringData("zp_list_zy"); // 专业1
    String s_zyfl2 = SharedPreferenceUtil.getStringData("zp_list_zy2"); // 专业2

    List<String> zyfl1 = new ArrayList<>();
    List<String> zyfl2 = new ArrayList<>();

    /**
     * Passed as the result code to setResult when the user confirms.
     */
    public static final int REQUESTCOZWMENU = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_screening);
        ButterKnife.bind(this);

        tvName.setText("专业明细");

        // Splitting "" gives one empty element, so the check below turns a saved "" into an empty
        // list; "A,B" becomes [A, B].
        String[] arr2 = s_zyfl1.split(",");
        for (int i=0;i<arr2.length;i++){
            zyfl1.add(arr2[i]);
        }
        if (zyfl1.size() == 1 && "".equals(zyfl1.get(0))){
            zyfl1.clear();
        }
        String[] arr6 = s_zyfl2.split(",");
        for (int i=0;i<arr6.length;i++){
            zyfl2.add(arr6[i]);
        }
        if (zyfl2.size() == 1 && "".equals(zyfl2.get(0))){
            zyfl2.clear();
        }
        Log.e("waa","s_zyfl1："+s_zyfl1+",   s_zyfl2："+s_zyfl2);

        data();
    }

    private void data() {
        Map<String,String> map = new HashMap<>();
        map.put("cs","石家庄");
        OkHttpUtils.post()
                .params(map)
                .url("https://www.recruit-app.example/app/newdata/jobs/getClass.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--筛选列表：" + e);
                        networkErrorView.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progress.setVisibility(View.GONE);
                        networkErrorView.setVisibility(View.GONE);

                        // Logs a long body in 3000-character slices so each log call stays short;
                        // a 7000-character body is logged at offsets 0, 3000 and 6000, and the
                        // last slice holds 1000 characters.
                        if (response.length() > 3000){
                            for (int i = 0; i<response.length();i+=3000){
                                if (i + 3000<response.length()) {
                                    Log.e("waa" + i, response.substring(i, i + 3000));
                                }else {
                                    Log.e("waa"+i,response.substring(i,response.length()));
                                }
                            }
                        }else {
                            Log.e("waa","筛选列表:"+response);
                        }

                        ZpCsBean zpCsBean = new Gson().fromJson(response,ZpCsBean.class);

                        // Fills the lists the adapters are about to wrap, so the adapters built
                        // below and the restore loops that follow share these instances.
                        list_zy.addAll(zpCsBean.getZyfl1());
                        list_zy_mx.addAll(zpCsBean.getZyfl2());

                        // Before any saved selection is applied, the second grid defaults to the
                        // children of the first top-level entry.
                        for (int i = 0; i<list_zy_mx.size();i++){
                            if (list_zy.get(0).getID() == list_zy_mx.get(i).getFl1id()){
                                list_zy_xuanze.add(list_zy_mx.get(i));
                            }
                        }
                        lingyv();
                        // 专业
                        zhuanye();
                        // 专业明细
                        zhuanye_mingxi();

                        // 专业选择1
                        if (zyfl1.size()>0){
                            // Marks every top-level entry whose name equals a saved name; if two
                            // entries share a name, both are marked.
                            for (int i = 0; i<zyfl1.size();i++){
                                for (int j = 0; j<list_zy.size();j++){
                                    if (zyfl1.get(i).equals(list_zy.get(j).getName())){
                                        list_zy.get(j).setB(true);
                                    }
                                }
                            }
                        }
                        // 专业选择2
                        if (zyfl2.size()>0){
                            // Rebuilds the second grid from scratch. It adds the children of each
                            // marked top-level entry in list_zy order and marks the children whose
                            // name was saved. This runs only when saved child names exist;
                            // otherwise the default children from above stay in place.
                            list_zy_xuanze.clear();
                            for (int i = 0; i<list_zy.size();i++){
                                for (int j = 0; j<list_zy_mx.size();j++){
                                    if (list_zy.get(i).isB() && list_zy.get(i).getID() == list_zy_mx.get(j).getFl1id()){
                                        if (zyfl2.contains(list_zy_mx.get(j).getName())){
                                            list_zy_mx.get(j).setB(true);
                                        }
                                        list_zy_xuanze.add(list_zy_mx.get(j));
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void lingyv() {
    }

    // 专业
    private void zhuanye() {
        // Three columns; nested scrolling is turned off so the grid scrolls with its parent.
        rvZhuanye.setLayoutManager(new GridLayoutManager(this,3));
        rvZhuanye.setNestedScrollingEnabled(false);
        zpProfessionalAdapter = new ZpProfessionalAdapter(this,list_zy);
        rvZhuanye.setAdapter(zpProfessionalAdapter);
        zpProfessionalAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {

                // Counts unmarked entries only when the tapped entry is about to be marked. If
                // every entry is unmarked, this tap is the first selection, so the default
                // children of the first entry are dropped before the tapped entry's children are
                // added. Example: 5 entries, none marked, so the count is 5 and the list is
                // cleared.
                int uncheckedCount = 0;
                if (!list_zy.get(position).isB()){
                    // 全部未选中时清空专业明细
                    for (int i = 0; i<list_zy.size(); i++){
                        if (!list_zy.get(i).isB()){
                            uncheckedCount++;
                        }
                    }
                    Log.e("waa","选中的数量："+uncheckedCount);
                    if (uncheckedCount == list_zy.size()){
                        list_zy_xuanze.clear();
                    }
                }

                // Matches are collected first and removed afterwards, because removing by index
                // inside the scan would shift later items and skip some of them.
                List<ZpCsBean.Zyfl2Bean> delete_list = new ArrayList<>();

                // Unmarking removes that entry's children from the second grid. The children's own
                // flags are left unchanged.
                if (list_zy.get(position).isB()){ // 取消选中
                    list_zy.get(position).setB(false);
                    for (int i = 0; i<list_zy_xuanze.size();i++){
                        if (list_zy.get(position).getID() == list_zy_xuanze.get(i).getFl1id()){
                            delete_list.add(list_zy_xuanze.get(i));
                        }
                    }
                    for (int i = 0; i<delete_list.size();i++){
                        list_zy_xuanze.remove(delete_list.get(i));
                    }
                }else { // 选中
                    // Marking appends all children with a matching parent ID to the end of the
                    // second grid.
                    list_zy.get(position).setB(true);
                    for (int i = 0; i<list_zy_mx.size(); i++){
                        if (list_zy.get(position).getID() == list_zy_mx.get(i).getFl1id()){
                            list_zy_xuanze.add(list_zy_mx.get(i));
                        }
                    }
                }

                // 计算选中的专业数量
                int zy_xz = 0;
                for (int i = 0;i<list_zy.size();i++){
                    if (list_zy.get(i).isB()){
                        zy_xz++;
                    }
                }

                Log.e("waa","选中的数量："+zy_xz);
                // Hides the child section when no top-level entry is marked and shows it
                // otherwise.
                if (zy_xz == 0){
                    llZhuanyeMingxi.setVisibility(View.GONE);
                }else {
                    llZhuanyeMingxi.setVisibility(View.VISIBLE);
                }

                // list_zy_xuanze  选择后的 专业明细
                Log.e("waa",""+list_zy_xuanze.size());

                // Both adapters are refreshed because a tap can change the flags in list_zy and
                // the contents of list_zy_xuanze.
                zpProfessionalAdapter.notifyDataSetChanged();
                zpProfessional2Adapter.notifyDataSetChanged();
            }
        });
    }

    // 专业明细
    private void zhuanye_mingxi() {
        rvZhuanyeMingxi.setLayoutManager(new GridLayoutManager(this,3));
        rvZhuanyeMingxi.setNestedScrollingEnabled(false);
        zpProfessional2Adapter = new ZpProfessional2Adapter(this,list_zy_xuanze);
        rvZhuanyeMingxi.setAdapter(zpProfessional2Adapter);
        zpProfessional2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Flips the flag on the tapped child; the list's membership does not change.
                if (list_zy_xuanze.get(position).isB()){
                    list_zy_xuanze.get(position).setB(false);
                }else {
                    list_zy_xuanze.get(position).setB(true);
                }
                zpProfessional2Adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.network_error_view,R.id.tv_chongzhi, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view: // 网络出错  界面
                // Shows the spinner, then calls data() again on a new thread after a 1.5-second
                // pause.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            data();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_chongzhi: // 重置
                // Reset clears every flag and sets the second grid back to the first entry's
                // children, the same state as a fresh load.
                for (int i = 0; i<list_ly.size();i++){
                    list_ly.get(i).setB(false);
                }
                for (int i = 0; i<list_zy.size();i++){
                    list_zy.get(i).setB(false);
                }
                list_zy_xuanze.clear();
                for (int i = 0; i<list_zy_mx.size();i++){
                    list_zy_mx.get(i).setB(false);
                    if (list_zy.get(0).getID() == list_zy_mx.get(i).getFl1id()){
                        list_zy_xuanze.add(list_zy_mx.get(i));
                    }
                }
                // The adapters exist only after a successful response, so a reset tapped earlier
                // skips the refresh.
                if (zpProfessionalAdapter != null && zpProfessional2Adapter != null) {
                    zpProfessionalAdapter.notifyDataSetChanged();
                    zpProfessional2Adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_queding: // 确定
                // These local lists hide the fields of the same name. They hold only the marked
                // top-level names and the marked children currently in the second grid.
                List<String> zyfl1 = new ArrayList<>();
                List<String> zyfl2 = new ArrayList<>();

                for (int i = 0; i<list_zy.size();i++){
                    if (list_zy.get(i).isB()){
                        zyfl1.add(list_zy.get(i).getName());
                    }
                }
                for (int i = 0; i<list_zy_xuanze.size();i++){
                    if (list_zy_xuanze.get(i).isB()){
                        zyfl2.add(list_zy_xuanze.get(i).getName());
                    }
                }
                // Joins names with commas, e.g. [A, B] gives "A,B"; onCreate splits this format
                // back into a list.
                String s_zyfl1 = TextUtils.join(",", zyfl1);
                String s_zyfl2 = TextUtils.join(",", zyfl2);
                if (zyfl1.size() == 0){
                    SharedPreferenceUtil.SaveData("zp_list_zy","");
                }else {
                    SharedPreferenceUtil.SaveData("zp_list_zy",s_zyfl1);
                }
                if (zyfl2.size() == 0){
                    SharedPreferenceUtil.SaveData("zp_list_zy2","");
                }else {
                    SharedPreferenceUtil.SaveData("zp_list_zy2",s_zyfl2);
                }
                Log.e("waa","   s_zyfl1："+s_zyfl1+",   s_zyfl2："+s_zyfl2);


                Intent intent = new Intent();
                // The casts hold because both lists were created as ArrayList just above.
                intent.putStringArrayListExtra("zyfl1", (ArrayList<String>) zyfl1);
                intent.putStringArrayListExtra("zyfl2", (ArrayList<String>) zyfl2);
                setResult(REQUESTCOZWMENU, intent);
                finish();
                break;
        }
    }
}
