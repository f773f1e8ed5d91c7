// Small stand-in for BigImageViewPager (cc.shinichi.library), written from the app's calls.
package cc.shinichi.library.glide.sunfusheng.progress;

public interface OnProgressListener {
    void onProgress(String url, boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
