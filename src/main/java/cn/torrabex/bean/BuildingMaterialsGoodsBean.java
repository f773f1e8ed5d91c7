/*
 * Read-only model of a product detail: name, infoView text, a list of image strings and three
 * nested objects, each a group of String fields with getters only.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 建材产品详情（product/productInfo）
 */
public class BuildingMaterialsGoodsBean {

    private String cpname;
    private String infoView;
    /**
     * May be null or empty when unset, so check the size before reading an image by index.
     */
    private List<String> cpimg;
    private JzlxBean jzlx;
    private CplxBean cplx;
    private QyxxBean qyxx;

    public String getCpname() {
        return cpname;
    }

    public String getInfoView() {
        return infoView;
    }

    public List<String> getCpimg() {
        return cpimg;
    }

    public JzlxBean getJzlx() {
        return jzlx;
    }

    public CplxBean getCplx() {
        return cplx;
    }

    public QyxxBean getQyxx() {
        return qyxx;
    }

    //建筑类型
    public static class JzlxBean {
        /**
         * Three levels fl1 to fl3, while CplxBean below has only two; the two classes share no
         * supertype.
         */
        private String fl1;
        private String fl2;
        private String fl3;

        public String getFl1() {
            return fl1;
        }

        public String getFl2() {
            return fl2;
        }

        public String getFl3() {
            return fl3;
        }
    }

    //产品类型
    public static class CplxBean {
        private String fl1;
        private String fl2;

        public String getFl1() {
            return fl1;
        }

        public String getFl2() {
            return fl2;
        }
    }

    //企业信息
    public static class QyxxBean {
        /**
         * ID is upper case, so its getter is getID; every field in this class is a String,
         * including the contact number, with no format check.
         */
        private String ID;
        private String logo;
        private String gsmc;
        private String dq;
        private String gsjj;
        private String lxdh;

        public String getID() {
            return ID;
        }

        public String getLogo() {
            return logo;
        }

        public String getGsmc() {
            return gsmc;
        }

        public String getDq() {
            return dq;
        }

        public String getGsjj() {
            return gsjj;
        }

        public String getLxdh() {
            return lxdh;
        }
    }
}
