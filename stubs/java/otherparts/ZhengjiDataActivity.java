// Stand-in, until its own part is merged, for the screen 征集任务详情 (issue 8: module/home/hx), which the landscape and facade screens
// open. It lives outside its package's folder so that the pom's excludes for that folder leave it in the compile;
// drop this file when that part's ZhengjiDataActivity is in the build.
package cn.torrabex.module.home.hx;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ZhengjiDataActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getExtras()));
        setContentView(text);
    }
}
