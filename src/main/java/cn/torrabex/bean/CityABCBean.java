/*
 * Grouped city list: each JsonBean pairs a tit string with DataBean entries, each a cs string plus
 * an ischeck flag; every field has a setter, so the selection can be changed in place.
 */
package cn.torrabex.bean;

import java.util.List;

public class CityABCBean {

    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        private String tit;
        private List<DataBean> data;

        public String getTit() {
            return tit;
        }

        public void setTit(String tit) {
            this.tit = tit;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String cs;
            /**
             * Defaults to false, so an entry starts unselected until setIscheck(true) is called;
             * nothing here limits how many entries are checked.
             */
            private boolean ischeck;

            public String getCs() {
                return cs;
            }

            public void setCs(String cs) {
                this.cs = cs;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

        }
    }
}
