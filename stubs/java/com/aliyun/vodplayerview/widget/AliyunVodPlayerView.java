// Small stand-in for the Aliyun video player view (Aliyun VOD player), written from the app's call: the player is a
// renderer and is not rebuilt here; this view only holds the lesson's vid and play auth and shows the vid.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AliyunVodPlayerView extends TextView {
    private String vid;
    private String playAuth;

    public AliyunVodPlayerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** The lesson to play: its video id and the play auth the backend issued for it. */
    public void setAuthInfo(String vid, String playAuth) {
        this.vid = vid;
        this.playAuth = playAuth;
        setText(vid);
    }
}
