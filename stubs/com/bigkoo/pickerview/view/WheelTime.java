// Stand-in for Android-PickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Linked year/month/day/hour/minute/second wheels kept within a start and end time: each column's
 * range follows the columns before it. Hidden columns (null wheels) keep their initial value.
 */
public class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels;
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] value = new int[6];
    private final int[] min = new int[6];

    /** wheels: six entries, null for a hidden column. start and end may be null. */
    public WheelTime(WheelView[] wheels, Calendar startDate, Calendar endDate, Calendar selected) {
        this.wheels = wheels;
        Calendar s = startDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar e = endDate;
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar initial = selected != null ? selected : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            start[i] = read(s, i);
            end[i] = read(e, i);
            value[i] = read(initial, i);
        }
        for (int i = 0; i < 6; i++) {
            final int column = i;
            if (wheels[i] != null) {
                wheels[i].setOnItemSelectedListener(index -> {
                    value[column] = min[column] + index;
                    refresh(column + 1);
                });
            }
        }
        refresh(0);
    }

    private static int read(Calendar calendar, int i) {
        int v = calendar.get(FIELDS[i]);
        return i == 1 ? v + 1 : v;
    }

    /** Recomputes the ranges (and clamps the values) of columns from..5. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= value[j] == start[j];
                atEnd &= value[j] == end[j];
            }
            int lo = atStart ? start[i] : naturalMin(i);
            int hi = atEnd ? end[i] : naturalMax(i);
            if (hi < lo) hi = lo;
            value[i] = Math.max(lo, Math.min(value[i], hi));
            min[i] = lo;
            if (wheels[i] != null) {
                wheels[i].setAdapter(new NumericWheelAdapter(lo, hi));
                wheels[i].setCurrentItem(value[i] - lo);
            }
        }
    }

    private static int naturalMin(int i) {
        return i == 1 || i == 2 ? 1 : 0;
    }

    private int naturalMax(int i) {
        switch (i) {
            case 0: return 9999;
            case 1: return 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(value[0], value[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    /**
     * This stub returns a Date built straight from the six column values, unlike the library's
     * WheelTime, whose getTime gives the selection as a formatted date string.
     */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        return c.getTime();
    }
}
