/*
 * A SwitchCompat that has only the (Context, AttributeSet) constructor, the one used when it is
 * inflated from a layout.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 滑动开关按钮
 */
public class SlideButton extends SwitchCompat {

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
