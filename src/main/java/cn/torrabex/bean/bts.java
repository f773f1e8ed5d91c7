/*
 * Holds id and bt strings; TlmlBean keeps a list of these.
 */
package cn.torrabex.bean;

/**
 * 目录下的条目（规范目录、条例目录共用）
 */
public class bts {

    private String id;
    private String bt;

    public String getId() {
        return id;
    }

    public String getBt() {
        return bt;
    }
}
