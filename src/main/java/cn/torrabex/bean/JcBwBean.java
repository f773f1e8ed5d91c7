/*
 * Pairs a bw_name string with a boolean flag reached through isB() and setB(), which defaults to
 * false.
 */
package cn.torrabex.bean;

public class JcBwBean {

    private String bw_name;
    private boolean isB;

    public String getBw_name() {
        return bw_name;
    }

    public void setBw_name(String bw_name) {
        this.bw_name = bw_name;
    }

    public boolean isB() {
        return isB;
    }

    public void setB(boolean b) {
        isB = b;
    }
}
