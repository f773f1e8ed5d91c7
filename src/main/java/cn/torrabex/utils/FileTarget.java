package cn.torrabex.utils;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Glide downloadOnly() 的目标：原图大小，回调 onResourceReady(File, Transition) 由使用处实现
 */
public abstract class FileTarget extends SimpleTarget<File> {
}
