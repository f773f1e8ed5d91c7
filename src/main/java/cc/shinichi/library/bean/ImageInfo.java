/*
 * Holds every attribute of one image entry as a String, with separate fields for the original
 * image, thumbnail and small thumbnail. Many descriptive fields come in pairs, such as mk and
 * strmk or hs and strhs. Everything is set and read through getter/setter pairs with no validation
 * or derived values. The paired fields are independent, so setting one never updates its partner.
 * As a Serializable class with no transient fields, all fields travel together when an instance is
 * serialized.
 */
package cc.shinichi.library.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes it, and data serialized before such a change will then fail
 * to deserialize.
 */
public class ImageInfo implements Serializable {
	// 缩略图
	private String thumbnailUrl;
	// 原图
	private String originUrl;

	private String imageRid;

	private String jzlx;

	private String hs;

	private String sj;

	private String sslp;

	private String title;

	// 小缩略图
	private String thumbSmallUrl;

	private String keys;

	private String downTime;

	// 是否收藏
	private String isSc;

	private String rkfs;

	private String types;


    /**
     * Starts the str-prefixed fields. Six of them share a suffix with an unprefixed field (jzlx,
     * mk, hs, dymj, hxpz, lxtz), but each of the two is stored and read separately.
     */
    private String strjzlx;

	private String strmk;

	private String strjs;

	private String strlxtz;

	private String strdcgs;

	private String strgjz;

	private String strbt;

	private String strhs;

	private String strdymj;

	private String zlbh;

	private String mk;

	/**
	 * Kept as text here, although one list row type carries dymj as a double. The value stays
	 * exactly as set, with no rounding or parsing.
	 */
	private String dymj;

	private String hxpz;

	private String lxtz;

	private String strhxpz;

	private String strmjd;

	private String strrk;

	private String strdx;

	private String strck;

	private String strdy;

	private String strlp;

	private String strpage;

	private String struname;


	/**
	 * A separate String with no link to the other fields: setting it does not fill them, and
	 * setting them does not fill it.
	 */
	private String allData;




	/**
	 * Prints all 38 fields, each quoted, in an order that differs from declaration: zlbh, mk, dymj
	 * and hxpz follow jzlx, and lxtz follows hs. Unset fields show as 'null'.
	 */
	@Override
	public String toString() {
		return "ImageInfo{" +
				"thumbnailUrl='" + thumbnailUrl + '\'' +
				", originUrl='" + originUrl + '\'' +
				", imageRid='" + imageRid + '\'' +
				", jzlx='" + jzlx + '\'' +
				", zlbh='" + zlbh + '\'' +
				", mk='" + mk + '\'' +
				", dymj='" + dymj + '\'' +
				", hxpz='" + hxpz + '\'' +
				", hs='" + hs + '\'' +
				", lxtz='" + lxtz + '\'' +
				", sj='" + sj + '\'' +
				", sslp='" + sslp + '\'' +
				", title='" + title + '\'' +
				", thumbSmallUrl='" + thumbSmallUrl + '\'' +
				", keys='" + keys + '\'' +
				", downTime='" + downTime + '\'' +
				", isSc='" + isSc + '\'' +
				", rkfs='" + rkfs + '\'' +
				", types='" + types + '\'' +
				", strjzlx='" + strjzlx + '\'' +
				", strmk='" + strmk + '\'' +
				", strjs='" + strjs + '\'' +
				", strlxtz='" + strlxtz + '\'' +
				", strdcgs='" + strdcgs + '\'' +
				", strgjz='" + strgjz + '\'' +
				", strbt='" + strbt + '\'' +
				", strhs='" + strhs + '\'' +
				", strdymj='" + strdymj + '\'' +
				", strhxpz='" + strhxpz + '\'' +
				", strmjd='" + strmjd + '\'' +
				", strrk='" + strrk + '\'' +
				", strdx='" + strdx + '\'' +
				", strck='" + strck + '\'' +
				", strdy='" + strdy + '\'' +
				", strlp='" + strlp + '\'' +
				", strpage='" + strpage + '\'' +
				", struname='" + struname + '\'' +
				", allData='" + allData + '\'' +
				'}';
	}

	public String getDownTime() {
		return downTime;
	}

	public void setDownTime(String downTime) {
		this.downTime = downTime;
	}

	public String getKeys() {
		return keys;
	}

	public void setKeys(String keys) {
		this.keys = keys;
	}

	public String getThumbSmallUrl() {
		return thumbSmallUrl;
	}

