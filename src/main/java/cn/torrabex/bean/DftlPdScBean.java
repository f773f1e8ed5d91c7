package cn.torrabex.bean;

/**
 * 地方条例是否已收藏：sc 1 已收藏，0 未收藏
 */
public class DftlPdScBean {

    private int sc;

    public int getSc() {
        return sc;
    }
}
