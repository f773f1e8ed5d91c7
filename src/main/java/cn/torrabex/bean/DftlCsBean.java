/*
 * Carries two strings, dy and pic, with plain accessors and a toString for display.
 */
package cn.torrabex.bean;

public class DftlCsBean {

    private String dy;
    private String pic;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes even when null, e.g. dy null and pic "a.png"
        // prints DftlCsBean{dy='null', pic='a.png'}.
        return "DftlCsBean{" +
                "dy='" + dy + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }

    public String getDy() {
        return dy;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
