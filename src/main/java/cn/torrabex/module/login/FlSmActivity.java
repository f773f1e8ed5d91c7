/*
 * Shows a static text page with a title and a back button, here the legal statement. Subclasses
 * change the page by overriding title() and content().
 */
package cn.torrabex.module.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.utils.StatusBarUtils;

/**
 * 法律声明
 */
public class FlSmActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);
        // Views must be bound before this point; the overridable title() and content() supply the
        // text.
        tvName.setText(title());
        tvContent.setText(content());
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
    }

    protected String title() {
        return "法律声明";
    }

    /**
     * Returns a string resource id, which setText resolves.
     */
    protected int content() {
        return R.string.flsm_content;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
