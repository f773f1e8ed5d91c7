/*
 * Wraps a list-style response made of an int code, a message string and a list of DataBean
 * records; each record carries string values plus three int fields. Values pass through plain
 * accessors with no checks, and the list is stored and returned by reference. Neither class
 * overrides toString, so printing either one shows only the class name and hash code, not the
 * field values.
 */
package cn.torrabex.bean;

import java.util.List;

public class TaskCenterListBean {

    /**
     * An int, so it reads 0 until set; a caller checking it cannot tell an absent code from 0.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Distinct from UpDataVersionbean.DataBean despite the same simple name, so imports must pick
     * the right outer class.
     */
    public static class DataBean {

        private String rwbh;
        private String id;
        private String zjlx;
        private String zjwj;
        private String ylt;
        private String bt;
        /**
         * shzt, isjg and rwzt are ints that default to 0. rwzttxt is a separate string: setting
         * rwzt does not update it, so callers must keep the two consistent themselves.
         */
        private int shzt;
        private String jstime;
        private String jgtime;
        private int isjg;
        private String jztime;
        private int rwzt;
        private String rwzttxt;

        public String getRwbh() {
            return rwbh;
        }

        public void setRwbh(String rwbh) {
            this.rwbh = rwbh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZjlx() {
            return zjlx;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public String getZjwj() {
            return zjwj;
        }

        public void setZjwj(String zjwj) {
            this.zjwj = zjwj;
        }

        public String getYlt() {
            return ylt;
        }

        public void setYlt(String ylt) {
            this.ylt = ylt;
        }

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public int getShzt() {
            return shzt;
        }

        public void setShzt(int shzt) {
            this.shzt = shzt;
        }

        public String getJstime() {
            return jstime;
        }

        public void setJstime(String jstime) {
            this.jstime = jstime;
        }

        public String getJgtime() {
            return jgtime;
        }

        public void setJgtime(String jgtime) {
            this.jgtime = jgtime;
        }

        public int getIsjg() {
            return isjg;
        }

        public void setIsjg(int isjg) {
            this.isjg = isjg;
        }

        public String getJztime() {
            return jztime;
        }

        public void setJztime(String jztime) {
            this.jztime = jztime;
        }

        public int getRwzt() {
            return rwzt;
        }

        public void setRwzt(int rwzt) {
            this.rwzt = rwzt;
        }

        public String getRwzttxt() {
            return rwzttxt;
        }

        public void setRwzttxt(String rwzttxt) {
            this.rwzttxt = rwzttxt;
        }
    }
}
