/*
 * Mutable list of lists of JsonBean, each holding one xl string.
 */
package cn.torrabex.bean;

import java.util.List;

public class EducationBean {

    private List<List<JsonBean>> json;

    public List<List<JsonBean>> getJson() {
        return json;
    }

    public void setJson(List<List<JsonBean>> json) {
        this.json = json;
    }

    public static class JsonBean {

        // 选择器显示的文字
        public String getPickerViewText() {
            return xl;
        }

        private String xl;

        public String getXl() {
            return xl;
        }

        public void setXl(String xl) {
            this.xl = xl;
        }

    }
}
