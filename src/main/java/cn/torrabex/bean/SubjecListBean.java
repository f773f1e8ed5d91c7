/*
 * Holds a count kept as text and a data list of entries with four string fields, filled only by
 * reflective parsing.
 */
package cn.torrabex.bean;

import java.util.List;

public class SubjecListBean {
    /**
     * This is a String, so it must be parsed before any arithmetic.
     */
    private String count;
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String rq;
        private String btspic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRq() {
            return rq;
        }

        public String getBtspic() {
            return btspic;
        }
    }
}
