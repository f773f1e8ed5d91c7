/*
 * Holds one display record as flat mutable state, mostly Strings plus the int topNum, each field
 * read or assigned directly by its own getter and setter with no validation or copying. Several
 * fields carry comments that name the same labels as GjpmBean.FilterDataBean's lists, such as
 * pmlx, cs, js, bzcmj, zmj, dy and sslp. Each of these holds a single String here, where
 * FilterDataBean keeps a List<String>. Because no constructor is declared, a new instance starts
 * with every String null and topNum at 0.
 */
package cn.torrabex.bean;

public class GjpmImgShowBean {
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
    /**
     * The fields from m_id to tgtgnum repeat the names and String type used in GhImgShowBean, so
     * values can be moved between the two by name for these.
     */
    private String tgtgnum;

    /**
     * fl1 has accessors but is left out of toString, unlike fl2 and fl3.
     */
    private String fl1;
    private String wjgs;
    private String fl2;//二级分类
    private String fl3;//三级分类
    private String pmlx;//平面楼型
    private String gjz;//关键字
    private String cs;//层数
    private String mk;//梯户配比
    private String js;//进深
    private String bzcmj;//标准层面积
    private String zmj;//总面积
    private String dy;//地域
    private String sslp;//所属楼盘
    private String vip;
    private String wysc;//下载设置
    /**
     * gjxx_key and gjxx_value are two separate Strings; nothing links them, so setting one leaves
     * the other unchanged.
     */
    private String  gjxx_key;//更多参数 的key
    private String  gjxx_value;//更多参数 的value

    /**
     * The px_ fields are independent Strings; nothing here enforces that only one of them is set
     * at a time.
     */
    private String  px_fbsj;//排序 --发布时间
    private String  px_mk;//排序--梯户比
    private String  px_js;//排序--方案进深
    private String  px_mj;//排序--方案面积
    private String  px_xj;//排序--层高
    private String  px_gzd;//排序--高质量
    private String jzlx;
    /**
     * In Java, declaration order inside a class does not affect behaviour, so the fields declared
     * after this accessor work the same as those above it.
     */
    public String getWysc() {
        return wysc;
    }

    public void setWysc(String wysc) {
        this.wysc = wysc;
    }
    /**
     * As the only primitive field, topNum reads 0 when never set and cannot be null.
     */
    private int topNum;
    private String isSc;

    private String downSHow;
    private String page;
    private String  state;
    private String downTime;
    private String  keys;

    public String getFl1() {
        return fl1;
    }

    public void setFl1(String fl1) {
        this.fl1 = fl1;
    }

    public String getWjgs() {
        return wjgs;
    }

    public void setWjgs(String wjgs) {
        this.wjgs = wjgs;
    }

    public String getGjxx_key() {
        return gjxx_key;
    }

    public void setGjxx_key(String gjxx_key) {
        this.gjxx_key = gjxx_key;
    }

    public String getGjxx_value() {
        return gjxx_value;
    }

    public void setGjxx_value(String gjxx_value) {
        this.gjxx_value = gjxx_value;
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

    /**
     * The text covers only the fields named below. zlgs, xmid, zjzt, iszj, rwbh, tgtgnum, fl1,
     * wjgs, vip, wysc, the gjxx pair, the px_ fields and jzlx never appear, so changing them does
     * not change this output. For example, a fresh instance with only px_mj set prints every
     * listed String as 'null' and topNum=0.
     */
    @Override
    public String toString() {
        return "GjpmImgShowBean{" +
                "m_id='" + m_id + '\'' +
                ", zlbh='" + zlbh + '\'' +
                ", title='" + title + '\'' +
                ", money='" + money + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", originUrl='" + originUrl + '\'' +
                ", allData='" + allData + '\'' +
                ", isSc='" + isSc + '\'' +
                ", fl2='" + fl2 + '\'' +
                ", fl3='" + fl3 + '\'' +
                ", pmlx='" + pmlx + '\'' +
                ", gjz='" + gjz + '\'' +
                ", cs='" + cs + '\'' +
                ", mk='" + mk + '\'' +
                ", js='" + js + '\'' +
                ", bzcmj='" + bzcmj + '\'' +
                ", zmj='" + zmj + '\'' +
                ", dy='" + dy + '\'' +
                ", sslp='" + sslp + '\'' +
                ", topNum=" + topNum +
                ", downSHow='" + downSHow + '\'' +
                ", page='" + page + '\'' +
                ", keys='" + keys + '\'' +
                ", state='" + state + '\'' +
                ", downTime='" + downTime + '\'' +
                '}';
    }

    /**
     * The capital T makes the JavaBeans property downTime, while GhImgShowBean's accessors give
     * downtime, so copying between the two by property name would not pair these fields.
     */
    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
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

    public String getFl2() {
        return fl2;
    }

    public void setFl2(String fl2) {
        this.fl2 = fl2;
    }

    public String getFl3() {
        return fl3;
    }

    public void setFl3(String fl3) {
        this.fl3 = fl3;
    }

    public String getPmlx() {
        return pmlx;
    }

    public void setPmlx(String pmlx) {
        this.pmlx = pmlx;
    }

    public String getGjz() {
        return gjz;
    }

    public void setGjz(String gjz) {
        this.gjz = gjz;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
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

    public String getDy() {
        return dy;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public String getSslp() {
        return sslp;
    }

    public void setSslp(String sslp) {
        this.sslp = sslp;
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

    /**
     * jzlx is declared without a comment, and its accessors come last; they read and assign the
     * field like all the others.
     */
    public String getJzlx() {
        return jzlx;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }
}
