/*
 * Holds a data list of DataBean entries, each with c_id, c_name, c_btspic and c_teacher as
 * read-only strings.
 */
package cn.torrabex.bean;

import java.util.List;

//我的课程
public class MyCourseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * c_id is a String, not an int, so comparing it with a numeric id needs a conversion
         * first.
         */
        private String c_id;
        private String c_name;
        private String c_btspic;
        private String c_teacher;

        public String getC_id() {
            return c_id;
        }

        public String getC_name() {
            return c_name;
        }

        public String getC_btspic() {
            return c_btspic;
        }

        public String getC_teacher() {
            return c_teacher;
        }
    }
}
