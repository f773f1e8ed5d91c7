/*
 * Response with an int error, a msg string and a list of DataBean entries; each entry has two int
 * fields, shzt and rwzt, and nine String fields, and no field in either class has a setter.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 我的征集列表
 */
public class CollectListBean {

    /**
     * error is an int and reads 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int error;
    private String msg;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String rwbh;
        private String bt;
        private String fbsj;
        private String zjlx;
        private String zjwj;
        /**
         * shzt and rwzt read 0 when unset, and zt is a separate String; nothing here derives one
         * from the others.
         */
        private int shzt;
        private int rwzt;
        private String zt;
        /**
         * tgtgnum is a String, so any numeric use needs parsing first.
         */
        private String tgtgnum;
        private String ylt;

        public String getId() {
            return id;
        }

        public String getRwbh() {
            return rwbh;
        }

        public String getBt() {
            return bt;
        }

        public String getFbsj() {
            return fbsj;
        }

        public String getZjlx() {
            return zjlx;
        }

        public String getZjwj() {
            return zjwj;
        }

        public int getShzt() {
            return shzt;
        }

        public int getRwzt() {
            return rwzt;
        }

        public String getZt() {
            return zt;
        }

        public String getTgtgnum() {
            return tgtgnum;
        }

        public String getYlt() {
            return ylt;
        }
    }
}
