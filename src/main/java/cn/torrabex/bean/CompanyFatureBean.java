/*
 * Options held as a list of lists of JsonBean, each holding an int ID, an xzname string and a
 * check flag; every field has a setter.
 */
package cn.torrabex.bean;

import java.util.List;

public class CompanyFatureBean {

    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public void setJson(List<List<JsonBean>> json) {
        this.json = json;
    }

    public static class JsonBean {

        private int ID;
        private String xzname;
        /**
         * Defaults to false, so each option starts unchecked, and setCheck changes the flag on the
         * shared object in place.
         */
        private boolean check;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getXzname() {
            return xzname;
        }

        public void setXzname(String xzname) {
            this.xzname = xzname;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
