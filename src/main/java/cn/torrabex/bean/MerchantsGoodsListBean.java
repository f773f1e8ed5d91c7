/*
 * Holds an int count and a data list of DataBean entries, each with five read-only strings.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 商家产品列表（product/productList）
 */
public class MerchantsGoodsListBean {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These field names start with a capital letter, so a name-matching mapper needs keys in
         * exactly that case. The getters getPID, getPName, getSxxName and getSxxCont keep the
         * field casing.
         */
        private String PID;
        private String PName;
        private String PTitleImg;
        private String SxxName;
        private String SxxCont;

        public String getPID() {
            return PID;
        }

        public String getPName() {
            return PName;
        }

        public String getPTitleImg() {
            return PTitleImg;
        }

        public String getSxxName() {
            return SxxName;
        }

        public String getSxxCont() {
            return SxxCont;
        }
    }
}
