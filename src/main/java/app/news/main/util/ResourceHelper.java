package app.news.main.util;

import app.main.core.task.AppUtils;

/**
 * Same as app.main.core.task.AppUtils.
 */
public class ResourceHelper extends AppUtils {
}
