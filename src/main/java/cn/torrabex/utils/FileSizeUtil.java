/*
 * Adds up the size of a file or a whole directory tree and formats it with two decimals in
 * 1024-based units.
 */
package cn.torrabex.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileSizeUtil {
    //文件或文件夹大小，自动换算成 B、KB、MB、GB
    public static String getAutoFileOrFilesSize(String filePath) {
        long size = getSize(new File(filePath));
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: 500 bytes stays 500B and 1536 bytes gives 1.50KB; the limits are 1024, 1024²
        // and 1024³.
        if (size < 1024) return size + "B";
        if (size < 1048576) return df.format(size / 1024.0) + "KB";
        if (size < 1073741824) return df.format(size / 1048576.0) + "MB";
        return df.format(size / 1073741824.0) + "GB";
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for plain files and for paths it cannot list, so these count by
        // length(), which is 0 for a missing path.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }
}
