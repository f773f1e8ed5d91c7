/*
 * Holds two lists, cygf of CygfBean entries and gfzy of GfzyBean entries, with get/set pairs that
 * store the given list references as is. toString prints both lists through each element's own
 * toString.
 */
package cn.torrabex.bean;

import java.util.List;

public class JzgfBean {

    @Override
    public String toString() {
        return "JzgfBean{" +
                "cygf=" + cygf +
                ", gfzy=" + gfzy +
                '}';
    }

    private List<CygfBean> cygf;
    private List<GfzyBean> gfzy;

    public List<CygfBean> getCygf() {
        return cygf;
    }

    public void setCygf(List<CygfBean> cygf) {
        this.cygf = cygf;
    }

    public List<GfzyBean> getGfzy() {
        return gfzy;
    }

    public void setGfzy(List<GfzyBean> gfzy) {
        this.gfzy = gfzy;
    }

    /**
     * Declared separately from JzgfNewBean.CygfBean, so the two types are not interchangeable even
     * though their fields match.
     */
    public static class CygfBean {
        @Override
        public String toString() {
            return "CygfBean{" +
                    "gfid=" + gfid +
                    ", gfmc='" + gfmc + '\'' +
                    ", gfjc='" + gfjc + '\'' +
                    '}';
        }

        /**
         * A primitive int, so an unset id reads as 0 rather than null, and toString prints it
         * unquoted, unlike the two strings.
         */
        private int gfid;
        private String gfmc;
        private String gfjc;

        public int getGfid() {
            return gfid;
        }

        public void setGfid(int gfid) {
            this.gfid = gfid;
        }

        public String getGfmc() {
            return gfmc;
        }

        public void setGfmc(String gfmc) {
            this.gfmc = gfmc;
        }

        public String getGfjc() {
            return gfjc;
        }

        public void setGfjc(String gfjc) {
            this.gfjc = gfjc;
        }
    }

    /**
     * Has only zymc; the JzgfNewBean variant adds icon.
     */
    public static class GfzyBean {
        @Override
        public String toString() {
            return "GfzyBean{" +
                    "zymc='" + zymc + '\'' +
                    '}';
        }

        private String zymc;

        public String getZymc() {
            return zymc;
        }

        public void setZymc(String zymc) {
            this.zymc = zymc;
        }
    }
}
