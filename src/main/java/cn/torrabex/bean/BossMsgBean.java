/*
 * Message list response: a pagetotal string plus a list of JsonBean messages, each with int ID,
 * type and isRead and String content and time.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 招聘消息列表（企业的；求职者的 JobSeekersMsgBean 同样）：pagetotal 消息总数
 */
public class BossMsgBean {

    private String pagetotal;
    private List<JsonBean> json;

    public String getPagetotal() {
        return pagetotal;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public static class JsonBean {
        private int ID;
        private int type;
        private String content;
        private String time;
        private int isRead;

        public int getID() {
            return ID;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * The only setter in this file, so a message's read state can be changed locally while
         * everything else stays as received.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
