// Stand-in for the host framework's phone helper: masks a mobile number keeping its first 3 and last 4 digits.
package com.walker.infrastructure.utils;

public class PhoneNumberUtils {

    /** "13812345678" -> "138****5678"; null or shorter than 7 characters is returned as is. */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "*".repeat(mobile.length() - 7) + mobile.substring(mobile.length() - 4);
    }
}
