/*
 * Holds a state string and a data list of detail entries. Each entry carries text fields, a pic
 * list of strings and two nested lists, ot and xg, whose items share id and bt; ot items add a
 * pic. No level has setters, so every value comes from reflective parsing.
 */
package cn.torrabex.bean;

import java.util.List;

public class XinxiangmuDataBean {
    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bt;
        private String sjdw;
        private String rq;
        private String logo;
        private String gsid;
        /**
         * isgz and issc are strings, not booleans, so compare their text.
         */
        private String isgz;
        private String issc;
        private String nr;
        private String xm_text;
        /**
         * Here pic is a list of strings, while OtBean.pic is a single string. A reflective parser
         * such as Gson rejects a value of the wrong shape for either one.
         */
        private List<String> pic;
        private List<OtBean> ot;
        private List<XgBean> xg;

        public String getBt() {
            return bt;
        }

        public String getSjdw() {
            return sjdw;
        }

        public String getRq() {
            return rq;
        }

        public String getLogo() {
            return logo;
        }

        public String getGsid() {
            return gsid;
        }

        public String getIsgz() {
            return isgz;
        }

        public String getIssc() {
            return issc;
        }

        public String getNr() {
            return nr;
        }

        /**
         * The underscore is part of the key this field binds to.
         */
        public String getXm_text() {
            return xm_text;
        }

        public List<String> getPic() {
            return pic;
        }

        public List<OtBean> getOt() {
            return ot;
        }

        public List<XgBean> getXg() {
            return xg;
        }

        public static class OtBean {
            private String id;
            private String bt;
            private String pic;

            public String getId() {
                return id;
            }

            public String getBt() {
                return bt;
            }

            public String getPic() {
                return pic;
            }
        }

        public static class XgBean {
            private String id;
            private String bt;

            public String getId() {
                return id;
            }

            public String getBt() {
                return bt;
            }
        }
    }
}
