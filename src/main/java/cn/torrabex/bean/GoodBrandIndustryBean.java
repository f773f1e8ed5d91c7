/*
 * Pairs a name with a boolean b. Both have setters, so an instance can be built and toggled
 * entirely in code.
 */
package cn.torrabex.bean;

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
