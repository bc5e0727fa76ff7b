/*
 * Single static check that a string fully matches a regular expression.
 */
package com.melvavex.core.utils;

import java.util.regex.Pattern;

/**
 * 验证
 */
public class ValidUtils {

    /**
     * True when the whole value matches the regular expression; null never matches.
     */
    public static boolean valid(String regex, String value) {
        if (value == null) {
            return false;
        }
        // The pattern is compiled on every call, and matches() requires the whole value to match,
        // not just part of it.
        return Pattern.compile(regex).matcher(value).matches();
    }
}
