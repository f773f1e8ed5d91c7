package cn.torrabex.adapter;

/**
 * 全局搜索结果页只声明了这个字段，内容列表由各类型的适配器展示
 */
public class HomeSousuoAdapter {
}
