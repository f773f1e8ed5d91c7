/*
 * A read-only name and icon pair. Nothing assigns them, so both stay null unless filled
 * reflectively.
 */
package cn.torrabex.bean;

/**
 * 首页功能入口：名称和图标
 */
public class HomeRvBean {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
