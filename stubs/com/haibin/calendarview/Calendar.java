// Stand-in for CalendarView (not served here): only the members this app calls.
package com.haibin.calendarview;

import java.util.Locale;

/** A day (month 1-12) with an optional mark: scheme text drawn in schemeColor. */
public class Calendar implements Comparable<Calendar> {
    public int year;
    public int month;
    public int day;
    public String scheme;
    public int schemeColor;

    @Override
    public int compareTo(Calendar other) {
        return Integer.compare(key(), other.key());
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    /** yyyyMMdd, e.g. 20240105: the key of setSchemeDate's map. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
