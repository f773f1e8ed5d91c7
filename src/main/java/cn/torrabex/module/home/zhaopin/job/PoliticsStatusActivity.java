/*
 * Passes the title, the result key "zzmm", the code 119 and four fixed options to
 * TextPickerActivity.
 */
package cn.torrabex.module.home.zhaopin.job;

/**
 * 选择政治面貌，返回 "zzmm"
 */
public class PoliticsStatusActivity extends TextPickerActivity {

    public PoliticsStatusActivity() {
        super("选择政治面貌", "zzmm", 119, "中共党员", "共青团员", "民主党派", "群众");
    }
}
