/*
 * Holds one display item's values in eighteen mutable fields, seventeen strings and one int, each
 * read and written through a plain getter and setter with no checks or derived values. Setters
 * store whatever they receive, including null or empty strings, and getters hand the stored value
 * straight back. Because the class is Serializable, instances can go through Java's default
 * serialization; every field type here is itself serializable, so no custom hooks are needed.
 */
package cn.torrabex.bean;

import java.io.Serializable;

public class SuImgShowBean implements Serializable {

    private String m_id;
    private String zlbh;
    private String title;
    private String money;
    private String thumbnailUrl;
    private String originUrl;
    private String allData;
    private String isSc;
    private String types;
    private String JzLx;
    private String Jzfg;
    private String Jzgjz;
    /**
     * The only numeric field: as an int it reads 0 until set, so a caller cannot tell an unset
     * value from an explicit 0, whereas unset string fields stay null.
     */
    private int topNum;
    private String downSHow;
    private String page;
    private String keys;
    private String state;
    /**
     * Camel-cased downTime gives accessors getDownTime and setDownTime, which differ from the
     * lower-case downtime property in WgImgShowBean.
     */
    private String downTime;

    @Override
    public String toString() {
        // Lists all eighteen fields in declaration order, quoting strings but not the int topNum.
        // An unset string prints as 'null' inside the quotes, for example title='null', which
        // looks the same as a stored text "null". A new field must be added here by hand or it
        // will be missing from the output.
        return "SuImgShowBean{" +
                "m_id='" + m_id + '\'' +
                ", zlbh='" + zlbh + '\'' +
                ", title='" + title + '\'' +
                ", money='" + money + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", originUrl='" + originUrl + '\'' +
                ", allData='" + allData + '\'' +
                ", isSc='" + isSc + '\'' +
                ", types='" + types + '\'' +
                ", JzLx='" + JzLx + '\'' +
                ", Jzfg='" + Jzfg + '\'' +
                ", Jzgjz='" + Jzgjz + '\'' +
                ", topNum=" + topNum +
                ", downSHow='" + downSHow + '\'' +
                ", page='" + page + '\'' +
                ", keys='" + keys + '\'' +
                ", state='" + state + '\'' +
                ", downTime='" + downTime + '\'' +
                '}';
    }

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

    public String getIsSc() {
        return isSc;
    }

    public void setIsSc(String isSc) {
        this.isSc = isSc;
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

    public int getTopNum() {
        return topNum;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getJzLx() {
        return JzLx;
    }

    /**
     * The parameter differs from the capitalised field only in case, so the bare assignment
     * reaches the field; renaming the parameter to JzLx would shadow the field and turn this into
     * a self-assignment that leaves it unchanged.
     */
    public void setJzLx(String jzLx) {
        JzLx = jzLx;
    }

    public String getJzfg() {
        return Jzfg;
    }

    /**
     * Same case-only distinction as in setJzLx; the same self-assignment trap applies.
     */
    public void setJzfg(String jzfg) {
        Jzfg = jzfg;
    }

    public String getJzgjz() {
        return Jzgjz;
    }

    public void setJzgjz(String jzgjz) {
        Jzgjz = jzgjz;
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

}
