/*
 * Shows a menu of download categories. onCreate inflates the layout, binds the views through
 * ButterKnife, sets the header title and tints the status bar. onViewClicked then sends each
 * tapped row id to its own activity, and the back icon just finishes this screen. Nothing is
 * loaded here: each row starts its screen with a plain Intent that carries no extras.
 */
package cn.torrabex.module.mine.load;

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

public class MyLoadActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rl_su)
    RelativeLayout rlSu;
    @BindView(R.id.rl_hx)
    RelativeLayout rlHx;
    @BindView(R.id.iv_hx)
    ImageView ivHx;
    @BindView(R.id.iv_su)
    ImageView ivSu;
    @BindView(R.id.rl_gjpm)
    RelativeLayout rlGjpm;
    @BindView(R.id.rl_jgxp)
    RelativeLayout rlJgxp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_load);
        // Binding has to come after setContentView, because ButterKnife looks the annotated ids up
        // in the inflated layout; tvName on the next line would otherwise still be null.
        ButterKnife.bind(this);
        tvName.setText("我的下载");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
    }
    /**
     * rl_gh and rl_wg have no bound field yet still take clicks, because the click binding only
     * needs those ids to exist in the layout. Every id listed here needs a case below, or a tap on
     * it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_gh, R.id.rl_jgxp, R.id.rl_gjpm, R.id.rl_su, R.id.rl_wg, R.id.rl_hx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_hx:
                //跳转到户型
                startActivity(new Intent(this,HxLoadActivity.class));
                break;
            case R.id.rl_su:
                //跳转到SU模型
                startActivity(new Intent(this,MySuLoadActivity.class));
                break;
            case R.id.rl_gh:
                startActivity(new Intent(this,GhLoadActivity.class));
                break;
            case R.id.rl_gjpm:
                startActivity(new Intent(this,GjpmLoadActivity.class));
                break;
            case R.id.rl_jgxp:
                startActivity(new Intent(this,JgxpLoadActivity.class));
                break;
            case R.id.rl_wg:
                startActivity(new Intent(this,MyWgLoadActivity.class));
                break;
        }
    }
}
