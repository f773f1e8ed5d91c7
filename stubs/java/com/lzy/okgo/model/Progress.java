// Small stand-in for OkGo (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.model;

public class Progress {
    /** Share downloaded, 0 to 1. */
    public float fraction;
}
