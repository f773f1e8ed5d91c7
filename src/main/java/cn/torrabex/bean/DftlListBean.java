/*
 * Groups two independent lists, sclist of SclistBean and area of AreaBean, whose entries are bags
 * of String fields with accessors. Nothing links an entry in one list to an entry in the other.
 */
package cn.torrabex.bean;

import java.util.List;

public class DftlListBean {

    /**
     * Both lists stay null until their setters run, and each getter returns the stored reference
     * rather than a copy.
     */
    private List<SclistBean> sclist;
    private List<AreaBean> area;

    public List<SclistBean> getSclist() {
        return sclist;
    }

    public void setSclist(List<SclistBean> sclist) {
        this.sclist = sclist;
    }


    public List<AreaBean> getArea() {
        return area;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    /**
     * Same two fields as DftlCsBean, dy and pic, but a separate type, so values must be copied
     * field by field to move between them.
     */
    public static class AreaBean {

        private String dy;
        private String pic;

        public String getDy() {
            return dy;
        }

        public void setDy(String dy) {
            this.dy = dy;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Every field is a String, including any that hold numbers, so callers parse them themselves;
     * cs, tl and tlid also appear in DftlSearchListBean.SlistBean.
     */
    public static class SclistBean {

        private String cs;
        private String sssj;
        private String tl;
        private String tlid;
        private String fz;

        public String getCs() {
            return cs;
        }

        public void setCs(String cs) {
            this.cs = cs;
        }

        public String getTlid() {
            return tlid;
        }

        public void setTlid(String tlid) {
            this.tlid = tlid;
        }

        public String getTl() {
            return tl;
        }

        public void setTl(String tl) {
            this.tl = tl;
        }

        public String getSssj() {
            return sssj;
        }

        public void setSssj(String sssj) {
            this.sssj = sssj;
        }

        public String getFz() {
            return fz;
        }

        public void setFz(String fz) {
            this.fz = fz;
        }

    }
}
