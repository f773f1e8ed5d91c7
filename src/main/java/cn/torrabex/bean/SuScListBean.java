/*
 * Holds a Total kept as text and the data entries. Each entry has string fields and four string
 * lists; W and H are lists here rather than single values.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 我收藏的SU模型
 */
public class SuScListBean {

    /**
     * Capitalised, so it binds only to a key spelled Total.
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
        private String m_id;
        private String m_no;
        private String m_name;
        private String m_je;
        /**
         * A reflective parser such as Gson rejects a bare string where these List fields expect an
         * array.
         */
        private List<String> W;
        private List<String> H;
        private List<String> smallImgs;
        private List<String> bigimgs;

        public String getM_id() {
            return m_id;
        }

        public String getM_no() {
            return m_no;
        }

        public String getM_name() {
            return m_name;
        }

        public String getM_je() {
            return m_je;
        }

        public List<String> getW() {
            return W;
        }

        public List<String> getH() {
            return H;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public List<String> getBigimgs() {
            return bigimgs;
        }
    }
}
