/*
 * Wraps a datajson list of entries with six string fields each. They are exposed only through
 * getters, so values come from reflective parsing.
 */
package cn.torrabex.bean;

import java.util.List;

public class TeamBean {
    /**
     * This is null, not an empty list, when the response has no datajson key.
     */
    private List<DatajsonBean> datajson;

    public List<DatajsonBean> getDatajson() {
        return datajson;
    }

    public static class DatajsonBean {
        private String xm;
        private String zw;
        private String dwmc;
        private String byyx;
        private String zs;
        private String pic;

        public String getXm() {
            return xm;
        }

        public String getZw() {
            return zw;
        }

        public String getDwmc() {
            return dwmc;
        }

        public String getByyx() {
            return byyx;
        }

        public String getZs() {
            return zs;
        }

        public String getPic() {
            return pic;
        }
    }
}
