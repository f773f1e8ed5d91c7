/*
 * Callback that reports a file's transfer progress, completion flag and byte counts.
 */
package cn.torrabex.utils;

public interface OnProgressListener {
    void onProgress(String destFile, boolean finish, int percent, long bytesWritten, long totalSize);
}
