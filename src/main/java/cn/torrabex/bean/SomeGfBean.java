/*
 * One row with an int gfid and three strings, read-only after reflective parsing; a missing gfid
 * reads as 0.
 */
package cn.torrabex.bean;

/**
 * 规范列表的一项（专业规范、收藏/常用、规范搜索）
 */
public class SomeGfBean {

    private int gfid;
    private String gfbh;
    private String gfmc;
    private String sssj;

    public int getGfid() {
        return gfid;
    }

    public String getGfbh() {
        return gfbh;
    }

    public String getGfmc() {
        return gfmc;
    }

    public String getSssj() {
        return sssj;
    }
}
