package cn.torrabex.myview;

/**
 * 滚动选择器的一项：显示的文字和它的编号
 */
public class Pickers {
    private String showConetnt;
    private String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }
}
