// Stand-in for Material's UtcDates (obfuscated com.google.android.material.datepicker.y_2):
// d(calendar) = getUtcCalendarOf.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class y_2 {
    public static Calendar d(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // A null calendar keeps the current time here, where Material's UtcDates clears it to the
        // epoch.
        if (calendar != null) {
            utc.setTimeInMillis(calendar.getTimeInMillis());
        }
        return utc;
    }
}
