/*
 * Holds a single String state, with a getter and a setter.
 */
package cn.torrabex.bean;

public class CancelInterviewBean {

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
