/*
 * Groups seven option lists, gn, gj, kfs, nf, jzfg, gm and gjz, each of its own nested type. Every
 * nested type pairs one value with a boolean b, exposed through isB/setB, which starts false; gn
 * and gj entries also carry an int sl. None of these classes overrides toString, so printing one
 * shows only the class name and hash code.
 */
package cn.torrabex.bean;

import java.util.List;

public class NewProjectClassOBean {
    /**
     * All seven lists start null. Their setters keep the caller's list reference, so changes to
     * that list show through the getters.
     */
    private List<GnBean> gn;
    private List<GjBean> gj;
    private List<KfsBean> kfs;
    private List<NfBean> nf;
    private List<JzfgBean> jzfg;
    private List<GmBean> gm;
    private List<GjzBean> gjz;


    /**
     * Returns the stored reference, which is null if setGn was never called.
     */
    public List<GnBean> getGn() {
        return gn;
    }

    public void setGn(List<GnBean> gn) {
        this.gn = gn;
    }

    public List<GjBean> getGj() {
        return gj;
    }

    public void setGj(List<GjBean> gj) {
        this.gj = gj;
    }

    public List<KfsBean> getKfs() {
        return kfs;
    }

    public void setKfs(List<KfsBean> kfs) {
        this.kfs = kfs;
    }

    public List<NfBean> getNf() {
        return nf;
    }

    public void setNf(List<NfBean> nf) {
        this.nf = nf;
    }

    public List<JzfgBean> getJzfg() {
        return jzfg;
    }

    public void setJzfg(List<JzfgBean> jzfg) {
        this.jzfg = jzfg;
    }

    public List<GmBean> getGm() {
        return gm;
    }

    public void setGm(List<GmBean> gm) {
        this.gm = gm;
    }

    public List<GjzBean> getGjz() {
        return gjz;
    }

    public void setGjz(List<GjzBean> gjz) {
        this.gjz = gjz;
    }

    public static class GjzBean {
        private String gjz;
        /**
         * A primitive, so every new entry starts false and b can never be null.
         */
        private boolean b;

        public boolean isB() {
            return this.b;
        }

        public void setB(boolean b) {
            this.b = b;
        }

        public String getGjz() {
            return gjz;
        }

        public void setGjz(String gjz) {
            this.gjz = gjz;
        }
    }

    public static class GmBean {
        private String gm;
        private boolean b;

        public boolean isB() {
            return this.b;
        }

        public void setB(boolean b) {
            this.b = b;
        }

        public String getGm() {
            return gm;
        }

        public void setGm(String gm) {
            this.gm = gm;
        }
    }

    public static class JzfgBean {
        private String jzfg;
        private boolean b;

        public String getJzfg() {
            return jzfg;
        }

        public void setJzfg(String jzfg) {
            this.jzfg = jzfg;
        }

        public boolean isB() {
            return this.b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }

    /**
     * The only type here whose value is an int; an unset nf reads 0.
     */
    public static class NfBean {
        private int nf;
        private boolean b;

        public int getNf() {
            return nf;
        }

        public void setNf(int nf) {
            this.nf = nf;
        }

        public boolean isB() {
            return this.b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }

    public static class KfsBean {
        /**
         * The field name news_dcs differs from the list name kfs, and the accessors follow the
         * field: getNews_dcs/setNews_dcs.
         */
        private String news_dcs;
        private boolean b;

        public String getNews_dcs() {
            return news_dcs;
        }

        public void setNews_dcs(String news_dcs) {
            this.news_dcs = news_dcs;
        }

        public boolean isB() {
            return this.b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }

    public static class GjBean {
        private String gj_name;
        /**
         * An int that defaults to 0 when never set; GnBean has the same field.
         */
        private int sl;
        private boolean b;

        public String getGj_name() {
            return gj_name;
        }

        public void setGj_name(String gj_name) {
            this.gj_name = gj_name;
        }

        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        /**
         * Returns b directly; the this. prefix used in the other isB methods makes no difference.
         */
        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }

    /**
     * Same three fields as GjBean, with gn_name instead of gj_name, but a separate type, so the
     * two cannot be mixed in one list.
     */
    public static class GnBean {
        private String gn_name;
        private int sl;
        private boolean b;

        public String getGn_name() {
            return gn_name;
        }

        public void setGn_name(String gn_name) {
            this.gn_name = gn_name;
        }

        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        public boolean isB() {
            return b;
        }

        public void setB(boolean b) {
            this.b = b;
        }
    }
}
