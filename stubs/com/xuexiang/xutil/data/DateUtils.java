// Stand-in for XUtil's DateUtils (not served here): only the members this app calls.
package com.xuexiang.xutil.data;

import java.text.DateFormat;
import java.text.ParseException;

public final class DateUtils {

    private DateUtils() {
    }

    /** Parses the text with the format into epoch milliseconds; -1 when it is null or unparsable. */
    public static long string2Millis(String time, DateFormat format) {
        if (time == null) {
            return -1;
        }
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
