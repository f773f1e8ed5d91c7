/*
 * Holds three text fields and two string lists, all read-only. The underscored names top_cont and
 * lx_cont are used as written, both in the fields and in getTop_cont and getLx_cont, and any unset
 * field reads null.
 */
package cn.torrabex.bean;

import java.util.List;

public class GoodBrandClassBean {
    private String top_cont;
    private String lx_cont;
    private List<String> hy;
    private List<String> dq;
    private String ewm;

    public String getTop_cont() {
        return top_cont;
    }

    public String getLx_cont() {
        return lx_cont;
    }

    public List<String> getHy() {
        return hy;
    }

    public List<String> getDq() {
        return dq;
    }

    public String getEwm() {
        return ewm;
    }
}
