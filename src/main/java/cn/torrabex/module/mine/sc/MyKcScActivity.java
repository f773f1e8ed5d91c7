/*
 * Shows only the activity_my_kc_sc layout, with no bound views, requests or event handling.
 */
package cn.torrabex.module.mine.sc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.torrabex.R;

public class MyKcScActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_kc_sc);
    }
}
