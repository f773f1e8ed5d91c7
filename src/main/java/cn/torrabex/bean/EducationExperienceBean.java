/*
 * Mutable wrapper for a list of ExplainBean entries, each with an int id and five String fields;
 * every field has a getter and a setter.
 */
package cn.torrabex.bean;

import java.util.List;

public class EducationExperienceBean {

    private List<ExplainBean> explain;

    public List<ExplainBean> getExplain() {
        return explain;
    }

    /**
     * Stores the given list reference without copying, so changes made to it elsewhere show
     * through getExplain.
     */
    public void setExplain(List<ExplainBean> explain) {
        this.explain = explain;
    }

    public static class ExplainBean {

        /**
         * id is an int and reads 0 when never set, while the String fields read null.
         */
        private int id;
        private String xxmc;
        /**
         * qzsj is a plain String; no date parsing or ordering is done here.
         */
        private String qzsj;
        private String xl;
        private String zy;
        private String zyms;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getXxmc() {
            return xxmc;
        }

        public void setXxmc(String xxmc) {
            this.xxmc = xxmc;
        }

        public String getQzsj() {
            return qzsj;
        }

        public void setQzsj(String qzsj) {
            this.qzsj = qzsj;
        }

        public String getXl() {
            return xl;
        }

        public void setXl(String xl) {
            this.xl = xl;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getZyms() {
            return zyms;
        }

        public void setZyms(String zyms) {
            this.zyms = zyms;
        }

    }
}
