/*
 * Read-only holder for a merchant detail: seven String fields, each with a getter and none with a
 * setter, so each reads null until its private field is filled.
 */
package cn.torrabex.bean;

/**
 * 建材商家详情（product/businessInfo）
 */
public class BuildingMaterialsMerchantsDataBean {

    private String sname;
    private String province;
    private String city;
    private String xxdz;
    private String lxdh;
    private String logo;
    private String infoView;

    public String getSname() {
        return sname;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getXxdz() {
        return xxdz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLogo() {
        return logo;
    }

    public String getInfoView() {
        return infoView;
    }
}
