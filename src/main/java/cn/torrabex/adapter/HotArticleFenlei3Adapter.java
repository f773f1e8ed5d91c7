package cn.torrabex.adapter;

/**
 * 热点文章列表页只声明了这个字段，三级分类由 HotArticleClass2Adapteer 里的列表展示
 */
public class HotArticleFenlei3Adapter {
}
