/*
 * Four distinct integer codes for the location state.
 */
package cn.torrabex.citySelect.bean;

public class LocateState {

    public static final int LOCATING = 111;//定位中
    public static final int SUCCESS = 888;//定位成功
    public static final int FAILED = 666;//定位失败
    public static final int INIT = 999;//初始化
}
