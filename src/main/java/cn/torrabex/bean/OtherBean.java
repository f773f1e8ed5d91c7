/*
 * Holds a json list of JsonBean entries with id, zt and ms. Unlike most beans here, every field
 * has a setter, so instances can be built fully in code.
 */
package cn.torrabex.bean;

import java.util.List;

public class OtherBean {

    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        /**
         * id is an int and reads 0 when unset, while zt and ms read null.
         */
        private int id;
        private String zt;
        private String ms;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getMs() {
            return ms;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

    }
}