	public void setThumbSmallUrl(String thumbSmallUrl) {
		this.thumbSmallUrl = thumbSmallUrl;
	}

	/**
	 * Returns the stored text unchanged; there is no boolean conversion, so callers must compare
	 * strings themselves.
	 */
	public String getIsSc() {
		return isSc;
	}

	public void setIsSc(String isSc) {
		this.isSc = isSc;
	}

	public String getRkfs() {
		return rkfs;
	}

	public void setRkfs(String rkfs) {
		this.rkfs = rkfs;
	}

	public String getSslp() {
		return sslp;
	}

	public void setSslp(String sslp) {
		this.sslp = sslp;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getJzlx() {
		return jzlx;
	}

	public void setJzlx(String jzlx) {
		this.jzlx = jzlx;
	}

	public String getZlbh() {
		return zlbh;
	}

	public void setZlbh(String zlbh) {
		this.zlbh = zlbh;
	}

	public String getMk() {
		return mk;
	}

	public void setMk(String mk) {
		this.mk = mk;
	}

	public String getDymj() {
		return dymj;
	}

	public void setDymj(String dymj) {
		this.dymj = dymj;
	}

	public String getHxpz() {
		return hxpz;
	}

	public void setHxpz(String hxpz) {
		this.hxpz = hxpz;
	}

	public String getHs() {
		return hs;
	}

	public void setHs(String hs) {
		this.hs = hs;
	}

	public String getLxtz() {
		return lxtz;
	}

	public void setLxtz(String lxtz) {
		this.lxtz = lxtz;
	}

	public String getSj() {
		return sj;
	}

	public void setSj(String sj) {
		this.sj = sj;
	}

	public String getImageRid() {
		return imageRid;
	}

	public void setImageRid(String imageRid) {
		this.imageRid = imageRid;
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

	public String getTypes() {
		return types;
	}

	public void setTypes(String types) {
		this.types = types;
	}

    public String getStrjzlx() {
        return strjzlx;
    }

    public void setStrjzlx(String strjzlx) {
        this.strjzlx = strjzlx;
    }

	public String getStrmk() {
		return strmk;
	}

	public void setStrmk(String strmk) {
		this.strmk = strmk;
	}

	public String getStrjs() {
		return strjs;
	}

	public void setStrjs(String strjs) {
		this.strjs = strjs;
	}

	public String getStrlxtz() {
		return strlxtz;
	}

	public void setStrlxtz(String strlxtz) {
		this.strlxtz = strlxtz;
	}

	public String getStrdcgs() {
		return strdcgs;
	}

	public void setStrdcgs(String strdcgs) {
		this.strdcgs = strdcgs;
	}

	public String getStrgjz() {
		return strgjz;
	}

	public void setStrgjz(String strgjz) {
		this.strgjz = strgjz;
	}

	public String getStrbt() {
		return strbt;
	}

	public void setStrbt(String strbt) {
		this.strbt = strbt;
	}

	public String getStrhs() {
		return strhs;
	}

	public void setStrhs(String strhs) {
		this.strhs = strhs;
	}

	public String getStrdymj() {
		return strdymj;
	}

	public void setStrdymj(String strdymj) {
		this.strdymj = strdymj;
	}

	public String getStrhxpz() {
		return strhxpz;
	}

	public void setStrhxpz(String strhxpz) {
		this.strhxpz = strhxpz;
	}

	public String getStrmjd() {
		return strmjd;
	}

	public void setStrmjd(String strmjd) {
		this.strmjd = strmjd;
	}

	public String getStrrk() {
		return strrk;
	}

	public void setStrrk(String strrk) {
		this.strrk = strrk;
	}

	public String getStrdx() {
		return strdx;
	}

	public void setStrdx(String strdx) {
		this.strdx = strdx;
	}

	public String getStrck() {
		return strck;
	}

	public void setStrck(String strck) {
		this.strck = strck;
	}

	public String getStrdy() {
		return strdy;
	}

	public void setStrdy(String strdy) {
		this.strdy = strdy;
	}

	public String getStrlp() {
		return strlp;
	}

	public void setStrlp(String strlp) {
		this.strlp = strlp;
	}

	/**
	 * Stored as text, so a caller needing a page number must parse it; null means it was never
	 * set.
	 */
	public String getStrpage() {
		return strpage;
	}

	public void setStrpage(String strpage) {
		this.strpage = strpage;
	}

	public String getStruname() {
		return struname;
	}

	public void setStruname(String struname) {
		this.struname = struname;
	}
}
