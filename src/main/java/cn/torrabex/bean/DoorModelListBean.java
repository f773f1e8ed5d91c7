/*
 * Holds an int state, a msg string, an int number and a DataBean whose hxlist carries HxlistBean
 * entries. Each entry mixes two int fields, rs and id, with many String fields and four string
 * lists, bigImgs, smallImgs, W and H. No method derives or checks values, and number is stored on
 * its own with nothing tying it to the size of hxlist.
 */
package cn.torrabex.bean;

import java.util.List;

public class DoorModelListBean {

    private int state;
    private DataBean data;
    private String msg;
    /**
     * Defaults to 0 when not set; it is a plain stored value, not computed from hxlist.
     */
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Null until setHxlist runs; the getter returns the same list, so callers that sort or
         * filter it in place change the bean's contents.
         */
        private List<HxlistBean> hxlist;

        public List<HxlistBean> getHxlist() {
            return hxlist;
        }

        public void setHxlist(List<HxlistBean> hxlist) {
            this.hxlist = hxlist;
        }

        public static class HxlistBean {

            /**
             * Only rs and id are ints and default to 0; every other scalar, including je and
             * tgtgnum, is a String that reads null when unset, so any arithmetic on them needs
             * parsing first.
             */
            private int rs;
            private int id;
            private String bh;
            private String zlname;
            private String je;
            private String fl1;
            private String jzfg;
            private String wjgs;
            /**
             * Typed String despite the is-prefix, so its accessors are getIsSC and setIsSC rather
             * than a boolean is-getter, and the property name stays isSC.
             */
            private String isSC;
            private String title;
            private String mk;
            private String js;
            private String ms;
            private String lx;
            private String zjzt;
            /**
             * bigImgs and smallImgs are separate lists; nothing here keeps their lengths equal or
             * pairs index i of one with index i of the other.
             */
            private List<String> bigImgs;
            private List<String> smallImgs;
            private String iszj;
            /**
             * Upper-case field names; under bean naming the getW and getH accessors expose these
             * as properties w and h, while the fields themselves stay W and H.
             */
            private List<String> W;
            private List<String> H;
            private String xmid;
            private String tgtgnum;

            public int getRs() {
                return rs;
            }

            public void setRs(int rs) {
                this.rs = rs;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBh() {
                return bh;
            }

            public void setBh(String bh) {
                this.bh = bh;
            }

            public String getZlname() {
                return zlname;
            }

            public void setZlname(String zlname) {
                this.zlname = zlname;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public String getFl1() {
                return fl1;
            }

            public void setFl1(String fl1) {
                this.fl1 = fl1;
            }

            public String getJzfg() {
                return jzfg;
            }

            public void setJzfg(String jzfg) {
                this.jzfg = jzfg;
            }

            public String getWjgs() {
                return wjgs;
            }

            public void setWjgs(String wjgs) {
                this.wjgs = wjgs;
            }

            public String getIsSC() {
                return isSC;
            }

            public void setIsSC(String isSC) {
                this.isSC = isSC;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMk() {
                return mk;
            }

            public void setMk(String mk) {
                this.mk = mk;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getMs() {
                return ms;
            }

            public void setMs(String ms) {
                this.ms = ms;
            }

            public String getLx() {
                return lx;
            }

            public void setLx(String lx) {
                this.lx = lx;
            }

            public String getZjzt() {
                return zjzt;
            }

            public void setZjzt(String zjzt) {
                this.zjzt = zjzt;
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

            /**
             * The parameter w differs from the field W only in case, so the plain assignment
             * reaches the field without a this prefix; the same holds for setH.
             */
            public void setW(List<String> w) {
                W = w;
            }

            public List<String> getH() {
                return H;
            }

            public void setH(List<String> h) {
                H = h;
            }

            public String getXmid() {
                return xmid;
            }

            public void setXmid(String xmid) {
                this.xmid = xmid;
            }

            public String getIszj() {
                return iszj;
            }

            public void setIszj(String iszj) {
                this.iszj = iszj;
            }

            public String getTgtgnum() {
                return tgtgnum;
            }

            public void setTgtgnum(String tgtgnum) {
                this.tgtgnum = tgtgnum;
            }
        }
    }
}
