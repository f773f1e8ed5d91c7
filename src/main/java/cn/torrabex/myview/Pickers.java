package cn.torrabex.myview;

/**
 * 滚动选择器的一项（调用处只声明它的列表）
 */
public class Pickers {
}
