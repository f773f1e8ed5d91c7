/*
 * Carries a state string and a list of detail entries. Everything is read through getters only, so
 * values come from reflective parsing, and any absent key leaves its field null.
 */
package cn.torrabex.bean;

import java.util.List;

public class RedianwenzhngDataBean {
    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;
        private String issc;
        /**
         * A reflective parser binds this only to a key spelled nr_text, including the underscore.
         */
        private String nr_text;
        private String pic;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getIssc() {
            return issc;
        }

        public String getNr_text() {
            return nr_text;
        }

        public String getPic() {
            return pic;
        }
    }
}
