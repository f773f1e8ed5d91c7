/*
 * Holds json as a list of groups of JsonBean entries. Each entry has a read-only grzczz string and
 * a check flag changed through setCheck. The layout matches LevelBean, with a different field name
 * for the string.
 */
package cn.torrabex.bean;

import java.util.List;

public class PersonalAdvantageBean {

    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public static class JsonBean {

        private String grzczz;
        private boolean check;

        public String getGrzczz() {
            return grzczz;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
