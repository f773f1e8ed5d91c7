/*
 * Read-only response with total, mc and jj strings and a list of ListBean items, each with five
 * String fields.
 */
package cn.torrabex.bean;

import java.util.List;

public class DesignUnitsBean {
    /**
     * total is a String and is not tied to the size of list, so parse it before use and do not
     * treat it as the list length.
     */
    private String total;
    private String mc;
    private String jj;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public String getMc() {
        return mc;
    }

    public String getJj() {
        return jj;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String bt;
        private String ly;
        private String date;
        private String pic;

        public String getId() {
            return id;
        }

        public String getBt() {
            return bt;
        }

        public String getLy() {
            return ly;
        }

        public String getDate() {
            return date;
        }

        public String getPic() {
            return pic;
        }
    }
}
