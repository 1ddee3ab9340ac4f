// Stand-in for the host framework's time range helper: "yyyy-MM-dd,yyyy-MM-dd" to a range of both whole days.
package com.walker.infrastructure.time;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class TimeRangeUtils {

    /** "2026-12-01,2026-12-16" -> 20261201000000 .. 20261216235959. */
    public static TimeRange getDateLimit(String dateLimit) {
        String[] days = dateLimit == null ? new String[0] : dateLimit.split(",");
        if (days.length != 2) {
            throw new IllegalArgumentException("date range must be yyyy-MM-dd,yyyy-MM-dd: " + dateLimit);
        }
        return new TimeRange(dayNumber(days[0]) * 1000000L, dayNumber(days[1]) * 1000000L + 235959L);
    }

    private static long dayNumber(String day) {
        try {
            return Long.parseLong(LocalDate.parse(day.trim()).format(DateTimeFormatter.BASIC_ISO_DATE));
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("not a yyyy-MM-dd day: " + day, e);
        }
    }
}
