/*
 * Holds an nf list of NfBean entries with the same value and b shape as NewsKeywordsBean.GjzBean.
 * It is a separate type, though, so code written for one does not accept the other.
 */
package cn.torrabex.bean;

import java.util.List;

public class NewsYearsListBean {
    private List<NfBean> nf;

    public List<NfBean> getNf() {
        return nf;
    }

    public static class NfBean {
        private String value;
        private boolean b;

        public String getValue() {
            return value;
        }

        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }
}
