package cn.torrabex.bean;

/**
 * 筛选项：名称及是否选中
 */
public class GoodBrandIndustryBean {

    private String name;
    private boolean b;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }
}
