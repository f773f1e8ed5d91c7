/*
 * Holds one display record as plain mutable state: a set of String fields plus the int topNum,
 * each reached through a matching getter and setter that read or assign the field directly. No
 * constructor is declared, so only the implicit no-argument one exists, and a new instance starts
 * with every String null and topNum at 0. Nothing is validated, converted or copied. No setter
 * depends on another, so callers may fill the fields in any order.
 */
package cn.torrabex.bean;

public class GhImgShowBean {
    private String isSc;
    private String m_id;
    private String zlbh;
    private String zlgs;
    private String title;
    private String money;
    private String thumbnailUrl;
    private String originUrl;
    private String allData;
    private String xmid;
    private String zjzt;
    private String iszj;
    private String rwbh;
    private String tgtgnum;

    private String fl_1;
    private String fl_2;
    private String fl_3;
    private String gjz;
    private String wjgs;
    private String px;
    private String vip;
    private String wysc;
    /**
     * topNum is the only primitive field, so it can never be null; an instance that was never
     * given a value reads 0, which cannot be told apart from an explicit 0.
     */
    private int topNum;
    private String downSHow;
    private String page;
    private String  keys;

    private String  state;
    private String downtime;//下载时间

    /**
     * Returns exactly the reference last passed to setKeys, or null if it was never set.
     */
    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    /**
     * Under JavaBeans naming the accessor pair getM_id/setM_id gives the property name m_id, the
     * same spelling as the field.
     */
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
     * This getter returns a String and is named getIsSc, so JavaBeans introspection sees a
     * property called isSc, not a boolean property sc; its setter sits further down, after
     * setTgtgnum.
     */
    public String getIsSc() {
        return isSc;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getZjzt() {
        return zjzt;
    }

    public void setZjzt(String zjzt) {
        this.zjzt = zjzt;
    }

    public String getIszj() {
        return iszj;
    }

    public void setIszj(String iszj) {
        this.iszj = iszj;
    }

    public String getRwbh() {
        return rwbh;
    }

    public void setRwbh(String rwbh) {
        this.rwbh = rwbh;
    }

    public String getTgtgnum() {
        return tgtgnum;
    }

    public void setTgtgnum(String tgtgnum) {
        this.tgtgnum = tgtgnum;
    }

    public void setIsSc(String isSc) {
        this.isSc = isSc;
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

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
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

    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    /**
     * JavaBeans decapitalization turns DownSHow into downSHow, the field's own spelling, so tools
     * that derive names from accessors see the unusual capital H as it is written here.
     */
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

    public String getDowntime() {
        return downtime;
    }

    /**
     * Accepts any string, including null, and stores it unchanged; no date format is checked.
     */
    public void setDowntime(String downtime) {
        this.downtime = downtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
