package cn.torrabex.bean;

/**
 * Public fields with no accessors. Object fields default to null, kcflId to 0 and the booleans to
 * false.
 */
public class MyBean {
    public String courseID;//课程ID
    public String mlID;//目录ID
    public String userName;//用户名称
    public boolean isTeacher;//是否是老师
    public String vid;//视频ID
    public String url;//视频链接
    public String courseTime;//课程时间
    public String xp;//星级
    public String xp1;//星级
    public String kcfl;//课程分类
    public int kcflId;//课程分类id
    public String allMoney;//金额
    public String fl2, fl3;//分类
    public String lplx2, lplx3;//竖标总，横标总
    public boolean isKe;//是否可以更新
    public boolean iscloseall;//是否关闭全部
}
