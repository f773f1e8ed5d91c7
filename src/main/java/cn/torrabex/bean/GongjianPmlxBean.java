/*
 * Holds the response as state, msg and a DataBean whose pmlx list holds PmlxBean entries. Only b
 * has a setter, so it is the one value that can change after loading. pmlxame can be read but not
 * set.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 公建平面：平面类型
 */
public class GongjianPmlxBean {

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
        private List<PmlxBean> pmlx;

        public List<PmlxBean> getPmlx() {
            return pmlx;
        }

        public static class PmlxBean {
            /**
             * b is false when unset, and setB can reassign it later.
             */
            private boolean b;
            private String pmlxame;

            public boolean isB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }

            public String getPmlxame() {
                return pmlxame;
            }
        }
    }
}
