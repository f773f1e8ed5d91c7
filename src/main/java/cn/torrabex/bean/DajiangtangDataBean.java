/*
 * Read-only response with an int state, a msg string and a DataBean holding vid and playauth
 * strings.
 */
package cn.torrabex.bean;

//阿里云视频播放参数
public class DajiangtangDataBean {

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

    /**
     * data is null until set, so check it before reading vid or playauth.
     */
    public static class DataBean {
        private String vid;
        private String playauth;

        public String getVid() {
            return vid;
        }

        public String getPlayauth() {
            return playauth;
        }
    }
}
