package app.news.core.util;

/**
 * Same loader under the name this package's callers use.
 */
public class ImageLoader extends app.main.core.utils.ImageLoader {
}
