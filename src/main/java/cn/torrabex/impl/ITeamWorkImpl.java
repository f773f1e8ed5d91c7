/*
 * Two callbacks: a position with a type string, and a bare position.
 */
package cn.torrabex.impl;

/**
 * 条目按类型点击和购买
 */
public interface ITeamWorkImpl {
    void onTeanWorkListener(int position, String type);

    void onBuyListener(int position);
}
