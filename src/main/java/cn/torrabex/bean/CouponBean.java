/*
 * Holds a state string and a list of nested records, and renders both as readable text through
 * toString. The outer toString embeds the list by string concatenation, which for the standard
 * list types calls DataBean.toString on each element, so the two methods together print the whole
 * structure.
 */
package cn.torrabex.bean;

import java.util.List;

public class CouponBean {

    private String state;
    private List<DataBean> data;

    @Override
    public String toString() {
        // A null state prints inside quotes as 'null', and a null list prints as the bare word
        // null; for example, state "1" with an empty ArrayList gives CouponBean{state='1',
        // data=[]}.
        return "CouponBean{" +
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String qh;
        private String bh;
        /**
         * zt, je, mje and type are ints, so they default to 0 and hold only whole numbers; for
         * example, je set to 5 and mje set to 20 print as je=5, mje=20.
         */
        private int zt;
        private int je;
        private int mje;
        private String yxq;
        private int type;
        private String name;
        private String cid;

        @Override
        public String toString() {
            // qh, bh, yxq and name are wrapped in single quotes, while cid and the ints are not;
            // cid "A1" prints as cid=A1 and a null cid as cid=null.
            return "DataBean{" +
                    "qh='" + qh + '\'' +
                    ", bh='" + bh + '\'' +
                    ", zt=" + zt +
                    ", je=" + je +
                    ", mje=" + mje +
                    ", yxq='" + yxq + '\'' +
                    ", type=" + type +
                    ", name='" + name + '\'' +
                    ", cid=" + cid +
                    '}';
        }

        public String getQh() {
            return qh;
        }

        public void setQh(String qh) {
            this.qh = qh;
        }

        public String getBh() {
            return bh;
        }

        public void setBh(String bh) {
            this.bh = bh;
        }

        public int getZt() {
            return zt;
        }

        public void setZt(int zt) {
            this.zt = zt;
        }

        public int getJe() {
            return je;
        }

        public void setJe(int je) {
            this.je = je;
        }

        public int getMje() {
            return mje;
        }

        public void setMje(int mje) {
            this.mje = mje;
        }

        public String getYxq() {
            return yxq;
        }

        public void setYxq(String yxq) {
            this.yxq = yxq;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }

}
