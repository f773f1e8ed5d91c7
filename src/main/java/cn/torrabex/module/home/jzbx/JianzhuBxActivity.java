/*
 * Hosts five tabs drawn as TextViews above the container R.id.frag. Tapping a tab replaces the
 * container's content with a new instance of that tab's fragment and recolours the labels so only
 * the chosen one is blue (#62b7f6) and the rest are dark grey (#333333). onCreate opens on the
 * tv_ggjz tab with GgjzFragment. onViewClicked handles both the back image and every tab with the
 * same replace-then-recolour pattern.
 */
package cn.torrabex.module.home.jzbx;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.fragment.jzbx.GgclFragment;
import cn.torrabex.fragment.jzbx.GgjzFragment;
import cn.torrabex.fragment.jzbx.JzjzFragment;
import cn.torrabex.fragment.jzbx.SnzxFragment;
import cn.torrabex.fragment.jzbx.YljgFragment;
import cn.torrabex.utils.StatusBarUtils;

public class JianzhuBxActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ggjz)
    TextView tvGgjz;
    @BindView(R.id.tv_jzjz)
    TextView tvJzjz;
    @BindView(R.id.tv_ghzl)
    TextView tvGhzl;
    @BindView(R.id.tv_yljg)
    TextView tvYljg;
    @BindView(R.id.tv_snzx)
    TextView tvSnzx;
    /**
     * Support fragment manager stored in onCreate; onViewClicked relies on it being set before any
     * click arrives.
     */
    private FragmentManager manager;
    /**
     * Holds only the most recent transaction; a FragmentTransaction can be committed once, so each
     * switch begins a fresh one instead of reusing this.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianzhu_bx);
        ButterKnife.bind(this);
        tvName.setText("建筑立面");
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // replace removes whatever fragment is in R.id.frag and adds the new one, so only one
        // tab's fragment is attached at a time.
        transaction.replace(R.id.frag,new GgjzFragment());
        transaction.commit();

        // These starting colours must match the fragment just added, with tv_ggjz highlighted.
        tvGgjz.setTextColor(Color.parseColor("#62b7f6"));
        tvJzjz.setTextColor(Color.parseColor("#333333"));
        tvGhzl.setTextColor(Color.parseColor("#333333"));
        tvYljg.setTextColor(Color.parseColor("#333333"));
        tvSnzx.setTextColor(Color.parseColor("#333333"));
        StatusBarUtils.with(this).setColor(this.getResources().getColor(R.color.top_lan)).init();
    }

    /**
     * The back image and all five tab labels route here; the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.iv_back, R.id.tv_ggjz, R.id.tv_ghzl,R.id.tv_jzjz, R.id.tv_snzx, R.id.tv_yljg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ggjz:
                // A new fragment is built on every tap, even on the tab already shown, so the
                // previous instance and any state it held are discarded.
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frag,new GgjzFragment());
                transaction.commit();
                tvGgjz.setTextColor(Color.parseColor("#62b7f6"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));

                break;
            // Label tv_ghzl shows GgclFragment; here the label and fragment names differ, unlike
            // the other tabs.
            case R.id.tv_ghzl:
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frag,new GgclFragment());
                transaction.commit();
                // Every branch sets all five colours, so the highlight never depends on which tab
                // was active before.
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#62b7f6"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_jzjz:
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frag,new JzjzFragment());
                transaction.commit();
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#62b7f6"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.tv_snzx:
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frag,new SnzxFragment());
                transaction.commit();
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#62b7f6"));
                break;
            case R.id.tv_yljg:
                transaction = manager.beginTransaction();
                transaction.replace(R.id.frag,new YljgFragment());
                // commit schedules the swap on the main thread rather than running it at once,
                // while the colour changes below apply immediately.
                transaction.commit();
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#62b7f6"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));

                break;
        }
    }


}
