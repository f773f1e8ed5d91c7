/*
 * Holds one Serializable record made of string fields and two lists. datatitle has elements of
 * unspecified type, and datalist is a list of lists of DatalistBean rows. DatalistBean mixes int
 * and String values with two boolean flags, isCheck and isVisible, which have setters like every
 * other field and are kept when the object is serialized or printed. Both classes only store and
 * return values. toString on the outer class prints every field and, through the lists, every
 * nested row.
 */
package cn.torrabex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and previously serialized forms then
 * fail to read with InvalidClassException.
 */
public class ZxktSpBean implements Serializable {

    private String coursenr;
    private String pmd;
    private String TPay;
    private String name;
    private String dc_id;
    private String is_ct;
    private String c_money;
    private String c_yuanmoney;
    private String c_ishaveq;
    private String c_qmoney;
    private String c_btpic;
    /**
     * Typed with a wildcard, so elements can be read only as Object. Serializing the bean throws
     * NotSerializableException if any element is not itself Serializable.
     */
    private List<?> datatitle;
    /**
     * Two levels deep: the outer list holds inner lists, and each inner list holds rows, so a row
     * is reached with datalist.get(i).get(j). With i=1 and j=0, that is the first row of the
     * second inner list.
     */
    private List<List<DatalistBean>> datalist;

    @Override
    public String toString() {
        // Prints each String in quotes and each list through its own toString. An unset datalist
        // appears as datalist=null, and a set one lists every inner list and row.
        return "ZxktSpBean{" +
                "coursenr='" + coursenr + '\'' +
                ", pmd='" + pmd + '\'' +
                ", TPay='" + TPay + '\'' +
                ", name='" + name + '\'' +
                ", dc_id='" + dc_id + '\'' +
                ", is_ct='" + is_ct + '\'' +
                ", c_money='" + c_money + '\'' +
                ", c_yuanmoney='" + c_yuanmoney + '\'' +
                ", c_ishaveq='" + c_ishaveq + '\'' +
                ", c_qmoney='" + c_qmoney + '\'' +
                ", c_btpic='" + c_btpic + '\'' +
                ", datatitle=" + datatitle +
                ", datalist=" + datalist +
                '}';
    }

    public String getCoursenr() {
        return coursenr;
    }

    public void setCoursenr(String coursenr) {
        this.coursenr = coursenr;
    }

    public String getPmd() {
        return pmd;
    }

    public void setPmd(String pmd) {
        this.pmd = pmd;
    }

    public String getTPay() {
        return TPay;
    }

    public void setTPay(String TPay) {
        this.TPay = TPay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDc_id() {
        return dc_id;
    }

    public void setDc_id(String dc_id) {
        this.dc_id = dc_id;
    }

    public String getIs_ct() {
        return is_ct;
    }

    public void setIs_ct(String is_ct) {
        this.is_ct = is_ct;
    }

    public String getC_money() {
        return c_money;
    }

    public void setC_money(String c_money) {
        this.c_money = c_money;
    }

    public String getC_yuanmoney() {
        return c_yuanmoney;
    }

    public void setC_yuanmoney(String c_yuanmoney) {
        this.c_yuanmoney = c_yuanmoney;
    }

    public String getC_ishaveq() {
        return c_ishaveq;
    }

    public void setC_ishaveq(String c_ishaveq) {
        this.c_ishaveq = c_ishaveq;
    }

    public String getC_qmoney() {
        return c_qmoney;
    }

    public void setC_qmoney(String c_qmoney) {
        this.c_qmoney = c_qmoney;
    }

    public String getC_btpic() {
        return c_btpic;
    }

    public void setC_btpic(String c_btpic) {
        this.c_btpic = c_btpic;
    }

    public List<?> getDatatitle() {
        return datatitle;
    }

    public void setDatatitle(List<?> datatitle) {
        this.datatitle = datatitle;
    }

    public List<List<DatalistBean>> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<List<DatalistBean>> datalist) {
        this.datalist = datalist;
    }

    /**
     * Must implement Serializable for the outer bean to serialize, because its instances sit
     * inside datalist. Without it, writing a ZxktSpBean that has rows would throw
     * NotSerializableException.
     */
    public static class DatalistBean implements Serializable{

