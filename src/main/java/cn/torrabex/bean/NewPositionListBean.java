/*
 * Holds an int count and a data list of DataBean entries, each with eleven read-only string
 * fields, from id through zwms. The same entry type serves wherever only some fields are sent, and
 * any field not filled stays null.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 招聘首页、搜索的职位列表（及职位详情）
 */
public class NewPositionListBean {

    /**
     * count is an int beside data and is not checked against the size of data. When unset it reads
     * 0.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String zw;
        private String cs;
        /**
         * date is kept as a String, not a parsed date, so sorting by it compares text.
         */
        private String date;
        private String tj;
        private String gzdy;
        private String xl;
        private String gzjy;
        private String lxdz;
        private String zwms;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getZw() {
            return zw;
        }

        public String getCs() {
            return cs;
        }

        public String getDate() {
            return date;
        }

        public String getTj() {
            return tj;
        }

        public String getGzdy() {
            return gzdy;
        }

        public String getXl() {
            return xl;
        }

        public String getGzjy() {
            return gzjy;
        }

        public String getLxdz() {
            return lxdz;
        }

        public String getZwms() {
            return zwms;
        }
    }
}
