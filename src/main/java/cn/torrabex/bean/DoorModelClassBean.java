/*
 * Holds an int state, a msg string and a DataBean with two lists: fj_jzlx, a three-level tree of
 * FjJzlxBean, Fl2listBean and Fl3listBean, and mr_jzlx, a flat list of MrJzlxBean. Each tree level
 * owns the list of the level below and repeats the ids of its ancestors, so a lower node carries
 * its path without a link to its parent. Every node also has its own boolean b. All types are
 * plain holders; no method checks, links or updates another object.
 */
package cn.torrabex.bean;

import java.util.List;

public class DoorModelClassBean {

    /**
     * An int, so an unset state reads 0, the same as a state explicitly set to 0.
     */
    private int state;
    private DataBean data;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Field names keep their underscores, so the accessors are getFj_jzlx and getMr_jzlx and
         * the bean property names keep the underscore too.
         */
        private List<FjJzlxBean> fj_jzlx;
        private List<MrJzlxBean> mr_jzlx;

        public List<MrJzlxBean> getMr_jzlx() {
            return mr_jzlx;
        }

        public void setMr_jzlx(List<MrJzlxBean> mr_jzlx) {
            this.mr_jzlx = mr_jzlx;
        }

        public List<FjJzlxBean> getFj_jzlx() {
            return fj_jzlx;
        }

        public void setFj_jzlx(List<FjJzlxBean> fj_jzlx) {
            this.fj_jzlx = fj_jzlx;
        }

        public static class FjJzlxBean {

            /**
             * Each tree level carries its own b flag, false by default; setting b on a parent does
             * not touch the b of its children, so code that wants them to agree must walk fl2list
             * and fl3list itself.
             */
            private boolean b;
            private int fl1id;
            private String fl1name;
            private List<Fl2listBean> fl2list;

            public boolean isB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }

            public int getFl1id() {
                return fl1id;
            }

            public void setFl1id(int fl1id) {
                this.fl1id = fl1id;
            }

            public String getFl1name() {
                return fl1name;
            }

            public void setFl1name(String fl1name) {
                this.fl1name = fl1name;
            }

            public List<Fl2listBean> getFl2list() {
                return fl2list;
            }

            public void setFl2list(List<Fl2listBean> fl2list) {
                this.fl2list = fl2list;
            }

            public static class Fl2listBean {

                private boolean b;
                /**
                 * Repeats the parent FjJzlxBean's fl1id; nothing here keeps the two equal, so
                 * whoever builds or edits the tree must set both, e.g. a child under the node with
                 * fl1id 3 should also hold fl1id 3.
                 */
                private int fl1id;
                private int fl2id;
                private String fl2name;
                private List<Fl3listBean> fl3list;

                public boolean isB() {
                    return b;
                }

                public void setB(boolean b) {
                    this.b = b;
                }

                public int getFl2id() {
                    return fl2id;
                }

                public void setFl2id(int fl2id) {
                    this.fl2id = fl2id;
                }

                public String getFl2name() {
                    return fl2name;
                }

                public void setFl2name(String fl2name) {
                    this.fl2name = fl2name;
                }

                public int getFl1id() {
                    return fl1id;
                }

                public void setFl1id(int fl1id) {
                    this.fl1id = fl1id;
                }

                public List<Fl3listBean> getFl3list() {
                    return fl3list;
                }

                public void setFl3list(List<Fl3listBean> fl3list) {
                    this.fl3list = fl3list;
                }

                public static class Fl3listBean {

                    private boolean b;
                    /**
                     * Holds both ancestor ids plus its own fl3id, so a leaf alone carries its full
                     * path, e.g. (1, 4, 9); these copies are not checked against the enclosing
                     * nodes.
                     */
                    private int fl1id;
                    private int fl2id;
                    private int fl3id;
                    private String fl3name;

                    public boolean isB() {
                        return b;
                    }

                    public void setB(boolean b) {
                        this.b = b;
                    }

                    public int getFl3id() {
                        return fl3id;
                    }

                    public void setFl3id(int fl3id) {
                        this.fl3id = fl3id;
                    }

                    public String getFl3name() {
                        return fl3name;
                    }

                    public void setFl3name(String fl3name) {
                        this.fl3name = fl3name;
                    }

                    public int getFl1id() {
                        return fl1id;
                    }

                    public void setFl1id(int fl1id) {
                        this.fl1id = fl1id;
                    }

                    public int getFl2id() {
                        return fl2id;
                    }

                    public void setFl2id(int fl2id) {
                        this.fl2id = fl2id;
                    }
                }
            }
        }

        /**
         * Unlike the tree levels, this entry keeps fl3 as a String rather than an int fl3id and
         * adds its own id, so comparing fl3 with an Fl3listBean's fl3id takes a conversion on one
         * side.
         */
        public static class MrJzlxBean {

            private boolean b;
            private int fl1id;
            private int fl2id;
            private String fl3;
            private int id;

            public boolean isB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFl1id() {
                return fl1id;
            }

            public void setFl1id(int fl1id) {
                this.fl1id = fl1id;
            }

            public int getFl2id() {
                return fl2id;
            }

            public void setFl2id(int fl2id) {
                this.fl2id = fl2id;
            }

            public String getFl3() {
                return fl3;
            }

            public void setFl3(String fl3) {
                this.fl3 = fl3;
            }
        }
    }
}
