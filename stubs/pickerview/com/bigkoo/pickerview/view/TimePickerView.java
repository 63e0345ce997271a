// Stands in for the Android-PickerView fork's com.bigkoo.pickerview.view.TimePickerView: the
// builder's custom layout with a row of NumberPicker columns below it, shown as a dialog or as an
// overlay at the bottom of the activity's content view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] PATTERNS = {"yyyy", "MM", "dd", "HH", "mm", "ss"};
    private static final String AM = "上午", PM = "下午";

    private final TimePickerBuilder b;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private NumberPicker amPm;
    private final Calendar current = Calendar.getInstance();
    private final View root;
    private Dialog dialog;
    private ViewGroup host;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        Context ctx = b.context;
        float dp = ctx.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        content.setPadding(0, 0, 0, b.navBarHeight);
        if (b.layoutRes != 0) {
            View custom = LayoutInflater.from(ctx).inflate(b.layoutRes, content, false);
            content.addView(custom);
            if (b.customListener != null) b.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER);
        int rowHeight = (int) (60 * b.lineSpacingMultiplier * dp);
        int startYear = b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900;
        int endYear = b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (b.type == null || i >= b.type.length || !b.type[i]) continue;
            // Each value on a wheel carries its label, whereas the library by default shows the
            // label only beside the selected item.
            final String label = b.labels != null && i < b.labels.length && b.labels[i] != null ? b.labels[i] : "";
            final boolean twoDigits = i > 0;
            NumberPicker wheel = newWheel(ctx, ranges[i][0], ranges[i][1]);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (twoDigits ? String.format(Locale.US, "%02d", value) : String.valueOf(value)) + label;
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, rowHeight, 1));
        }
        if (b.showAmAndPm) {
            amPm = newWheel(ctx, 0, 1);
            amPm.setDisplayedValues(new String[]{AM, PM});
            row.addView(amPm, new LinearLayout.LayoutParams(0, rowHeight, 1));
        }
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));

        if (b.dialog) {
            dialog = new Dialog(ctx);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(b.outSideCancelable);
            root = content;
        } else {
            FrameLayout overlay = new FrameLayout(ctx);
            overlay.setBackgroundColor(0x60000000);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b.outSideCancelable) dismiss();
                }
            });
            overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            root = overlay;
        }
        setDate(Calendar.getInstance());
    }

    private NumberPicker newWheel(Context ctx, int min, int max) {
        NumberPicker wheel = new NumberPicker(ctx);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setWrapSelectorWheel(b.cyclic);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheel();
            }
        });
        return wheel;
    }

    private void onWheel() {
        Calendar c = (Calendar) current.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || i == 2) continue;
            c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = wheels[2] != null ? wheels[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (amPm != null) c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) % 12 + (amPm.getValue() == 1 ? 12 : 0));
        apply(c);
    }

    /** Keeps the date within the range and shows it on the columns. */
    private void apply(Calendar c) {
        if (amPm != null && wheels[3] == null) c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) >= 12 ? 12 : 0);
        long time = c.getTimeInMillis();
        // Months, days and times outside the range stay on the wheels and snap back here after a
        // scroll, whereas the library narrows the wheel ranges themselves to the allowed dates.
        if (b.startDate != null && time < b.startDate.getTimeInMillis()) time = b.startDate.getTimeInMillis();
        if (b.endDate != null && time > b.endDate.getTimeInMillis()) time = b.endDate.getTimeInMillis();
        current.setTimeInMillis(time);
        if (wheels[2] != null) wheels[2].setMaxValue(current.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        if (amPm != null) amPm.setValue(current.get(Calendar.HOUR_OF_DAY) >= 12 ? 1 : 0);
    }

    public void setDate(Calendar date) {
        apply(date == null ? Calendar.getInstance() : (Calendar) date.clone());
    }

    /** Hands the chosen date and its text to the listener. */
    public void returnData() {
        if (b.listener == null) return;
        onWheel();
        StringBuilder date = new StringBuilder(), time = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            StringBuilder part = i < 3 ? date : time;
            if (part.length() > 0) part.append(i < 3 ? "-" : ":");
            part.append(PATTERNS[i]);
        }
        String pattern = (date + " " + time).trim();
        String text = pattern.isEmpty() ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(current.getTime());
        if (amPm != null) text = (text + " " + (amPm.getValue() == 1 ? PM : AM)).trim();
        b.listener.onTimeSelect(current.getTime(), text);
    }

    public void show(boolean withAnim) {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (host != null) return;
        Context ctx = b.context;
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) ctx = ((ContextWrapper) ctx).getBaseContext();
        if (!(ctx instanceof Activity)) throw new IllegalStateException("TimePickerView needs an Activity context to show");
        host = ((Activity) ctx).findViewById(android.R.id.content);
        host.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay only fades in over 200 ms, whereas the library slides the picker up from the
        // bottom.
        if (withAnim) {
            root.setAlpha(0f);
            root.animate().alpha(1f).setDuration(200).start();
        }
    }

    /**
     * The overlay is removed at once with no closing animation, whereas the library animates the
     * picker out before it removes it.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (host != null) {
            host.removeView(root);
            host = null;
        }
    }
}
