// Stands in for CalendarView's com.haibin.calendarview.CalendarView: a week bar over one month
// grid drawn by a MonthView subclass, named in the layout by the attribute month_view (full class
// name, any namespace) or set with setMonthView; holds scheme dates and reports month changes and
// the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private MonthView mMonthView;
    private int mYear, mMonth;
    private Calendar mSelected;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 12, 0, 12);
            week.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String monthView = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) monthView = attrs.getAttributeValue(i);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
        mSelected = day(mYear, mMonth, today.get(java.util.Calendar.DAY_OF_MONTH));
        if (monthView != null) {
            try {
                setMonthView(Class.forName(monthView, true, context.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("month_view class not found: " + monthView, e);
            }
        }
    }

    /** The MonthView subclass that draws the days; it needs a (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        try {
            MonthView view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
            if (mMonthView != null) removeView(mMonthView);
            mMonthView = view;
            view.mParent = this;
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            update();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create month view " + cls, e);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** Shows the month of the given day (1-based month) with that day selected. */
    public void setSelectStartCalendar(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mSelected = day(year, month, day);
        update();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        // In this stub setSchemeDate merges into the dates already held, so earlier schemes stay
        // until clearSchemeDate; the library replaces its scheme map with the one given.
        if (schemes != null) mSchemes.putAll(schemes);
        update();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        update();
    }

    public void scrollToNext() {
        moveToMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1, null);
    }

    public void scrollToPre() {
        moveToMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1, null);
    }

    void onDayClick(Calendar calendar) {
        if (calendar.isCurrentMonth()) {
            mSelected = calendar;
            update();
            if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
        } else {
            moveToMonth(calendar.getYear(), calendar.getMonth(), calendar);
        }
    }

    /** Shows another month and selects the clicked day, or else today in this month or the 1st. */
    private void moveToMonth(int year, int month, Calendar clicked) {
        mYear = year;
        mMonth = month;
        java.util.Calendar today = java.util.Calendar.getInstance();
        boolean thisMonth = today.get(java.util.Calendar.YEAR) == year && today.get(java.util.Calendar.MONTH) + 1 == month;
        mSelected = clicked != null ? clicked : day(year, month, thisMonth ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1);
        update();
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, clicked != null);
    }

    private Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return from(c);
    }

    private Calendar from(java.util.Calendar c) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setCurrentMonth(calendar.getYear() == mYear && calendar.getMonth() == mMonth);
        calendar.setCurrentDay(calendar.getYear() == today.get(java.util.Calendar.YEAR)
                && c.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
        int weekDay = c.get(java.util.Calendar.DAY_OF_WEEK);
        calendar.setWeekend(weekDay == java.util.Calendar.SATURDAY || weekDay == java.util.Calendar.SUNDAY);
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) calendar.setScheme(scheme.getScheme());
        return calendar;
    }

    /** Rebuilds the 42 days shown, from the Sunday on or before the 1st. */
    private void update() {
        if (mMonthView == null) return;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> items = new ArrayList<>();
        mMonthView.mCurrentItem = -1;
        for (int i = 0; i < 42; i++) {
            Calendar calendar = from(c);
            if (calendar.equals(mSelected)) mMonthView.mCurrentItem = i;
            items.add(calendar);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.mItems = items;
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }
}
