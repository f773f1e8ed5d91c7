/*
 * Mutable holder for a paged list: a total kept as a String next to a list of JsonBean entries,
 * each with int id and tdcl plus six String fields; every field in both classes has a getter and a
 * setter.
 */
package cn.torrabex.bean;

import java.util.List;

public class ApplyListBean {

    /**
     * total is a String, so it must be parsed before any arithmetic, and nothing here checks it
     * against the size of json.
     */
    private String total;
    private List<JsonBean> json;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * getJson.
     */
    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        /**
         * id and tdcl are ints and read 0 when never set, while the String fields read null.
         */
        private int id;
        private String zwbh;
        private String gsuid;
        private String zwmc;
        private String qymc;
        private String gzdy;
        private String time;
        private int tdcl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getZwbh() {
            return zwbh;
        }

        public void setZwbh(String zwbh) {
            this.zwbh = zwbh;
        }

        public String getGsuid() {
            return gsuid;
        }

        public void setGsuid(String gsuid) {
            this.gsuid = gsuid;
        }

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public String getQymc() {
            return qymc;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
        }

        public String getGzdy() {
            return gzdy;
        }

        public void setGzdy(String gzdy) {
            this.gzdy = gzdy;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTdcl() {
            return tdcl;
        }

        public void setTdcl(int tdcl) {
            this.tdcl = tdcl;
        }

    }
}
