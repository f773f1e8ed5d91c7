/*
 * Pairs an int gfid with a String gfmc and prints both through toString; gfid reads 0 and gfmc
 * reads null until set.
 */
package cn.torrabex.bean;

public class SearchBean {

    private int gfid;
    private String gfmc;

    @Override
    public String toString() {
        return "SearchBean{" +
                "gfid=" + gfid +
                ", gfmc='" + gfmc + '\'' +
                '}';
    }

    public int getGfid() {
        return gfid;
    }

    public void setGfid(int gfid) {
        this.gfid = gfid;
    }

    public String getGfmc() {
        return gfmc;
    }

    public void setGfmc(String gfmc) {
        this.gfmc = gfmc;
    }
}
