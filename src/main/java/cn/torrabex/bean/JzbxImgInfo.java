/*
 * Carries one image entry as String fields: links, a title, a detail string and a set of filter
 * and paging values, each with a get/set pair. Every field starts null, and toString quotes each
 * one, so an unset field prints as 'null'. As a Serializable class with no declared
 * serialVersionUID, it gets one derived from its layout, so adding, removing or renaming fields
 * makes earlier serialized instances fail to load.
 */
package cn.torrabex.bean;

import java.io.Serializable;

/**
 * Description:建筑标新
 */
public class JzbxImgInfo implements Serializable {
    private String thumbnailUrl;//图片地址
    private String originUrl;//原链接
    private String title;//标题
    private String allData;//详情
    /**
     * Eleven String fields declared together; each has its own get/set pair below.
     */
    private String id, types, JzLx, Jzfg, Jzgjz, Jzcl, Dx, page, keys, Dm, ctId;

    @Override
    public String toString() {
        return "JzbxImgInfo{" +
                "thumbnailUrl='" + thumbnailUrl + '\'' +
                ", originUrl='" + originUrl + '\'' +
                ", title='" + title + '\'' +
                ", allData='" + allData + '\'' +
                ", id='" + id + '\'' +
                ", types='" + types + '\'' +
                ", JzLx='" + JzLx + '\'' +
                ", Jzfg='" + Jzfg + '\'' +
                ", Jzgjz='" + Jzgjz + '\'' +
                ", Jzcl='" + Jzcl + '\'' +
                ", Dx='" + Dx + '\'' +
                ", page='" + page + '\'' +
                ", keys='" + keys + '\'' +
                ", Dm='" + Dm + '\'' +
                ", ctId='" + ctId + '\'' +
                '}';
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    /**
     * page is a String, not a number, so callers must parse it before doing arithmetic.
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * The field JzLx starts upper-case, but its accessors make the JavaBean property jzLx. Mapping
     * by field name and mapping by accessor therefore see different keys, and the same holds for
     * Jzfg, Jzgjz, Jzcl, Dx and Dm.
     */
    public String getJzLx() {
        return JzLx;
    }

    /**
     * Parameter and field differ only in case, so a plain assignment without this reaches the
     * field.
     */
    public void setJzLx(String jzLx) {
        JzLx = jzLx;
    }

    public String getJzfg() {
        return Jzfg;
    }

    public void setJzfg(String jzfg) {
        Jzfg = jzfg;
    }

    public String getJzgjz() {
        return Jzgjz;
    }

    public void setJzgjz(String jzgjz) {
        Jzgjz = jzgjz;
    }

    public String getJzcl() {
        return Jzcl;
    }

    public void setJzcl(String jzcl) {
        Jzcl = jzcl;
    }

    public String getDx() {
        return Dx;
    }

    public void setDx(String dx) {
        Dx = dx;
    }

    public String getDm() {
        return Dm;
    }

    public void setDm(String dm) {
        Dm = dm;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
