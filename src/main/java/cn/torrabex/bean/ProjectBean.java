/*
 * Mutable data holder pairing a state string with a list of nested JsonBean records, each an int
 * id and six String fields. Setters store their argument as given and getters return it, so the
 * list stays shared with whoever supplied it. Both types override toString to print every field,
 * nesting each record's text inside the outer one.
 */
package cn.torrabex.bean;

import java.util.List;

public class ProjectBean {
    private String state;
    private List<JsonBean> json;

    /**
     * With state "0" and a one-element standard java.util list, the output takes the form
     * ProjectBean{state='0', json=[JsonBean{id=..., ...}]}, the brackets coming from the list's
     * own toString.
     */
    @Override
    public String toString() {
        return "ProjectBean{" +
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

    public static class JsonBean {
        /**
         * The only unquoted value in toString; 0 when never set.
         */
        private int id;
        private String gsmc;
        private String xmsj;
        private String xmmc;
        private String xmzw;
        private String xmms;
        private String xmzz;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "id=" + id +
                    ", gsmc='" + gsmc + '\'' +
                    ", xmsj='" + xmsj + '\'' +
                    ", xmmc='" + xmmc + '\'' +
                    ", xmzw='" + xmzw + '\'' +
                    ", xmms='" + xmms + '\'' +
                    ", xmzz='" + xmzz + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getXmsj() {
            return xmsj;
        }

        public void setXmsj(String xmsj) {
            this.xmsj = xmsj;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getXmzw() {
            return xmzw;
        }

        public void setXmzw(String xmzw) {
            this.xmzw = xmzw;
        }

        public String getXmms() {
            return xmms;
        }

        public void setXmms(String xmms) {
            this.xmms = xmms;
        }

        public String getXmzz() {
            return xmzz;
        }

        public void setXmzz(String xmzz) {
            this.xmzz = xmzz;
        }
    }
}
