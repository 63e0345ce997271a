// Stands in for the Android-PickerView fork's com.bigkoo.pickerview.builder.TimePickerBuilder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean outSideCancelable = true, cyclic, dialog, showAmAndPm;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate;
    public float lineSpacingMultiplier = 1.6f;
    public String[] labels = {"", "", "", "", "", ""};
    public int navBarHeight;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The custom layout goes above the stub's own wheel row and needs no wheel container, whereas
     * the library builds its wheels inside a container with the timepicker id that the custom
     * layout must hold.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** Which of year, month, day, hour, minute, second get a column. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        dialog = isDialog;
        return this;
    }

    /** Adds an AM/PM column that sets the hour to 0 or 12. */
    public TimePickerBuilder setShowAmAndPm(boolean show) {
        showAmAndPm = show;
        return this;
    }

    /** Extra bottom padding, e.g. to keep clear of a navigation bar. */
    public TimePickerBuilder setNavBarHeight(int height) {
        navBarHeight = height;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
