/*
 * Holds a result of allCount plus a list of ImgDataBean records, each with int lp_id and lp_count,
 * text lp_title, date and bigImg, and a list smallImgs. The beans only store values, and their
 * toString methods nest, so printing the top bean prints every record.
 */
package cn.torrabex.bean;

import java.util.List;

public class JplpDataBean {

    /**
     * allCount is not derived from imgData, so it need not equal imgData.size().
     */
    private int allCount;
    private List<ImgDataBean> imgData;

    @Override
    public String toString() {
        return "JplpDataBean{" +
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

        private int lp_id;
        private String lp_title;
        /**
         * lp_count is set apart from smallImgs, so it need not equal smallImgs.size(); both int
         * fields default to 0 when unset.
         */
        private int lp_count;
        /**
         * date is plain text; it is neither parsed nor checked, so any format passes through
         * unchanged.
         */
        private String date;
        /**
         * bigImg holds one string while smallImgs holds a list, and no code links the two.
         */
        private String bigImg;
        private List<String> smallImgs;

        @Override
        public String toString() {
            return "ImgDataBean{" +
                    "lp_id=" + lp_id +
                    ", lp_title='" + lp_title + '\'' +
                    ", lp_count=" + lp_count +
                    ", date='" + date + '\'' +
                    ", bigImg='" + bigImg + '\'' +
                    ", smallImgs=" + smallImgs +
                    '}';
        }

        public int getLp_id() {
            return lp_id;
        }

        public void setLp_id(int lp_id) {
            this.lp_id = lp_id;
        }

        public String getLp_title() {
            return lp_title;
        }

        public void setLp_title(String lp_title) {
            this.lp_title = lp_title;
        }

        public int getLp_count() {
            return lp_count;
        }

        public void setLp_count(int lp_count) {
            this.lp_count = lp_count;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public List<String> getSmallImgs() {
            return smallImgs;
        }

        public void setSmallImgs(List<String> smallImgs) {
            this.smallImgs = smallImgs;
        }
    }
}
