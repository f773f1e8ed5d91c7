/*
 * Holds a list response: a state string, a total kept as text, and the entries under data. Neither
 * level has setters, so values can only be filled by reflection, as Gson does when it binds each
 * field to the JSON key of the same name.
 */
package cn.torrabex.bean;

import java.util.List;

public class RedianwenzhangListBean {
    private String state;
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
        private String id;
        private String bt;
        private String ly;
        private String date;
        private String pic;
        /**
         * This is a primitive, so a missing key leaves it at 0.
         */
        private int xsfs;

        public String getId() {
            return id;
        }

        public String getBt() {
            return bt;
        }

        public String getLy() {
            return ly;
        }

        public String getDate() {
            return date;
        }

        public String getPic() {
            return pic;
        }

        public int getXsfs() {
            return xsfs;
        }
    }
}
