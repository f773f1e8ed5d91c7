/*
 * Holds a String state and a DataBean with two lists, course of CourseBean and coupon of
 * CouponBean, whose fields are all Strings. Every level overrides toString, and the outer one
 * reaches the inner ones through string concatenation, which calls each list's toString and from
 * there each element's. A null list or field prints as null instead of throwing, so any partly
 * filled bean can still be printed.
 */
package cn.torrabex.bean;

import java.util.List;

public class GenerateOrderBean {

    private String state;
    private DataBean data;

    @Override
    public String toString() {
        // Example: state "1" with a data whose lists are both null prints
        // GenerateOrderBean{state='1', data=DataBean{course=null, coupon=null}}; a null data
        // prints data=null.
        return "GenerateOrderBean{" +
                "state='" + state + '\'' +
                ", data=" + data +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Declared above the fields it reads, which Java permits because instance fields are
         * reachable from any method regardless of text order.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "course=" + course +
                    ", coupon=" + coupon +
                    '}';
        }

        private List<CourseBean> course;
        private List<CouponBean> coupon;

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        public static class CourseBean {

            /**
             * All six fields are Strings, null when unset; toString wraps each in single quotes,
             * so a null cje shows as cje='null'.
             */
            private String cid;
            private String csimg;
            private String cbimg;
            private String ctitle;
            private String teacher;
            private String cje;

            @Override
            public String toString() {
                return "CourseBean{" +
                        "cid='" + cid + '\'' +
                        ", csimg='" + csimg + '\'' +
                        ", cbimg='" + cbimg + '\'' +
                        ", ctitle='" + ctitle + '\'' +
                        ", teacher='" + teacher + '\'' +
                        ", cje='" + cje + '\'' +
                        '}';
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getCsimg() {
                return csimg;
            }

            public void setCsimg(String csimg) {
                this.csimg = csimg;
            }

            public String getCbimg() {
                return cbimg;
            }

            public void setCbimg(String cbimg) {
                this.cbimg = cbimg;
            }

            public String getCtitle() {
                return ctitle;
            }

            public void setCtitle(String ctitle) {
                this.ctitle = ctitle;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getCje() {
                return cje;
            }

            public void setCje(String cje) {
                this.cje = cje;
            }
        }

        public static class CouponBean {

            /**
             * Eight String fields; nothing here compares qkcid with any CourseBean.cid, so a
             * coupon is not tied to a course by this class.
             */
            private String qid;
            private String qje;
            private String qmj;
            private String qlx;
            private String qkcid;
            private String qkc;
            private String qyxq;
            private String qisxz;

            @Override
            public String toString() {
                // Prints all eight fields in declaration order, from qid first to qisxz last.
                return "CouponBean{" +
                        "qid='" + qid + '\'' +
                        ", qje='" + qje + '\'' +
                        ", qmj='" + qmj + '\'' +
                        ", qlx='" + qlx + '\'' +
                        ", qkcid='" + qkcid + '\'' +
                        ", qkc='" + qkc + '\'' +
                        ", qyxq='" + qyxq + '\'' +
                        ", qisxz='" + qisxz + '\'' +
                        '}';
            }

            public String getQid() {
                return qid;
            }

            public void setQid(String qid) {
                this.qid = qid;
            }

            public String getQje() {
                return qje;
            }

            public void setQje(String qje) {
                this.qje = qje;
            }

            public String getQmj() {
                return qmj;
            }

            public void setQmj(String qmj) {
                this.qmj = qmj;
            }

            public String getQlx() {
                return qlx;
            }

            public void setQlx(String qlx) {
                this.qlx = qlx;
            }

            public String getQkcid() {
                return qkcid;
            }

            public void setQkcid(String qkcid) {
                this.qkcid = qkcid;
            }

            public String getQkc() {
                return qkc;
            }

            public void setQkc(String qkc) {
                this.qkc = qkc;
            }

            public String getQyxq() {
                return qyxq;
            }

            public void setQyxq(String qyxq) {
                this.qyxq = qyxq;
            }

            public String getQisxz() {
                return qisxz;
            }

            public void setQisxz(String qisxz) {
                this.qisxz = qisxz;
            }
        }
    }
}
