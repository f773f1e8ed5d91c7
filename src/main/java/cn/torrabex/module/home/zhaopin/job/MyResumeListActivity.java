/*
 * Shows the user's resumes, fetched by uid. From here the user can create a resume, set one as
 * default, refresh it, set its visibility, or toggle a row's check flag. Server actions go through
 * operate, which posts uid, jlbh and gkzt. On a state of OK it shows a toast and reloads the whole
 * list; otherwise it shows the server's explain text. Creating goes through
 * CreateNewResumeActivity and reloads only when that page returns result code 100.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.adapter.ResumeListAdapter;
import cn.torrabex.bean.ResumeListBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的简历：简历列表，新建、设为默认、刷新、设置公开状态
 */
public class MyResumeListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used both as the request code and as the result code expected back from
     * CreateNewResumeActivity.
     */
    private static final int REQUESTCODECREATE_RESUME = 100;//创建新简历
    private ImageView mIvBack;
    private TextView mTvName;
    private TextView mTvRight;
    private RecyclerView mRvResume;
    /**
     * Read once when the activity is constructed, not on each load.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    ResumeListBean resumeListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resume_list);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mRvResume = (RecyclerView) findViewById(R.id.rv_resume);
        mRvResume.setLayoutManager(new LinearLayoutManager(this));
        mTvName.setText("我的简历");
        mTvRight.setText("新建简历");
        readResumeList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivityForResult(new Intent(this, CreateNewResumeActivity.class), REQUESTCODECREATE_RESUME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; a plain back press from the create page returns the canceled
        // result and skips the reload.
        if (requestCode == REQUESTCODECREATE_RESUME && resultCode == REQUESTCODECREATE_RESUME) {
            readResumeList();
        }
    }

    private void readResumeList() {
        OkHttpUtils.post().addParams("uid", uid).url(DataManager.readResumeListUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The bean is replaced on every load and the callbacks below read it by position,
                // so they see the latest list.
                resumeListBean = new Gson().fromJson(response, ResumeListBean.class);
                ResumeListAdapter adapter = new ResumeListAdapter(MyResumeListActivity.this, resumeListBean);
                adapter.setOnClilk(new ITeamWorkImpl() {
                    @Override
                    public void onTeanWorkListener(int position, String type) {
                        String jlbh = resumeListBean.getJson().get(position).getJlbh();
                        // type is the label of the action tapped in the row; any other label does
                        // nothing.
                        if (type.equals("设置默认")) {
                            // Default and refresh pass no visibility, so gkzt is posted as an
                            // empty string.
                            operate(DataManager.defaultSettingUrl, jlbh, null);
                        } else if (type.equals("刷新简历")) {
                            operate(DataManager.refreshResumeUrl, jlbh, null);
                        } else if (type.equals("设置状态")) {
                            selectState(jlbh);
                        }
                    }

                    @Override
                    public void onBuyListener(int position) {
                        ResumeListBean.JsonBean bean = resumeListBean.getJson().get(position);
                        // Only toggles the local check flag and redraws; nothing is sent to the
                        // server.
                        bean.setCheck(!bean.isCheck());
                        mRvResume.getAdapter().notifyDataSetChanged();
                    }
                });
                mRvResume.setAdapter(adapter);
            }
        });
    }

    //公开状态：0 完全保密，1 对所有公开，2 对平台公开
    private void selectState(final String jlbh) {
        // The tapped index becomes gkzt, so the order here fixes the codes; for example, tapping
        // 对平台公开 (index 2) posts gkzt 2.
        new AlertDialog.Builder(this).setItems(new String[]{"完全保密", "对所有公开", "对平台公开"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                operate(DataManager.publicSettingsUrl, jlbh, String.valueOf(which));
            }
        }).show();
    }

    private void operate(String url, String jlbh, String gkzt) {
        // A null gkzt becomes an empty string, so all three parameters are posted for every
        // action.
        OkHttpUtils.post().addParams("uid", uid).addParams("jlbh", jlbh).addParams("gkzt", gkzt == null ? "" : gkzt)
                .url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject json = JSON.parseObject(response);
                // On OK the list is reloaded so that flags such as the default resume show the
                // server's state.
                if (json.getString("state").equals("OK")) {
                    ToastUtils.show(MyResumeListActivity.this, "设置成功");
                    readResumeList();
                } else {
                    ToastUtils.show(MyResumeListActivity.this, json.getString("explain"));
                }
            }
        });
    }
}
