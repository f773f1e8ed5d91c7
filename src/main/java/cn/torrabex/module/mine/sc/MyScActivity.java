/*
 * Menu screen listing the user's collection categories: it sets the title and status bar color,
 * then each row click starts the matching collection activity without extras, and the back icon
 * finishes.
 */
package cn.torrabex.module.mine.sc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.utils.StatusBarUtils;

/**
 * 我的收藏
 */
public class MyScActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.tv_name)
    TextView tvName;//标题
    @BindView(R.id.iv_hx)
    ImageView ivHx;
    @BindView(R.id.iv_su)
    ImageView ivSu;
    @BindView(R.id.rl_su)
    RelativeLayout rlSu;//SU收藏
    @BindView(R.id.rl_jgxp)
    RelativeLayout rlJgxp;
    @BindView(R.id.rl_jzgf)
    RelativeLayout rlJzgf;
    @BindView(R.id.rl_hx)
    RelativeLayout rlHx;
    @BindView(R.id.rl_gjpm)
    RelativeLayout rlGjpm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sc);
        ButterKnife.bind(this);
        tvName.setText("我的收藏");
        //设置状态栏颜色
        StatusBarUtils.with(this)
                .setColor(this.getResources().getColor(R.color.top_lan)).init();
    }

    /**
     * Twelve view ids are bound for clicks; several, such as rl_rdwz and rl_wg, have no field
     * above but must still exist in activity_my_sc, since ButterKnife requires non-optional click
     * targets to be present.
     */
    @OnClick({R.id.iv_back, R.id.rl_su, R.id.rl_jgxp, R.id.rl_jzgf, R.id.rl_hx,
            R.id.rl_rdwz, R.id.rl_gjpm, R.id.rl_dftl, R.id.rl_gh,R.id.rl_xxm,R.id.rl_kc,R.id.rl_wg})
    public void onViewClicked(View view) {
        // Every id listed in the annotation has its own case, and each case except back only
        // starts one activity and leaves this screen on the back stack.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_su:
                startActivity(new Intent(MyScActivity.this, MySuScActivity.class));
                break;
            case R.id.rl_jgxp:
                startActivity(new Intent(MyScActivity.this, JgxpScActivity.class));
                break;
            case R.id.rl_jzgf:
                startActivity(new Intent(MyScActivity.this, MyJzgfScActivity.class));
                break;
            case R.id.rl_hx:
                startActivity(new Intent(MyScActivity.this, HxScActivity.class));
                break;
            case R.id.rl_rdwz:
                startActivity(new Intent(MyScActivity.this, MyRdwzScActivity.class));//热点文章
                break;
            case R.id.rl_gjpm:
                startActivity(new Intent(MyScActivity.this, GjpmScActivity.class));
                break;
            case R.id.rl_dftl:
                startActivity(new Intent(MyScActivity.this, MyDftlScActivity.class));
                break;
            case R.id.rl_gh:
                startActivity(new Intent(MyScActivity.this, MyGhScActivity.class));
                break;
            case R.id.rl_xxm:
                startActivity(new Intent(MyScActivity.this, MyXxmScActivity.class));
                break;
            case R.id.rl_kc:
                startActivity(new Intent(MyScActivity.this, MyKcScActivity.class));
                break;
            case R.id.rl_wg:
                startActivity(new Intent(MyScActivity.this, MyWgScActivity.class));
                break;
        }
    }
}
