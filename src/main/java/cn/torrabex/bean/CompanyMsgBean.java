/*
 * Holds a state string and a json list of JsonBean records, each a flat set of fourteen string
 * fields with a getter, a setter and a toString that prints every field. It shares gsmc, qyxz,
 * gsgm, sshy, province and city with CompanyListBean.JsonBean. The two types are unrelated,
 * though, so neither can be passed where the other is expected. No field is an int, so every unset
 * value reads null rather than 0.
 */
package cn.torrabex.bean;

import java.util.List;

public class CompanyMsgBean {

    /**
     * state is a String, so code that compares it with a literal needs equals rather than ==.
     */
    private String state;
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "CompanyMsgBean{" +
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

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * Every field is a string and is stored exactly as set. The setters do no trimming, no format
     * checks and no null checks.
     */
    public static class JsonBean {

        private String gsmc;
        private String qyxz;
        private String gsgm;
        private String sshy;
        private String province;
        private String city;
        /**
         * cityid sits next to city as its own string. Setting one never updates the other, so the
         * two can disagree.
         */
        private String cityid;
        private String xxdz;
        private String lxr;
        /**
         * The accessor names keep the trailing digit of the field, getLxdh1 and setLxdh1.
         */
        private String lxdh1;
        private String lxyx;
        private String gsjj;
        private String bghj;
        private String gsxm;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "gsmc='" + gsmc + '\'' +
                    ", qyxz='" + qyxz + '\'' +
                    ", gsgm='" + gsgm + '\'' +
                    ", sshy='" + sshy + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", cityid='" + cityid + '\'' +
                    ", xxdz='" + xxdz + '\'' +
                    ", lxr='" + lxr + '\'' +
                    ", lxdh1='" + lxdh1 + '\'' +
                    ", lxyx='" + lxyx + '\'' +
                    ", gsjj='" + gsjj + '\'' +
                    ", bghj='" + bghj + '\'' +
                    ", gsxm='" + gsxm + '\'' +
                    '}';
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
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

        public String getSshy() {
            return sshy;
        }

        public void setSshy(String sshy) {
            this.sshy = sshy;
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

        public String getBghj() {
            return bghj;
        }

        public void setBghj(String bghj) {
            this.bghj = bghj;
        }

        public String getGsxm() {
            return gsxm;
        }

        public void setGsxm(String gsxm) {
            this.gsxm = gsxm;
        }
    }
}
