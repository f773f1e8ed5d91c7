/*
 * Two-level list: each JsonBean has an sf string and a list of CsBean, and each CsBean holds an
 * int id with its own sf and cs strings; every field has a getter and a setter.
 */
package cn.torrabex.bean;

import java.util.List;

public class CityBean {

    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        // 选择器显示的文字
        public String getPickerViewText() {
            return sf;
        }

        private String sf;
        private List<CsBean> cs;

        public String getSf() {
            return sf;
        }

        public void setSf(String sf) {
            this.sf = sf;
        }

        public List<CsBean> getCs() {
            return cs;
        }

        public void setCs(List<CsBean> cs) {
            this.cs = cs;
        }

        public static class CsBean {

            private int id;
            /**
             * CsBean keeps its own sf next to its parent's sf; nothing here keeps the two equal.
             */
            private String sf;
            private String cs;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSf() {
                return sf;
            }

            public void setSf(String sf) {
                this.sf = sf;
            }

            public String getCs() {
                return cs;
            }

            public void setCs(String cs) {
                this.cs = cs;
            }

        }
    }
}
