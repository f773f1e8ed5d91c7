/*
 * Single callback receiving both the parent and the child position of a click.
 */
package cn.torrabex.impl;

/**
 * 二级列表条目点击
 */
public interface IOnclickListener {
    void setonClilk(int parentPos, int childPos);
}
