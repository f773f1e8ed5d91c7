/*
 * Pairs a state string with a list of JsonBean records, each holding an int id and five strings,
 * all exposed through plain accessors and printed in full by toString. The list is kept and
 * returned by reference, so edits made through getJson change this bean. Nothing is validated or
 * derived.
 */
package cn.torrabex.bean;

import java.util.List;

public class TrainingExperienceBean {

    private String state;
    /**
     * Null until set: getJson then returns null and toString prints json=null, so callers that
     * iterate it must check for null first.
     */
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "TrainingExperienceBean{" +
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
     * Shares its simple name with WorkExperienceBean.JsonBean but has different fields, so the two
     * cannot be used in place of each other.
     */
    public static class JsonBean {

        /**
         * An int, so an unset id and an id of 0 read the same.
         */
        private int id;
        private String pxsj;
        private String pxkc;
        private String pxjg;
        private String pxdd;
        private String pxms;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "id=" + id +
                    ", pxsj='" + pxsj + '\'' +
                    ", pxkc='" + pxkc + '\'' +
                    ", pxjg='" + pxjg + '\'' +
                    ", pxdd='" + pxdd + '\'' +
                    ", pxms='" + pxms + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPxsj() {
            return pxsj;
        }

        public void setPxsj(String pxsj) {
            this.pxsj = pxsj;
        }

        public String getPxkc() {
            return pxkc;
        }

        public void setPxkc(String pxkc) {
            this.pxkc = pxkc;
        }

        public String getPxjg() {
            return pxjg;
        }

        public void setPxjg(String pxjg) {
            this.pxjg = pxjg;
        }

        public String getPxdd() {
            return pxdd;
        }

        public void setPxdd(String pxdd) {
            this.pxdd = pxdd;
        }

        public String getPxms() {
            return pxms;
        }

        public void setPxms(String pxms) {
            this.pxms = pxms;
        }
    }
}
