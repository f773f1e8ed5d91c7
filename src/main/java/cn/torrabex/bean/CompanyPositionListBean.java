/*
 * Response with a state string and a list of JsonBean entries, each holding eight String fields;
 * every field in both classes has a getter and a setter.
 */
package cn.torrabex.bean;

import java.util.List;

public class CompanyPositionListBean {

    /**
     * state is a String, so it must be compared as text, not as a number.
     */
    private String state;
    private List<JsonBean> json;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    /**
     * Stores the given list reference without copying, so later edits to that list are seen
     * through getJson.
     */
    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        /**
         * Every JsonBean field is a String, so no numeric or date parsing happens here and callers
         * get each value exactly as set.
         */
        private String zwbh;
        private String zwmc;
        private String gzdy;
        private String city;
        private String qx;
        private String xl;
        private String gzjy;
        /**
         * gxsj is plain text; sorting entries by it compares strings, not dates.
         */
        private String gxsj;

        public String getZwbh() {
            return zwbh;
        }

        public void setZwbh(String zwbh) {
            this.zwbh = zwbh;
        }

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public String getGzdy() {
            return gzdy;
        }

        public void setGzdy(String gzdy) {
            this.gzdy = gzdy;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public String getXl() {
            return xl;
        }

        public void setXl(String xl) {
            this.xl = xl;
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

    }
}
