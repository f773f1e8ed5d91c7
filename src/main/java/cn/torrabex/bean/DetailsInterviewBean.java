/*
 * Holds a state string and a list of JsonBean records, each a flat set of String and int fields
 * reached through paired getters and setters. No method computes or checks anything, so every
 * value comes back exactly as it was set. The outer bean and the nested JsonBean share nothing but
 * the list reference the outer one keeps.
 */
package cn.torrabex.bean;

import java.util.List;

public class DetailsInterviewBean {

    /**
     * Kept as a String here, while DoorModelClassBean and DoorModelListBean keep an int state, so
     * code reading several of these beans cannot treat state the same way for all of them.
     */
    private String state;
    /**
     * Null until setJson runs; the getter hands back the stored list itself, not a copy, so edits
     * a caller makes to it change what this bean holds.
     */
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

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * Static nested, so a JsonBean can be created without any DetailsInterviewBean instance;
     * accessor names match field names, so each bean property is named exactly like its field,
     * e.g. getZwbh and setZwbh map to zwbh.
     */
    public static class JsonBean {

        private String jlbh;
        private String zwbh;
        private int id;
        private String tx;
        private String qzxm;
        private int qznl;
        private String qzjy;
        private String qzxl;
        private String zwmc;
        private int msyqcl;
        private String mssj;
        private String sxw;
        private String jidian;
        private String lxr;
        private String lxdh;
        private String msdd;
        private String zysx;
        /**
         * Like id, qznl and msyqcl, qzuid is an int that reads 0 until set, so a stored 0 cannot
         * be told apart from a value that was never filled; every String field reads null in the
         * same case.
         */
        private int qzuid;

        public String getZwbh() {
            return zwbh;
        }

        public void setZwbh(String zwbh) {
            this.zwbh = zwbh;
        }

        public String getJlbh() {
            return jlbh;
        }

        public void setJlbh(String jlbh) {
            this.jlbh = jlbh;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getQznl() {
            return qznl;
        }

        public void setQznl(int qznl) {
            this.qznl = qznl;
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

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public int getMsyqcl() {
            return msyqcl;
        }

        public void setMsyqcl(int msyqcl) {
            this.msyqcl = msyqcl;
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

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getMsdd() {
            return msdd;
        }

        public void setMsdd(String msdd) {
            this.msdd = msdd;
        }

        public String getZysx() {
            return zysx;
        }

        public void setZysx(String zysx) {
            this.zysx = zysx;
        }

        public int getQzuid() {
            return qzuid;
        }

        public void setQzuid(int qzuid) {
            this.qzuid = qzuid;
        }
    }
}
