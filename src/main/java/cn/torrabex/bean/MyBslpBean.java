/*
 * Five public String fields with no accessors, all null until assigned.
 */
package cn.torrabex.bean;

public class MyBslpBean {
    public String bslpjs;
    public String bslpgjz;//关键字
    public String bslpdcgs;
    public String bslpck;//查看
    public String bslplxtz;
}
