/*
 * Wraps an int code, a msg string and one DataBean payload. The payload holds nineteen string
 * fields plus a list of YltBean entries, each pairing a smallimg string with a bigimg string. No
 * field is parsed, checked or converted: every setter stores what it receives and every getter
 * returns it unchanged. There is no toString override, so printing an instance gives the default
 * class-name-and-hash form rather than the field values.
 */
package cn.torrabex.bean;

import java.util.List;

public class ZhengjiDataBean {

    /**
     * A primitive int, so an instance whose code was never set reports 0, and callers cannot tell
     * an unset code from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so reading any payload field needs a null check on getData()
     * first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value except ylt is kept as a String, so even values made of digits must be parsed by
     * the caller. Any of them is null if never set.
     */
    public static class DataBean {

        private String fbruid;
        private String zjlx;
        private String zjwj;
        private String bt;
        private String hs;
        private String mk;
        private String js;
        private String dymj;
        private String pmlx;
        private String xmcs;
        private String bzcmj;
        private String zmj;
        private String zjyq;
        private String fbsj;
        private String shzt;
        private String tgtgnum;
        private String rwzt;
        private String rwbh;
        private String zjzt;
        /**
         * The getter returns this same list object, so adding to or removing from the returned
         * list changes the bean's content directly.
         */
        private List<YltBean> ylt;

        /**
         * The accessors are written in a different order from the field declarations; the order
         * carries no meaning, and each getter and setter pair touches only its own field.
         */
        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public String getFbruid() {
            return fbruid;
        }

        public void setFbruid(String fbruid) {
            this.fbruid = fbruid;
        }

        public String getZjlx() {
            return zjlx;
        }

        public void setZjlx(String zjlx) {
            this.zjlx = zjlx;
        }

        public String getZjwj() {
            return zjwj;
        }

        public void setZjwj(String zjwj) {
            this.zjwj = zjwj;
        }

        public String getHs() {
            return hs;
        }

        public void setHs(String hs) {
            this.hs = hs;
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

        public String getDymj() {
            return dymj;
        }

        public void setDymj(String dymj) {
            this.dymj = dymj;
        }

        public String getPmlx() {
            return pmlx;
        }

        public void setPmlx(String pmlx) {
            this.pmlx = pmlx;
        }

        public String getXmcs() {
            return xmcs;
        }

        public void setXmcs(String xmcs) {
            this.xmcs = xmcs;
        }

        public String getBzcmj() {
            return bzcmj;
        }

        public void setBzcmj(String bzcmj) {
            this.bzcmj = bzcmj;
        }

        public String getZmj() {
            return zmj;
        }

        public void setZmj(String zmj) {
            this.zmj = zmj;
        }

        public String getZjyq() {
            return zjyq;
        }

        public void setZjyq(String zjyq) {
            this.zjyq = zjyq;
        }

        public String getFbsj() {
            return fbsj;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }

        public String getShzt() {
            return shzt;
        }

        public void setShzt(String shzt) {
            this.shzt = shzt;
        }

        public String getTgtgnum() {
            return tgtgnum;
        }

        public void setTgtgnum(String tgtgnum) {
            this.tgtgnum = tgtgnum;
        }

        public String getRwzt() {
            return rwzt;
        }

        public void setRwzt(String rwzt) {
            this.rwzt = rwzt;
        }

        public String getRwbh() {
            return rwbh;
        }

        public void setRwbh(String rwbh) {
            this.rwbh = rwbh;
        }

        public String getZjzt() {
            return zjzt;
        }

        public void setZjzt(String zjzt) {
            this.zjzt = zjzt;
        }

        public List<YltBean> getYlt() {
            return ylt;
        }

        public void setYlt(List<YltBean> ylt) {
            this.ylt = ylt;
        }

        /**
         * A leaf with two independent strings; nothing ties smallimg to bigimg, so either may be
         * null while the other is set.
         */
        public static class YltBean {

            private String smallimg;
            private String bigimg;

            public String getSmallimg() {
                return smallimg;
            }

            public void setSmallimg(String smallimg) {
                this.smallimg = smallimg;
            }

            public String getBigimg() {
                return bigimg;
            }

            public void setBigimg(String bigimg) {
                this.bigimg = bigimg;
            }
        }
    }
}
