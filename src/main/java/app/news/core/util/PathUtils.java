package app.news.core.util;

/**
 * Same as app.common.PathUtils.
 */
public class PathUtils extends app.common.PathUtils {
}
