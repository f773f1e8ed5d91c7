/*
 * Holds a state string and a list of DataBean entries. Each entry carries id, gsmc, sshy, scly and
 * logo, plus a nested zxxm list whose ZxxmBean items each hold one pic string. Everything is
 * read-only, and any unset field reads null.
 */
package cn.torrabex.bean;

import java.util.List;

public class GuanzhuListBean {

    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String gsmc;
        private String sshy;
        private String scly;
        private String logo;
        /**
         * zxxm can be null or empty independently of the entry's other fields, so check it before
         * indexing into its pic items.
         */
        private List<ZxxmBean> zxxm;

        public String getId() {
            return id;
        }

        public String getGsmc() {
            return gsmc;
        }

        public String getSshy() {
            return sshy;
        }

        public String getScly() {
            return scly;
        }

        public String getLogo() {
            return logo;
        }

        public List<ZxxmBean> getZxxm() {
            return zxxm;
        }

        public static class ZxxmBean {
            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
