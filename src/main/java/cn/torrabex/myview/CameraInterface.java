/*
 * Holds FocusCallback, which callers implement to learn that focusing has finished.
 */
package cn.torrabex.myview;

/**
 * 相机操作接口：对焦完成的回调
 */
public class CameraInterface {

    public interface FocusCallback {
        void focusSuccess();
    }
}
