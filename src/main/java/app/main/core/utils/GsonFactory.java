package app.main.core.utils;

/**
 * Same factory under the name BannerDataParseTask uses.
 */
public class GsonFactory extends app.util.GsonFactory {
}
