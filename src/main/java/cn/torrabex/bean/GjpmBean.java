/*
 * Models a nested result made of a count, a list of filter groups and a list of image entries,
 * with the element types declared as static nested classes. Each toString joins its own fields,
 * and string concatenation calls toString on nested lists and their elements, so printing the
 * outer object renders the whole tree and shows any unset list as null. Lists are kept by
 * reference: a setter stores the list it is given and the getter returns that same instance, so
 * changes made through either side are shared.
 */
package cn.torrabex.bean;

import java.util.List;

public class GjpmBean {

    /**
     * allCount is an int that stays 0 until set; nothing here ties it to the size of imgData, so
     * the two must be set separately.
     */
    private int allCount;
    private List<FilterDataBean> filterData;
    private List<ImgDataBean> imgData;

    /**
     * For example, with allCount 3 and both lists unset, the result is GjpmBean{allCount=3,
     * filterData=null, imgData=null}.
     */
    @Override
    public String toString() {
        return "GjpmBean{" +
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

    /**
     * Field names here are Chinese identifiers, which Java allows; because JavaBeans
     * decapitalization leaves a non-Latin first character as it is, the property names derived
     * from get建筑分类 and the others match the field names exactly.
     */
    public static class FilterDataBean {

        /**
         * Each list is appended through its own toString, so the 建筑分类 entries show in 建筑分类Bean's
         * format and the string lists show in the standard list format.
         */
        @Override
        public String toString() {
            return "FilterDataBean{" +
                    "建筑分类=" + 建筑分类 +
                    ", 平面楼型=" + 平面楼型 +
                    ", 关键字=" + 关键字 +
                    ", 层数=" + 层数 +
                    ", 面宽=" + 面宽 +
                    ", 进深=" + 进深 +
                    ", 标准层面积=" + 标准层面积 +
                    ", 总面积=" + 总面积 +
                    ", 地域=" + 地域 +
                    ", 所属楼盘=" + 所属楼盘 +
                    '}';
        }

        /**
         * Only this list holds structured elements; every other list in FilterDataBean holds plain
         * strings.
         */
        private List<建筑分类Bean> 建筑分类;
        private List<String> 平面楼型;
        private List<String> 关键字;
        private List<String> 层数;
        private List<String> 面宽;
        private List<String> 进深;
        private List<String> 标准层面积;
        private List<String> 总面积;
        private List<String> 地域;
        private List<String> 所属楼盘;

        public List<建筑分类Bean> get建筑分类() {
            return 建筑分类;
        }

        public void set建筑分类(List<建筑分类Bean> 建筑分类) {
            this.建筑分类 = 建筑分类;
        }

        public List<String> get平面楼型() {
            return 平面楼型;
        }

        public void set平面楼型(List<String> 平面楼型) {
            this.平面楼型 = 平面楼型;
        }

        public List<String> get关键字() {
            return 关键字;
        }

        public void set关键字(List<String> 关键字) {
            this.关键字 = 关键字;
        }

        public List<String> get层数() {
            return 层数;
        }

        public void set层数(List<String> 层数) {
            this.层数 = 层数;
        }

        public List<String> get面宽() {
            return 面宽;
        }

        public void set面宽(List<String> 面宽) {
            this.面宽 = 面宽;
        }

        public List<String> get进深() {
            return 进深;
        }

        public void set进深(List<String> 进深) {
            this.进深 = 进深;
        }

        public List<String> get标准层面积() {
            return 标准层面积;
        }

        public void set标准层面积(List<String> 标准层面积) {
            this.标准层面积 = 标准层面积;
        }

        public List<String> get总面积() {
            return 总面积;
        }

        public void set总面积(List<String> 总面积) {
            this.总面积 = 总面积;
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

        /**
         * Pairs the String fl2 with fl3, which is typed Object, so fl3 can hold a value of any
         * type, or null, and a reader must check its runtime type before casting it.
         */
        public static class 建筑分类Bean {

            /**
             * fl2 is wrapped in single quotes but fl3 is not, because fl3's own toString decides
             * its text; with fl2 set to "A" and fl3 null, this prints 建筑分类Bean{fl2='A', fl3=null}.
             */
            @Override
            public String toString() {
                return "建筑分类Bean{" +
                        "fl2='" + fl2 + '\'' +
                        ", fl3=" + fl3 +
                        '}';
            }

            private String fl2;
            private Object fl3;

            public String getFl2() {
                return fl2;
            }

            public void setFl2(String fl2) {
                this.fl2 = fl2;
            }

            public Object getFl3() {
                return fl3;
            }

            public void setFl3(Object fl3) {
                this.fl3 = fl3;
            }
        }
    }

    /**
     * One image entry: String fields for its details plus four List<String> fields, all exposed
     * through direct getters and setters.
     */
    public static class ImgDataBean {

        /**
         * String fields are printed inside single quotes and lists without them, so a null String
         * appears as 'null' while a null list appears as null.
         */
        @Override
        public String toString() {
            return "ImgDataBean{" +
                    "rs='" + rs + '\'' +
                    ", g_id='" + g_id + '\'' +
                    ", g_no='" + g_no + '\'' +
                    ", g_name='" + g_name + '\'' +
                    ", g_je='" + g_je + '\'' +
                    ", g_jzlx='" + g_jzlx + '\'' +
                    ", g_pmlx='" + g_pmlx + '\'' +
                    ", isSC='" + isSC + '\'' +
                    ", g_cs='" + g_cs + '\'' +
                    ", g_mk='" + g_mk + '\'' +
                    ", g_js='" + g_js + '\'' +
                    ", bigImgs=" + bigImgs +
                    ", smallImgs=" + smallImgs +
                    ", W=" + W +
                    ", H=" + H +
                    '}';
        }

        private String rs;
        private String g_id;
        private String g_no;
        private String g_name;
        private String g_je;
        private String g_jzlx;
        private String g_pmlx;
        /**
         * This field is spelled isSC, with a capital C, so its JavaBeans property is isSC rather
         * than the isSc used by the show beans.
         */
        private String isSC;
        private String g_cs;
        private String g_mk;
        private String g_js;
        private List<String> bigImgs;
        private List<String> smallImgs;
        /**
         * JavaBeans decapitalization lowers a one-letter name, so getW/setW expose the property w
         * and getH/setH the property h, even though the fields are declared as W and H.
         */
        private List<String> W;
        private List<String> H;

        public String getRs() {
            return rs;
        }

        public void setRs(String rs) {
            this.rs = rs;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getG_no() {
            return g_no;
        }

        public void setG_no(String g_no) {
            this.g_no = g_no;
        }

        public String getG_name() {
            return g_name;
        }

        public void setG_name(String g_name) {
            this.g_name = g_name;
        }

        public String getG_je() {
            return g_je;
        }

        public void setG_je(String g_je) {
            this.g_je = g_je;
        }

        public String getG_jzlx() {
            return g_jzlx;
        }

        public void setG_jzlx(String g_jzlx) {
            this.g_jzlx = g_jzlx;
        }

        public String getG_pmlx() {
            return g_pmlx;
        }

        public void setG_pmlx(String g_pmlx) {
            this.g_pmlx = g_pmlx;
        }

        public String getIsSC() {
            return isSC;
        }

        public void setIsSC(String isSC) {
            this.isSC = isSC;
        }

        public String getG_cs() {
            return g_cs;
        }

        public void setG_cs(String g_cs) {
            this.g_cs = g_cs;
        }

        public String getG_mk() {
            return g_mk;
        }

        public void setG_mk(String g_mk) {
            this.g_mk = g_mk;
        }

        public String getG_js() {
            return g_js;
        }

        public void setG_js(String g_js) {
            this.g_js = g_js;
        }

        public List<String> getBigImgs() {
            return bigImgs;
        }

        /**
         * The list is stored as given, not copied, so later changes the caller makes to it show
         * through getBigImgs.
         */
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
