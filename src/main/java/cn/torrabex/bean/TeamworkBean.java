/*
 * Holds two strings, fl1 and tb, with plain accessors and a toString that prints both; each stays
 * null until set, and the setters accept any value.
 */
package cn.torrabex.bean;

public class TeamworkBean {

    private String fl1;
    private String tb;

    @Override
    public String toString() {
        return "TeamworkBean{" +
                "fl1='" + fl1 + '\'' +
                ", tb='" + tb + '\'' +
                '}';
    }

    public String getFl1() {
        return fl1;
    }

    public void setFl1(String fl1) {
        this.fl1 = fl1;
    }

    public String getTb() {
        return tb;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }
}
