// Stand-in for the host framework's text helper: splits a text by a regex into longs.
package com.iplatform.base.util;

import java.util.ArrayList;
import java.util.List;

public class TextUtils {

    /** "1,2, 3" with "," -> [1, 2, 3]; empty parts are skipped; a part that is not a number throws. */
    public static List<Long> stringToLongArrayByRegex(String text, String regex) {
        List<Long> result = new ArrayList<>();
        if (text == null) {
            return result;
        }
        for (String part : text.split(regex)) {
            if (!part.trim().isEmpty()) {
                result.add(Long.parseLong(part.trim()));
            }
        }
        return result;
    }
}
