/*
 * Wraps a list of entries that each hold only a String ID, with getters and no setters.
 */
package cn.torrabex.bean;

import java.util.List;

public class BrabdRecruitmentBean {
    private List<DatajsonBean> datajson;

    public List<DatajsonBean> getDatajson() {
        return datajson;
    }

    public static class DatajsonBean {
        private String ID;

        public String getID() {
            return ID;
        }
    }
}
