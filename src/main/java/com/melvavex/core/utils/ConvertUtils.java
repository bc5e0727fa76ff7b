/*
 * Converts arbitrary values to int without throwing, returning 0 for anything unusable.
 */
package com.melvavex.core.utils;

/**
 * 类型转换
 */
public class ConvertUtils {

    /**
     * Numbers give their int value; anything else is parsed from its text, e.g. " 12" gives 12.
     * Null or text that is not an integer gives 0.
     */
    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            // intValue truncates and narrows; for example, 3.9 gives 3.
            return ((Number) value).intValue();
        }
        try {
            // Decimal text such as "3.5" fails to parse and gives 0.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
