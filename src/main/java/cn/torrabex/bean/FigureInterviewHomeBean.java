/*
 * Read-only response with two count strings, zf_num and lt_num, and three lists tj, zf and lt of
 * different element types. TjBean holds ID and titleimg, ZfBean adds title, and LtBean adds title
 * and jj.
 */
package cn.torrabex.bean;

import java.util.List;

public class FigureInterviewHomeBean {
    /**
     * zf_num and lt_num are Strings and are not checked against the sizes of zf and lt.
     */
    private String zf_num;
    private String lt_num;
    private List<TjBean> tj;
    private List<ZfBean> zf;
    private List<LtBean> lt;

    public String getZf_num() {
        return zf_num;
    }

    public String getLt_num() {
        return lt_num;
    }

    public List<TjBean> getTj() {
        return tj;
    }

    public List<ZfBean> getZf() {
        return zf;
    }

    public List<LtBean> getLt() {
        return lt;
    }

    /**
     * The three element classes share ID and titleimg but no common supertype, so code handling
     * them alike must deal with each type separately.
     */
    public static class TjBean {
        private String ID;
        private String titleimg;

        public String getID() {
            return ID;
        }

        public String getTitleimg() {
            return titleimg;
        }
    }

    public static class ZfBean {
        private String ID;
        private String title;
        private String titleimg;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleimg() {
            return titleimg;
        }
    }

    public static class LtBean {
        private String ID;
        private String title;
        private String titleimg;
        private String jj;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleimg() {
            return titleimg;
        }

        public String getJj() {
            return jj;
        }
    }
}
