/*
 * Response carrying code and msg, plus data whose areas list holds the top-level areas.
 */
package cn.torrabex.citySelect.bean;

import java.util.List;

/**
 * 城市选择器
 */
public class CityPickerBean extends BaseBean {

    public DataBean data;
    public static class DataBean {
        public List<AreasBean> areas;
    }
}
