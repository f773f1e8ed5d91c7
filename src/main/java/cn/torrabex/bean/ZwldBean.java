/*
 * Pairs a zwld string with a boolean flag that starts false and is read and written through
 * isCheck and setCheck. A fresh instance prints as ZwldBean{zwld='null', isCheck=false}.
 */
package cn.torrabex.bean;

public class ZwldBean {
    private String zwld;
    private boolean isCheck;

    @Override
    public String toString() {
        return "ZwldBean{" +
                "zwld='" + zwld + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }

    public String getZwld() {
        return zwld;
    }

    public void setZwld(String zwld) {
        this.zwld = zwld;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
