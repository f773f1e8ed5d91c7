/*
 * Describes one item through top-level strings, plus an xmdata list of nested entries. Each nested
 * entry carries its own rq, separate from the outer one.
 */
package cn.torrabex.bean;

import java.util.List;

public class SubjectNewsDataBean {
    private String title;
    private String rq;
    private String content;
    private String img;
    /**
     * This stays null, not empty, when the key is missing, so check it before iterating.
     */
    private List<XmdataBean> xmdata;

    public String getTitle() {
        return title;
    }

    public String getRq() {
        return rq;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public List<XmdataBean> getXmdata() {
        return xmdata;
    }

    public static class XmdataBean {
        private String xmid;
        private String xmmc;
        private String xmimg;
        private String rq;

        public String getXmid() {
            return xmid;
        }

        public String getXmmc() {
            return xmmc;
        }

        public String getXmimg() {
            return xmimg;
        }

        public String getRq() {
            return rq;
        }
    }
}
