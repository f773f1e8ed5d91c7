/*
 * Wraps a json list of rows, each an int id with two text fields. Setters at both levels allow
 * editing after parsing.
 */
package cn.torrabex.bean;

import java.util.List;

public class SkillSpeechBean {

    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        /**
         * An absent id reads as 0 because the field is a primitive.
         */
        private int id;
        private String wyyz;
        private String wysp;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWyyz() {
            return wyyz;
        }

        public void setWyyz(String wyyz) {
            this.wyyz = wyyz;
        }

        public String getWysp() {
            return wysp;
        }

        public void setWysp(String wysp) {
            this.wysp = wysp;
        }

    }
}
