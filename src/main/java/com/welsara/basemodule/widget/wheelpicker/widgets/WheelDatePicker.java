/*
 * Builds a row of NumberPicker wheels from one layout, starting at today's year, month and day.
 * The day wheel's maximum is kept to the length of the chosen month. A user turning a wheel first
 * recomputes the day range if year or month moved, then the listener gets getDate and getDateStr.
 * The setSelected setters change values without notifying, because NumberPicker.setValue does not
 * call the change listener. showDay and showHMS decide which wheels and labels are visible and
 * which fields the two getters read.
 */
package com.welsara.basemodule.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.welsara.basemodule.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker of year, month and day wheels, and hour, minute and second wheels when setShowHMS
 * is on. The day wheel follows the length of the chosen month. Every change is reported with the
 * date and its text: "yyyy-MM-dd", "yyyy-MM" without the day wheel, plus " HH:mm:ss" with time.
 */
public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date, String dateStr);
    }

    private final NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minWheel, secWheel;
    private boolean showDay = true;
    private boolean showHMS = false;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_wheel_date_picker, this);
        // Years run 1900 to 2100; NumberPicker clamps a value outside the range since wrapping is
        // off.
        yearWheel = wheel(R.id.wheel_date_picker_year, 1900, 2100);
        monthWheel = wheel(R.id.wheel_date_picker_month, 1, 12);
        dayWheel = wheel(R.id.wheel_date_picker_day, 1, 31);
        hourWheel = wheel(R.id.wheel_date_picker_hour, 0, 23);
        minWheel = wheel(R.id.wheel_date_picker_min, 0, 59);
        secWheel = wheel(R.id.wheel_date_picker_sec, 0, 59);
        Calendar now = Calendar.getInstance();
        yearWheel.setValue(now.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March comes back as 2 and is shown as 3.
        monthWheel.setValue(now.get(Calendar.MONTH) + 1);
        // The range is set before the day so the day lands within the current month's length.
        updateDayRange();
        dayWheel.setValue(now.get(Calendar.DAY_OF_MONTH));
        updateColumns();
    }

    private NumberPicker wheel(int id, int min, int max) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Without wrapping, scrolling stops at the ends instead of jumping, for example from
        // December to January.
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            // Year matters as well as month: February has 29 days in 2024 and 28 in 2023.
            if (p == yearWheel || p == monthWheel) updateDayRange();
            notifySelected();
        });
        return picker;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedYear(int year) {
        yearWheel.setValue(year);
        // The day may be pulled down silently here, since setters do not notify the listener.
        updateDayRange();
    }

    public void setSelectedMonth(int month) {
        monthWheel.setValue(month);
        updateDayRange();
    }

    public void setSelectedDay(int day) {
        // No range update happens here, so set year and month before the day for it to be clamped
        // to the right month.
        dayWheel.setValue(day);
    }

    public void setSelectedHour(int hour) {
        hourWheel.setValue(hour);
    }

    public void setSelectedMin(int min) {
        minWheel.setValue(min);
    }

    public void setSelectedSec(int sec) {
        secWheel.setValue(sec);
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
        updateColumns();
    }

    public void setShowHMS(boolean showHMS) {
        this.showHMS = showHMS;
        updateColumns();
    }

    public Date getDate() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so hidden wheels give day 1 and 00:00:00. Year 2024, month 3
        // without the day wheel yields 2024-03-01 00:00:00 local time.
        c.clear();
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1, showDay ? dayWheel.getValue() : 1,
                showHMS ? hourWheel.getValue() : 0, showHMS ? minWheel.getValue() : 0, showHMS ? secWheel.getValue() : 0);
        return c.getTime();
    }

    public String getDateStr() {
        // Locale.US keeps ASCII digits. Year 2024, month 3, day 5 gives "2024-03-05".
        String str = String.format(Locale.US, "%04d-%02d", yearWheel.getValue(), monthWheel.getValue());
        if (showDay) str += String.format(Locale.US, "-%02d", dayWheel.getValue());
        if (showHMS) {
            str += String.format(Locale.US, " %02d:%02d:%02d", hourWheel.getValue(), minWheel.getValue(), secWheel.getValue());
        }
        return str;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 makes getActualMaximum return this month's length.
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        // NumberPicker moves the value into the new range itself, so the 31st becomes the 28th.
        dayWheel.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void updateColumns() {
        show(R.id.wheel_date_picker_day, R.id.wheel_date_picker_day_tv, showDay);
        show(R.id.wheel_date_picker_hour, R.id.wheel_date_picker_hour_tv, showHMS);
        show(R.id.wheel_date_picker_min, R.id.wheel_date_picker_min_tv, showHMS);
        show(R.id.wheel_date_picker_sec, R.id.wheel_date_picker_sec_tv, showHMS);
    }

    private void show(int wheelId, int labelId, boolean show) {
        // GONE rather than INVISIBLE, so hidden wheels take no room in the row.
        int visibility = show ? VISIBLE : GONE;
        findViewById(wheelId).setVisibility(visibility);
        View label = findViewById(labelId);
        // A label id missing from the layout is skipped; only the wheel is looked up without a
        // check.
        if (label != null) label.setVisibility(visibility);
    }

    private void notifySelected() {
        // Without a listener, changes are not reported anywhere.
        if (listener != null) listener.onDateSelected(this, getDate(), getDateStr());
    }
}
