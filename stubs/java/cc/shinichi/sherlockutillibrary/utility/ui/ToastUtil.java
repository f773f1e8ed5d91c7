// Small stand-in for SherlockUtilLibrary (cc.shinichi.sherlockutillibrary), written from the app's calls.
package cc.shinichi.sherlockutillibrary.utility.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
