/*
 * Read-only model of a home-page response in three parts: cont groups three sections, type holds
 * category data, and cd is a plain string list. Each section in cont pairs a count string with its
 * own item list, and each item class has its own set of String fields. FlBean is the only class
 * here with setters, so the category tree is the only part that can be edited after it is filled.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 建材首页（product/homePage）：cont 案例、产品、厂家，type 分类、部位、特性，cd 产地
 */
public class BuildingMaterialsDataBean {

    private ContBean cont;
    private TypeBean type;
    /**
     * A flat list of strings, null until set; unlike the other parts it has no wrapper object.
     */
    private List<String> cd;

    public ContBean getCont() {
        return cont;
    }

    public TypeBean getType() {
        return type;
    }

    public List<String> getCd() {
        return cd;
    }

    /**
     * Three sections of different types; a null section means that part is absent, so check each
     * before calling getData.
     */
    public static class ContBean {
        private AnliBean anli;
        private CpBean cp;
        private ClsBean cls;

        public AnliBean getAnli() {
            return anli;
        }

        public CpBean getCp() {
            return cp;
        }

        public ClsBean getCls() {
            return cls;
        }

        public static class AnliBean {
            /**
             * count is a String and is not checked against the size of data, so it can disagree
             * with what the list holds.
             */
            private String count;
            private List<AnliDataBean> data;

            public String getCount() {
                return count;
            }

            public List<AnliDataBean> getData() {
                return data;
            }

            /**
             * Every field is a String, so ids and image paths come back exactly as set, with no
             * parsing or validation.
             */
            public static class AnliDataBean {
                private String id;
                private String title;
                private String titleimg;
                private String clsname;
                private String clslogo;
                private String shi;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitleimg() {
                    return titleimg;
                }

                public String getClsname() {
                    return clsname;
                }

                public String getClslogo() {
                    return clslogo;
                }

                public String getShi() {
                    return shi;
                }
            }
        }

        /**
         * Same shape as AnliBean, a count string plus an item list, but with a different item
         * type.
         */
        public static class CpBean {
            private String count;
            private List<DataBean> data;

            public String getCount() {
                return count;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String id;
                private String cpname;
                private String img;
                /**
                 * This cls is a plain String on a product item, distinct from the ContBean field
                 * of the same name, which is a ClsBean object.
                 */
                private String cls;
                private String ssxname;
                private String ssxcont;

                public String getId() {
                    return id;
                }

                public String getCpname() {
                    return cpname;
                }

                public String getImg() {
                    return img;
                }

                public String getCls() {
                    return cls;
                }

                public String getSsxname() {
                    return ssxname;
                }

                public String getSsxcont() {
                    return ssxcont;
                }
            }
        }

        /**
         * Third section of cont; its items use DataBeanX, a separate class from CpBean.DataBean
         * with different fields.
         */
        public static class ClsBean {
            private String count;
            private List<DataBeanX> data;

            public String getCount() {
                return count;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * ID is upper case, so its getter is getID, unlike the lower-case id in the other item
             * classes.
             */
            public static class DataBeanX {
                private String ID;
                private String name;
                private String logo;
                private String qydz;
                private String gsjj;

                public String getID() {
                    return ID;
                }

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public String getQydz() {
                    return qydz;
                }

                public String getGsjj() {
                    return gsjj;
                }
            }
        }
    }

    /**
     * fl is a list of FlBean objects, while bw and tx are plain string lists.
     */
    public static class TypeBean {
        private List<FlBean> fl;
        private List<String> bw;
        private List<String> tx;

        public List<FlBean> getFl() {
            return fl;
        }

        public List<String> getBw() {
            return bw;
        }

        public List<String> getTx() {
            return tx;
        }

        /**
         * Pairs one fl1 string with a list of fl2 strings, giving a two-level tree; setters let
         * code replace either level in place.
         */
        public static class FlBean {
            private String fl1;
            private List<String> fl2;

            public String getFl1() {
                return fl1;
            }

            public void setFl1(String fl1) {
                this.fl1 = fl1;
            }

            public List<String> getFl2() {
                return fl2;
            }

            public void setFl2(List<String> fl2) {
                this.fl2 = fl2;
            }
        }
    }
}
