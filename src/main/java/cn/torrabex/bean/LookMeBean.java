/*
 * Wraps a state string and a list of JsonBean records, each with three int fields (id, uid,
 * numall) and five string fields. toString nests: the outer call prints json via List.toString,
 * which calls each JsonBean.toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class LookMeBean {

    /**
     * Stored as a String; it starts null and prints as state='null' until set.
     */
    private String state;
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "LookMeBean{" +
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
     * Static nested, so instances can be built on their own with new LookMeBean.JsonBean().
     */
    public static class JsonBean {
        @Override
        public String toString() {
            return "JsonBean{" +
                    "id=" + id +
                    ", uid=" + uid +
                    ", gsmc='" + gsmc + '\'' +
                    ", sshy='" + sshy + '\'' +
                    ", gsgm='" + gsgm + '\'' +
                    ", qyxz='" + qyxz + '\'' +
                    ", numall=" + numall +
                    ", zhtime='" + zhtime + '\'' +
                    '}';
        }

        /**
         * The int fields start at 0 and print unquoted, while the string fields print in single
         * quotes, e.g. id=0, gsmc='null' for a fresh instance.
         */
        private int id;
        private int uid;
        private String gsmc;
        private String sshy;
        private String gsgm;
        private String qyxz;
        /**
         * An int, so it cannot hold values beyond Integer.MAX_VALUE (2147483647).
         */
        private int numall;
        /**
         * Kept as a String, not a date type; this class does no parsing.
         */
        private String zhtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getSshy() {
            return sshy;
        }

        public void setSshy(String sshy) {
            this.sshy = sshy;
        }

        public String getGsgm() {
            return gsgm;
        }

        public void setGsgm(String gsgm) {
            this.gsgm = gsgm;
        }

        public String getQyxz() {
            return qyxz;
        }

        public void setQyxz(String qyxz) {
            this.qyxz = qyxz;
        }

        public int getNumall() {
            return numall;
        }

        public void setNumall(int numall) {
            this.numall = numall;
        }

        public String getZhtime() {
            return zhtime;
        }

        public void setZhtime(String zhtime) {
            this.zhtime = zhtime;
        }
    }
}
