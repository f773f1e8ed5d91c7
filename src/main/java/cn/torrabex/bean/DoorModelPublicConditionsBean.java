/*
 * Response with an int state, a msg string and a list of DataBean groups; each group has key, name
 * and a list of ListBean values, and groups and values each carry a boolean b.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 户型筛选：公共条件、别墅联排、多层高层（每项 key 为请求参数名，list 为可选值）
 */
public class DoorModelPublicConditionsBean {

    private int state;
    private String msg;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * b reads false for every group and value until setB is called, and the two setB methods
         * are the only setters here; nothing keeps a group's b in step with its values' b.
         */
        private boolean b;
        private String key;
        private String name;
        private List<ListBean> list;

        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private boolean b;
            private String value;

            public boolean isB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
