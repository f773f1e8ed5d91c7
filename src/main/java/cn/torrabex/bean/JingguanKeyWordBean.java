package cn.torrabex.bean;

import java.util.List;

/**
 * 筛选：关键字
 */
public class JingguanKeyWordBean {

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
        private List<GjzBean> gjz;

        public List<GjzBean> getGjz() {
            return gjz;
        }

        public static class GjzBean {
            private String gjzname;
            private boolean b;

            public String getGjzname() {
                return gjzname;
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
