/*
 * Models three nested levels: a top bean with state and total strings and a json list, each
 * JsonBean with seven strings and an xgzw list, and each XgzwBean with three strings. Every level
 * has getters, setters and a toString. The outer toString reaches down to XgzwBean through the
 * nested lists' own toString calls. No list is copied or checked for null, so the bean and its
 * callers share the same list objects.
 */
package cn.torrabex.bean;

import java.util.List;

public class CompanyListBean {

    private String state;
    /**
     * total is kept as a String and nothing ties it to json.size(). Callers that need a number
     * must parse it and handle null or non-numeric text themselves.
     */
    private String total;
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "CompanyListBean{" +
                "state='" + state + '\'' +
                ", total='" + total + '\'' +
                ", json=" + json +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        private String qyuid;
        private String gsmc;
        private String sshy;
        private String province;
        private String city;
        private String gsgm;
        private String qyxz;
        /**
         * Null until setXgzw is called, in which case toString prints xgzw=null rather than an
         * empty list.
         */
        private List<XgzwBean> xgzw;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "qyuid='" + qyuid + '\'' +
                    ", gsmc='" + gsmc + '\'' +
                    ", sshy='" + sshy + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", gsgm='" + gsgm + '\'' +
                    ", qyxz='" + qyxz + '\'' +
                    ", xgzw=" + xgzw +
                    '}';
        }

        public String getQyuid() {
            return qyuid;
        }

        public void setQyuid(String qyuid) {
            this.qyuid = qyuid;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getSshy() {
            return sshy;
        }

        public void setSshy(String sshy) {
            this.sshy = sshy;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getGsgm() {
            return gsgm;
        }

        public void setGsgm(String gsgm) {
            this.gsgm = gsgm;
        }

        public String getQyxz() {
            return qyxz;
        }

        public void setQyxz(String qyxz) {
            this.qyxz = qyxz;
        }

        public List<XgzwBean> getXgzw() {
            return xgzw;
        }

        public void setXgzw(List<XgzwBean> xgzw) {
            this.xgzw = xgzw;
        }

        /**
         * Static class nested inside JsonBean and referred to from outside as
         * CompanyListBean.JsonBean.XgzwBean. All three of its fields are strings, including zwid.
         */
        public static class XgzwBean {

            private String zwid;
            private String zwbh;
            private String zwmc;


            @Override
            public String toString() {
                return "XgzwBean{" +
                        "zwid='" + zwid + '\'' +
                        ", zwbh='" + zwbh + '\'' +
                        ", zwmc='" + zwmc + '\'' +
                        '}';
            }

            public String getZwid() {
                return zwid;
            }

            public void setZwid(String zwid) {
                this.zwid = zwid;
            }

            public String getZwbh() {
                return zwbh;
            }

            public void setZwbh(String zwbh) {
                this.zwbh = zwbh;
            }

            public String getZwmc() {
                return zwmc;
            }

            public void setZwmc(String zwmc) {
                this.zwmc = zwmc;
            }
        }
    }
}
