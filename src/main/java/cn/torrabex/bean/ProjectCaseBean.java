/*
 * Mutable data holder wrapping a single list of DatajsonBean records, with no state field, unlike
 * the other list holders in this package. Each record holds an int news_id and four String fields;
 * the accessors keep the underscore, so JavaBean property names match the field names exactly.
 * Neither type overrides toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class ProjectCaseBean {
    private List<DatajsonBean> datajson;

    public List<DatajsonBean> getDatajson() {
        return datajson;
    }

    public void setDatajson(List<DatajsonBean> datajson) {
        this.datajson = datajson;
    }

    public static class DatajsonBean {
        /**
         * The only numeric field; it reads 0 when never set, while the four String fields stay
         * null.
         */
        private int news_id;
        private String news_xmmc;
        private String news_btspic;
        private String news_rq;
        private String news_llcs;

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

        public String getNews_llcs() {
            return news_llcs;
        }

        public void setNews_llcs(String news_llcs) {
            this.news_llcs = news_llcs;
        }
    }
}
