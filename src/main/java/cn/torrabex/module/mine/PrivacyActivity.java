/*
 * Privacy policy screen: fills the FlSmActivity title() and content() hooks with a fixed title and
 * the yszc_content string resource.
 */
package cn.torrabex.module.mine;

import cn.torrabex.R;

import cn.torrabex.module.login.FlSmActivity;

/**
 * 隐私政策
 */
public class PrivacyActivity extends FlSmActivity {

    @Override
    protected String title() {
        return "隐私政策";
    }

    @Override
    protected int content() {
        return R.string.yszc_content;
    }
}
