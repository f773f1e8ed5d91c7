/*
 * Wraps a state string and json, a list of lists of JsonBean, where each JsonBean holds a yxfw
 * string and a check flag.
 */
package cn.torrabex.bean;

import java.util.List;

public class MoneyBean {

    private String state;
    /**
     * Two levels of lists, so toString prints nested brackets such as [[JsonBean{...}],
     * [JsonBean{...}]].
     */
    private List<List<JsonBean>> json;

    @Override
    public String toString() {
        return "MoneyBean{" +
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

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public void setJson(List<List<JsonBean>> json) {
        this.json = json;
    }

    public static class JsonBean {
        @Override
        public String toString() {
            return "JsonBean{" +
                    "yxfw='" + yxfw + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }

        private String yxfw;
        /**
         * The field is isCheck, but the accessors isCheck/setCheck make the bean property check,
         * so field-based and accessor-based mapping use different names. It starts false.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getYxfw() {
            return yxfw;
        }

        public void setYxfw(String yxfw) {
            this.yxfw = yxfw;
        }
    }
}
