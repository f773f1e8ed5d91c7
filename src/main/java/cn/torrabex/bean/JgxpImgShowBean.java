/*
 * Carries one item's values as a flat set of fields with plain getters and setters and no logic.
 * Existing comments split the first fields into a category block and a detail block; the fields
 * after isSc, from xmid to page, belong to neither block. Every field is a String except topNum,
 * an int, so unset strings read as null while topNum reads as 0.
 */
package cn.torrabex.bean;

public class JgxpImgShowBean {

    // 分类
    private String keys; // 文件名称
    private String jzfg; // 建筑风格
    /**
     * fl_1, fl_2 and fl_3 are separate strings set independently; nothing here requires fl_2 to be
     * set only when fl_1 is.
     */
    private String fl_1;
    private String fl_2;
    private String fl_3;
    private String px; // 更新时间
    /**
     * vip is kept as text although its comment describes a count, so decrementing it means
     * parsing, e.g. Integer.parseInt("5") - 1 gives 4, and a null or empty value throws
     * NumberFormatException.
     */
    private String vip; // vip剩余免费下载次数
    /**
     * wysc and wjgs carry the same comment but are separate fields, so setting one leaves the
     * other unchanged.
     */
    private String wysc; // 文件格式


    // 明细表
    private String state; // 是否可以下载
    private String downtime; // 单个小品下载次数
    private String m_id; // 素材id
    private String zlbh; // 编号
    private String title; // 标题
    private String zlgs; // 图片数量
    /**
     * money and zlgs are text, so sums or comparisons need parsing first; compared as strings,
     * "10" sorts before "9".
     */
    private String money; // 金额
    private String thumbnailUrl; // 缩略图
    private String originUrl; // 原图
    /**
     * allData holds one String; the bean does not parse it or fill the other fields from it.
     */
    private String allData; //所有数据
    private String isSc; //是否收藏

    private String xmid;
    private String zjzt;
    private String iszj;
    private String rwbh;
    private String tgtgnum;
    private String gjz;

    private String wjgs; //文件格式

    /**
     * topNum is the only int field, so it defaults to 0 and cannot mark an unset value the way a
     * null string can.
     */
    private int topNum;

    private String downSHow; // 是否可以下载
    /**
     * page is a String, so page arithmetic needs parsing first.
     */
    private String page;

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZlgs() {
        return zlgs;
    }

    public void setZlgs(String zlgs) {
        this.zlgs = zlgs;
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

    public String getIsSc() {
        return isSc;
    }

    public void setIsSc(String isSc) {
        this.isSc = isSc;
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
}
