/*
 * A plain ScrollView that has only the (Context, AttributeSet) constructor, which layout inflation
 * calls.
 */
package cn.torrabex.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 户型宝典筛选栏的滚动容器
 */
public class ScrollViewCustom extends ScrollView {

    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
