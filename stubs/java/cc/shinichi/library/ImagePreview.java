// Small stand-in for BigImageViewPager (cc.shinichi.library), written from the app's calls.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

/** Holds what the next preview shows; start() opens ImagePreviewActivity, which reads it back. */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private boolean showDownButton, showCloseButton, enableClickClose;

    public enum LoadStrategy {
        Default, AlwaysOrigin
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) { this.context = context; return this; }
    public ImagePreview setIndex(int index) { this.index = index; return this; }
    public ImagePreview setImageInfoList(List<ImageInfo> list) { imageInfoList = list; return this; }
    public ImagePreview setLoadStrategy(LoadStrategy strategy) { loadStrategy = strategy; return this; }
    public ImagePreview setShowDownButton(boolean show) { showDownButton = show; return this; }
    public ImagePreview setShowCloseButton(boolean show) { showCloseButton = show; return this; }
    public ImagePreview setEnableClickClose(boolean enable) { enableClickClose = enable; return this; }
    // 收藏用的 rid 列表、保存的文件夹名、缩放级别与动画、下拉关闭：这个预览不用
    public ImagePreview setImageInfoListRid(List<ImageInfo> list) { return this; }
    public ImagePreview setFolderName(String folderName) { return this; }
    public ImagePreview setScaleLevel(int min, int medium, int max) { return this; }
    public ImagePreview setZoomTransitionDuration(int duration) { return this; }
    public ImagePreview setEnableDragClose(boolean enable) { return this; }

    /**
     * This stub checks nothing first: a null context throws NullPointerException, and an empty
     * list or an out-of-range index is passed on. The library's start() rejects a missing context
     * or an empty image list with an IllegalArgumentException.
     */
    public void start() {
        Context c = context;
        context = null;
        c.startActivity(new Intent(c, ImagePreviewActivity.class));
    }

    public List<ImageInfo> getImageInfoList() { return imageInfoList; }
    public int getIndex() { return index; }
    public LoadStrategy getLoadStrategy() { return loadStrategy; }
    public boolean isShowDownButton() { return showDownButton; }
    public boolean isShowCloseButton() { return showCloseButton; }
    public boolean isEnableClickClose() { return enableClickClose; }
}
