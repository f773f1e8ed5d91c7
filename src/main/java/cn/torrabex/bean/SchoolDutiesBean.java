/*
 * Wraps a list of rows found under a json key. Unlike the read-only beans, the wrapper and each
 * row have setters, so the list can be built or changed in code as well as parsed.
 */
package cn.torrabex.bean;

import java.util.List;

public class SchoolDutiesBean {

    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        /**
         * This is a primitive int, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String sj;
        private String zwmc;
        private String zwms;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public String getZwms() {
            return zwms;
        }

        public void setZwms(String zwms) {
            this.zwms = zwms;
        }

    }
}
