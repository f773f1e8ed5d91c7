/*
 * Holds a data list whose DataBean entries each carry one read-only cname. data stays null when
 * unset.
 */
package cn.torrabex.bean;

import java.util.List;

//待支付订单中与本次重复的课程
public class OrderQueryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cname;

        public String getCname() {
            return cname;
        }
    }
}
