/*
 * Reuses the statement page for the disclaimer by overriding its title and text resource.
 */
package cn.torrabex.module.login;

import cn.torrabex.R;

/**
 * 免责声明
 */
public class MzSmActivity extends FlSmActivity {

    @Override
    protected String title() {
        return "免责声明";
    }

    @Override
    protected int content() {
        return R.string.mzsm_content;
    }
}
