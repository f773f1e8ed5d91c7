/*
 * Read-only response with an int state, an int number, a msg string and a DataBean wrapping
 * wglist. Each WglistBean holds four string lists (h, w, smallImgs, bigImgs) and twelve String
 * fields, with getters only.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 外观列表
 */
public class FacadeListBean {

    private int state;
    private String msg;
    /**
     * number is an int that reads 0 when unset, and nothing here ties it to the size of wglist.
     */
    private int number;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public int getNumber() {
        return number;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * data and wglist can each be null, so check both before iterating.
         */
        private List<WglistBean> wglist;

        public List<WglistBean> getWglist() {
            return wglist;
        }

        public static class WglistBean {
            /**
             * The four lists are independent, and nothing here keeps their lengths equal, so
             * pairing them by index needs a size check on each.
             */
            private List<String> h;
            private List<String> w;
            private List<String> smallImgs;
            private List<String> bigImgs;
            /**
             * iszj and isSC are Strings, not booleans, so callers must compare them as text.
             */
            private String iszj;
            private String zjzt;
            /**
             * je is a String, so it must be parsed before any arithmetic.
             */
            private String je;
            private String zlname;
            private String title;
            private String wjgs;
            private String bh;
            private String isSC;
            private String xmid;
            private String id;
            private String rwbh;
            private String tgtgnum;

            public List<String> getH() {
                return h;
            }

            public List<String> getW() {
                return w;
            }

            public List<String> getSmallImgs() {
                return smallImgs;
            }

            public List<String> getBigImgs() {
                return bigImgs;
            }

            public String getIszj() {
                return iszj;
            }

            public String getZjzt() {
                return zjzt;
            }

            public String getJe() {
                return je;
            }

            public String getZlname() {
                return zlname;
            }

            public String getTitle() {
                return title;
            }

            public String getWjgs() {
                return wjgs;
            }

            public String getBh() {
                return bh;
            }

            public String getIsSC() {
                return isSC;
            }

            public String getXmid() {
                return xmid;
            }

            public String getId() {
                return id;
            }

            public String getRwbh() {
                return rwbh;
            }

            public String getTgtgnum() {
                return tgtgnum;
            }
        }
    }
}
