/*
 * Carries a state string and a list of DataBean records, each with three strings, through plain
 * accessors and toString output that lists every field. No comparison or link handling happens
 * here; callers read the values and act on them.
 */
package cn.torrabex.bean;

import java.util.List;

public class UpDataVersionbean {

    private String state;
    private List<DataBean> data;

    @Override
    public String toString() {
        return "UpDataVersionbean{" +
                "state='" + state + '\'' +
                ", data=" + data +
                '}';
    }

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

    public static class DataBean {

        /**
         * The underscores stay in the accessor names, as in getNew_Edition and getUpdate_link.
         */
        private String new_Edition;
        private String update_link;
        private String Tips;

        @Override
        public String toString() {
            return "DataBean{" +
                    "new_Edition='" + new_Edition + '\'' +
                    ", update_link='" + update_link + '\'' +
                    ", Tips='" + Tips + '\'' +
                    '}';
        }

        public String getNew_Edition() {
            return new_Edition;
        }

        public void setNew_Edition(String new_Edition) {
            this.new_Edition = new_Edition;
        }

        public String getUpdate_link() {
            return update_link;
        }

        public void setUpdate_link(String update_link) {
            this.update_link = update_link;
        }

        public String getTips() {
            return Tips;
        }

        /**
         * Tips is capitalised and the parameter has the same name, so this. is required; without
         * it the assignment would only touch the parameter.
         */
        public void setTips(String Tips) {
            this.Tips = Tips;
        }
    }
}
