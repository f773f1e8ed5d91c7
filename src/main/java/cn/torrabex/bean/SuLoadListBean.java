/*
 * Holds a Total kept as text and the data entries, each with string fields and two string lists.
 * Nothing can be set except by reflection.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 我下载的SU模型
 */
public class SuLoadListBean {

    /**
     * The capital T means a reflective parser binds this to a key named Total, not total.
     */
    private String Total;
    private List<DataBean> data;

    public String getTotal() {
        return Total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String zlid;
        private String zlbh;
        private String m_name;
        private String m_je;
        private String IsSc;
        private String downtime;
        private List<String> smallImgs;
        /**
         * This is spelled bigimgs, unlike bigImgs in SousuoSUBean, so the two beans expect
         * different keys.
         */
        private List<String> bigimgs;

        public String getZlid() {
            return zlid;
        }

        public String getZlbh() {
            return zlbh;
        }

        public String getM_name() {
            return m_name;
        }

        public String getM_je() {
            return m_je;
        }

        public String getIsSc() {
            return IsSc;
        }

        public String getDowntime() {
            return downtime;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public List<String> getBigimgs() {
            return bigimgs;
        }
    }
}
