/*
 * Models the invite-interview response as three nested levels: the top bean carries datanum, state
 * and a list of DataBean groups, each group has a title and a list of JsonBean entries, and each
 * entry holds string fields plus lists of GzjyBean and JybjBean items. Every value, including id
 * and msyqcl, is a String, so numeric or status checks need parsing or string equality. The types
 * only store what their setters are given; no method checks counts, order or links between levels,
 * and none overrides toString.
 */
package cn.torrabex.bean;

import java.util.List;

//邀请面试数据
public class InviteInterviewListBean {

    /**
     * datanum is text and is not derived from data, so it need not match the number of groups or
     * entries.
     */
    private String datanum;
    private String state;

    /**
     * Reading entries means walking two lists, getData() for groups and then each group's
     * getJson(); either list is null until set, so loops must check before iterating.
     */
    private List<DataBean> data;

    public String getDatanum() {
        return datanum;
    }

    public void setDatanum(String datanum) {
        this.datanum = datanum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean groups entries under a title; title and json are set independently, so a group can
     * have a title and no entries.
     */
    public static class DataBean {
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

        public static class JsonBean {
            private String id;  //面试通知id
            /**
             * Held as text, unlike the int msyqcl in InterviewListBean, so a check compares
             * strings, e.g. "1".equals(getMsyqcl()), which also avoids a NullPointerException when
             * it is unset.
             */
            private String msyqcl;  //面试状态
            private String qzid;
            private String jlbh;
            private String qzxm;
            private String qzjy;
            private String qzxl;
            private String qwxz;
            private String mssj;
            private String sxw;
            private String jidian;
            private String qznl;
            /**
             * Both lists keep the caller's references as given and stay null when absent; an empty
             * list and a missing one are different states here.
             */
            private List<GzjyBean> gzjy;
            private List<JybjBean> jybj;
            private String tx; //头像的url路径

            public String getQzid() {
                return qzid;
            }

            public void setQzid(String qzid) {
                this.qzid = qzid;
            }

            public String getTx() {
                return tx;
            }

            public void setTx(String tx) {
                this.tx = tx;
            }

            public String getQznl() {
                return qznl;
            }

            public void setQznl(String qznl) {
                this.qznl = qznl;
            }

            public String getMsyqcl() {
                return msyqcl;
            }

            public void setMsyqcl(String msyqcl) {
                this.msyqcl = msyqcl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJlbh() {
                return jlbh;
            }

            public void setJlbh(String jlbh) {
                this.jlbh = jlbh;
            }

            public String getQzxm() {
                return qzxm;
            }

            public void setQzxm(String qzxm) {
                this.qzxm = qzxm;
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

            public String getQwxz() {
                return qwxz;
            }

            public void setQwxz(String qwxz) {
                this.qwxz = qwxz;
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
             * GzjyBean is a flat triple of strings, dwmc, gzsj and gw, with no parsing or ordering
             * applied to them.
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

            /**
             * JybjBean pairs xxmc with zy as plain strings; a null in either is kept as-is.
             */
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
