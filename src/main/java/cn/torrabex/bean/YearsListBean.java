/*
 * Wraps an nf list whose entries each hold one value string, readable only through getters.
 */
package cn.torrabex.bean;

import java.util.List;

public class YearsListBean {
    private List<NfBean> nf;

    public List<NfBean> getNf() {
        return nf;
    }

    public static class NfBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
