/*
 * Holds a search response as a list of groups, each pairing a datatype string with its own list of
 * result items that carry five String fields; nothing here has a setter, so the values are
 * read-only from outside.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 全局搜索：每种类型一组结果
 */
public class AllSousuoBean {

    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Both getters return null until the fields are filled, so check datatype and data before
     * using them.
     */
    public static class DatalistBean {

        private String datatype;
        private List<DataBean> data;

        public String getDatatype() {
            return datatype;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String title;
            private String isfz;
            private String gfbh;
            private String sssj;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIsfz() {
                return isfz;
            }

            public String getGfbh() {
                return gfbh;
            }

            public String getSssj() {
                return sssj;
            }
        }
    }
}