        /**
         * The int fields default to 0 when never set, so a 0 from getIspay, getM_money or the
         * other int getters may mean either an explicit 0 or no value.
         */
        private int ispay;
        private String m_zhang;
        private String m_jie;
        private int m_id;
        private String m_bt;
        private String m_link;
        private int m_isPlay;
        private int m_isfree;
        private int m_money;
        private String m_hours;
        private int m_isdel;
        private String m_longtime;
        private String m_trylearn;
        private String m_btpic;
        private int m_istry;
        private int m_px;
        /**
         * Both flags start false. As non-transient fields they are written on serialization along
         * with the other values, so their current state travels with the object.
         */
        private boolean isCheck;
        private boolean isVisible;

        @Override
        public String toString() {
            // A fresh instance prints ints as 0, strings as 'null' and both flags as false, for
            // example ispay=0, m_zhang='null' and isVisible=false.
            return "DatalistBean{" +
                    "ispay=" + ispay +
                    ", m_zhang='" + m_zhang + '\'' +
                    ", m_jie='" + m_jie + '\'' +
                    ", m_id=" + m_id +
                    ", m_bt='" + m_bt + '\'' +
                    ", m_link='" + m_link + '\'' +
                    ", m_isPlay=" + m_isPlay +
                    ", m_isfree=" + m_isfree +
                    ", m_money=" + m_money +
                    ", m_hours='" + m_hours + '\'' +
                    ", m_isdel=" + m_isdel +
                    ", m_longtime='" + m_longtime + '\'' +
                    ", m_trylearn='" + m_trylearn + '\'' +
                    ", m_btpic='" + m_btpic + '\'' +
                    ", m_istry=" + m_istry +
                    ", m_px=" + m_px +
                    ", isCheck=" + isCheck +
                    ", isVisible=" + isVisible +
                    '}';
        }

        /**
         * Named isVisible and setVisible, so under JavaBeans naming the property is visible; the
         * same pattern makes isCheck and setCheck the property check.
         */
        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getIspay() {
            return ispay;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        public String getM_zhang() {
            return m_zhang;
        }

        public void setM_zhang(String m_zhang) {
            this.m_zhang = m_zhang;
        }

        public String getM_jie() {
            return m_jie;
        }

        public void setM_jie(String m_jie) {
            this.m_jie = m_jie;
        }

        public int getM_id() {
            return m_id;
        }

        public void setM_id(int m_id) {
            this.m_id = m_id;
        }

        public String getM_bt() {
            return m_bt;
        }

        public void setM_bt(String m_bt) {
            this.m_bt = m_bt;
        }

        public String getM_link() {
            return m_link;
        }

        public void setM_link(String m_link) {
            this.m_link = m_link;
        }

        public int getM_isPlay() {
            return m_isPlay;
        }

        public void setM_isPlay(int m_isPlay) {
            this.m_isPlay = m_isPlay;
        }

        public int getM_isfree() {
            return m_isfree;
        }

        public void setM_isfree(int m_isfree) {
            this.m_isfree = m_isfree;
        }

        public int getM_money() {
            return m_money;
        }

        public void setM_money(int m_money) {
            this.m_money = m_money;
        }

        public String getM_hours() {
            return m_hours;
        }

        public void setM_hours(String m_hours) {
            this.m_hours = m_hours;
        }

        public int getM_isdel() {
            return m_isdel;
        }

        public void setM_isdel(int m_isdel) {
            this.m_isdel = m_isdel;
        }

        public String getM_longtime() {
            return m_longtime;
        }

        public void setM_longtime(String m_longtime) {
            this.m_longtime = m_longtime;
        }

        public String getM_trylearn() {
            return m_trylearn;
        }

        public void setM_trylearn(String m_trylearn) {
            this.m_trylearn = m_trylearn;
        }

        public String getM_btpic() {
            return m_btpic;
        }

        public void setM_btpic(String m_btpic) {
            this.m_btpic = m_btpic;
        }

        public int getM_istry() {
            return m_istry;
        }

        public void setM_istry(int m_istry) {
            this.m_istry = m_istry;
        }

        public int getM_px() {
            return m_px;
        }

        public void setM_px(int m_px) {
            this.m_px = m_px;
        }
    }
}
