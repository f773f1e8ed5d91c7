/*
 * Holds three strings, aeskey, iv and blw_sdk, with plain getters and setters.
 */
package cn.torrabex.bean;

public class BlwsBean {

    private String aeskey;
    private String iv;
    private String blw_sdk;

    @Override
    public String toString() {
        return "BlwsBean{" +
                "aeskey='" + aeskey + '\'' +
                ", iv='" + iv + '\'' +
                ", blw_sdk='" + blw_sdk + '\'' +
                '}';
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getBlw_sdk() {
        return blw_sdk;
    }

    public void setBlw_sdk(String blw_sdk) {
        this.blw_sdk = blw_sdk;
    }
}
