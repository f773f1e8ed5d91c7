/*
 * Holds five strings and a menu list of MenuBean entries, each carrying only a menu_name string.
 * Unlike its sibling beans it has no state field and no toString, so printing it shows Object's
 * default class-name-and-hash form.
 */
package cn.torrabex.bean;

import java.util.List;

public class BeandDataBean {

    private String gsmc;
    private String toppic;
    private String logo1;
    private String llcs;
    private String isgz;
    private List<MenuBean> menu;

    public String getGsmc() {
        return gsmc;
    }

    public void setGsmc(String gsmc) {
        this.gsmc = gsmc;
    }

    public String getToppic() {
        return toppic;
    }

    public void setToppic(String toppic) {
        this.toppic = toppic;
    }

    public String getLogo1() {
        return logo1;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
    }

    public String getLlcs() {
        return llcs;
    }

    public void setLlcs(String llcs) {
        this.llcs = llcs;
    }

    public String getIsgz() {
        return isgz;
    }

    public void setIsgz(String isgz) {
        this.isgz = isgz;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    /**
     * The accessor names keep the underscore, getMenu_name and setMenu_name, and a name that was
     * never set stays null.
     */
    public static class MenuBean {

        private String menu_name;

        public String getMenu_name() {
            return menu_name;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }
    }
}
