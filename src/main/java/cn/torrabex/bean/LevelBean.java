/*
 * Holds json as a list of groups of JsonBean entries. Each entry has a read-only zc string and a
 * check flag that setCheck can change.
 */
package cn.torrabex.bean;

import java.util.List;

public class LevelBean {

    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public static class JsonBean {

        private String zc;
        private boolean check;

        public String getZc() {
            return zc;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
