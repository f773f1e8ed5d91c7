/*
 * Holds a state string and a list of nested records, each record carrying thirteen String fields
 * and one int, with plain getters and setters and no logic of its own. The outer object and its
 * list are filled and read only through those accessors, in any order.
 */
package cn.torrabex.bean;

import java.util.List;

public class CompanyinfoBean {

    private String state;
    /**
     * json is null until setJson is called, and setJson keeps the given list by reference without
     * copying it, so changes made to that list elsewhere show through getJson.
     */
    private List<JsonBean> json;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        private String gsmc;
        private String gsbc;
        private String sshy;
        private String qyxz;
        private String gsgm;
        /**
         * province and city are separate String fields with no check that one belongs to the
         * other; any pair of values, including null, is accepted.
         */
        private String province;
        private String city;
        private String xxdz;
        private String lxr;
        private String lxdh1;
        private String lxyx;
        private String gsjj;
        private String gswz;
        /**
         * shzt is the only int in the record, so it reads 0 on a fresh record and can never be
         * null, unlike the thirteen String fields beside it.
         */
        private int shzt;

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getGsbc() {
            return gsbc;
        }

        public void setGsbc(String gsbc) {
            this.gsbc = gsbc;
        }

        public String getSshy() {
            return sshy;
        }

        public void setSshy(String sshy) {
            this.sshy = sshy;
        }

        public String getQyxz() {
            return qyxz;
        }

        public void setQyxz(String qyxz) {
            this.qyxz = qyxz;
        }

        public String getGsgm() {
            return gsgm;
        }

        public void setGsgm(String gsgm) {
            this.gsgm = gsgm;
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

        public String getXxdz() {
            return xxdz;
        }

        public void setXxdz(String xxdz) {
            this.xxdz = xxdz;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getLxdh1() {
            return lxdh1;
        }

        public void setLxdh1(String lxdh1) {
            this.lxdh1 = lxdh1;
        }

        public String getLxyx() {
            return lxyx;
        }

        public void setLxyx(String lxyx) {
            this.lxyx = lxyx;
        }

        public String getGsjj() {
            return gsjj;
        }

        public void setGsjj(String gsjj) {
            this.gsjj = gsjj;
        }

        public String getGswz() {
            return gswz;
        }

        public void setGswz(String gswz) {
            this.gswz = gswz;
        }

        public int getShzt() {
            return shzt;
        }

        public void setShzt(int shzt) {
            this.shzt = shzt;
        }
    }
}
