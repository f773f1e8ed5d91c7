/*
 * Holds a state, a total kept as text and a data list of summary entries, each with four strings
 * and an imglist of strings.
 */
package cn.torrabex.bean;

import java.util.List;

public class XinxiangmuListBean {
    private String state;
    private String total;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String bt;
        private String sjdw;
        private String rq;
        /**
         * This is null when the key is absent, so check it before indexing into it.
         */
        private List<String> imglist;

        public String getId() {
            return id;
        }

        public String getBt() {
            return bt;
        }

        public String getSjdw() {
            return sjdw;
        }

        public String getRq() {
            return rq;
        }

        public List<String> getImglist() {
            return imglist;
        }
    }
}
