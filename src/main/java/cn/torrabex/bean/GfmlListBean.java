/*
 * Holds three int values, error, isSc and gfid, and a list of DataBean entries, each with three
 * strings and a list of bts elements. All members are plain storage; the data field sits after the
 * int accessors, which changes nothing since field order in the source does not affect access.
 */
package cn.torrabex.bean;

import java.util.List;

public class GfmlListBean {

    private int error;
    /**
     * An int, not a boolean, so its accessors are getIsSc and setIsSc and an unset value reads 0.
     */
    private int isSc;
    private int gfid;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getGfid() {
        return gfid;
    }

    public void setGfid(int gfid) {
        this.gfid = gfid;
    }

    public int getIsSc() {
        return isSc;
    }

    public void setIsSc(int isSc) {
        this.isSc = isSc;
    }

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String zk;
        private String ml;
        /**
         * Element type is bts; getBts and setBts pass this list by reference, and it is null until
         * set.
         */
        private List<bts> bts;

        public String getMl() {
            return ml;
        }

        public void setMl(String ml) {
            this.ml = ml;
        }

        public String getZk() {
            return zk;
        }

        public void setZk(String zk) {
            this.zk = zk;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<bts> getBts() {
            return bts;
        }

        public void setBts(List<bts> bts) {
            this.bts = bts;
        }

    }

}
