/*
 * Bottom-sheet picker with five NumberPicker columns: year, month, day, hour and minute. show
 * parses the starting text and calls updatePickers, which clamps the selection into the begin/end
 * range and recomputes each column's bounds. Every wheel change goes through onValueChange and
 * back into updatePickers. Confirm returns the timestamp through onTimeSelected, and cancel calls
 * onDeleteSelected.
 */
package cn.torrabex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import java.util.Calendar;

import cn.torrabex.R;

/**
 * 底部弹出的日期选择框：年、月、日（可选时、分），限定在起止时间内
 */
public class CustomDatePicker implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    public interface Callback {
        void onTimeSelected(long timestamp);

        void onDeleteSelected();
    }

    /**
     * FIELDS, PICKER_IDS and mPickers line up by index, largest unit first; updatePickers relies
     * on that order to carry the at-boundary state downward.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] PICKER_IDS = {R.id.dpv_year, R.id.dpv_month, R.id.dpv_day, R.id.dpv_hour, R.id.dpv_minute};

    private Callback mCallback;
    private Dialog mPickerDialog;
    private NumberPicker[] mPickers = new NumberPicker[5];
    private Calendar mBeginTime = Calendar.getInstance();
    private Calendar mEndTime = Calendar.getInstance();
    private Calendar mSelectedTime = Calendar.getInstance();
    /**
     * Also chooses the parse pattern in show: yyyy-MM-dd HH:mm when true, yyyy-MM-dd when false.
     */
    private boolean mCanShowPreciseTime = true;
    /**
     * Read only in updatePickers, so a change takes effect at the next show or wheel change.
     */
    private boolean mScrollLoop = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mCallback = callback;
        mBeginTime.setTimeInMillis(beginTimestamp);
        mEndTime.setTimeInMillis(endTimestamp);
        mPickerDialog = new Dialog(context, R.style.dialog);
        mPickerDialog.setContentView(R.layout.dialog_date_picker);
        Window window = mPickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < 5; i++) {
            mPickers[i] = (NumberPicker) mPickerDialog.findViewById(PICKER_IDS[i]);
            mPickers[i].setOnValueChangedListener(this);
        }
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    //是否显示时和分
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        // Hidden columns still hold values: the hour and minute in mSelectedTime stay in the
        // returned timestamp.
        mPickers[3].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        mPickers[4].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    //是否显示日
    public void setCanShowPreciseDay(boolean canShowPreciseDay) {
        mPickers[2].setVisibility(canShowPreciseDay ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mPickerDialog.getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
    }

    //按传入的日期定位，无法解析时定位到当前时间
    public void show(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime);
        // A date-only string fails the precise pattern, so it is tried again without the time; if
        // both attempts fail, the wheels start at the current time.
        if (time == 0 && mCanShowPreciseTime) {
            time = DateFormatUtils.str2Long(dateStr, false);
        }
        mSelectedTime.setTimeInMillis(time == 0 ? System.currentTimeMillis() : time);
        updatePickers();
        mPickerDialog.show();
    }

    //把选中时间限定在范围内，再按上一级是否到达边界刷新每一列的范围
    private void updatePickers() {
        long t = mSelectedTime.getTimeInMillis();
        // A time before the begin or after the end snaps to that bound.
        mSelectedTime.setTimeInMillis(Math.max(mBeginTime.getTimeInMillis(), Math.min(mEndTime.getTimeInMillis(), t)));
        boolean atBegin = true, atEnd = true;
        for (int i = 0; i < 5; i++) {
            int field = FIELDS[i];
            // Calendar months count from 0, so month values are shown one higher and shifted back
            // in onValueChange.
            int off = field == Calendar.MONTH ? 1 : 0;
            int value = mSelectedTime.get(field);
            NumberPicker picker = mPickers[i];
            // A column is bounded by begin/end only while every larger column equals that bound.
            // Example: a range that starts in month 3 of year Y and ends in a later year. With Y
            // selected, the month column runs from 3 to 12; with a later year it runs from 1 to
            // 12. Once month 5 is chosen, the day column covers the whole month.
            picker.setMinValue((atBegin ? mBeginTime.get(field) : mSelectedTime.getActualMinimum(field)) + off);
            picker.setMaxValue((atEnd ? mEndTime.get(field) : mSelectedTime.getActualMaximum(field)) + off);
            picker.setValue(value + off);
            picker.setWrapSelectorWheel(mScrollLoop);
            // Updated after this column is set, so it decides the bounds of the next, smaller
            // column.
            atBegin &= value == mBeginTime.get(field);
            atEnd &= value == mEndTime.get(field);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        for (int i = 0; i < 5; i++) {
            if (mPickers[i] != picker) continue;
            int field = FIELDS[i];
            //先把日设为1，换年月时不会溢出到下个月
            int day = field == Calendar.DAY_OF_MONTH ? newVal : mSelectedTime.get(Calendar.DAY_OF_MONTH);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            if (field != Calendar.DAY_OF_MONTH) {
                mSelectedTime.set(field, newVal - (field == Calendar.MONTH ? 1 : 0));
            }
            // Example: with day 31, moving the month to 2 saves 31, sets day 1 and month index 1,
            // then sets the day to min(31, 28 or 29). Setting the month first would roll a lenient
            // Calendar into March.
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Clamps again and rebuilds the bounds, so a change that crosses the begin or end snaps
        // back inside the range.
        updatePickers();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        } else {
            // Any other click, that is cancel, calls onDeleteSelected; both paths then dismiss the
            // dialog.
            mCallback.onDeleteSelected();
        }
        mPickerDialog.dismiss();
    }
}
