/*
 * Holds five String values with getters and setters, and a toString that reports three of them.
 */
package cn.torrabex.bean;

public class CstlBean {

    @Override
    public String toString() {
        // sssj and fz are left out of this text; for example, cs "a", tlid null and tl "b" print
        // as CstlBean{cs='a', tlid='null', tl='b'}.
        return "CstlBean{" +
                "cs='" + cs + '\'' +
                ", tlid='" + tlid + '\'' +
                ", tl='" + tl + '\'' +
                '}';
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getTlid() {
        return tlid;
    }

    public void setTlid(String tlid) {
        this.tlid = tlid;
    }

    public String getTl() {
        return tl;
    }

    public void setTl(String tl) {
        this.tl = tl;
    }

    public String getSssj() {
        return sssj;
    }

    public void setSssj(String sssj) {
        this.sssj = sssj;
    }

    public String getFz() {
        return fz;
    }

    public void setFz(String fz) {
        this.fz = fz;
    }

    /**
     * The fields are declared after the methods that use them, which Java permits; all five start
     * as null.
     */
    private String cs;
    private String tlid;
    private String tl;
    private String sssj;
    private String fz;
}
