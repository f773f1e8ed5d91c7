/*
 * Read-only record of four String fields; filesize is text, so it must be parsed before any
 * numeric use.
 */
package cn.torrabex.bean;

/**
 * 公建平面：一条资料的可下载文件
 */
public class GjpmLoadFileListbean {

    private String filename;
    private String filesize;
    private String type;
    private String filepath;

    public String getFilename() {
        return filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getType() {
        return type;
    }

    public String getFilepath() {
        return filepath;
    }
}
