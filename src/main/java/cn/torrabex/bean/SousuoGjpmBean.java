/*
 * Holds a search result page as a total count plus a list of entries. Each entry carries String
 * values and four String lists. A caller reads getImgData and, for each entry, takes the item at
 * index i from bigImgs or smallImgs together with W and H at the same index. Every field is set
 * and read as is, and toString prints the full nested content.
 */
package cn.torrabex.bean;

import java.util.List;

public class SousuoGjpmBean {

    /**
     * An int here, reading 0 when unset, whereas SousuoHxBean keeps its allCount as a String;
     * nothing ties it to the size of imgData.
     */
    private int allCount;
    /**
     * Null until set, so getImgData().size() throws NullPointerException on an instance that was
     * never filled.
     */
    private List<ImgDataBean> imgData;

    @Override
    public String toString() {
        return "SousuoGjpmBean{" +
                "allCount=" + allCount +
                ", imgData=" + imgData +
                '}';
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public void setImgData(List<ImgDataBean> imgData) {
        this.imgData = imgData;
    }

    public static class ImgDataBean {

        /**
         * Every scalar in an entry, including g_id and g_je, is a String, so numeric use needs a
         * parse: Integer.parseInt("7") gives 7, while null or non-digit text throws
         * NumberFormatException.
         */
        private String rs;
        private String g_id;
        private String g_no;
        private String g_name;
        private String g_je;
        private String g_jzlx;
        private String g_pmlx;
        private String isSC;
        private String g_cs;
        private String g_mk;
        private String g_js;
        /**
         * Nothing checks that bigImgs, smallImgs, W and H have the same length. If bigImgs has 3
         * items and W has 2, reading W at index 2 throws IndexOutOfBoundsException, so each index
         * must be bounded by the list being read.
         */
        private List<String> bigImgs;
        private List<String> smallImgs;
        // image widths and heights, one entry per image
        private List<String> W;
        private List<String> H;

        @Override
        public String toString() {
            return "ImgDataBean{" +
                    "rs='" + rs + '\'' +
                    ", g_id='" + g_id + '\'' +
                    ", g_no='" + g_no + '\'' +
                    ", g_name='" + g_name + '\'' +
                    ", g_je='" + g_je + '\'' +
                    ", g_jzlx='" + g_jzlx + '\'' +
                    ", g_pmlx='" + g_pmlx + '\'' +
                    ", isSC='" + isSC + '\'' +
                    ", g_cs='" + g_cs + '\'' +
                    ", g_mk='" + g_mk + '\'' +
                    ", g_js='" + g_js + '\'' +
                    ", bigImgs=" + bigImgs +
                    ", smallImgs=" + smallImgs +
                    ", W=" + W +
                    ", H=" + H +
                    '}';
        }

        public String getRs() {
            return rs;
        }

        public void setRs(String rs) {
            this.rs = rs;
        }

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getG_no() {
            return g_no;
        }

        public void setG_no(String g_no) {
            this.g_no = g_no;
        }

        public String getG_name() {
            return g_name;
        }

        public void setG_name(String g_name) {
            this.g_name = g_name;
        }

        public String getG_je() {
            return g_je;
        }

        public void setG_je(String g_je) {
            this.g_je = g_je;
        }

        public String getG_jzlx() {
            return g_jzlx;
        }

        public void setG_jzlx(String g_jzlx) {
            this.g_jzlx = g_jzlx;
        }

        public String getG_pmlx() {
            return g_pmlx;
        }

        public void setG_pmlx(String g_pmlx) {
            this.g_pmlx = g_pmlx;
        }

        /**
         * Returns a String, not a boolean, so callers have to compare it as text.
         */
        public String getIsSC() {
            return isSC;
        }

        public void setIsSC(String isSC) {
            this.isSC = isSC;
        }

        public String getG_cs() {
            return g_cs;
        }

        public void setG_cs(String g_cs) {
            this.g_cs = g_cs;
        }

        public String getG_mk() {
            return g_mk;
        }

        public void setG_mk(String g_mk) {
            this.g_mk = g_mk;
        }

        public String getG_js() {
            return g_js;
        }

        public void setG_js(String g_js) {
            this.g_js = g_js;
        }

        public List<String> getBigImgs() {
            return bigImgs;
        }

        public void setBigImgs(List<String> bigImgs) {
            this.bigImgs = bigImgs;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public void setSmallImgs(List<String> smallImgs) {
            this.smallImgs = smallImgs;
        }

        public List<String> getW() {
            return W;
        }

        public void setW(List<String> W) {
            this.W = W;
        }

        public List<String> getH() {
            return H;
        }

        public void setH(List<String> H) {
            this.H = H;
        }
    }
}
