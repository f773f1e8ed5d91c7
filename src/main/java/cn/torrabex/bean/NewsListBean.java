/*
 * Holds a count and a list of DataBean rows, each with two int fields and four string fields, all
 * behind get/set pairs. Neither class overrides toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class NewsListBean {
    /**
     * count is stored apart from data, so it need not equal data.size(), and nothing here keeps
     * the two in step.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An all-caps field whose first two letters are upper-case, so the JavaBean rule keeps the
         * accessor property name as XUHAO instead of lower-casing it.
         */
        private int XUHAO;
        private int news_id;
        private String news_xmmc;
        private String news_zy;
        private String news_btspic;
        /**
         * Kept as a String; no date parsing happens here.
         */
        private String news_rq;

        public int getXUHAO() {
            return XUHAO;
        }

        public void setXUHAO(int XUHAO) {
            this.XUHAO = XUHAO;
        }

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public String getNews_xmmc() {
            return news_xmmc;
        }

        public void setNews_xmmc(String news_xmmc) {
            this.news_xmmc = news_xmmc;
        }

        public String getNews_zy() {
            return news_zy;
        }

        public void setNews_zy(String news_zy) {
            this.news_zy = news_zy;
        }

        public String getNews_btspic() {
            return news_btspic;
        }

        public void setNews_btspic(String news_btspic) {
            this.news_btspic = news_btspic;
        }

        public String getNews_rq() {
            return news_rq;
        }

        public void setNews_rq(String news_rq) {
            this.news_rq = news_rq;
        }
    }
}
