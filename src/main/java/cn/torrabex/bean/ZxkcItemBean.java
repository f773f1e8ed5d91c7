/*
 * Holds two int values, pagesize and allcount, and a list of DataBean rows, each with thirteen
 * string fields and a boolean isFlag. The classes only store and return values. Their toString
 * methods print the whole structure in one call: the outer toString concatenates the list, and
 * standard list implementations print each element through DataBean.toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class ZxkcItemBean {
    /**
     * Both ints are primitives that default to 0, so a fresh instance prints as
     * ZxkcItemBean{pagesize=0, allcount=0, data=null}.
     */
    private int pagesize;
    private int allcount;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        // String concatenation turns a null data into the text null instead of throwing, so this
        // method works on a partly filled bean.
        return "ZxkcItemBean{" +
                "pagesize=" + pagesize +
                ", allcount=" + allcount +
                ", data=" + data +
                '}';
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String rs;
        private String c_id;
        private String c_name;
        private String c_btspic;
        private String c_btpic;
        private String c_teacher;
        private String c_llcs;
        private String c_moneyAll;
        private String c_isyc;

        @Override
        public String toString() {
            // Each string field is wrapped in single quotes and a null one prints as 'null', while
            // isFlag prints unquoted. For a row with only c_id set to "7", the output includes
            // rs='null', c_id='7' and isFlag=false.
            return "DataBean{" +
                    "rs='" + rs + '\'' +
                    ", c_id='" + c_id + '\'' +
                    ", c_name='" + c_name + '\'' +
                    ", c_btspic='" + c_btspic + '\'' +
                    ", c_btpic='" + c_btpic + '\'' +
                    ", c_teacher='" + c_teacher + '\'' +
                    ", c_llcs='" + c_llcs + '\'' +
                    ", c_moneyAll='" + c_moneyAll + '\'' +
                    ", c_isyc='" + c_isyc + '\'' +
                    ", c_px='" + c_px + '\'' +
                    ", c_date='" + c_date + '\'' +
                    ", qnum='" + qnum + '\'' +
                    ", isSC='" + isSC + '\'' +
                    ", isFlag=" + isFlag +
                    '}';
        }

        /**
         * Declared between methods, as are c_px, c_date, qnum and isSC further down. Java lets the
         * toString above use all of them wherever they are written in the class.
         */
        private boolean isFlag;

        /**
         * A boolean read through isFlag() and written through setFlag(), so its JavaBeans property
         * name is flag. isSC differs: it is a String read through getIsSC().
         */
        public boolean isFlag() {
            return isFlag;
        }

        public void setFlag(boolean flag) {
            isFlag = flag;
        }

        public String getRs() {
            return rs;
        }

        public void setRs(String rs) {
            this.rs = rs;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getC_btspic() {
            return c_btspic;
        }

        public void setC_btspic(String c_btspic) {
            this.c_btspic = c_btspic;
        }

        public String getC_btpic() {
            return c_btpic;
        }

        public void setC_btpic(String c_btpic) {
            this.c_btpic = c_btpic;
        }

        public String getC_teacher() {
            return c_teacher;
        }

        public void setC_teacher(String c_teacher) {
            this.c_teacher = c_teacher;
        }

        public String getC_llcs() {
            return c_llcs;
        }

        public void setC_llcs(String c_llcs) {
            this.c_llcs = c_llcs;
        }

        public String getC_moneyAll() {
            return c_moneyAll;
        }

        public void setC_moneyAll(String c_moneyAll) {
            this.c_moneyAll = c_moneyAll;
        }

        public String getC_isyc() {
            return c_isyc;
        }

        public void setC_isyc(String c_isyc) {
            this.c_isyc = c_isyc;
        }

        public String getC_px() {
            return c_px;
        }

        public void setC_px(String c_px) {
            this.c_px = c_px;
        }

        public String getC_date() {
            return c_date;
        }

        public void setC_date(String c_date) {
            this.c_date = c_date;
        }

        private String c_px;
        private String c_date;
        private String qnum;
        private String isSC;

        public String getQnum() {
            return qnum;
        }

        public void setQnum(String qnum) {
            this.qnum = qnum;
        }

        /**
         * isSC holds text, not a boolean, so any check on it must compare strings rather than test
         * a flag.
         */
        public String getIsSC() {
            return isSC;
        }

        public void setIsSC(String isSC) {
            this.isSC = isSC;
        }
    }
}
