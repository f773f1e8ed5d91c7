/*
 * Holds a query result: allCount, a list of FilterDataBean filter groups and a list of ImgDataBean
 * records. Each FilterDataBean keeps five lists with Chinese field names, one of them a list of
 * LandscapeItemBean holding a string xp and an untyped list xp1. Each ImgDataBean keeps string
 * fields and four string lists. All types only store values given to their setters, and their
 * toString methods nest through List.toString, so printing the top bean prints every filter and
 * record.
 */
package cn.torrabex.bean;

import java.util.List;

public class JgxpBean {

    /**
     * allCount is set on its own and is not computed from imgData, so it need not equal
     * imgData.size(); it is 0 until set.
     */
    private int allCount;
    private List<FilterDataBean> filterData;
    private List<ImgDataBean> imgData;

    @Override
    public String toString() {
        return "JgxpBean{" +
                "allCount=" + allCount +
                ", filterData=" + filterData +
                ", imgData=" + imgData +
                '}';
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public List<FilterDataBean> getFilterData() {
        return filterData;
    }

    public void setFilterData(List<FilterDataBean> filterData) {
        this.filterData = filterData;
    }

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public void setImgData(List<ImgDataBean> imgData) {
        this.imgData = imgData;
    }

    public static class FilterDataBean {

        /**
         * The fields use Chinese identifiers, which Java allows, and the accessor names carry the
         * same characters, e.g. get景观类型 and set景观类型.
         */
        private List<String> 景观类型;
        /**
         * Unlike the other four lists, this one holds LandscapeItemBean objects rather than
         * strings.
         */
        private List<LandscapeItemBean> 景观小品;
        private List<String> 建筑风格;
        private List<String> 关键字;
        private List<String> 文件格式;

        @Override
        public String toString() {
            return "FilterDataBean{" +
                    "景观类型=" + 景观类型 +
                    ", 景观小品=" + 景观小品 +
                    ", 建筑风格=" + 建筑风格 +
                    ", 关键字=" + 关键字 +
                    ", 文件格式=" + 文件格式 +
                    '}';
        }

        public List<String> get景观类型() {
            return 景观类型;
        }

        public void set景观类型(List<String> 景观类型) {
            this.景观类型 = 景观类型;
        }

        public List<LandscapeItemBean> get景观小品() {
            return 景观小品;
        }

        public void set景观小品(List<LandscapeItemBean> 景观小品) {
            this.景观小品 = 景观小品;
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

        public List<String> get文件格式() {
            return 文件格式;
        }

        public void set文件格式(List<String> 文件格式) {
            this.文件格式 = 文件格式;
        }

        public static class LandscapeItemBean {

            private String xp;
            /**
             * The wildcard type lets setXp1 take a list of any element type, but code reading
             * getXp1 sees elements only as Object and cannot add to the list except null.
             */
            private List<?> xp1;

            @Override
            public String toString() {
                // The label printed here is 景观小品Bean, not the class name LandscapeItemBean, so log
                // searches should use that label.
                return "景观小品Bean{" +
                        "xp='" + xp + '\'' +
                        ", xp1=" + xp1 +
                        '}';
            }

            public String getXp() {
                return xp;
            }

            public void setXp(String xp) {
                this.xp = xp;
            }

            public List<?> getXp1() {
                return xp1;
            }

            public void setXp1(List<?> xp1) {
                this.xp1 = xp1;
            }
        }
    }

    public static class ImgDataBean {

        private String rs;
        private String m_id;
        private String m_no;
        private String m_name;
        private String m_je;
        private String m_fl1;
        private String m_fg;
        /**
         * isSC is a String, not a boolean, so testing it means comparing text and handling null.
         */
        private String isSC;
        /**
         * bigImgs, smallImgs, W and H are four independent lists, and no code here ties their
         * sizes or indexes together.
         */
        private List<String> bigImgs;
        private List<String> smallImgs;
        /**
         * The upper-case names W and H give the accessors getW/setW and getH/setH.
         */
        private List<String> W;
        private List<String> H;

        @Override
        public String toString() {
            // String fields print quoted and lists print through List.toString, e.g. bigImgs=[a,
            // b], or bigImgs=null when unset.
            return "ImgDataBean{" +
                    "rs='" + rs + '\'' +
                    ", m_id='" + m_id + '\'' +
                    ", m_no='" + m_no + '\'' +
                    ", m_name='" + m_name + '\'' +
                    ", m_je='" + m_je + '\'' +
                    ", m_fl1='" + m_fl1 + '\'' +
                    ", m_fg='" + m_fg + '\'' +
                    ", isSC='" + isSC + '\'' +
                    ", bigImgs=" + bigImgs +
                    ", smallImgs=" + smallImgs +
                    ", W=" + W +
                    ", H=" + H +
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

        public List<String> getW() {
            return W;
        }

        public void setW(List<String> W) {
            this.W = W;
        }

        public List<String> getH() {
            return H;
        }

        public void setH(List<String> H) {
            this.H = H;
        }
    }
}
