/*
 * Holds state and lxdata as read-only strings. lxdata stays a single String, with no splitting or
 * parsing here.
 */
package cn.torrabex.bean;

public class HotarticleClassBean {
    private String state;
    private String lxdata;

    public String getState() {
        return state;
    }

    public String getLxdata() {
        return lxdata;
    }
}
