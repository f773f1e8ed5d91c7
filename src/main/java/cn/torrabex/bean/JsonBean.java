/*
 * Models one province: a name and a city list, where each CityBean holds a name and an ArrayList
 * of area strings.
 */
package cn.torrabex.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * assets/province.json 的省、市、区
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    /**
     * The getter name differs from the field city. There is no getName, so name is read only
     * through getPickerViewText.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    // 选择器显示的文字
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private ArrayList<String> area;

        public String getName() {
            return name;
        }

        public ArrayList<String> getArea() {
            return area;
        }
    }
}
