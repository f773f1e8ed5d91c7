/*
 * Holds a grouped, selectable list. json is a list of groups, and each group is a list of JsonBean
 * entries with id, ly and a check flag. Every field has a setter.
 */
package cn.torrabex.bean;

import java.util.List;

public class IndustryFieldBean {

    /**
     * Two-level indexing: json.get(1).get(0) is the first entry of the second group. The outer
     * list and each inner list can be null on their own.
     */
    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public void setJson(List<List<JsonBean>> json) {
        this.json = json;
    }

    public static class JsonBean {

        private int id;
        private String ly;
        /**
         * check is false until setCheck changes it.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLy() {
            return ly;
        }

        public void setLy(String ly) {
            this.ly = ly;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
