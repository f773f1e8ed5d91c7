/*
 * Options held as a list of lists of JsonBean, each holding an int ID, a gmname string and a check
 * flag; every field has a setter.
 */
package cn.torrabex.bean;

import java.util.List;

public class CompanyScaleBean {

    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public void setJson(List<List<JsonBean>> json) {
        this.json = json;
    }

    public static class JsonBean {

        private int ID;
        private String gmname;
        /**
         * Defaults to false, so each option starts unchecked until setCheck(true) is called.
         */
        private boolean check;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getGmname() {
            return gmname;
        }

        public void setGmname(String gmname) {
            this.gmname = gmname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
