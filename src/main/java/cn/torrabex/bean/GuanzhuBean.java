/*
 * Wraps one read-only state string, which is null when unset.
 */
package cn.torrabex.bean;

public class GuanzhuBean {
    private String state;

    public String getState() {
        return state;
    }
}
