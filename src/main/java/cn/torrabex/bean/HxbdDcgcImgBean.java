/*
 * Holds one page of image records in the same outer shape as HxbdBslpImgBean, and both the page
 * and its nested record implement Serializable. The nested record shares IsSC, r_id, r_sslp, r_lx,
 * r_mk, jpg, cad, wid, r_no, je, tit and pic with HxbdBslpImgBean.ImgDataBean, but swaps r_rkc,
 * r_mjd and r_mj for r_bt, r_dymj, r_hs and r_hxpz. Everything is stored as text and passed
 * through the accessors without change.
 */
package cn.torrabex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object walks into imgData, so the list implementation and every
 * element in it must also be serializable; otherwise writeObject throws NotSerializableException.
 */
public class HxbdDcgcImgBean implements Serializable {

    private String allCount;
    private String page;
    /**
     * Null until set; the stored reference is shared with whoever supplied it, so serializing
     * while that list is being changed elsewhere writes whatever state it holds at that moment.
     */
    private List<ImgDataBean> imgData;

    /**
     * Example: allCount "0", page "1" and imgData null print as HxbdDcgcImgBean{allCount='0',
     * page='1', imgData=null}.
     */
    @Override
    public String toString() {
        return "HxbdDcgcImgBean{" +
                "allCount='" + allCount + '\'' +
                ", page='" + page + '\'' +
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

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public void setImgData(List<ImgDataBean> imgData) {
        this.imgData = imgData;
    }

    /**
     * Implements Serializable as well, because a page that holds these records could not be
     * serialized if its elements did not.
     */
    public static class ImgDataBean implements Serializable {

        /**
         * The capitalised name carries into the accessors as getIsSC and setIsSC, matching
         * HxbdBslpImgBean.ImgDataBean.
         */
        private String IsSC;
        private String r_id;
        private String r_sslp;
        private String r_lx;
        /**
         * The fields from here through r_hxpz, except r_mk, are the ones that differ from the
         * other nested record types in this package.
         */
        private String r_bt;
        private String r_mk;
        private String r_dymj;
        private String r_hs;
        private String r_hxpz;
        private String jpg;
        private String cad;
        private String wid;
        private String r_no;
        private String je;
        private String tit;
        private String pic;

        /**
         * Prints each of the fields in declaration order, quoted, so a record with only r_id "7"
         * set starts ImgDataBean{IsSC='null', r_id='7' and shows 'null' for the rest.
         */
        @Override
        public String toString() {
            return "ImgDataBean{" +
                    "IsSC='" + IsSC + '\'' +
                    ", r_id='" + r_id + '\'' +
                    ", r_sslp='" + r_sslp + '\'' +
                    ", r_lx='" + r_lx + '\'' +
                    ", r_bt='" + r_bt + '\'' +
                    ", r_mk='" + r_mk + '\'' +
                    ", r_dymj='" + r_dymj + '\'' +
                    ", r_hs='" + r_hs + '\'' +
                    ", r_hxpz='" + r_hxpz + '\'' +
                    ", jpg='" + jpg + '\'' +
                    ", cad='" + cad + '\'' +
                    ", wid='" + wid + '\'' +
                    ", r_no='" + r_no + '\'' +
                    ", je='" + je + '\'' +
                    ", tit='" + tit + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }

        public String getIsSC() {
            return IsSC;
        }

        public void setIsSC(String IsSC) {
            this.IsSC = IsSC;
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

        public String getCad() {
            return cad;
        }

        public void setCad(String cad) {
            this.cad = cad;
        }

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getR_no() {
            return r_no;
        }

        public void setR_no(String r_no) {
            this.r_no = r_no;
        }

        /**
         * je is a String here, so "0" and "" are distinct stored values, and any numeric meaning
         * is left to the caller.
         */
        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getTit() {
            return tit;
        }

        public void setTit(String tit) {
            this.tit = tit;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
