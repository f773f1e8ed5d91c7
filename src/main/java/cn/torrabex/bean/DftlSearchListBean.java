/*
 * Wraps one list, slist, of SlistBean entries that each keep three strings, cs, tl and tlid, the
 * same names as a subset of DftlListBean.SclistBean's fields.
 */
package cn.torrabex.bean;

import java.util.List;

public class DftlSearchListBean {

    /**
     * Null until setSlist is called; the getter returns that same list object.
     */
    private List<SlistBean> slist;

    public List<SlistBean> getSlist() {
        return slist;
    }

    public void setSlist(List<SlistBean> slist) {
        this.slist = slist;
    }

    public static class SlistBean {

        private String cs;
        private String tl;
        private String tlid;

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

    }
}
