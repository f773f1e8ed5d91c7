/*
 * Holds one list page: int state and number, msg, and a DataBean with a list of GhlistBean
 * entries. Each entry has eleven string fields and four string lists, all read-only. Unset values
 * read null, or 0 for the int fields. Callers reach an entry through getData().getJglist().get(i),
 * and each step can be null.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 规划列表（列表键沿用景观的 jglist）
 */
public class PlanningListBean {

    private int state;
    private String msg;
    /**
     * number is an int beside data and is not checked against the size of the list.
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
         * The field is named jglist but holds GhlistBean, so jglist is the key a name-matching
         * mapper reads. Renaming the field to match its type would change that key.
         */
        private List<GhlistBean> jglist;

        public List<GhlistBean> getJglist() {
            return jglist;
        }

        public static class GhlistBean {
            private String id;
            /**
             * name here stands where GongjianListBean.PmlistBean has zlname, while both types
             * share id, bh, je and the other string fields. Shared code must handle the name field
             * per type.
             */
            private String name;
            private String bh;
            private String je;
            private String wjgs;
            private String isSC;
            private String xmid;
            private String iszj;
            private String zjzt;
            private String rwbh;
            private String tgtgnum;
            /**
             * W and H are uppercase, matching GongjianListBean but not the lowercase h and w of
             * JingguanListBean. So the same getW and getH read different keys across these types.
             */
            private List<String> W;
            private List<String> H;
            private List<String> smallImgs;
            private List<String> bigImgs;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBh() {
                return bh;
            }

            public String getJe() {
                return je;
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
