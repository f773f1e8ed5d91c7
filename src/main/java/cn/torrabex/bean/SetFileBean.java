package cn.torrabex.bean;

/**
 * 征集：上传文件、提交征集数据的结果
 */
public class SetFileBean {

    private int error;
    private String filename;
    private String msg;

    public int getError() {
        return error;
    }

    public String getFilename() {
        return filename;
    }

    public String getMsg() {
        return msg;
    }
}
