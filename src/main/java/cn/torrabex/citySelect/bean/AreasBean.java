/*
 * Three-level area tree. Each level has id, name, is_hot and parent_id, and the top two levels
 * also hold a list of the level below.
 */
package cn.torrabex.citySelect.bean;

import java.util.List;

public class AreasBean {

    public int id;
    public String name;
    public int is_hot;
    public int parent_id;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public int id;
        public String name;
        public int is_hot;
        public int parent_id;
        public List<ChildrenBean> children;

        public static class ChildrenBean {
            public int id;
            public String name;
            public int is_hot;
            public int parent_id;
        }
    }
}
