/*
 * A fluent builder that collects what an image viewer needs: a list of images or a single image
 * id, a start index, a download folder, button flags and a load strategy. start() checks these
 * settings and opens the screen named by the subclass's viewer() intent. The self-typed parameter
 * B lets each setter return the subclass type, so a chain of calls keeps the subclass's own
 * methods. The viewer reads the settings back through the getters, and reset() returns every field
 * to its starting value.
 */
package cn.torrabex.myview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 大图浏览的构建器（仿 cc.shinichi.library.ImagePreview）：记下要看的图片和选项，start() 打开看图界面。
 * GjpmImgView、JzbxImagePreview、SuImageShowView 等只给出图片类型和看图界面。
 */
public abstract class ImageShowBuilder<B extends ImageShowBuilder<B, T>, T> {

    public enum LoadStrategy {
        Default, AlwaysOrigin
    }

    /**
     * Held weakly so the builder does not keep the context from being collected; start() treats a
     * cleared reference the same as one that was never set.
     */
    private WeakReference<Context> contextWeakReference;
    protected List<T> imageInfoList;
    protected String imgRid;
    protected int index;
    protected String folderName = "Download";
    /**
     * Only isShowDownButton has an initializer; isShowCloseButton starts out false.
     */
    protected boolean isShowCloseButton, isShowDownButton = true;
    protected LoadStrategy loadStrategy = LoadStrategy.Default;

    /** 看图界面 */
    protected abstract Intent viewer(Context context);

    /**
     * The unchecked cast holds as long as each subclass passes itself as B.
     */
    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setContext(Context context) {
        contextWeakReference = new WeakReference<>(context);
        return self();
    }

    public B setImageInfoList(List<T> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return self();
    }

    public B setImgRid(String imgRid) {
        this.imgRid = imgRid;
        return self();
    }

    public B setIndex(int index) {
        this.index = index;
        return self();
    }

    public B setFolderName(String folderName) {
        this.folderName = folderName;
        return self();
    }

    // 缩放级别、缩放动画、下拉关闭、点击关闭：这里的看图界面没有这些手势，设置不起作用
    public B setScaleLevel(int min, int medium, int max) {
        return self();
    }

    public B setZoomTransitionDuration(int zoomTransitionDuration) {
        return self();
    }

    public B setEnableDragClose(boolean enableDragClose) {
        return self();
    }

    public B setEnableClickClose(boolean enableClickClose) {
        return self();
    }

    public B setShowCloseButton(boolean showCloseButton) {
        isShowCloseButton = showCloseButton;
        return self();
    }

    public B setShowDownButton(boolean showDownButton) {
        isShowDownButton = showDownButton;
        return self();
    }

    public B setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return self();
    }

    // 看图界面读取的设置；看完 reset() 回到初始值
    public List<T> getImageInfoList() {
        return imageInfoList;
    }

    public String getImgRid() {
        return imgRid;
    }

    public int getIndex() {
        return index;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isShowCloseButton() {
        return isShowCloseButton;
    }

    public boolean isShowDownButton() {
        return isShowDownButton;
    }

    // 没有设置指示器的方法：总是显示
    public boolean isShowIndicator() {
        return true;
    }

    // AlwaysOrigin 一开始就加载原图，不用“查看原图”
    public boolean isShowOriginButton(int index) {
        // The index argument is ignored; the answer depends only on the load strategy.
        return loadStrategy == LoadStrategy.Default;
    }

    public void reset() {
        contextWeakReference = null;
        imageInfoList = null;
        imgRid = null;
        index = 0;
        folderName = "Download";
        isShowCloseButton = false;
        isShowDownButton = true;
        loadStrategy = LoadStrategy.Default;
    }

    /**
     * Checks run in order: an Activity context first, then some images (a list or imgRid), then an
     * index inside the list. With a list of size 3, index 3 throws.
     */
    public void start() {
        Context context = contextWeakReference == null ? null : contextWeakReference.get();
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("You must call 'setContext(Activity)' first!");
        }
        boolean noImages = imageInfoList == null || imageInfoList.isEmpty();
        if (noImages && imgRid == null) {
            throw new IllegalArgumentException("Do you forget to call 'setImageInfoList(List)' ?");
        }
        // An empty list is allowed when imgRid is set, and the index check is then skipped because
        // there is no list to index.
        if (!noImages && (index < 0 || index >= imageInfoList.size())) {
            throw new IllegalArgumentException("index out of range: " + index);
        }
        // A finishing Activity gets no new screen and no exception.
        if (!((Activity) context).isFinishing()) {
            context.startActivity(viewer(context));
        }
    }
}
