/*
 * Holds two independent lists, nf and ly, whose elements each pair a String with a boolean b. Both
 * lists start null, and each element's boolean starts false until it is set.
 */
package cn.torrabex.bean;

import java.util.List;

public class HotArticleClassOBean {


    public List<NfBean> getNf() {
        return nf;
    }

    public void setNf(List<NfBean> nf) {
        this.nf = nf;
    }

    /**
     * The fields are declared after the nf accessors; Java allows this, and it does not change
     * behaviour.
     */
    private List<NfBean> nf;
    private List<LyBean> ly;

    public List<LyBean> getLy() {
        return ly;
    }

    public void setLy(List<LyBean> ly) {
        this.ly = ly;
    }
    public static class NfBean {
        private boolean b;
        private String nf;

        /**
         * A boolean getter named isB gives the JavaBeans property b; b is a primitive, so it is
         * false by default and never null.
         */
        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }

        public String getNf() {
            return nf;
        }

        public void setNf(String nf) {
            this.nf = nf;
        }
    }
    /**
     * LyBean has the same shape as NfBean but is a separate type, so a List<NfBean> cannot be
     * passed where a List<LyBean> is expected.
     */
    public static class LyBean {

        private String ly;
        private boolean b;

        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }

        public String getLy() {
            return ly;
        }

        public void setLy(String ly) {
            this.ly = ly;
        }
    }
}
