/*
 * Drives a "mine" screen that shows the app's version name, reflects login state and turns taps on
 * its rows into activity launches. Login state comes from two places. onResume reads the stored
 * "userName" from SharedPreferenceUtil each time the fragment returns, and an EventBus
 * subscription updates the nickname and button when a MyBean is posted. Most rows check the stored
 * name first; when it is empty they show a dialog offering the login screen instead of opening
 * their target. The login button also serves as logout, depending on its current label.
 */
package cn.torrabex.fragment.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.bean.MyBean;
import cn.torrabex.module.gwc.CourseCenterActivity;
import cn.torrabex.module.gwc.YhqActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.module.mine.MyCollectActivity;
import cn.torrabex.module.mine.SettingActivity;
import cn.torrabex.module.mine.TaskCenterActivity;
import cn.torrabex.module.mine.gz.XxmGzListActivity;
import cn.torrabex.module.mine.load.MyLoadActivity;
import cn.torrabex.module.mine.sc.MyScActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinekFragment extends Fragment {
    @BindView(R.id.iv_mine_touxiang)
    ImageView ivMineTouxiang;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.iv_my_order)
    ImageView ivMyOrder;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.iv_wdxz)
    ImageView ivWdxz;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_my_sc)
    RelativeLayout rlMySc;
    @BindView(R.id.rl_yhq)
    RelativeLayout rlYhq;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_myload)
    RelativeLayout rlMyload;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.ll_minefragment)
    LinearLayout llMinefragment;
    @BindView(R.id.tv_ver_code)
    TextView tvVerCode;
    /**
     * The button's label is the login state that the click handler reads: "立即登录" (log in now)
     * means logged out, and any other text means logged in.
     */
    @BindView(R.id.login)
    Button login;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    private int sequence = 1;
    @Nullable
    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root element are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, view);
        //版本号
        try {
            // If the package lookup fails, the exception only prints a stack trace and the version
            // text keeps whatever the layout gives it.
            tvVerCode.setText("当前版本 V" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered here and unregistered in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so these two calls must stay paired with the view
        // lifecycle.
        EventBus.getDefault().register(this);
        return view;
    }

    //获取版本名
    private String getVersionName() throws Exception {
        // Reads the versionName of this app's own package; flags of 0 ask for no extra package
        // details.
        PackageManager packageManager = getContext().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * Delivered on the main thread so the views can be changed directly. An empty userName leaves
     * the screen unchanged, so a logout is never shown through this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBean myBean) {  //定义一个public类型的方法，并且添加@Subscribe注解
        if (!myBean.userName.equals("")) {
            tvNicheng.setText(myBean.userName);
            login.setText("退出登录");
        }
    }

    /**
     * Re-read from preferences before each use rather than relied on between calls.
     */
    String useName;
    int userId;
    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a login or logout done in another activity shows when
        // the user comes back. The empty string is the logged-out marker used throughout this
        // class.
        useName = SharedPreferenceUtil.getStringData("userName");
        Log.e("waa", "MinekonResume:" + useName);
        if (!useName.equals("")) {
            tvNicheng.setText(useName);
            login.setText("退出登录");
        } else {
            tvNicheng.setText("");
            login.setText("立即登录");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the unregister that follows stops later events from reaching
        // onEvent, which would write to them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);//解除订阅
    }

    /**
     * Nine ids share this one handler, and rl_my_gz has no bound field of its own. Every branch
     * except login and rl_setting checks the stored userName before opening its screen.
     */
    @OnClick({R.id.rl_my_gz, R.id.rl_my_order, R.id.rl_my_sc, R.id.rl_myload, R.id.rl_rwzx, R.id.rl_setting, R.id.rl_yhq, R.id.rl_zj, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Example: with the label "立即登录" the tap goes straight to LoginActivity. With
                // "退出登录" (log out) it clears userId, userName and userPhone to empty strings,
                // resets the label and nickname, and then also opens LoginActivity.
                if (login.getText().equals("立即登录")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    login.setText("立即登录");
                    // Storing empty strings is what makes onResume and the row checks below treat
                    // the user as logged out.
                    SharedPreferenceUtil.SaveData("userId", "");
                    SharedPreferenceUtil.SaveData("userName", "");
                    SharedPreferenceUtil.SaveData("userPhone", "");
                    tvNicheng.setText("");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_my_gz:
                // Each gated row repeats this pattern: it reads the name fresh and, if it is
                // empty, shows CommomDialog with "请先登录!" (please log in first) under the title
                // "提示" (notice).
                useName = SharedPreferenceUtil.getStringData("userName");
                if (useName.equals("")) {
                    new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirm opens LoginActivity and dismisses the dialog from
                            // this listener; other outcomes get no handling here.
                            if (confirm) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    Intent intent = new Intent(getContext(), XxmGzListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_order:
                useName = SharedPreferenceUtil.getStringData("userName");
                if(useName.equals("")){
                    new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }else {
                    // When logged in, rl_my_order opens CourseCenterActivity.
                    Intent intent = new Intent(getContext(), CourseCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_sc:
                useName = SharedPreferenceUtil.getStringData("userName");
                if(useName.equals("")){
                    new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }else{
                    Intent intent = new Intent(getContext(), MyScActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_myload:
                useName = SharedPreferenceUtil.getStringData("userName");
                if(useName.equals("")){
                    new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }else {
                    Intent intent = new Intent(getContext(), MyLoadActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_rwzx:
                useName = SharedPreferenceUtil.getStringData("userName");
                if(useName.equals("")){
                    new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }else{
                    Intent intent = new Intent(getContext(), TaskCenterActivity.class);
                    startActivity(intent);
                }
                break;
            // Settings is the only row that opens without a login check.
            case R.id.rl_setting:
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_yhq:
                useName = SharedPreferenceUtil.getStringData("userName");
                if(useName.equals("")){
                    new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }else {
                    Intent intent1 = new Intent(getContext(), YhqActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_zj:
                useName = SharedPreferenceUtil.getStringData("userName");
                if(useName.equals("")){
                    new CommomDialog(getContext(), R.style.dialog, "请先登录!", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }else {
                    // rl_zj opens MyCollectActivity, while rl_my_sc above opens MyScActivity.
                    Intent intent2 = new Intent(getContext(), MyCollectActivity.class);
                    startActivity(intent2);
                }
                break;
        }
    }
}
