/*
 * Pairs a tx_name string with a boolean flag reached through isB() and setB(), which defaults to
 * false.
 */
package cn.torrabex.bean;

public class JcTxBean {

    private String tx_name;
    private boolean isB;

    public String getTx_name() {
        return tx_name;
    }

    public void setTx_name(String tx_name) {
        this.tx_name = tx_name;
    }

    public boolean isB() {
        return isB;
    }

    public void setB(boolean b) {
        isB = b;
    }
}
