/*
 * Holds a list of lists of rows, each a zwld string plus a check flag whose setter lets selection
 * be stored after parsing.
 */
package cn.torrabex.bean;

import java.util.List;

public class WelfareBean {

    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public static class JsonBean {

        private String zwld;
        private boolean check;

        public String getZwld() {
            return zwld;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
