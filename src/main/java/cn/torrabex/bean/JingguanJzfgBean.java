/*
 * Holds state, msg and a DataBean whose jzfg list holds JzfgBean entries, each made of jzfgname
 * and b.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 筛选：建筑风格
 */
public class JingguanJzfgBean {

    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JzfgBean> jzfg;

        public List<JzfgBean> getJzfg() {
            return jzfg;
        }

        public static class JzfgBean {
            private String jzfgname;
            /**
             * b is the only settable field and is false by default. It has the same shape as the b
             * in PmlxBean and GjzBean, but the types share no common parent.
             */
            private boolean b;

            public String getJzfgname() {
                return jzfgname;
            }

            public boolean isB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }
        }
    }
}
