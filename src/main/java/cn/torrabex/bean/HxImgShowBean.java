/*
 * Carries a large set of independent values, nearly all Strings, plus one list of image strings
 * and one int counter. There is no logic: each field has a getter and setter that read or replace
 * it directly, and no call order is required. Every reference field is null and topNum is 0 until
 * set. With no toString override, printing an instance shows only the class name and hash code.
 */
package cn.torrabex.bean;

import java.util.List;

public class HxImgShowBean {

    /**
     * Kept as one String; nothing in this class splits or parses it.
     */
    private String allData;
    private String isSc;
    /**
     * Null until setBigImageList is called. The setter keeps the caller's list, so changes made to
     * it afterwards are visible through getBigImageList.
     */
    private List<String> bigImageList;

    private String state;
    private String downtime;
    private String m_id;
    private String zlbh;
    private String zlgs;
    private String title;
    private String money;
    private String thumbnailUrl;
    private String originUrl;

    private String mk;
    private String js;
    private String ms;
    private String lx;
    private String zjzt;
    private String gjz;
    private String wjgs;

    /**
     * The only primitive field. It starts at 0 and can never be null, so a value of 0 cannot be
     * told apart from never having been set.
     */
    private int topNum;
    /**
     * The capital H carries into the accessors getDownSHow/setDownSHow, so callers must use that
     * exact spelling.
     */
    private String downSHow;

    private String page;
    private String xmid;
    private String iszj;
    private String tgtgnum;

    private String vip;
    private String wysc;

    /**
     * Six fields sharing the px_ prefix. Each is separate, and nothing here ties them together or
     * limits which of them may be set at the same time.
     */
    private String px_fbsj;
    private String px_mk;
    private String px_js;
    private String px_mj;
    private String px_xj;
    private String px_gzd;

    /**
     * Three numbered fields, independent of one another; setting one does not clear or change the
     * others.
     */
    private String fl_1;
    private String fl_2;
    private String fl_3;

    private String jzfg;

    /**
     * The dcgc, bslp and ggtj fields come in key/value pairs, but each half has its own setter. A
     * caller can set one half without the other and must keep each pair consistent itself.
     */
    private String dcgc_key;
    private String dcgc_value;

    private String bslp_key;
    private String bslp_value;

    private String ggtj_key;
    private String ggtj_value;
    /**
     * Declared last, yet its accessors come first; accessor order in this class does not follow
     * field order.
     */
    private String sousuo;

    public String getSousuo() {
        return sousuo;
    }

    public void setSousuo(String sousuo) {
        this.sousuo = sousuo;
    }

    public String getGgtj_key() {
        return ggtj_key;
    }

    public void setGgtj_key(String ggtj_key) {
        this.ggtj_key = ggtj_key;
    }

    public String getGgtj_value() {
        return ggtj_value;
    }

    public void setGgtj_value(String ggtj_value) {
        this.ggtj_value = ggtj_value;
    }

    public String getBslp_key() {
        return bslp_key;
    }

    public void setBslp_key(String bslp_key) {
        this.bslp_key = bslp_key;
    }

    public String getBslp_value() {
        return bslp_value;
    }

    public void setBslp_value(String bslp_value) {
        this.bslp_value = bslp_value;
    }

    public String getDcgc_key() {
        return dcgc_key;
    }

    public void setDcgc_key(String dcgc_key) {
        this.dcgc_key = dcgc_key;
    }

    public String getDcgc_value() {
        return dcgc_value;
    }

    public void setDcgc_value(String dcgc_value) {
        this.dcgc_value = dcgc_value;
    }

    public String getJzfg() {
        return jzfg;
    }

    public void setJzfg(String jzfg) {
        this.jzfg = jzfg;
    }

    public String getFl_1() {
        return fl_1;
    }

    public void setFl_1(String fl_1) {
        this.fl_1 = fl_1;
    }

    public String getFl_2() {
        return fl_2;
    }

    public void setFl_2(String fl_2) {
        this.fl_2 = fl_2;
    }

    public String getFl_3() {
        return fl_3;
    }

    public void setFl_3(String fl_3) {
        this.fl_3 = fl_3;
    }

    public String getPx_fbsj() {
        return px_fbsj;
    }

    public void setPx_fbsj(String px_fbsj) {
        this.px_fbsj = px_fbsj;
    }

    public String getPx_mk() {
        return px_mk;
    }

    public void setPx_mk(String px_mk) {
        this.px_mk = px_mk;
    }

    public String getPx_js() {
        return px_js;
    }

    public void setPx_js(String px_js) {
        this.px_js = px_js;
    }

    public String getPx_mj() {
        return px_mj;
    }

    public void setPx_mj(String px_mj) {
        this.px_mj = px_mj;
    }

    public String getPx_xj() {
        return px_xj;
    }

    public void setPx_xj(String px_xj) {
        this.px_xj = px_xj;
    }

    public String getPx_gzd() {
        return px_gzd;
    }

    public void setPx_gzd(String px_gzd) {
        this.px_gzd = px_gzd;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getWysc() {
        return wysc;
    }

    public void setWysc(String wysc) {
        this.wysc = wysc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDowntime() {
        return downtime;
    }

    public void setDowntime(String downtime) {
        this.downtime = downtime;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getZlbh() {
        return zlbh;
    }

    public void setZlbh(String zlbh) {
        this.zlbh = zlbh;
    }

    public String getZlgs() {
        return zlgs;
    }

    public void setZlgs(String zlgs) {
        this.zlgs = zlgs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getAllData() {
        return allData;
    }

    public void setAllData(String allData) {
        this.allData = allData;
    }

    /**
     * The accessor is getIsSc rather than isSc because the field is a String, not a boolean. The
     * JavaBeans property name derived from it is isSc, which matches the field.
     */
    public String getIsSc() {
        return isSc;
    }

    public void setIsSc(String isSc) {
        this.isSc = isSc;
    }

    public List<String> getBigImageList() {
        return bigImageList;
    }

    public void setBigImageList(List<String> bigImageList) {
        this.bigImageList = bigImageList;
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

    public String getGjz() {
        return gjz;
    }

    public void setGjz(String gjz) {
        this.gjz = gjz;
    }

    public String getWjgs() {
        return wjgs;
    }

    public void setWjgs(String wjgs) {
        this.wjgs = wjgs;
    }

    /**
     * Returns the primitive directly, so callers get 0 rather than null when it was never set.
     */
    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public String getDownSHow() {
        return downSHow;
    }

    public void setDownSHow(String downSHow) {
        this.downSHow = downSHow;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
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
