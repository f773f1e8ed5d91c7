/*
 * Holds one interview list result: a state string, a total string and a list of JsonBean records,
 * each record a flat set of ids and text fields with plain getters and setters. Nothing here
 * validates or links the values; total is kept as text and is not computed from json, so it can
 * differ from json.size(). Both toString methods build readable dumps, and the outer one prints
 * each record through List.toString, which calls JsonBean.toString.
 */
package cn.torrabex.bean;

import java.util.List;

//面试数据
public class InterviewListBean {

    private String state;
    /**
     * Stored as a String, so a count must be parsed before arithmetic, e.g. Integer.parseInt("3")
     * gives 3; a null or non-numeric value there throws NumberFormatException.
     */
    private String total;
    /**
     * Null until setJson is called; the setter keeps the caller's list reference, so later changes
     * to that list show through getJson.
     */
    private List<JsonBean> json;

    @Override
    public String toString() {
        // String fields are wrapped in quotes, but a null one still concatenates as the text null,
        // giving state='null'.
        return "InterviewListBean{" +
                "state='" + state + '\'' +
                ", total='" + total + '\'' +
                ", json=" + json +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        /**
         * id, gsuid and msyqcl are ints and default to 0, so an unset value cannot be told apart
         * from a real 0.
         */
        private int id;
        private int gsuid;
        private String zwbh;
        private String qymc;
        private String zwmc;
        private String gzdy;
        private String mssj;
        private String sxw;
        private String jidian;
        private int msyqcl;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "id=" + id +
                    ", gsuid=" + gsuid +
                    ", zwbh='" + zwbh + '\'' +
                    ", qymc='" + qymc + '\'' +
                    ", zwmc='" + zwmc + '\'' +
                    ", gzdy='" + gzdy + '\'' +
                    ", mssj='" + mssj + '\'' +
                    ", sxw='" + sxw + '\'' +
                    ", jidian='" + jidian + '\'' +
                    ", msyqcl=" + msyqcl +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGsuid() {
            return gsuid;
        }

        public void setGsuid(int gsuid) {
            this.gsuid = gsuid;
        }

        public String getZwbh() {
            return zwbh;
        }

        public void setZwbh(String zwbh) {
            this.zwbh = zwbh;
        }

        public String getQymc() {
            return qymc;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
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

        public String getMssj() {
            return mssj;
        }

        public void setMssj(String mssj) {
            this.mssj = mssj;
        }

        public String getSxw() {
            return sxw;
        }

        public void setSxw(String sxw) {
            this.sxw = sxw;
        }

        public String getJidian() {
            return jidian;
        }

        public void setJidian(String jidian) {
            this.jidian = jidian;
        }

        public int getMsyqcl() {
            return msyqcl;
        }

        public void setMsyqcl(int msyqcl) {
            this.msyqcl = msyqcl;
        }
    }
}
