/*
 * Holds allCount as text and imgData, a list of ImgDataBean entries with id, ctid, filename,
 * smallImg, bigImg, width and height strings.
 */
package cn.torrabex.bean;

import java.util.List;

/**
 * 建筑表现图片列表
 */
public class JzbxImgBean {

    /**
     * allCount is a String, and nothing checks it against the size of imgData. Parse it before any
     * numeric use.
     */
    private String allCount;
    private List<ImgDataBean> imgData;

    public String getAllCount() {
        return allCount;
    }

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public static class ImgDataBean {

        private String id;
        private String ctid;
        private String filename;
        private String smallImg;
        private String bigImg;
        /**
         * width and height are Strings, so numeric use needs a parse. For example, "400" and "300"
         * give 300 / 400 = 0.75 as height over width, while Integer.parseInt throws on null or
         * non-numeric text.
         */
        private String width;
        private String height;

        public String getId() {
            return id;
        }

        public String getCtid() {
            return ctid;
        }

        public String getFilename() {
            return filename;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public String getBigImg() {
            return bigImg;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }
}
