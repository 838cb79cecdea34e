/*
 * isNotEmpty is true for any non-null string of length one or more, even " "; isNotNull tests only
 * for null.
 */
package app.common;

/**
 * 空值判断
 */
public class PathUtils {
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }
}
