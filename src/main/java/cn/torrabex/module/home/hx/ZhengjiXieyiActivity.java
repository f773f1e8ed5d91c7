/*
 * Supplies the collection agreement's title and its string-resource text to the parent screen that
 * displays them.
 */
package cn.torrabex.module.home.hx;

import cn.torrabex.R;
import cn.torrabex.module.login.FlSmActivity;

/**
 * 征集协议
 */
public class ZhengjiXieyiActivity extends FlSmActivity {

    @Override
    protected String title() {
        return "征集协议";
    }

    @Override
    protected int content() {
        return R.string.zjxy_content;
    }
}
