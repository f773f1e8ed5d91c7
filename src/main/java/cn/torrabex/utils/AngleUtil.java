/*
 * Maps the x and y sensor components to a screen rotation of 0, 90, 180 or 270 degrees.
 */
package cn.torrabex.utils;

public class AngleUtil {
    /**
     * 根据传感器的x、y分量计算屏幕旋转角度
     */
    public static int getSensorAngle(float x, float y) {
        int rotation = 0;
        // The larger component picks the axis, and weak tilts fall through to 0. For example, x=5,
        // y=2 gives 270, while x=3, y=1 gives 0.
        if ((Math.abs(x) > Math.abs(y))) {
            if (x > 4) {
                rotation = 270;
            } else if (x < -4) {
                rotation = 90;
            }
        } else {
            if (y > 7) {
                rotation = 0;
            } else if (y < -7) {
                rotation = 180;
            }
        }
        return rotation;
    }
}
