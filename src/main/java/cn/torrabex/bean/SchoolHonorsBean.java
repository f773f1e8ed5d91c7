/*
 * Wraps a list of rows under an explain key, each with an int id and three text fields. Getters
 * and setters on both levels let the list be parsed or assembled in code.
 */
package cn.torrabex.bean;

import java.util.List;

public class SchoolHonorsBean {

    private List<ExplainBean> explain;

    public List<ExplainBean> getExplain() {
        return explain;
    }

    public void setExplain(List<ExplainBean> explain) {
        this.explain = explain;
    }

    public static class ExplainBean {

        /**
         * This is a primitive, so an absent id reads as 0 and can't be told apart from a real 0.
         */
        private int id;
        private String sj;
        private String jxmc;
        private String jxjb;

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

        public String getJxmc() {
            return jxmc;
        }

        public void setJxmc(String jxmc) {
            this.jxmc = jxmc;
        }

        public String getJxjb() {
            return jxjb;
        }

        public void setJxjb(String jxjb) {
            this.jxjb = jxjb;
        }

    }
}
