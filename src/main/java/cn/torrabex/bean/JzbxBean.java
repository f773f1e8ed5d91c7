/*
 * Holds a data list of DataBean entries, each with six read-only string lists: jzLx, jzfg, jzcl,
 * gjz, dx and dm.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 建筑表现筛选菜单：建筑类型、风格、材料、关键字、地形、地貌
 */
public class JzbxBean {

    /**
     * data is a list, so the six lists repeat in each entry, and any one of them can be null on
     * its own when unset.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<String> jzLx;
        private List<String> jzfg;
        private List<String> jzcl;
        private List<String> gjz;
        private List<String> dx;
        private List<String> dm;

        public List<String> getJzLx() {
            return jzLx;
        }

        public List<String> getJzfg() {
            return jzfg;
        }

        public List<String> getJzcl() {
            return jzcl;
        }

        public List<String> getGjz() {
            return gjz;
        }

        public List<String> getDx() {
            return dx;
        }

        public List<String> getDm() {
            return dm;
        }
    }
}
