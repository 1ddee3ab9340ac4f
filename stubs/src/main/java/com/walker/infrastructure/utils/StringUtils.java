// Stand-in for the host framework's string helpers: emptiness tests and the http link test.
package com.walker.infrastructure.utils;

import java.util.Collection;

public class StringUtils {

    /** Null, empty or only whitespace. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isHttpLink(String str) {
        return str != null && (str.startsWith("http://") || str.startsWith("https://"));
    }
}
