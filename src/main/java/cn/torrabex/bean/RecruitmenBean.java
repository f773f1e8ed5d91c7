/*
 * Flat mutable holder of twenty-three String fields, state among them, with a plain getter and
 * setter for each and a toString that prints them all. There is no nested list here, unlike the
 * other holders in this package that carry a state field, so one object carries one record. Every
 * value, zprs included, is a String, so nothing is parsed or range-checked on the way in, and an
 * unset field stays null.
 */
package cn.torrabex.bean;

public class RecruitmenBean {
    private String state;
    private String zwmc;
    /**
     * zwfl1 and zwfl2 are separate fields; nothing here requires one to be set when the other is.
     */
    private String zwfl1;
    private String zwfl2;
    private String gzxz;
    private String province;
    private String city;
    private String qx;
    private String lxdz;
    private String gzdy;
    private String xl;
    private String gzjy;
    private String zwms;
    private String zyyq;
    private String wyyq;
    private String zc;
    private String grzczz;
    private String gsfl;
    private String lxr;
    private String lxdh;
    private String lxyx;
    /**
     * Held as a String here while PositionInfoBean.JsonBean keeps its zprs as an int, so moving a
     * value there needs parsing, and Integer.parseInt would throw NumberFormatException on
     * non-numeric text.
     */
    private String zprs;
    private String fbsc;

    /**
     * Prints all twenty-three fields in declaration order, each in single quotes because all are
     * Strings; a null field shows as 'null', so an unset field and one holding the text null print
     * the same. A bean with only state set to "1" begins RecruitmenBean{state='1', zwmc='null',
     * and so on.
     */
    @Override
    public String toString() {
        return "RecruitmenBean{" +
                "state='" + state + '\'' +
                ", zwmc='" + zwmc + '\'' +
                ", zwfl1='" + zwfl1 + '\'' +
                ", zwfl2='" + zwfl2 + '\'' +
                ", gzxz='" + gzxz + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", qx='" + qx + '\'' +
                ", lxdz='" + lxdz + '\'' +
                ", gzdy='" + gzdy + '\'' +
                ", xl='" + xl + '\'' +
                ", gzjy='" + gzjy + '\'' +
                ", zwms='" + zwms + '\'' +
                ", zyyq='" + zyyq + '\'' +
                ", wyyq='" + wyyq + '\'' +
                ", zc='" + zc + '\'' +
                ", grzczz='" + grzczz + '\'' +
                ", gsfl='" + gsfl + '\'' +
                ", lxr='" + lxr + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", lxyx='" + lxyx + '\'' +
                ", zprs='" + zprs + '\'' +
                ", fbsc='" + fbsc + '\'' +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZwmc() {
        return zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    public String getZwfl1() {
        return zwfl1;
    }

    public void setZwfl1(String zwfl1) {
        this.zwfl1 = zwfl1;
    }

    public String getZwfl2() {
        return zwfl2;
    }

    public void setZwfl2(String zwfl2) {
        this.zwfl2 = zwfl2;
    }

    public String getGzxz() {
        return gzxz;
    }

    public void setGzxz(String gzxz) {
        this.gzxz = gzxz;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQx() {
        return qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }

    public String getLxdz() {
        return lxdz;
    }

    public void setLxdz(String lxdz) {
        this.lxdz = lxdz;
    }

    public String getGzdy() {
        return gzdy;
    }

    public void setGzdy(String gzdy) {
        this.gzdy = gzdy;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getGzjy() {
        return gzjy;
    }

    public void setGzjy(String gzjy) {
        this.gzjy = gzjy;
    }

    public String getZwms() {
        return zwms;
    }

    public void setZwms(String zwms) {
        this.zwms = zwms;
    }

    public String getZyyq() {
        return zyyq;
    }

    public void setZyyq(String zyyq) {
        this.zyyq = zyyq;
    }

    public String getWyyq() {
        return wyyq;
    }

    public void setWyyq(String wyyq) {
        this.wyyq = wyyq;
    }

    public String getZc() {
        return zc;
    }

    public void setZc(String zc) {
        this.zc = zc;
    }

    public String getGrzczz() {
        return grzczz;
    }

    public void setGrzczz(String grzczz) {
        this.grzczz = grzczz;
    }

    public String getGsfl() {
        return gsfl;
    }

    public void setGsfl(String gsfl) {
        this.gsfl = gsfl;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getLxyx() {
        return lxyx;
    }

    public void setLxyx(String lxyx) {
        this.lxyx = lxyx;
    }

    public String getZprs() {
        return zprs;
    }

    /**
     * Stores the text unchanged, with no trimming or numeric check.
     */
    public void setZprs(String zprs) {
        this.zprs = zprs;
    }

    public String getFbsc() {
        return fbsc;
    }

    public void setFbsc(String fbsc) {
        this.fbsc = fbsc;
    }
}
