/*
 * Holds a filtered result page: allCount, page and dymj as Strings, a list of FilterDataBean
 * entries and a list of ImgDataBean records. FilterDataBean groups twelve lists of String options,
 * named in Chinese, together with six boolean flags. ImgDataBean carries twelve String fields.
 * Only the outer class and FilterDataBean override toString, so printing the outer bean shows
 * filter contents in full but image records only as default object strings.
 */
package cn.torrabex.bean;

import java.util.List;

public class HxbdBean {

    private String allCount;
    private String page;
    /**
     * A String here, while the row type in HxScListBean holds its dymj as a double, so moving
     * values between them needs an explicit conversion.
     */
    private String dymj;
    private List<FilterDataBean> filterData;
    private List<ImgDataBean> imgData;

    public String getDymj() {
        return dymj;
    }

    public void setDymj(String dymj) {
        this.dymj = dymj;
    }

    /**
     * dymj prints last even though it is declared third. imgData elements have no toString of
     * their own, so each prints as the class name, an @ sign and a hex hash code, for example
     * imgData=[cn.torrabex.bean.HxbdBean$ImgDataBean@1b6d3586].
     */
    @Override
    public String toString() {
        return "HxbdBean{" +
                "allCount='" + allCount + '\'' +
                ", page='" + page + '\'' +
                ", filterData=" + filterData +
                ", imgData=" + imgData +
                ", dymj='" + dymj + '\'' +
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
     * Static nested type. All its lists are null and all its flags are false until set.
     */
    public static class FilterDataBean {

        @Override
        public String toString() {
            // Lists print through List.toString without quotes: a list holding A and B prints as
            // 板塔=[A, B], and an unset list prints as null.
            return "FilterDataBean{" +
                    "建筑类型=" + 建筑类型 +
                    ", 板塔=" + 板塔 +
                    ", 户数=" + 户数 +
                    ", 户型配置=" + 户型配置 +
                    ", 面宽=" + 面宽 +
                    ", 单元面积=" + 单元面积 +
                    ", 进深=" + 进深 +
                    ", 楼型特征=" + 楼型特征 +
                    ", 地产公司=" + 地产公司 +
                    ", 关键字=" + 关键字 +
                    ", 地域=" + 地域 +
                    ", 所属楼盘=" + 所属楼盘 +
                    ", isDcgcJs=" + isDcgcJs +
                    ", isDcgcDymj=" + isDcgcDymj +
                    ", isDcgcLxtz=" + isDcgcLxtz +
                    ", isDcgcDcgs=" + isDcgcDcgs +
                    ", isDcgcGjz=" + isDcgcGjz +
                    ", ischeck=" + ischeck +
                    '}';
        }

        /**
         * Java accepts these Chinese identifiers as ordinary names. The source must be compiled
         * with the same encoding it was saved in, or the compiler may reject or misread them.
         */
        private List<String> 建筑类型;
        private List<String> 板塔;
        private List<String> 户数;
        private List<String> 户型配置;
        private List<String> 面宽;
        private List<String> 单元面积;
        private List<String> 进深;
        private List<String> 楼型特征;
        private List<String> 地产公司;
        private List<String> 关键字;
        private List<String> 地域;
        private List<String> 所属楼盘;
        /**
         * For these five flags the field keeps the is prefix but the accessors drop it: isDcgcJs()
         * reads and setDcgcJs sets. The JavaBeans property is therefore dcgcJs, while a
         * field-based mapping sees isDcgcJs.
         */
        private boolean isDcgcJs;
        private boolean isDcgcDymj;
        private boolean isDcgcLxtz;
        private boolean isDcgcDcgs;
        private boolean isDcgcGjz;

        /**
         * Unlike the five flags above, its accessors are isIscheck/setIscheck, so the property
         * name and the field name are both ischeck.
         */
        private boolean ischeck;

        public boolean isDcgcJs() {
            return isDcgcJs;
        }

        /**
         * Assigns without this., which works only because the parameter name differs from the
         * field name. Renaming the parameter to isDcgcJs would make this line assign the parameter
         * to itself and leave the field unchanged.
         */
        public void setDcgcJs(boolean dcgcJs) {
            isDcgcJs = dcgcJs;
        }

        public boolean isDcgcDymj() {
            return isDcgcDymj;
        }

        public void setDcgcDymj(boolean dcgcDymj) {
            isDcgcDymj = dcgcDymj;
        }

        public boolean isDcgcLxtz() {
            return isDcgcLxtz;
        }

        public void setDcgcLxtz(boolean dcgcLxtz) {
            isDcgcLxtz = dcgcLxtz;
        }

        public boolean isDcgcDcgs() {
            return isDcgcDcgs;
        }

        public void setDcgcDcgs(boolean dcgcDcgs) {
            isDcgcDcgs = dcgcDcgs;
        }

        public boolean isDcgcGjz() {
            return isDcgcGjz;
        }

        public void setDcgcGjz(boolean dcgcGjz) {
            isDcgcGjz = dcgcGjz;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public List<String> get建筑类型() {
            return 建筑类型;
        }

        public void set建筑类型(List<String> 建筑类型) {
            this.建筑类型 = 建筑类型;
        }

        public List<String> get板塔() {
            return 板塔;
        }

        public void set板塔(List<String> 板塔) {
            this.板塔 = 板塔;
        }

        public List<String> get户数() {
            return 户数;
        }

        public void set户数(List<String> 户数) {
            this.户数 = 户数;
        }

        public List<String> get户型配置() {
            return 户型配置;
        }

        public void set户型配置(List<String> 户型配置) {
            this.户型配置 = 户型配置;
        }

        public List<String> get面宽() {
            return 面宽;
        }

        public void set面宽(List<String> 面宽) {
            this.面宽 = 面宽;
        }

        public List<String> get单元面积() {
            return 单元面积;
        }

        public void set单元面积(List<String> 单元面积) {
            this.单元面积 = 单元面积;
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
     * Shares all twelve of its field names with HxDcGcImgBean.ImgDataBean but is a separate type,
     * so an instance of one cannot be passed where the other is expected. It has no toString
     * override of its own.
     */
    public static class ImgDataBean {

        private String r_id;
        private String r_sslp;
        private String r_lx;
        private String r_bt;
        private String r_mk;
        private String r_dymj;
        private String r_hs;
        private String r_hxpz;
        private String jpg;
        private String wid;
        private String je;
        private String pic;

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

        public String getR_bt() {
            return r_bt;
        }

        public void setR_bt(String r_bt) {
            this.r_bt = r_bt;
        }

        public String getR_mk() {
            return r_mk;
        }

        public void setR_mk(String r_mk) {
            this.r_mk = r_mk;
        }

        public String getR_dymj() {
            return r_dymj;
        }

        public void setR_dymj(String r_dymj) {
            this.r_dymj = r_dymj;
        }

        public String getR_hs() {
            return r_hs;
        }

        public void setR_hs(String r_hs) {
            this.r_hs = r_hs;
        }

        public String getR_hxpz() {
            return r_hxpz;
        }

        public void setR_hxpz(String r_hxpz) {
            this.r_hxpz = r_hxpz;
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

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
