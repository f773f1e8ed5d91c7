/*
 * Holds one list page: int state and number, msg, and a DataBean wrapping jglist, a list of
 * JglistBean entries. Each entry has four string lists and eleven string fields, all read-only.
 * Unset values read null for objects and lists, or 0 for the ints. Callers reach an entry through
 * getData().getJglist().get(i), and each step can be null.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 景观列表（列表、搜索、收藏、下载、征集）
 */
public class JingguanListBean {

    private int state;
    private String msg;
    /**
     * number is an int beside data. An unset value reads as 0, and nothing checks it against the
     * size of jglist.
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
         * PlanningListBean reads the same jglist key into its own GhlistBean type, so the two
         * types share the key but not the entry type.
         */
        private List<JglistBean> jglist;

        public List<JglistBean> getJglist() {
            return jglist;
        }

        public static class JglistBean {
            /**
             * Lowercase h and w here. The uppercase W and H in GongjianListBean and
             * PlanningListBean are different keys to a name-matching mapper.
             */
            private List<String> h;
            private List<String> w;
            private List<String> smallImgs;
            private List<String> bigImgs;
            private String iszj;
            private String zjzt;
            private String m_je;
            private String m_name;
            private String wjgs;
            private String m_no;
            /**
             * isSC, iszj and zjzt are Strings, so compare them with equals, not ==.
             */
            private String isSC;
            private String m_id;
            private String xmid;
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

            public String getM_je() {
                return m_je;
            }

            public String getM_name() {
                return m_name;
            }

            public String getWjgs() {
                return wjgs;
            }

            public String getM_no() {
                return m_no;
            }

            public String getIsSC() {
                return isSC;
            }

            public String getM_id() {
                return m_id;
            }

            public String getXmid() {
                return xmid;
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
