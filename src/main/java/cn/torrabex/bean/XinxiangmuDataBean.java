package cn.torrabex.bean;

import java.util.List;

/**
 * 新项目详情（NewsProject/Details）
 */
public class XinxiangmuDataBean {

    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nr;
        private List<String> pic;

        public String getNr() {
            return nr;
        }

        public List<String> getPic() {
            return pic;
        }
    }
}
