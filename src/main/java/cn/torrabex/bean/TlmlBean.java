/*
 * Holds an id, an ml string and a list of the shared bts entries.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 地方条例目录
 */
public class TlmlBean {

    private String id;
    private String ml;
    private List<bts> bts;

    public String getId() {
        return id;
    }

    public String getMl() {
        return ml;
    }

    public List<bts> getBts() {
        return bts;
    }
}
