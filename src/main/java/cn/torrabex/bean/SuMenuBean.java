/*
 * Models one page of a listing: a page value and total count as strings, a jzlx string, a list of
 * filter groups, and the items as a list of lists of image records, with the filter and item
 * records as static nested classes. Every value enters through a setter and comes back unchanged
 * through a getter. The lists are stored and returned by reference, so a caller that mutates a
 * returned list changes this bean. Nothing is computed or checked, every field is null until set,
 * and unlike SuImgShowBean none of these classes implements Serializable.
 */
package cn.torrabex.bean;

import java.util.List;

public class SuMenuBean {

    private String allCount;
    private String page;
    private List<FilterDataBean> filterData;
    /**
     * Independent of FilterDataBean.jzlx; setting one never changes the other, so code that needs
     * both in step must set both.
     */
    private String jzlx;

    public String getJzlx() {
        return jzlx;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    @Override
    public String toString() {
        // Nested values are printed through each list's own toString, which for standard list
        // implementations calls FilterDataBean.toString or ImgDataBean.toString on every element;
        // a null list prints as null.
        return "SuMenuBean{" +
                "allCount='" + allCount + '\'' +
                ", page='" + page + '\'' +
                ", filterData=" + filterData +
                ", jzlx='" + jzlx + '\'' +
                ", imgData=" + imgData +
                '}';
    }

    /**
     * The outer list groups inner lists of items, and the bean enforces no grouping rule: either
     * level may be null or empty. Declaring the field after toString is legal, because field
     * position in the class body does not limit access from methods.
     */
    private List<List<ImgDataBean>> imgData;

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

    public List<FilterDataBean> getFilterData() {
        return filterData;
    }

    public void setFilterData(List<FilterDataBean> filterData) {
        this.filterData = filterData;
    }

    /**
     * Returns the same nested lists that were set, not copies, so edits by the caller show up in
     * this bean.
     */
    public List<List<ImgDataBean>> getImgData() {
        return imgData;
    }

    public void setImgData(List<List<ImgDataBean>> imgData) {
        this.imgData = imgData;
    }

    /**
     * Static, so instances can be created without a SuMenuBean. It holds three strings and three
     * string lists; the lists use Chinese identifiers, which Java accepts, and these become the
     * accessor names, such as get建筑类型.
     */
    public static class FilterDataBean {

        private String jzlx;
        private String jzfg;
        private String gjz;
        private List<String> 建筑类型;
        private List<String> 建筑风格;
        private List<String> 关键字;

        @Override
        public String toString() {
            // Prints the three lists before the three strings, which is not the declaration order;
            // keep this in mind when reading log output.
            return "FilterDataBean{" +
                    "建筑类型=" + 建筑类型 +
                    ", 建筑风格=" + 建筑风格 +
                    ", 关键字=" + 关键字 +
                    ", jzlx='" + jzlx + '\'' +
                    ", jzfg='" + jzfg + '\'' +
                    ", gjz='" + gjz + '\'' +
                    '}';
        }

        public String getJzlx() {
            return jzlx;
        }

        public void setJzlx(String jzlx) {
            this.jzlx = jzlx;
        }

        public String getJzfg() {
            return jzfg;
        }

        public void setJzfg(String jzfg) {
            this.jzfg = jzfg;
        }

        public String getGjz() {
            return gjz;
        }

        public void setGjz(String gjz) {
            this.gjz = gjz;
        }

        public List<String> get建筑类型() {
            return 建筑类型;
        }

        public void set建筑类型(List<String> 建筑类型) {
            this.建筑类型 = 建筑类型;
        }

        public List<String> get建筑风格() {
            return 建筑风格;
        }

        public void set建筑风格(List<String> 建筑风格) {
            this.建筑风格 = 建筑风格;
        }

        public List<String> get关键字() {
            return 关键字;
        }

        public void set关键字(List<String> 关键字) {
            this.关键字 = 关键字;
        }
    }

    /**
     * Static nested record for one item; every field is a string or a list of strings, and nothing
     * is parsed or checked.
     */
    public static class ImgDataBean {
        private String rs;
        private String m_id;
        private String m_no;
        private String m_name;
        private String m_je;
        private String m_fl1;
        private String W;
        private String H;
        private String m_fg;
        private String isSC;
        /**
         * bigImgs and smallImgs are separate lists; nothing here ties their sizes or order
         * together.
         */
        private List<String> bigImgs;
        private List<String> smallImgs;

        @Override
        public String toString() {
            return "ImgDataBean{" +
                    "rs='" + rs + '\'' +
                    ", m_id='" + m_id + '\'' +
                    ", m_no='" + m_no + '\'' +
                    ", m_name='" + m_name + '\'' +
                    ", m_je='" + m_je + '\'' +
                    ", m_fl1='" + m_fl1 + '\'' +
                    ", W='" + W + '\'' +
                    ", H='" + H + '\'' +
                    ", m_fg='" + m_fg + '\'' +
                    ", isSC='" + isSC + '\'' +
                    ", bigImgs=" + bigImgs +
                    ", smallImgs=" + smallImgs +
                    '}';
        }

        public String getRs() {
            return rs;
        }

        public void setRs(String rs) {
            this.rs = rs;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getM_no() {
            return m_no;
        }

        public void setM_no(String m_no) {
            this.m_no = m_no;
        }

        public String getM_name() {
            return m_name;
        }

        public void setM_name(String m_name) {
            this.m_name = m_name;
        }

        public String getM_je() {
            return m_je;
        }

        public void setM_je(String m_je) {
            this.m_je = m_je;
        }

        public String getM_fl1() {
            return m_fl1;
        }

        public void setM_fl1(String m_fl1) {
            this.m_fl1 = m_fl1;
        }

        public String getW() {
            return W;
        }

        /**
         * With a single upper-case letter as the field name, the parameter shadows the field, so
         * this. is required; without it the field stays unchanged. setH works the same way.
         */
        public void setW(String W) {
            this.W = W;
        }

        public String getH() {
            return H;
        }

        public void setH(String H) {
            this.H = H;
        }

        public String getM_fg() {
            return m_fg;
        }

        public void setM_fg(String m_fg) {
            this.m_fg = m_fg;
        }

        public String getIsSC() {
            return isSC;
        }

        public void setIsSC(String isSC) {
            this.isSC = isSC;
        }

        public List<String> getBigImgs() {
            return bigImgs;
        }

        public void setBigImgs(List<String> bigImgs) {
            this.bigImgs = bigImgs;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public void setSmallImgs(List<String> smallImgs) {
            this.smallImgs = smallImgs;
        }
    }
}
