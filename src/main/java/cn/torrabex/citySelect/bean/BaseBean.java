/*
 * Response status fields: code starts at 0 and msg starts empty.
 */
package cn.torrabex.citySelect.bean;

public class BaseBean {

    public int code = 0;
    public String msg = "";

}
