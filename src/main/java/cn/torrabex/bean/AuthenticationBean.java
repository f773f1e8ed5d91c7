/*
 * Holds a state string and a json list of JsonBean records, each with six string fields and an int
 * state, plus getters, setters and toString at both levels. Nothing is validated or copied.
 * Setters keep the reference they are given, and getJson returns that same list, so edits made
 * through it show up in the bean.
 */
package cn.torrabex.bean;

import java.util.List;

public class AuthenticationBean {

    private String state;
    private List<JsonBean> json;

    @Override
    public String toString() {
        return "AuthenticationBean{" +
                "state='" + state + '\'' +
                ", json=" + json +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * Two different fields are named state: the outer one is a String, while this one is an int
     * that reads 0 until setState is called.
     */
    public static class JsonBean {

        private String gsname;
        private String frname;
        private String fridcard;
        private String UOCCnum;
        private String Column1;
        private String Column2;
        private int state;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "gsname='" + gsname + '\'' +
                    ", frname='" + frname + '\'' +
                    ", fridcard='" + fridcard + '\'' +
                    ", UOCCnum='" + UOCCnum + '\'' +
                    ", Column1='" + Column1 + '\'' +
                    ", Column2='" + Column2 + '\'' +
                    ", state=" + state +
                    '}';
        }

        public String getGsname() {
            return gsname;
        }

        public void setGsname(String gsname) {
            this.gsname = gsname;
        }

        public String getFrname() {
            return frname;
        }

        public void setFrname(String frname) {
            this.frname = frname;
        }

        public String getFridcard() {
            return fridcard;
        }

        public void setFridcard(String fridcard) {
            this.fridcard = fridcard;
        }

        public String getUOCCnum() {
            return UOCCnum;
        }

        public void setUOCCnum(String UOCCnum) {
            this.UOCCnum = UOCCnum;
        }

        public String getColumn1() {
            return Column1;
        }

        public void setColumn1(String Column1) {
            this.Column1 = Column1;
        }

        public String getColumn2() {
            return Column2;
        }

        public void setColumn2(String Column2) {
            this.Column2 = Column2;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
