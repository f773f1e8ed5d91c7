/*
 * Holds one response for the list as plain fields with getters only. The top level carries state,
 * msg and number and wraps DataBean, whose pmlist holds one PmlistBean per entry. Nothing in these
 * classes assigns a field, so the fields can be filled only reflectively, such as by a mapper that
 * matches field names. Any field left unset is null, or 0 for the int fields. Callers reach an
 * entry through getData().getPmlist().get(i), and each step can be null.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 公建平面列表
 */
public class GongjianListBean {

    private int state;
    private String msg;
    /**
     * number is an int that sits beside data rather than inside it, so an unset value reads as 0,
     * not null, and nothing checks it against the size of pmlist.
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
         * Returned as held, not copied, so a caller that changes this list changes the bean's own
         * list.
         */
        private List<PmlistBean> pmlist;

        public List<PmlistBean> getPmlist() {
            return pmlist;
        }

        public static class PmlistBean {
            /**
             * All fifteen scalar fields are Strings, including any that hold numeric text, so
             * numeric use needs a parse first and equality checks must use equals rather than ==.
             */
            private String id;
            private String zlname;
            private String bh;
            private String je;
            private String fl1;
            private String wjgs;
            private String isSC;
            private String xmid;
            private String iszj;
            private String zjzt;
            private String rwbh;
            private String tgtgnum;
            private String cs;
            private String mk;
            private String js;
            /**
             * W and H are capitalised here, unlike the lowercase h and w in JingguanListBean. Java
             * field names are case-sensitive, so a name-matching mapper treats these as different
             * keys.
             */
            private List<String> W;
            private List<String> H;
            /**
             * Nothing here ties W, H, smallImgs and bigImgs to one another, so guard each index
             * against that list's own size.
             */
            private List<String> smallImgs;
            private List<String> bigImgs;

            public String getId() {
                return id;
            }

            public String getZlname() {
                return zlname;
            }

            public String getBh() {
                return bh;
            }

            public String getJe() {
                return je;
            }

            public String getFl1() {
                return fl1;
            }

            public String getWjgs() {
                return wjgs;
            }

            public String getIsSC() {
                return isSC;
            }

            public String getXmid() {
                return xmid;
            }

            public String getIszj() {
                return iszj;
            }

            public String getZjzt() {
                return zjzt;
            }

            public String getRwbh() {
                return rwbh;
            }

            public String getTgtgnum() {
                return tgtgnum;
            }

            public String getCs() {
                return cs;
            }

            public String getMk() {
                return mk;
            }

            public String getJs() {
                return js;
            }

            public List<String> getW() {
                return W;
            }

            public List<String> getH() {
                return H;
            }

            public List<String> getSmallImgs() {
                return smallImgs;
            }

            public List<String> getBigImgs() {
                return bigImgs;
            }
        }
    }
}
