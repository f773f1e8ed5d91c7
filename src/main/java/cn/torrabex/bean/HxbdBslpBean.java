/*
 * Holds one page of results as plain mutable data: two text counters, a list of filter groups and
 * a list of image records, with each record type nested as a static class. Nothing here checks or
 * converts values. The getters return the exact references the setters stored, so a list handed in
 * stays shared with whoever passed it. The three toString methods nest: the outer one relies on
 * List.toString, which calls each element's own toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class HxbdBslpBean {

    /**
     * allCount and page are kept as text, so any arithmetic needs a parse first, and the caller
     * must handle null or non-numeric input; for example Integer.parseInt("12") gives 12, while
     * parsing a null field throws NumberFormatException.
     */
    private String allCount;
    private String page;
    /**
     * Both lists start as null, not empty, so a getter called before its setter returns null and a
     * caller iterating over it must check for null first.
     */
    private List<FilterDataBean> filterData;
    private List<ImgDataBean> imgData;


    /**
     * String fields are wrapped in single quotes and lists are not, so the two kinds can be told
     * apart in the printed form.
     */
    @Override
    public String toString() {
        // Worked case: allCount "12", page never set, filterData an empty ArrayList and imgData
        // null gives HxbdBslpBean{allCount='12', page='null', filterData=[], imgData=null}, and an
        // unset page prints the same as the literal text "null".
        return "HxbdBslpBean{" +
                "allCount='" + allCount + '\'' +
                ", page='" + page + '\'' +
                ", filterData=" + filterData +
                ", imgData=" + imgData +
                '}';
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this bean.
     */
    public List<FilterDataBean> getFilterData() {
        return filterData;
    }

    /**
     * Keeps the caller's reference without copying it, and null is accepted, so later changes the
     * caller makes to that list show through getFilterData.
     */
    public void setFilterData(List<FilterDataBean> filterData) {
        this.filterData = filterData;
    }

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public void setImgData(List<ImgDataBean> imgData) {
        this.imgData = imgData;
    }

    /**
     * Static, so it can be built as new HxbdBslpBean.FilterDataBean() without an enclosing
     * instance. Every field is a list of strings, so one entry can carry several values per
     * category, and an absent category stays null.
     */
    public static class FilterDataBean {

        /**
         * These are legal non-ASCII Java identifiers, and each accessor pairs get or set with the
         * identical field name, for example get建筑类型 and set建筑类型.
         */
        private List<String> 建筑类型;
        private List<String> 面积段;
        private List<String> 入口方式;
        private List<String> 地形模式;
        private List<String> 面宽;
        private List<String> 车库数量;
        private List<String> 进深;
        private List<String> 楼型特征;
        private List<String> 地产公司;
        private List<String> 关键字;
        private List<String> 地域;
        private List<String> 所属楼盘;

        /**
         * No field is quoted here, because each one is a list: a list holding "a" and "b" prints
         * as [a, b], and an unset field prints as null.
         */
        @Override
        public String toString() {
            return "FilterDataBean{" +
                    "建筑类型=" + 建筑类型 +
                    ", 面积段=" + 面积段 +
                    ", 入口方式=" + 入口方式 +
                    ", 地形模式=" + 地形模式 +
                    ", 面宽=" + 面宽 +
                    ", 车库数量=" + 车库数量 +
                    ", 进深=" + 进深 +
                    ", 楼型特征=" + 楼型特征 +
                    ", 地产公司=" + 地产公司 +
                    ", 关键字=" + 关键字 +
                    ", 地域=" + 地域 +
                    ", 所属楼盘=" + 所属楼盘 +
                    '}';
        }

        /**
         * Like every accessor in this class, it passes the list reference straight through, so the
         * sharing rules described for the outer class apply here too.
         */
        public List<String> get建筑类型() {
            return 建筑类型;
        }

        public void set建筑类型(List<String> 建筑类型) {
            this.建筑类型 = 建筑类型;
        }

        public List<String> get面积段() {
            return 面积段;
        }

        public void set面积段(List<String> 面积段) {
            this.面积段 = 面积段;
        }

        public List<String> get入口方式() {
            return 入口方式;
        }

        public void set入口方式(List<String> 入口方式) {
            this.入口方式 = 入口方式;
        }

        public List<String> get地形模式() {
            return 地形模式;
        }

        public void set地形模式(List<String> 地形模式) {
            this.地形模式 = 地形模式;
        }

        public List<String> get面宽() {
            return 面宽;
        }

        public void set面宽(List<String> 面宽) {
            this.面宽 = 面宽;
        }

        public List<String> get车库数量() {
            return 车库数量;
        }

        public void set车库数量(List<String> 车库数量) {
            this.车库数量 = 车库数量;
        }

        public List<String> get进深() {
            return 进深;
        }

        public void set进深(List<String> 进深) {
            this.进深 = 进深;
        }

        public List<String> get楼型特征() {
            return 楼型特征;
        }

        public void set楼型特征(List<String> 楼型特征) {
            this.楼型特征 = 楼型特征;
        }

        public List<String> get地产公司() {
            return 地产公司;
        }

        public void set地产公司(List<String> 地产公司) {
            this.地产公司 = 地产公司;
        }

        public List<String> get关键字() {
            return 关键字;
        }

        public void set关键字(List<String> 关键字) {
            this.关键字 = 关键字;
        }

        public List<String> get地域() {
            return 地域;
        }

        public void set地域(List<String> 地域) {
            this.地域 = 地域;
        }

        public List<String> get所属楼盘() {
            return 所属楼盘;
        }

        public void set所属楼盘(List<String> 所属楼盘) {
            this.所属楼盘 = 所属楼盘;
        }
    }

    /**
     * Other classes in this package also declare a nested class named ImgDataBean, with different
     * fields, so code that uses more than one of them must qualify the name, for example
     * HxbdBslpBean.ImgDataBean.
     */
    public static class ImgDataBean {

        /**
         * Every field is a String, je and wid included, so a number-looking value arrives as text
         * and is never range-checked.
         */
        private String r_id;
        private String r_sslp;
        private String r_lx;
        private String r_rkc;
        private String r_mjd;
        private String r_mk;
        private String r_mj;
        private String jpg;
        private String wid;
        private String je;
        private String pic;

        /**
         * Each value is quoted, so an empty string prints as '' and an unset field as 'null'.
         */
        @Override
        public String toString() {
            return "ImgDataBean{" +
                    "r_id='" + r_id + '\'' +
                    ", r_sslp='" + r_sslp + '\'' +
                    ", r_lx='" + r_lx + '\'' +
                    ", r_rkc='" + r_rkc + '\'' +
                    ", r_mjd='" + r_mjd + '\'' +
                    ", r_mk='" + r_mk + '\'' +
                    ", r_mj='" + r_mj + '\'' +
                    ", jpg='" + jpg + '\'' +
                    ", wid='" + wid + '\'' +
                    ", je='" + je + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }

        public String getR_id() {
            return r_id;
        }

        public void setR_id(String r_id) {
            this.r_id = r_id;
        }

        public String getR_sslp() {
            return r_sslp;
        }

        public void setR_sslp(String r_sslp) {
            this.r_sslp = r_sslp;
        }

        public String getR_lx() {
            return r_lx;
        }

        public void setR_lx(String r_lx) {
            this.r_lx = r_lx;
        }

        public String getR_rkc() {
            return r_rkc;
        }

        public void setR_rkc(String r_rkc) {
            this.r_rkc = r_rkc;
        }

        public String getR_mjd() {
            return r_mjd;
        }

        public void setR_mjd(String r_mjd) {
            this.r_mjd = r_mjd;
        }

        public String getR_mk() {
            return r_mk;
        }

        public void setR_mk(String r_mk) {
            this.r_mk = r_mk;
        }

        public String getR_mj() {
            return r_mj;
        }

        public void setR_mj(String r_mj) {
            this.r_mj = r_mj;
        }

        public String getJpg() {
            return jpg;
        }

        public void setJpg(String jpg) {
            this.jpg = jpg;
        }

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        /**
         * je is text here, while HxbdLoadListBean.DataBean stores a field of the same name as an
         * int; moving a value between the two needs an explicit conversion.
         */
        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        /**
         * The setter below stores the argument unchanged, so any string, including an empty one,
         * round-trips exactly.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
