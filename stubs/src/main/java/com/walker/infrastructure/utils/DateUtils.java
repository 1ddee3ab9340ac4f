// Stand-in for the host framework's date helpers: now as a yyyyMMddHHmmss number.
package com.walker.infrastructure.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateUtils {

    private static final DateTimeFormatter DATE_TIME_NUMBER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    public static long getDateTimeNumber() {
        return Long.parseLong(LocalDateTime.now().format(DATE_TIME_NUMBER));
    }
}
