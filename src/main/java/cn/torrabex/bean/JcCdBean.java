/*
 * Pairs a cd_name string with a boolean flag reached through isB() and setB(), which defaults to
 * false.
 */
package cn.torrabex.bean;

public class JcCdBean {

    private String cd_name;
    private boolean isB;

    public String getCd_name() {
        return cd_name;
    }

    public void setCd_name(String cd_name) {
        this.cd_name = cd_name;
    }

    public boolean isB() {
        return isB;
    }

    public void setB(boolean b) {
        isB = b;
    }
}
