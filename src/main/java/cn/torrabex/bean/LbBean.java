/*
 * id is an int and reads 0 when unset. pid is a String and reads null when unset.
 */
package cn.torrabex.bean;

/**
 * 首页轮播图：课程 id 和图片路径
 */
public class LbBean {

    private int id;
    private String pid;

    public int getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }
}
