/*
 * Hosts five tab labels above one fragment container and swaps the container's fragment when a
 * label is tapped. onCreate inflates the layout, binds the views, shows the first tab's fragment
 * and marks its label as selected. onViewClicked then handles the back icon and the five labels.
 * Each label case recolours all five labels so exactly one carries #62b7f6 and the rest #333333,
 * then replaces the container's content with a newly built fragment. The FragmentManager fetched
 * in onCreate is shared by every later click.
 */
package cn.torrabex.module.home.su;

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
import cn.torrabex.fragment.su.SuGgjzFragment;
import cn.torrabex.fragment.su.SuGhzlFragment;
import cn.torrabex.fragment.su.SuJzjzFragment;
import cn.torrabex.fragment.su.SuSnzxFragment;
import cn.torrabex.fragment.su.SuYljgFragment;
import cn.torrabex.utils.StatusBarUtils;

public class SUActivity extends AppCompatActivity {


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
     * Fetched once in onCreate and reused by every tab click, so onViewClicked relies on onCreate
     * having run first.
     */
    private FragmentManager manager;
    /**
     * Holds only the latest transaction. A committed FragmentTransaction cannot be committed
     * again, so each switch begins a new one and overwrites this field.
     */
    private FragmentTransaction transaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_su);
        //状态栏
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout; tvName and the labels are used only after this call.
        ButterKnife.bind(this);

        tvName.setText("SU模型");
        manager = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the fragment already in the
        // container, so adding one here again would stack a second fragment on top of it. The
        // first fragment is therefore added only on a fresh start.
        if (savedInstanceState == null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fragment, new SuGgjzFragment());
            transaction.commit();
        }
        // Marks the first label as selected to match the fragment added above; these colours are
        // applied on every onCreate, including a recreation.
        tvGgjz.setTextColor(Color.parseColor("#62b7f6"));
        tvJzjz.setTextColor(Color.parseColor("#333333"));
        tvGhzl.setTextColor(Color.parseColor("#333333"));
        tvYljg.setTextColor(Color.parseColor("#333333"));
        tvSnzx.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * One handler serves all six ids; the switch below separates the back icon from the five tab
     * labels.
     */
    @OnClick({R.id.iv_back, R.id.tv_ggjz, R.id.tv_ghzl, R.id.tv_jzjz, R.id.tv_yljg, R.id.tv_snzx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_ggjz:
                tvGgjz.setTextColor(Color.parseColor("#62b7f6"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));
                // replace removes whatever fragment is in the container before adding the new
                // instance. No back-stack entry is recorded, so the system back key closes the
                // activity instead of returning to the previous tab. Tapping the label that is
                // already selected still builds and swaps in a new fragment.
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fragment, new SuGgjzFragment());
                transaction.commit();
                break;
            case R.id.tv_ghzl:
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#62b7f6"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fragment, new SuGhzlFragment());
                transaction.commit();
                break;
            case R.id.tv_jzjz:
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#62b7f6"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fragment, new SuJzjzFragment());
                transaction.commit();
                break;
            case R.id.tv_yljg:
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#62b7f6"));
                tvSnzx.setTextColor(Color.parseColor("#333333"));
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fragment, new SuYljgFragment());
                transaction.commit();
                break;
            case R.id.tv_snzx:
                tvGgjz.setTextColor(Color.parseColor("#333333"));
                tvJzjz.setTextColor(Color.parseColor("#333333"));
                tvGhzl.setTextColor(Color.parseColor("#333333"));
                tvYljg.setTextColor(Color.parseColor("#333333"));
                tvSnzx.setTextColor(Color.parseColor("#62b7f6"));
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fragment, new SuSnzxFragment());
                transaction.commit();
                break;
        }
    }
}
