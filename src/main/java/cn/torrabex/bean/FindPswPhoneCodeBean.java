/*
 * Both fields are Strings with getters only, so state must be compared as text, not as a number.
 */
package cn.torrabex.bean;

/**
 * 获取手机验证码的返回：state 为 "1" 时已发送，否则 msg 为原因
 */
public class FindPswPhoneCodeBean {

    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
