/*
 * Mutable data holder pairing a state string with a list of nested JsonBean records, each a flat
 * set of String fields plus one int. Nothing is computed: each setter stores its argument as given
 * and each getter returns the stored reference, so a list passed to setJson stays shared with the
 * caller. The accessors follow the get/set naming pattern, so a tool that reads JavaBean
 * properties sees property names equal to the field names. Both types override toString to print
 * their values.
 */
package cn.torrabex.bean;

import java.util.List;

public class PositionInfoBean {
    private String state;
    /**
     * Holds the list reference itself; it stays null until setJson is called, and toString then
     * prints json=null.
     */
    private List<JsonBean> json;

    /**
     * Wraps state in single quotes and hands json to the list's own toString, which for standard
     * java.util lists prints each JsonBean through its toString; with state "1" and no list set,
     * the result is PositionInfoBean{state='1', json=null}.
     */
    @Override
    public String toString() {
        return "PositionInfoBean{" +
                "state='" + state + '\'' +
                ", json=" + json +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change this bean.
     */
    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * Static nested record, so it can be created without an enclosing PositionInfoBean instance.
     */
    public static class JsonBean {
        private String zwmc;
        private String gxsj;
        private String gzdy;
        /**
         * The only numeric field in this record; left unset it reads as 0, which cannot be told
         * apart from an explicit 0.
         */
        private int zprs;
        private String xl;
        private String province;
        private String city;
        private String cityid;
        private String qx;
        private String lxdz;
        private String gsfl;
        private String zwms;
        private String lxr;
        private String lxdh;
        private String lxyx;
        private String lxdz1;
        /**
         * Declared apart from the other fields, with its accessors placed ahead of toString;
         * toString does not print it.
         */
        private String td;

        public String getTd() {
            return td;
        }

        public void setTd(String td) {
            this.td = td;
        }

        /**
         * Prints the fields in declaration order, quoting every String and leaving zprs bare, and
         * leaves out td, so two records differing only in td print alike; a null String shows as
         * 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "JsonBean{" +
                    "zwmc='" + zwmc + '\'' +
                    ", gxsj='" + gxsj + '\'' +
                    ", gzdy='" + gzdy + '\'' +
                    ", zprs=" + zprs +
                    ", xl='" + xl + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", cityid='" + cityid + '\'' +
                    ", qx='" + qx + '\'' +
                    ", lxdz='" + lxdz + '\'' +
                    ", gsfl='" + gsfl + '\'' +
                    ", zwms='" + zwms + '\'' +
                    ", lxr='" + lxr + '\'' +
                    ", lxdh='" + lxdh + '\'' +
                    ", lxyx='" + lxyx + '\'' +
                    ", lxdz1='" + lxdz1 + '\'' +
                    '}';
        }

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        public String getGzdy() {
            return gzdy;
        }

        public void setGzdy(String gzdy) {
            this.gzdy = gzdy;
        }

        public int getZprs() {
            return zprs;
        }

        public void setZprs(int zprs) {
            this.zprs = zprs;
        }

        public String getXl() {
            return xl;
        }

        public void setXl(String xl) {
            this.xl = xl;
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

        public String getGsfl() {
            return gsfl;
        }

        public void setGsfl(String gsfl) {
            this.gsfl = gsfl;
        }

        public String getZwms() {
            return zwms;
        }

        public void setZwms(String zwms) {
            this.zwms = zwms;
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

        public String getLxdz1() {
            return lxdz1;
        }

        public void setLxdz1(String lxdz1) {
            this.lxdz1 = lxdz1;
        }
    }
}
