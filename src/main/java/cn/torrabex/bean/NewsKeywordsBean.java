/*
 * Holds a gjz list of GjzBean entries. Each entry has a read-only value and a b flag that is false
 * by default and can be changed through setB.
 */
package cn.torrabex.bean;

import java.util.List;

public class NewsKeywordsBean {
    private List<GjzBean> gjz;

    public List<GjzBean> getGjz() {
        return gjz;
    }

    public static class GjzBean {
        private String value;
        private boolean b;

        public String getValue() {
            return value;
        }

        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }
}
