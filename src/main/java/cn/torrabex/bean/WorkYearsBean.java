/*
 * Holds a list of lists of rows, each a gl string with a check flag. Every level has setters, so
 * the nested lists can be built or edited in code as well as parsed.
 */
package cn.torrabex.bean;

import java.util.List;

public class WorkYearsBean {

    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public void setJson(List<List<JsonBean>> json) {
        this.json = json;
    }

    public static class JsonBean {

        private String gl;
        private boolean check;

        public String getGl() {
            return gl;
        }

        public void setGl(String gl) {
            this.gl = gl;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
