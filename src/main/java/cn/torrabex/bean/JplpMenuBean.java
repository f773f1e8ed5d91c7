/*
 * Holds a filter menu as a tree of plain data objects: a list of FilterDataBean entries, each with
 * one list of BuildingTypeBean groups and eight flat string lists. Each BuildingTypeBean owns
 * SecondDataBean items, and each of those owns ThirdDataBean leaves, so the tree under 建筑类型 is
 * three levels deep. SecondDataBean and ThirdDataBean each carry a check flag that callers set
 * through setCheck, and nothing here keeps parent and child flags in step. Every setter stores the
 * caller's list reference as is, so later changes to that list show through the getter.
 */
package cn.torrabex.bean;

import java.util.List;

public class JplpMenuBean {

    /**
     * Starts null until setFilterData is called, and toString then prints filterData=null.
     */
    private List<FilterDataBean> filterData;

    @Override
    public String toString() {
        // Prints the whole tree, because List.toString calls toString on each FilterDataBean,
        // which in turn prints its nested beans.
        return "JplpMenuBean{" +
                "filterData=" + filterData +
                '}';
    }

    public List<FilterDataBean> getFilterData() {
        return filterData;
    }

    public void setFilterData(List<FilterDataBean> filterData) {
        this.filterData = filterData;
    }

    /**
     * Static nested, so it can be built with new JplpMenuBean.FilterDataBean() without an outer
     * instance.
     */
    public static class FilterDataBean {
        @Override
        public String toString() {
            // Lists print in bracket form, and an unset list prints as null, e.g. 年份=null.
            return "FilterDataBean{" +
                    "建筑类型=" + 建筑类型 +
                    ", 建筑风格=" + 建筑风格 +
                    ", 建筑材料=" + 建筑材料 +
                    ", 关键字=" + 关键字 +
                    ", 设计单位=" + 设计单位 +
                    ", 开发商=" + 开发商 +
                    ", 规模=" + 规模 +
                    ", 国家地区=" + 国家地区 +
                    ", 年份=" + 年份 +
                    '}';
        }

        /**
         * This is the only structured field here; the other eight are flat string lists with no
         * nesting or flags.
         */
        private List<BuildingTypeBean> 建筑类型;
        private List<String> 建筑风格;
        private List<String> 建筑材料;
        private List<String> 关键字;
        private List<String> 设计单位;
        private List<String> 开发商;
        private List<String> 规模;
        private List<String> 国家地区;
        private List<String> 年份;

        public List<BuildingTypeBean> get建筑类型() {
            return 建筑类型;
        }

        /**
         * Replaces the whole list and does not merge it with the previous value.
         */
        public void set建筑类型(List<BuildingTypeBean> 建筑类型) {
            this.建筑类型 = 建筑类型;
        }

        public List<String> get建筑风格() {
            return 建筑风格;
        }

        public void set建筑风格(List<String> 建筑风格) {
            this.建筑风格 = 建筑风格;
        }

        public List<String> get建筑材料() {
            return 建筑材料;
        }

        public void set建筑材料(List<String> 建筑材料) {
            this.建筑材料 = 建筑材料;
        }

        public List<String> get关键字() {
            return 关键字;
        }

        public void set关键字(List<String> 关键字) {
            this.关键字 = 关键字;
        }

        public List<String> get设计单位() {
            return 设计单位;
        }

        public void set设计单位(List<String> 设计单位) {
            this.设计单位 = 设计单位;
        }

        public List<String> get开发商() {
            return 开发商;
        }

        public void set开发商(List<String> 开发商) {
            this.开发商 = 开发商;
        }

        public List<String> get规模() {
            return 规模;
        }

        public void set规模(List<String> 规模) {
            this.规模 = 规模;
        }

        public List<String> get国家地区() {
            return 国家地区;
        }

        public void set国家地区(List<String> 国家地区) {
            this.国家地区 = 国家地区;
        }

        public List<String> get年份() {
            return 年份;
        }

        public void set年份(List<String> 年份) {
            this.年份 = 年份;
        }

        public static class BuildingTypeBean {
            @Override
            public String toString() {
                // The printed label is 建筑类型Bean rather than the class name, so log searches must
                // use that prefix.
                return "建筑类型Bean{" +
                        "title='" + title + '\'' +
                        ", secondData=" + secondData +
                        '}';
            }

            private String title;
            /**
             * Children of this group; this level has a title but no check flag.
             */
            private List<SecondDataBean> secondData;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<SecondDataBean> getSecondData() {
                return secondData;
            }

            public void setSecondData(List<SecondDataBean> secondData) {
                this.secondData = secondData;
            }

            public static class SecondDataBean {
                @Override
                public String toString() {
                    return "SecondDataBean{" +
                            "title='" + title + '\'' +
                            ", check=" + check +
                            ", thirdData=" + thirdData +
                            '}';
                }

                private String title;
                /**
                 * A primitive, so it starts false and is never null; isCheck/setCheck expose it as
                 * the bean property check.
                 */
                private boolean check;
                /**
                 * Leaf items under this entry; each ThirdDataBean has its own check flag,
                 * independent of this one.
                 */
                private List<ThirdDataBean> thirdData;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<ThirdDataBean> getThirdData() {
                    return thirdData;
                }

                public void setThirdData(List<ThirdDataBean> thirdData) {
                    this.thirdData = thirdData;
                }

                /**
                 * Bottom level of the tree, with only a title and a check flag and no children.
                 */
                public static class ThirdDataBean {
                    @Override
                    public String toString() {
                        return "ThirdDataBean{" +
                                "title='" + title + '\'' +
                                ", check=" + check +
                                '}';
                    }

                    private String title;
                    /**
                     * Defaults to false for each new leaf.
                     */
                    private boolean check;

                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }
    }
}
