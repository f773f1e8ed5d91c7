/*
 * Read-only wrapper around a list of JsonBean entries, each with three String fields: jlbh, tx and
 * xm.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 求职者的默认简历：编号、头像、姓名
 */
public class DefaultResumeBean {

    /**
     * May be null or empty, so check it before reading the first entry.
     */
    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public static class JsonBean {
        private String jlbh;
        private String tx;
        private String xm;

        public String getJlbh() {
            return jlbh;
        }

        public String getTx() {
            return tx;
        }

        public String getXm() {
            return xm;
        }
    }
}
