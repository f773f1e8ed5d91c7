/*
 * Wraps int state, msg and a DataBean holding an int datanum. Unset ints read as 0, so a count of
 * 0 and a missing count look the same.
 */
package cn.torrabex.bean;

/**
 * 按筛选条件统计的资料数量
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
