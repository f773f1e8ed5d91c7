/*
 * Holds an error code, a message and a file name; an absent error key leaves the code at 0.
 */
package cn.torrabex.bean;

/**
 * 征集：上传文件、提交征集的返回
 */
public class SetFileBean {

    private int error;
    private String msg;
    private String filename;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getFilename() {
        return filename;
    }
}
