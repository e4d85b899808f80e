// Stand-in for CalendarView (not served here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks from Sunday) under a weekday header. Tapping a day selects it, swiping or
 * scrollToPrevious/scrollToNext changes the month, within the range set by setRange.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the range was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** True keeps the day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);

        /** An intercepted day was tapped. */
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today = new Calendar();
    private final Calendar minDate = day(1971, 1, 1);
    private final Calendar maxDate = day(2055, 12, 31);
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private final MonthView monthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.year = now.get(java.util.Calendar.YEAR);
        today.month = now.get(java.util.Calendar.MONTH) + 1;
        today.day = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = today.year;
        shownMonth = today.month;
        selected = day(today.year, today.month, today.day);

        LinearLayout header = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            header.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        int pad = dp(8);
        header.setPadding(0, pad, 0, pad);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    public int getCurYear() {
        return today.year;
    }

    public int getCurMonth() {
        return today.month;
    }

    public int getCurDay() {
        return today.day;
    }

    /**
     * Limits the days that can be selected and the months that can be shown. A maxDay of -1 means
     * the last day of maxMonth.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate.year = minYear;
        minDate.month = minMonth;
        minDate.day = minDay;
        maxDate.year = maxYear;
        maxDate.month = maxMonth;
        maxDate.day = maxDay == -1 ? daysInMonth(maxYear, maxMonth) : maxDay;
        if (selected.compareTo(minDate) < 0 || selected.compareTo(maxDate) > 0) {
            selected = day(minDate.year, minDate.month, minDate.day);
        }
        showMonth(selected.year, selected.month);
    }

    /** Shows the month before the shown one, if it is in range. */
    public void scrollToPrevious() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        if (year * 100 + month >= minDate.year * 100 + minDate.month) showMonth(year, month);
    }

    /** Shows the month after the shown one, if it is in range. */
    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        if (year * 100 + month <= maxDate.year * 100 + maxDate.month) showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        monthView.invalidate();
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks, keyed by each Calendar's toString(); replaces the earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates != null ? schemeDates : new HashMap<>();
        monthView.invalidate();
    }

    /**
     * isClick is always true in this stub, which reports only taps, while CalendarView also calls
     * onCalendarSelect with false for days it selects by itself, such as when the shown month
     * changes.
     */
    private void onDayTapped(Calendar calendar) {
        if (calendar.compareTo(minDate) < 0 || calendar.compareTo(maxDate) > 0) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selected = calendar;
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
    }

    /** The shown month: six rows of seven days. */
    private class MonthView extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector gestures;

        MonthView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(15));
            schemePaint.setTextAlign(Paint.Align.CENTER);
            schemePaint.setTextSize(dp(10));
            selectedPaint.setColor(0x33409EFF);
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    Calendar tapped = dayAt(e.getX(), e.getY());
                    if (tapped != null) onDayTapped(tapped);
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) return false;
                    if (e2.getX() < e1.getX()) scrollToNext();
                    else scrollToPrevious();
                    return true;
                }
            });
        }

        private int firstWeekday() {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(shownYear, shownMonth - 1, 1);
            return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        }

        private Calendar dayAt(float x, float y) {
            int column = (int) (x / (getWidth() / 7f));
            int row = (int) (y / (getHeight() / 6f));
            int dayOfMonth = row * 7 + column - firstWeekday() + 1;
            // The cells before the first and after the last day of the month give null, so tapping
            // them does nothing in this stub.
            if (column < 0 || column > 6 || dayOfMonth < 1 || dayOfMonth > daysInMonth(shownYear, shownMonth)) {
                return null;
            }
            return day(shownYear, shownMonth, dayOfMonth);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, resolveSize(dp(52) * 6, heightMeasureSpec));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestures.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float cellHeight = getHeight() / 6f;
            int offset = firstWeekday();
            int days = daysInMonth(shownYear, shownMonth);
            // Only the shown month's days are drawn, and the leading and trailing cells stay
            // blank, while CalendarView's default month mode fills them with the neighbouring
            // months' days.
            for (int d = 1; d <= days; d++) {
                int index = offset + d - 1;
                float cx = (index % 7 + 0.5f) * cellWidth;
                float top = (index / 7) * cellHeight;
                Calendar calendar = day(shownYear, shownMonth, d);
                if (calendar.equals(selected)) {
                    canvas.drawCircle(cx, top + cellHeight / 2, Math.min(cellWidth, cellHeight) * 0.42f, selectedPaint);
                }
                boolean inRange = calendar.compareTo(minDate) >= 0 && calendar.compareTo(maxDate) <= 0;
                textPaint.setColor(!inRange ? Color.LTGRAY : calendar.equals(today) ? 0xFF409EFF : 0xFF333333);
                canvas.drawText(String.valueOf(d), cx, top + cellHeight * 0.5f, textPaint);
                Calendar mark = schemes.get(calendar.toString());
                if (mark != null && mark.scheme != null) {
                    schemePaint.setColor(mark.schemeColor);
                    canvas.drawText(mark.scheme, cx, top + cellHeight * 0.85f, schemePaint);
                }
            }
        }
    }
}
