/*
 * Models the cart as groups, each holding a teacher string and its courses. Each group and each
 * course also carries a check flag with a setter, so selection state lives in the parsed objects
 * and starts false unless the JSON supplies it.
 */
package cn.torrabex.bean;

import java.util.List;

//购物车列表：按讲师分组的课程
public class ShopCartListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teacher;
        private List<CourselistBean> courselist;
        /**
         * Nothing in this class keeps this flag in step with the keCheck flags of the group's
         * courses; the caller must do that.
         */
        private boolean teacherCheck;

        public String getTeacher() {
            return teacher;
        }

        public List<CourselistBean> getCourselist() {
            return courselist;
        }

        /**
         * This is the only setter for parsed data, and it lets a group's course list be replaced
         * in place.
         */
        public void setCourselist(List<CourselistBean> courselist) {
            this.courselist = courselist;
        }

        public boolean isTeacherCheck() {
            return teacherCheck;
        }

        public void setTeacherCheck(boolean teacherCheck) {
            this.teacherCheck = teacherCheck;
        }

        public static class CourselistBean {
            private String sid;
            private String cid;
            private String title;
            private String img;
            /**
             * je and yj are ints, so an absent key reads as 0.
             */
            private int je;
            private int yj;
            private boolean keCheck;

            public String getSid() {
                return sid;
            }

            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public int getJe() {
                return je;
            }

            public int getYj() {
                return yj;
            }

            public boolean isKeCheck() {
                return keCheck;
            }

            public void setKeCheck(boolean keCheck) {
                this.keCheck = keCheck;
            }
        }
    }
}
