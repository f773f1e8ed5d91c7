package cn.torrabex.bean;

/**
 * 资料数量（景观、外观、规划、公建、户型共用）
 */
public class JingguanNumBean {

    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int datanum;

        public int getDatanum() {
            return datanum;
        }
    }
}
