/*
 * Holds pagetotal as text and a json list of entries typed as the nested JsonBean.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 求职者的消息列表：pagetotal 消息总数
 */
public class JobSeekersMsgBean {

    private String pagetotal;
    private List<JsonBean> json;

    public String getPagetotal() {
        return pagetotal;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    /**
     * Adds no members, so each entry has exactly what BossMsgBean.JsonBean declares.
     */
    public static class JsonBean extends BossMsgBean.JsonBean {
    }
}
