/*
 * Wraps a single state string, which only reflective parsing can set.
 */
package cn.torrabex.bean;

/**
 * 收藏、取消收藏的结果
 */
public class ScBean {

    private String state;

    public String getState() {
        return state;
    }
}
