/*
 * Holds an int error code, a message and a data list of entries. Each entry has a name, an int
 * show and three option lists. Every option pairs its label with a boolean that has a setter, so
 * selection can be kept on the parsed objects.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 征集页面数据：各征集类型（户型、外观、景观、规划、公建平面）是否开放、可选的文件类型，公建平面的平面类型和楼层数
 */
public class ZhengjiGetDataBean {

    private int error;
    private String msg;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * This is an int, so a missing key reads as 0, the same as an explicit 0.
         */
        private int show;
        private List<FiletypeBean> filetype;
        private List<PmlxBean> pmlx;
        private List<LcsBean> lcs;

        public String getName() {
            return name;
        }

        public int getShow() {
            return show;
        }

        public List<FiletypeBean> getFiletype() {
            return filetype;
        }

        public List<PmlxBean> getPmlx() {
            return pmlx;
        }

        public List<LcsBean> getLcs() {
            return lcs;
        }

        public static class FiletypeBean {
            /**
             * This starts false unless the JSON supplies bo; setBo lets the caller toggle it.
             */
            private boolean bo;
            private String name;

            public boolean isBo() {
                return bo;
            }

            public void setBo(boolean bo) {
                this.bo = bo;
            }

            public String getName() {
                return name;
            }
        }

        public static class PmlxBean {
            /**
             * PmlxBean and LcsBean call their flag b and differ from FiletypeBean only in field
             * names, so each binds to its own keys.
             */
            private boolean b;
            private String lxname;

            public boolean isB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }

            public String getLxname() {
                return lxname;
            }
        }

        public static class LcsBean {
            private boolean b;
            private String cs;

            public boolean isB() {
                return b;
            }

            public void setB(boolean b) {
                this.b = b;
            }

            public String getCs() {
                return cs;
            }
        }
    }
}
