/*
 * Holds fl and a list of DataBean entries, each with an int id and an fl2 string, all read-only.
 */
package cn.torrabex.bean;

import java.util.List;

//课程分类（一级分类及其二级分类）
public class KcflAllBean {

    private String fl;
    private List<DataBean> data;

    public String getFl() {
        return fl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is an int, so an unset value is 0, not null.
         */
        private int id;
        private String fl2;

        public int getId() {
            return id;
        }

        public String getFl2() {
            return fl2;
        }
    }
}
