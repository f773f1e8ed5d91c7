/*
 * Holds a state string and a single data object with order fields and a course list.
 * UnfinishedOrderActivity parses it with Gson, checks that state equals SUCCESS, then hands the
 * whole bean to UnfinishAdapter.
 */
package cn.torrabex.bean;

import java.util.List;

//未完成（待支付）订单详情
public class UnfinishBean {

    private String state;
    /**
     * This is a single object, so the matching JSON value must be an object, not an array.
     */
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderno;
        /**
         * Every amount here is a String, so parse it before any arithmetic.
         */
        private String yj;
        private String yh;
        private String sfk;
        private String rq;
        private List<CourseBean> course;

        public String getOrderno() {
            return orderno;
        }

        public String getYj() {
            return yj;
        }

        public String getYh() {
            return yh;
        }

        public String getSfk() {
            return sfk;
        }

        public String getRq() {
            return rq;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CourseBean {
            private String img;
            private String title;
            private String teacher;
            private String je;
            /**
             * Course amounts are strings too, unlike the int je and yj in ShopCartListBean.
             */
            private String yhje;
            private String sfk;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacher() {
                return teacher;
            }

            public String getJe() {
                return je;
            }

            public String getYhje() {
                return yhje;
            }

            public String getSfk() {
                return sfk;
            }
        }
    }
}
