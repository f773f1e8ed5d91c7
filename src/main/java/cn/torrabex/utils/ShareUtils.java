/*
 * Sends one local image file to QQ through an ACTION_SEND intent aimed at the QQ package, after
 * checking that QQ is installed.
 */
package cn.torrabex.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

public class ShareUtils {
    private static final String QQ = "com.tencent.mobileqq";

    //把本地图片分享给 QQ 好友
    public static void shareImageToQQ(Activity activity, String path) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; that is the
            // install check, and a toast then ends the call.
            activity.getPackageManager().getPackageInfo(QQ, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(path);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "cn.torrabex.FileProvider", file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets QQ read the FileProvider content URI without a permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(QQ);
        activity.startActivity(intent);
    }
}
