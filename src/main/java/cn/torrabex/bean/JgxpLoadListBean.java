/*
 * Holds total as text and a data list of DataBean entries. Each entry mixes four string lists (h,
 * w, smallImgs and bigImgs) with twelve string fields, the last being downtime. All fields are
 * read-only and null when unset, so check each list and field before use.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 下载记录列表
 */
public class JgxpLoadListBean {

    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * h and w are lowercase here, while GongjianListBean and PlanningListBean use W and H. So
         * getH and getW share their names across these types but read differently named fields.
         */
        private List<String> h;
        private List<String> w;
        private List<String> smallImgs;
        private List<String> bigImgs;
        private String je;
        private String zname;
        private String zlbh;
        private String wjgs;
        /**
         * isSc differs in case from isSC in JingguanListBean and GongjianListBean, so a
         * name-matching mapper treats them as separate keys.
         */
        private String isSc;
        /**
         * The entry id here is zlid and the name is zname, where JingguanListBean uses m_id and
         * m_name. Code shared between the two types must map each field separately.
         */
        private String zlid;
        private String xmid;
        private String zjzt;
        private String iszj;
        private String rwbh;
        private String tgtgnum;
        private String downtime;

        public List<String> getH() {
            return h;
        }

        public List<String> getW() {
            return w;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public List<String> getBigImgs() {
            return bigImgs;
        }

        public String getJe() {
            return je;
        }

        public String getZname() {
            return zname;
        }

        public String getZlbh() {
            return zlbh;
        }

        public String getWjgs() {
            return wjgs;
        }

        public String getIsSc() {
            return isSc;
        }

        public String getZlid() {
            return zlid;
        }

        public String getXmid() {
            return xmid;
        }

        public String getZjzt() {
            return zjzt;
        }

        public String getIszj() {
            return iszj;
        }

        public String getRwbh() {
            return rwbh;
        }

        public String getTgtgnum() {
            return tgtgnum;
        }

        public String getDowntime() {
            return downtime;
        }
    }
}
