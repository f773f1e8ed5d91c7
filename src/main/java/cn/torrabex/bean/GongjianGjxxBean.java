/*
 * Read-only list of DataBean filter groups, each with key, name and a list of ListBean values;
 * groups and values each carry a boolean b with a setter, which is the only mutable state here.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 公建平面：建筑信息（每项一个筛选键 key 及其可选值 list）
 */
public class GongjianGjxxBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * b reads false until setB is called, and changing a group's b does not change the b of
         * its list items, or the other way round.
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
