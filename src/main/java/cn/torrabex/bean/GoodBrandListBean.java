/*
 * Holds a page of results: count as text and datajson, a list of DatajsonBean entries with
 * read-only id, gsmc, logo and sshy strings.
 */
package cn.torrabex.bean;

import java.util.List;

public class GoodBrandListBean {
    /**
     * count is a String, so arithmetic needs a parse first, and an unset count is null rather than
     * 0.
     */
    private String count;
    private List<DatajsonBean> datajson;

    public String getCount() {
        return count;
    }

    public List<DatajsonBean> getDatajson() {
        return datajson;
    }

    public static class DatajsonBean {
        private String id;
        private String gsmc;
        private String logo;
        private String sshy;

        public String getId() {
            return id;
        }

        public String getGsmc() {
            return gsmc;
        }

        public String getLogo() {
            return logo;
        }

        public String getSshy() {
            return sshy;
        }
    }
}
