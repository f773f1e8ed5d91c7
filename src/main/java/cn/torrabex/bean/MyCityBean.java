/*
 * Holds a data list of DataBean entries with province and city strings. Even a single location
 * sits at getData().get(0), which throws on an empty list.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 定位所在的省份和城市
 */
public class MyCityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
