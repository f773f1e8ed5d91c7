/*
 * Single callback taking a position; MyCourseActivity uses it to open a course.
 */
package cn.torrabex.impl;

/**
 * 列表条目点击
 */
public interface IMyonclickListener {
    void setOnclickListener(int position);
}
