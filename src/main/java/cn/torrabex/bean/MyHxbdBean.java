/*
 * Five public String fields with no accessors, all starting null.
 */
package cn.torrabex.bean;

public class MyHxbdBean {
    public String dcgs;
    public String lxtz;
    public String gjz;//关键字
    public String dymj;
    public String js;
}
