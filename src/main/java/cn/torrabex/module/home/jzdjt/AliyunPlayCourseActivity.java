/*
 * Builds the player view in code instead of inflating a layout and hands it the intent's vid and
 * playauth extras so it can start the course video.
 */
package cn.torrabex.module.home.jzdjt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

//课时播放：阿里云点播，凭 vid 与 playauth 播放
public class AliyunPlayCourseActivity extends AppCompatActivity {
    AliyunVodPlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new AliyunVodPlayerView(this);
        setContentView(playerView);
        playerView.setAuthInfo(getIntent().getStringExtra("vid"), getIntent().getStringExtra("playauth"));
    }
}
