// Small stand-in for BottomTabBar (com.hjm.bottomtabbar), written from the app's calls.
package com.hjm.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A content area (child 0) holding the current tab's fragment, a divider (child 1) and the row of tabs (child 2). */
public class BottomTabBar extends LinearLayout {
    private FragmentManager fragmentManager;
    private final FrameLayout content;
    private final View divider;
    private final LinearLayout tabs;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<int[]> icons = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private float imgWidth = 50, imgHeight = 50, fontSize = 12, paddingTop = 10, paddingMiddle = 5, paddingBottom = 10;
    private int selectColor = Color.BLACK, unselectColor = Color.GRAY;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(GONE);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomTabBar init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon size in px. */
    public BottomTabBar setImgSize(float width, float height) {
        imgWidth = width;
        imgHeight = height;
        return this;
    }

    /** Tab text size in sp. */
    public BottomTabBar setFontSize(float size) {
        fontSize = size;
        return this;
    }

    /** Space above the icon, between icon and text, and below the text, in px. */
    public BottomTabBar setTabPadding(float top, float middle, float bottom) {
        paddingTop = top;
        paddingMiddle = middle;
        paddingBottom = bottom;
        return this;
    }

    public BottomTabBar setChangeColor(int selectColor, int unselectColor) {
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        return this;
    }

    public BottomTabBar addTabItem(String name, int selectedIcon, int unselectedIcon, Class<?> fragmentClass) {
        final int index = classes.size();
        classes.add(fragmentClass);
        icons.add(new int[]{selectedIcon, unselectedIcon});
        fragments.add(null);
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL);
        tab.setPadding(0, (int) paddingTop, 0, (int) paddingBottom);
        ImageView icon = new ImageView(getContext());
        tab.addView(icon, new LayoutParams((int) imgWidth, (int) imgHeight));
        TextView text = new TextView(getContext());
        text.setText(name);
        text.setTextSize(fontSize);
        text.setPadding(0, (int) paddingMiddle, 0, 0);
        tab.addView(text);
        tab.setOnClickListener(v -> setCurrentTab(index));
        tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        showTab(index, false);
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /** Shows the fragment of tab index (made from its class the first time) and hides the others. */
    public BottomTabBar setCurrentTab(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < classes.size(); i++) {
            Fragment f = fragments.get(i);
            if (i == index && f == null) {
                f = Fragment.instantiate(getContext(), classes.get(i).getName());
                fragments.set(i, f);
                ft.add(content.getId(), f);
            } else if (i == index) {
                ft.show(f);
            } else if (f != null) {
                ft.hide(f);
            }
            showTab(i, i == index);
        }
        ft.commitAllowingStateLoss();
        return this;
    }

    private void showTab(int index, boolean selected) {
        LinearLayout tab = (LinearLayout) tabs.getChildAt(index);
        ((ImageView) tab.getChildAt(0)).setImageResource(icons.get(index)[selected ? 0 : 1]);
        ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectColor : unselectColor);
    }
}
