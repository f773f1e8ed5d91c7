/*
 * Holds a page of records: a state string, a Total string and a list of DataBean rows, each row
 * mixing two ints, one double and fourteen strings. toString prints the outer fields and then the
 * row list, with each row printed through DataBean.toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class MyHxScBean {
    @Override
    public String toString() {
        return "MyHxScBean{" +
                "state='" + state + '\'' +
                ", Total='" + Total + '\'' +
                ", data=" + data +
                '}';
    }

    private String state;
    /**
     * An upper-case field with getTotal/setTotal, so the bean property is total while the field
     * name is Total. It is a String, so a count must be parsed before use.
     */
    private String Total;
    /**
     * Stores the caller's list as is; it is null until setData runs, and then prints data=null.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return Total;
    }

    /**
     * Plain assignment with no check that the text is numeric.
     */
    public void setTotal(String Total) {
        this.Total = Total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type, built with new MyHxScBean.DataBean().
     */
    public static class DataBean {
        @Override
        public String toString() {
            // Numbers print bare and strings quoted, so a fresh row prints RowNum=0, id=0,
            // dymj=0.0 and each string as 'null'.
            return "DataBean{" +
                    "RowNum=" + RowNum +
                    ", id=" + id +
                    ", small='" + small + '\'' +
                    ", big='" + big + '\'' +
                    ", lx='" + lx + '\'' +
                    ", zlbh='" + zlbh + '\'' +
                    ", mk='" + mk + '\'' +
                    ", dymj=" + dymj +
                    ", hs='" + hs + '\'' +
                    ", hxpz='" + hxpz + '\'' +
                    ", je='" + je + '\'' +
                    ", rk='" + rk + '\'' +
                    ", xmmc='" + xmmc + '\'' +
                    ", tb='" + tb + '\'' +
                    ", mjd='" + mjd + '\'' +
                    ", wid='" + wid + '\'' +
                    ", issc='" + issc + '\'' +
                    '}';
        }

        /**
         * An upper-case field with getRowNum, so accessor-based mapping names it rowNum while the
         * field stays RowNum.
         */
        private int RowNum;
        /**
         * An int that defaults to 0, so this field alone cannot tell an unset row from one with id
         * 0.
         */
        private int id;
        private String small;
        private String big;
        private String lx;
        private String zlbh;
        private String mk;
        /**
         * A double, so whole values print with a decimal (85 prints as 85.0), and it defaults to
         * 0.0 rather than null.
         */
        private double dymj;
        private String hs;
        private String hxpz;
        /**
         * Kept as a String, unlike dymj; this class does no numeric conversion.
         */
        private String je;
        private String rk;
        private String xmmc;
        private String tb;
        private String mjd;
        private String wid;
        private String issc;

        public int getRowNum() {
            return RowNum;
        }

        /**
         * The parameter shadows the field, so this.RowNum is needed to reach it.
         */
        public void setRowNum(int RowNum) {
            this.RowNum = RowNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public String getZlbh() {
            return zlbh;
        }

        public void setZlbh(String zlbh) {
            this.zlbh = zlbh;
        }

        public String getMk() {
            return mk;
        }

        public void setMk(String mk) {
            this.mk = mk;
        }

        public double getDymj() {
            return dymj;
        }

        public void setDymj(double dymj) {
            this.dymj = dymj;
        }

        public String getHs() {
            return hs;
        }

        public void setHs(String hs) {
            this.hs = hs;
        }

        public String getHxpz() {
            return hxpz;
        }

        public void setHxpz(String hxpz) {
            this.hxpz = hxpz;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getRk() {
            return rk;
        }

        public void setRk(String rk) {
            this.rk = rk;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getTb() {
            return tb;
        }

        public void setTb(String tb) {
            this.tb = tb;
        }

        public String getMjd() {
            return mjd;
        }

        public void setMjd(String mjd) {
            this.mjd = mjd;
        }

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getIssc() {
            return issc;
        }

        public void setIssc(String issc) {
            this.issc = issc;
        }
    }
}
