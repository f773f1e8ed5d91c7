/*
 * Pairs a state string with a list of JsonBean records of sixteen values each, an int id and
 * fifteen strings, with province and city stored alongside the other text fields. Everything is
 * stored and returned as given through plain accessors, and the list is shared by reference.
 * Calling toString on the outer bean renders each entry through JsonBean.toString. No field is
 * validated, parsed or derived, and unset strings stay null.
 */
package cn.torrabex.bean;

import java.util.List;

public class WorkExperienceBean {

    private String state;
    /**
     * Null until set, in which case getJson returns null rather than an empty list.
     */
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "WorkExperienceBean{" +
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
     * A different type from TrainingExperienceBean.JsonBean despite the shared name, so any
     * conversion between the two must copy fields by hand.
     */
    public static class JsonBean {

        /**
         * An int, so an unset id and an id of 0 look the same to callers.
         */
        private int id;
        private String gzsj;
        private String gsmc;
        private String zwfl1;
        private String zwfl2;
        private String hyly;
        private String srzw;
        private String gsgm;
        private String ssbm;
        private String gsxz;
        /**
         * gzdd, province and city are three separate fields; setting one never fills the others.
         */
        private String gzdd;
        private String province;
        private String city;
        private String sqyx;
        private String zzms;
        private String gzxz;

        @Override
        public String toString() {
            // Lists all sixteen values in declaration order, with id unquoted and strings quoted.
            // An unset string shows as, for example, gsmc='null', which cannot be told apart from
            // a stored text "null".
            return "JsonBean{" +
                    "id=" + id +
                    ", gzsj='" + gzsj + '\'' +
                    ", gsmc='" + gsmc + '\'' +
                    ", zwfl1='" + zwfl1 + '\'' +
                    ", zwfl2='" + zwfl2 + '\'' +
                    ", hyly='" + hyly + '\'' +
                    ", srzw='" + srzw + '\'' +
                    ", gsgm='" + gsgm + '\'' +
                    ", ssbm='" + ssbm + '\'' +
                    ", gsxz='" + gsxz + '\'' +
                    ", gzdd='" + gzdd + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", sqyx='" + sqyx + '\'' +
                    ", zzms='" + zzms + '\'' +
                    ", gzxz='" + gzxz + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGzsj() {
            return gzsj;
        }

        public void setGzsj(String gzsj) {
            this.gzsj = gzsj;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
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

        public String getHyly() {
            return hyly;
        }

        public void setHyly(String hyly) {
            this.hyly = hyly;
        }

        public String getSrzw() {
            return srzw;
        }

        public void setSrzw(String srzw) {
            this.srzw = srzw;
        }

        public String getGsgm() {
            return gsgm;
        }

        public void setGsgm(String gsgm) {
            this.gsgm = gsgm;
        }

        public String getSsbm() {
            return ssbm;
        }

        public void setSsbm(String ssbm) {
            this.ssbm = ssbm;
        }

        public String getGsxz() {
            return gsxz;
        }

        public void setGsxz(String gsxz) {
            this.gsxz = gsxz;
        }

        public String getGzdd() {
            return gzdd;
        }

        public void setGzdd(String gzdd) {
            this.gzdd = gzdd;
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

        public String getSqyx() {
            return sqyx;
        }

        public void setSqyx(String sqyx) {
            this.sqyx = sqyx;
        }

        public String getZzms() {
            return zzms;
        }

        public void setZzms(String zzms) {
            this.zzms = zzms;
        }

        public String getGzxz() {
            return gzxz;
        }

        public void setGzxz(String gzxz) {
            this.gzxz = gzxz;
        }
    }
}
