/*
 * Holds a String state and a list of JsonBean groups, each with a name, a String id, two boolean
 * flags and a list of Fl2listBean items that carry their own ischeck flag. Each level has a
 * toString, and printing the outer bean prints every group and item through the lists' own
 * toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class FunctionBean {

    private String state;
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "FunctionBean{" +
                "state='" + state + '\'' +
                ", json=" + json +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        private String fl1name;
        private String fl1id;
        /**
         * Because the accessors are isCheckZn and setCheckZn, bean-style tools see this property
         * as checkZn, not isCheckZn; isCheckXZ is likewise seen as checkXZ. Both start false.
         */
        private boolean isCheckZn;
        private boolean isCheckXZ;
        private List<Fl2listBean> fl2list;

        @Override
        public String toString() {
            // Prints fl1name, fl1id, fl2list and isCheckZn; isCheckXZ is not included, so two
            // groups differing only in that flag print the same text.
            return "JsonBean{" +
                    "fl1name='" + fl1name + '\'' +
                    ", fl1id='" + fl1id + '\'' +
                    ", fl2list=" + fl2list +
                    ", isCheckZn=" + isCheckZn +
                    '}';
        }

        public boolean isCheckXZ() {
            return isCheckXZ;
        }

        public void setCheckXZ(boolean checkXZ) {
            isCheckXZ = checkXZ;
        }

        public boolean isCheckZn() {
            return isCheckZn;
        }

        public void setCheckZn(boolean checkZn) {
            isCheckZn = checkZn;
        }

        public String getFl1name() {
            return fl1name;
        }

        public void setFl1name(String fl1name) {
            this.fl1name = fl1name;
        }

        public String getFl1id() {
            return fl1id;
        }

        public void setFl1id(String fl1id) {
            this.fl1id = fl1id;
        }

        public List<Fl2listBean> getFl2list() {
            return fl2list;
        }

        public void setFl2list(List<Fl2listBean> fl2list) {
            this.fl2list = fl2list;
        }

        public static class Fl2listBean {

            private int id;
            private String fl2name;
            /**
             * Each item keeps its own ischeck, independent of the group's two flags; nothing here
             * updates one when another changes.
             */
            private boolean ischeck;

            @Override
            public String toString() {
                return "Fl2listBean{" +
                        "id=" + id +
                        ", fl2name='" + fl2name + '\'' +
                        ", ischeck=" + ischeck +
                        '}';
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFl2name() {
                return fl2name;
            }

            public void setFl2name(String fl2name) {
                this.fl2name = fl2name;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
