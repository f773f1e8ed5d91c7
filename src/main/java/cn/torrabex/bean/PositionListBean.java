/*
 * Mutable data holder for a list result: a state string, two int counters and two lists of nested
 * records, json holding JsonBean and json2 holding Json2Bean. The two nested types declare the
 * same sixteen fields by name but differ in the type of qyuid, an int in JsonBean and a String in
 * Json2Bean, so a qyuid value moved between them needs conversion. Setters store what they are
 * given and getters return it unchanged, with no copying and no checks. None of the three types
 * here overrides toString, so printing one gives the default class name and hash code.
 */
package cn.torrabex.bean;

import java.util.List;

public class PositionListBean {
    private String state;
    /**
     * Plain int counter, 0 until set; nothing in this class ties it to the size of json.
     */
    private int dataall;
    /**
     * Second counter, kept separate from dataall; nothing here checks it against json2.
     */
    private int dataall2;
    /**
     * The two list references are independent; either may be null, and setting one leaves the
     * other untouched.
     */
    private List<JsonBean> json;
    private List<Json2Bean> json2;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getDataall() {
        return dataall;
    }

    public void setDataall(int dataall) {
        this.dataall = dataall;
    }

    public int getDataall2() {
        return dataall2;
    }

    public void setDataall2(int dataall2) {
        this.dataall2 = dataall2;
    }

    /**
     * Returns the stored list itself, so callers that add or remove elements change this bean's
     * contents.
     */
    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * Like getJson, returns the stored json2 reference, which is null until setJson2 is called.
     */
    public List<Json2Bean> getJson2() {
        return json2;
    }

    public void setJson2(List<Json2Bean> json2) {
        this.json2 = json2;
    }

    /**
     * Static nested record whose qyuid is a String; otherwise its fields match JsonBean one for
     * one.
     */
    public static class Json2Bean {
        private int id;
        /**
         * A String here, unlike the int qyuid of JsonBean below, so text such as leading zeros or
         * non-digit characters survives in this type only.
         */
        private String qyuid;
        private String zwbh;
        private String zwmc;
        private String gsxz;
        private String gsmc;
        private String xl;
        private String gzjy;
        private String zc;
        private String gsfl;
        private String gzdy;
        private String province;
        private String city;
        private String cityid;
        private String qx;
        private String lxdz;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQyuid() {
            return qyuid;
        }

        public void setQyuid(String qyuid) {
            this.qyuid = qyuid;
        }

        public String getZwbh() {
            return zwbh;
        }

        public void setZwbh(String zwbh) {
            this.zwbh = zwbh;
        }

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public String getGsxz() {
            return gsxz;
        }

        public void setGsxz(String gsxz) {
            this.gsxz = gsxz;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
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

        public String getZc() {
            return zc;
        }

        public void setZc(String zc) {
            this.zc = zc;
        }

        public String getGsfl() {
            return gsfl;
        }

        public void setGsfl(String gsfl) {
            this.gsfl = gsfl;
        }

        public String getGzdy() {
            return gzdy;
        }

        public void setGzdy(String gzdy) {
            this.gzdy = gzdy;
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

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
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
    }

    /**
     * Static nested record for the json list; it mirrors Json2Bean except that qyuid is an int.
     */
    public static class JsonBean {
        private int id;
        /**
         * Numeric, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int qyuid;
        private String zwbh;
        private String zwmc;
        private String gsxz;
        private String gsmc;
        private String xl;
        private String gzjy;
        private String zc;
        private String gsfl;
        private String gzdy;
        private String province;
        private String city;
        private String cityid;
        private String qx;
        private String lxdz;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQyuid() {
            return qyuid;
        }

        /**
         * Takes an int, so a String qyuid taken from a Json2Bean must be converted before this can
         * be called.
         */
        public void setQyuid(int qyuid) {
            this.qyuid = qyuid;
        }

        public String getZwbh() {
            return zwbh;
        }

        public void setZwbh(String zwbh) {
            this.zwbh = zwbh;
        }

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public String getGsxz() {
            return gsxz;
        }

        public void setGsxz(String gsxz) {
            this.gsxz = gsxz;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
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

        public String getZc() {
            return zc;
        }

        public void setZc(String zc) {
            this.zc = zc;
        }

        public String getGsfl() {
            return gsfl;
        }

        public void setGsfl(String gsfl) {
            this.gsfl = gsfl;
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

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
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

        /**
         * The gzdy accessors sit after lxdz here, out of field order, which changes nothing at run
         * time because method order in a class body has no effect.
         */
        public String getGzdy() {
            return gzdy;
        }

        public void setGzdy(String gzdy) {
            this.gzdy = gzdy;
        }
    }
}
