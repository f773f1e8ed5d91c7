package cn.torrabex.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Glide downloadOnly() 的目标：原图大小，回调 onResourceReady(File, Transition) 由使用处实现
 */
public abstract class FileTarget extends SimpleTarget<File> {

    // 文件已在 Glide 的缓存里，使用处在此之后再做自己的事
    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
    }
}
