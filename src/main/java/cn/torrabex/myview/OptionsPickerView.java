/*
 * On the first show(), builds a bottom dialog with a title bar (cancel, title, confirm) and one
 * NumberPicker for each option level, then reports the chosen positions through the builder's
 * listeners. setPicker() sets the number of levels from which lists are non-null and drops any
 * dialog already built, so the next show() builds a new one. At each position, a level's list
 * holds the child list for that choice of the level above, and fill() walks down this nesting
 * using the current wheel values. Turning a wheel refills every level to its right and then
 * reports the new positions.
 */
package cn.torrabex.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import builder.OptionsPickerBuilder;

/**
 * 一到三级联动的条件选择器：底部弹窗，每级一个 NumberPicker，点“确定”回调选中的位置
 */
public class OptionsPickerView {
    private final OptionsPickerBuilder b;
    /**
     * options[0] is a flat list, options[1] is a list of lists indexed by the first choice, and
     * options[2] is nested one level deeper by the second choice.
     */
    private final List[] options = new List[3];
    private final NumberPicker[] wheels = new NumberPicker[3];
    private int columns;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
    }

    public void setPicker(List options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List options1, List options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List options1, List options2, List options3) {
        options[0] = options1;
        options[1] = options2;
        options[2] = options3;
        // The last non-null list sets the count: a non-null options3 gives three levels even when
        // options2 is null.
        columns = options3 != null ? 3 : options2 != null ? 2 : 1;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
    }

    private Dialog create() {
        Context c = b.context;
        final Dialog d = new Dialog(c);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = label(c, "取消", b.cancelColor);
        TextView title = label(c, b.title, b.titleColor);
        title.setGravity(Gravity.CENTER);
        final TextView submit = label(c, "确定", b.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(row);
        // Starting choices for the first two levels come from the builder; the third starts at 0.
        int[] select = {b.select1, b.select2, 0};
        for (int i = 0; i < columns; i++) {
            final int col = i;
            NumberPicker w = wheels[i] = new NumberPicker(c);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            w.setWrapSelectorWheel(false);
            // NumberPicker.setTextSize exists only from API 29, so older devices keep the default
            // size; the value is converted from sp to pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize, c.getResources().getDisplayMetrics()));
            }
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (!TextUtils.isEmpty(b.labels[i])) {
                row.addView(label(c, b.labels[i], b.titleColor));
            }
            // fill() resets the wheel to 0, then the saved choice is applied, clamped to the last
            // item. Wheels are built left to right, so fill(1) already reads wheel 0's restored
            // value.
            fill(i);
            w.setValue(Math.min(select[i], w.getMaxValue()));
            // The wheels to the right are refilled in order, and each refill resets to 0, so the
            // deeper levels follow the new parent.
            w.setOnValueChangedListener((picker, oldVal, newVal) -> {
                for (int j = col + 1; j < columns; j++) {
                    fill(j);
                }
                if (b.changeListener != null) {
                    b.changeListener.onOptionsSelectChanged(value(0), value(1), value(2));
                }
            });
        }
        cancel.setOnClickListener(v -> d.dismiss());
        submit.setOnClickListener(v -> {
            d.dismiss();
            // value() gives 0 for levels that are not shown, so a one-level picker reports (p, 0,
            // 0).
            b.listener.onOptionsSelect(value(0), value(1), value(2), submit);
        });
        d.setContentView(root);
        d.getWindow().setGravity(Gravity.BOTTOM);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return d;
    }

    /** 按上级的选中项填入第 col 级的文字，并回到第一项 */
    private void fill(int col) {
        List items = options[col];
        // Descends through the chosen item of each level above. An index past the end leaves items
        // null, which shows an empty wheel: with value(0)=2 and an options[1] of size 2, the
        // second wheel is blank.
        for (int j = 0; j < col && items != null; j++) {
            items = value(j) < items.size() ? (List) items.get(value(j)) : null;
        }
        int n = items == null ? 0 : items.size();
        // At least one entry is kept, blank when the level has no items, so min and max stay at 0
        // and choice 0 can still be read.
        String[] names = new String[Math.max(1, n)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            names[i] = text(items.get(i));
        }
        NumberPicker w = wheels[col];
        // Clearing the displayed values first means the old array is never paired with a range
        // longer than itself while the bounds change.
        w.setDisplayedValues(null);
        w.setMinValue(0);
        w.setMaxValue(names.length - 1);
        w.setDisplayedValues(names);
        w.setValue(0);
    }

    private int value(int col) {
        return col < columns ? wheels[col].getValue() : 0;
    }

    /**
     * Uses the item's public getPickerViewText() when it has one, found by reflection. Any
     * failure, including a missing method, falls back to String.valueOf, so a null item shows as
     * "null".
     */
    private static String text(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    private static TextView label(Context c, String text, int color) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setPadding(30, 24, 30, 24);
        return t;
    }
}
