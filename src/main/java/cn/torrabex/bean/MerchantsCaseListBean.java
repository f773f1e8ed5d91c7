/*
 * Holds an int count and a data list of DataBean entries with read-only xmid, xmmc and titleimg
 * strings.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 商家案例列表（product/caseList）
 */
public class MerchantsCaseListBean {

    /**
     * count is an int, so an unset value reads as 0. It is not derived from the size of data.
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
        private String xmid;
        private String xmmc;
        private String titleimg;

        public String getXmid() {
            return xmid;
        }

        public String getXmmc() {
            return xmmc;
        }

        public String getTitleimg() {
            return titleimg;
        }
    }
}
