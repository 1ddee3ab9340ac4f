// Stand-in for the host framework's URL helper: UTF-8 URL decoding.
package com.walker.infrastructure.utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class UrlUtils {

    public static String decode(String text) {
        return text == null ? null : URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
