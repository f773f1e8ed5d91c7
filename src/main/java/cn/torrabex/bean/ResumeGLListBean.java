/*
 * Holds a list response in three levels. The top level carries state, total and a list of titled
 * groups. Each group carries a title and its own list of records, and each record carries scalar
 * values plus two lists of sub-records. A reader walks getJson, then each group's getJson, then
 * each record's getGzjy and getJybj, and any of these lists may be null if never set. No class
 * here overrides toString, so printing one shows only Object's class name and identity hash code.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * Response of the resume management list request, grouped by title.
 */
public class ResumeGLListBean {

    private String state;
    /**
     * A String, not a number, and nothing ties it to the size of json; Integer.parseInt on it
     * throws NumberFormatException when it is null or non-numeric.
     */
    private String total;
    /**
     * Groups keep the list's order; the class neither sorts them nor merges groups that share a
     * title.
     */
    private List<JsonBeanX> json;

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

    public List<JsonBeanX> getJson() {
        return json;
    }

    public void setJson(List<JsonBeanX> json) {
        this.json = json;
    }

    public static class JsonBeanX {

        private String title;
        private List<JsonBean> json;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<JsonBean> getJson() {
            return json;
        }

        public void setJson(List<JsonBean> json) {
            this.json = json;
        }

        /**
         * A separate type from the JsonBean classes in the other beans of this package despite the
         * shared simple name, so code using more than one must qualify it, as in
         * ResumeGLListBean.JsonBeanX.JsonBean.
         */
        public static class JsonBean {

            /**
             * id and qzuid are ints that read 0 when unset, while the String fields read null.
             */
            private int id;
            private int qzuid;
            private String jlbh;
            private String qznl;
            private String qwxz;
            private String tx;
            private String qzxm;
            private String zwmc;
            private String qzjy;
            private String qzxl;
            private String xxmc;
            /**
             * xxmc and zy exist both here and in each JybjBean; they are stored separately, so
             * setting one never changes the other.
             */
            private String zy;
            private String zt;
            /**
             * A list of sub-records here, while RecruitmentListBean.JsonBean has a String field
             * with the same name, so values cannot move between the two without conversion.
             */
            private List<GzjyBean> gzjy;
            private List<JybjBean> jybj;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getQzuid() {
                return qzuid;
            }

            public void setQzuid(int qzuid) {
                this.qzuid = qzuid;
            }

            public String getJlbh() {
                return jlbh;
            }

            public void setJlbh(String jlbh) {
                this.jlbh = jlbh;
            }

            public String getQznl() {
                return qznl;
            }

            public void setQznl(String qznl) {
                this.qznl = qznl;
            }

            public String getQwxz() {
                return qwxz;
            }

            public void setQwxz(String qwxz) {
                this.qwxz = qwxz;
            }

            public String getTx() {
                return tx;
            }

            public void setTx(String tx) {
                this.tx = tx;
            }

            public String getQzxm() {
                return qzxm;
            }

            public void setQzxm(String qzxm) {
                this.qzxm = qzxm;
            }

            public String getZwmc() {
                return zwmc;
            }

            public void setZwmc(String zwmc) {
                this.zwmc = zwmc;
            }

            public String getQzjy() {
                return qzjy;
            }

            public void setQzjy(String qzjy) {
                this.qzjy = qzjy;
            }

            public String getQzxl() {
                return qzxl;
            }

            public void setQzxl(String qzxl) {
                this.qzxl = qzxl;
            }

            public String getXxmc() {
                return xxmc;
            }

            public void setXxmc(String xxmc) {
                this.xxmc = xxmc;
            }

            public String getZy() {
                return zy;
            }

            public void setZy(String zy) {
                this.zy = zy;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }

            public List<GzjyBean> getGzjy() {
                return gzjy;
            }

            public void setGzjy(List<GzjyBean> gzjy) {
                this.gzjy = gzjy;
            }

            public List<JybjBean> getJybj() {
                return jybj;
            }

            public void setJybj(List<JybjBean> jybj) {
                this.jybj = jybj;
            }

            /**
             * Three String values per entry, with no reference back to the record that owns it.
             */
            public static class GzjyBean {

                private String dwmc;
                private String gzsj;
                private String gw;

                public String getDwmc() {
                    return dwmc;
                }

                public void setDwmc(String dwmc) {
                    this.dwmc = dwmc;
                }

                public String getGzsj() {
                    return gzsj;
                }

                public void setGzsj(String gzsj) {
                    this.gzsj = gzsj;
                }

                public String getGw() {
                    return gw;
                }

                public void setGw(String gw) {
                    this.gw = gw;
                }
            }

            public static class JybjBean {

                private String xxmc;
                private String zy;

                public String getXxmc() {
                    return xxmc;
                }

                public void setXxmc(String xxmc) {
                    this.xxmc = xxmc;
                }

                public String getZy() {
                    return zy;
                }

                public void setZy(String zy) {
                    this.zy = zy;
                }
            }
        }
    }
}
