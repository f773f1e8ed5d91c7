/*
 * Holds a three-level tree of string records and has no logic of its own. The outer bean carries a
 * state string and a list of Fl1ListBean. Each Fl1ListBean carries fl1id, mc and a list of
 * Fl2Bean, and each Fl2Bean carries fl2id, mc and a list of Fl3Bean, the leaf, which has only
 * fl3id and mc. At every level the getter returns the same object that the matching setter stored.
 */
package cn.torrabex.bean;

import java.util.List;

public class XinxiangmuFenleiBean {

    private String state;
    /**
     * Stays null until setFl1List is called, so code that walks the tree must check each list
     * level for null before iterating it.
     */
    private List<Fl1ListBean> fl1List;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public List<Fl1ListBean> getFl1List() {
        return fl1List;
    }

    public void setFl1List(List<Fl1ListBean> fl1List) {
        this.fl1List = fl1List;
    }

    /**
     * Static, so it can be created without an outer XinxiangmuFenleiBean instance; the same holds
     * for the nested Fl2Bean and Fl3Bean.
     */
    public static class Fl1ListBean {

        private String fl1id;
        private String mc;
        private List<Fl2Bean> fl2;


        public String getFl1id() {
            return fl1id;
        }

        public void setFl1id(String fl1id) {
            this.fl1id = fl1id;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public List<Fl2Bean> getFl2() {
            return fl2;
        }

        public void setFl2(List<Fl2Bean> fl2) {
            this.fl2 = fl2;
        }

        public static class Fl2Bean {

            private String fl2id;
            private String mc;
            private List<Fl3Bean> fl3;


            public String getFl2id() {
                return fl2id;
            }

            public void setFl2id(String fl2id) {
                this.fl2id = fl2id;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }

            public List<Fl3Bean> getFl3() {
                return fl3;
            }

            public void setFl3(List<Fl3Bean> fl3) {
                this.fl3 = fl3;
            }

            public static class Fl3Bean {

                private String fl3id;
                private String mc;


                public String getFl3id() {
                    return fl3id;
                }

                public void setFl3id(String fl3id) {
                    this.fl3id = fl3id;
                }

                public String getMc() {
                    return mc;
                }

                public void setMc(String mc) {
                    this.mc = mc;
                }
            }
        }
    }
}
