/*
 * Nests two list levels: the response's data list holds groups, and each group holds id and name
 * pairs under json. A lookup therefore goes data, then json, then the pair.
 */
package cn.torrabex.bean;

import java.util.List;

public class ScreeningAllBean {

    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group; its json list is null, not empty, when the key is missing.
     */
    public static class DataBean {

        private List<JsonBean> json;

        public List<JsonBean> getJson() {
            return json;
        }

        public void setJson(List<JsonBean> json) {
            this.json = json;
        }

        public static class JsonBean {

            /**
             * The id is text here, so compare it as a String, not as a number.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
