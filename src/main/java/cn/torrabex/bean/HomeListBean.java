/*
 * Models a two-level list: error, then model sections, each with a title and a func list of name
 * and icon pairs.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 首页列表：各板块标题及其下的功能入口
 */
public class HomeListBean {

    /**
     * error is an int, so an unset value reads as 0.
     */
    private int error;
    private List<ModelBean> model;

    public int getError() {
        return error;
    }

    public List<ModelBean> getModel() {
        return model;
    }

    public static class ModelBean {
        private String title;
        private List<FuncBean> func;

        public String getTitle() {
            return title;
        }

        public List<FuncBean> getFunc() {
            return func;
        }

        /**
         * FuncBean has the same two fields as HomeRvBean, but the types are unrelated, so one
         * cannot be passed where the other is expected.
         */
        public static class FuncBean {
            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
