/*
 * Holds a state string and a json list of JsonBean records, each with an int id and four strings
 * (hdsj, zsmc, zstp, zsms). Both levels have getters, setters and toString methods. Setters store
 * the given references without copying or checks.
 */
package cn.torrabex.bean;

import java.util.List;

public class CertificateAwardsBean {

    private String state;
    private List<JsonBean> json;


    @Override
    public String toString() {
        return "CertificateAwardsBean{" +
                "state='" + state + '\'' +
                ", json=" + json +
                '}';
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    public static class JsonBean {

        /**
         * Because id is an int that defaults to 0, a record built without setId cannot be told
         * apart from one whose id is 0.
         */
        private int id;
        private String hdsj;
        private String zsmc;
        private String zstp;
        private String zsms;

        @Override
        public String toString() {
            return "JsonBean{" +
                    "id=" + id +
                    ", hdsj='" + hdsj + '\'' +
                    ", zsmc='" + zsmc + '\'' +
                    ", zstp='" + zstp + '\'' +
                    ", zsms='" + zsms + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHdsj() {
            return hdsj;
        }

        public void setHdsj(String hdsj) {
            this.hdsj = hdsj;
        }

        public String getZsmc() {
            return zsmc;
        }

        public void setZsmc(String zsmc) {
            this.zsmc = zsmc;
        }

        public String getZstp() {
            return zstp;
        }

        public void setZstp(String zstp) {
            this.zstp = zstp;
        }

        public String getZsms() {
            return zsms;
        }

        public void setZsms(String zsms) {
            this.zsms = zsms;
        }
    }
}
