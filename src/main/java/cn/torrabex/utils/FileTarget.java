package cn.torrabex.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Glide downloadOnly() 的目标：原图大小；下载好的文件已在 Glide 的缓存里，使用处可覆盖 onResourceReady 再处理
 */
public abstract class FileTarget extends SimpleTarget<File> {
    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
    }
}
