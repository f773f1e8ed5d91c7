/*
 * Flat holder of a String id, an int pdt that defaults to 0, and a String supplement.
 */
package cn.torrabex.bean;

public class ReceiverBean {
    private String id;
    private int pdt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPdt() {
        return pdt;
    }

    public void setPdt(int pdt) {
        this.pdt = pdt;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    /**
     * Java resolves fields anywhere in the class body, so declaring this after its accessors is
     * valid.
     */
    private String supplement;
}
