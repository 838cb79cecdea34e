package app.news.main.util;

/**
 * Same loader under the name this package's callers use.
 */
public class ImageLoader extends app.main.core.utils.ImageLoader {
}
