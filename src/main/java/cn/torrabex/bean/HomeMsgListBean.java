/*
 * Holds state and total as strings and a data list whose entries each have a read-only title, time
 * and link.
 */
package cn.torrabex.bean;

import java.util.List;

public class HomeMsgListBean {
    private String state;
    /**
     * total is text, not a number, and nothing compares it with the size of data.
     */
    private String total;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String time;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getLink() {
            return link;
        }
    }
}
