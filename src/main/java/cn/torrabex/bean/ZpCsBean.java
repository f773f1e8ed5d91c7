/*
 * Holds three lists. LyBean gives name and the b flag with setters, and the other two item types
 * extend it, adding ID or fl1id.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 招聘筛选条件：领域、专业、专业明细（b：是否选中）
 */
public class ZpCsBean {

    private List<LyBean> ly;
    private List<Zyfl1Bean> zyfl1;
    private List<Zyfl2Bean> zyfl2;

    public List<LyBean> getLy() {
        return ly;
    }

    public List<Zyfl1Bean> getZyfl1() {
        return zyfl1;
    }

    public List<Zyfl2Bean> getZyfl2() {
        return zyfl2;
    }

    public static class LyBean {
        private String name;
        private boolean b;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }

    /**
     * This inherits name and b, so Gson fills the superclass fields too. ID binds only to a key
     * spelled in upper case.
     */
    public static class Zyfl1Bean extends LyBean {
        private int ID;

        public int getID() {
            return ID;
        }
    }

    public static class Zyfl2Bean extends LyBean {
        /**
         * fl1id is an int, so an absent key reads as 0.
         */
        private int fl1id;

        public int getFl1id() {
            return fl1id;
        }
    }
}
