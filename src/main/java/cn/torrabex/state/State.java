/*
 * Declares the camera operations that a state object must handle, covering preview, camera
 * switching, capture, recording, focus, zoom, flash, confirm, cancel and restart. Callers invoke
 * the current state, and each implementation decides how that state reacts to the request.
 */
package cn.torrabex.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import cn.torrabex.myview.CameraInterface;

public interface State {
    //开始录制
    void record(Surface surface, float screenProp);

    //停止录制
    void stopRecord(boolean isShort, long time);

    //取消
    void cancle(SurfaceHolder holder, float screenPRrop);

    //确认
    void confirm();

    //缩放
    void zoom(float zoom, int type);

    //闪光灯模式
    void flash(String mode);

    //开启
    void start(SurfaceHolder holder, float screenPrpo);

    //停止
    void stop();

    //拍照
    void capture();

    //对焦
    void foucs(float x, float y, CameraInterface.FocusCallback callback);

    //切换摄像头
    void swtich(SurfaceHolder holder, float screenProp);

    //重启
    void restart();

}
