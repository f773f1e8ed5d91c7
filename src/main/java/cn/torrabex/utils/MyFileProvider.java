/*
 * Subclasses FileProvider and inherits all of its behaviour unchanged.
 */
package cn.torrabex.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
