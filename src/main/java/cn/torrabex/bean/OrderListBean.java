/*
 * Holds a data list of orders. Each DataBean has orderNo, orderZt and a courselist of
 * CourselistBean items with cid, title, img and sfk.
 */
package cn.torrabex.bean;

import java.util.List;

//我的订单
public class OrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * orderZt is the only field in this file with a setter, so a loaded order's orderZt can be
         * updated in place while every other field stays as loaded.
         */
        private String orderZt;
        private List<CourselistBean> courselist;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderZt() {
            return orderZt;
        }

        public void setOrderZt(String orderZt) {
            this.orderZt = orderZt;
        }

        public List<CourselistBean> getCourselist() {
            return courselist;
        }

        public static class CourselistBean {
            private String cid;
            private String title;
            private String img;
            /**
             * Course items are read-only. An order's courselist can be null or empty regardless of
             * orderNo and orderZt.
             */
            private String sfk;

            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getSfk() {
                return sfk;
            }
        }
    }
}
