/*
 * Holds a list response as a state string and a list of records. Each record carries its received
 * values plus an isCheck flag kept alongside them. Both classes print all of their fields through
 * toString, and the outer one includes each record's text.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * Response of the own resume list request.
 */
public class ResumeListBean {

    private String state;
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "ResumeListBean{" +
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

        private int id;
        private String jlbh;
        private String qwcszw;
        private String gzjy;
        private String gxsj;
        private int gkzt;
        /**
         * gkzt and mr are ints, so values that are never set read as 0.
         */
        private int mr;
        private String qwgzxz;
        /**
         * False until setCheck(true) is called; it lives in the same object as the received
         * values, so replacing a record with a new instance resets it to false.
         */
        private boolean isCheck;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "id=" + id +
                    ", jlbh='" + jlbh + '\'' +
                    ", qwcszw='" + qwcszw + '\'' +
                    ", gzjy='" + gzjy + '\'' +
                    ", gxsj='" + gxsj + '\'' +
                    ", gkzt=" + gkzt +
                    ", mr=" + mr +
                    ", qwgzxz='" + qwgzxz + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }

        /**
         * Under the JavaBeans naming rule, this getter and setCheck form a boolean property named
         * check, not isCheck, even though the field is named isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJlbh() {
            return jlbh;
        }

        public void setJlbh(String jlbh) {
            this.jlbh = jlbh;
        }

        public String getQwcszw() {
            return qwcszw;
        }

        public void setQwcszw(String qwcszw) {
            this.qwcszw = qwcszw;
        }

        public String getGzjy() {
            return gzjy;
        }

        public void setGzjy(String gzjy) {
            this.gzjy = gzjy;
        }

        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        public int getGkzt() {
            return gkzt;
        }

        public void setGkzt(int gkzt) {
            this.gkzt = gkzt;
        }

        public int getMr() {
            return mr;
        }

        public void setMr(int mr) {
            this.mr = mr;
        }

        public String getQwgzxz() {
            return qwgzxz;
        }

        public void setQwgzxz(String qwgzxz) {
            this.qwgzxz = qwgzxz;
        }
    }
}
