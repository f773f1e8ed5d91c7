/*
 * Holds a list response with the same wrapper shape as the other list holder: state, Total as
 * text, and a DataBean list. Its rows mix int fields (RowNum, zlid, je, isxz) with String ones.
 * The ints default to 0 and the Strings to null. No setter checks its argument, and toString is
 * the only method that does more than read or write one field.
 */
package cc.shinichi.library.bean;

import java.util.List;

public class HxbdLoadListBean {

    private String state;
    /**
     * Introspection of getTotal yields the property total, not Total, so mappers keyed on field
     * names and on accessors disagree.
     */
    private String Total;
    private List<DataBean> data;

    @Override
    public String toString() {
        return "HxbdLoadListBean{" +
                "state='" + state + '\'' +
                ", Total='" + Total + '\'' +
                ", data=" + data +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    /**
     * Returns the stored list itself, so every holder of this bean shares and can modify the same
     * list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row record. Here je and isxz are int, so unlike the String fields they cannot be null,
     * and an unset value equals a real 0.
     */
    public static class DataBean {

        private int RowNum;
        private int zlid;
        private String zlbh;
        private String downtime;
        private String small;
        private String big;
        private String ylt;
        private String sslp;
        private String zyname;
        private int je;
        private int isxz;
        private String odtime;
        /**
         * The field is IsSc, but its accessor getIsSc maps to the bean property isSc.
         */
        private String IsSc;

        /**
         * Ints print bare and Strings print quoted. For example, a row where none were set shows
         * je=0, isxz=0, odtime='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "RowNum=" + RowNum +
                    ", zlid=" + zlid +
                    ", zlbh='" + zlbh + '\'' +
                    ", downtime='" + downtime + '\'' +
                    ", small='" + small + '\'' +
                    ", big='" + big + '\'' +
                    ", ylt='" + ylt + '\'' +
                    ", sslp='" + sslp + '\'' +
                    ", zyname='" + zyname + '\'' +
                    ", je=" + je +
                    ", isxz=" + isxz +
                    ", odtime='" + odtime + '\'' +
                    ", IsSc='" + IsSc + '\'' +
                    '}';
        }

        public int getRowNum() {
            return RowNum;
        }

        public void setRowNum(int RowNum) {
            this.RowNum = RowNum;
        }

        public int getZlid() {
            return zlid;
        }

        public void setZlid(int zlid) {
            this.zlid = zlid;
        }

        public String getZlbh() {
            return zlbh;
        }

        public void setZlbh(String zlbh) {
            this.zlbh = zlbh;
        }

        public String getDowntime() {
            return downtime;
        }

        public void setDowntime(String downtime) {
            this.downtime = downtime;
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

        public String getYlt() {
            return ylt;
        }

        public void setYlt(String ylt) {
            this.ylt = ylt;
        }

        public String getSslp() {
            return sslp;
        }

        public void setSslp(String sslp) {
            this.sslp = sslp;
        }

        public String getZyname() {
            return zyname;
        }

        public void setZyname(String zyname) {
            this.zyname = zyname;
        }

        public int getJe() {
            return je;
        }

        /**
         * Accepts only whole numbers, so a fractional amount cannot be stored in this field.
         */
        public void setJe(int je) {
            this.je = je;
        }

        public int getIsxz() {
            return isxz;
        }

        public void setIsxz(int isxz) {
            this.isxz = isxz;
        }

        public String getOdtime() {
            return odtime;
        }

        public void setOdtime(String odtime) {
            this.odtime = odtime;
        }

        public String getIsSc() {
            return IsSc;
        }

        public void setIsSc(String IsSc) {
            this.IsSc = IsSc;
        }
    }
}
