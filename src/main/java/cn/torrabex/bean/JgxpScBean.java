/*
 * Holds total as text and a data list of DataBean entries. Each entry has the h, w, smallImgs and
 * bigimgs lists and ten string fields, several of them prefixed j_. Every field is read-only and
 * null when unset.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 收藏列表
 */
public class JgxpScBean {

    private String total;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> h;
        private List<String> w;
        private List<String> smallImgs;
        /**
         * bigimgs has a lowercase i here, unlike bigImgs in the other list types, and its getter
         * is getBigimgs. Code that calls getBigImgs on those types must use this name instead.
         */
        private List<String> bigimgs;
        /**
         * The j_ fields stand where JingguanListBean has m_ fields with the same suffix, so an
         * adapter shared with that type needs its own mapping for these.
         */
        private String j_je;
        private String j_name;
        private String j_no;
        private String wjgs;
        private String xmid;
        private String j_id;
        private String zjzt;
        private String iszj;
        private String rwbh;
        private String tgtgnum;

        public List<String> getH() {
            return h;
        }

        public List<String> getW() {
            return w;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public List<String> getBigimgs() {
            return bigimgs;
        }

        public String getJ_je() {
            return j_je;
        }

        public String getJ_name() {
            return j_name;
        }

        public String getJ_no() {
            return j_no;
        }

        public String getWjgs() {
            return wjgs;
        }

        public String getXmid() {
            return xmid;
        }

        public String getJ_id() {
            return j_id;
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
    }
}
