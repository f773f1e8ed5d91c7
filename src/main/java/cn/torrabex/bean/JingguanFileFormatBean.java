package cn.torrabex.bean;

import java.util.List;

/**
 * 筛选：文件格式
 */
public class JingguanFileFormatBean {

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
        private List<WjgsBean> wjgs;

        public List<WjgsBean> getWjgs() {
            return wjgs;
        }

        public static class WjgsBean {
            private String wjgsname;
            private boolean b;

            public String getWjgsname() {
                return wjgsname;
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
