/*
 * Picks one marital status, returned under hyzk with result code 180.
 */
package cn.torrabex.module.home.zhaopin.job;

/**
 * 选择婚姻状况，返回 "hyzk"
 */
public class MaritalStatusActivity extends TextPickerActivity {

    public MaritalStatusActivity() {
        super("选择婚姻状况", "hyzk", 180, "未婚", "已婚", "离异", "保密");
    }
}
