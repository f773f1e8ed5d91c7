/*
 * Holds a state string and a json list of JsonBean records, each a flat set of forty-one fields
 * with one getter and one setter apiece. Most fields are strings, but zxxs, gkzt, shzt and mr are
 * ints, so an unset value reads 0 and cannot be told apart from an explicit 0. Setters store
 * references unchanged and getters return them, including the json list itself, so callers share
 * one list with the bean. The outer toString expands the list through each element's toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class BasicInformationBean {

    private String state;
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "BasicInformationBean{" +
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

    /**
     * Returns the stored list reference, or null before setJson is called, so code that iterates
     * the result must handle null.
     */
    public List<JsonBean> getJson() {
        return json;
    }

    /**
     * Keeps the caller's list as it is, so later edits to that list are visible through getJson
     * and toString.
     */
    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * Accessors are not in field order. Those for yyx and id come first, msid and msyq follow
     * toString, and the rest then follow declaration order.
     */
    public static class JsonBean {

        private String jlmc;
        private String tx;
        private String xm;
        private String xb;
        private String csrq;
        /**
         * zxxs is an int, unlike the strings around it, so a value that was never set stays 0.
         */
        private int zxxs;
        private String hyzk;
        private String cjgznf;
        private String dh;
        private String qzzt;
        private String dzyj;
        private String xjd;
        private String xyzc;
        private String hjszd;
        private String zzmm;
        private String grzy;
        private String zgxl;
        private String gzjy;
        private String mqnsr;
        private String qwxz;
        private String qwcsdq;
        /**
         * qwcsdq_gsh and qwhyly_gsh sit beside qwcsdq and qwhyly as separate fields, and setting
         * one never updates the other. qwzwfl_gsh has no plain counterpart.
         */
        private String qwcsdq_gsh;
        private String qwcshy;
        private String qwcszw;
        private String qwzwfl_gsh;
        private String qwzw;
        private String qwhyly;
        private String qwhyly_gsh;
        private String grbq;
        private String zwpj;
        private String dgsj;
        private String qwgzxz;
        /**
         * gkzt, shzt and mr are ints that default to 0. Their setters accept any int without a
         * range check.
         */
        private int gkzt;
        private int shzt;
        private int mr;
        private String fbsj;
        private String gxsj;
        private String msid;
        private String msyq;
        /**
         * id is a String here, whereas CertificateAwardsBean.JsonBean keeps an int id.
         */
        private String id;
        private String yyx;


        /**
         * yyx, like id below it, is reachable only through its accessors and never appears in
         * toString.
         */
        public String getYyx() {
            return yyx;
        }

        public void setYyx(String yyx) {
            this.yyx = yyx;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "JsonBean{" +
                    "jlmc='" + jlmc + '\'' +
                    ", tx='" + tx + '\'' +
                    ", xm='" + xm + '\'' +
                    ", xb='" + xb + '\'' +
                    ", csrq='" + csrq + '\'' +
                    ", zxxs=" + zxxs +
                    ", hyzk='" + hyzk + '\'' +
                    ", cjgznf='" + cjgznf + '\'' +
                    ", dh='" + dh + '\'' +
                    ", qzzt='" + qzzt + '\'' +
                    ", dzyj='" + dzyj + '\'' +
                    ", xjd='" + xjd + '\'' +
                    ", xyzc='" + xyzc + '\'' +
                    ", hjszd='" + hjszd + '\'' +
                    ", zzmm='" + zzmm + '\'' +
                    ", grzy='" + grzy + '\'' +
                    ", zgxl='" + zgxl + '\'' +
                    ", gzjy='" + gzjy + '\'' +
                    ", mqnsr='" + mqnsr + '\'' +
                    ", qwxz='" + qwxz + '\'' +
                    ", qwcsdq='" + qwcsdq + '\'' +
                    ", qwcsdq_gsh='" + qwcsdq_gsh + '\'' +
                    ", qwcshy='" + qwcshy + '\'' +
                    ", qwcszw='" + qwcszw + '\'' +
                    ", qwzwfl_gsh='" + qwzwfl_gsh + '\'' +
                    ", qwzw='" + qwzw + '\'' +
                    ", qwhyly='" + qwhyly + '\'' +
                    ", qwhyly_gsh='" + qwhyly_gsh + '\'' +
                    ", grbq='" + grbq + '\'' +
                    ", zwpj='" + zwpj + '\'' +
                    ", dgsj='" + dgsj + '\'' +
                    ", qwgzxz='" + qwgzxz + '\'' +
                    ", gkzt=" + gkzt +
                    ", shzt=" + shzt +
                    ", mr=" + mr +
                    ", fbsj='" + fbsj + '\'' +
                    ", gxsj='" + gxsj + '\'' +
                    '}';
        }

        /**
         * msid and msyq are string fields that toString leaves out. Their accessors sit here
         * rather than next to the other accessors.
         */
        public String getMsid() {
            return msid;
        }

        public void setMsid(String msid) {
            this.msid = msid;
        }

        public String getMsyq() {
            return msyq;
        }

        public void setMsyq(String msyq) {
            this.msyq = msyq;
        }

        public String getJlmc() {
            return jlmc;
        }

        public void setJlmc(String jlmc) {
            this.jlmc = jlmc;
        }

        public String getTx() {
            return tx;
        }

        public void setTx(String tx) {
            this.tx = tx;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public String getCsrq() {
            return csrq;
        }

        public void setCsrq(String csrq) {
            this.csrq = csrq;
        }

        /**
         * Returns 0 when zxxs was never set, because a primitive int field defaults to zero.
         */
        public int getZxxs() {
            return zxxs;
        }

        public void setZxxs(int zxxs) {
            this.zxxs = zxxs;
        }

        public String getHyzk() {
            return hyzk;
        }

        public void setHyzk(String hyzk) {
            this.hyzk = hyzk;
        }

        public String getCjgznf() {
            return cjgznf;
        }

        public void setCjgznf(String cjgznf) {
            this.cjgznf = cjgznf;
        }

        public String getDh() {
            return dh;
        }

        public void setDh(String dh) {
            this.dh = dh;
        }

        public String getQzzt() {
            return qzzt;
        }

        public void setQzzt(String qzzt) {
            this.qzzt = qzzt;
        }

        public String getDzyj() {
            return dzyj;
        }

        public void setDzyj(String dzyj) {
            this.dzyj = dzyj;
        }

        public String getXjd() {
            return xjd;
        }

        public void setXjd(String xjd) {
            this.xjd = xjd;
        }

        public String getXyzc() {
            return xyzc;
        }

        public void setXyzc(String xyzc) {
            this.xyzc = xyzc;
        }

        public String getHjszd() {
            return hjszd;
        }

        public void setHjszd(String hjszd) {
            this.hjszd = hjszd;
        }

        public String getZzmm() {
            return zzmm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }

        public String getGrzy() {
            return grzy;
        }

        public void setGrzy(String grzy) {
            this.grzy = grzy;
        }

        public String getZgxl() {
            return zgxl;
        }

        public void setZgxl(String zgxl) {
            this.zgxl = zgxl;
        }

        public String getGzjy() {
            return gzjy;
        }

        public void setGzjy(String gzjy) {
            this.gzjy = gzjy;
        }

        public String getMqnsr() {
            return mqnsr;
        }

        public void setMqnsr(String mqnsr) {
            this.mqnsr = mqnsr;
        }

        public String getQwxz() {
            return qwxz;
        }

        public void setQwxz(String qwxz) {
            this.qwxz = qwxz;
        }

        public String getQwcsdq() {
            return qwcsdq;
        }

        public void setQwcsdq(String qwcsdq) {
            this.qwcsdq = qwcsdq;
        }

        /**
         * The accessor names keep the field's underscore, so callers write getQwcsdq_gsh and
         * setQwcsdq_gsh.
         */
        public String getQwcsdq_gsh() {
            return qwcsdq_gsh;
        }

        public void setQwcsdq_gsh(String qwcsdq_gsh) {
            this.qwcsdq_gsh = qwcsdq_gsh;
        }

        public String getQwcshy() {
            return qwcshy;
        }

        public void setQwcshy(String qwcshy) {
            this.qwcshy = qwcshy;
        }

        public String getQwcszw() {
            return qwcszw;
        }

        public void setQwcszw(String qwcszw) {
            this.qwcszw = qwcszw;
        }

        public String getQwzwfl_gsh() {
            return qwzwfl_gsh;
        }

        public void setQwzwfl_gsh(String qwzwfl_gsh) {
            this.qwzwfl_gsh = qwzwfl_gsh;
        }

        public String getQwzw() {
            return qwzw;
        }

        public void setQwzw(String qwzw) {
            this.qwzw = qwzw;
        }

        public String getQwhyly() {
            return qwhyly;
        }

        public void setQwhyly(String qwhyly) {
            this.qwhyly = qwhyly;
        }

        public String getQwhyly_gsh() {
            return qwhyly_gsh;
        }

        public void setQwhyly_gsh(String qwhyly_gsh) {
            this.qwhyly_gsh = qwhyly_gsh;
        }

        public String getGrbq() {
            return grbq;
        }

        public void setGrbq(String grbq) {
            this.grbq = grbq;
        }

        public String getZwpj() {
            return zwpj;
        }

        public void setZwpj(String zwpj) {
            this.zwpj = zwpj;
        }

        public String getDgsj() {
            return dgsj;
        }

        public void setDgsj(String dgsj) {
            this.dgsj = dgsj;
        }

        public String getQwgzxz() {
            return qwgzxz;
        }

        public void setQwgzxz(String qwgzxz) {
            this.qwgzxz = qwgzxz;
        }

        public int getGkzt() {
            return gkzt;
        }

        public void setGkzt(int gkzt) {
            this.gkzt = gkzt;
        }

        public int getShzt() {
            return shzt;
        }

        public void setShzt(int shzt) {
            this.shzt = shzt;
        }

        public int getMr() {
            return mr;
        }

        public void setMr(int mr) {
            this.mr = mr;
        }

        /**
         * fbsj and gxsj are plain strings. No date parsing or format check happens here, so any
         * text is stored as given.
         */
        public String getFbsj() {
            return fbsj;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }

        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }
    }
}
