/*
 * Holds a result count kept as text and the entries under imgData. Each entry has string fields
 * plus two string lists, smallImgs and bigImgs. There are no setters, so all values come from
 * reflective parsing.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * SU模型搜索结果
 */
public class SousuoSUBean {

    private String allCount;
    private List<ImgDataBean> imgData;

    public String getAllCount() {
        return allCount;
    }

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public static class ImgDataBean {

        private String m_id;
        private String m_no;
        private String m_name;
        private String m_je;
        /**
         * isSC is a String, not a boolean, so test its text.
         */
        private String isSC;
        /**
         * Upper-case W and H bind only to keys spelled that way. Here they are single strings,
         * while SuScListBean holds them as lists.
         */
        private String W;
        private String H;
        private List<String> smallImgs;
        private List<String> bigImgs;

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

        public String getIsSC() {
            return isSC;
        }

        public String getW() {
            return W;
        }

        public String getH() {
            return H;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public List<String> getBigImgs() {
            return bigImgs;
        }
    }
}
