/*
 * Holds one list response as a state string plus a list of records, each record a flat set of
 * String and int values with a getter and setter per field and no logic beyond storage. A caller
 * fills an instance through the setters, then reads the list and walks its records. Nothing in the
 * class orders those calls or checks any value. Calling toString on the outer object also calls
 * the toString of every record, so logging it prints the whole list as one string.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * Response of the recruitment (job posting) list request.
 */
public class RecruitmentListBean {

    /**
     * Stored exactly as given; the class never compares or interprets it, so any success check
     * belongs to the caller.
     */
    private String state;
    /**
     * Null until set, so callers must check for null before iterating; an unset list gives null,
     * not an empty list.
     */
    private List<JsonBean> json;

    /**
     * Builds its text by concatenation, so a null state prints as state='null', the same text as
     * the literal string "null". A null list prints as json=null, while a set list uses the list's
     * own toString, which for standard lists calls JsonBean.toString on each element.
     */
    @Override
    public String toString() {
        return "RecruitmentListBean{" +
                "state='" + state + '\'' +
                ", json=" + json +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by every later
     * getJson call.
     */
    public List<JsonBean> getJson() {
        return json;
    }

    /**
     * Keeps the reference it is given without copying, so later changes to the caller's list also
     * show through this object.
     */
    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * One record of the list; it is static so it can be created without an outer instance, and
     * each field is independent, with no derived values.
     */
    public static class JsonBean {

        /**
         * This field and the other int fields, such as id, start at 0 and stay 0 when never set,
         * so a real 0 cannot be told apart from a value that was never filled in.
         */
        private int XUHAO;
        private int id;
        private String zwbh;
        private String zwmc;
        private String zwfl1;
        private String zwfl2;
        /**
         * Stored as a String rather than an int, so comparing it with numeric ids needs a parse
         * first: Integer.parseInt("12") gives 12, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String zwfl2id;
        private String zwfl;
        private String gzxz;
        private String province;
        /**
         * city and cityid are set separately, and nothing keeps them consistent with each other or
         * with province.
         */
        private String city;
        private String cityid;
        private String qx;
        private String lxdz;
        private String gzdy;
        private String xl;
        private String gzjy;
        private String zwms;
        private String zyyq;
        private String wyyq;
        private String zc;
        private String grzczz;
        private String gsfl;
        private int zprs;
        private String jzrq;
        private String lxr;
        private String lxdh;
        private String lxyx;
        private String fbsj;
        private int llcs;
        private int uid;
        private String dwmc;
        private String gxsj;
        private int sfgb;
        private String gbrq;
        private String zwyxq;
        private int pubtel;
        private int shstate;
        private int sxstate;

        /**
         * Lists every field in declaration order; a field added to the class does not appear here
         * until it is added to this concatenation by hand.
         */
        @Override
        public String toString() {
            return "JsonBean{" +
                    "XUHAO=" + XUHAO +
                    ", id=" + id +
                    ", zwbh='" + zwbh + '\'' +
                    ", zwmc='" + zwmc + '\'' +
                    ", zwfl1='" + zwfl1 + '\'' +
                    ", zwfl2='" + zwfl2 + '\'' +
                    ", zwfl2id='" + zwfl2id + '\'' +
                    ", zwfl='" + zwfl + '\'' +
                    ", gzxz='" + gzxz + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", cityid='" + cityid + '\'' +
                    ", qx='" + qx + '\'' +
                    ", lxdz='" + lxdz + '\'' +
                    ", gzdy='" + gzdy + '\'' +
                    ", xl='" + xl + '\'' +
                    ", gzjy='" + gzjy + '\'' +
                    ", zwms='" + zwms + '\'' +
                    ", zyyq='" + zyyq + '\'' +
                    ", wyyq='" + wyyq + '\'' +
                    ", zc='" + zc + '\'' +
                    ", grzczz='" + grzczz + '\'' +
                    ", gsfl='" + gsfl + '\'' +
                    ", zprs=" + zprs +
                    ", jzrq='" + jzrq + '\'' +
                    ", lxr='" + lxr + '\'' +
                    ", lxdh='" + lxdh + '\'' +
                    ", lxyx='" + lxyx + '\'' +
                    ", fbsj='" + fbsj + '\'' +
                    ", llcs=" + llcs +
                    ", uid=" + uid +
                    ", dwmc='" + dwmc + '\'' +
                    ", gxsj='" + gxsj + '\'' +
                    ", sfgb=" + sfgb +
                    ", gbrq='" + gbrq + '\'' +
                    ", zwyxq='" + zwyxq + '\'' +
                    ", pubtel=" + pubtel +
                    ", shstate=" + shstate +
                    ", sxstate=" + sxstate +
                    '}';
        }

        /**
         * Accessor names follow the field names with the first letter raised, so the uppercase
         * XUHAO field gives getXUHAO and setXUHAO; every accessor below is a plain read or write
         * with no checks.
         */
        public int getXUHAO() {
            return XUHAO;
        }

        public void setXUHAO(int XUHAO) {
            this.XUHAO = XUHAO;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getZwbh() {
            return zwbh;
        }

        public void setZwbh(String zwbh) {
            this.zwbh = zwbh;
        }

        public String getZwmc() {
            return zwmc;
        }

        public void setZwmc(String zwmc) {
            this.zwmc = zwmc;
        }

        public String getZwfl1() {
            return zwfl1;
        }

        public void setZwfl1(String zwfl1) {
            this.zwfl1 = zwfl1;
        }

        public String getZwfl2() {
            return zwfl2;
        }

        public void setZwfl2(String zwfl2) {
            this.zwfl2 = zwfl2;
        }

        public String getZwfl2id() {
            return zwfl2id;
        }

        public void setZwfl2id(String zwfl2id) {
            this.zwfl2id = zwfl2id;
        }

        public String getZwfl() {
            return zwfl;
        }

        public void setZwfl(String zwfl) {
            this.zwfl = zwfl;
        }

        public String getGzxz() {
            return gzxz;
        }

        public void setGzxz(String gzxz) {
            this.gzxz = gzxz;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getQx() {
            return qx;
        }

        public void setQx(String qx) {
            this.qx = qx;
        }

        public String getLxdz() {
            return lxdz;
        }

        public void setLxdz(String lxdz) {
            this.lxdz = lxdz;
        }

        public String getGzdy() {
            return gzdy;
        }

        public void setGzdy(String gzdy) {
            this.gzdy = gzdy;
        }

        public String getXl() {
            return xl;
        }

        public void setXl(String xl) {
            this.xl = xl;
        }

        public String getGzjy() {
            return gzjy;
        }

        public void setGzjy(String gzjy) {
            this.gzjy = gzjy;
        }

        public String getZwms() {
            return zwms;
        }

        public void setZwms(String zwms) {
            this.zwms = zwms;
        }

        public String getZyyq() {
            return zyyq;
        }

        public void setZyyq(String zyyq) {
            this.zyyq = zyyq;
        }

        public String getWyyq() {
            return wyyq;
        }

        public void setWyyq(String wyyq) {
            this.wyyq = wyyq;
        }

        public String getZc() {
            return zc;
        }

        public void setZc(String zc) {
            this.zc = zc;
        }

        public String getGrzczz() {
            return grzczz;
        }

        public void setGrzczz(String grzczz) {
            this.grzczz = grzczz;
        }

        public String getGsfl() {
            return gsfl;
        }

        public void setGsfl(String gsfl) {
            this.gsfl = gsfl;
        }

        public int getZprs() {
            return zprs;
        }

        public void setZprs(int zprs) {
            this.zprs = zprs;
        }

        public String getJzrq() {
            return jzrq;
        }

        public void setJzrq(String jzrq) {
            this.jzrq = jzrq;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getLxdh() {
            return lxdh;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public String getLxyx() {
            return lxyx;
        }

        public void setLxyx(String lxyx) {
            this.lxyx = lxyx;
        }

        public String getFbsj() {
            return fbsj;
        }

        public void setFbsj(String fbsj) {
            this.fbsj = fbsj;
        }

        public int getLlcs() {
            return llcs;
        }

        public void setLlcs(int llcs) {
            this.llcs = llcs;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getDwmc() {
            return dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public String getGxsj() {
            return gxsj;
        }

        public void setGxsj(String gxsj) {
            this.gxsj = gxsj;
        }

        /**
         * sfgb, pubtel, shstate and sxstate are plain ints; the class gives no meaning to any
         * particular value and accepts negatives.
         */
        public int getSfgb() {
            return sfgb;
        }

        public void setSfgb(int sfgb) {
            this.sfgb = sfgb;
        }

        public String getGbrq() {
            return gbrq;
        }

        public void setGbrq(String gbrq) {
            this.gbrq = gbrq;
        }

        public String getZwyxq() {
            return zwyxq;
        }

        public void setZwyxq(String zwyxq) {
            this.zwyxq = zwyxq;
        }

        public int getPubtel() {
            return pubtel;
        }

        public void setPubtel(int pubtel) {
            this.pubtel = pubtel;
        }

        public int getShstate() {
            return shstate;
        }

        public void setShstate(int shstate) {
            this.shstate = shstate;
        }

        public int getSxstate() {
            return sxstate;
        }

        /**
         * Like every other setter it overwrites without validation, so calling it twice keeps only
         * the second value.
         */
        public void setSxstate(int sxstate) {
            this.sxstate = sxstate;
        }
    }
}
